package net.zalbeto.android.siam.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import net.zalbeto.android.siam.api.json.TermsOfUsePost;
import net.zalbeto.android.siam.object.reservation.Route;

/**
 * An invite read from and sent to the server: its validity, routes and invitees, or the
 * invitees of a reservation.
 */
public class InviteObject implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("description")
    private String description;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("reservation_id")
    private Integer reservationId;

    @SerializedName("routes")
    private ArrayList<Route> routes;

    @SerializedName("invitees")
    private ArrayList<Invitee> invitees;

    @SerializedName("terms_of_use")
    private TermsOfUsePost termsOfUse;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getShare_url() {
        return shareUrl;
    }

    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public ArrayList<Invitee> getInvitees() {
        return invitees;
    }

    public void setInvitees(ArrayList<Invitee> invitees) {
        this.invitees = invitees;
    }

    public TermsOfUsePost getTermsOfUse() {
        return termsOfUse;
    }

    public void setTermsOfUse(TermsOfUsePost termsOfUse) {
        this.termsOfUse = termsOfUse;
    }
}
