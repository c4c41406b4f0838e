/*
 * Holds a visitor configuration: a visitor limit, a QR-code type, status, dates and three child
 * lists of routes, keys and release controllers. The children point back here through their own
 * configuracaoVisitante field, so a filled graph is cyclic, and code that walks it recursively
 * must stop at those back-references. Lists are stored and returned as the same objects, so adding
 * to a list obtained from a getter changes this bean.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoQrCodePojo;

import java.util.Date;
import java.util.List;

public final class ConfiguracaoVisitantePojo extends PojoWithFilter {
    private Date dataCadastro;
    private Date dataAlteracao;
    /**
     * Integer with no bound enforced here; null means no value was set.
     */
    private Integer limiteVisitantes;
    private Boolean status;
    private EnumTipoQrCodePojo tipoQrCode;
    /**
     * Each list starts null, not empty, so callers must check for null before iterating.
     */
    private List<ConfiguracaoVisitanteRotaPojo> configuracaoVisitanteRotas;
    private List<ConfiguracaoVisitanteChavePojo> configuracaoVisitanteChaves;
    private List<ConfiguracaoVisitanteControladoraLiberacaoPojo> configuracaoVisitanteControladorasLiberacao;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ConfiguracaoVisitanteChavePojo> getConfiguracaoVisitanteChaves() {
        return this.configuracaoVisitanteChaves;
    }

    public List<ConfiguracaoVisitanteControladoraLiberacaoPojo> getConfiguracaoVisitanteControladorasLiberacao() {
        return this.configuracaoVisitanteControladorasLiberacao;
    }

    public final List<ConfiguracaoVisitanteRotaPojo> getConfiguracaoVisitanteRotas() {
        return this.configuracaoVisitanteRotas;
    }

    public final Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public final Date getDataCadastro() {
        return this.dataCadastro;
    }

    public Integer getLimiteVisitantes() {
        return this.limiteVisitantes;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public final EnumTipoQrCodePojo getTipoQrCode() {
        return this.tipoQrCode;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * this bean.
     */
    public void setConfiguracaoVisitanteChaves(final List<ConfiguracaoVisitanteChavePojo> pConfiguracaoVisitanteChaves) {
        this.configuracaoVisitanteChaves = pConfiguracaoVisitanteChaves;
    }

    public void setConfiguracaoVisitanteControladorasLiberacao(final List<ConfiguracaoVisitanteControladoraLiberacaoPojo> pConfiguracaoVisitanteControladorasLiberacao) {
        this.configuracaoVisitanteControladorasLiberacao = pConfiguracaoVisitanteControladorasLiberacao;
    }

    public final void setConfiguracaoVisitanteRotas(final List<ConfiguracaoVisitanteRotaPojo> pConfiguracaoVisitanteRotas) {
        this.configuracaoVisitanteRotas = pConfiguracaoVisitanteRotas;
    }

    public final void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public final void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public final void setLimiteVisitantes(final Integer pLimiteVisitantes) {
        this.limiteVisitantes = pLimiteVisitantes;
    }

    public final void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }

    public final void setTipoQrCode(final EnumTipoQrCodePojo pTipoQrCode) {
        this.tipoQrCode = pTipoQrCode;
    }
}
