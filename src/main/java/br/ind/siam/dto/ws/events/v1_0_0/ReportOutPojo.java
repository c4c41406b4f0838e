package br.ind.siam.dto.ws.events.v1_0_0;

import br.ind.siam.dto.v1_0_0.events.ReportPojo;
import br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo;
import br.ind.siam.model.enums.EnumLicenseStatus;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.StringUtils;

import java.util.List;

/**
 * Response DTO. status, erro and mensagemErro are filled in from a FinalStatus.
 */
public final class ReportOutPojo implements ILicenseOutPojo {

	/**
	 * Status de autenticacao de segundo nivel requerida.
	 * 
	 * @return the ReportOutPojo
	 */
	public static final ReportOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ReportOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	/**
	 * Status de XML invalido
	 * 
	 * @return the ReportOutPojo
	 */
	public static final ReportOutPojo xmlInvalido() {
		return new ReportOutPojo(FinalStatus.XML_INVALIDO);
	}

	private String erro;
	private String mensagemErro;

	private List<ReportPojo> reports;

	private Integer status;
	private Float tempo;
	private Long total;

	private String versao;

	/**
	 * Construtor padrão.
	 */
	public ReportOutPojo() {
		super();
	}

	/**
	 * @param finalStatus
	 */
	public ReportOutPojo(final FinalStatus finalStatus) {
		this();
		// finalStatus must not be null, or a NullPointerException is thrown. erro receives the
		// enum constant's name.
		this.status = finalStatus.getValue();
		this.erro = finalStatus.name();
		// When the status has no message, mensagemErro stays null.
		if (finalStatus.getMsg() != null) {
			this.mensagemErro = finalStatus.getMsg();
		}
	}

	/**
	 * @return the erro
	 */
	public final String getErro() {
		return erro;
	}

	/**
	 * @return the mensagemErro
	 */
	public final String getMensagemErro() {
		return mensagemErro;
	}

	/**
	 * @return the reports
	 */
	public final List<ReportPojo> getReports() {
		return reports;
	}

	/**
	 * @return the status
	 */
	public final Integer getStatus() {
		return status;
	}

	/**
	 * @return the tempo
	 */
	public final Float getTempo() {
		return tempo;
	}

	/**
	 * @return the total
	 */
	public final Long getTotal() {
		return total;
	}

	/**
	 * @return the versao
	 */
	public final String getVersao() {
		return versao;
	}

	/**
	 * @see br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo#licenseFault(br.ind.siam.model.enums.EnumLicenseStatus)
	 */
	@Override
	public final ILicenseOutPojo licenseFault(final EnumLicenseStatus erro) {
		this.erro = erro.name();
		// Looked up by name, so each EnumLicenseStatus constant needs a FinalStatus constant with
		// the same name. Otherwise IllegalArgumentException is thrown after erro has already been
		// overwritten.
		final FinalStatus finalStatus = FinalStatus.valueOf(erro.name());
		status = finalStatus.getValue();
		// When there is no message, any earlier mensagemErro is kept.
		if (finalStatus.getMsg() != null) {
			mensagemErro = finalStatus.getMsg();
		}
		return this;
	}

	/**
	 * @see br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo#licenseFault(br.ind.siam.model.enums.EnumLicenseStatus.Faults)
	 */
	@Override
	public final ILicenseOutPojo licenseFault(final EnumLicenseStatus.Faults erro) {
		this.erro = erro.name();
		// Same name-based lookup and rule as the overload above, applied to Faults constants.
		final FinalStatus finalStatus = FinalStatus.valueOf(erro.name());
		status = finalStatus.getValue();
		if (finalStatus.getMsg() != null) {
			mensagemErro = finalStatus.getMsg();
		}
		return this;
	}

	/**
	 * @see br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo#licenseFault(br.ind.siam.model.enums.EnumLicenseStatus.Faults, java.lang.Long, java.lang.Integer)
	 */
	@Override
	public final ILicenseOutPojo licenseFault(final EnumLicenseStatus.Faults erro, final Long atual, final Integer maximo) {
		this.erro = erro.name();
		final FinalStatus finalStatus = FinalStatus.valueOf(erro.name());
		status = finalStatus.getValue();
		// Unlike the other overloads, this one always overwrites mensagemErro. Example: atual 12
		// and maximo 10 give "12/10", and null arguments give "null/null".
		if (finalStatus.getMsg() == null) {
			mensagemErro = atual + "/" + maximo;
		} else {
			// Every literal "{0}" in the message is replaced with the formatted "atual/maximo"
			// text.
			mensagemErro = finalStatus.getMsg().replaceAll("\\{0\\}", StringUtils.spaceParenthesesSpace(atual + "/" + maximo));
		}
		return this;
	}

	/**
	 * @param erro
	 *            the erro to set
	 */
	public final void setErro(final String erro) {
		this.erro = erro;
	}

	/**
	 * @param mensagemErro
	 *            the mensagemErro to set
	 */
	public final void setMensagemErro(final String mensagemErro) {
		this.mensagemErro = mensagemErro;
	}

	/**
	 * @param reports
	 *            the reports to set
	 */
	public final void setReports(final List<ReportPojo> reports) {
		this.reports = reports;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public final void setStatus(final Integer status) {
		this.status = status;
	}

	/**
	 * @see br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo#setTempo(java.lang.Float)
	 */
	@Override
	public final void setTempo(final Float tempo) {
		// Required by ILicenseOutPojo.
		this.tempo = tempo;
	}

	/**
	 * @param total
	 *            the total to set
	 */
	public final void setTotal(final Long total) {
		this.total = total;
	}

	/**
	 * @see br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo#setVersao(java.lang.String)
	 */
	@Override
	public final void setVersao(final String versao) {
		this.versao = versao;
	}
}
