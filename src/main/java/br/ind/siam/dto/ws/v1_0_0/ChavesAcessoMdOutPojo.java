/*
 * Carries the response for ChaveAcessoMdPojo lists: an OutPojo status and the list. Factories
 * cover the two failure statuses, authentication required and invalid XML, and leave the list
 * null.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ChaveAcessoMdPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para devolver dados de Chaves de Acesso
 *
 */
public final class ChavesAcessoMdOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ChaveAcessoMdPojo> chavesAcessoMd;

	/*
	 * CONSTRUCTORS
	 */

	public ChavesAcessoMdOutPojo() {
		super();
	}

	public ChavesAcessoMdOutPojo(FinalStatus status) {
		super(status);
	}

	public static final ChavesAcessoMdOutPojo autenticacaoRequerida() {
		return new ChavesAcessoMdOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final ChavesAcessoMdOutPojo xmlInvalido() {
		return new ChavesAcessoMdOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ChaveAcessoMdPojo> getChavesAcessoMd() {
		return chavesAcessoMd;
	}

	/**
	 * A null or ArrayList argument is kept as the same object. Any other List is copied into a new
	 * ArrayList, so the getter can expose the concrete type.
	 */
	public final void setChavesAcessoMd(List<ChaveAcessoMdPojo> chavesAcessoMd) {
		this.chavesAcessoMd = chavesAcessoMd == null || chavesAcessoMd instanceof ArrayList ? (ArrayList<ChaveAcessoMdPojo>) chavesAcessoMd : new ArrayList<ChaveAcessoMdPojo>(chavesAcessoMd);
	}

}
