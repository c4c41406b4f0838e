/*
 * Pairs a device with a direction flag and lists the device groups it belongs to. It extends the
 * plain Pojo base rather than PojoWithFilter, unlike the group classes beside it.
 */
package br.ind.siam.dto.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.Pojo;

import java.util.List;

public final class DispositivoSentidoPojo extends Pojo {

	/**
	 * Boolean wrapper, so null means unset and is not the same as false.
	 */
	private Boolean inverterSentido;
	private DispositivoPojo dispositivo;
	private List<DispositivoGrupoPojo> dispositivoGrupos;

	public DispositivoSentidoPojo() {
	}

	public DispositivoSentidoPojo(Integer id) {
		super(id);
	}

	public Boolean getInverterSentido() {
		return this.inverterSentido;
	}

	public void setInverterSentido(Boolean inverterSentido) {
		this.inverterSentido = inverterSentido;
	}

	public DispositivoPojo getDispositivo() {
		return this.dispositivo;
	}

	public void setDispositivo(DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	public List<DispositivoGrupoPojo> getDispositivoGrupos() {
		return this.dispositivoGrupos;
	}

	public void setDispositivoGrupos(List<DispositivoGrupoPojo> dispositivoGrupos) {
		this.dispositivoGrupos = dispositivoGrupos;
	}

}
