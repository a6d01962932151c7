/*
 * Connects a FooterView to the views in its layout: nine target fields are filled from views found
 * under a source view, and eleven views get click listeners that call the matching target method,
 * such as logOut, onFacebook, onSubscribe or register. The constructor must run before the footer
 * uses any of those fields. The binding keeps the target and each clickable view in its own
 * fields. unbind() can then null the target's fields and detach every listener exactly once.
 */
package com.app.opticsplanet.views.footer.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class FooterView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value here is how unbind() detects a
     * second call.
     */
    private FooterView target;

    /**
     * Each of these eleven fields holds one clickable view so unbind() can remove its listener,
     * even for views that no target field references.
     */
    private View view7f0905b8;
    private View view7f09029c;
    private View view7f0909d8;
    private View view7f09094c;
    private View view7f0904e1;
    private View view7f090546;
    private View view7f090519;
    private View view7f09050e;
    private View view7f090894;
    private View view7f0905be;
    private View view7f0905bd;

    /**
     * Uses the footer itself as the search root, so every looked-up id must be inside the
     * FooterView's own hierarchy.
     */
    public FooterView_ViewBinding(FooterView target) {
        this(target, target);
    }

    /**
     * Every lookup here is required: if an id is missing, or a view has the wrong type, the call
     * throws and names the field or method from its description string, so the layout and these
     * ids must stay in step.
     */
    public FooterView_ViewBinding(final FooterView target, View source) {
        this.target = target;

        target.mLogInLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_register, "field 'mLogInLayout'", LinearLayout.class);
        View view;
        // rl_log_out is both a field and a click target, so it is found once as a plain View, kept
        // for unbinding, and then cast to RelativeLayout for mLogOutLayout.
        view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'mLogOutLayout' and method 'logOut'");
        target.mLogOutLayout = Utils.castView(view, R.id.rl_log_out, "field 'mLogOutLayout'", RelativeLayout.class);
        view7f0905b8 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap calls logOut() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logOut();
            }
        });
        target.copyrightText = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'copyrightText'", TextView.class);
        target.mEmailForm = Utils.findRequiredViewAsType(source, R.id.tff_email, "field 'mEmailForm'", TextFieldForm.class);
        target.mSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.subscribeTitle, "field 'mSubscribeTitle'", TextLabel.class);
        target.mSubscribeSubtitle = Utils.findRequiredViewAsType(source, R.id.subscribeSubtitle, "field 'mSubscribeSubtitle'", TextLabel.class);
        target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.tf_email, "field 'mEmailTextField'", TextField.class);
        // The divider is kept as a plain View with no cast, so any view type is accepted for
        // v_divider.
        target.mEmailDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mEmailDivider'");
        target.mLinks = Utils.findRequiredViewAsType(source, R.id.rv_links, "field 'mLinks'", RecyclerView.class);
        // From here on, views are looked up only for their click handlers; the target keeps no
        // field for them, so the binding's own fields are the sole handle used to detach them.
        view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebook'");
        view7f09029c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.youtube, "method 'onYoutube'");
        view7f0909d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYoutube();
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter, "method 'onTwitter'");
        view7f09094c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTwitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.our_policies, "method 'onPolicies'");
        view7f0904e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPolicies();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_notice, "method 'onPrivacy'");
        view7f090546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_call, "method 'onPhone'");
        view7f090519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        // pb_subscribe only triggers onSubscribe(); reading the email is left to the target, which
        // has mEmailTextField bound above.
        view = Utils.findRequiredView(source, R.id.pb_subscribe, "method 'onSubscribe'");
        view7f09050e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribe();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_or_modify, "method 'onModify'");
        view7f090894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModify();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sign_in, "method 'signIn'");
        view7f0905be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_register, "method 'register'");
        view7f0905bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind() throw at once
        // instead of clearing views twice.
        FooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the target's view references keeps the footer from holding a released layout
        // after unbinding.
        target.mLogInLayout = null;
        target.mLogOutLayout = null;
        target.copyrightText = null;
        target.mEmailForm = null;
        target.mSubscribeTitle = null;
        target.mSubscribeSubtitle = null;
        target.mEmailTextField = null;
        target.mEmailDivider = null;
        target.mLinks = null;

        // Each anonymous listener captures the target, so it is removed; otherwise a later click
        // would still call into the unbound FooterView.
        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
        view7f0909d8.setOnClickListener(null);
        view7f0909d8 = null;
        view7f09094c.setOnClickListener(null);
        view7f09094c = null;
        view7f0904e1.setOnClickListener(null);
        view7f0904e1 = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f090519.setOnClickListener(null);
        view7f090519 = null;
        view7f09050e.setOnClickListener(null);
        view7f09050e = null;
        view7f090894.setOnClickListener(null);
        view7f090894 = null;
        view7f0905be.setOnClickListener(null);
        view7f0905be = null;
        view7f0905bd.setOnClickListener(null);
        view7f0905bd = null;
    }
}
