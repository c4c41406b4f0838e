/*
 * Binds a NotificationViewHolder's three fields to the views in a notification row: view_priority
 * as a plain View, and text_title and text_datetime as TextViews. Each lookup throws, with the
 * field name in its message, if the id is missing or the view has another type. unbind drops all
 * three references and the target.
 */
package net.zalbeto.android.siam.view.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class NotificationsListFragment$NotificationsAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationsListFragment.NotificationsAdapter.NotificationViewHolder target;

  public NotificationsListFragment$NotificationsAdapter$NotificationViewHolder_ViewBinding(NotificationsListFragment.NotificationsAdapter.NotificationViewHolder target,
      View source) {
    this.target = target;

    target.view_priority = Utils.findRequiredView(source, R.id.view_priority, "field 'view_priority'");
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_datetime = Utils.findRequiredViewAsType(source, R.id.text_datetime, "field 'text_datetime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsListFragment.NotificationsAdapter.NotificationViewHolder target = this.target;
    // A second unbind throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_priority = null;
    target.text_title = null;
    target.text_datetime = null;
  }
}
