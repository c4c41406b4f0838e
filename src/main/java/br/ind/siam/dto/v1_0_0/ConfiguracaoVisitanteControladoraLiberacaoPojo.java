/*
 * Ties a ConfiguracaoVisitantePojo to a DispositivoPojo, with creation and change dates and a
 * status flag; unlike most beans here, its setters are not final.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class ConfiguracaoVisitanteControladoraLiberacaoPojo extends Pojo {
    private Date dataCadastro;
    private Date dataAlteracao;
    /**
     * Null, TRUE or FALSE; unboxing a null status throws NullPointerException.
     */
    private Boolean status;
    private DispositivoPojo dispositivo;
    /**
     * Back-reference to the parent configuration, whose
     * configuracaoVisitanteControladorasLiberacao list holds these beans; the two sides are set
     * independently.
     */
    private ConfiguracaoVisitantePojo configuracaoVisitante;

    public ConfiguracaoVisitantePojo getConfiguracaoVisitante() {
        return this.configuracaoVisitante;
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

    /**
     * Stores the reference only; the parent's list is left unchanged.
     */
    public void setConfiguracaoVisitante(final ConfiguracaoVisitantePojo pConfiguracaoVisitante) {
        this.configuracaoVisitante = pConfiguracaoVisitante;
    }

    public void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public void setDispositivo(final DispositivoPojo pDispositivo) {
        this.dispositivo = pDispositivo;
    }

    public void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }
}
