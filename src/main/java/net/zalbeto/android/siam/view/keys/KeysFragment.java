/*
 * Shows keys as one list: the enabled keys first, then a header followed by the disabled keys,
 * with an optional QR code image above. After the views are bound, a ViewModelQr is created with
 * the offline flag from the host's intent and asked for the keys, then for the QR code. The public
 * set and on methods take the results and update the views. Tapping a key row asks for
 * confirmation and hands the new state to the view model, updating the row at once; onError undoes
 * that change, and onKeyStateChanged regroups the list. The window runs at full brightness while
 * the fragment is resumed.
 */
package net.zalbeto.android.siam.view.keys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.keys.KeyObject;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Utils;

public class KeysFragment extends Fragment {

    /**
     * These fields are assigned when ButterKnife.bind runs in onViewCreated and are null before
     * that.
     */
    @BindView(R.id.recycler_view_keys)
    RecyclerView recyclerView;
    @BindView(R.id.image_qr_code)
    ImageView image_qr_code;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    /**
     * Created anew in each onViewCreated and given this fragment at construction.
     */
    private ViewModelQr viewModel;

    public KeysFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_keys, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Stays false (online) when the fragment is detached, or when the host has no intent or no
        // such extra.
        boolean isOfflineMode = false;
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                isOfflineMode = intent.getBooleanExtra(KeyActivity.EXTRA_IS_OFFLINE_MODE, false);
            }
        }
        viewModel = new ViewModelQr(this);
        viewModel.setContext(getContext());
        viewModel.setOfflineMode(isOfflineMode);
        // The QR code is requested only when getKeys runs this callback, and first with the
        // non-activated flag, which matches the image's initial state.
        viewModel.getKeys(() -> viewModel.getQrCode(false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setKeys, setQrCode and the error methods all write to views that are gone after this
        // point, so the view model's thread is cancelled here.
        viewModel.cancelThread();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full brightness (1f) applies only while the fragment is resumed; onPause passes -1f, so
        // the override is dropped as soon as the fragment pauses.
        setScreenBrightness(1f);
    }

    @Override
    public void onPause() {
        super.onPause();
        setScreenBrightness(-1f);
    }

    // -1 restores the system default brightness
    private void setScreenBrightness(float screenBrightness) {
        // The change goes through the host window's attributes, so it affects the whole activity,
        // not just this fragment; getActivity must be non-null here.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = screenBrightness;
        getActivity().getWindow().setAttributes(layoutParams);

    }

    @OnClick(R.id.image_qr_code)
    void onClickQrCode() {
        // The image's activated state serves as the toggle: each tap flips it and requests the QR
        // code again with the new value.
        image_qr_code.setActivated(!image_qr_code.isActivated());
        viewModel.getQrCode(image_qr_code.isActivated());
    }

    /**
     * Replaces any previous adapter with a new one that groups the keys, and shows the QR image
     * only when qrCodeEnabled is true.
     */
    public void setKeys(List<KeyObject> keys, boolean qrCodeEnabled) {
        if (progress_bar != null && progress_bar.getVisibility() == View.VISIBLE) {
            progress_bar.setVisibility(View.GONE);
        }
        if (qrCodeEnabled) {
            image_qr_code.setVisibility(View.VISIBLE);
        } else {
            image_qr_code.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(new KeysAdapter(keys));
    }

    public void setQrCode(Bitmap qrCode) {
        image_qr_code.setImageBitmap(qrCode);
    }

    /**
     * Hides the QR image and shows the empty-state text; the list is left as it is.
     */
    public void setError() {
        if (progress_bar != null && progress_bar.getVisibility() == View.VISIBLE) {
            progress_bar.setVisibility(View.GONE);
        }
        textEmpty.setVisibility(View.VISIBLE);
        image_qr_code.setVisibility(View.GONE);
    }

    /**
     * Makes the same view changes as the no-argument setError.
     */
    public void setError(String error) {
        if (progress_bar != null && progress_bar.getVisibility() == View.VISIBLE) {
            progress_bar.setVisibility(View.GONE);
        }
        textEmpty.setVisibility(View.VISIBLE);
        image_qr_code.setVisibility(View.GONE);
    }

    /**
     * Undoes the change made by setKeyState: the flag is flipped back, and if the key is in the
     * list, only its row is redrawn, which restores the switch and hides its spinner.
     */
    public void onError(KeyObject key) {
        key.setEnabled(!key.getEnabled());
        // indexOf on keysList gives the adapter position directly, counting the header string; the
        // key is not moved to the other section here.
        int index = ((KeysAdapter) recyclerView.getAdapter()).keysList.indexOf(key);
        if (index >= 0) {
            recyclerView.getAdapter().notifyItemChanged(index);
        }
        setError();
    }

    /**
     * Ignores keys that are not in the current list; for any other key, it updates the QR image
     * for QR-code keys and regroups the list.
     */
    public void onKeyStateChanged(KeyObject key) {
        KeysAdapter adapter = (KeysAdapter) recyclerView.getAdapter();
        if (adapter.keysList.indexOf(key) >= 0) {
            // A type containing "QRCODE" ties the QR image's visibility to that key's enabled
            // flag; the match is case-sensitive, so "qrcode" does not count.
            if (key.getType() != null && key.getType().contains("QRCODE")) {
                if (key.getEnabled()) {
                    image_qr_code.setVisibility(View.VISIBLE);
                } else {
                    image_qr_code.setVisibility(View.GONE);
                }
            }
            // Regrouping moves the key into its new section; for example, [A, header, B] becomes
            // [A, B] when B is enabled, because the header disappears with the last disabled key.
            adapter.notifyAdapterDataSetChanged();
        }
    }

    /**
     * Backs the list with one mixed list, in which KeyObject entries are key rows and String
     * entries are section headers.
     */
    public class KeysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        ArrayList<Object> keysList = new ArrayList<>();
        /**
         * Scratch lists refilled by every updateList call; only keysList is read when binding.
         */
        ArrayList<KeyObject> enableKeys = new ArrayList<>();
        ArrayList<KeyObject> disableKeys = new ArrayList<>();

        KeysAdapter(List<KeyObject> keysList) {
            updateList(keysList);
        }

        /**
         * Drops the header, keeps the keys in their current order and regroups them by their
         * current enabled flags.
         */
        void notifyAdapterDataSetChanged() {
            List<KeyObject> list = new ArrayList<>();
            for (Object o : keysList) {
                if (o instanceof KeyObject) {
                    list.add((KeyObject) o);
                }
            }
            updateList(list);
        }

        /**
         * Builds keysList from the enabled keys in input order, then, only if some key is
         * disabled, adds the disable_keys header and the disabled keys. An empty input gives an
         * empty list with no header.
         */
        void updateList(List<KeyObject> keyList) {
            keysList.clear();
            enableKeys.clear();
            disableKeys.clear();
            for (KeyObject key : keyList) {
                if (key.getEnabled()) {
                    enableKeys.add(key);
                } else {
                    disableKeys.add(key);
                }
            }
            if (enableKeys.size() > 0) {
                keysList.addAll(enableKeys);
            }
            if (disableKeys.size() > 0) {
                keysList.add(getString(R.string.disable_keys));
                keysList.addAll(disableKeys);
            }
            // A full refresh is used because both the number of rows and their positions can
            // change.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_ITEM) {
                return new KeysViewHolder(mInflater.inflate(R.layout.list_item_keys, parent, false));
            } else {
                return new HeaderKeysHolder(mInflater.inflate(R.layout.item_key_header, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Clears any listener left from an earlier binding; only key rows get a new one below.
            holder.itemView.setOnClickListener(null);
            if (getItemViewType(position) == TYPE_HEADER) {
                String name = (String) keysList.get(position);
                HeaderKeysHolder headerKeysHolder = (HeaderKeysHolder) holder;
                headerKeysHolder.keyUser.setText(name);
                if (name.equals(getString(R.string.invite_active))) {
                    headerKeysHolder.keyUser.setTextColor(getResources().getColor(R.color.text_blue_siam));
                }
            } else {
                KeyObject key = (KeyObject) keysList.get(position);
                KeysViewHolder keysHolder = (KeysViewHolder) holder;
                // Resets the spinner and switch that a pending toggle may have swapped, so a
                // rebind after onError or regrouping shows the switch again.
                keysHolder.progressBar.setVisibility(View.GONE);
                keysHolder.keySwitch.setVisibility(View.VISIBLE);
                // The switch takes no touches or focus, so taps reach the row listener, which asks
                // for confirmation before anything changes.
                keysHolder.keySwitch.setFocusable(false);
                keysHolder.keySwitch.setFocusableInTouchMode(false);
                keysHolder.keySwitch.setClickable(false);
                keysHolder.keyUser.setText(key.getName());
                keysHolder.keySwitch.setChecked(key.getEnabled());
                String type = key.getType() != null ? key.getType() : "";
                // Capitalises the first letter, so "bluetooth" shows as "Bluetooth"; an empty type
                // is shown as is, which avoids calling substring on an empty string.
                keysHolder.keyType.setText(type.isEmpty() ? type : String.format("%s%s", type.substring(0, 1).toUpperCase(), type.substring(1)));
                // Matching uses the raw lowercase type; any other value, including an empty one,
                // clears the icon so a reused row keeps no old image.
                switch (type) {
                    case "bluetooth":
                        keysHolder.keyIcon.setImageResource(R.drawable.ic_bluetooth);
                        break;
                    case "rfid":
                        keysHolder.keyIcon.setImageResource(R.drawable.ic_rfid);
                        break;
                    default:
                        keysHolder.keyIcon.setImageDrawable(null);
                        break;
                }
                keysHolder.itemView.setOnClickListener(view -> {
                    // Toggling needs both online mode and a network; otherwise an error alert is
                    // shown and nothing changes.
                    if (!viewModel.isOfflineMode() && Utils.isNetworkAvailable(requireContext())) {
                        // The switch's checked state picks the direction: checked asks to disable
                        // the key, unchecked asks to enable it.
                        if (keysHolder.keySwitch.isChecked()) {
                            new AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.app_name)
                                    .setMessage(getString(R.string.disable_key_confirmation, key.getName()))
                                    .setPositiveButton(R.string.disable, (dialogInterface, i) -> {
                                        keysHolder.keySwitch.setVisibility(View.GONE);
                                        keysHolder.progressBar.setVisibility(View.VISIBLE);
                                        setKeyState(key, keysHolder.keySwitch,false);
                                    }).setNegativeButton(R.string.cancel, null).show();
                        } else {
                            new AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.app_name)
                                    .setMessage(getString(R.string.enable_key_confirmation, key.getName()))
                                    .setPositiveButton(R.string.enable, (dialogInterface, i) -> {
                                        setKeyState(key, keysHolder.keySwitch,true);
                                        keysHolder.keySwitch.setVisibility(View.GONE);
                                        keysHolder.progressBar.setVisibility(View.VISIBLE);
                                    }).setNegativeButton(R.string.cancel, null).show();
                        }
                    } else {
                        AlertHelper.showError(getContext(), getString(R.string.you_are_offline_or));
                    }
                });
            }
        }

        /**
         * Updates the key and the switch before calling the view model, so the row already shows
         * the requested state; onError reverts it.
         */
        private void setKeyState(KeyObject key, Switch keySwitch, boolean checked) {
            key.setEnabled(checked);
            keySwitch.setChecked(checked);
            viewModel.setKeyState(key, checked);
        }

        @Override
        public int getItemViewType(int position) {
            // Any entry that is not a KeyObject, which here means the header string, is shown as a
            // header.
            return keysList.get(position) instanceof KeyObject ? TYPE_ITEM : TYPE_HEADER;
        }

        @Override
        public int getItemCount() {
            return keysList.size();
        }

        public class HeaderKeysHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.disable_key_header)
            TextView keyUser;

            HeaderKeysHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Header holders are kept out of the recycle pool, so a text colour set for one
                // header in onBindViewHolder is not carried onto another.
                setIsRecyclable(false);
            }
        }

        public class KeysViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_user_key)
            TextView keyUser;
            @BindView(R.id.item_type_key)
            TextView keyType;
            @BindView(R.id.item_icon_key)
            ImageView keyIcon;
            @BindView(R.id.switch_key)
            Switch keySwitch;

            @BindView(R.id.progress_bar)
            ProgressBar progressBar;

            KeysViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
