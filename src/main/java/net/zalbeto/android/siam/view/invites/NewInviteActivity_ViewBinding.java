/*
 * Connects NewInviteActivity's back and save views to its backToInvites and onSaveReservation
 * methods. Neither view is stored in a field of the activity; they are kept only in this object so
 * that unbind can remove their click listeners. Each lookup throws, naming the method, if the view
 * is missing from the layout.
 */
package net.zalbeto.android.siam.view.invites;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class NewInviteActivity_ViewBinding implements Unbinder {
  private NewInviteActivity target;

  private View menuBackView;

  private View buttonMenuSaveView;

  public NewInviteActivity_ViewBinding(NewInviteActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewInviteActivity_ViewBinding(NewInviteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'backToInvites'");
    menuBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.backToInvites();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_menu_save, "method 'onSaveReservation'");
    buttonMenuSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onSaveReservation();
      }
    });
  }

  @Override
  public void unbind() {
    NewInviteActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    menuBackView.setOnClickListener(null);
    menuBackView = null;
    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    buttonMenuSaveView.setOnClickListener(null);
    buttonMenuSaveView = null;
  }
}
