/*
 * Configures a web hook: a target URL, an on/off status and its trigger links.
 */
package br.ind.siam.dto.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

import java.util.List;

public final class WebHookPojo extends PojoWithFilter {

	/**
	 * These constants equal the field names; status has no matching constant.
	 */
	public static final String _url = "url";
	public static final String _triggers = "triggers";

	private String url;
	private Boolean status;
	/**
	 * Each trigger points back at its hook, and setTriggers does not set that back reference.
	 */
	private List<WebHookTriggerPojo> triggers;

	public Boolean getStatus() {
		return this.status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<WebHookTriggerPojo> getTriggers() {
		return this.triggers;
	}

	public void setTriggers(List<WebHookTriggerPojo> triggers) {
		this.triggers = triggers;
	}
}
