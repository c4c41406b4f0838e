/*
 * Response carrying a DispositivoSlavePojo list, held as any List and by reference. Besides the
 * factories that leave the list empty, it can be built from a FinalStatus, which fills both
 * inherited status and erro, or from a raw int.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoSlavePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.List;

public final class DispositivosSlaveOutPojo extends OutPojo {
	
	public static final DispositivosSlaveOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new DispositivosSlaveOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final DispositivosSlaveOutPojo xmlInvalido(){
		return new DispositivosSlaveOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private List<DispositivoSlavePojo> dispositivosSlave;

	public List<DispositivoSlavePojo> getDispositivosSlave() {
		return dispositivosSlave;
	}

	public void setDispositivosSlave(List<DispositivoSlavePojo> dispositivosSlave) {
		this.dispositivosSlave = dispositivosSlave;
	}

	public DispositivosSlaveOutPojo() {
	}
	
	public DispositivosSlaveOutPojo(FinalStatus finalStatus) {
		this.status = finalStatus.getValue();
		erro = finalStatus.name();
	}

	public DispositivosSlaveOutPojo(int status) {
		// Only status is assigned here; unlike the FinalStatus constructor, this one leaves erro
		// untouched.
		this.status = status;
	}
}
