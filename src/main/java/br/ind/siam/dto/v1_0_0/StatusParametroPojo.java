/*
 * Groups a comparison kind, a ParametroPojo and a Double value that are set and read
 * independently; no method here applies the comparison to any value.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumComparacaoPojo;

public final class StatusParametroPojo extends Pojo
{
    private EnumComparacaoPojo   comparacao;

    private ParametroPojo        parametro;

    /**
     * valor is a Double wrapper, so null means not set, and unboxing it while null throws
     * NullPointerException.
     */
    private Double              valor;

    public final EnumComparacaoPojo getComparacao()
    {
        return comparacao;
    }

    public final ParametroPojo getParametro()
    {
        return parametro;
    }

    public final Double getValor()
    {
        return valor;
    }

    public final void setComparacao(final EnumComparacaoPojo comparacao)
    {
        this.comparacao = comparacao;
    }

    public final void setParametro(final ParametroPojo parametro)
    {
        this.parametro = parametro;
    }

    public final void setValor(final Double valor)
    {
        this.valor = valor;
    }
}
