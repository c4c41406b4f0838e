/*
 * Holds a media item: its content string, name, type, status and dates. The class is not final,
 * but every accessor is, so subclasses can add members yet cannot change how these fields are read
 * or written. It extends Pojo rather than PojoWithFilter.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoMidiaPojo;

import java.util.Date;

public class MidiaPojo extends Pojo {
	private Date dataAlteracao;
	private Date dataCadastro;
	/**
	 * Raw media content as a String; nothing here checks or converts it.
	 */
	private String midia;
	private String nome;
	private Boolean status;
	private EnumTipoMidiaPojo tipo;

	public final Date getDataAlteracao() {

		return dataAlteracao;
	}

	public final Date getDataCadastro() {

		return dataCadastro;
	}

	public final String getMidia() {

		return midia;
	}

	public final String getNome() {

		return nome;
	}

	public final Boolean getStatus() {

		return status;
	}

	public final EnumTipoMidiaPojo getTipo() {

		return tipo;
	}

	public final void setDataAlteracao(Date dataAlteracao) {

		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(Date dataCadastro) {

		this.dataCadastro = dataCadastro;
	}

	public final void setMidia(String midia) {

		this.midia = midia;
	}

	public final void setNome(String nome) {

		this.nome = nome;
	}

	public final void setStatus(Boolean status) {

		this.status = status;
	}

	public final void setTipo(EnumTipoMidiaPojo tipo) {

		this.tipo = tipo;
	}

}
