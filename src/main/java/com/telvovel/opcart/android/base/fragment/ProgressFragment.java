/*
 * Hosts content under a progress overlay and ties Rx subscriptions to the fragment's view. The
 * subscribe overloads pass work to the injected SubscriptionsManager as is. The execute overloads
 * first wrap the observable, so each running subscription counts as one load in progressCounter,
 * which shows the overlay at the first load and hides it after the last. The overlay only reacts
 * once setContentView has found its view, and onDestroyView ends subscriptions, drops bindings and
 * views, and zeroes the counter.
 */
package com.telvovel.opcart.android.base.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.core.util.Pair;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.core.ProgressWrapper;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action0;
import rx.functions.Action4;

/**
 * Fragment whose layout holds a progress overlay over a content container, like
 * ProgressDialogFragment: subclasses put their content in with setContentView once the root view
 * exists (in onViewCreated). Its subscriptions end when its view is destroyed.
 */
public class ProgressFragment extends DaggerFragment implements ProgressWrapper, SubscriptionsManager,
        LoadingManager.LoadingDelegate {

    /**
     * All subscriptions of this fragment go through this manager, and unsubscribe ends them
     * together.
     */
    @Inject
    SubscriptionsManager subscriptionsManager;

    /**
     * Default error handler for the overloads without an explicit onError: reports the error and
     * shows it in the host activity.
     */
    protected Action1<Throwable> loadingFailed = e -> {
        // Every error is recorded, but it is shown only when the host is a ProgressActivity; with
        // no activity or another host the user sees nothing.
        FirebaseCrashlytics.getInstance().recordException(e);
        if (getActivity() instanceof ProgressActivity) {
            ((ProgressActivity) getActivity()).showError(e);
        }
    };

    /**
     * Set by setContentView and cleared in onDestroyView; non-null means content was already
     * inflated into the container.
     */
    private View contentView;
    /**
     * Null until setContentView runs, which makes every setLoadingVisible call before then a
     * no-op.
     */
    private View progressContainer;
    private Unbinder unbinder;
    /**
     * Number of loads in flight; the overlay shows on 0→1 and hides on 1→0.
     */
    private int progressCounter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end before views and bindings are dropped, and the counter is zeroed
        // afterwards so a recreated view starts with no loads counted.
        unsubscribe();
        unbind();
        contentView = null;
        progressContainer = null;
        progressCounter = 0;
        super.onDestroyView();
    }

    /**
     * A layout returned here must hold the ids from the three getters below, since setContentView
     * looks up all of them.
     */
    protected int getLayoutId() {
        return R.layout.op_fragment_progress;
    }

    protected int getContentContainerId() {
        return R.id.content_container;
    }

    public int getProgressContainerId() {
        return R.id.progress_container;
    }

    public int getProgressViewId() {
        return R.id.progress_bar;
    }

    /**
     * Only valid after onCreateView has produced the root view; calling it again replaces the
     * content and its bindings.
     */
    public void setContentView(@LayoutRes int layoutResId) {
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Can't inflate content: root view is null. Probably trying" +
                    " to call this method too early, root view is not initialized yet.");
        }
        // Old bindings are released before the new content is bound, so repeat calls leave no
        // stale view references.
        unbind();

        ViewGroup parent = root.findViewById(getContentContainerId());
        // Empties the container only on a repeat call, so new content replaces the old instead of
        // stacking on it.
        if (contentView != null) {
            parent.removeAllViews();
        }
        progressContainer = root.findViewById(getProgressContainerId());
        ProgressBar progressBar = root.findViewById(getProgressViewId());
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // Inflating with a parent attaches the layout and returns the parent, so contentView holds
        // the container and ButterKnife binds within it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, parent);
        unbinder = ButterKnife.bind(this, contentView);

        // Applies loads counted before the content existed, without a fade: an execute started
        // earlier leaves progressCounter at 1, so the overlay appears at once.
        setLoadingVisible(progressCounter > 0, false);
    }

    private void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        setLoadingVisible(visible, true);
    }

    public void setLoadingVisible(boolean visible, boolean animate) {
        if (progressContainer == null) {
            return;
        }
        // Without animation any running fade is cleared, so it cannot override the visibility set
        // next.
        if (animate) {
            progressContainer.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    visible ? R.anim.op_fade_in : R.anim.op_fade_out));
        } else {
            progressContainer.clearAnimation();
        }
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts overlapping loads; extra hides never push the counter below zero.
     */
    public Action1<Boolean> setLoadingVisible = visible -> {
        // Two overlapping executes move the counter 0→1 (overlay shown) and then 1→2; the first to
        // finish goes 2→1 and the second 1→0 (overlay hidden). A hide at 0 keeps 0 but still hides
        // again.
        if (visible) {
            if (progressCounter == 0) {
                setLoadingVisible(true);
            }
            ++progressCounter;
        } else {
            progressCounter = Math.max(0, progressCounter - 1);
            if (progressCounter == 0) {
                setLoadingVisible(false);
            }
        }
    };

    /**
     * The returned observable counts as one load while it is subscribed.
     */
    private <T> Observable<? extends T> wrap(Observable<? extends T> observable) {
        // Counting starts at subscription, not when the observable is built, and lasts until it is
        // unsubscribed.
        return observable
                .doOnSubscribe(() -> setLoadingVisible.call(true))
                .doOnUnsubscribe(() -> setLoadingVisible.call(false));
    }

    @Override
    public Subscription subscribe(Subscription subscription) {
        return subscriptionsManager.subscribe(subscription);
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext) {
        // Like every subscribe overload, this counts no load and leaves the overlay as it is;
        // errors go to loadingFailed.
        return subscriptionsManager.subscribe(observable, onNext, loadingFailed);
    }

    public <T1, T2> Subscription subscribe(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                           Action2<? super T1, ? super T2> onNext) {
        // zip pairs values by index: if observable1 emits a and b while observable2 emits only x,
        // onNext gets (a, x) once.
        return subscriptionsManager.subscribe(Observable.zip(observable1, observable2, Pair::create),
                pair -> onNext.call(pair.first, pair.second), loadingFailed);
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext,
                                      Action1<Throwable> onError) {
        return subscriptionsManager.subscribe(observable, onNext, onError);
    }

    @Override
    public void unsubscribe() {
        subscriptionsManager.unsubscribe();
    }

    @Override
    public <T1> Subscription execute(Observable<? extends T1> observable, Action1<? super T1> onNext) {
        // Defaulting to loadingFailed means errors are recorded, and shown only in a
        // ProgressActivity host.
        return execute(observable, onNext, loadingFailed);
    }

    @Override
    public <T1> Subscription execute(Observable<? extends T1> observable, Action1<? super T1> onNext,
                                     Action1<Throwable> onError) {
        return subscribe(wrap(observable), onNext, onError);
    }

    @Override
    public <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                         Action2<? super T1, ? super T2> onNext) {
        return execute(observable1, observable2, onNext, loadingFailed);
    }

    @Override
    public <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                         Action2<? super T1, ? super T2> onNext, Action1<Throwable> onError) {
        // The zipped observable is wrapped as a whole, so the pair counts as one load however many
        // values each source emits.
        return subscribe(wrap(Observable.zip(observable1, observable2, Pair::create)),
                pair -> onNext.call(pair.first, pair.second), onError);
    }

    /**
     * The host activity; the fragment is only ever shown in a ProgressActivity.
     */
    public ProgressActivity getProgressActivity() {
        // Also throws while detached, since getActivity() is then null and fails the instanceof
        // check.
        if (!(getActivity() instanceof ProgressActivity)) {
            throw new IllegalStateException("Hosting activity is not an instance of ProgressActivity class!");
        }
        return (ProgressActivity) getActivity();
    }

    /**
     * Calls onNext once all four observables have emitted, with their values zipped together.
     */
    public <T1, T2, T3, T4> Subscription subscribe(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                                   Observable<? extends T3> observable3, Observable<? extends T4> observable4,
                                                   Action4<? super T1, ? super T2, ? super T3, ? super T4> onNext) {
        // Each zipped set becomes an Action0 closing over the four values, and Action0::call runs
        // it as onNext; like the other subscribe overloads this shows no progress.
        return subscriptionsManager.subscribe(Observable.zip(observable1, observable2, observable3, observable4,
                (a, b, c, d) -> (Action0) () -> onNext.call(a, b, c, d)), Action0::call, loadingFailed);
    }
}
