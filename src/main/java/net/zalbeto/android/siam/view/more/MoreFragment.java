/*
 * Shows the menu entries from MenuInfo.getAllMenuList in a RecyclerView and offers two toolbar
 * actions, editing the menu and logging out. Tapping a row opens GenericActivity with that entry's
 * constant in the "GENERIC" extra. When the menu editor returns, the list is rebuilt from MenuInfo
 * and a local "reload_menu" broadcast carrying reload=true is sent so other listeners can refresh.
 * Views are bound in onViewCreated and unbound in onDestroyView, so recyclerView is only usable
 * between those two calls.
 */
package net.zalbeto.android.siam.view.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.arch.ParamsRepository;
import net.zalbeto.android.siam.arch.SecretRepository;
import net.zalbeto.android.siam.io.LoginIO;
import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.object.SecretObject;
import net.zalbeto.android.siam.view.beacon.BeaconService;
import net.zalbeto.android.siam.view.login.LoginActivity;
import net.zalbeto.android.siam.view.menu.MenuEditActivity;
import net.zalbeto.android.siam.view.menu.MenuInfo;

public class MoreFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onViewCreated and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalBroadcastManager.getInstance(getContext());
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_more, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.edi_menu) {

            // Started for a result so that onActivityResult, matching this request code, can
            // rebuild the list when the editor closes.
            startActivityForResult(new Intent(getActivity(), MenuEditActivity.class),
                    MenuInfo.Const.RESULT_MENU_EDIT);
            return true;

        } else if (item.getItemId() == R.id.logout) {

            Activity activity = getActivity();
            // Logout needs the activity to stop the service and to finish; without one the item is
            // reported as not handled.
            if (activity == null) {
                return false;
            }

            // The beacon service is stopped first, then each stored item is overwritten with an
            // empty value: an empty SecretObject, an empty params list, and null for the cached
            // login and connection.
            activity.stopService(new Intent(activity, BeaconService.class));

            SecretRepository.save(activity, new SecretObject());
            ParamsRepository.save(activity, new ArrayList<>());
            LoginIO.saveCachedLogin(getContext(), null);
            SiamConnectionIO.saveCachedConnection(getContext(), null);

            // Clears the shared AppRepository state as well, so nothing from the old session stays
            // in memory.
            AppRepository.getInstance().cleanInstance(getContext());

            // The login screen is started before this activity finishes, so the user lands on
            // login and the current screen leaves the back stack.
            startActivity(new Intent(getContext(), LoginActivity.class));
            activity.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the menu list anew each time and replaces the adapter, so changes saved by the editor
     * show up; recyclerView must already be bound.
     */
    public void setAdapterList() {

        ArrayList<MenuInfo> list = MenuInfo.getAllMenuList(getContext());
        recyclerView.setAdapter(new MoreAdapter(list));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        // RecyclerView lays out no rows without a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapterList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the view is created again, recyclerView is null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the edit request is matched; the result code is not checked, so the list reloads
        // whether the editor saved or was left without saving.
        if (requestCode == MenuInfo.Const.RESULT_MENU_EDIT) {
            setAdapterList();
            // Receivers registered for "reload_menu" on the LocalBroadcastManager get the reload
            // flag set to true.
            Intent intent = new Intent("reload_menu");
            intent.putExtra("reload", true);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }


    /**
     * Shows each MenuInfo as a row with its title and icon, using the list it is given directly
     * rather than a copy.
     */
    public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> {

        private ArrayList<MenuInfo> menuInfos;

        public MoreAdapter(ArrayList<MenuInfo> menuInfos) {
            this.menuInfos = menuInfos;
        }

        @Override
        public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more, parent, false);
            MoreViewHolder moreViewHolder = new MoreViewHolder(root);
            return moreViewHolder;
        }

        @Override
        public void onBindViewHolder(MoreViewHolder holder, final int pos) {

            // getIdTitleMenu gives a string resource id, resolved through the fragment's
            // resources, and getIconMenu a drawable resource id.
            holder.title.setText(getResources().getString(menuInfos.get(pos).getIdTitleMenu()));
            holder.icon.setImageResource(menuInfos.get(pos).getIconMenu());

            // The listener is set on every bind, replacing the one from any earlier bind of this
            // recycled holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), GenericActivity.class);
                    // GenericActivity reads this constant back from the same "GENERIC" key to pick
                    // its fragment and title.
                    intent.putExtra("GENERIC", menuInfos.get(pos).getMenuConst());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return menuInfos.size();
        }


        /**
         * Holds the title and icon views of one row, bound by ButterKnife when the holder is
         * created.
         */
        public class MoreViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_view_more_title)
            TextView title;

            @BindView(R.id.item_icon_more)
            ImageView icon;


            MoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
