/*
 * Carries the same command codes as Command, plus a readable and writable action string.
 */
package net.zalbeto.android.siam.model;

public interface CommandModel {
    int ACTUATOR_TOGGLE = 111;
    int ACTUATOR_ON = 111;
    int ACTUATOR_OFF = 111;

    int CONTROLLER_OPEN = 33;

    String getAction();

    void setAction(String action);
}
