/*
 * Response carrying a CidadePojo list next to the status held by OutPojo. The static factories
 * return new instances that hold only a FinalStatus, with the list left null.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.CidadePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class CidadesOutPojo extends OutPojo {

	private ArrayList<CidadePojo> cidades;
	
	public static CidadesOutPojo autenticacaoRequerida(){
		return new CidadesOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final CidadesOutPojo xmlInvalido(){
		return new CidadesOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	public final ArrayList<CidadePojo> getCidades() {
		return cidades;
	}
	
	public final void setCidades(List<CidadePojo> lista){
		// An ArrayList or null is kept as the same instance. Any other List is copied into a new
		// ArrayList, so the getter's declared type holds.
		this.cidades = lista == null || lista instanceof ArrayList ? (ArrayList<CidadePojo>) lista : new ArrayList<CidadePojo>(lista);
	}
	
	public CidadesOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public CidadesOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}
	
}
