package br.ind.siam.dto.ws.execute.v1_0_0;

import br.ind.siam.dto.v1_0_0.ChaveAcessoPojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

/**
 * Input of the key capture call: one access key and one device. Both fields stay null until their
 * setters are called.
 */
public final class CapturaDeChaveInPojo extends InPojo{
	
	private ChaveAcessoPojo chaveAcesso;
	
	private DispositivoPojo dispositivo;

	/**
	 * @return the chaveAcesso
	 */
	public final ChaveAcessoPojo getChaveAcesso() {
		return chaveAcesso;
	}

	/**
	 * @return the dispositivo
	 */
	public final DispositivoPojo getDispositivo() {
		return dispositivo;
	}

	/**
	 * @param chaveAcesso the chaveAcesso to set
	 */
	public final void setChaveAcesso(final ChaveAcessoPojo chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	/**
	 * @param dispositivo the dispositivo to set
	 */
	public final void setDispositivoPojo(final DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	/**
	 * @param dispositivo the dispositivo to set
	 */
	public final void setDispositivo(final DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}
}
