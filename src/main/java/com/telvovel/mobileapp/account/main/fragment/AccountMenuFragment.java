/*
 * Base fragment for one account-menu section: it uses the shared account-menu layout, names the
 * container for its content and keeps a progress-bar overlay. Each time it starts, it passes the
 * section returned by getAccountSection to the switch listener, so the host can track which
 * section is showing. Loading visibility goes through setLoadingVisibility, which both subclasses
 * and the loading delegate call. The two listeners are plain fields set from outside, and nothing
 * in this class invokes the child listener.
 */
package com.telvovel.mobileapp.account.main.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.base.delegate.LoadingDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public abstract class AccountMenuFragment extends OpProgressFragment implements IAccountMenuFragment {

    /**
     * Checks for null because the overlay field is filled only once the view is bound, so calls
     * made before binding do nothing instead of failing.
     */
    protected Action1<Boolean> setLoadingVisibility = show -> {
        if (this.progressBarOverlay != null) this.progressBarOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
    };

    @BindView(R.id.progress_bar_overlay)
    View progressBarOverlay;

    /**
     * Stored with a wildcard type so a listener for any supertype of AccountSection is accepted;
     * the getter casts it back.
     */
    private Function1<? super AccountSection, Unit> mFragmentSwitchListener;
    private Function1<? super IAccountMenuFragment, Unit> mChildFragmentListener;

    @Override
    protected int getContentContainerId() {
        return R.id.fl_fragment_content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_menu;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when no listener is set. Because this runs on every start, coming back to this
        // fragment announces its section again.
        if (getFragmentSwitchListener() != null) {
            getFragmentSwitchListener().invoke(getAccountSection());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutId) {
        super.setContentView(layoutId);
        // progressBarOverlay must already be bound after the superclass call, or this lookup
        // throws a NullPointerException.
        ProgressBar bar = progressBarOverlay.findViewById(com.app.telvovel.R.id.progress_bar);
        bar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
    }

    /** Shows and hides this section's loading bar, for screens that observe a loading flag. */
    protected LoadingDelegate getLoadingDelegate() {
        return visible -> setLoadingVisibility.call(visible);
    }

    @Override
    public Function1<AccountSection, Unit> getFragmentSwitchListener() {
        // Unchecked cast from the wildcard type. It holds for invoke, because the stored function
        // accepts any AccountSection anyway.
        return (Function1<AccountSection, Unit>) mFragmentSwitchListener;
    }

    @Override
    public void setFragmentSwitchListener(Function1<? super AccountSection, Unit> fragmentSwitchListener) {
        this.mFragmentSwitchListener = fragmentSwitchListener;
    }

    @Override
    public Function1<IAccountMenuFragment, Unit> getChildFragmentListener() {
        return (Function1<IAccountMenuFragment, Unit>) mChildFragmentListener;
    }

    @Override
    public void setChildFragmentListener(Function1<? super IAccountMenuFragment, Unit> childFragmentListener) {
        this.mChildFragmentListener = childFragmentListener;
    }
}
