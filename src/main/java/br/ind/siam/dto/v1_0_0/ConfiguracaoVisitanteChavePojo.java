/*
 * Links a ConfiguracaoVisitantePojo to a ChaveAcessoPojo, with its own creation and change dates
 * and a status flag, as a plain mutable bean.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class ConfiguracaoVisitanteChavePojo extends Pojo {
    /**
     * Dates are java.util.Date, which is mutable; getters hand back the stored object, so changing
     * it changes this bean.
     */
    private Date dataCadastro;
    private Date dataAlteracao;
    private Boolean status;
    /**
     * Points back to the parent configuration, which lists these beans in
     * configuracaoVisitanteChaves; setting one side does not update the other.
     */
    private ConfiguracaoVisitantePojo configuracaoVisitante;
    private ChaveAcessoPojo chaveAcesso;

    public ChaveAcessoPojo getChaveAcesso() {
        return this.chaveAcesso;
    }

    public ConfiguracaoVisitantePojo getConfiguracaoVisitante() {
        return this.configuracaoVisitante;
    }

    public Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public final void setChaveAcesso(final ChaveAcessoPojo pChaveAcesso) {
        this.chaveAcesso = pChaveAcesso;
    }

    public final void setConfiguracaoVisitante(final ConfiguracaoVisitantePojo pConfiguracaoVisitante) {
        this.configuracaoVisitante = pConfiguracaoVisitante;
    }

    public final void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public final void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public final void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }
}
