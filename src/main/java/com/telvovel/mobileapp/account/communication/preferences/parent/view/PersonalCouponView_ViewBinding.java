/*
 * Connects a PersonalCouponView to its layout. The constructor finds the three required TextViews
 * under source, stores them in the view's fields, and routes clicks on the main line to
 * couponCodeClicked through a debouncing listener. unbind undoes this once, clearing the fields
 * and the listener; a second unbind throws IllegalStateException.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PersonalCouponView_ViewBinding implements Unbinder {
    private PersonalCouponView target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view7f090516;

    @UiThread
    public PersonalCouponView_ViewBinding(PersonalCouponView target) {
        // The view itself serves as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public PersonalCouponView_ViewBinding(final PersonalCouponView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method so that error can identify them.
        view = Utils.findRequiredView(source, R.id.personal_main_information, "field 'mMainInformation' and method 'couponCodeClicked'");
        target.mMainInformation = Utils.castView(view, R.id.personal_main_information, "field 'mMainInformation'", TextView.class);
        view7f090516 = view;
        // The debouncing listener drops a click that arrives in quick succession after another, so
        // the callback is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.couponCodeClicked();
            }
        });
        target.mStatusInformation = Utils.findRequiredViewAsType(source, R.id.personal_status_information, "field 'mStatusInformation'", TextView.class);
        target.mAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.personal_additional_information, "field 'mAdditionalInformation'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalCouponView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.mMainInformation = null;
        target.mStatusInformation = null;
        target.mAdditionalInformation = null;

        view7f090516.setOnClickListener(null);
        view7f090516 = null;
    }
}
