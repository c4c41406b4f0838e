/*
 * Response carrying a ConvitePojo list. Unlike most sibling classes, its FinalStatus constructor
 * fills the inherited status and erro fields itself instead of calling OutPojo's constructor.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConvitePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ConvitesOutPojo extends OutPojo {

	public static ConvitesOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new ConvitesOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final ConvitesOutPojo xmlInvalido(){
		return new ConvitesOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private ArrayList<ConvitePojo> convites;

	public final ArrayList<ConvitePojo> getConvites() {
		return convites;
	}

	public final void setConvites(List<ConvitePojo> lista){
		this.convites = lista == null || lista instanceof ArrayList ? (ArrayList<ConvitePojo>) lista : new ArrayList<ConvitePojo>(lista);
	}
	
	public ConvitesOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public ConvitesOutPojo(FinalStatus finalStatus) {
		// status takes getValue and erro takes the enum constant's name, so XML_INVALIDO yields
		// erro "XML_INVALIDO". A null finalStatus throws NullPointerException here.
		this.status = finalStatus.getValue();
		erro = finalStatus.name();
	}

}
