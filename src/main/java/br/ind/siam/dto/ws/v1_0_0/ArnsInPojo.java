/*
 * Holds a request carrying a list of ArnPojo along with InPojo data. isForDelete and isForInsert
 * pass that list to the static InOutPojo helpers, and no update check is offered.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ArnPojo;
import br.ind.siam.dto.v1_0_0.InOutPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class ArnsInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ArnPojo> arns;

	public final ArrayList<ArnPojo> getArns() {
		return arns;
	}

	public final boolean isForDelete() {
		return InOutPojo.isForDelete(arns);
	}

	public final boolean isForInsert() {
		return InOutPojo.isForInsert(arns);
	}

	public final void setArns(ArrayList<ArnPojo> arns) {
		this.arns = arns;
	}

}
