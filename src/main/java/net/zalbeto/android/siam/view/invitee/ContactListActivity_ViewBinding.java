/*
 * Binds ContactListActivity's recycler view, search field and progress bar. It wires debounced
 * clicks on the save button to saveContacts and on the back button to back. The two clicked views
 * are kept so unbind can remove their listeners; unbind clears every bound field and may run only
 * once.
 */
package net.zalbeto.android.siam.view.invitee;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  private View view7f09006e;

  private View view7f090163;

  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; a missing id or a view of the wrong type fails here with the given
    // description in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_menu_save, "method 'saveContacts'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'back'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    // A null target means unbind has already run, and that is reported as an error instead of
    // being repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.progressBar = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
