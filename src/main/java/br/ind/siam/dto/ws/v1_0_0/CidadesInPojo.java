package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.CidadePojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

/**
 * POJO com assinatura de WebPage para receber dados de Cidades
 *
 */
public final class CidadesInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<CidadePojo> cidades;

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<CidadePojo> getCidades() {
		return cidades;
	}

	/**
	 * Stores the caller's list as is; getCidades returns that same instance, and it stays null
	 * until set.
	 */
	public final void setCidades(ArrayList<CidadePojo> cidades) {
		this.cidades = cidades;
	}

}
