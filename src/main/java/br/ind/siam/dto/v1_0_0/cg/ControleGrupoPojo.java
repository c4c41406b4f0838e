/*
 * Holds one group control record as a mutable bean: two counts, two flags and links to a device
 * group and a user group. It extends PojoWithFilter, and both linked group types keep lists of
 * these records, so the objects form a graph with cycles that no setter here keeps in step.
 */
package br.ind.siam.dto.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

public final class ControleGrupoPojo extends PojoWithFilter {

	/**
	 * Wrapper types start as null, so an unset value can be told apart from zero or false.
	 */
	private Integer contagem;
	private Integer capacidade;
	private Boolean limitar;
	private Boolean sincronizado;
	private DispositivoGrupoPojo dispositivoGrupo;
	private UsuarioGrupoPojo usuarioGrupo;

	public ControleGrupoPojo() {
	}

	public ControleGrupoPojo(Integer id) {
		super(id);
	}

	public Integer getContagem() {
		return this.contagem;
	}

	public void setContagem(Integer contagem) {
		this.contagem = contagem;
	}

	public Integer getCapacidade() {
		return this.capacidade;
	}

	public void setCapacidade(Integer capacidade) {
		this.capacidade = capacidade;
	}

	public Boolean getLimitar() {
		return this.limitar;
	}

	public void setLimitar(Boolean limitar) {
		this.limitar = limitar;
	}

	public Boolean getSincronizado() {
		return this.sincronizado;
	}

	public void setSincronizado(Boolean sincronizado) {
		this.sincronizado = sincronizado;
	}

	public DispositivoGrupoPojo getDispositivoGrupo() {
		return this.dispositivoGrupo;
	}

	public void setDispositivoGrupo(DispositivoGrupoPojo dispositivoGrupo) {
		this.dispositivoGrupo = dispositivoGrupo;
	}

	public UsuarioGrupoPojo getUsuarioGrupo() {
		return this.usuarioGrupo;
	}

	public void setUsuarioGrupo(UsuarioGrupoPojo usuarioGrupo) {
		this.usuarioGrupo = usuarioGrupo;
	}

}
