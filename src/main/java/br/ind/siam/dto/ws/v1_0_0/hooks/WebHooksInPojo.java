/*
 * Request holding a WebHookPojo list on top of the InPojo fields, set through setWebHooks.
 */
package br.ind.siam.dto.ws.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.hooks.WebHookPojo;

import java.util.List;

public final class WebHooksInPojo extends InPojo {

	private List<WebHookPojo> webHooks;

	public WebHooksInPojo() {
		super();
	}

	public WebHooksInPojo(final String auth, final String versao) {
		super(auth, versao);
	}

	/**
	 * @return A mesma coisa que {@link WebHooksInPojo#getWebHooks()}
	 */
	public final List<WebHookPojo> getEntidades() {
		return webHooks;
	}

	public final List<WebHookPojo> getWebHooks() {
		return webHooks;
	}

	public final void setWebHooks(final List<WebHookPojo> webHooks) {
		// Stores the caller's list object itself, so later changes to it are seen by both getters.
		this.webHooks = webHooks;
	}

}
