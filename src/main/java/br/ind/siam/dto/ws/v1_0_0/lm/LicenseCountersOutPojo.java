/*
 * Holds a result made of status, erro and mensagemErro fields plus license counters, limits, tempo
 * and versao. A result gets its status in one of three ways: the FinalStatus constructor, a
 * licenseFault overload that maps a license enum to the FinalStatus of the same name, or
 * safeDecode, which fills a fresh instance from JSON and turns decoding failures into a status
 * instead of an exception.
 */
package br.ind.siam.dto.ws.v1_0_0.lm;

import br.ind.siam.dto.v1_0_0.lm.LicenseCountersPojo;
import br.ind.siam.dto.v1_0_0.lm.LicenseLimitsPojo;
import br.ind.siam.model.enums.EnumLicenseStatus;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.JsonUtils;
import br.ind.siam.utils.StringUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.json.JsonException;

public final class LicenseCountersOutPojo implements ILicenseOutPojo {
	public final static LicenseCountersOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new LicenseCountersOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	/**
	 * A JsonException or other Exception never escapes here: the raw input is logged at SEVERE,
	 * and the result gets JSON_INVALIDO or ERRO with the escaped exception message. The
	 * JsonException catch must stay first, since the broader catch before it would make it
	 * unreachable.
	 */
	public final static LicenseCountersOutPojo safeDecode(String jsonStr) {
		LicenseCountersOutPojo ret = new LicenseCountersOutPojo();
		try {
			JsonUtils.decode(jsonStr, ret);
		} catch (JsonException jEx) {
			Logger.getAnonymousLogger().log(Level.SEVERE, jsonStr, jEx);
			ret.setStatus(FinalStatus.JSON_INVALIDO.getValue());
			ret.setErro(FinalStatus.JSON_INVALIDO.name());
			ret.setMensagemErro(JsonUtils.escape(jEx.getMessage()));
		} catch (Exception ex) {
			Logger.getAnonymousLogger().log(Level.SEVERE, jsonStr, ex);
			ret.setStatus(FinalStatus.ERRO.getValue());
			ret.setErro(FinalStatus.ERRO.name());
			ret.setMensagemErro(JsonUtils.escape(ex.getMessage()));
		}
		return ret;
	}

	public final static LicenseCountersOutPojo xmlInvalido() {
		return new LicenseCountersOutPojo(FinalStatus.XML_INVALIDO);
	}

	private String erro;

	private LicenseCountersPojo licenseCounters;

	private LicenseLimitsPojo licenseLimits;

	private String mensagemErro;

	private Integer status;

	private Float tempo;

	private String versao;

	public LicenseCountersOutPojo() {
	}

	/**
	 * Takes any FinalStatus despite the parameter name; mensagemErro is filled only when the
	 * status has a message, otherwise it stays null.
	 */
	public LicenseCountersOutPojo(FinalStatus xmlInvalido) {
		this.status = xmlInvalido.getValue();
		this.erro = xmlInvalido.name();
		if (xmlInvalido.getMsg() != null) {
			this.mensagemErro = xmlInvalido.getMsg();
		}
	}

	public final String getErro() {
		return erro;
	}

	public final LicenseCountersPojo getLicenseCounters() {
		return licenseCounters;
	}

	public final LicenseLimitsPojo getLicenseLimits() {
		return licenseLimits;
	}

	public final String getMensagemErro() {
		return mensagemErro;
	}

	public final Integer getStatus() {
		return status;
	}

	public final Float getTempo() {
		return tempo;
	}

	public final String getVersao() {
		return versao;
	}

	@Override
	public final ILicenseOutPojo licenseFault(EnumLicenseStatus merr) {
		this.erro = merr.name();
		// FinalStatus.valueOf throws IllegalArgumentException when no constant has the same name,
		// so a fault passed here needs a matching FinalStatus constant.
		FinalStatus mErr = FinalStatus.valueOf(merr.name());
		this.status = mErr.getValue();
		// When the status has no message, any mensagemErro set earlier is left unchanged.
		if (mErr.getMsg() != null) {
			this.mensagemErro = mErr.getMsg();
		}
		return this;
	}

	@Override
	public final ILicenseOutPojo licenseFault(EnumLicenseStatus.Faults merr) {
		this.erro = merr.name();
		FinalStatus mErr = FinalStatus.valueOf(merr.name());
		this.status = mErr.getValue();
		if (mErr.getMsg() != null) {
			this.mensagemErro = mErr.getMsg();
		}
		return this;
	}

	@Override
	public final ILicenseOutPojo licenseFault(EnumLicenseStatus.Faults merr, Long tt, Integer tf) {
		this.erro = merr.name();
		FinalStatus mErr = FinalStatus.valueOf(merr.name());
		this.status = mErr.getValue();
		// Without a template message the text is just the two counts: for example, tt 5 and tf 10
		// give "5/10", and null counts print as "null".
		if (mErr.getMsg() == null) {
			this.mensagemErro = tt + "/" + tf;
		} else {
			String fillSpaces = StringUtils.spaceParenthesesSpace(tt + "/" + tf);
			// Each literal {0} in the message is replaced by the spaced count text; replaceAll
			// takes a regex, hence the escaped braces.
			this.mensagemErro = mErr.getMsg().replaceAll("\\{0\\}", fillSpaces);
		}
		return this;
	}

	public final void setErro(String erro) {
		this.erro = erro;
	}

	public final void setLicenseCounters(LicenseCountersPojo licenseCounters) {
		this.licenseCounters = licenseCounters;
	}

	public final void setLicenseLimits(LicenseLimitsPojo licenseLimits) {
		this.licenseLimits = licenseLimits;
	}

	public final void setMensagemErro(String mensagemErro) {
		this.mensagemErro = mensagemErro;
	}

	public final void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public final void setTempo(Float tempo) {
		this.tempo = tempo;
	}

	@Override
	public final void setVersao(String versao) {
		this.versao = versao;
	}

}
