/*
 * Holds a Boolean avaliacao, an Integer dia and an inicio/fim date pair; no method checks that
 * inicio precedes fim or limits dia to any range.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class TudoBemVigenciaPojo extends Pojo
{
    private Boolean avaliacao;

    private Integer dia;

    /**
     * Both dates are mutable and kept by reference, so changes to the caller's Date after setFim
     * or setInicio show up here.
     */
    private Date    fim;

    private Date    inicio;

    public final Boolean getAvaliacao()
    {
        return avaliacao;
    }

    public final Integer getDia()
    {
        return dia;
    }

    public final Date getFim()
    {
        return fim;
    }

    public final Date getInicio()
    {
        return inicio;
    }

    public final void setAvaliacao(final Boolean avaliacao)
    {
        this.avaliacao = avaliacao;
    }

    public final void setDia(final Integer dia)
    {
        this.dia = dia;
    }

    public final void setFim(final Date fim)
    {
        this.fim = fim;
    }

    public final void setInicio(final Date inicio)
    {
        this.inicio = inicio;
    }
}
