/*
 * Implements the chained builder for DashGroup and keeps the built group's state in a private
 * Entity: a name, a device list and seven weekday flags. build copies the name and the list
 * reference into a new Entity, and all flags start false. getDevices creates an empty list on
 * first access when none was given and returns that same list afterwards, so callers add devices
 * by changing it.
 */
package net.zalbeto.android.siam.builder;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.build.DashGroupBuild;
import net.zalbeto.android.siam.model.DashGroup;
import net.zalbeto.android.siam.model.DashboardDevice;

public class DashGroupBuilder implements DashGroupBuild
{
    private String name;
    private List<DashboardDevice> deviceList;

    @Override
    public DashGroupBuild setName(String name)
    {
        this.name = name;

        return this;
    }

    @Override
    public DashGroupBuild setDevices(List<DashboardDevice> devices)
    {
        // The list is kept by reference, not copied, so later changes by the caller show up in
        // every group built from it.
        this.deviceList = devices;

        return this;
    }

    @Override
    public DashGroup build()
    {
        // Each build makes a fresh Entity, so weekday flags are never shared between groups, even
        // when the device list is.
        Entity instance = new Entity();
        instance.name = this.name;
        instance.deviceList = this.deviceList;

        return instance;
    }

    private static class Entity implements DashGroup
    {
        private String name;
        private List<DashboardDevice> deviceList;
        /**
         * Index 0 is Sunday and index 6 is Saturday, fixed by the getter and setter pairs below;
         * Java starts every element false. Example: setWednesdayChecked(true) sets weekDays[3],
         * which isWednesdayChecked then reads back as true.
         */
        private boolean[] weekDays = new boolean[7];

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public void setName(String name)
        {
            this.name = name;
        }

        @Override
        public List<DashboardDevice> getDevices()
        {
            // A group built without setDevices, or with null, still returns a non-null list. Items
            // added to it persist because the same list is returned next time.
            if(this.deviceList == null)
                this.deviceList = new ArrayList<>();

            return this.deviceList;
        }

        @Override
        public boolean isSundayChecked()
        {
            return weekDays[0];
        }

        @Override
        public boolean isMondayChecked()
        {
            return weekDays[1];
        }

        @Override
        public boolean isTuesdayChecked()
        {
            return weekDays[2];
        }

        @Override
        public boolean isWednesdayChecked()
        {
            return weekDays[3];
        }

        @Override
        public boolean isThursdayChecked()
        {
            return weekDays[4];
        }

        @Override
        public boolean isFridayChecked()
        {
            return weekDays[5];
        }

        @Override
        public boolean isSaturdayChecked()
        {
            return weekDays[6];
        }

        @Override
        public void setSundayChecked(boolean state)
        {
            weekDays[0] = state;
        }

        @Override
        public void setMondayChecked(boolean state)
        {
            weekDays[1] = state;
        }

        @Override
        public void setTuesdayChecked(boolean state)
        {
            weekDays[2] = state;
        }

        @Override
        public void setWednesdayChecked(boolean state)
        {
            weekDays[3] = state;
        }

        @Override
        public void setThursdayChecked(boolean state)
        {
            weekDays[4] = state;
        }

        @Override
        public void setFridayChecked(boolean state)
        {
            weekDays[5] = state;
        }

        @Override
        public void setSaturdayChecked(boolean state)
        {
            weekDays[6] = state;
        }
    }
}
