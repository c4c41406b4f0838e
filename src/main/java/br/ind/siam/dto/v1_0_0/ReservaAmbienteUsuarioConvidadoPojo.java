/*
 * Records one guest entry of a reservation: creation and change dates, a Boolean status and the
 * invited UsuarioPojo, all set and read directly with no checks.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

/**
 * Usuário convidado da reserva de ambiente
 */
public final class ReservaAmbienteUsuarioConvidadoPojo extends Pojo
{
    private Date    dataCadastro;
    private Date    dataAlteracao;

    private Boolean status;

    private UsuarioPojo usuario;

    public final Date getDataAlteracao()
    {
        return dataAlteracao;
    }

    public final Date getDataCadastro()
    {
        return dataCadastro;
    }

    public final Boolean getStatus()
    {
        return status;
    }

    /**
     * Unlike the other accessors, this setter is not declared final, but the class itself is
     * final, so no subclass can override it.
     */
    public void setStatus(final Boolean status)
    {
        this.status = status;
    }

    public final UsuarioPojo getUsuario()
    {
        return usuario;
    }

    public final void setDataAlteracao(final Date dataAlteracao)
    {
        this.dataAlteracao = dataAlteracao;
    }

    public final void setDataCadastro(final Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public final void setUsuario(final UsuarioPojo usuario)
    {
        this.usuario = usuario;
    }
}
