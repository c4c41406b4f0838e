/*
 * Lists selectable contacts in a RecyclerView with a text filter. setList stores one list as both
 * the full list and the shown list. The filter builds a narrower list from the full list, and
 * publishResults swaps it in as the shown list. Check state is kept on each Invitee, so
 * getContactListChecked scans the full list and still finds checks made while a filter was active.
 */
package net.zalbeto.android.siam.view.invitee.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.Invitee;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> implements Filterable {
    /**
     * Full list, the source for filtering and for the checked lookup; null until setList is
     * called.
     */
    private ArrayList<Invitee> contactList;
    /**
     * Shown list, the same object as contactList until a non-empty query runs; getItemCount treats
     * null as zero rows.
     */
    private ArrayList<Invitee> contactListFiltered;

    public void setList(ArrayList<Invitee>contactList){
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ContactHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        Invitee invitee = contactListFiltered.get(position);
        // The old listener is removed before setChecked; otherwise a recycled holder would write
        // this row's state into the invitee it showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(invitee.isChecked());
        holder.name.setText(invitee.getName());
        holder.phone.setText(invitee.getPhone());
        // A non-empty email replaces the phone in the same TextView.
        if(!TextUtils.isEmpty(invitee.getEmail()))
            holder.phone.setText(invitee.getEmail());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> invitee.setChecked(isChecked));
    }

    /**
     * Requires setList to have been called first; it returns the checked invitees in list order,
     * whatever filter is active.
     */
    public ArrayList<Invitee>getContactListChecked()
    {
        ArrayList<Invitee>invitees = new ArrayList<>();
        for (Invitee invitee : contactList){
            if(invitee.isChecked())
                invitees.add(invitee);
        }
        return invitees;
    }

    @Override
    public int getItemCount() {
        return contactListFiltered!=null ? contactListFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<Invitee> resultList;
                // An empty query restores the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = contactList;
                } else {
                    ArrayList<Invitee>filteredList = new ArrayList<>();
                    // The name match ignores case, while the phone and email matches are
                    // case-sensitive; a null name is not guarded. For example, the query "ana"
                    // matches the name "Ana".
                    for (Invitee row : contactList) {

                        // match on name, phone or email
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || (row.getPhone()!=null && row.getPhone().contains(charSequence))|| (row.getEmail()!=null && row.getEmail().contains(charSequence))) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread: it replaces the shown list, then redraws every row.
                contactListFiltered  = (ArrayList<Invitee>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the item_contact layout.
     */
    class ContactHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_name)
        TextView name;
        @BindView(R.id.contact_phone)
        TextView phone;
        @BindView(R.id.check)
        CheckBox checkBox;

        ContactHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
