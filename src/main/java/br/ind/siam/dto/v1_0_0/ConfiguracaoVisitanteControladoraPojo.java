/*
 * Ties a DispositivoPojo to a ConfiguracaoVisitanteRotaPojo, adding a borda flag, a status flag
 * and creation and change dates, all set and read through plain accessors.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class ConfiguracaoVisitanteControladoraPojo extends Pojo {
    private Date dataCadastro;
    private Date dataAlteracao;
    /**
     * borda and status are Boolean, so each may be null as well as TRUE or FALSE, and no default
     * is applied.
     */
    private Boolean borda;
    private Boolean status;
    /**
     * Back-reference to the route, whose configuracaoVisitanteControladoras list holds these
     * beans; nothing here keeps the two in step, so an object graph can form a cycle through them.
     */
    private ConfiguracaoVisitanteRotaPojo configuracaoVisitanteRota;
    private DispositivoPojo dispositivo;

    public Boolean getBorda() {
        return this.borda;
    }

    public ConfiguracaoVisitanteRotaPojo getConfiguracaoVisitanteRota() {
        return this.configuracaoVisitanteRota;
    }

    public Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    public DispositivoPojo getDispositivo() {
        return this.dispositivo;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public final void setBorda(final Boolean pBorda) {
        this.borda = pBorda;
    }

    public final void setConfiguracaoVisitanteRota(final ConfiguracaoVisitanteRotaPojo pConfiguracaoVisitanteRota) {
        this.configuracaoVisitanteRota = pConfiguracaoVisitanteRota;
    }

    public final void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public final void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public final void setDispositivo(final DispositivoPojo pDispositivo) {
        this.dispositivo = pDispositivo;
    }

    public final void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }
}
