package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.TudoBemPojo;

import net.zalbeto.android.siam.model.Dashboard;

public class DashboardParameterObject implements Dashboard.Parameter, Cloneable {

    private final TudoBemPojo           pojo;
    private final Device                device;

    public DashboardParameterObject(TudoBemPojo pojo) {
        this.pojo = pojo;
        // The device wrapper is built once over the pojo's current dispositivo. A dispositivo
        // replaced later is not seen through getDevice.
        this.device = new DashboardParameterDeviceObject(pojo.getDispositivo());
    }

    @Override
    public Integer getId() {
        return pojo.getId();
    }

    @Override
    public void setId(Integer id) {
        pojo.setId(id);
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public void setName(String name) {
        pojo.setNome(name);
    }

    @Override
    public String getName() {
        return pojo.getNome();
    }

    @Override
    public DashboardParameterObject clone() throws CloneNotSupportedException {
        // The copy shares the TudoBem pojo, so id and name changes on either object affect both.
        super.clone();
        return new DashboardParameterObject(pojo);
    }
}
