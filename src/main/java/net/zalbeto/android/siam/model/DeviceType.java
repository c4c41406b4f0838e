package net.zalbeto.android.siam.model;

/**
 * @deprecated Use {@link net.zalbeto.android.siam.model.Device.Type} instead when possible
 */
@Deprecated
public interface DeviceType {
    /**
     * Each value matches the Device.Type constant of the same name.
     */
    int ATUADOR = 9;
    int ATUADOR_DIMMER = 6;
    int ATUADOR_ON_OFF = 13;
    int CONTROLADORA_1P1L = 2;
    int CONTROLADORA_1P4L = 26;
    int ELEVADOR_16B = 25;
    int CATRACA = 31;
}
