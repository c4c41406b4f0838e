/*
 * Fluent builder contract for a DashboardDevice: each setter returns the builder so calls can
 * chain, and build produces the device.
 */
package net.zalbeto.android.siam.build;

import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.DashboardDevice;
import net.zalbeto.android.siam.model.Device;

public interface DashDeviceBuild
{
    DashDeviceBuild setName(String name);
    DashDeviceBuild setDevice(Device device);
    DashDeviceBuild setCamera(Camera camera);
    DashboardDevice build();
}
