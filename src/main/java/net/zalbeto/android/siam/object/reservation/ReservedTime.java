package net.zalbeto.android.siam.object.reservation;

import com.google.gson.annotations.SerializedName;

/**
 * A period already reserved in an environment on a day.
 */
public class ReservedTime {

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
