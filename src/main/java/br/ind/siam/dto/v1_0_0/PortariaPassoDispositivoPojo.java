/*
 * Places one device in a PortariaPassoPojo step beside the camera entries; ordem is a nullable
 * Integer that nothing here checks or sorts on.
 */
package br.ind.siam.dto.v1_0_0;

public final class PortariaPassoDispositivoPojo extends Pojo {

	private DispositivoPojo dispositivo;
	
	private Integer ordem;

	public final DispositivoPojo getDispositivo() {
		return dispositivo;
	}

	public final Integer getOrdem() {
		return ordem;
	}

	public final void setDispositivo(DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	public final void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

}
