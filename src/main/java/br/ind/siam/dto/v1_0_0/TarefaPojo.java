/*
 * Carries a sigla, descricao, observacao and an EnumGrupoTarefaPojo grupo through plain getters
 * and setters, with no checks on length, null or duplicates.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumGrupoTarefaPojo;

public final class TarefaPojo extends PojoWithFilter
{
    private String              sigla;
    private String              descricao;
    /**
     * observacao is declared public, so it can be read or assigned directly as well as through
     * getObservacao and setObservacao; both paths reach the same field.
     */
    public String             observacao;

    private EnumGrupoTarefaPojo grupo;

    public final String getDescricao()
    {
        return descricao;
    }

    public final EnumGrupoTarefaPojo getGrupo()
    {
        return grupo;
    }

    public final String getObservacao()
    {
        return observacao;
    }

    public final String getSigla()
    {
        return sigla;
    }

    public final void setDescricao(final String descricao)
    {
        this.descricao = descricao;
    }

    public final void setGrupo(final EnumGrupoTarefaPojo grupo)
    {
        this.grupo = grupo;
    }

    public final void setObservacao(final String observacao)
    {
        this.observacao = observacao;
    }

    public final void setSigla(final String sigla)
    {
        this.sigla = sigla;
    }
}
