/*
 * Carries a web-service response of room reservations: an OutPojo status plus a list of
 * ReservaAmbientePojo. Static factories build error replies that hold only a FinalStatus and leave
 * the list null. Replies with data get their list through setReservasAmbiente.
 */
package br.ind.siam.dto.ws.reservas.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.ReservaAmbientePojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para devolver dados de Reservas de
 * Ambientes
 *
 */
public final class ReservasAmbienteOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ReservaAmbientePojo> reservasAmbiente;

	/*
	 * CONSTRUCTORS
	 */

	public ReservasAmbienteOutPojo() {
		super();
	}

	public ReservasAmbienteOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Builds the reply for a request that needs second-level authentication, with only the status
	 * set.
	 */
	public static ReservasAmbienteOutPojo autenticacaoDeSegundoNivelRequerida() {
		ReservasAmbienteOutPojo out = new ReservasAmbienteOutPojo(
				FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
		return out;
	}

	public static final ReservasAmbienteOutPojo autenticacaoRequerida() {
		ReservasAmbienteOutPojo out = new ReservasAmbienteOutPojo(
				FinalStatus.AUTENTICACAO_REQUERIDA);
		return out;
	}

	public static final ReservasAmbienteOutPojo servicoDepreciado() {
		ReservasAmbienteOutPojo out = new ReservasAmbienteOutPojo(
				FinalStatus.SERVICO_DEPRECIADO);
		return out;
	}

	public static final ReservasAmbienteOutPojo xmlInvalido() {
		ReservasAmbienteOutPojo out = new ReservasAmbienteOutPojo(
				FinalStatus.XML_INVALIDO);
		return out;
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ReservaAmbientePojo> getReservasAmbiente() {
		return reservasAmbiente;
	}

	/**
	 * Null or an ArrayList is stored by reference, so later changes by the caller show through.
	 * Any other List, e.g. a LinkedList of 3 items, is copied into a new ArrayList of those 3
	 * items in the same order.
	 */
	public final void setReservasAmbiente(List<ReservaAmbientePojo> reservasAmbiente) {
		this.reservasAmbiente = reservasAmbiente == null || reservasAmbiente instanceof ArrayList ? (ArrayList<ReservaAmbientePojo>) reservasAmbiente : new ArrayList<ReservaAmbientePojo>(reservasAmbiente);
	}

}
