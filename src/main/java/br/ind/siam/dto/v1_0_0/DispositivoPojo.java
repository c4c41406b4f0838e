/*
 * Holds one device record as a mutable bean: plain values such as codigo, nome and the two Date
 * stamps sit beside nested DTOs for its ambiente, tipo, controleRemoto and list of directions.
 * Every getter hands back the stored reference and every setter stores the given one, with no
 * checks, defaults or copies. A caller that edits a list or Date it got back therefore changes
 * this object too.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.v1_0_0.cg.DispositivoSentidoPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;

import java.util.Date;
import java.util.List;

public final class DispositivoPojo extends PojoWithFilter {

	private AmbientePojo ambiente;
	private String cidAuxiliar;
	private String codigo;
	/**
	 * This Boolean wrapper, like controlePonto and status, holds three states. Null means unset,
	 * so unboxing it into a boolean throws NullPointerException until a setter has run.
	 */
	private Boolean controleGuarita;
	private Boolean controlePonto;
	/**
	 * Public, so it can be read or replaced directly as well as through getControleRemoto and
	 * setControleRemoto; both paths reach the same field.
	 */
	public ControleRemotoPojo controleRemoto;
	private Date dataAlteracao;
	private Date dataCadastro;
	/**
	 * Also public. The list is never created here, so it stays null until set, and
	 * getDispositivoSentidos returns null rather than an empty list.
	 */
	public List<DispositivoSentidoPojo> dispositivoSentidos;
	private String nome;
	private Boolean status;
	private DispositivoTipoPojo tipo;

	public final AmbientePojo getAmbiente() {

		return this.ambiente;
	}

	public final String getCidAuxiliar() {

		return this.cidAuxiliar;
	}

	public final String getCodigo() {

		return this.codigo;
	}

	public final Boolean getControleGuarita() {

		return this.controleGuarita;
	}

	public final Boolean getControlePonto() {

		return this.controlePonto;
	}

	public final ControleRemotoPojo getControleRemoto() {

		return this.controleRemoto;
	}

	public final Date getDataAlteracao() {

		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {

		return this.dataCadastro;
	}

	public final List<DispositivoSentidoPojo> getDispositivoSentidos() {

		return this.dispositivoSentidos;
	}

	public final String getNome() {

		return this.nome;
	}

	public final Boolean getStatus() {

		return this.status;
	}

	public final DispositivoTipoPojo getTipo() {

		return this.tipo;
	}

	public final void setAmbiente(final AmbientePojo ambiente) {

		this.ambiente = ambiente;
	}

	public final void setCidAuxiliar(final String cidAuxiliar) {

		this.cidAuxiliar = cidAuxiliar;
	}

	public final void setCodigo(final String codigo) {

		this.codigo = codigo;
	}

	public final void setControleGuarita(final Boolean controleGuarita) {

		this.controleGuarita = controleGuarita;
	}

	public final void setControlePonto(final Boolean controlePonto) {

		this.controlePonto = controlePonto;
	}

	public final void setControleRemoto(final ControleRemotoPojo controleRemoto) {

		this.controleRemoto = controleRemoto;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {

		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {

		this.dataCadastro = dataCadastro;
	}

	public final void setDispositivoSentidos(final List<DispositivoSentidoPojo> dispositivoSentidos) {

		this.dispositivoSentidos = dispositivoSentidos;
	}

	public final void setNome(final String nome) {

		this.nome = nome;
	}

	public final void setStatus(final Boolean status) {

		this.status = status;
	}

	public final void setTipo(final DispositivoTipoPojo tipo) {

		this.tipo = tipo;
	}
}
