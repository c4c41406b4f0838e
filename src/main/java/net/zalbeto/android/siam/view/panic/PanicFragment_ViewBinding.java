/*
 * Wires PanicFragment's five buttons to its click methods and later undoes that. The constructor
 * finds each view under source, keeps it in a field, and sets a DebouncingOnClickListener that
 * forwards to the matching method; unbind then removes each listener and drops the references, so
 * the buttons stop calling into the fragment.
 */
package net.zalbeto.android.siam.view.panic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class PanicFragment_ViewBinding implements Unbinder {
  private PanicFragment target;

  /**
   * These view fields are kept only so unbind can reach the views again to clear their listeners.
   */
  private View activatePanicView;

  private View askJanitorsHelpView;

  private View callPoliceView;

  private View callSamuView;

  private View callFireDepartmentView;

  /**
   * Utils.findRequiredView fails when an id is absent from the layout, quoting the method name in
   * its message, so the layout must contain all five buttons.
   */
  public PanicFragment_ViewBinding(final PanicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_activate_panic, "method 'onClickActivatePanic'");
    activatePanicView = view;
    // DebouncingOnClickListener drops repeat taps arriving in quick succession, so a quick double
    // tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivatePanic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_janitors_help, "method 'onClickAskJanitorsHelp'");
    askJanitorsHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAskJanitorsHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_police, "method 'onClickCallPolice'");
    callPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallPolice();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_samu, "method 'onClickCallSamu'");
    callSamuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallSamu();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call_fire_department, "method 'onClickCallFireDepartment'");
    callFireDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallFireDepartment();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail here rather than touch the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activatePanicView.setOnClickListener(null);
    activatePanicView = null;
    askJanitorsHelpView.setOnClickListener(null);
    askJanitorsHelpView = null;
    callPoliceView.setOnClickListener(null);
    callPoliceView = null;
    callSamuView.setOnClickListener(null);
    callSamuView = null;
    callFireDepartmentView.setOnClickListener(null);
    callFireDepartmentView = null;
  }
}
