package net.zalbeto.android.siam.object.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.zalbeto.android.siam.api.json.TermsOfUse;

/**
 * A reservable environment read from JSON, with its id, name, fees, weekly availability and terms.
 * The fees are boxed Doubles, so they are null when the JSON omits them and must be checked before
 * unboxing.
 */
public class EnvironmentObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("reservation_fee")
    @Expose
    private Double reservationFee;

    @SerializedName("cleaning_fee")
    @Expose
    private Double cleaningFee;

    @SerializedName("availability")
    @Expose
    private Availability availability;

    /**
     * These fields are transient, so Gson neither reads nor writes them. The date and hour the
     * user picked live only on this instance and are lost on any JSON round trip.
     */
    private transient String dateSelected;
    private transient String hourSelected;

    @SerializedName("term")
    @Expose
    private TermsOfUse termsOfUse;


    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getReservationFee() {
        return this.reservationFee;
    }

    public void setReservationFee(Double reservationFee) {
        this.reservationFee = reservationFee;
    }

    public Double getCleaningFee() {
        return this.cleaningFee;
    }

    public void setCleaningFee(Double cleaningFee) {
        this.cleaningFee = cleaningFee;
    }

    /** The get availability.
     * @return the availability */
    public Availability getAvailability() {
        return this.availability;
    }

    /** The set availability.
     * @param availability the availability to set */
    public void setAvailability(Availability availability) {
        this.availability = availability;
    }

    /** The get date selected.
     * @return the dateSelected */
    public String getDateSelected() {
        return this.dateSelected;
    }

    /** The set date selected.
     * @param dateSelected the dateSelected to set */
    public void setDateSelected(String dateSelected) {
        this.dateSelected = dateSelected;
    }

    /** The get hour selected.
     * @return the hourSelected */
    public String getHourSelected() {
        return this.hourSelected;
    }

    /** The set hour selected.
     * @param hourSelected the hourSelected to set */
    public void setHourSelected(String hourSelected) {
        this.hourSelected = hourSelected;
    }

    /**
     * This class has no setter for the terms; the value comes only from the "term" key.
     */
    public TermsOfUse getTermsOfUse() {
        return termsOfUse;
    }
}
