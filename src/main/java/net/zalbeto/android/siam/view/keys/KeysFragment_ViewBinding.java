/*
 * Binds KeysFragment's list, QR image, progress bar and empty-state text from the fragment layout,
 * and routes clicks on the QR image to onClickQrCode. unbind releases those references and removes
 * the click listener, and it may be called only once.
 */
package net.zalbeto.android.siam.view.keys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class KeysFragment_ViewBinding implements Unbinder {
  private KeysFragment target;

  /**
   * Kept so that unbind can remove the click listener from the QR image after the fragment's own
   * field has been nulled.
   */
  private View qrCodeView;

  public KeysFragment_ViewBinding(final KeysFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_keys, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_qr_code, "field 'image_qr_code' and method 'onClickQrCode'");
    target.image_qr_code = Utils.castView(view, R.id.image_qr_code, "field 'image_qr_code'", ImageView.class);
    qrCodeView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in the same short window, so a
    // double tap does not toggle the QR code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrCode();
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    KeysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.image_qr_code = null;
    target.progress_bar = null;
    target.textEmpty = null;

    // The listener holds the fragment through target, so it is removed along with the view
    // references.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
