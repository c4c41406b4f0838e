/*
 * Dashboard with an id and name, two status checks, weekday flags and a list of parameters. Each
 * parameter names a device with its value range, kind and on status.
 */
package net.zalbeto.android.siam.model;

import java.util.List;

public interface Dashboard {

    Integer getId();

    String getName();

    boolean isAlRight();

    boolean isWithinValidity();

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
    Integer getSumCheckedDays();

    void setId(Integer id);

    void setName(String name);

    List<Parameter> getParameters();

    interface Parameter {

        Integer getId();

        void setId(Integer id);

        String getName();

        void setName(String name);

        Device getDevice();

        interface Device {
            Integer getId();

            String getName();

            Double getValueFrom();
            Double getValueTo();
            /**
             * Values are set as text but read back as Double, so implementations convert between
             * the two.
             */
            void setValueFrom(String value);
            void setValueTo(String value);

            boolean isController();
            boolean isActuator();
            boolean isStatusON();
            void setStatusON(boolean value);

        }


        /**
         * Each day is a distinct power of two, so any set of days adds up to a unique total from 0
         * to 127. For example, Monday and Friday give 2 + 32 = 34, and all seven days give 127.
         */
        enum Days {
            SUNDAY(1),
            MONDAY(2),
            TUESDAY(4),
            WEDNESDAY(8),
            THURSDAY(16),
            FRIDAY(32),
            SATURDAY(64);

            public final int value;

            Days(int value) {
                this.value = value;
            }
        }
    }

}
