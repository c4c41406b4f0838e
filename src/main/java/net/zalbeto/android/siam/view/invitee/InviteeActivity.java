package net.zalbeto.android.siam.view.invitee;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.ind.siam.Versao;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.request.Invite;
import net.zalbeto.android.siam.request.Reservation;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.PersistenceHelper;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;
import net.zalbeto.android.siam.view.reservation.ReservationFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Screen that edits the invitee list of a reservation. In edit mode it saves the list to the
 * server; otherwise it hands the list back to the caller.
 */
public class InviteeActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    InviteeAdapter inviteeAdapter;

    String areaCode;

    Boolean editMode = false;
    Integer reservationId = null;
    private InviteObject inviteFromReservation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitee);
        ButterKnife.bind(this);

        inviteeAdapter = new InviteeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(inviteeAdapter);

        final String userPhone = getIntent().getStringExtra("USER_PHONE");
        // The area code is taken by position. A 12-character value gives the two characters after
        // the first one, and a 14-character value gives the two after the first three. Any other
        // length leaves areaCode null, so short phone numbers added later get no prefix.
        if(!TextUtils.isEmpty(userPhone)){
            try{
                if(userPhone.length() == 12){
                    areaCode = userPhone.substring(1, 3);
                }else if(userPhone.length() == 14){
                    areaCode = userPhone.substring(3, 5);
                }
            }catch (Exception e){
                areaCode = null;
            }
        }
        // getIntExtra returns a primitive with default 0, so reservationId is never null here. A
        // value of 0 means no reservation, and the passed INVITEE_LIST is used instead.
        reservationId = getIntent().getIntExtra("INVITEE", 0);
        editMode = getIntent().getBooleanExtra("editMode", false);
        Serializable inviteeSerializable = getIntent().getSerializableExtra("INVITEE_LIST");

        // When there is a reservation, the server's list wins and any INVITEE_LIST extra is
        // ignored.
        if(reservationId != null && reservationId > 0){
            getInvitesFromReservation(reservationId);
        }else if (inviteeSerializable != null) {
            // The extra must be an ArrayList<Invitee>; this cast is unchecked.
            ArrayList<Invitee> inviteeList = (ArrayList<Invitee>) inviteeSerializable;
            inviteeAdapter.setList(inviteeList);
        }
    }

    private RequestBody parseToResqueBody(String data){
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
    }

    /**
     * Sends the list to the server, editing the existing invite or creating a new one. With no
     * stored version, or a version below 0.18.3, an empty list is refused here with an error. From
     * 0.18.3 on, an empty list is sent too.
     */
    private void updateInvite(ArrayList<Invitee> inviteeList, Integer id){

        String versionSiamServ = PersistenceHelper.with(this).get("version");

        if( ( versionSiamServ != null && new Versao(versionSiamServ).greaterOrEquals(new Versao("0.18.3")) ) || ( inviteeList != null && !inviteeList.isEmpty() )){
            final ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.wait));

            // A JSONException is only logged, and whatever params were built so far are still
            // sent.
            JSONObject params = new JSONObject();
            try {
                params.put("reservation_id", id);
                // The list goes through Gson and then JSONArray, so "invitees" nests as a real
                // array rather than a quoted string.
                String invitees_btp = new Gson().toJson(inviteeList);
                JSONArray jsonArray = new JSONArray(invitees_btp);
                params.put("invitees", jsonArray);
            } catch (JSONException e) {
                Log.e("errror", e.toString());
            }
            // An invite loaded from the reservation is edited by its own id; without one, a new
            // invite is created.
            if(inviteFromReservation != null) {
                ApiClient.getClient(getApplicationContext()).create(Invite.class).editInvite(parseToResqueBody(params.toString()), inviteFromReservation.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                progressDialog.dismiss();
                                saveSucces(inviteeList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                errorSave(errorMessage(e));
                            }
                        });
            }else{
                ApiClient.getClient(getApplicationContext()).create(Invite.class).saveInvite(parseToResqueBody(params.toString()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                progressDialog.dismiss();
                                saveSucces(inviteeList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                errorSave(errorMessage(e));
                            }
                        });
            }
        }else{
            AlertHelper.showError(InviteeActivity.this, "Para editar um convite é necessário que haja pelo menos um convidado.");
        }

    }

    /** The server's message for an HTTP error, otherwise the error itself. */
    private static String errorMessage(Throwable e) {
        return e instanceof HttpException ? Utils.resolveErrorMessage((HttpException) e) : e.toString();
    }

    void errorSave(String message){
        AlertHelper.showError(InviteeActivity.this, message);
    }

    /**
     * The list is returned to the caller only after the user dismisses the success alert.
     */
    void saveSucces(ArrayList<Invitee> inviteeList){
        AlertHelper.showAlert(this, getString(R.string.invite_update_success), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent it = new Intent(InviteeActivity.this, ReservationFragment.class);
                it.putExtra("INVITEE_LIST", inviteeList);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }


    /**
     * On success the invite is kept, so a later save edits it instead of creating a new one. A
     * reservation without an invite (404) keeps the empty list, and a save creates one. Any other
     * failure shows the error and closes the screen, so no second invite is created.
     */
    private void getInvitesFromReservation(Integer reservationID) {
        ApiClient.getClient(getApplicationContext()).create(Reservation.class)
                .getInviteFromRervation(reservationID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<InviteObject>() {
                    @Override
                    public void onSuccess(InviteObject inviteObject) {
                        inviteFromReservation = inviteObject;
                        inviteeAdapter.setList(inviteObject.getInvitees());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e.toString());
                        if (!(e instanceof HttpException && ((HttpException) e).code() == 404)) {
                            AlertHelper.showErrorAlert(InviteeActivity.this, errorMessage(e), (dialog, id) -> finish());
                        }
                    }
                });

    }

    @OnClick(R.id.add_invites)
    public void addInvitee() {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Later checks override earlier ones. Both channels enabled gives phone_email, email only
        // gives email, and SMS only gives phone. With neither enabled, or no params, the second
        // option has an empty label but is still shown.
        String usingSms = "" ;

        if(!ParamsRepositoryNew.isOldVersion()){
            if(ParamsRepositoryNew.paramsInvite != null && ParamsRepositoryNew.paramsInvite.getSms_enabled()){
                  usingSms = getResources().getString(R.string.using_phone);
            }

            if(ParamsRepositoryNew.paramsInvite != null && ParamsRepositoryNew.paramsInvite.getEmail_enabled() && !ParamsRepositoryNew.paramsInvite.getSms_enabled()){
                usingSms = getResources().getString(R.string.using_email);
            }

            if(ParamsRepositoryNew.paramsInvite != null && ParamsRepositoryNew.paramsInvite.getEmail_enabled() && ParamsRepositoryNew.paramsInvite.getSms_enabled()){
                usingSms = getResources().getString(R.string.using_phone_email);
            }
        }else{
            usingSms = getResources().getString(R.string.using_phone);

        }

        String[] options = new String[]{getResources().getString(R.string.from_contact_list), usingSms};

        // which is the position in options: 0 opens the contact list, 1 opens manual entry.
        alertDialogBuilder.setItems(options, (dialog, which) -> {
            switch (which) {
                case 0:
                    Intent it = new Intent(InviteeActivity.this, ContactListActivity.class);
                    ArrayList<Invitee> list = inviteeAdapter.getInviteesList();
                    // The current list is passed only when it is non-empty. The key must match
                    // what ContactListActivity reads.
                    if (list != null && list.size() > 0) {
                        it.putExtra("CONTACS", list);
                    }
                    // Request codes 123 and 11 must match the checks in onActivityResult.
                    startActivityForResult(it, 123);
                    break;

                case 1:
                    Intent it2 = new Intent(InviteeActivity.this, AddContactActivity.class);
                    startActivityForResult(it2, 11);
                    break;

                default:
                    break;
            }
        });

        alertDialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        alertDialogBuilder.create().show();

    }

    @OnClick(R.id.menu_back)
    public void onClick() {
        onBackPressed();
    }

    @OnClick(R.id.menu_save)
    public void onSave() {
        if (editMode) {
            // reservationId is the INVITEE extra as received, 0 when none was given.
            updateInvite(inviteeAdapter.getInviteesList(), reservationId);
        } else {
            Intent it = new Intent(InviteeActivity.this, ReservationFragment.class);
            it.putExtra("INVITEE_LIST", inviteeAdapter.getInviteesList());
            setResult(RESULT_OK, it);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //MULTIPLOS CONTATOS ADICIONADOS COM NA TELA DE LISTA
        if (requestCode == 123 && resultCode == RESULT_OK) {

            // The returned list replaces the current one, so invitees not returned are dropped. No
            // duplicate check is done on this path.
            Serializable inviteeListSerializable = data.getSerializableExtra("CONTACTS");
            if (inviteeListSerializable != null) {

                ArrayList<Invitee> inviteeList = (ArrayList<Invitee>) inviteeListSerializable;

                for (Invitee invitee : inviteeList) {
                    // A phone with at most 9 characters after removing hyphens is treated as
                    // lacking an area code. With area code "48", "9999-9999" (8 digits) becomes
                    // "489999-9999"; the hyphen is kept, and spaces or parentheses still count
                    // toward the length.
                    if(invitee.getPhone() != null && invitee.getPhone().replace("-", "").length() <= 9){
                        if(areaCode != null){
                            invitee.setPhone(areaCode + invitee.getPhone());
                        }else{
                            invitee.setPhone(invitee.getPhone());
                        }
                    }
                }

                inviteeAdapter.setList(inviteeList);
            }
        }

        //SOMENTE UM CONTATO ADICIONADO COM A TELA DE ADICIONAR CONTATO MANUALMENTE
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Serializable inviteeSerializable = data.getSerializableExtra("INVITEE");
            if (inviteeSerializable != null) {
                Invitee invitee = (Invitee) inviteeSerializable;
                if(invitee.getPhone() != null && invitee.getPhone().replace("-", "").length() <= 9){
                    if(areaCode != null){
                        invitee.setPhone(areaCode + invitee.getPhone());
                    }else{
                        invitee.setPhone(invitee.getPhone());
                    }
                }

                // Spaces, hyphens and parentheses are removed only for comparison; the stored
                // phone keeps them.
                String normalInvitePhone  = invitee.getPhone();
                if (normalInvitePhone != null && !TextUtils.isEmpty(normalInvitePhone)) {
                    normalInvitePhone = normalInvitePhone.replace(" ", "")
                            .replace("-", "")
                            .replace("(", "")
                            .replace(")", "");
                }

                Boolean exist = false;

                ArrayList<Invitee> inviteeList = inviteeAdapter.getInviteesList();
                //VERIFICAR SE O CONTATO JA NAO ESTA NA LISTA PARA NAO EXISTIR DUPLICATA
                if (inviteeList.size() > 0) {
                    for (Invitee i : inviteeList) {
                        String phoneInvite = i.getPhone();
                        if (phoneInvite != null && !TextUtils.isEmpty(phoneInvite)) {
                            phoneInvite = phoneInvite.replace(" ", "")
                                    .replace("-", "")
                                    .replace("(", "")
                                    .replace(")", "");
                        }

                        // A match on the normalised phone or on the exact, case-sensitive email
                        // counts as a duplicate. Blank values never match.
                        if ((phoneInvite != null && !TextUtils.isEmpty(phoneInvite) && normalInvitePhone != null && !TextUtils.isEmpty(normalInvitePhone) && phoneInvite.equals(normalInvitePhone))
                                || (i.getEmail() != null && !TextUtils.isEmpty(i.getEmail()) && invitee.getEmail() != null && !TextUtils.isEmpty(invitee.getEmail()) && i.getEmail().equals(invitee.getEmail()) )) {
                            exist = true;
                        }
                    }

                }

                if (exist) {
                    AlertHelper.showError(InviteeActivity.this, "Contato duplicado, este contato já está na lista.");
                } else {
                    inviteeAdapter.addToList(invitee);
                }


            }
        }
    }

    /**
     * Shows the invitees with a 1-based index and lets each one be deleted.
     */
    class InviteeAdapter extends RecyclerView.Adapter<InviteeAdapter.InviteeHolder> {

        ArrayList<Invitee> inviteesList = new ArrayList<>();

        /**
         * The given list is kept by reference, not copied; null becomes an empty list.
         */
        public void setList(ArrayList<Invitee> inviteeList) {
            inviteesList = inviteeList == null ? new ArrayList<Invitee>() : inviteeList;
            notifyDataSetChanged();
        }

        /**
         * Returns the live list, so what is saved or returned is the list being edited on screen.
         */
        public ArrayList<Invitee> getInviteesList() {
            return inviteesList;
        }

        void addToList(Invitee invitee) {
            inviteesList.add(invitee);
            notifyDataSetChanged();
        }

        @Override
        public InviteeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitee, parent, false);
            return new InviteeHolder(view);
        }

        @Override
        public void onBindViewHolder(InviteeHolder holder, int position) {
            Invitee invitee = inviteesList.get(position);

            holder.name.setText(invitee.getName());
            String inviteEmail = invitee.getEmail();

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            //formatar telefone
            String invitePhoneNew = "";

            try {
                // Numbers without a country code are read as Brazilian. A null or unparseable
                // phone leaves invitePhoneNew empty, and the email is shown in its place.
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(invitee.getPhone(), "BR");

                invitePhoneNew = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);

            } catch (NumberParseException ex) {
                ex.printStackTrace();

            }


            if (!TextUtils.isEmpty(invitePhoneNew)) {
                holder.phone.setText(invitePhoneNew);
            } else if (!TextUtils.isEmpty(inviteEmail)) {
                holder.phone.setText(inviteEmail);
            } else {
                holder.phone.setText("");
            }

            // The email line is shown only when both a phone and an email exist, since otherwise
            // the email is already on the phone line.
            if (!TextUtils.isEmpty(invitePhoneNew) && !TextUtils.isEmpty(inviteEmail)) {
                holder.email.setVisibility(View.VISIBLE);
                holder.email.setText(inviteEmail);

            } else {
                holder.email.setVisibility(View.GONE);
            }


            holder.index.setText(String.valueOf(holder.getAdapterPosition() + 1));
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(v -> {
                // The position is read at click time because earlier deletions shift it away from
                // the bound position.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                inviteesList.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                notifyDataSetChanged();

            });

        }

        @Override
        public int getItemCount() {
            return inviteesList != null ? inviteesList.size() : 0;
        }

        class InviteeHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.invitee_name)
            TextView name;

            @BindView(R.id.invitee_index)
            TextView index;

            @BindView(R.id.invitee_phone)
            TextView phone;

            @BindView(R.id.invitee_email)
            TextView email;

            @BindView(R.id.delete)
            ImageView delete;

            InviteeHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }

}
