/*
 * Places one camera in a PortariaPassoPojo step, with ordem as an Integer position this class
 * neither validates nor uses.
 */
package br.ind.siam.dto.v1_0_0;

public final class PortariaPassoCameraPojo extends Pojo {

	private CameraPojo camera;
	
	private Integer ordem;

	public final CameraPojo getCamera() {
		return camera;
	}

	public final Integer getOrdem() {
		return ordem;
	}

	public final void setCamera(CameraPojo camera) {
		this.camera = camera;
	}

	public final void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

}
