/*
 * Mutable bean holding two strings, exibir and ocultar. The no-argument constructor delegates with
 * both values null, so either getter returns null until the matching setter is called.
 */
package br.ind.siam.dto.campos.v1_0_0;

public final class CamposPojo
{

    private String exibir;

    private String ocultar;

    public CamposPojo()
    {
        this(null, null);
    }

    public CamposPojo(final String exibir, final String ocultar)
    {
        this.exibir = exibir;
        this.ocultar = ocultar;
    }

    public final String getExibir()
    {
        return exibir;
    }

    public final String getOcultar()
    {
        return ocultar;
    }

    public final void setExibir(final String exibir)
    {
        this.exibir = exibir;
    }

    public final void setOcultar(final String ocultar)
    {
        this.ocultar = ocultar;
    }

}
