/*
 * Describes one node of a tree of TudoBemPojo. A node holds a name, a Boolean avaliacao, an
 * EnumOperadorSqlPojo, links to a device, a parameter status, a device status and a vigencia, plus
 * a list of child nodes of the same type. Fields are only stored and returned: no method here
 * evaluates avaliacao or combines the children using operadorSql.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumOperadorSqlPojo;

import java.util.List;

public final class TudoBemPojo extends Pojo
{
    private String                   nome;

    private Boolean                  avaliacao;

    private EnumOperadorSqlPojo      operadorSql;

    private DispositivoPojo          dispositivo;

    private StatusParametroPojo      statusParametro;

    private StatusDispositivoPojo    statusDispositivo;

    private TudoBemVigenciaPojo      vigencia;

    /**
     * Children are TudoBemPojo themselves, so the structure can nest to any depth. Because
     * references are stored as given, adding a node to its own list or to a descendant's list
     * creates a cycle that a recursive walk would never finish.
     */
    private List<TudoBemPojo>        tudoBens;

    public final Boolean getAvaliacao()
    {
        return avaliacao;
    }

    public final DispositivoPojo getDispositivo()
    {
        return dispositivo;
    }

    public final String getNome()
    {
        return nome;
    }

    public final EnumOperadorSqlPojo getOperadorSql()
    {
        return operadorSql;
    }

    public final StatusDispositivoPojo getStatusDispositivo()
    {
        return statusDispositivo;
    }

    public final StatusParametroPojo getStatusParametro()
    {
        return statusParametro;
    }

    public final List<TudoBemPojo> getTudoBens()
    {
        return tudoBens;
    }

    public final TudoBemVigenciaPojo getVigencia()
    {
        return vigencia;
    }

    public final void setAvaliacao(final Boolean avaliacao)
    {
        this.avaliacao = avaliacao;
    }

    public final void setDispositivo(final DispositivoPojo dispositivo)
    {
        this.dispositivo = dispositivo;
    }

    public final void setNome(final String nome)
    {
        this.nome = nome;
    }

    public final void setOperadorSql(final EnumOperadorSqlPojo operadorSql)
    {
        this.operadorSql = operadorSql;
    }

    public final void setStatusDispositivo(final StatusDispositivoPojo statusDispositivo)
    {
        this.statusDispositivo = statusDispositivo;
    }

    public final void setStatusParametro(final StatusParametroPojo statusParametro)
    {
        this.statusParametro = statusParametro;
    }

    /**
     * Stores the caller's list as is; passing null leaves the node with no list at all, which is
     * different from an empty list.
     */
    public final void setTudoBens(final List<TudoBemPojo> tudoBens)
    {
        this.tudoBens = tudoBens;
    }

    public final void setVigencia(final TudoBemVigenciaPojo vigencia)
    {
        this.vigencia = vigencia;
    }
}
