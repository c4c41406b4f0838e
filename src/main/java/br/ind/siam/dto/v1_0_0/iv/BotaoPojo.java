/*
 * Describes a named button with its operations and the button groups it belongs to. Each operation
 * refers back to a list of buttons and to one group, and neither setter here updates those
 * references.
 */
package br.ind.siam.dto.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

import java.util.List;

public final class BotaoPojo extends PojoWithFilter {

	private String nome;
	private List<OperacaoPojo> operacoes;
	private List<BotaoGrupoPojo> grupos;

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<OperacaoPojo> getOperacoes() {
		return this.operacoes;
	}

	public void setOperacoes(List<OperacaoPojo> operacoes) {
		this.operacoes = operacoes;
	}

	public List<BotaoGrupoPojo> getGrupos() {
		return this.grupos;
	}

	public void setGrupos(List<BotaoGrupoPojo> grupos) {
		this.grupos = grupos;
	}

}
