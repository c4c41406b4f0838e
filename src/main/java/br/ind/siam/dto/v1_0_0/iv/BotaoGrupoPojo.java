/*
 * Groups operations under a name; it extends the plain Pojo base rather than PojoWithFilter, which
 * the button class that lists these groups uses.
 */
package br.ind.siam.dto.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.Pojo;

import java.util.List;

public final class BotaoGrupoPojo extends Pojo {

	private String nome;
	private List<OperacaoPojo> operacoes;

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

}
