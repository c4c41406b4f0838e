package net.zalbeto.android.siam.object;

import br.ind.siam.dto.enums.v1_0_0.EnumComparacaoPojo;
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
        // The device starts with the condition the server holds, as DashboardRequest.save writes
        // it: an actuator's wanted state, and a controller's range in GE and LE children.
        if (pojo.getStatusDispositivo() != null) {
            device.setStatusON("*_LIGADO".equals(pojo.getStatusDispositivo().getConstante()));
        }
        if (pojo.getTudoBens() != null) {
            for (TudoBemPojo bound : pojo.getTudoBens()) {
                // A null valor gives the text "null", which the setters read as no value.
                String value = String.valueOf(bound.getStatusParametro().getValor());
                if (bound.getStatusParametro().getComparacao() == EnumComparacaoPojo.GE) {
                    device.setValueFrom(value);
                } else if (bound.getStatusParametro().getComparacao() == EnumComparacaoPojo.LE) {
                    device.setValueTo(value);
                }
            }
        }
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
