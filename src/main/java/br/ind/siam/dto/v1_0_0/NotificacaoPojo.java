/*
 * Describes one notification to a user: title, description, image, file name, priority, type and a
 * sent flag, optionally tied to an alert log or a system log entry. All members are plain
 * accessors over their own fields, and none derives a value or checks another field. Which of
 * logAlerta or logSistema is set, if either, is left to the code that fills the object.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoNotificacaoPojo;

import java.util.Date;

public final class NotificacaoPojo extends PojoWithFilter {

	private Date dataAlteracao;
	private Date dataCadastro;
	private String description;
	/**
	 * A Boolean wrapper with three states, where null is distinct from false; test it with
	 * Boolean.TRUE.equals rather than unboxing it.
	 */
	private Boolean enviado;
	private String imageUri;
	private LogAlertaPojo logAlerta;
	private LogSistemaPojo logSistema;
	private String nomeArquivo;
	private String observacao;
	/**
	 * An Integer, so an unset priority stays null and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer priority;
	private Boolean status;
	private EnumTipoNotificacaoPojo tipo;
	private String title;
	private UsuarioPojo usuario;

	public final Date getDataAlteracao() {

		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {

		return this.dataCadastro;
	}

	/**
	 * The class is final, so the mix of final and non-final accessors makes no difference to
	 * behaviour; none of them can be overridden.
	 */
	public String getDescription() {

		return description;
	}

	public Boolean getEnviado() {

		return enviado;
	}

	public String getImageUri() {

		return imageUri;
	}

	public LogAlertaPojo getLogAlerta() {

		return logAlerta;
	}

	public LogSistemaPojo getLogSistema() {

		return logSistema;
	}

	public String getNomeArquivo() {

		return this.nomeArquivo;
	}

	public String getObservacao() {

		return observacao;
	}

	public Integer getPriority() {

		return priority;
	}

	public final Boolean getStatus() {

		return this.status;
	}

	public EnumTipoNotificacaoPojo getTipo() {

		return tipo;
	}

	public String getTitle() {

		return title;
	}

	public UsuarioPojo getUsuario() {

		return usuario;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {

		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {

		this.dataCadastro = dataCadastro;
	}

	public void setDescription(final String description) {

		this.description = description;
	}

	public void setEnviado(final Boolean enviado) {

		this.enviado = enviado;
	}

	public void setImageUri(final String imageUri) {

		this.imageUri = imageUri;
	}

	public void setLogAlerta(final LogAlertaPojo logAlerta) {

		this.logAlerta = logAlerta;
	}

	public void setLogSistema(final LogSistemaPojo logSistema) {

		this.logSistema = logSistema;
	}

	public void setNomeArquivo(final String nomeArquivo) {

		this.nomeArquivo = nomeArquivo;
	}

	public void setObservacao(final String observacao) {

		this.observacao = observacao;
	}

	public void setPriority(final Integer priority) {

		this.priority = priority;
	}

	public final void setStatus(final Boolean status) {

		this.status = status;
	}

	public void setTipo(final EnumTipoNotificacaoPojo tipo) {

		this.tipo = tipo;
	}

	public void setTitle(final String title) {

		this.title = title;
	}

	public void setUsuario(final UsuarioPojo usuario) {

		this.usuario = usuario;
	}
}
