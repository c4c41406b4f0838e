/*
 * Holds an alert request from a web page: the inherited InPojo credentials plus a list of
 * AlertaPojo, filled by setAlertas or addAlertas. The isForDelete, isForInsert and isForUpdate
 * checks pass the current list to the static InOutPojo helpers.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AlertaPojo;
import br.ind.siam.dto.v1_0_0.InOutPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

/**
 * POJO com assinatura de WebPage para receber dados de Alertas
 *
 */
public final class AlertasInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AlertaPojo> alertas;

	/*
	 * CONSTRUCTORS
	 */

	public AlertasInPojo() {
		this(null, null);
	}

	public AlertasInPojo(String usuario, String senha) {
		super(usuario, senha);
	}

	/*
	 * METHODS
	 */

	public final void addAlertas(AlertaPojo... alertas) {
		// Creates the list on first use, so even a call with no arguments leaves it non-null and
		// empty. A null varargs array fails in the loop.
		if (this.alertas == null)
			this.alertas = new ArrayList<AlertaPojo>();
		for (AlertaPojo o : alertas)
			this.alertas.add(o);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AlertaPojo> getAlertas() {
		return alertas;
	}

	public final void setAlertas(ArrayList<AlertaPojo> alertas) {
		this.alertas = alertas;
	}

	public final boolean isForDelete() {
		return InOutPojo.isForDelete(alertas);
	}

	public final boolean isForInsert() {
		return InOutPojo.isForInsert(alertas);
	}

	public final boolean isForUpdate() {
		return InOutPojo.isForUpdate(alertas);
	}

}
