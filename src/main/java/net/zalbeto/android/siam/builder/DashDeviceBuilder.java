/*
 * Implements the chained builder for DashboardDevice: setters store a name, device and camera, and
 * build copies them into a private Entity. The Entity starts with isON false and both value
 * strings null, and those three can change after building through its setters. None of its setters
 * changes the name, device or camera.
 */
package net.zalbeto.android.siam.builder;

import net.zalbeto.android.siam.build.DashDeviceBuild;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.DashboardDevice;
import net.zalbeto.android.siam.model.Device;

public class DashDeviceBuilder implements DashDeviceBuild
{
    private String name;
    private Device device;
    private Camera camera;

    @Override
    public DashDeviceBuild setName(String name)
    {
        this.name = name;

        return this;
    }

    @Override
    public DashDeviceBuild setDevice(Device device)
    {
        this.device = device;

        return this;
    }

    @Override
    public DashDeviceBuild setCamera(Camera camera)
    {
        this.camera = camera;

        return this;
    }

    @Override
    public DashboardDevice build()
    {
        // Each build call creates a new Entity, so one builder can produce several devices that
        // share the same Device and Camera references.
        Entity dashboardDevice = new Entity();
        dashboardDevice.name = name;
        dashboardDevice.device = device;
        dashboardDevice.camera = camera;

        return dashboardDevice;
    }

    private static class Entity implements DashboardDevice
    {
        private String name;
        private Device device;
        private Camera camera;
        /**
         * Starts false and changes only through setIsON.
         */
        private boolean isON;
        /**
         * Start null until setValueFrom or setValueTo is called after building.
         */
        private String valueFrom;
        private String valueTo;

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public Device getDevice()
        {
            return device;
        }

        @Override
        public void setValueFrom(String value)
        {
            this.valueFrom = value;
        }

        @Override
        public void setValueTo(String value)
        {
            this.valueTo = value;
        }

        @Override
        public boolean isON()
        {
            return isON;
        }

        @Override
        public void setIsON(boolean isON)
        {
            this.isON = isON;
        }
    }
}
