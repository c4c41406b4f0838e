/*
 * Fluent builder contract for a DashGroup with a name and a device list; setters chain and build
 * produces the group.
 */
package net.zalbeto.android.siam.build;

import java.util.List;

import net.zalbeto.android.siam.model.DashGroup;
import net.zalbeto.android.siam.model.DashboardDevice;

public interface DashGroupBuild
{
    DashGroupBuild setName(String name);
    DashGroupBuild setDevices(List<DashboardDevice> devices);

    DashGroup build();
}
