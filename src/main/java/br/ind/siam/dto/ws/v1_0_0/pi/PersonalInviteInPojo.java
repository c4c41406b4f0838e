/*
 * Carries the input of a personal-invite web-service request: auth and versao fixed at
 * construction, plus an id and a CamposPojo set afterwards through setters. Neither auth nor
 * versao has a setter, so they can be populated only through the two-argument constructor. The
 * no-argument constructor leaves every field null until a setter runs.
 */
package br.ind.siam.dto.ws.v1_0_0.pi;

import br.ind.siam.dto.campos.v1_0_0.CamposPojo;

public final class PersonalInviteInPojo {

    public static final String docForGet() {
        return new StringBuilder().toString();
    }
    // ----------------------------------------------------------------------------------------------------
    // #region Propriedades
    private CamposPojo campos;
    /**
     * id and campos are the only fields that can change after construction.
     */
    private String id;
    private String auth;
    private String versao;
    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Construtores
    public PersonalInviteInPojo() {

    }

    public PersonalInviteInPojo(String auth, String versao) {
        this.auth = auth;
        this.versao = versao;
    }
    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Getters
    public final String getAuth() {
        return this.auth;
    }

    public final CamposPojo getCampos() {
        return this.campos;
    }

    public final String getId() {
        return this.id;
    }

    public final String getVersao() {
        return this.versao;
    }
    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Setters
    public final void setCampos(CamposPojo campos) {
        this.campos = campos;
    }

    public final void setId(String id) {
        this.id = id;
    }
    // #endregion

}
