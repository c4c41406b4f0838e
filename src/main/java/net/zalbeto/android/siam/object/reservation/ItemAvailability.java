package net.zalbeto.android.siam.object.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One time slot with a float start and end. The setters take Integer and unbox it, so a null
 * argument throws NullPointerException. Fractional values can only come from JSON.
 */
public class ItemAvailability {
    @SerializedName("start")
    @Expose
    private float start;

    @SerializedName("end")
    @Expose
    private float end;

    /** The get start.
     * @return the start */
    public float getStart() {
        return this.start;
    }

    /** The set start.
     * @param start the start to set */
    public void setStart(Integer start) {
        this.start = start;
    }

    /** The get end.
     * @return the end */
    public float getEnd() {
        return this.end;
    }

    /** The set end.
     * @param end the end to set */
    public void setEnd(Integer end) {
        this.end = end;
    }
}
