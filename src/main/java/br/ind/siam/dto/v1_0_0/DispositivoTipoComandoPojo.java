/*
 * Links one command, given as a ComandoRasPojo, to a device type, and adds a description and an
 * on/off status; the fields are only stored and returned.
 */
package br.ind.siam.dto.v1_0_0;

public final class DispositivoTipoComandoPojo extends PojoWithFilter {

	private ComandoRasPojo comandoRas;
	private String descricaoComando;
	/**
	 * Points back to a DispositivoTipoPojo, whose dispositivoTipoComandos list holds items of this
	 * type. If both sides are set to each other the graph is cyclic, which matters to any code
	 * that walks it recursively.
	 */
	private DispositivoTipoPojo dispositivoTipo;
	private Boolean status;

	public final ComandoRasPojo getComandoRas() {

		return this.comandoRas;
	}

	public final String getDescricaoComando() {

		return this.descricaoComando;
	}

	public final DispositivoTipoPojo getDispositivoTipo() {

		return this.dispositivoTipo;
	}

	public final Boolean getStatus() {

		return this.status;
	}

	public final void setComandoRas(final ComandoRasPojo comandoRas) {

		this.comandoRas = comandoRas;
	}

	public final void setDescricaoComando(final String descricaoComando) {

		this.descricaoComando = descricaoComando;
	}

	public final void setDispositivoTipo(final DispositivoTipoPojo dispositivoTipo) {

		this.dispositivoTipo = dispositivoTipo;
	}

	public final void setStatus(final Boolean status) {

		this.status = status;
	}
}
