/*
 * Response carrying a ComandoRasPojo list with the status kept by OutPojo. The two static
 * factories return fresh instances with no list, tagged with a fixed FinalStatus.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ComandoRasPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ComandosRasOutPojo extends OutPojo {

	private ArrayList<ComandoRasPojo> comandosRas;
	
	public static final ComandosRasOutPojo autenticacaoRequerida(){
		return new ComandosRasOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final ComandosRasOutPojo xmlInvalido(){
		return new ComandosRasOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	public final ArrayList<ComandoRasPojo> getComandosRas() {
		return comandosRas;
	}
	
	public final void setComandosRas(List<ComandoRasPojo> lista){
		// Stores null or an ArrayList as is. Another List, for example one from Arrays.asList with
		// 2 items, is copied into a new 2-item ArrayList holding the same elements.
		this.comandosRas = lista == null || lista instanceof ArrayList ? (ArrayList<ComandoRasPojo>) lista : new ArrayList<ComandoRasPojo>(lista);
	}
	
	public ComandosRasOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public ComandosRasOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}
	
}
