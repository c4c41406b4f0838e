/*
 * Holds one user record as a mutable bean: company, document, contact and address strings, dates,
 * media, profile and access data, and several lists of related pojos. Each field has one getter
 * that returns the stored value and one setter that replaces it, with no validation, formatting,
 * copying or cross-field rules. pai and filhos link users to each other but are set independently,
 * so keeping a parent and its children consistent is up to the caller.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoUsuarioPojo;
import br.ind.siam.dto.v1_0_0.cg.UsuarioGrupoPojo;

import java.util.Date;
import java.util.List;

/**
 * Usuário / Colaborador
 */
public final class UsuarioPojo extends PojoWithFilter
{
    /**
     * empresa is held by reference, so several users may share the same EmpresaPojo instance, and
     * a change made to it through one user is seen by all of them.
     */
    private EmpresaPojo                 empresa;

    private String                      nome;

    /**
     * cpfCnpj, rgIe and the phone and address values below are plain Strings stored exactly as
     * given. No mask, digit count or check digit is applied here, so "123" and a fully formatted
     * value are both accepted.
     */
    private String                      cpfCnpj;

    private String                      rgIe;

    private String                      login;

    private String                      celular;

    private String                      celularSms;

    private String                      telefone;

    private String                      telefoneComercial;

    private String                      ramal;

    private String                      email;

    private String                      bairro;

    private String                      endereco;

    private String                      bloco;

    private String                      aptSala;

    /**
     * This class does not maintain dataCadastro or dataAlteracao: the setters assign whatever Date
     * is passed, and no method refreshes dataAlteracao when other fields change.
     */
    private Date                        dataCadastro;

    private Date                        dataAlteracao;

    /**
     * midiaFoto, midiaDocumentoFrente and midiaDocumentoVerso are independent references and may
     * all point to the same MidiaPojo instance.
     */
    private MidiaPojo                   midiaFoto;

    /**
     * numVagas and andar are Integer wrappers, so null is allowed and is different from 0; no
     * lower or upper bound is enforced, so -1 is stored as given.
     */
    private Integer                     numVagas;

    private String                      observacao;

    private String                      cidAuxiliar;

    private String                      totpKey;

    private EnumTipoUsuarioPojo         tipo;

    private String                      senha;

    private Integer                     andar;

    private String                      cep;

    private CidadePojo                  cidade;

    /**
     * dtNascimento is a String, not a Date, so it is never parsed or checked and keeps whatever
     * format the caller supplies. Comparing two values as strings orders them by date only if that
     * format sorts that way: "1990-05-01" comes before "1990-12-01", but "01/12/1990" sorts before
     * "05/01/1990" even though, read day first, it is the later date.
     */
    private String                      dtNascimento;

    private String                      pais;

    private String                      grauParentesco;

    /**
     * zelador, deprecated and status are Boolean wrappers with three states; test them for null
     * before unboxing, since if (getZelador()) throws NullPointerException when the value is
     * unset.
     */
    private Boolean                     zelador;
    
    private Boolean                     deprecated;

    /**
     * perfilUsuario and perfilAcesso are independent of perfilAcessoItens; setting a
     * PerfilAcessoPojo neither fills nor clears the item list.
     */
    private PerfilUsuarioPojo           perfilUsuario;

    private PerfilAcessoPojo            perfilAcesso;

    /**
     * filhos and pai are separate references, and neither setter updates the other side: adding a
     * user to filhos does not set its pai, and setPai does not add this user to the parent's
     * filhos. When both directions are set, parent and child reference each other, so a recursive
     * walk over both getters loops forever unless it tracks the users it has already visited.
     */
    private List<UsuarioPojo>           filhos;

    private UsuarioPojo                 pai;

    private List<ArnPojo>               arns;

    private String                      emailAviso;

    private MidiaPojo                   midiaDocumentoVerso;

    private MidiaPojo                   midiaDocumentoFrente;

    /**
     * portarias is declared public, so callers can assign it directly without calling
     * setPortarias; both routes write the same field.
     */
    public List<PortariaPojo>           portarias;

    private List<ChaveAcessoMdPojo>     chaveAcessoMd;

    /**
     * usuarioGrupos is public in the same way as portarias, so getUsuarioGrupos returns whatever
     * was last assigned by either route.
     */
    public List<UsuarioGrupoPojo>       usuarioGrupos;

    private Boolean                     status;

    private List<PerfilAcessoItemPojo>  perfilAcessoItens;

    private List<DashboardPojo>         dashboards;

    public final Integer getAndar()
    {
        return andar;
    }

    public final String getAptSala()
    {
        return aptSala;
    }

    /**
     * Like every list getter in this class, returns the stored list itself, so modifying the
     * result changes this user's data.
     */
    public final List<ArnPojo> getArns()
    {
        return arns;
    }

    public final String getBairro()
    {
        return bairro;
    }

    public final String getBloco()
    {
        return bloco;
    }

    public final String getCelular()
    {
        return celular;
    }

    public final String getCelularSms()
    {
        return celularSms;
    }

    public final String getCep()
    {
        return cep;
    }

    public final List<ChaveAcessoMdPojo> getChaveAcessoMd()
    {
        return chaveAcessoMd;
    }

    public final CidadePojo getCidade()
    {
        return cidade;
    }

    public final String getCidAuxiliar()
    {
        return cidAuxiliar;
    }

    public final String getCpfCnpj()
    {
        return cpfCnpj;
    }

    public final List<DashboardPojo> getDashboards()
    {
        return dashboards;
    }

    public final Date getDataAlteracao()
    {
        return dataAlteracao;
    }

    public final Date getDataCadastro()
    {
        return dataCadastro;
    }

    public final Boolean getDeprecated()
    {
        return deprecated;
    }

    public final String getDtNascimento()
    {
        return dtNascimento;
    }

    public final String getEmail()
    {
        return email;
    }

    public final String getEmailAviso()
    {
        return emailAviso;
    }

    public final EmpresaPojo getEmpresa()
    {
        return empresa;
    }

    public final String getEndereco()
    {
        return endereco;
    }

    public final List<UsuarioPojo> getFilhos()
    {
        return filhos;
    }

    public final String getGrauParentesco()
    {
        return grauParentesco;
    }

    public final String getLogin()
    {
        return login;
    }

    public final MidiaPojo getMidiaDocumentoFrente()
    {
        return midiaDocumentoFrente;
    }

    public final MidiaPojo getMidiaDocumentoVerso()
    {
        return midiaDocumentoVerso;
    }

    public final MidiaPojo getMidiaFoto()
    {
        return midiaFoto;
    }

    public final String getNome()
    {
        return nome;
    }

    public final Integer getNumVagas()
    {
        return numVagas;
    }

    public final String getObservacao()
    {
        return observacao;
    }

    public final UsuarioPojo getPai()
    {
        return pai;
    }

    public final String getPais()
    {
        return pais;
    }

    public final PerfilAcessoPojo getPerfilAcesso()
    {
        return perfilAcesso;
    }

    public final List<PerfilAcessoItemPojo> getPerfilAcessoItens()
    {
        return perfilAcessoItens;
    }

    public final PerfilUsuarioPojo getPerfilUsuario()
    {
        return perfilUsuario;
    }

    public final List<PortariaPojo> getPortarias()
    {
        return portarias;
    }

    public final String getRamal()
    {
        return ramal;
    }

    public final String getRgIe()
    {
        return rgIe;
    }

    public final String getSenha()
    {
        return senha;
    }

    public final Boolean getStatus()
    {
        return status;
    }

    public final String getTelefone()
    {
        return telefone;
    }

    public final String getTelefoneComercial()
    {
        return telefoneComercial;
    }

    public final EnumTipoUsuarioPojo getTipo()
    {
        return tipo;
    }

    public final String getTotpKey()
    {
        return totpKey;
    }

    public final List<UsuarioGrupoPojo> getUsuarioGrupos()
    {
        return usuarioGrupos;
    }

    public final Boolean getZelador()
    {
        return zelador;
    }

    public final void setAndar(final Integer andar)
    {
        this.andar = andar;
    }

    public final void setAptSala(final String aptSala)
    {
        this.aptSala = aptSala;
    }

    public final void setArns(final List<ArnPojo> arns)
    {
        this.arns = arns;
    }

    public final void setBairro(final String bairro)
    {
        this.bairro = bairro;
    }

    public final void setBloco(final String bloco)
    {
        this.bloco = bloco;
    }

    public final void setCelular(final String celular)
    {
        this.celular = celular;
    }

    public final void setCelularSms(final String celularSms)
    {
        this.celularSms = celularSms;
    }

    public final void setCep(final String cep)
    {
        this.cep = cep;
    }

    public final void setChaveAcessoMd(final List<ChaveAcessoMdPojo> chaveAcessoMd)
    {
        this.chaveAcessoMd = chaveAcessoMd;
    }

    public final void setCidade(final CidadePojo cidade)
    {
        this.cidade = cidade;
    }

    public final void setCidAuxiliar(final String cidAuxiliar)
    {
        this.cidAuxiliar = cidAuxiliar;
    }

    public final void setCpfCnpj(final String cpfCnpj)
    {
        this.cpfCnpj = cpfCnpj;
    }

    public final void setDashboards(final List<DashboardPojo> dashboards)
    {
        this.dashboards = dashboards;
    }

    public final void setDataAlteracao(final Date dataAlteracao)
    {
        this.dataAlteracao = dataAlteracao;
    }

    public final void setDataCadastro(final Date dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public final void setDeprecated(final Boolean deprecated)
    {
        this.deprecated = deprecated;
    }

    public final void setDtNascimento(final String dtNascimento)
    {
        this.dtNascimento = dtNascimento;
    }

    public final void setEmail(final String email)
    {
        this.email = email;
    }

    public final void setEmailAviso(final String emailAviso)
    {
        this.emailAviso = emailAviso;
    }

    public final void setEmpresa(final EmpresaPojo empresa)
    {
        this.empresa = empresa;
    }

    public final void setEndereco(final String endereco)
    {
        this.endereco = endereco;
    }

    /**
     * Stores the caller's list as is, so a later add on that list by the caller shows up in
     * getFilhos; null means no list at all rather than an empty one.
     */
    public final void setFilhos(final List<UsuarioPojo> filhos)
    {
        this.filhos = filhos;
    }

    public final void setGrauParentesco(final String grauParentesco)
    {
        this.grauParentesco = grauParentesco;
    }

    public final void setLogin(final String login)
    {
        this.login = login;
    }

    public final void setMidiaDocumentoFrente(final MidiaPojo midiaDocumentoFrente)
    {
        this.midiaDocumentoFrente = midiaDocumentoFrente;
    }

    public final void setMidiaDocumentoVerso(final MidiaPojo midiaDocumentoVerso)
    {
        this.midiaDocumentoVerso = midiaDocumentoVerso;
    }

    public final void setMidiaFoto(final MidiaPojo midiaFoto)
    {
        this.midiaFoto = midiaFoto;
    }

    public final void setNome(final String nome)
    {
        this.nome = nome;
    }

    public final void setNumVagas(final Integer numVagas)
    {
        this.numVagas = numVagas;
    }

    public final void setObservacao(final String observacao)
    {
        this.observacao = observacao;
    }

    /**
     * Passing this same instance makes the user its own parent, and the setter does not prevent
     * it.
     */
    public final void setPai(final UsuarioPojo pai)
    {
        this.pai = pai;
    }

    public final void setPais(final String pais)
    {
        this.pais = pais;
    }

    public final void setPerfilAcesso(final PerfilAcessoPojo perfilAcesso)
    {
        this.perfilAcesso = perfilAcesso;
    }

    public final void setPerfilAcessoItens(final List<PerfilAcessoItemPojo> perfilAcessoItens)
    {
        this.perfilAcessoItens = perfilAcessoItens;
    }

    public final void setPerfilUsuario(final PerfilUsuarioPojo perfilUsuario)
    {
        this.perfilUsuario = perfilUsuario;
    }

    public final void setPortarias(final List<PortariaPojo> portarias)
    {
        this.portarias = portarias;
    }

    public final void setRamal(final String ramal)
    {
        this.ramal = ramal;
    }

    public final void setRgIe(final String rgIe)
    {
        this.rgIe = rgIe;
    }

    public final void setSenha(final String senha)
    {
        this.senha = senha;
    }

    public final void setStatus(final Boolean status)
    {
        this.status = status;
    }

    public final void setTelefone(final String telefone)
    {
        this.telefone = telefone;
    }

    public final void setTelefoneComercial(final String telefoneComercial)
    {
        this.telefoneComercial = telefoneComercial;
    }

    public final void setTipo(final EnumTipoUsuarioPojo tipo)
    {
        this.tipo = tipo;
    }

    public final void setTotpKey(final String totpKey)
    {
        this.totpKey = totpKey;
    }

    public final void setUsuarioGrupos(final List<UsuarioGrupoPojo> usuarioGrupos)
    {
        this.usuarioGrupos = usuarioGrupos;
    }

    public final void setZelador(final Boolean zelador)
    {
        this.zelador = zelador;
    }
}
