/*
 * Holds one camera step of a gateway stage. With a pojo it reads order, camera name, camera id and
 * step id from it; with a null pojo it reads them from its own fields. The setters only fill those
 * fields, so they matter just for detached objects such as the ones clone returns.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.PortariaPassoCameraPojo;

import net.zalbeto.android.siam.model.Gateway;

public class GatewayStageCameraObject implements Gateway.Stage.Device {

    private final PortariaPassoCameraPojo passoCameraPojo;

    private Integer guiIndex;
    private String cameraName;
    private Integer cameraId;
    private Integer stepId;

    public GatewayStageCameraObject(PortariaPassoCameraPojo passoCameraPojo) {
        this.passoCameraPojo = passoCameraPojo;
    }

    @Override
    public Integer getIndex() {
        return passoCameraPojo != null ? passoCameraPojo.getOrdem() : guiIndex;
    }

    @Override
    public String getName() {
        return passoCameraPojo != null ? passoCameraPojo.getCamera().getNome() : cameraName;
    }

    @Override
    public Integer getId() {
        // The id is the camera's, while getStepId gives the step's own id.
        return passoCameraPojo != null ? passoCameraPojo.getCamera().getId() : cameraId;
    }

    @Override
    public Integer getStepId() {
        return passoCameraPojo != null ? passoCameraPojo.getId() : stepId;
    }

    @Override
    public Boolean isCamera() {
        return true;
    }

    @Override
    public void setIndex(int index) {
        guiIndex = index;
    }

    @Override
    public void setName(String name) {
        cameraName = name;
    }

    @Override
    public void setDeviceId(Integer id) {
        cameraId = id;
    }

    @Override
    public void setNegativeId() {
        // Negates the step id, not the camera id: step 5 becomes -5.
        if (passoCameraPojo != null) {
            passoCameraPojo.setId(passoCameraPojo.getId() * -1);
        } else {
            stepId = stepId * -1;
        }
    }

    /**
     * The argument must be a GatewayStageCameraObject. The copy snapshots its four values and has
     * no pojo, so later changes to either side stay apart.
     */
    public static GatewayStageCameraObject clone(Gateway.Stage.Device device) {
        GatewayStageCameraObject pDevice = (GatewayStageCameraObject) device;
        GatewayStageCameraObject newDevice = new GatewayStageCameraObject(null);
        newDevice.guiIndex = pDevice.getIndex();
        newDevice.cameraName = pDevice.getName();
        newDevice.cameraId = pDevice.getId();
        newDevice.stepId = pDevice.getStepId();
        return newDevice;
    }
}
