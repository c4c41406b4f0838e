/*
 * Holds an invitation: a description, a dataInicial/dataFinal pair, status and dates, the visited
 * user, an environment reservation, the invited people and the routes offered. It is a plain
 * mutable bean with unchecked setters; no accessor compares the two dates or fills the lists.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;
import java.util.List;

public final class ConvitePojo extends PojoWithFilter {
    private String descricao;
    private Date dataCadastro;
    private Date dataAlteracao;
    /**
     * Two independent Dates; a dataFinal earlier than dataInicial is stored without complaint, and
     * both are mutable objects shared with the getter's caller.
     */
    private Date dataInicial;
    private Date dataFinal;
    private Boolean status;
    private UsuarioPojo usuarioVisitado;
    private ReservaAmbientePojo reservaAmbiente;
    /**
     * Each ConviteUsuarioPojo also holds a convite field pointing back here; adding to this list
     * does not set it, so the caller must fill both sides.
     */
    private List<ConviteUsuarioPojo> conviteUsuarios;
    /**
     * Holds route beans directly, with no back-reference from the route side; the list is null
     * until set.
     */
    private List<ConfiguracaoVisitanteRotaPojo> configVisitanteRotas;

    public List<ConfiguracaoVisitanteRotaPojo> getConfigVisitanteRotas() {
        return this.configVisitanteRotas;
    }

    public List<ConviteUsuarioPojo> getConviteUsuarios() {
        return this.conviteUsuarios;
    }

    public Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    public Date getDataFinal() {
        return this.dataFinal;
    }

    public Date getDataInicial() {
        return this.dataInicial;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ReservaAmbientePojo getReservaAmbiente() {
        return this.reservaAmbiente;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public UsuarioPojo getUsuarioVisitado() {
        return this.usuarioVisitado;
    }

    public void setConfigVisitanteRotas(final List<ConfiguracaoVisitanteRotaPojo> pConfigVisitanteRotas) {
        this.configVisitanteRotas = pConfigVisitanteRotas;
    }

    public void setConviteUsuarios(final List<ConviteUsuarioPojo> pConviteUsuarios) {
        this.conviteUsuarios = pConviteUsuarios;
    }

    public void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public void setDataFinal(final Date pDataFinal) {
        this.dataFinal = pDataFinal;
    }

    public void setDataInicial(final Date pDataInicial) {
        this.dataInicial = pDataInicial;
    }

    public void setDescricao(final String pDescricao) {
        this.descricao = pDescricao;
    }

    public void setReservaAmbiente(final ReservaAmbientePojo pReservaAmbiente) {
        this.reservaAmbiente = pReservaAmbiente;
    }

    public void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }

    public void setUsuarioVisitado(final UsuarioPojo pUsuarioVisitado) {
        this.usuarioVisitado = pUsuarioVisitado;
    }
}
