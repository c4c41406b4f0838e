/*
 * Represents one gateway stage that is backed either by a server PortariaPassoPojo or, when built
 * with null, by its own fields. Each getter prefers the pojo and falls back to the fields. Devices
 * and cameras share one list, which addDevice and addCamera fill. clone makes a detached copy with
 * no pojo, so name and index edits on the copy take effect.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.PortariaPassoPojo;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Gateway;

public class GatewayStageObject implements Gateway.Stage {
    private final PortariaPassoPojo pojo;
    private Integer guiIndex;
    private Integer stageId;
    private String stageName;

    private List<Gateway.Stage.Device> devices;

    public GatewayStageObject(PortariaPassoPojo pojo) {
        this.pojo = pojo;
        this.devices = new ArrayList<>();
    }

    /**
     * With a pojo present, the id is read from it. Otherwise the value copied in by clone is
     * returned, which stays null for a stage built with null and never cloned into.
     */
    @Override
    public Integer getId() {
        return this.pojo != null? this.pojo.getId() : this.stageId;
    }

    @Override
    public Integer getIndex() {
        return this.pojo != null? this.pojo.getOrdem() : this.guiIndex;
    }

    /**
     * A pojo-backed stage reports its numeric id as the name, so setName never changes what such a
     * stage reports.
     */
    @Override
    public String getName() {

        return this.pojo != null?this.pojo.getId().toString(): this.stageName;
    }

    @Override
    public List<Device> getDevices() {
        return this.devices;
    }

    @Override
    public void setName(String name) {
        this.stageName = name;
    }

    @Override
    public void setIndex(int groupPosition) {
        this.guiIndex = groupPosition;
    }

    /**
     * Negating the id marks the stage. Without a pojo, stageId must be set first, since unboxing a
     * null Integer throws NullPointerException.
     */
    @Override
    public void setNegativeIdForDeletion() {
        if(this.pojo!= null){
            this.pojo.setId(this.pojo.getId()* -1);
        }else{
            this.stageId = this.stageId*-1;
        }
    }

    public void addDevice(GatewayStageDeviceObject d){
        this.devices.add(d);
    }
    public void addCamera(GatewayStageCameraObject d){
        this.devices.add(d);
    }

    /**
     * The argument must be a GatewayStageObject or the cast throws ClassCastException. Values are
     * read through the getters, so a pojo-backed source yields its pojo id as both id and name.
     * Each device is cloned by its own class, chosen by isCamera.
     */
    public static GatewayStageObject clone(Gateway.Stage stage) {
        GatewayStageObject source = (GatewayStageObject) stage;
        GatewayStageObject stageClone = new GatewayStageObject(null);
        stageClone.guiIndex = source.getIndex();
        stageClone.stageId = source.getId();
        stageClone.stageName = source.getName();
        for (Device d:source.getDevices()) {
            if(d.isCamera()){
                Device deviceClone = GatewayStageCameraObject.clone(d);
                stageClone.getDevices().add(deviceClone);
            }else{
                Device deviceClone = GatewayStageDeviceObject.clone(d);
                stageClone.getDevices().add(deviceClone);
            }
        }
        return stageClone;
    }

}
