package net.zalbeto.android.siam.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person invited by phone or e-mail, with the server's record of whether they confirmed
 * (null while pending) and came.
 */
public class Invitee implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("present")
    private boolean present;

    @SerializedName("confirmed")
    private Boolean confirmed;

    /** Picked in a list on screen; never sent. */
    private transient boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getPresent() {
        return present;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
