package br.ind.siam.dto.v1_0_0;

import java.util.List;

/**
 * POJO da entidade ComandoRas.
 */
public final class ComandoRasPojo extends PojoWithFilter {

	/**
	 * The list is stored and returned as the same instance, not copied.
	 */
	private List<DispositivoTipoComandoPojo> dispositivoTipoComandos;
	/**
	 * movel and web are independent flags. Both may be true, both false, or null for unset.
	 */
	private Boolean movel;
	private Boolean web;

	/**
	 * Método "get" do campo "dispositivoTipoComandos".
	 *
	 * @return Lista tipos de comandos de um dispositivo.
	 */
	public final List<DispositivoTipoComandoPojo> getDispositivoTipoComandos() {
		return this.dispositivoTipoComandos;
	}

	/**
	 * Método "get" do campo "movel".
	 *
	 * @return Versão móvel.
	 */
	public final Boolean getMovel() {
		return this.movel;
	}

	/**
	 * Método "get" do campo "web".
	 *
	 * @return Versão web.
	 */
	public final Boolean getWeb() {
		return this.web;
	}

	/**
	 * Método "set" do campo "dispositivoTipoComandos".
	 *
	 * @param dispositivoTipoComandos
	 *            Lista tipos de comandos de um dispositivo.
	 */
	public final void setDispositivoTipoComandos(final List<DispositivoTipoComandoPojo> dispositivoTipoComandos) {
		this.dispositivoTipoComandos = dispositivoTipoComandos;
	}

	/**
	 * Método "set" do campo "movel".
	 *
	 * @param movel
	 *            Versão móvel.
	 */
	public final void setMovel(final Boolean movel) {
		this.movel = movel;
	}

	/**
	 * Método "set" do campo "web".
	 *
	 * @param web
	 *            Versão web.
	 */
	public final void setWeb(final Boolean web) {
		this.web = web;
	}

}
