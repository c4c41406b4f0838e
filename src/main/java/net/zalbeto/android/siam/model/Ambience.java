/*
 * Favourite item with an id and a name that groups devices and cameras.
 */
package net.zalbeto.android.siam.model;

import java.util.List;

public interface Ambience extends Favourite {

    Integer getId();

    String getName();

    List<Device> getDevices();

    List<Camera> getCameras();
}
