/*
 * Reports an event against a device at a given time. The timestamp is a mutable Date kept by
 * reference, so changing that Date after setData also changes the report.
 */
package br.ind.siam.dto.v1_0_0.events;

import java.util.Date;

public final class ReportPojo {

	private Date data;
	private DispositivoPojo dispositivo;
	private EventoPojo evento;

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public DispositivoPojo getDispositivo() {
		return this.dispositivo;
	}

	public void setDispositivo(DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	public EventoPojo getEvento() {
		return this.evento;
	}

	public void setEvento(EventoPojo evento) {
		this.evento = evento;
	}

}
