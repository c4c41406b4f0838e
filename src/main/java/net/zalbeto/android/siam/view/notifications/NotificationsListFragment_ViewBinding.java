/*
 * Binds NotificationsListFragment's recyclerView, progressBar and textEmpty fields to the views
 * with ids recycler_view, progress_bar and text_empty, and sets them back to null on unbind. Each
 * lookup throws, naming the field, if the id is missing or the view has another type.
 */
package net.zalbeto.android.siam.view.notifications;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class NotificationsListFragment_ViewBinding implements Unbinder {
  private NotificationsListFragment target;

  public NotificationsListFragment_ViewBinding(NotificationsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsListFragment target = this.target;
    // A second unbind throws because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.textEmpty = null;
  }
}
