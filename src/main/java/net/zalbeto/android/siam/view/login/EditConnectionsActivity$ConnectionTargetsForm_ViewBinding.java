/*
 * Connects the connection form fragment to its layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's confirm, remove and spinner-arrow handlers. The three clicked
 * views are kept here so that unbind can detach their listeners. unbind clears the fragment's view
 * fields and the kept views, and a second call throws IllegalStateException.
 */
package net.zalbeto.android.siam.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class EditConnectionsActivity$ConnectionTargetsForm_ViewBinding implements Unbinder {
  private EditConnectionsActivity.ConnectionTargetsForm target;

  private View view7f090064;

  private View view7f090076;

  private View view7f090136;

  public EditConnectionsActivity$ConnectionTargetsForm_ViewBinding(final EditConnectionsActivity.ConnectionTargetsForm target, View source) {
    this.target = target;

    View view;
    target.containerSpinner = Utils.findRequiredViewAsType(source, R.id.container_spinner, "field 'containerSpinner'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // The confirm button needs both a field and a click handler. It is found as a plain View, kept
    // for unbind, and only then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'button_confirm' and method 'onClickConfirm'");
    target.button_confirm = Utils.castView(view, R.id.button_confirm, "field 'button_confirm'", Button.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // The remove button follows the same pattern as confirm: it is kept as a View for unbind and
    // also cast into the fragment's field.
    view = Utils.findRequiredView(source, R.id.button_remove, "field 'buttonRemove' and method 'onClickRemove'");
    target.buttonRemove = Utils.castView(view, R.id.button_remove, "field 'buttonRemove'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemove();
      }
    });
    target.connectionName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'connectionName'", EditText.class);
    target.addressInternet = Utils.findRequiredViewAsType(source, R.id.edit_address_internet, "field 'addressInternet'", EditText.class);
    target.address_internet_port = Utils.findRequiredViewAsType(source, R.id.edit_address_internet_port, "field 'address_internet_port'", EditText.class);
    target.address_local = Utils.findRequiredViewAsType(source, R.id.edit_address_local, "field 'address_local'", EditText.class);
    target.address_local_port = Utils.findRequiredViewAsType(source, R.id.edit_address_local_port, "field 'address_local_port'", EditText.class);
    // The spinner arrow image has no field on the fragment, only a click handler, so it is kept as
    // a plain View and never cast.
    view = Utils.findRequiredView(source, R.id.image_spinner_arrow, "method 'onClickSpinnerArrow'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpinnerArrow();
      }
    });
  }

  @Override
  public void unbind() {
    EditConnectionsActivity.ConnectionTargetsForm target = this.target;
    // The target reference doubles as the bound flag. It is null after the first unbind, so a
    // repeated call fails at once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerSpinner = null;
    target.spinner = null;
    target.button_confirm = null;
    target.buttonRemove = null;
    target.connectionName = null;
    target.addressInternet = null;
    target.address_internet_port = null;
    target.address_local = null;
    target.address_local_port = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment through target.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
