/*
 * Builds the response of the personal-invite web service. A success carries a PersonalInvitePojo
 * payload with tempo and versao. An error carries a numeric status, an error name and a message.
 * Error responses come from a FinalStatus through the constructor or the static factories, from
 * safeDecode when decoding fails, or from the licenseFault overrides. The licenseFault overrides
 * map a license status or fault to the FinalStatus constant of the same name. Each licenseFault
 * mutates this instance and returns it.
 */
package br.ind.siam.dto.ws.v1_0_0.pi;

import br.ind.siam.dto.v1_0_0.pi.PersonalInvitePojo;
import br.ind.siam.dto.ws.v1_0_0.lm.ILicenseOutPojo;
import br.ind.siam.model.enums.EnumLicenseStatus;
import br.ind.siam.model.enums.EnumLicenseStatus.Faults;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.JsonUtils;
import br.ind.siam.utils.StringUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.json.JsonException;

public final class PersonalInviteOutPojo implements ILicenseOutPojo {

    /**
     * Error response whose status, erro and mensagemErro all come from
     * FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA, built through the FinalStatus
     * constructor.
     */
    public final static PersonalInviteOutPojo autenticacaoDeSegundoNivelRequerida() {
        return new PersonalInviteOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
    }

    // ----------------------------------------------------------------------------------------------------
    public static final PersonalInviteOutPojo safeDecode(String obj) {
        // Decoding failures do not escape: JsonUtils.decode fills this fresh instance, and any
        // exception it throws is turned into status fields on the same instance, which is still
        // returned.
        final PersonalInviteOutPojo response = new PersonalInviteOutPojo();
        try {
            JsonUtils.decode(obj, response);
        } catch (JsonException e) {
            // The raw input is logged with the exception at SEVERE before the error fields are
            // overwritten, and the exception message is passed through JsonUtils.escape before
            // being stored.
            Logger.getAnonymousLogger().log(Level.SEVERE, obj, e);
            response.setStatus(FinalStatus.JSON_INVALIDO.getValue());
            response.setErro(FinalStatus.JSON_INVALIDO.name());
            response.setMensagemErro(JsonUtils.escape(e.getMessage()));
        } catch (Exception e) {
            Logger.getAnonymousLogger().log(Level.SEVERE, obj, e);
            response.setStatus(FinalStatus.ERRO.getValue());
            response.setErro(FinalStatus.ERRO.name());
            response.setMensagemErro(JsonUtils.escape(e.getMessage()));
        }
        return response;
    }

    // ----------------------------------------------------------------------------------------------------
    public static final PersonalInviteOutPojo xmlInvalido() {
        // Error response built from FinalStatus.XML_INVALIDO through the FinalStatus constructor.
        return new PersonalInviteOutPojo(FinalStatus.XML_INVALIDO);
    }

    // ----------------------------------------------------------------------------------------------------
    // #region Propriedades
    private PersonalInvitePojo personalInvite;
    private Float tempo;
    private String versao;

    /**
     * status holds FinalStatus.getValue() and erro the constant's name, so both identify the same
     * FinalStatus.
     */
    private Integer status;
    private String erro;
    private String mensagemErro;
    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Construtores
    public PersonalInviteOutPojo() {

    }

    // ----------------------------------------------------------------------------------------------------
    public PersonalInviteOutPojo(FinalStatus status) {
        // mensagemErro is set only when the status defines a message; otherwise it stays null.
        this.status = status.getValue();
        this.erro = status.name();
        if (status.getMsg() != null) {
            this.mensagemErro = status.getMsg();
        }
    }
    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Getters
    public final String getErro() {
        return this.erro;
    }

    public final String getMensagemErro() {
        return this.mensagemErro;
    }

    public final PersonalInvitePojo getPersonalInvite() {
        return this.personalInvite;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final Float getTempo() {
        return this.tempo;
    }

    public final String getVersao() {
        return this.versao;
    }

    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Methods
    @Override
    public final ILicenseOutPojo licenseFault(EnumLicenseStatus status) {
        // FinalStatus.valueOf needs a FinalStatus constant with exactly this name, or Enum.valueOf
        // throws IllegalArgumentException. When that constant has no message, any earlier
        // mensagemErro is kept.
        this.erro = status.name();

        final FinalStatus fStatus = FinalStatus.valueOf(status.name());
        this.status = fStatus.getValue();

        if (fStatus.getMsg() != null) {
            this.mensagemErro = fStatus.getMsg();
        }

        return this;
    }

    /**
     * Same name-based mapping as the status overload, keyed by a Faults name such as
     * MAX_USERS_EXCEEDED.
     */
    @Override
    public final ILicenseOutPojo licenseFault(Faults faults) {
        this.erro = faults.name();

        final FinalStatus fStatus = FinalStatus.valueOf(faults.name());
        this.status = fStatus.getValue();

        if (fStatus.getMsg() != null) {
            this.mensagemErro = fStatus.getMsg();
        }

        return this;
    }

    /**
     * With no message in the FinalStatus, mensagemErro becomes the bare ratio: currentValue 12 and
     * max 10 give "12/10". Otherwise the ratio is passed through StringUtils.spaceParenthesesSpace
     * and substituted for every {0} in the message.
     */
    @Override
    public final ILicenseOutPojo licenseFault(Faults faults, Long currentValue, Integer max) {
        this.erro = faults.name();

        final FinalStatus fStatus = FinalStatus.valueOf(faults.name());
        this.status = fStatus.getValue();

        if (fStatus.getMsg() == null) {
            this.mensagemErro = new StringBuilder().append(currentValue).append("/").append(max).toString();
        } else {
            final String spaceParenthesesSpace = StringUtils.spaceParenthesesSpace(new StringBuilder().append(currentValue).append("/").append(max).toString());
            // replaceAll takes a regex, so the braces are escaped to match the literal {0}
            // placeholder.
            this.mensagemErro = fStatus.getMsg().replaceAll("\\{0\\}", spaceParenthesesSpace);
        }

        return this;
    }
    // #endregion
    // ----------------------------------------------------------------------------------------------------
    // #region Setters
    public final void setErro(String erro) {
        this.erro = erro;
    }

    public final void setMensagemErro(String mensagemErro) {
        this.mensagemErro = mensagemErro;
    }

    public final void setPersonalInvite(PersonalInvitePojo personalInvite) {
        this.personalInvite = personalInvite;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * setTempo and setVersao are the setters declared by ILicenseOutPojo; the remaining setters
     * belong only to this class.
     */
    @Override
    public final void setTempo(Float tempo) {
        this.tempo = tempo;
    }

    @Override
    public final void setVersao(String versao) {
        this.versao = versao;
    }
    // #endregion
}
