/*
 * Connects an InviteeActivity to its layout: it finds the recycler view and three clickable views,
 * and routes their clicks through debouncing listeners to addInvitee, onClick and onSave. It keeps
 * each clickable view so that unbind can detach its listener and drop the reference.
 */
package net.zalbeto.android.siam.view.invitee;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class InviteeActivity_ViewBinding implements Unbinder {
  private InviteeActivity target;

  private View view7f090041;

  private View view7f090163;

  private View view7f090166;

  public InviteeActivity_ViewBinding(InviteeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InviteeActivity_ViewBinding(final InviteeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the per-view fields keep the references that unbind
    // needs.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_invites, "method 'addInvitee'");
    view7f090041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addInvitee();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'onClick'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_save, "method 'onSave'");
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    InviteeActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view7f090041.setOnClickListener(null);
    view7f090041 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
  }
}
