/*
 * Holds a dashboard definition tied to a UsuarioPojo: a name, an EnumOperadorSqlPojo, two
 * TudoBemPojo lists (tudoBens and tudoBensIgnorados), avaliacao and status flags, and dates. Only
 * stored values pass through it; nothing here combines the lists with the operator.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumOperadorSqlPojo;

import java.util.Date;
import java.util.List;

public final class DashboardPojo extends PojoWithFilter {
    /**
     * Public constant set to Integer.MAX_VALUE, 2147483647, and not read anywhere in this class;
     * because it is a boxed Integer outside the small-value cache, compare it with equals rather
     * than ==.
     */
    public static final Integer DEFAULT = Integer.MAX_VALUE;
    private UsuarioPojo usuario;
    private String nome;
    private Date dataCadastro;
    private Date dataAlteracao;
    private EnumOperadorSqlPojo operadorSql;
    /**
     * Declared public, so it can be read or replaced directly as well as through
     * getTudoBensIgnorados and setTudoBensIgnorados; both routes reach the same field.
     */
    public List<TudoBemPojo> tudoBensIgnorados;
    /**
     * Nothing keeps this list and tudoBensIgnorados disjoint; the same TudoBemPojo may appear in
     * both.
     */
    private List<TudoBemPojo> tudoBens;
    private Boolean avaliacao;
    private Boolean status;

    public final Boolean getAvaliacao() {
        return this.avaliacao;
    }

    public final Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public final Date getDataCadastro() {
        return this.dataCadastro;
    }

    public final String getNome() {
        return this.nome;
    }

    public final EnumOperadorSqlPojo getOperadorSql() {
        return this.operadorSql;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public final List<TudoBemPojo> getTudoBens() {
        return this.tudoBens;
    }

    public final List<TudoBemPojo> getTudoBensIgnorados() {
        return this.tudoBensIgnorados;
    }

    public final UsuarioPojo getUsuario() {
        return this.usuario;
    }

    public final void setAvaliacao(final Boolean pAvaliacao) {
        this.avaliacao = pAvaliacao;
    }

    public final void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public final void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public final void setNome(final String pNome) {
        this.nome = pNome;
    }

    public final void setOperadorSql(final EnumOperadorSqlPojo pOperadorSql) {
        this.operadorSql = pOperadorSql;
    }

    public final void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }

    public final void setTudoBens(final List<TudoBemPojo> pTudoBens) {
        this.tudoBens = pTudoBens;
    }

    public final void setTudoBensIgnorados(final List<TudoBemPojo> pTudoBensIgnorados) {
        this.tudoBensIgnorados = pTudoBensIgnorados;
    }

    public final void setUsuario(final UsuarioPojo pUsuario) {
        this.usuario = pUsuario;
    }
}
