/*
 * Holds one entry of a ConvitePojo's invitee list: a UsuarioPojo, a separate nome and telefone, a
 * status flag, dates, a VisitaPojo and a link back to the invitation, all in a plain mutable bean.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class ConviteUsuarioPojo extends PojoWithFilter {
    /**
     * usuario, nome and telefone are independent fields; nothing here requires any of them or
     * keeps nome matching the referenced user.
     */
    private UsuarioPojo usuario;
    private String nome;
    /**
     * Kept as a free String with no format check.
     */
    private String telefone;
    private Date dataCadastro;
    private Date dataAlteracao;
    private Boolean status;
    private VisitaPojo visita;
    /**
     * Back-reference to the owning invitation; setConvite leaves that invitation's conviteUsuarios
     * list unchanged.
     */
    private ConvitePojo convite;

    public ConvitePojo getConvite() {
        return this.convite;
    }

    public Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    public String getNome() {
        return this.nome;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public String getTelefone() {
        return this.telefone;
    }

    public UsuarioPojo getUsuario() {
        return this.usuario;
    }

    public VisitaPojo getVisita() {
        return this.visita;
    }

    public void setConvite(final ConvitePojo pConvite) {
        this.convite = pConvite;
    }

    public void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public void setNome(final String pNome) {
        this.nome = pNome;
    }

    public void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }

    public void setTelefone(final String pTelefone) {
        this.telefone = pTelefone;
    }

    public void setUsuario(final UsuarioPojo pUsuario) {
        this.usuario = pUsuario;
    }

    public void setVisita(final VisitaPojo pVisita) {
        this.visita = pVisita;
    }
}
