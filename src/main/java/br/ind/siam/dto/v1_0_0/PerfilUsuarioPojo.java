/*
 * Describes a user profile: description, owning company, timing and alert options, dates and the
 * list of profile-task links. Each PerfilTarefaPojo in that list can point back at a
 * PerfilUsuarioPojo, so the object graph may contain cycles between the two types.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;
import java.util.List;

public class PerfilUsuarioPojo extends PojoWithFilter {

	private Date dataAlteracao;

	private Date dataCadastro;

	private String descricao;

	private EmpresaPojo empresa;

	/**
	 * The list is stored as given, so later changes by the caller show up here; null and empty are
	 * distinct states.
	 */
	private List<PerfilTarefaPojo> perfilTarefas;

	private Boolean resolucaoAlerta;

	private Boolean status;

	/**
	 * Integer rather than int, so null means no value was set.
	 */
	private Integer tempoLogoutEmMinutos;

	public final Date getDataAlteracao() {
		return dataAlteracao;
	}

	public final Date getDataCadastro() {
		return dataCadastro;
	}

	public final String getDescricao() {
		return descricao;
	}

	public final EmpresaPojo getEmpresa() {
		return empresa;
	}

	public final List<PerfilTarefaPojo> getPerfilTarefas() {
		return perfilTarefas;
	}

	public final Boolean getResolucaoAlerta() {
		return resolucaoAlerta;
	}

	public final Boolean getStatus() {
		return status;
	}

	public final Integer getTempoLogoutEmMinutos() {
		return tempoLogoutEmMinutos;
	}

	public final void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public final void setEmpresa(EmpresaPojo empresa) {
		this.empresa = empresa;
	}

	public final void setPerfilTarefas(List<PerfilTarefaPojo> perfilTarefas) {
		this.perfilTarefas = perfilTarefas;
	}

	public final void setResolucaoAlerta(Boolean resolucaoAlerta) {
		this.resolucaoAlerta = resolucaoAlerta;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	public final void setTempoLogoutEmMinutos(Integer tempoLogoutEmMinutos) {
		this.tempoLogoutEmMinutos = tempoLogoutEmMinutos;
	}

}
