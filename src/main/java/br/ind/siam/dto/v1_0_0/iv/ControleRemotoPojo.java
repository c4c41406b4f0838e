/*
 * Models a remote control as a status flag, its operations, equipment, model and brand references,
 * and a list of devices. It is a plain mutable holder: each setter stores the given reference with
 * no copy, check or default, so unset parts read back as null.
 */
package br.ind.siam.dto.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.PojoWithFilter;

import java.util.List;

public final class ControleRemotoPojo extends PojoWithFilter {

	private Boolean status;
	/**
	 * Operations also point back here through their own field, which this setter leaves untouched.
	 */
	private List<OperacaoPojo> operacoes;
	private EquipamentoPojo equipamento;
	private ModeloPojo modelo;
	private MarcaPojo marca;
	private List<DispositivoPojo> dispositivos;

	public Boolean getStatus() {
		return this.status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public List<OperacaoPojo> getOperacoes() {
		return this.operacoes;
	}

	public void setOperacoes(List<OperacaoPojo> operacoes) {
		this.operacoes = operacoes;
	}

	public EquipamentoPojo getEquipamento() {
		return this.equipamento;
	}

	public void setEquipamento(EquipamentoPojo equipamento) {
		this.equipamento = equipamento;
	}

	public ModeloPojo getModelo() {
		return this.modelo;
	}

	public void setModelo(ModeloPojo modelo) {
		this.modelo = modelo;
	}

	public MarcaPojo getMarca() {
		return this.marca;
	}

	public void setMarca(MarcaPojo marca) {
		this.marca = marca;
	}

	public List<DispositivoPojo> getDispositivos() {
		return this.dispositivos;
	}

	public void setDispositivos(List<DispositivoPojo> dispositivos) {
		this.dispositivos = dispositivos;
	}

}
