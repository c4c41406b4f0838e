package net.zalbeto.android.siam.object.reservation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A way in for visitors (a gate); a positive reservation limit fixes an invite's length, in
 * minutes.
 */
public class Route implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("description")
    private String description;

    @SerializedName("reservation_limit")
    private Integer reservationLimit;

    public String getDescription() {
        return description;
    }

    public Integer getReservationLimit() {
        return reservationLimit;
    }
}
