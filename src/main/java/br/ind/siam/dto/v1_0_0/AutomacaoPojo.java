package br.ind.siam.dto.v1_0_0;

import java.util.Date;
import java.util.List;

/**
 * POJO da entidade Automacao.
 */
public class AutomacaoPojo extends PojoWithFilter {

	/**
	 * Format string with a single %s slot: String.format(TEMPLATE_PARAMETRO, "x") yields
	 * "(parâmetro - x)". Calling String.format with no argument for the slot throws
	 * MissingFormatArgumentException.
	 */
	public static final String TEMPLATE_PARAMETRO = "(parâmetro - %s)";

	/**
	 * The setter stores the caller's list and the getter returns that same instance, so edits made
	 * through either reference are visible here. Null is kept as null.
	 */
	private List<AutomacaoAcaoPojo> acoes;
	/**
	 * These flags are Boolean, not boolean, so null means "not set" and differs from false.
	 * Unboxing a null one in a condition throws NullPointerException.
	 */
	private Boolean alarme;
	/**
	 * Dates are stored as given, not copied. Changing a returned Date, for example with setTime,
	 * changes this object too.
	 */
	private Date dataAlteracao;
	private Date dataCadastro;
	private String descricao;
	private Boolean gerarAlerta;
	private LogAlertaPojo logAlerta;
	private Boolean perfil;
	private Boolean status;

	/**
	 * Método "get" do campo "acoes".
	 *
	 * @return Lista de ações.
	 */
	public final List<AutomacaoAcaoPojo> getAcoes() {
		return this.acoes;
	}

	/**
	 * Método "get" do campo "alarme".
	 *
	 * @return Alarme ou não.
	 */
	public final Boolean getAlarme() {
		return this.alarme;
	}

	/**
	 * Método "get" do campo "dataAlteracao".
	 *
	 * @return Data de alteração.
	 */
	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	/**
	 * Método "get" do campo "dataCadastro".
	 *
	 * @return Data de cadastro.
	 */
	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	/**
	 * Método "get" do campo "descricao".
	 *
	 * @return Descrição.
	 */
	public final String getDescricao() {
		return this.descricao;
	}

	/**
	 * Método "get" do campo "gerarAlerta".
	 *
	 * @return Gerar alerta ou não.
	 */
	public final Boolean getGerarAlerta() {
		return this.gerarAlerta;
	}

	/**
	 * Método "get" do campo "logAlerta".
	 *
	 * @return Log de alerta.
	 */
	public final LogAlertaPojo getLogAlerta() {
		return this.logAlerta;
	}

	/**
	 * Método "get" do campo "perfil".
	 *
	 * @return Perfil.
	 */
	public final Boolean getPerfil() {
		return this.perfil;
	}

	/**
	 * Método "get" do campo "status".
	 *
	 * @return Status.
	 */
	public final Boolean getStatus() {
		return this.status;
	}

	/**
	 * Método "set" do campo "acoes".
	 *
	 * @param acoes
	 *            Lista de ações.
	 */
	public final void setAcoes(final List<AutomacaoAcaoPojo> acoes) {
		this.acoes = acoes;
	}

	/**
	 * Método "set" do campo "alarme".
	 *
	 * @param alarme
	 *            Alarme ou não.
	 */
	public final void setAlarme(final Boolean alarme) {
		this.alarme = alarme;
	}

	/**
	 * Método "set" do campo "dataAlteracao".
	 *
	 * @param dataAlteracao
	 *            Data de alteração.
	 */
	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	/**
	 * Método "set" do campo "dataCadastro".
	 *
	 * @param dataCadastro
	 *            Data de cadastro.
	 */
	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * Método "set" do campo "descricao".
	 *
	 * @param descricao
	 *            Descrição.
	 */
	public final void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Método "set" do campo "gerarAlerta".
	 *
	 * @param gerarAlerta
	 *            Gerar alerta ou não.
	 */
	public final void setGerarAlerta(final Boolean gerarAlerta) {
		this.gerarAlerta = gerarAlerta;
	}

	/**
	 * Método "set" do campo "logAlerta".
	 *
	 * @param logAlerta
	 *            Log de alerta.
	 */
	public final void setLogAlerta(final LogAlertaPojo logAlerta) {
		this.logAlerta = logAlerta;
	}

	/**
	 * Método "set" do campo "perfil".
	 *
	 * @param perfil
	 *            Perfil.
	 */
	public final void setPerfil(final Boolean perfil) {
		this.perfil = perfil;
	}

	/**
	 * Método "set" do campo "status".
	 *
	 * @param status
	 *            Status.
	 */
	public final void setStatus(final Boolean status) {
		this.status = status;
	}

}
