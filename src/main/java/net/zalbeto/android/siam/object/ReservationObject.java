package net.zalbeto.android.siam.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import net.zalbeto.android.siam.api.json.TermsOfUsePost;

/**
 * A reservation of an environment: its period, event, observation, fees and the invite of its
 * guests.
 */
public class ReservationObject implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("environment_id")
    private Integer environmentId;

    @SerializedName("description")
    private String description;

    @SerializedName("observation")
    private String observation;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("reservation_fee")
    private Double reservationFee;

    @SerializedName("cleaning_fee")
    private Double cleaningFee;

    @SerializedName("invite")
    private InviteObject invite;

    @SerializedName("terms_of_use")
    private TermsOfUsePost termsOfUse;

    public Integer getId() {
        return id;
    }

    public Integer getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(Integer environmentId) {
        this.environmentId = environmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getReservationFee() {
        return reservationFee;
    }

    public void setReservationFee(Double reservationFee) {
        this.reservationFee = reservationFee;
    }

    public Double getCleaningFee() {
        return cleaningFee;
    }

    public void setCleaningFee(Double cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    public InviteObject getInvite() {
        return invite;
    }

    public TermsOfUsePost getTermsOfUse() {
        return termsOfUse;
    }

    public void setTermsOfUse(TermsOfUsePost termsOfUse) {
        this.termsOfUse = termsOfUse;
    }
}
