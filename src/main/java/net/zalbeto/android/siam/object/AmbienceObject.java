/*
 * Wraps an ambience configuration pojo as both an ambience and a search result, reading id and
 * name from its ambiente and keeping the favourite flag and the device and camera lists in memory
 * only. Callers fill the lists through addDevice and addCamera, and neither list comes from the
 * pojo.
 */
package net.zalbeto.android.siam.object;

import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SearchResult;

public class AmbienceObject implements Ambience, SearchResult {

    private final ConfiguracaoAmbientePojo  pojo;
    /**
     * Starts false, and toggling or setting it never touches the pojo.
     */
    private boolean                         isFavourite;
    /**
     * Stays null until the first addDevice or addCamera call, so getDevices and getCameras return
     * null for an ambience with none added.
     */
    private List<Device>                    devices;
    private List<Camera>                    cameras;

    public AmbienceObject(ConfiguracaoAmbientePojo pojo) {
        this.pojo = pojo;
    }

    @Override
    public String getFavouriteName() {
        return pojo.getAmbiente().getNome();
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
    public Integer getId() {
        return pojo.getAmbiente().getId();
    }

    @Override
    public String getName() {
        return getFavouriteName();
    }

    @Override
    public List<Device> getDevices() {
        return devices;
    }

    @Override
    public List<Camera> getCameras() {
        return cameras;
    }

    @Override
    public String getResultName() {
        return getName();
    }

    @Override
    public int getResultType() {
        // Kind code for search results: 1 here, 2 in DeviceObject and 3 in CameraObject.
        return 1;
    }

    public void addDevice(DeviceObject device) {
        if (this.devices == null) {
            this.devices = new ArrayList<>();
        }
        this.devices.add(device);
    }

    public void addCamera(CameraObject camera) {
        if (this.cameras == null) {
            this.cameras = new ArrayList<>();
        }
        this.cameras.add(camera);
    }

    @Override
    public boolean isActuator() {
        return false;
    }

    @Override
    public boolean isController() {
        return false;
    }
    
}
