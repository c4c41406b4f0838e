/*
 * Request holding a list of TriggerEventPojo entries on top of the InPojo fields, readable under
 * two getter names.
 */
package br.ind.siam.dto.ws.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.hooks.TriggerEventPojo;

import java.util.List;

public final class TriggerEventsInPojo extends InPojo {

	private List<TriggerEventPojo> events;

	public TriggerEventsInPojo() {
		super();
	}

	public TriggerEventsInPojo(final String auth, final String versao) {
		// Sets the inherited auth and versao fields directly after the no-argument super
		// constructor, rather than passing them to InPojo.
		super();
		this.auth = auth;
		this.versao = versao;
	}

	/**
	 * @return A mesma coisa que {@link TriggerEventsInPojo#getEvents()}
	 */
	public final List<TriggerEventPojo> getEntidades() {
		return events;
	}

	public final List<TriggerEventPojo> getEvents() {
		return events;
	}

	public final void setEvents(final List<TriggerEventPojo> events) {
		this.events = events;
	}

}
