/*
 * Screen for entering one invitee by hand: a name plus a phone, an email or both, depending on the
 * invite parameters held statically in ParamsRepositoryNew. onCreate binds the views and chooses
 * which input groups show. It also wires two text watchers: one masks the phone as it is typed,
 * and together they disable one field while the other has text. saveContact checks the fields in a
 * fixed order and, when all pass, returns the Invitee to the caller as the "INVITEE" extra with
 * RESULT_OK.
 */
package net.zalbeto.android.siam.view.invitee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Mask;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

public class AddContactActivity extends AppCompatActivity {

    @BindView(R.id.edit_name) EditText editName;
    @BindView(R.id.edit_phone) EditText editPhone;
    @BindView(R.id.edit_email) EditText edit_email;
    @BindView(R.id.view_email) ViewGroup view_email;
    @BindView(R.id.view_phone) ViewGroup view_phone;
    @BindView(R.id.text_msg_hint) TextView text_msg_hint;

    private TextWatcher watcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        // Must run after setContentView and before any field is used, since it fills the @BindView
        // fields from the inflated layout.
        ButterKnife.bind(this);
        // In old-version mode only the email EditText is hidden, and saveContact then requires a
        // complete phone.
        if(ParamsRepositoryNew.isOldVersion())
            edit_email.setVisibility(View.GONE);

        if (!ParamsRepositoryNew.isOldVersion()) {
            // The three checks run in sequence and each only sets views visible or gone.
            // Email-only shows the email group and hides the phone group, any email setting shows
            // the email group, and email plus SMS shows both groups and the hint. When
            // paramsInvite is null none of them change the visibility set by the layout.
            if (ParamsRepositoryNew.paramsInvite != null
                            && ParamsRepositoryNew.paramsInvite.getEmail_enabled()
                            && !ParamsRepositoryNew.paramsInvite.getSms_enabled()) {
                view_email.setVisibility(View.VISIBLE);
                view_phone.setVisibility(View.GONE);

            }
            if (ParamsRepositoryNew.paramsInvite != null
                        && ParamsRepositoryNew.paramsInvite.getEmail_enabled()) {
                view_email.setVisibility(View.VISIBLE);
            }
            if (ParamsRepositoryNew.paramsInvite != null
                    && ParamsRepositoryNew.paramsInvite.getEmail_enabled()
                    && ParamsRepositoryNew.paramsInvite.getSms_enabled()) {
                view_email.setVisibility(View.VISIBLE);
                view_phone.setVisibility(View.VISIBLE);
                text_msg_hint.setVisibility(View.VISIBLE);
            }
        }
        // The watcher keeps a reference to editPhone so it can rewrite that field's text.
        watcher = insertForPhone(editPhone);
        editPhone.addTextChangedListener(watcher);
        edit_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing an email disables the phone field and clearing it enables it again, so
                // only one contact channel is filled.
                if (charSequence.length() > 0){
                    editPhone.setEnabled(false);
                }else{
                    editPhone.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds a watcher that rewrites ediTxt to follow the pattern in phone: each # takes the next
     * character of the unmasked text and every other character is a literal. It also toggles
     * edit_email, the same way the email watcher toggles the phone field.
     */
    public TextWatcher insertForPhone(EditText ediTxt) {

        return new TextWatcher() {
            // isUpdating marks the text change caused by the watcher's own setText, and old holds
            // the unmasked text seen at that point, which is used to tell typing from deletion.
            boolean isUpdating;
            String old = "";
            final String phone = "(##) #####-####";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String str = Mask.unmask(charSequence.toString());
                String mphone = "";
                // setText below fires onTextChanged again; this branch absorbs that nested call,
                // records the result as old and returns, so the rewrite does not loop.
                if (isUpdating) {
                    old = str;
                    isUpdating = false;
                    return;
                }
                int i = 0;
                // Literals are inserted only while str is longer than old, that is while typing;
                // on deletion a literal position takes the next character of str instead. Example:
                // old is empty and str is "1": '(' is added as a literal, the first # takes '1',
                // and the second # calls charAt(1), which throws and ends the loop, giving "(1".
                for (char m : phone.toCharArray()) {
                    if (m != '#' && str.length() > old.length()) {
                        mphone += m;
                        continue;
                    }
                    try {
                        mphone += str.charAt(i);
                    } catch (Exception e) {
                        break;
                    }
                    i++;
                }
                // Set before setText so the nested onTextChanged call sees it; the cursor is then
                // moved to the end of the new text.
                isUpdating = true;
                ediTxt.setText(mphone);
                ediTxt.setSelection(mphone.length());

                if (charSequence.length() > 0){
                    edit_email.setEnabled(false);
                }else{
                    edit_email.setEnabled(true);
                }
             }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Checks run top to bottom and only the first failing one shows an error. The limit of 15 is
     * the length of the full mask "(##) #####-####", so a phone counts as complete only when every
     * digit position is filled.
     */
    @OnClick(R.id.menu_save) public void saveContact(){
        String Sname = editName.getText().toString();
        String Sphone = editPhone.getText().toString();
        String Smail = edit_email.getText().toString();

        // Both flags are false when paramsInvite is null, which also skips every check that needs
        // one of them.
        Boolean emailInvite = ParamsRepositoryNew.paramsInvite != null && ParamsRepositoryNew.paramsInvite.getEmail_enabled();
        Boolean smsInvite = ParamsRepositoryNew.paramsInvite != null && ParamsRepositoryNew.paramsInvite.getSms_enabled();

        if(TextUtils.isEmpty(Sname)){
            AlertHelper.showError(this, getString(R.string.invalid_name));
        }else if((smsInvite || emailInvite) && TextUtils.isEmpty(Sphone) && TextUtils.isEmpty(Smail)){
            AlertHelper.showError(this, "Por favor informe o telefone ou o e-mail do convidado corretamente.");
        }else if(smsInvite && !emailInvite && Sphone.length()<15){
            AlertHelper.showError(this,"Por favor informe o telefone do convidado corretamente.");
        }else if(ParamsRepositoryNew.isOldVersion() && Sphone.length() < 15) {
            AlertHelper.showError(this, "Por favor informe o telefone do convidado corretamente.");
        }else if(emailInvite && !smsInvite && !isValidEmail(Smail)){
            AlertHelper.showError(this, "Por favor informe o e-mail do convidado corretamente.");
        }else if(smsInvite && emailInvite && Sphone.length()<15 && TextUtils.isEmpty(Smail)){
            AlertHelper.showError(this, "Por favor informe o telefone do convidado corretamente.");
        }else if(emailInvite && smsInvite && !isValidEmail(Smail) && TextUtils.isEmpty(Sphone)){
            AlertHelper.showError(this, "Por favor informe o e-mail do convidado corretamente.");
        }else{
            Invitee invitee = new Invitee();
            invitee.setName(Sname);
            invitee.setPhone(Sphone);
            // An empty email is stored as null rather than as an empty string.
            if(!TextUtils.isEmpty(Smail)){
                invitee.setEmail(Smail);
            }else{
                invitee.setEmail(null);
            }

            // The result is handed back through setResult and finish; InviteeActivity is not
            // started.
            Intent returnIntent = new Intent(this, InviteeActivity.class);
            returnIntent.putExtra("INVITEE", invitee);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Null or empty input returns false before the Android email pattern is applied.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @OnClick(R.id.menu_back) public void back(){
        onBackPressed();
    }
}
