/*
 * Describes a named device group that links to its group controls and to direction-tagged device
 * entries. Each list is stored by reference as given and is null until set; the linked types point
 * back at this class, and nothing here updates those back references.
 */
package br.ind.siam.dto.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

import java.util.List;

public final class DispositivoGrupoPojo extends PojoWithFilter {

	private String nome;
	private Boolean sincronizado;
	private List<ControleGrupoPojo> controlesGrupos;
	private List<DispositivoSentidoPojo> dispositivoSentidos;

	public DispositivoGrupoPojo() {
	}

	/**
	 * Passes the identifier to the base class instead of keeping it in this one.
	 */
	public DispositivoGrupoPojo(Integer id) {
		super(id);
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Boolean getSincronizado() {
		return this.sincronizado;
	}

	public void setSincronizado(Boolean sincronizado) {
		this.sincronizado = sincronizado;
	}

	public List<ControleGrupoPojo> getControlesGrupos() {
		return this.controlesGrupos;
	}

	public void setControlesGrupos(List<ControleGrupoPojo> controlesGrupos) {
		this.controlesGrupos = controlesGrupos;
	}

	public List<DispositivoSentidoPojo> getDispositivoSentidos() {
		return this.dispositivoSentidos;
	}

	public void setDispositivoSentidos(List<DispositivoSentidoPojo> dispositivoSentidos) {
		this.dispositivoSentidos = dispositivoSentidos;
	}

}
