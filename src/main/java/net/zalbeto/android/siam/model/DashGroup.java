/*
 * Named group of dashboard devices with one checked flag per weekday, each read and written
 * separately.
 */
package net.zalbeto.android.siam.model;

import java.util.List;

public interface DashGroup {
    List<DashboardDevice> getDevices();

    /**
     * The seven day flags are independent booleans, so any combination can be set, including none.
     */
    boolean isMondayChecked();
    void setMondayChecked(boolean mondayChecked);
    boolean isTuesdayChecked();
    void setTuesdayChecked(boolean tuesdayChecked);
    boolean isWednesdayChecked();
    void setWednesdayChecked(boolean wednesdayChecked);
    boolean isThursdayChecked();
    void setThursdayChecked(boolean thursdayChecked);
    boolean isFridayChecked();
    void setFridayChecked(boolean fridayChecked);
    boolean isSaturdayChecked();
    void setSaturdayChecked(boolean saturdayChecked);
    boolean isSundayChecked();
    void setSundayChecked(boolean sundayChecked);
    String getName();

    void setName(String name);
}
