/*
 * Binds a VariantViewHolder's check box and post-code field from its row view and sends check-box
 * changes to the holder's checked method. unbind undoes all of it.
 */
package com.telvovel.mobileapp.account.orders.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class ImportOrdersAdapter$VariantViewHolder_ViewBinding implements Unbinder {
    private ImportOrdersAdapter.VariantViewHolder target;

    /**
     * The check-box view is kept so that unbind can detach its listener after the target fields
     * are nulled.
     */
    private View view2131296661;

    public ImportOrdersAdapter$VariantViewHolder_ViewBinding(final ImportOrdersAdapter.VariantViewHolder target, View source) {
      this.target = target;

      View view;
      // findRequiredView fails with this description when the row layout lacks the id.
      view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'checked'");
      target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
      view2131296661 = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.checked(p0, p1);
        }
      });
      target.mPostCode = Utils.findRequiredViewAsType(source, R.id.ev_post_code, "field 'mPostCode'", AwesomeEditView.class);
    }

    @Override
    public void unbind() {
      ImportOrdersAdapter.VariantViewHolder target = this.target;
      // A second unbind call throws, because the first call nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCheckBox = null;
      target.mPostCode = null;

      ((CompoundButton) view2131296661).setOnCheckedChangeListener(null);
      view2131296661 = null;

      this.target = null;
    }
}
