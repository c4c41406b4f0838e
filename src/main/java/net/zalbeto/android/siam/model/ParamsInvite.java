/*
 * Gson-mapped flags that say which invite channels are enabled: SMS, email or shared URL.
 */
package net.zalbeto.android.siam.model;

import com.google.gson.annotations.SerializedName;

public class ParamsInvite {

    /**
     * The Boolean wrappers stay null when a key is absent from the JSON, so callers must tell null
     * apart from false.
     */
    @SerializedName("sms_enabled")
    private Boolean sms_enabled;

    @SerializedName("email_enabled")
    private Boolean email_enabled;

    /**
     * The JSON key shareurl_enabled maps to the share_url field.
     */
    @SerializedName("shareurl_enabled")
    private Boolean share_url;

    public ParamsInvite() {
    }

    public Boolean getEmail_enabled() {
        return email_enabled;
    }

    public void setEmail_enabled(Boolean email_enabled) {
        this.email_enabled = email_enabled;
    }

    public Boolean getShare_url() {
        return share_url;
    }

    public void setShare_url(Boolean share_url) {
        this.share_url = share_url;
    }

    public Boolean getSms_enabled() {
        return sms_enabled;
    }

    public void setSms_enabled(Boolean sms_enabled) {
        this.sms_enabled = sms_enabled;
    }


}
