/*
 * Holds one reservation of an ambiente as a mutable bean: creation and change dates, three flags,
 * a state enum, four money values, a booking period, three user references, two notes and a list
 * of guest entries. Every field starts null and is read or replaced only through its own getter
 * and setter. No method validates, derives or links fields, so keeping them consistent is up to
 * callers. Setters keep the reference they are given, so Date, list and nested pojo objects stay
 * shared with whoever supplied them.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumEstadoReservaPojo;

import java.util.Date;
import java.util.List;

/**
 * Reserva de ambiente
 */
public final class ReservaAmbientePojo extends PojoWithFilter
{
    /**
     * dataCadastro and dataAlteracao are mutable java.util.Date objects held by reference; calling
     * setTime on a Date obtained from a getter changes this reservation too.
     */
    private Date                                           dataCadastro;
    private Date                                           dataAlteracao;

    /**
     * The three flags are Boolean wrappers, so each has three states: null (not set), true and
     * false; writing if (getPago()) throws NullPointerException while the value is still null.
     */
    private Boolean                                        status;
    private Boolean                                        multar;
    private Boolean                                        pago;

    /**
     * estado is independent of status, multar and pago; no setter here updates one of them when
     * another changes.
     */
    private EnumEstadoReservaPojo                          estado;

    private AmbientePojo                                   ambiente;

    /**
     * The four amounts are Double and may be null, so getValorTaxa() + getValorTaxaLimpeza()
     * unboxes both and throws if either is unset. Because they are binary floating point, 0.1 +
     * 0.2 gives 0.30000000000000004, so sums may need rounding before display or comparison.
     */
    private Double                                         valorTaxa;
    private Double                                         valorTaxaLimpeza;
    private Double                                         valorDesconto;
    private Double                                         valorMulta;

    /**
     * No check keeps dataInicial at or before dataFinal; the setters accept any pair, including
     * null or reversed dates.
     */
    private Date                                           dataInicial;
    private Date                                           dataFinal;

    /**
     * These are three separate UsuarioPojo references, and the same instance may be assigned to
     * more than one; a change made through one getter is then visible through the others.
     */
    private UsuarioPojo                                    usuario;
    private UsuarioPojo                                    usuarioReservante;
    private UsuarioPojo                                    usuarioAprovacao;

    private String                                         nome;
    private String                                         observacao;
    private String                                         observacaoAprovacao;

    /**
     * Stays null until setUsuariosConvidados is called; null and an empty list are different
     * states that callers have to tell apart.
     */
    private List<ReservaAmbienteUsuarioConvidadoPojo>      usuariosConvidados;

    public final AmbientePojo getAmbiente()
    {
        return ambiente;
    }

    public final Date getDataAlteracao()
    {
        return dataAlteracao;
    }

    public final Date getDataCadastro()
    {
        return dataCadastro;
    }

    public final Date getDataFinal()
    {
        return dataFinal;
    }

    public final Date getDataInicial()
    {
        return dataInicial;
    }

    public final EnumEstadoReservaPojo getEstado()
    {
        return estado;
    }

    public final Boolean getMultar()
    {
        return multar;
    }

    public final String getNome()
    {
        return nome;
    }

    public final String getObservacao()
    {
        return observacao;
    }

    public final String getObservacaoAprovacao()
    {
        return observacaoAprovacao;
    }

    public final Boolean getPago()
    {
        return pago;
    }

    public final Boolean getStatus()
    {
        return status;
    }

    public final UsuarioPojo getUsuario()
    {
        return usuario;
    }

    public final UsuarioPojo getUsuarioAprovacao()
    {
        return usuarioAprovacao;
    }

    public final UsuarioPojo getUsuarioReservante()
    {
        return usuarioReservante;
    }

    /**
     * Returns the stored list itself, so calling add or remove on the result changes this
     * reservation's guest list directly.
     */
    public final List<ReservaAmbienteUsuarioConvidadoPojo> getUsuariosConvidados()
    {
        return usuariosConvidados;
    }

    public final Double getValorDesconto()
    {
        return valorDesconto;
    }

    public final Double getValorMulta()
    {
        return valorMulta;
    }

    public final Double getValorTaxa()
    {
        return valorTaxa;
    }

    public final Double getValorTaxaLimpeza()
    {
        return valorTaxaLimpeza;
    }

    public final void setAmbiente(final AmbientePojo ambiente)
    {
        this.ambiente = ambiente;
    }

    public final void setDataAlteracao(final Date dataAlteracao)
    {
        this.dataAlteracao = dataAlteracao;
    }

    public final void setDataCadastro(final Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public final void setDataFinal(final Date dataFinal)
    {
        this.dataFinal = dataFinal;
    }

    public final void setDataInicial(final Date dataInicial)
    {
        this.dataInicial = dataInicial;
    }

    public final void setEstado(final EnumEstadoReservaPojo estado)
    {
        this.estado = estado;
    }

    public final void setMultar(final Boolean multar)
    {
        this.multar = multar;
    }

    public final void setNome(final String nome)
    {
        this.nome = nome;
    }

    public final void setObservacao(final String observacao)
    {
        this.observacao = observacao;
    }

    public final void setObservacaoAprovacao(final String observacaoAprovacao)
    {
        this.observacaoAprovacao = observacaoAprovacao;
    }

    public final void setPago(final Boolean pago)
    {
        this.pago = pago;
    }

    public final void setStatus(final Boolean status)
    {
        this.status = status;
    }

    public final void setUsuario(final UsuarioPojo usuario)
    {
        this.usuario = usuario;
    }

    public final void setUsuarioAprovacao(final UsuarioPojo usuarioAprovacao)
    {
        this.usuarioAprovacao = usuarioAprovacao;
    }

    public final void setUsuarioReservante(final UsuarioPojo usuarioReservante)
    {
        this.usuarioReservante = usuarioReservante;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * also appear here.
     */
    public final void setUsuariosConvidados(final List<ReservaAmbienteUsuarioConvidadoPojo> usuariosConvidados)
    {
        this.usuariosConvidados = usuariosConvidados;
    }

    public final void setValorDesconto(final Double valorDesconto)
    {
        this.valorDesconto = valorDesconto;
    }

    public final void setValorMulta(final Double valorMulta)
    {
        this.valorMulta = valorMulta;
    }

    public final void setValorTaxa(final Double valorTaxa)
    {
        this.valorTaxa = valorTaxa;
    }

    public final void setValorTaxaLimpeza(final Double valorTaxaLimpeza)
    {
        this.valorTaxaLimpeza = valorTaxaLimpeza;
    }
}
