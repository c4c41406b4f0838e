/*
 * Response carrying a DispositivoTipoPojo list with the status held by OutPojo. The two factories
 * return new instances for a fixed FinalStatus with no list. The class can be subclassed, but its
 * list accessors cannot be overridden.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoTipoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public class DispositivoTiposOutPojo extends OutPojo {

	public static DispositivoTiposOutPojo autenticacaoRequerida(){
		return new DispositivoTiposOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final DispositivoTiposOutPojo xmlInvalido(){
		return new DispositivoTiposOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private ArrayList<DispositivoTipoPojo> dispositivoTipos;
	
	public DispositivoTiposOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public DispositivoTiposOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}

	public final ArrayList<DispositivoTipoPojo> getDispositivoTipos() {
		return dispositivoTipos;
	}

	public final void setDispositivoTipos(List<DispositivoTipoPojo> lista){
		// Null or an ArrayList is stored as given; another List is copied shallowly into a new
		// ArrayList.
		this.dispositivoTipos = lista == null || lista instanceof ArrayList ? (ArrayList<DispositivoTipoPojo>) lista : new ArrayList<DispositivoTipoPojo>(lista);
	}
	
	

}
