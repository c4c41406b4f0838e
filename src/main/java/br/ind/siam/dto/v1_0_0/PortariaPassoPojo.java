/*
 * Groups the camera and device entries of one step with its own ordem value.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.List;

public final class PortariaPassoPojo extends Pojo {

	/**
	 * Each entry list carries its own ordem values; nothing here sorts the lists by them or checks
	 * that step and entry positions agree.
	 */
	private Integer ordem;

	private List<PortariaPassoCameraPojo> passosCameras;

	private List<PortariaPassoDispositivoPojo> passosDispositivos;

	public final Integer getOrdem() {
		return ordem;
	}

	public final List<PortariaPassoCameraPojo> getPassosCameras() {
		return passosCameras;
	}

	public final List<PortariaPassoDispositivoPojo> getPassosDispositivos() {
		return passosDispositivos;
	}

	public final void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

	public final void setPassosCameras(List<PortariaPassoCameraPojo> passosCameras) {
		this.passosCameras = passosCameras;
	}

	public final void setPassosDispositivos(List<PortariaPassoDispositivoPojo> passosDispositivos) {
		this.passosDispositivos = passosDispositivos;
	}

}
