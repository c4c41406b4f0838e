package br.ind.siam.dto.ws.reservas.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.ReservaAmbientePojo;

import java.util.ArrayList;

/**
 * POJO com assinatura de WebPage para receber dados de Reservas de Ambientes
 *
 */
public final class ReservasAmbienteInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ReservaAmbientePojo> reservasAmbiente;

	/*
	 * CONSTRUCTORS
	 */

	public ReservasAmbienteInPojo() {
		// Starts with no credentials: user and password both reach InPojo as null, and the
		// reservation list stays null until set.
		this(null, null);
	}

	// Construtor com parametros
	public ReservasAmbienteInPojo(String usuario, String senha) {
		super(usuario, senha);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ReservaAmbientePojo> getReservasAmbiente() {
		return reservasAmbiente;
	}

	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public final void setReservasAmbiente(
			ArrayList<ReservaAmbientePojo> reservaAmbiente) {
		this.reservasAmbiente = reservaAmbiente;
	}

}
