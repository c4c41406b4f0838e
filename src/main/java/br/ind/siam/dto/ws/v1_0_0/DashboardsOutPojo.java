/*
 * Response carrying a DashboardPojo list with the status held by OutPojo. The static factories
 * give new instances with a fixed FinalStatus and a null list.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DashboardPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class DashboardsOutPojo extends OutPojo {

	private ArrayList<DashboardPojo> dashboards;
	
	public static final DashboardsOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new DashboardsOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final DashboardsOutPojo xmlInvalido(){
		return new DashboardsOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	public final ArrayList<DashboardPojo> getDashboards() {
		return dashboards;
	}
	
	public final void setDashboards(List<DashboardPojo> lista){
		// Wrapping a list that is not an ArrayList, such as Arrays.asList(d1, d2), yields an
		// independent two-element ArrayList; an ArrayList argument is shared with the caller.
		this.dashboards = lista == null || lista instanceof ArrayList ? (ArrayList<DashboardPojo>) lista : new ArrayList<DashboardPojo>(lista);
	}
	
	public DashboardsOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public DashboardsOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}

}
