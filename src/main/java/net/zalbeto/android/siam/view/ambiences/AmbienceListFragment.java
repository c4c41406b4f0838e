package net.zalbeto.android.siam.view.ambiences;

import net.zalbeto.android.siam.contract.AmbiencesContract;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListFragment;

/**
 * Favourite list of the ambiences, loaded and opened through AmbiencesContract.
 */
public class AmbienceListFragment extends AbsFavouriteListFragment {
    @Override
    protected AbsFavouriteListFragment.Presenter injectPresenter() {
        return new AmbiencesContract(getContext());
    }
}
