package net.zalbeto.android.siam.object.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Weekly availability with one list of time slots per weekday, read from JSON under the lowercase
 * English day names. If the JSON omits a day, Gson leaves that day's list null rather than empty.
 */
public class Availability {
    @SerializedName("monday")
    @Expose
    private ArrayList<ItemAvailability> monday;
    
    @SerializedName("tuesday")
    @Expose
    private ArrayList<ItemAvailability> tuesday;
    
    @SerializedName("wednesday")
    @Expose
    private ArrayList<ItemAvailability> wednesday;
    
    @SerializedName("thursday")
    @Expose
    private ArrayList<ItemAvailability> thursday;
    
    @SerializedName("friday")
    @Expose
    private ArrayList<ItemAvailability> friday;
    
    @SerializedName("saturday")
    @Expose
    private ArrayList<ItemAvailability> saturday;
    
    /**
     * Sunday's getter and setter sit below hasSomeAvailability, apart from the other days'
     * accessors.
     */
    @SerializedName("sunday")
    @Expose
    private ArrayList<ItemAvailability> sunday;

    /** The get monday.
     * @return the monday */
    public ArrayList<ItemAvailability> getMonday() {
        return this.monday;
    }

    /** The set monday.
     * @param monday the monday to set */
    public void setMonday(ArrayList<ItemAvailability> monday) {
        this.monday = monday;
    }

    /** The get tuesday.
     * @return the tuesday */
    public ArrayList<ItemAvailability> getTuesday() {
        return this.tuesday;
    }

    /** The set tuesday.
     * @param tuesday the tuesday to set */
    public void setTuesday(ArrayList<ItemAvailability> tuesday) {
        this.tuesday = tuesday;
    }

    /** The get wednesday.
     * @return the wednesday */
    public ArrayList<ItemAvailability> getWednesday() {
        return this.wednesday;
    }

    /** The set wednesday.
     * @param wednesday the wednesday to set */
    public void setWednesday(ArrayList<ItemAvailability> wednesday) {
        this.wednesday = wednesday;
    }

    /** The get thursday.
     * @return the thursday */
    public ArrayList<ItemAvailability> getThursday() {
        return this.thursday;
    }

    /** The set thursday.
     * @param thursday the thursday to set */
    public void setThursday(ArrayList<ItemAvailability> thursday) {
        this.thursday = thursday;
    }

    /** The get friday.
     * @return the friday */
    public ArrayList<ItemAvailability> getFriday() {
        return this.friday;
    }

    /** The set friday.
     * @param friday the friday to set */
    public void setFriday(ArrayList<ItemAvailability> friday) {
        this.friday = friday;
    }

    /** The get saturday.
     * @return the saturday */
    public ArrayList<ItemAvailability> getSaturday() {
        return this.saturday;
    }

    /** The set saturday.
     * @param saturday the saturday to set */
    public void setSaturday(ArrayList<ItemAvailability> saturday) {
        this.saturday = saturday;
    }
    
    
    
    /**
     * Returns true when at least one weekday has a non-empty slot list. A null availability
     * returns false, and a null list counts the same as an empty one. The checks have no side
     * effects, so the order of the days does not matter.
     */
    public static boolean hasSomeAvailability(Availability availability) {
        return availability != null
                &&
         ((availability.getMonday() != null && availability.getMonday().size() > 0) ||
                  (availability.getSunday() != null && availability.getSunday().size() > 0) ||
                  (availability.getTuesday() != null && availability.getTuesday().size() > 0) ||
                  (availability.getWednesday() != null && availability.getWednesday().size() > 0) ||
                  (availability.getThursday() != null && availability.getThursday().size() > 0) ||
                  (availability.getFriday() != null && availability.getFriday().size() > 0) ||
                  (availability.getSaturday() != null && availability.getSaturday().size() > 0));
    }

    /** The get sunday.
     * @return the sunday */
    public ArrayList<ItemAvailability> getSunday() {
        return this.sunday;
    }

    /** The set sunday.
     * @param sunday the sunday to set */
    public void setSunday(ArrayList<ItemAvailability> sunday) {
        this.sunday = sunday;
    }
}
