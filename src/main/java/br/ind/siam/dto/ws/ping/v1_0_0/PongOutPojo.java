package br.ind.siam.dto.ws.ping.v1_0_0;

/**
 * Ping reply. Unlike the other replies it does not extend OutPojo, so it carries no status.
 */
public final class PongOutPojo {
	
	private Integer id;
	
	private String versao;

	/**
	 * @return the id
	 */
	public final Integer getId() {
		return id;
	}

	/**
	 * @return the versao
	 */
	public final String getVersao() {
		return versao;
	}

	/**
	 * @param id the id to set
	 */
	public final void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * @param versao the versao to set
	 */
	public final void setVersao(final String versao) {
		this.versao = versao;
	}
}
