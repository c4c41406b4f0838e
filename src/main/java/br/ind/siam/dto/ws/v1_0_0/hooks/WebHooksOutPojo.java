/*
 * Response holding WebHookPojo entries and an OutPojo FinalStatus. The two static factories build
 * failure responses with a null list, and both setter names write the one webHooks field.
 */
package br.ind.siam.dto.ws.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PojoWithFilter;
import br.ind.siam.dto.v1_0_0.hooks.WebHookPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.List;

public final class WebHooksOutPojo extends OutPojo {

	public static final WebHooksOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new WebHooksOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final WebHooksOutPojo xmlInvalido() {
		return new WebHooksOutPojo(FinalStatus.XML_INVALIDO);
	}

	private List<WebHookPojo> webHooks;

	public WebHooksOutPojo() {
		super();
	}

	public WebHooksOutPojo(final FinalStatus status) {
		super(status);
	}

	/**
	 * @return A mesma coisa que {@link WebHooksOutPojo#getWebHooks()}
	 */
	public final List<? extends PojoWithFilter> getEntidades() {
		// Through the wildcard type, callers can read elements as PojoWithFilter but cannot add
		// any except null.
		return webHooks;
	}

	public final List<WebHookPojo> getWebHooks() {
		return webHooks;
	}

	/**
	 * o mesmo q {@link WebHooksOutPojo#setWebHooks(List)}
	 * 
	 * @param webHooks
	 */
	public final void setEntidades(final List<WebHookPojo> webHooks) {
		this.webHooks = webHooks;
	}

	public final void setWebHooks(final List<WebHookPojo> webHooks) {
		// Whichever of setWebHooks or setEntidades runs last decides the stored list.
		this.webHooks = webHooks;
	}

}
