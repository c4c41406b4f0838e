/*
 * Base for response objects: holds the error code, numeric status, message, page count, total and
 * elapsed time, on top of inherited request fields. safeDecode fills an instance from JSON and
 * turns any exception into an error status rather than throwing. set and licenseFault copy name,
 * value and message from a FinalStatus constant. checkFail and checkFailWithCause then turn a
 * non-success status into a BusinessException.
 */
package br.ind.siam.dto.v1_0_0;

import static br.ind.siam.model.enums.FinalStatus.ERRO;
import static br.ind.siam.model.enums.FinalStatus.JSON_INVALIDO;
import static br.ind.siam.utils.JsonUtils.decode;
import static br.ind.siam.utils.JsonUtils.escape;
import static br.ind.siam.utils.StringUtils.NULL;
import static br.ind.siam.utils.StringUtils.empty;
import static br.ind.siam.utils.StringUtils.fallback;
import static br.ind.siam.utils.StringUtils.spaceParenthesesSpace;
import static java.util.logging.Level.SEVERE;
import static java.util.logging.Logger.getAnonymousLogger;

import br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo;
import br.ind.siam.exceptions.BusinessException;
import br.ind.siam.model.OrderBy;
import br.ind.siam.model.Paginador;
import br.ind.siam.model.enums.EnumLicenseStatus;
import br.ind.siam.model.enums.EnumLicenseStatus.Faults;
import br.ind.siam.model.enums.FinalStatus;

import javax.json.JsonException;

public abstract class OutPojo extends InOutPojo implements ILicenseOutPojo {

	/**
	 * Receives the finished response; the type bound lets each callback work on a concrete OutPojo
	 * subtype.
	 */
	public static interface SIAMJsonWSBackgroundTaskCallback<T extends OutPojo> {

		public void callback(T outPojo);

	}

	public static void checkFail(OutPojo pojo) throws BusinessException {
		checkFail(pojo, "");
	}

	/**
	 * Returns quietly only when the status equals SUCESSO's value; otherwise the text is whichever
	 * of mensagemErro and erro fallback picks, with cause appended unless cause is null.
	 */
	public static void checkFail(OutPojo pojo, String cause) throws BusinessException {
		if (FinalStatus.SUCESSO.getValue() == pojo.getStatus()) {
			return;
		}
		String string = fallback(pojo.getMensagemErro(), pojo.getErro());
		if (cause == null) {
			throw new BusinessException(string);
		}
		throw new BusinessException(string + cause);
	}

	/**
	 * Passes erro() after a newline as the cause, so the thrown text ends with the code, status
	 * and message summary.
	 */
	public static void checkFailWithCause(OutPojo pojo) throws BusinessException {
		String erro = pojo.erro();
		if (empty(erro)) {
			checkFail(pojo);
		}
		checkFail(pojo, '\n' + erro);
	}

	/**
	 * Always returns t itself; a JsonException marks it JSON_INVALIDO and any other exception
	 * marks it ERRO, each time logging the raw json and keeping the escaped exception message.
	 */
	public static final <T extends OutPojo> T safeDecode(String json, T t) {
		try {
			decode(json, t);
		} catch (JsonException e) {
			getAnonymousLogger().log(SEVERE, json, e);
			t.setStatus(JSON_INVALIDO.getValue());
			t.setErro(JSON_INVALIDO.name());
			t.setMensagemErro(escape(e.getMessage()));
		} catch (Exception e) {
			getAnonymousLogger().log(SEVERE, json, e);
			t.setStatus(ERRO.getValue());
			t.setErro(ERRO.name());
			t.setMensagemErro(escape(e.getMessage()));
		}
		return t;
	}

	private Integer paginas;

	protected Float tempo;

	private Long total;

	protected String erro;

	protected Integer status;

	protected String mensagemErro;

	public OutPojo() {
	}

	public OutPojo(FinalStatus finalStatus) {
		this.erro = finalStatus.name();
		this.status = finalStatus.getValue();
		if (finalStatus.getMsg() != null) {
			this.mensagemErro = finalStatus.getMsg();
		}
	}

	/**
	 * Example: erro null, status 5 and mensagemErro falhou give ERRO: 5, a newline, then Mensagem:
	 * falhou; a null status is appended as the text null and the message line is skipped when
	 * empty.
	 */
	public final String erro() {
		StringBuilder sb = new StringBuilder();
		sb.append(fallback(erro, ERRO.name()));
		sb.append(": ");
		sb.append(status);
		if (!empty(mensagemErro)) {
			sb.append('\n');
			sb.append("Mensagem");
			sb.append(": ");
			sb.append(mensagemErro);
		}
		return sb.toString();
	}

	public final String getErro() {
		return erro;
	}

	public final String getMensagemErro() {
		return mensagemErro;
	}

	/**
	 * Splits on runs of carriage returns and of line feeds separately, so a, CR, LF, b yields a,
	 * an empty string, then b.
	 */
	public final String[] getMensagensErro() {
		return mensagemErro == NULL ? null : mensagemErro.split("\\r+|\\n+");
	}

	public final Integer getPaginas() {
		return paginas;
	}

	public final Integer getStatus() {
		return status;
	}

	public final Float getTempo() {
		return tempo;
	}

	public final Long getTotal() {
		return total;
	}

	@Override
	public final ILicenseOutPojo licenseFault(EnumLicenseStatus enumLicenseStatus) {
		this.erro = enumLicenseStatus.name();
		// valueOf throws IllegalArgumentException unless FinalStatus has a constant of exactly
		// this name; a status without message keeps any earlier mensagemErro.
		final FinalStatus status = FinalStatus.valueOf(enumLicenseStatus.name());
		this.status = status.getValue();
		if (status.getMsg() != null) {
			this.mensagemErro = status.getMsg();
		}
		return this;
	}

	@Override
	public final ILicenseOutPojo licenseFault(Faults enumLicenseStatusFaults) {
		this.erro = enumLicenseStatusFaults.name();
		final FinalStatus status = FinalStatus.valueOf(enumLicenseStatusFaults.name());
		this.status = status.getValue();
		if (status.getMsg() != null) {
			this.mensagemErro = status.getMsg();
		}
		return this;
	}

	@Override
	public final ILicenseOutPojo licenseFault(Faults enumLicenseStatusFaults, Long campo1, Integer campo2) {
		this.erro = enumLicenseStatusFaults.name();
		final FinalStatus status = FinalStatus.valueOf(enumLicenseStatusFaults.name());
		this.status = status.getValue();
		if (status.getMsg() == null) {
			this.mensagemErro = String.valueOf(campo1) + '/' + String.valueOf(campo2);
		} else {
			this.mensagemErro = status.getMsg().replaceAll("\\{0\\}", spaceParenthesesSpace(String.valueOf(campo1) + '/' + String.valueOf(campo2)));
		}
		return this;
	}

	/**
	 * Can run on a filled object, so a status without message leaves the previous mensagemErro in
	 * place.
	 */
	public final void set(FinalStatus finalStatus) {
		this.erro = finalStatus.name();
		this.status = finalStatus.getValue();
		if (finalStatus.getMsg() != null) {
			this.mensagemErro = finalStatus.getMsg();
		}
	}

	/**
	 * Copies page, page size, total and page count from the paginator, and the order key and the
	 * direction's enum name into the inherited request fields.
	 */
	public final void set(Paginador paginador, OrderBy orderBy) {
		this.pagina = paginador.getPagina();
		this.itensPorPagina = paginador.getItensPorPagina();
		this.total = paginador.getTotal();
		this.paginas = paginador.getPaginas();
		this.ordem = orderBy.getValue();
		this.direcao = orderBy.getDirection().name();
	}

	public final void setErro(String erro) {
		this.erro = erro;
	}

	public final void setMensagemErro(String mensagemErro) {
		this.mensagemErro = mensagemErro;
	}

	public final void setPaginas(Integer paginas) {
		this.paginas = paginas;
	}

	public final void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public final void setTempo(Float tempo) {
		this.tempo = tempo;
	}

	public final void setTotal(Long total) {
		this.total = total;
	}

}
