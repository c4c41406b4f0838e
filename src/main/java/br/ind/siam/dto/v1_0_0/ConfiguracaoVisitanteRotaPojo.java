/*
 * Describes a visitor route: an idInicial/idFinal pair, a name, end times for morning and
 * afternoon with their own switch, a maximum duration with its switch, return and exit
 * permissions, plus links to its parent configuration, its controllers and its visits. Everything
 * is stored exactly as set; no accessor checks that idInicial is below idFinal, that a switch
 * agrees with its value, or that the lists are non-null.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;
import java.util.List;

public final class ConfiguracaoVisitanteRotaPojo extends Pojo {
    /**
     * The pair is kept as two independent Integers; any ordering between them is left to callers.
     */
    private Integer idInicial;
    private Integer idFinal;
    private String nome;
    private Date dataCadastro;
    private Date dataAlteracao;
    /**
     * horaTerminoAtivo and the two Date times are separate fields, so a time can be present while
     * its switch is FALSE or null, and the reverse.
     */
    private Boolean horaTerminoAtivo;
    /**
     * Stored as a full java.util.Date, which is mutable and returned as the same object by its
     * getter.
     */
    private Date horaTerminoManha;
    private Date horaTerminoTarde;
    /**
     * Same pattern as the end times: a Boolean switch beside an Integer value, with neither
     * checked against the other and no lower or upper bound on the number.
     */
    private Boolean tempoMaximoDuracaoAtivo;
    private Integer tempoMaximoDuracaoMin;
    private Boolean permitirRetorno;
    private Boolean permitirSaidaLimiteDuracao;
    private Boolean status;
    /**
     * Back-reference to the parent, whose configuracaoVisitanteRotas list holds this route;
     * setConfiguracaoVisitante does not add the route to that list.
     */
    private ConfiguracaoVisitantePojo configuracaoVisitante;
    /**
     * Controllers refer back to this route, forming a second cycle in the object graph.
     */
    private List<ConfiguracaoVisitanteControladoraPojo> configuracaoVisitanteControladoras;
    /**
     * Stored and returned by reference and null until set, like the other lists.
     */
    private List<VisitaPojo> visitas;

    public ConfiguracaoVisitantePojo getConfiguracaoVisitante() {
        return this.configuracaoVisitante;
    }

    public List<ConfiguracaoVisitanteControladoraPojo> getConfiguracaoVisitanteControladoras() {
        return this.configuracaoVisitanteControladoras;
    }

    public Date getDataAlteracao() {
        return this.dataAlteracao;
    }

    public Date getDataCadastro() {
        return this.dataCadastro;
    }

    public Boolean getHoraTerminoAtivo() {
        return this.horaTerminoAtivo;
    }

    public Date getHoraTerminoManha() {
        return this.horaTerminoManha;
    }

    public Date getHoraTerminoTarde() {
        return this.horaTerminoTarde;
    }

    public Integer getIdFinal() {
        return this.idFinal;
    }

    public Integer getIdInicial() {
        return this.idInicial;
    }

    public String getNome() {
        return this.nome;
    }

    public Boolean getPermitirRetorno() {
        return this.permitirRetorno;
    }

    public Boolean getPermitirSaidaLimiteDuracao() {
        return this.permitirSaidaLimiteDuracao;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public Boolean getTempoMaximoDuracaoAtivo() {
        return this.tempoMaximoDuracaoAtivo;
    }

    public Integer getTempoMaximoDuracaoMin() {
        return this.tempoMaximoDuracaoMin;
    }

    public List<VisitaPojo> getVisitas() {
        return this.visitas;
    }

    public final void setConfiguracaoVisitante(final ConfiguracaoVisitantePojo pConfiguracaoVisitante) {
        this.configuracaoVisitante = pConfiguracaoVisitante;
    }

    public void setConfiguracaoVisitanteControladoras(final List<ConfiguracaoVisitanteControladoraPojo> pConfiguracaoVisitanteControladoras) {
        this.configuracaoVisitanteControladoras = pConfiguracaoVisitanteControladoras;
    }

    public final void setDataAlteracao(final Date pDataAlteracao) {
        this.dataAlteracao = pDataAlteracao;
    }

    public final void setDataCadastro(final Date pDataCadastro) {
        this.dataCadastro = pDataCadastro;
    }

    public final void setHoraTerminoAtivo(final Boolean pHoraTerminoAtivo) {
        this.horaTerminoAtivo = pHoraTerminoAtivo;
    }

    public final void setHoraTerminoManha(final Date pHoraTerminoManha) {
        this.horaTerminoManha = pHoraTerminoManha;
    }

    public final void setHoraTerminoTarde(final Date pHoraTerminoTarde) {
        this.horaTerminoTarde = pHoraTerminoTarde;
    }

    public final void setIdFinal(final Integer pIdFinal) {
        this.idFinal = pIdFinal;
    }

    public final void setIdInicial(final Integer pIdInicial) {
        this.idInicial = pIdInicial;
    }

    public final void setNome(final String pNome) {
        this.nome = pNome;
    }

    public final void setPermitirRetorno(final Boolean pPermitirRetorno) {
        this.permitirRetorno = pPermitirRetorno;
    }

    public final void setPermitirSaidaLimiteDuracao(final Boolean pPermitirSaidaLimiteDuracao) {
        this.permitirSaidaLimiteDuracao = pPermitirSaidaLimiteDuracao;
    }

    public final void setStatus(final Boolean pStatus) {
        this.status = pStatus;
    }

    public final void setTempoMaximoDuracaoAtivo(final Boolean pTempoMaximoDuracaoAtivo) {
        this.tempoMaximoDuracaoAtivo = pTempoMaximoDuracaoAtivo;
    }

    public final void setTempoMaximoDuracaoMin(final Integer pTempoMaximoDuracaoMin) {
        this.tempoMaximoDuracaoMin = pTempoMaximoDuracaoMin;
    }

    public final void setVisitas(final List<VisitaPojo> pVisitas) {
        this.visitas = pVisitas;
    }
}
