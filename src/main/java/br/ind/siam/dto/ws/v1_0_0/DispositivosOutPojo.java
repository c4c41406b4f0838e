/*
 * Response carrying a DispositivoPojo list with the status held by OutPojo. Three static
 * factories, for AUTENTICACAO_REQUERIDA, AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA and XML_INVALIDO,
 * each return a new instance with that FinalStatus and a null list.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class DispositivosOutPojo extends OutPojo {

	public static final DispositivosOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new DispositivosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final DispositivosOutPojo autenticacaoRequerida(){
		return new DispositivosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final DispositivosOutPojo xmlInvalido(){
		return new DispositivosOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private ArrayList<DispositivoPojo> dispositivos;
	
	public DispositivosOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public DispositivosOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}

	public final ArrayList<DispositivoPojo> getDispositivos() {
		return dispositivos;
	}

	public final void setDispositivos(List<DispositivoPojo> lista){
		// An ArrayList argument stays shared with the caller. Any other List, such as a 4-element
		// LinkedList, becomes a new 4-element ArrayList.
		this.dispositivos = lista == null || lista instanceof ArrayList ? (ArrayList<DispositivoPojo>) lista : new ArrayList<DispositivoPojo>(lista);
	}
	
}
