/*
 * Records one access event: when it happened, through which device, for which company and user,
 * with which access key, from which release source, and the device state at that time. Each field
 * is a reference to another DTO or enum, stored and returned as given with no checks.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumFonteLiberacaoPojo;

import java.util.Date;

public final class LogAcessoPojo extends PojoWithFilter {

	private ChaveAcessoPojo chaveAcesso;
	private Date dataAcesso;
	private DispositivoPojo dispositivo;
	private EmpresaPojo empresa;
	/**
	 * Null when the source was never set, so a switch on it throws NullPointerException.
	 */
	private EnumFonteLiberacaoPojo fonteLiberacao;
	/**
	 * Same StatusDispositivoPojo type that DispositivoTipoPojo lists under dispositivoTipoEstados.
	 */
	private StatusDispositivoPojo statusDispositivo;
	private UsuarioPojo usuario;

	public final ChaveAcessoPojo getChaveAcesso() {

		return this.chaveAcesso;
	}

	public final Date getDataAcesso() {

		return this.dataAcesso;
	}

	public final DispositivoPojo getDispositivo() {

		return this.dispositivo;
	}

	public final EmpresaPojo getEmpresa() {

		return this.empresa;
	}

	public final EnumFonteLiberacaoPojo getFonteLiberacao() {

		return this.fonteLiberacao;
	}

	public final StatusDispositivoPojo getStatusDispositivo() {

		return this.statusDispositivo;
	}

	public final UsuarioPojo getUsuario() {

		return this.usuario;
	}

	public final void setChaveAcesso(final ChaveAcessoPojo chaveAcesso) {

		this.chaveAcesso = chaveAcesso;
	}

	public final void setDataAcesso(final Date dataAcesso) {

		this.dataAcesso = dataAcesso;
	}

	public final void setDispositivo(final DispositivoPojo dispositivo) {

		this.dispositivo = dispositivo;
	}

	public final void setEmpresa(final EmpresaPojo empresa) {

		this.empresa = empresa;
	}

	public final void setFonteLiberacao(final EnumFonteLiberacaoPojo fonteLiberacao) {

		this.fonteLiberacao = fonteLiberacao;
	}

	public final void setStatusDispositivo(final StatusDispositivoPojo statusDispositivo) {

		this.statusDispositivo = statusDispositivo;
	}

	public final void setUsuario(final UsuarioPojo usuario) {

		this.usuario = usuario;
	}
}
