/*
 * Holds an air conditioner's on flag and current temperature, which starts at INIT, 22.
 */
package net.zalbeto.android.siam.model;

public class AirConditioner {

    private boolean isOn;

    private int currentTemperature = Temperature.INIT.value();

    public void setIsOn(boolean on) {
        isOn = on;
    }

    public boolean isOn() {
        return isOn;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    /**
     * Stores any value given; nothing here keeps it between MIN 16 and MAX 26, so callers must
     * check those bounds.
     */
    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public enum Temperature {

        MAX(26),
        MIN(16),
        INIT(22);

        private final int temperature;

        Temperature(int temperature) {
            this.temperature = temperature;
        }

        public int value() {
            return temperature;
        }
    }
}
