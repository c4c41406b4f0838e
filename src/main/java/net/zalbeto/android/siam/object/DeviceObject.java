/*
 * Presents one device entry of an ambience configuration as a device and a search result.
 * Identity, name and type come from the inner dispositivo pojo. The on/off status is read and
 * written as the estadoAtual description, while the separate estado string holds the actual state.
 * The type id, mapped to Device.Type, decides whether the device is an actuator, a controller or
 * has a report, and those kinds pick the action id.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.DispositivoTipoPojo;

import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SearchResult;

public class DeviceObject implements Device, SearchResult {

    private final ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo   pojo;
    private final AmbienceObject                                         ambience;
    /**
     * Kept in memory only and starts false, and the pojo never sees it.
     */
    private boolean                                                      isFavourite;

    public DeviceObject(ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo pojo, AmbienceObject ambience) {
        this.pojo = pojo;
        this.ambience = ambience;
    }

    @Override
    public String getFavouriteName() {
        return getName();
    }

    @Override
    public boolean isFavourite() {
        return isFavourite;
    }

    @Override
    public void toggleFavourite() {
        isFavourite = !isFavourite;
    }

    @Override
    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    @Override
    public String getName() {
        return pojo.getDispositivo().getNome();
    }

    @Override
    public Integer getId() {
        return pojo.getDispositivo().getId();
    }

    @Override
    public Integer getTipoDispositivoId() {
        return pojo.getDispositivo().getTipo().getId();
    }

    @Override
    public String getActualState() {
        // Plain estado text, kept apart from the estadoAtual record that getStatus and setStatus
        // use.
        return pojo.getEstado();
    }

    @Override
    public void setActualState(String state) {
        pojo.setEstado(state);
    }

    @Override
    public boolean hasReport() {
        // Same four types as isController, so every controller has a report and nothing else does.
        Device.Type type = Device.Type.getConstantFromId(pojo.getDispositivo().getTipo().getId());
        switch (type) {
            case CONTROLADORA_1P1L:
            case CONTROLADORA_1P4L:
            case ELEVADOR_16B:
            case CATRACA:
                return true;

            default:
                return false;
        }
    }

    /**
     * Actuators give 111, controllers 33, and any other type null. Actuator is tested first,
     * though no type is in both lists.
     */
    @Override
    public Integer getActionId() {
        if (isActuator()) {
            // actuators use the same action whatever their current status
            if (getStatus()) {
                return 111;
            } else {
                return 111;
            }
        } else if (isController()) {
            return 33;
        }
        return null;
    }

    @Override
    public boolean getStatus() {
        if (pojo.getEstadoAtual() != null) {
            // Any description other than exactly "Desligado" counts as on, so "Ligado" and unknown
            // texts both give true, and no estadoAtual gives false.
            return !pojo.getEstadoAtual().getDescricao().equals("Desligado");
        }
        return false;
    }

    @Override
    public boolean isActuator() {
        Device.Type type = Device.Type.getConstantFromId(pojo.getDispositivo().getTipo().getId());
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
        Device.Type type = Device.Type.getConstantFromId(pojo.getDispositivo().getTipo().getId());
        switch (type) {
            case CONTROLADORA_1P1L:
            case CONTROLADORA_1P4L:
            case ELEVADOR_16B:
            case CATRACA:
                return true;

            default:
                return false;
        }
    }

    @Override
    public void setStatus(boolean isOn) {
        // Writes the estadoAtual description that getStatus reads.
        if (pojo.getEstadoAtual() == null) pojo.setEstadoAtual(new ConfiguracaoAmbientePojo.ConfiguracaoDispositivoEstadoPojo());
        // A missing estadoAtual is created first. setStatus(false) then stores "Desligado", which
        // getStatus reads back as false, and true stores "Ligado".
        pojo.getEstadoAtual().setDescricao(isOn ? "Ligado" : "Desligado");
    }

    @Override
    public Ambience getAmbience() {
        return ambience;
    }

    @Override
    public String getResultName() {
        return getName();
    }

    @Override
    public int getResultType() {
        // Kind code 2 marks devices among search results, beside 1 for ambiences and 3 for
        // cameras.
        return 2;
    }

    public DispositivoTipoPojo getTipo() {
        return pojo.getDispositivo().getTipo();
    }

    /**
     * Returns the inner dispositivo pojo, not the configuration entry this object wraps.
     */
    public DispositivoPojo getPojo() {
        return pojo.getDispositivo();
    }

}
