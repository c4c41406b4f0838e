/*
 * Integer command codes, shared as interface constants, for actuators and for opening a
 * controller.
 */
package net.zalbeto.android.siam.model;

public interface Command {

    int ACTUATOR_TOGGLE = 111;
    int ACTUATOR_ON = 111;
    int ACTUATOR_OFF = 111;

    int CONTROLLER_OPEN = 33;

}
