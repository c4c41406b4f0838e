/*
 * Declares a presenter contract over DashGroup and DashboardDevice: a selected group and device,
 * the group list, error checks, builders for both model types and a request object. Only
 * signatures are given here, so all behaviour comes from the implementing class.
 */
package net.zalbeto.android.siam.view.dashboard;

import java.util.List;

import net.zalbeto.android.siam.build.DashDeviceBuild;
import net.zalbeto.android.siam.build.DashGroupBuild;
import net.zalbeto.android.siam.io.DashboardRequest;
import net.zalbeto.android.siam.model.DashGroup;
import net.zalbeto.android.siam.model.DashboardDevice;
import net.zalbeto.android.siam.model.SearchResult;

public interface Presenter {

    void selectDashGroup(DashGroup selectedGroup);

    DashGroup getSelectedDashGroup();

    void setDashboardGroups(List<DashGroup> deviceGroups);

    List<DashGroup> getDashboardGroups();

    DashboardDevice getSelectedDevice();

    void selectDevice(DashboardDevice deviceSelected);

    void save();

    List<DashGroup> segmentDashGroupList();

    /**
     * Overloaded with the DashboardDevice form below; Java picks the overload from the argument's
     * declared type at compile time.
     */
    boolean hasError(DashGroup dashGroup);

    boolean noError();

    boolean hasError(DashboardDevice device);

    SearchResult getSearchResultBy(int index);

    DashGroupBuild buildDashGroup();

    DashDeviceBuild buildDashboardDevice();

    DashboardRequest request();

    int getAmbienceIndexFromSelectedDevice();
}
