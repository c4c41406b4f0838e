/*
 * Holds one visit as a mutable bean: an identifier string, creation, change and first-access
 * dates, synchronisation and status flags, an access key, the visiting and visited users, a visit
 * status enum, a route configuration, two Integer id arrays, a period and a note. Values are only
 * stored and returned. No method here sets dataPrimeiroAcesso, checks dataInicio against dataFim
 * or ties statusVisita to status.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumStatusVisitaPojo;

import java.util.Date;

/**
 * Visitas
 */
public final class VisitaPojo extends PojoWithFilter
{
    /**
     * piid is public, so it can be assigned directly as well as through setPiid; both paths reach
     * the same field.
     */
    public String                     piid;

    private Date                              dataCadastro;
    private Date                              dataAlteracao;
    
    private Date                              dataPrimeiroAcesso;

    /**
     * sincronizado and status are Boolean wrappers, so null, true and false are distinct, and
     * unboxing null throws NullPointerException.
     */
    private Boolean                           sincronizado;

    private Boolean                           status;

    private ChaveAcessoPojo                   chaveAcesso;

    /**
     * usuario and usuarioVisitado are separate references, and nothing here prevents both from
     * pointing to the same UsuarioPojo instance.
     */
    private UsuarioPojo                       usuario;

    private UsuarioPojo                       usuarioVisitado;

    private EnumStatusVisitaPojo              statusVisita;

    private ConfiguracaoVisitanteRotaPojo     configuracaoVisitanteRota;

    /**
     * Both id arrays hold Integer objects, so individual elements may be null, and an array's
     * length is fixed once it is created. For example, new Integer[]{3, null} has length 2, and
     * unboxing element 1 throws NullPointerException.
     */
    private Integer[]                         idGenericoMotivoArray;

    private Integer[]                         idGenericoPertenceArray;

    private Date                              dataInicio;

    private Date                              dataFim;

    private String                            observacao;

    public final ChaveAcessoPojo getChaveAcesso()
    {
        return chaveAcesso;
    }

    public final ConfiguracaoVisitanteRotaPojo getConfiguracaoVisitanteRota()
    {
        return configuracaoVisitanteRota;
    }

    public final Date getDataAlteracao()
    {
        return dataAlteracao;
    }

    public final Date getDataCadastro()
    {
        return dataCadastro;
    }

    public final Date getDataFim()
    {
        return dataFim;
    }

    public final Date getDataInicio()
    {
        return dataInicio;
    }

    public final Date getDataPrimeiroAcesso()
    {
        return dataPrimeiroAcesso;
    }

    /**
     * Returns the stored array itself, so writing arr[0] = 7 through the result changes this
     * visit.
     */
    public final Integer[] getIdGenericoMotivoArray()
    {
        return idGenericoMotivoArray;
    }

    public final Integer[] getIdGenericoPertenceArray()
    {
        return idGenericoPertenceArray;
    }

    public final String getObservacao()
    {
        return observacao;
    }

    public final String getPiid()
    {
        return piid;
    }

    public final Boolean getSincronizado()
    {
        return sincronizado;
    }

    public final Boolean getStatus()
    {
        return status;
    }

    public final EnumStatusVisitaPojo getStatusVisita()
    {
        return statusVisita;
    }

    public final UsuarioPojo getUsuario()
    {
        return usuario;
    }

    public final UsuarioPojo getUsuarioVisitado()
    {
        return usuarioVisitado;
    }

    public final void setChaveAcesso(final ChaveAcessoPojo chaveAcesso)
    {
        this.chaveAcesso = chaveAcesso;
    }

    public final void setConfiguracaoVisitanteRota(final ConfiguracaoVisitanteRotaPojo configuracaoVisitanteRota)
    {
        this.configuracaoVisitanteRota = configuracaoVisitanteRota;
    }

    public final void setDataAlteracao(final Date dataAlteracao)
    {
        this.dataAlteracao = dataAlteracao;
    }

    public final void setDataCadastro(final Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public final void setDataFim(final Date dataFim)
    {
        this.dataFim = dataFim;
    }

    public final void setDataInicio(final Date dataInicio)
    {
        this.dataInicio = dataInicio;
    }

    public final void setDataPrimeiroAcesso(final Date dataPrimeiroAcesso)
    {
        this.dataPrimeiroAcesso = dataPrimeiroAcesso;
    }

    /**
     * Keeps the caller's array rather than a clone, so the caller's later writes to it are visible
     * here.
     */
    public final void setIdGenericoMotivoArray(final Integer[] idGenericoMotivoArray)
    {
        this.idGenericoMotivoArray = idGenericoMotivoArray;
    }

    public final void setIdGenericoPertenceArray(final Integer[] idGenericoPertenceArray)
    {
        this.idGenericoPertenceArray = idGenericoPertenceArray;
    }

    public final void setObservacao(final String observacao)
    {
        this.observacao = observacao;
    }

    public final void setPiid(final String piid)
    {
        this.piid = piid;
    }

    public final void setSincronizado(final Boolean sincronizado)
    {
        this.sincronizado = sincronizado;
    }

    public final void setStatus(final Boolean status)
    {
        this.status = status;
    }

    public final void setStatusVisita(final EnumStatusVisitaPojo statusVisita)
    {
        this.statusVisita = statusVisita;
    }

    public final void setUsuario(final UsuarioPojo usuario)
    {
        this.usuario = usuario;
    }

    public final void setUsuarioVisitado(final UsuarioPojo usuarioVisitado)
    {
        this.usuarioVisitado = usuarioVisitado;
    }
}
