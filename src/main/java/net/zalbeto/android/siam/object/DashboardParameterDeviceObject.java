/*
 * Wraps a device pojo as the device side of a dashboard condition. The on/off status lives in the
 * pojo, while the from and to bounds are parsed from text and kept only on this object. Actuator
 * and controller kinds come from the device type id.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.DispositivoPojo;

import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.model.Device;

public class DashboardParameterDeviceObject implements Dashboard.Parameter.Device, Cloneable {

    private final DispositivoPojo pojo;
    /**
     * Null means no bound is set, and setValueFrom and setValueTo store null for unparseable text.
     */
    private Double valueFrom;
    private Double valueTo;

    public DashboardParameterDeviceObject(DispositivoPojo pojo) {
        this.pojo = pojo;
    }

    @Override
    public String getName() {
        return pojo.getNome();
    }

    @Override
    public Double getValueFrom() {
        return valueFrom;
    }

    @Override
    public Double getValueTo() {
        return valueTo;
    }

    @Override
    public boolean isStatusON() {
        // A missing status is written back into the pojo as false before it is read.
        if (pojo.getStatus() == null) {
            pojo.setStatus(false);
        }
        return pojo.getStatus();
    }

    @Override
    public void setValueFrom(String value) {
        valueFrom = number(value);
    }

    @Override
    public void setValueTo(String value) {
        valueTo = number(value);
    }

    /**
     * Text that is not a number, such as empty text or a lone "-", means no value.
     */
    private static Double number(String value) {
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void setStatusON(boolean isChecked) {
        pojo.setStatus(isChecked);
    }

    @Override
    public boolean isActuator() {
        // Maps the pojo's type id to a Device.Type constant, and any type not listed counts as not
        // an actuator.
        Device.Type type = Device.Type.getConstantFromId(pojo.getTipo().getId());
        switch (type) {
            case ATUADOR:
            case ATUADOR_DIMMER:
            case ATUADOR_GENERICO:
            case ATUADOR_ON_OFF:
            case ATUADOR_TRIAC:
            case DISPOSITIVO_VIRTUAL:
            case GENERICO:
            case MOTOR:
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean isController() {
        // This controller set also counts energy meters and temperature and humidity sensors,
        // which DeviceObject.isController does not.
        Device.Type type = Device.Type.getConstantFromId(pojo.getTipo().getId());
        switch (type) {
            case CONTROLADORA_1P1L:
            case CONTROLADORA_1P4L:
            case ELEVADOR_16B:
            case CATRACA:
            case MEDIDOR_DE_ENERGIA_MONOFASICO:
            case MEDIDOR_DE_ENERGIA_TRIFASICO:
            case SENSOR_DE_TEMPERATURA:
            case SENSOR_DE_UMIDADE:
                return true;

            default:
                return false;
        }
    }

    @Override
    public Integer getId() {
        return pojo.getId();
    }

    @Override
    public DashboardParameterDeviceObject clone() throws CloneNotSupportedException {
        // The copy wraps the same pojo, so status changes are shared, but valueFrom and valueTo
        // start null in it.
        super.clone();
        return new DashboardParameterDeviceObject(pojo);
    }
}
