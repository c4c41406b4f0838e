package net.zalbeto.android.siam.object.keys;

import com.google.gson.annotations.SerializedName;

/**
 * An access key of the user: a QR code, an RFID card or the phone's Bluetooth, on or off.
 */
public class KeyObject {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("enabled")
    private Boolean enabled;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
