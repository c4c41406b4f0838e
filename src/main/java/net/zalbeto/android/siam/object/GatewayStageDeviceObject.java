/*
 * Holds one device step of a gateway stage, like GatewayStageCameraObject but over a device pojo
 * and with isCamera false. With a pojo it reads order, device name, device id and step id from it.
 * With a null pojo it reads its own fields, which only the setters and clone fill.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.PortariaPassoDispositivoPojo;

import net.zalbeto.android.siam.model.Gateway;

public class GatewayStageDeviceObject implements Gateway.Stage.Device {

    private final PortariaPassoDispositivoPojo passoDispositivoPojo;

    private Integer guiIndex;
    private String deviceName;
    private Integer deviceId;
    private Integer stepId;

    public GatewayStageDeviceObject(PortariaPassoDispositivoPojo passoDispositivoPojo) {
        this.passoDispositivoPojo = passoDispositivoPojo;
    }

    @Override
    public Integer getIndex() {
        return passoDispositivoPojo != null ? passoDispositivoPojo.getOrdem() : guiIndex;
    }

    @Override
    public String getName() {
        return passoDispositivoPojo != null ? passoDispositivoPojo.getDispositivo().getNome() : deviceName;
    }

    @Override
    public Integer getId() {
        // The id is the device's, while getStepId gives the step's own id.
        return passoDispositivoPojo != null ? passoDispositivoPojo.getDispositivo().getId() : deviceId;
    }

    @Override
    public Integer getStepId() {
        return passoDispositivoPojo != null ? passoDispositivoPojo.getId() : stepId;
    }

    @Override
    public Boolean isCamera() {
        return false;
    }

    @Override
    public void setIndex(int index) {
        this.guiIndex = index;
    }

    @Override
    public void setName(String name) {
        this.deviceName = name;
    }

    @Override
    public void setDeviceId(Integer id) {
        this.deviceId = id;
    }

    @Override
    public void setNegativeId() {
        // Negates the step id: step 12 becomes -12, and a second call restores 12.
        if (passoDispositivoPojo != null) {
            passoDispositivoPojo.setId(passoDispositivoPojo.getId() * -1);
        } else {
            stepId = stepId * -1;
        }
    }

    public static GatewayStageDeviceObject clone(Gateway.Stage.Device device) {
        // The argument must be a GatewayStageDeviceObject. The copy snapshots index, name, device
        // id and step id and has no pojo, so it no longer follows the pojo.
        GatewayStageDeviceObject pDevice = (GatewayStageDeviceObject) device;
        GatewayStageDeviceObject newDevice = new GatewayStageDeviceObject(null);
        newDevice.guiIndex = pDevice.getIndex();
        newDevice.deviceName = pDevice.getName();
        newDevice.deviceId = pDevice.getId();
        newDevice.stepId = pDevice.getStepId();
        return newDevice;
    }
}
