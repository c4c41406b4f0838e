/*
 * Manages saved server connections; each connection has a name plus an optional internet and local
 * address, each with a port. The activity loads the list through its presenter and shows a
 * placeholder fragment when the list is null or empty, otherwise the edit form fragment. The add
 * button either swaps in a new form or tells the existing form to start a new entry. The form
 * loads the list again itself and fills a spinner and text fields from the presenter's selected or
 * new connection. On confirm it validates the fields, writes them into that connection and asks
 * the presenter to add or edit it. Removal asks for confirmation, and when the presenter reports
 * zero remaining, it calls back into the activity to show the placeholder.
 */
package net.zalbeto.android.siam.view.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.LoginContract2;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.object.SiamConnectionObject;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;

public class EditConnectionsActivity extends PresenterActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Non-null once a form fragment exists for this activity. onClickAdd uses it to choose between
     * creating a fragment and reusing the form, and onEmptyConnectionList clears it.
     */
    private ConnectionTargetsForm connectionTargetsForm;
    /**
     * Kept so that onEmptyConnectionList can reuse one placeholder instance. It is not cleared
     * when the form replaces the placeholder.
     */
    private NoConnectionTargets noConnectionTargets;

    @Override
    protected Presenter injectPresenter(Context context) {
        // Supplies the presenter as a new LoginContract2 built from the given context.
        return new LoginContract2(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        // Binding must come after setContentView, so the toolbar and add button already exist in
        // the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Shows the up arrow; pressing it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A fragment restored from saved state is kept and tracked instead of adding another.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content);
        if (restored != null) {
            if (restored instanceof ConnectionTargetsForm) {
                connectionTargetsForm = (ConnectionTargetsForm) restored;
            } else if (restored instanceof NoConnectionTargets) {
                noConnectionTargets = (NoConnectionTargets) restored;
            }
            // Returning here skips the load, so a recreated activity does not stack a second
            // fragment over the restored one.
            return;
        }

        getPresenter().loadConnections(new Callback<List<SiamConnection>>() {

            @Override
            public void onSuccess(List<SiamConnection> connectionTargets) {
                Fragment fragment;
                // Null and empty lists are treated alike. For example, 0 connections adds the
                // placeholder, while 2 connections adds the form, which then loads the list again
                // itself.
                if (connectionTargets == null || connectionTargets.isEmpty()) {
                    noConnectionTargets = new NoConnectionTargets();
                    fragment = noConnectionTargets;
                } else {
                    connectionTargetsForm = new ConnectionTargetsForm();
                    fragment = connectionTargetsForm;
                }
                // add is used instead of replace because the container is empty on a fresh start.
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
            }

            @Override
            public void onError(String message) {
                AlertHelper.showError(EditConnectionsActivity.this,message);
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen, but the event still goes to super, and its return value is
        // passed back.
        if( item.getItemId() == android.R.id.home ) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_add)
    public void onClickAdd() {

        // Without a form, a new one slides in over whatever content is there. Its own init then
        // decides whether to start a new entry (empty list) or show the selected connection.
        if( connectionTargetsForm == null ) {
            connectionTargetsForm = new ConnectionTargetsForm();
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right)
                    .replace(R.id.content, connectionTargetsForm)
                    .commit();
        } else {
            // When a form already exists, it clears its fields for a new entry instead of a second
            // fragment being created.
            connectionTargetsForm.addNewConnectionTarget();
        }
    }

    /**
     * The form calls this after a removal leaves zero connections. Dropping the form reference
     * makes the next add build a fresh form fragment.
     */
    public void onEmptyConnectionList() {

        connectionTargetsForm = null;

        if( noConnectionTargets == null ) {
            noConnectionTargets = new NoConnectionTargets();
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, noConnectionTargets).commit();
    }

    /**
     * Placeholder shown while there are no connections; it only inflates its layout.
     */
    public static class NoConnectionTargets extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_noconnectiontargets,container,false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

    }

    /**
     * Edits one connection at a time. localConnection is the entry being edited, the spinner picks
     * among saved entries, and confirm writes the fields back through the presenter.
     */
    public static class ConnectionTargetsForm extends PresenterActivity.PresenterFragment<Presenter> {

        @BindView(R.id.container_spinner)
        LinearLayout containerSpinner;
        @BindView(R.id.spinner)
        Spinner spinner;
        @BindView(R.id.button_confirm)
        Button button_confirm;
        @BindView(R.id.button_remove)
        Button buttonRemove;
        @BindView(R.id.edit_name)
        EditText connectionName;
        @BindView(R.id.edit_address_internet)
        EditText addressInternet;
        @BindView(R.id.edit_address_internet_port)
        EditText address_internet_port;
        @BindView(R.id.edit_address_local)
        EditText address_local;
        @BindView(R.id.edit_address_local_port)
        EditText address_local_port;

        /**
         * Recreated on every init, so after a reload it wraps the newest list.
         */
        ArrayAdapter<SiamConnection> adapter;

        /**
         * Set in onAttach. The cast throws ClassCastException if the fragment is attached to any
         * other activity.
         */
        EditConnectionsActivity activity;
        SiamConnection localConnection;
        /**
         * True until the first onResume, which uses it to disable confirm once after the startup
         * fill.
         */
        private boolean isStartup = true;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            activity = (EditConnectionsActivity) context;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_connectiontargetsform,container,false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Views are bound before loading, so the fields init uses are already set when the
            // callback arrives.
            ButterKnife.bind(this,view);

            getPresenter().loadConnections(new Callback<List<SiamConnection>>() {
                @Override
                public void onSuccess(List<SiamConnection> connectionTargets) {
                    init(connectionTargets);
                }

                @Override
                public void onError(String message) {
                    AlertHelper.showError(getContext(), message);
                }
            });
        }

        /**
         * Runs after each load, both on view creation and after a removal. An empty list hides the
         * spinner and remove button and takes a new connection from the presenter. Otherwise the
         * presenter's selected connection is edited. A fresh SiamConnectionObject covers a null
         * result in either case.
         */
        final void init(List<SiamConnection> connectionTargets) {

            if (connectionTargets == null) {
                connectionTargets = new ArrayList<>();
            }

            if (connectionTargets == null || connectionTargets.isEmpty()) {
                containerSpinner.setVisibility(View.GONE);
                buttonRemove.setVisibility(View.GONE);
                localConnection = getPresenter().newConnection();
            } else {
                localConnection = getPresenter().getSelectedConnection();
            }

            if( localConnection == null ) {
                localConnection = new SiamConnectionObject();
            }

            putFieldValues(localConnection);

            // Any text change in any of the five fields enables confirm; all five share this one
            // watcher.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    button_confirm.setEnabled(true);
                }
            };


            connectionName.addTextChangedListener(textWatcher);
            addressInternet.addTextChangedListener(textWatcher);
            address_internet_port.addTextChangedListener(textWatcher);
            address_local.addTextChangedListener(textWatcher);
            address_local_port.addTextChangedListener(textWatcher);

            // The adapter is set last, after the fields have been filled from localConnection.
            setAdapter(connectionTargets, localConnection );
        }

        private void setAdapter(List<SiamConnection> connectionTargetList, SiamConnection localConnection) {
            adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_connection_target_dark, connectionTargetList);
            adapter.setDropDownViewResource(R.layout.spinner_item_connection_target_dark);
            spinner.setAdapter(adapter);

            // indexOf depends on the list's equals. If localConnection is not in the list, such as
            // a new connection on an empty list, it returns -1.
            spinner.setSelection( connectionTargetList.indexOf(localConnection));

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The picked entry becomes the one the form edits; its values overwrite all
                    // fields, so unsaved edits to the previous entry are lost.
                    SiamConnection siamConnectionTarget = adapter.getItem(position);
                    ConnectionTargetsForm.this.localConnection = siamConnectionTarget;
                    getPresenter().selectConnection(siamConnectionTarget);
                    putFieldValues(siamConnectionTarget);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        /**
         * Copies the five text values into the fields. Once init has added the watcher, each
         * setText fires it and enables confirm.
         */
        private void putFieldValues(SiamConnection connection) {
            connectionName.setText(connection.getName());
            addressInternet.setText(connection.getInternetAddress());
            address_internet_port.setText(connection.getInternetPort());
            address_local.setText(connection.getLocalAddress());
            address_local_port.setText(connection.getLocalPort());
        }

        /**
         * Starts a new entry from the presenter. The spinner and remove button are hidden because
         * the entry is not yet in the list to pick or remove, and the name field takes focus.
         */
        public void addNewConnectionTarget() {
            localConnection = getPresenter().newConnection();
            putFieldValues(localConnection);
            containerSpinner.setVisibility(View.GONE);
            buttonRemove.setVisibility(View.GONE);
            connectionName.requestFocus();
            connectionName.requestFocusFromTouch();
        }

        @Override
        public void onResume() {
            super.onResume();
            if( isStartup ) {
                // Filling the fields on startup fires the text watchers; disable confirm again afterwards
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        button_confirm.setEnabled(false);
                    }
                },500);
                // Cleared at once, so later resumes, such as returning from another screen, leave
                // confirm as it is.
                isStartup = false;
            }
        }

        @OnClick(R.id.image_spinner_arrow)
        public void onClickSpinnerArrow() {
            // Opens the spinner's drop-down as if the spinner itself had been tapped.
            spinner.performClick();
        }

        @OnClick(R.id.button_confirm)
        public void onClickConfirm() {

            // Nothing is saved when validation fails; isValidated has already flagged a field or
            // shown a dialog.
            if( isValidated() ) {

                // Values are read only after validation passes. They are written to
                // localConnection before the uuid check, so new and existing entries both get the
                // typed values.
                String name = connectionName.getText().toString();
                String internetAddress = addressInternet.getText().toString();
                String internetPort = address_internet_port.getText().toString();
                String localAddress = address_local.getText().toString();
                String localPort = address_local_port.getText().toString();

                localConnection.setName(name);
                localConnection.setInternetAddress(internetAddress);
                localConnection.setInternetPort(internetPort);
                localConnection.setLocalAddress(localAddress);
                localConnection.setLocalPort(localPort);

                // A null uuid marks a connection that is not yet stored: it gets a random UUID and
                // is added. Any other connection is edited in place.
                if( localConnection.getUuid() == null ) {
                    localConnection.setUuid(UUID.randomUUID().toString());
                    localConnection.setName(name);
                    getPresenter().addConnection( localConnection );
                    containerSpinner.setVisibility(View.VISIBLE);
                    buttonRemove.setVisibility(View.VISIBLE);
                } else {
                    localConnection.setName(name);
                    getPresenter().editConnection( localConnection );
                }
                // Both paths end with the spinner and remove button visible and the adapter
                // refreshed. The spinner then moves to the presenter's selected index.
                containerSpinner.setVisibility(View.VISIBLE);
                buttonRemove.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

                spinner.setSelection( getPresenter().getSelectedConnectionIndex() );
                spinner.requestFocus();
                spinner.requestFocusFromTouch();

                Toast.makeText(activity, "Conta salva com sucesso!", Toast.LENGTH_SHORT).show();
                // RESULT_OK stays set on the activity until it finishes, whether by Up or Back.
                getActivity().setResult(RESULT_OK);
            }

        }

        /**
         * Checks run in order and stop at the first failure: a name is required, a filled address
         * needs a digits-only port, and at least one address must be present. For example, name
         * Home with internet host and port 80a fails at the internet port. Name Home with both
         * addresses empty passes the port checks and then fails at the dialog.
         */
        private boolean isValidated() {

            String name = connectionName.getText().toString();
            String internetAddress = addressInternet.getText().toString();
            String internetPort = address_internet_port.getText().toString();
            String localAddress = address_local.getText().toString();
            String localPort = address_local_port.getText().toString();

            if(TextUtils.isEmpty(name)) {
                connectionName.setError(getString(R.string.connection_name_empty));
                return false;
            }

            // A port typed without its address is not checked at all.
            if(!TextUtils.isEmpty(internetAddress) && ( TextUtils.isEmpty(internetPort) || !TextUtils.isDigitsOnly(internetPort)) ) {
                address_internet_port.setError(getString(R.string.connection_address_port_empty));
                return false;
            }

            if(!TextUtils.isEmpty(localAddress) && ( TextUtils.isEmpty(localPort)|| !TextUtils.isDigitsOnly(localPort)) ) {
                address_local_port.setError(getString(R.string.connection_address_port_empty));
                return false;
            }

            if( TextUtils.isEmpty(internetAddress) && TextUtils.isEmpty(localAddress) ) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.attention)
                        .setMessage(getString(R.string.connection_address_empty)).setPositiveButton("Ok",null)
                        .show();
                return false;
            }

            return true;
        }

        @OnClick(R.id.button_remove)
        public void onClickRemove() {

            // The selected item is read now only for the dialog text. The item to remove is read
            // again when the button is pressed.
            SiamConnection siamConnection = (SiamConnection) spinner.getSelectedItem();

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.attention)
                    .setMessage( String.format( activity.getString(R.string.connection_remove_confirm), siamConnection.getName()) )
                    .setPositiveButton(R.string.remove, (dialog, which) -> {

                        SiamConnection item = adapter.getItem(spinner.getSelectedItemPosition());
                        getPresenter().removeConnection(item, new Callback<Integer>() {
                            @Override
                            public void onSuccess(Integer connectionTargetsSize) {
                                // The toast text formats R.string.local_removed with the removed
                                // entry's name.
                                Toast.makeText(getContext(), getString(R.string.local_removed,item.getName()), Toast.LENGTH_LONG).show();
                                getActivity().setResult(RESULT_OK);

                                // A count of 0 hands over to the activity's placeholder. Otherwise
                                // the list is reloaded and init refills the spinner and fields.
                                if( connectionTargetsSize == 0 ) {
                                    ( (EditConnectionsActivity) getActivity()).onEmptyConnectionList();
                                } else {

                                    getPresenter().loadConnections(new Callback<List<SiamConnection>>() {
                                        @Override
                                        public void onSuccess(List<SiamConnection> connectionTargets) {
                                            init(connectionTargets);
                                        }

                                        @Override
                                        public void onError(String message) {
                                            AlertHelper.showError(getContext(), message);
                                        }
                                    });

                                }
                            }

                            // Removal errors are shown to the user.
                            @Override
                            public void onError(String message) {
                                AlertHelper.showError(getContext(), message);
                            }
                        });




                    }).setNegativeButton(R.string.cancel, null)
                    .show();

        }

    }



}
