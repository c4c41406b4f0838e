/*
 * Holds a web-service request for access keys: InPojo credentials plus a list of ChaveAcessoPojo,
 * filled by setChavesAcesso or addChavesAcesso. docForSet supplies an HTML text with the business
 * rules for the set operation on these keys.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ChaveAcessoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para receber dados de Chaves de Acesso
 *
 */
public final class ChavesAcessoInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ChaveAcessoPojo> chavesAcesso;

	/*
	 * CONSTRUCTORS
	 */

	public ChavesAcessoInPojo() {
		this(null, null);
	}

	public ChavesAcessoInPojo(String usuario, String senha) {
		super(usuario, senha);
	}

	/*
	 * METHODS
	 */

	public final void addChavesAcesso(ChaveAcessoPojo... chavesAcesso) {
		// Creates the list lazily, so a call with zero arguments still leaves an empty, non-null
		// list. Items, including null ones, are appended in argument order.
		if (this.chavesAcesso == null)
			this.chavesAcesso = new ArrayList<ChaveAcessoPojo>();
		for (ChaveAcessoPojo o : chavesAcesso)
			this.chavesAcesso.add(o);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ChaveAcessoPojo> getChavesAcesso() {
		return chavesAcesso;
	}

	public final void setChavesAcesso(List<ChaveAcessoPojo> chavesAcesso) {
		this.chavesAcesso = chavesAcesso == null || chavesAcesso instanceof ArrayList ? (ArrayList<ChaveAcessoPojo>) chavesAcesso : new ArrayList<ChaveAcessoPojo>(chavesAcesso);
	}

	/**
	 * Returns HTML that uses character entities for accented letters. It states that keys usually
	 * cannot be deleted directly because they may have access logs. In production, a key should
	 * instead get status false, a logical deletion that keeps its history and lets a new key use
	 * the same serial. It also states that a false status cannot be set back to true.
	 */
	public static final String docForSet() {
		StringBuilder doc = new StringBuilder();
		doc.append("<i>Regras de Neg&oacute;cio:</i><br />");
		doc.append("<br />");
		doc.append("Os objetos \"chavesAcesso\" s&atilde;o tratados de forma especial no sistema.<br />");
		doc.append("<br />");
		doc.append("Geralmente n&atilde;o &eacute; poss&iacute;vel excluir diretamente uma \"chaveAcesso\" (pois a chave pode ter algum log de acesso que n&atilde;o deve ser perdido).<br />");
		doc.append("Em ambiente de PRODU&Ccedil;&Atilde;O, caso seja necess&aacute;rio inutilizar uma \"chavesAcesso\", o recomendado &eacute; apenas alterar o seu status para \"false\", pois internamente, o sistema efetuar&aacute; uma exclus&atilde;o l&oacute;gica e a chave n&atilde;o ser&aacute; mais vista como uma chave v&aacute;lida (por&eacute;m o seu hist&oacute;rico de acessos permanecer&aacute; registrado no sistema). Ap&oacute;s esta opera&ccedil;&atilde;o ser&aacute; poss&iacute;vel cadastrar novamente uma chave com o mesmo valor (serial).<br />");
		doc.append("<br />");
		doc.append("Por fim, ap&oacute;s alterar o status de uma chave para \"false\", n&atilde;o ser&aacute; mais poss&iacute;vel alterar de volta para \"true\".<br />");
		return doc.toString();
	}
}
