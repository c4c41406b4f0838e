/*
 * Response holding TriggerEventPojo entries and an OutPojo FinalStatus, with getEntidades and
 * setEntidades acting as alternate names for getEvents and setEvents over one field. The two
 * factories return failure responses whose events stay null.
 */
package br.ind.siam.dto.ws.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PojoWithFilter;
import br.ind.siam.dto.v1_0_0.hooks.TriggerEventPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.List;

public final class TriggerEventsOutPojo extends OutPojo {

	public static final TriggerEventsOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new TriggerEventsOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final TriggerEventsOutPojo xmlInvalido() {
		return new TriggerEventsOutPojo(FinalStatus.XML_INVALIDO);
	}

	private List<TriggerEventPojo> events;

	public TriggerEventsOutPojo() {
		super();
	}

	public TriggerEventsOutPojo(final FinalStatus status) {
		super(status);
	}

	/**
	 * @return A mesma coisa que {@link TriggerEventsOutPojo#getEvents()}
	 */
	public final List<? extends PojoWithFilter> getEntidades() {
		// The wildcard return type lets callers read entries as PojoWithFilter but not add to the
		// list through this reference. The object returned is the same list that getEvents
		// returns.
		return events;
	}

	public final List<TriggerEventPojo> getEvents() {
		return events;
	}

	/**
	 * o mesmo q {@link TriggerEventsOutPojo#setEvents(List)}
	 * 
	 * @param events
	 */
	public final void setEntidades(final List<TriggerEventPojo> events) {
		this.events = events;
	}

	public final void setEvents(final List<TriggerEventPojo> events) {
		this.events = events;
	}

}
