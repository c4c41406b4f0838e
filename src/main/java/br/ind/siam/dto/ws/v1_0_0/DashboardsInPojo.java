/*
 * Request carrying a DashboardPojo list. setDashboards keeps null or an ArrayList as given and
 * copies any other List into a new ArrayList.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DashboardPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

public final class DashboardsInPojo extends InPojo {

	private ArrayList<DashboardPojo> dashboards;

	
	public final ArrayList<DashboardPojo> getDashboards() {
		return dashboards;
	}

	public final void setDashboards(List<DashboardPojo> lista){
		this.dashboards = lista == null || lista instanceof ArrayList ? (ArrayList<DashboardPojo>) lista : new ArrayList<DashboardPojo>(lista);
	}
}
