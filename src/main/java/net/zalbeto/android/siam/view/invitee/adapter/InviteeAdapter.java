/*
 * Shows a numbered, read-only list of invitees in a RecyclerView. onBindViewHolder formats each
 * phone number with libphonenumber and shows the email in the phone slot when there is no phone.
 * The email line is shown only when both phone and email exist.
 */
package net.zalbeto.android.siam.view.invitee.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.Invitee;

public class InviteeAdapter extends RecyclerView.Adapter<InviteeAdapter.InviteeViewHolder> {
    /**
     * Kept by reference, so later changes by the caller appear once the adapter is notified.
     */
    public List<Invitee> invitees;
    Boolean isEdit=false;
    public InviteeAdapter(List<Invitee> invitees) {
        this.invitees = invitees;
    }
    public InviteeAdapter(List<Invitee> invitees,Boolean isEdit) {
        this.invitees = invitees;
        this.isEdit = isEdit;
    }

    @NonNull
    @Override
    public InviteeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutRes ;
        layoutRes = R.layout.item_invitee;
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new InviteeViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull InviteeViewHolder holder, int position) {
        Invitee invitee = invitees.get(position);
        // Numbering starts at 1, so position 0 shows "1".
        holder.index.setText(String.valueOf(position+1));
        holder.name.setText(invitee.getName());
        String email = invitee.getEmail();
        String phone = "";

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers without a country code are read with "BR" as the default region, and
            // NATIONAL format leaves out the country prefix. A parse failure leaves phone empty,
            // so the email fallback below applies.
            PhoneNumber phoneNumber = phoneNumberUtil.parse(invitee.getPhone(), "BR");
            phone = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        // If the phone parses and an email exists, the phone line shows the number and the email
        // line is visible. If there is no phone but there is an email, the email fills the phone
        // line and the email line is hidden, so it is not shown twice.
        if(!TextUtils.isEmpty(phone))
            holder.phone.setText(phone);
        else if(!TextUtils.isEmpty(email))
            holder.phone.setText(email);
        else
            holder.phone.setText("");
        if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)){
            holder.email.setVisibility(View.VISIBLE);
            holder.email.setText(email);
        } else {
            holder.email.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return invitees != null ? invitees.size() : 0;
    }

    class InviteeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.invitee_index)
        TextView index;
        @BindView(R.id.invitee_name)
        TextView name;
        @BindView(R.id.invitee_email)
        TextView email;
        @BindView(R.id.invitee_phone)
        TextView phone;

        InviteeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
