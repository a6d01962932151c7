/*
 * Connects FingerprintSettingFragment to its layout. After the parent binding runs, each required
 * view is found by id, cast and stored in a fragment field. The confirm container and the switch
 * container get debounced click listeners that call onFingerprintReset and onSwitch. unbind nulls
 * the fields and removes both listeners before calling the parent unbind, and a second call
 * throws.
 */
package com.telvovel.mobileapp.account.fingerprint.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment_ViewBinding;

public class FingerprintSettingFragment_ViewBinding extends AccountMenuFragment_ViewBinding {
  private FingerprintSettingFragment target;

  /**
   * Kept so unbind can remove the confirm container's click listener.
   */
  private View view2131296480;

  private View view2131296483;

  public FingerprintSettingFragment_ViewBinding(final FingerprintSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.fingerprint_switch, "field 'mSwitcher'", ViewSwitcher.class);
    target.mConfirmMessage = Utils.findRequiredViewAsType(source, R.id.fingerprint_confirm_message, "field 'mConfirmMessage'", TextView.class);
    target.mConfirmImage = Utils.findRequiredViewAsType(source, R.id.fingerprint_confirm_image, "field 'mConfirmImage'", ImageView.class);
    View view;
    // The container is both a field and a click target, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.fingerprint_confirm_container, "field 'mConfirmContainer' and method 'onFingerprintReset'");
    target.mConfirmContainer = Utils.castView(view, R.id.fingerprint_confirm_container, "field 'mConfirmContainer'", ConstraintLayout.class);
    view2131296480 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFingerprintReset();
      }
    });
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'mFooterView'", FooterView.class);
    // Only the click is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.fingerprint_switch_container, "method 'onSwitch'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch();
      }
    });
  }

  @Override
  public void unbind() {
    FingerprintSettingFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mConfirmMessage = null;
    target.mConfirmImage = null;
    target.mConfirmContainer = null;
    target.mFooterView = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;

    super.unbind();
  }
}
