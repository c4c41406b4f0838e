/*
 * Joins one web hook to one trigger event, forming the link entries that a hook lists.
 */
package br.ind.siam.dto.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

public final class WebHookTriggerPojo extends PojoWithFilter {

	/**
	 * The constant values match the two field names exactly.
	 */
	public static final String _webHook = "webHook";
	public static final String _event = "event";

	private WebHookPojo webHook;
	private TriggerEventPojo event;

	public WebHookPojo getWebHook() {
		return this.webHook;
	}

	public void setWebHook(WebHookPojo webHook) {
		this.webHook = webHook;
	}

	public TriggerEventPojo getEvent() {
		return this.event;
	}

	public void setEvent(TriggerEventPojo event) {
		this.event = event;
	}

}
