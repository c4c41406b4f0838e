/*
 * Ties an operation to one remote control, a mode, a button group and a list of buttons. It sits
 * at the center of the remote-control types: the control, button and group classes each list
 * operations, and setting a field here changes none of those lists.
 */
package br.ind.siam.dto.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.Pojo;

import java.util.List;

public final class OperacaoPojo extends Pojo {

	private ControleRemotoPojo controleRemoto;
	private List<BotaoPojo> botoes;
	private ModoPojo modo;
	private BotaoGrupoPojo grupo;

	public ControleRemotoPojo getControleRemoto() {
		return this.controleRemoto;
	}

	public void setControleRemoto(ControleRemotoPojo controleRemoto) {
		this.controleRemoto = controleRemoto;
	}

	public List<BotaoPojo> getBotoes() {
		return this.botoes;
	}

	public void setBotoes(List<BotaoPojo> botoes) {
		this.botoes = botoes;
	}

	public ModoPojo getModo() {
		return this.modo;
	}

	public void setModo(ModoPojo modo) {
		this.modo = modo;
	}

	public BotaoGrupoPojo getGrupo() {
		return this.grupo;
	}

	public void setGrupo(BotaoGrupoPojo grupo) {
		this.grupo = grupo;
	}

}
