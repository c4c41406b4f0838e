/*
 * Lets the user pick invitees from the device's contacts. onCreate reads the invitees already
 * chosen from the "CONTACS" extra, sets up the adapter and the search box, and then asks for
 * READ_CONTACTS. getContactList runs once the permission is available, either directly or from
 * onRequestPermissionsResult. It loads phone and/or email entries according to the invite
 * parameters, checks those that match invitees already chosen, and keeps the unmatched invitees in
 * contactListInserted. saveContacts returns the adapter's checked contacts plus those unmatched
 * invitees as the "CONTACTS" extra.
 */
package net.zalbeto.android.siam.view.invitee;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.view.invitee.adapter.ContactAdapter;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

public class ContactListActivity extends AppCompatActivity {

    /**
     * Contacts read from the device, deduplicated and sorted; only getContactList fills this list.
     */
    ArrayList<Invitee> contactListFromDevice;
    /**
     * Incoming invitees that match no device contact; they are appended on save so they are kept
     * even though they are not listed.
     */
    ArrayList<Invitee> contactListInserted = new ArrayList<>();
    /**
     * Invitees already chosen; replaced by the incoming list when the extra is present.
     */
    ArrayList<Invitee> inviteeList = new ArrayList<>();
    ContactAdapter contactAdapter;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.search) EditText searchView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    /**
     * Request code sent with the permission request and compared again in
     * onRequestPermissionsResult.
     */
    final int PERMISSION_REQUEST_CONTACT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);

        Serializable extras = getIntent().getSerializableExtra("CONTACS");
        if(extras!=null){
            contactListInserted.clear();
            inviteeList.clear();
            // The cast is unchecked, so the extra must be an ArrayList of Invitee.
            inviteeList = (ArrayList<Invitee>) extras;
        }

        contactAdapter = new ContactAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contactAdapter);
        searchView.clearFocus();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.e("TEXT", charSequence.toString());
                // Each keystroke passes the full query text to the adapter's filter, which does
                // the matching.
                contactAdapter.getFilter().filter(charSequence);
            }

                @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loading waits for the permission flow, so the list stays empty and the progress bar
        // stays visible until getContactList runs.
        askForContactPermission();
    }

    @OnClick(R.id.button_menu_save) public void saveContacts(){
        // The list from the adapter is extended in place with the unmatched invitees before it is
        // sent back.
        ArrayList<Invitee> list = contactAdapter.getContactListChecked();
        Intent returnIntent = new Intent(this, InviteeActivity.class);
        list.addAll(contactListInserted);
        returnIntent.putExtra("CONTACTS", list);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * Reads contacts in two passes into one map, merges the result with inviteeList and hands it
     * to the adapter. Keys are the formatted phone or the email, so entries that share a key
     * collapse to the last one read.
     */
    private void getContactList() {

        Map<String, Invitee> m = new HashMap<>();

        ContentResolver cr = getContentResolver();
        // Phones are read when SMS invites are enabled or in old-version mode; emails are read
        // only when email invites are enabled.
        if((ParamsRepositoryNew.paramsInvite != null
                && ParamsRepositoryNew.paramsInvite.getSms_enabled())
                ||
                ParamsRepositoryNew.isOldVersion()){

            Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER
                            , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

                    },
                    null, null, null);

            if (cur != null && cur.moveToFirst()) {
                int nameColumnIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int phoneColumnIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                do {
                    String name = cur.getString(nameColumnIndex);
                    String phone = cur.getString(phoneColumnIndex);

                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        // Numbers are parsed with "BR" as the default region and rewritten in
                        // national format; a number that cannot be parsed is logged and skipped. A
                        // result of four characters or fewer is dropped.
                        PhoneNumber numberProto = phoneUtil.parse(phone, "BR");
                        phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                        if (phone.length() > 4) {
                            Invitee invitee = new Invitee();
                            invitee.setName(name);
                            invitee.setPhone(phone);
                            invitee.setEmail(null);
                            m.put(phone, invitee);
                        }
                    } catch (NumberParseException e) {
                        e.printStackTrace();
                    }

                } while (cur.moveToNext());
            }
            // The close sits outside the first if so that a cursor which came back empty is also
            // released.
            if (cur != null) {
                cur.close();
            }
        }

        if((ParamsRepositoryNew.paramsInvite != null
                && ParamsRepositoryNew.paramsInvite.getEmail_enabled())){

            Cursor cur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[] {ContactsContract.CommonDataKinds.Email.ADDRESS
                            , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    },
                    null, null, null);

            if (cur != null && cur.moveToFirst()) {
                int nameColumnIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int emailColumnIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
                do {
                    String name = cur.getString(nameColumnIndex);
                    String email = cur.getString(emailColumnIndex);

                    // Addresses must be longer than four characters and match the email pattern;
                    // phone is null on these entries.
                    if (email != null && email.length() > 4 && isValidEmail(email)) {
                        Invitee invitee = new Invitee();
                        invitee.setName(name);
                        invitee.setEmail(email);
                        invitee.setPhone(null);
                        m.put(email, invitee);
                    }
                } while (cur.moveToNext());
            }
            if (cur != null) {
                cur.close();
            }
        }

        contactListFromDevice = new ArrayList<Invitee>(m.values());
        // Sorting uses String.compareTo on the display name, which is case-sensitive, so
        // capitalised names come before lowercase ones.
        Collections.sort(contactListFromDevice, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        if(inviteeList.size() > 0){
            // Each invitee already chosen is matched against the device list by digits-only phone
            // or by exact email. Example: "(11) 98765-4321" and "11 98765 4321" both reduce to
            // "11987654321" and match.
            for (int i = 0; inviteeList.size() > i; i++) {
                Invitee invitee = inviteeList.get(i);

                String emailInvitee = invitee.getEmail();
                String phoneInvitee = invitee.getPhone();
                if (phoneInvitee != null) {
                    phoneInvitee = phoneInvitee.replaceAll("[^\\d]", "");
                }

                boolean founded = false;
                for (int j = 0; contactListFromDevice.size() > j; j++) {
                    Invitee invitee_ = contactListFromDevice.get(j);
                    String emailDevice = invitee_.getEmail();

                    String phoneDevice = invitee_.getPhone();
                    if (phoneDevice != null)
                        phoneDevice = phoneDevice.replaceAll("[^\\d]", "");

                    boolean phoneEquals = phoneInvitee != null && phoneInvitee.equals(phoneDevice);
                    boolean emailEquals = emailInvitee != null && emailInvitee.equals(emailDevice);
                    // founded holds the result of the latest comparison, so after the inner loop
                    // it is true only if the loop stopped on a match.
                    founded = phoneEquals || emailEquals;
                    if (founded) {
                        // A positive id from the chosen invitee is copied onto the device entry,
                        // and the entry is checked so the adapter shows it as selected.
                        if(invitee.getId() != null && invitee.getId() > 0)
                            contactListFromDevice.get(j).setId(invitee.getId());
                        contactListFromDevice.get(j).setChecked(true);
                        break;
                    }
                }
                // Unmatched invitees are kept aside rather than shown in the list.
                if (!founded) {
                    contactListInserted.add(invitee);
                }
            }
        }
        // The progress bar is hidden only here, after the adapter has received the list.
        contactAdapter.setList(contactListFromDevice);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.menu_back) public void back(){
        onBackPressed();
    }

    public void askForContactPermission() {
        // Below API 23 permissions are granted at install, so contacts load at once; they also
        // load at once when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // When a rationale is due, a dialog explains it first, and the request is made
                // when the dialog is dismissed, whether by OK or in any other way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_CONTACTS)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.ask_contacts));
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage(getResources().getString(R.string.contact_list));
                    builder.setOnDismissListener(dialog -> requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS}
                            , PERMISSION_REQUEST_CONTACT));

                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            PERMISSION_REQUEST_CONTACT);
                }

            } else {
                this.getContactList();
            }

        } else {
            this.getContactList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Loads only when this request was granted; a denial or an empty result array leaves the
        // list empty and the progress bar showing.
        if (requestCode == PERMISSION_REQUEST_CONTACT
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            this.getContactList();
        }
    }
}
