/*
 * Holds general settings as a mutable bean: contact-ID switches and endpoints, key-management
 * flags, two persist counters and an owning EmpresaPojo, each reached through its paired getter
 * and setter. Every field is a boxed or reference type with no initializer, so a fresh instance
 * reports null for all of them until a setter runs. No accessor validates, converts or copies
 * anything, so callers see exactly the values and references last stored.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoContactIdPojo;

/**
 * Final and with final accessors, so subclassing cannot change how these properties are read or
 * written; everything else it carries comes from PojoWithFilter.
 */
public final class ConfiguracaoGeralPojo extends PojoWithFilter {
    /**
     * The three Boolean flags are tri-state (null, TRUE or FALSE), and unboxing a null one in a
     * condition throws NullPointerException.
     */
    private Boolean contactIdAtivo;
    private Boolean gerenciarSenhaChave;
    private Boolean gerenciarNomeChave;
    /**
     * No range is enforced on these counts; negative, zero or null values are kept as given.
     */
    private Integer persistMin;
    private Integer persistQtd;
    /**
     * The accessors keep the spelling contactiIdTipo, so bean-style property names derived from
     * them carry it too; renaming the field or the accessors alone breaks the pairing.
     */
    private EnumTipoContactIdPojo contactiIdTipo;
    /**
     * Address and port are separate values, with a second pair below; the address is a free String
     * and the port an Integer that is not checked against any port range.
     */
    private String contactIdIp;
    private Integer contactIdPorta;
    /**
     * Held and returned as a plain String, with no masking or encoding applied by this class.
     */
    private String contactIdSenha;
    private String contactIdIp2;
    private Integer contactIdPorta2;
    private String contactIdCodigoEmpresa;
    private String contactIdUsuario;
    /**
     * Also accessed under the spelling contacIdCodigoCliente, which any property name derived from
     * the accessors follows.
     */
    private String contacIdCodigoCliente;
    private EmpresaPojo empresa;

    public final String getContacIdCodigoCliente() {
        return this.contacIdCodigoCliente;
    }

    public final Boolean getContactIdAtivo() {
        return this.contactIdAtivo;
    }

    public final String getContactIdCodigoEmpresa() {
        return this.contactIdCodigoEmpresa;
    }

    public final String getContactIdIp() {
        return this.contactIdIp;
    }

    public final String getContactIdIp2() {
        return this.contactIdIp2;
    }

    public final Integer getContactIdPorta() {
        return this.contactIdPorta;
    }

    public final Integer getContactIdPorta2() {
        return this.contactIdPorta2;
    }

    public final String getContactIdSenha() {
        return this.contactIdSenha;
    }

    public final String getContactIdUsuario() {
        return this.contactIdUsuario;
    }

    public final EnumTipoContactIdPojo getContactiIdTipo() {
        return this.contactiIdTipo;
    }

    public final EmpresaPojo getEmpresa() {
        return this.empresa;
    }

    public final Boolean getGerenciarNomeChave() {
        return this.gerenciarNomeChave;
    }

    public final Boolean getGerenciarSenhaChave() {
        return this.gerenciarSenhaChave;
    }

    public final Integer getPersistMin() {
        return this.persistMin;
    }

    public final Integer getPersistQtd() {
        return this.persistQtd;
    }

    public final void setContacIdCodigoCliente(final String pContacIdCodigoCliente) {
        this.contacIdCodigoCliente = pContacIdCodigoCliente;
    }

    public final void setContactIdAtivo(final Boolean pContactIdAtivo) {
        this.contactIdAtivo = pContactIdAtivo;
    }

    public final void setContactIdCodigoEmpresa(final String pContactIdCodigoEmpresa) {
        this.contactIdCodigoEmpresa = pContactIdCodigoEmpresa;
    }

    public final void setContactIdIp(final String pContactIdIp) {
        this.contactIdIp = pContactIdIp;
    }

    public final void setContactIdIp2(final String pContactIdIp2) {
        this.contactIdIp2 = pContactIdIp2;
    }

    public final void setContactIdPorta(final Integer pContactIdPorta) {
        this.contactIdPorta = pContactIdPorta;
    }

    public final void setContactIdPorta2(final Integer pContactIdPorta2) {
        this.contactIdPorta2 = pContactIdPorta2;
    }

    public final void setContactIdSenha(final String pContactIdSenha) {
        this.contactIdSenha = pContactIdSenha;
    }

    public final void setContactIdUsuario(final String pContactIdUsuario) {
        this.contactIdUsuario = pContactIdUsuario;
    }

    public final void setContactiIdTipo(final EnumTipoContactIdPojo pContactiIdTipo) {
        this.contactiIdTipo = pContactiIdTipo;
    }

    public final void setEmpresa(final EmpresaPojo pEmpresa) {
        this.empresa = pEmpresa;
    }

    public final void setGerenciarNomeChave(final Boolean pGerenciarNomeChave) {
        this.gerenciarNomeChave = pGerenciarNomeChave;
    }

    public final void setGerenciarSenhaChave(final Boolean pGerenciarSenhaChave) {
        this.gerenciarSenhaChave = pGerenciarSenhaChave;
    }

    public final void setPersistMin(final Integer pPersistMin) {
        this.persistMin = pPersistMin;
    }

    public final void setPersistQtd(final Integer pPersistQtd) {
        this.persistQtd = pPersistQtd;
    }
}
