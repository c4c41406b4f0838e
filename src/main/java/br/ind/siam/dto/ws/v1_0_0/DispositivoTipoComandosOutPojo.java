/*
 * Response carrying a DispositivoTipoComandoPojo list with the status held by OutPojo. The class
 * is not final but its list accessors are, so subclasses cannot change how the list is stored. The
 * static factories return new instances with no list for a fixed FinalStatus.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoTipoComandoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public class DispositivoTipoComandosOutPojo extends OutPojo {
	
	public static DispositivoTipoComandosOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new DispositivoTipoComandosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final DispositivoTipoComandosOutPojo xmlInvalido(){
		return new DispositivoTipoComandosOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private ArrayList<DispositivoTipoComandoPojo> dispositivoTipoComandos;
	
	public DispositivoTipoComandosOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public DispositivoTipoComandosOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}

	public final ArrayList<DispositivoTipoComandoPojo> getDispositivoTipoComandos() {
		return dispositivoTipoComandos;
	}

	public final void setDispositivoTipoComandos(List<DispositivoTipoComandoPojo> lista){
		// Keeps null or an ArrayList by reference and copies any other List, so
		// getDispositivoTipoComandos returns either null or an ArrayList.
		this.dispositivoTipoComandos = lista == null || lista instanceof ArrayList ? (ArrayList<DispositivoTipoComandoPojo>) lista : new ArrayList<DispositivoTipoComandoPojo>(lista);
	}
	
	

}
