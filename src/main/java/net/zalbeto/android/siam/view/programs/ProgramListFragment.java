/*
 * Reuses the shared favourite list screen, supplying a ProgramsContract built from the fragment's
 * current context as its presenter.
 */
package net.zalbeto.android.siam.view.programs;

import net.zalbeto.android.siam.contract.ProgramsContract;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListFragment;

public class ProgramListFragment extends AbsFavouriteListFragment {
    @Override
    protected AbsFavouriteListFragment.Presenter injectPresenter() {
        return new ProgramsContract(getContext());
    }
}
