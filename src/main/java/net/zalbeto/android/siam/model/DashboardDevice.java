/*
 * Dashboard entry that wraps a Device with a name, an on flag and a value range set from text.
 */
package net.zalbeto.android.siam.model;

public interface DashboardDevice {
    Device getDevice();
    boolean isON();
    void setIsON(boolean is_on);
    void setValueFrom(String value);
    void setValueTo(String value);
    String getName();
}
