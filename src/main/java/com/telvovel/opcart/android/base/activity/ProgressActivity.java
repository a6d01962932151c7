/*
 * Base activity that puts each subclass layout into a content container beside a progress overlay,
 * and runs Rx work through an injected SubscriptionsManager and LoadingManager. onCreate installs
 * the frame from getActivityLayout, and the overridden setContentView later inflates the subclass
 * layout into that frame's content container. The execute methods pass observables through
 * loadingManager.wrap before subscribing, and every subscription is registered with the
 * subscriptions manager, which is asked to unsubscribe in onStop. A counter lets overlapping loads
 * share one overlay, and a foreground flag stops fragment transactions while the activity is
 * stopped.
 */
package com.telvovel.opcart.android.base.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.base.core.ProgressWrapper;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func2;

public class ProgressActivity extends BaseActivity implements ProgressWrapper, SubscriptionsManager, LoadingManager.LoadingDelegate {

    @Inject
    protected SubscriptionsManager subscriptionsManager;

    @Inject
    LoadingManager loadingManager;

    /**
     * Number of loads open through setLoadingVisible; the overlay is shown on the step from 0 to 1
     * and hidden on the step back to 0.
     */
    private int progressCounter;

    private boolean isActivityInForeground;

    /**
     * Error handler used by the overloads that take none: records the error in Crashlytics, then
     * shows the error dialog.
     */
    protected Action1<Throwable> loadingFailed = e -> {
        FirebaseCrashlytics.getInstance().recordException(e);

        showError(e);
    };

    /**
     * Counting toggle for callers that report the start and end of loads, e.g. true, true, false
     * leaves the count at 1 with the overlay still shown, and a second false hides it; extra false
     * calls stop at zero.
     */
    public Action1<Boolean> setLoadingVisible = loading -> {
        if (loading) {
            if (progressCounter == 0) {
                setLoadingVisible(true);
            }
            progressCounter++;
        } else {
            progressCounter = Math.max(0, progressCounter - 1);

            if (progressCounter == 0) {
                setLoadingVisible(false);
            }
        }
    };
    private ViewGroup progressContainer;
    private ViewGroup contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the superclass version to install the frame layout, because the override below
        // expects that frame to exist already.
        super.setContentView(getActivityLayout());
        isActivityInForeground = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks the activity foreground again when it returns from stopped, since onStop cleared
        // the flag.
        isActivityInForeground = true;
    }

    @Override
    protected void onStop() {
        // Asks the manager to drop registered subscriptions before the activity leaves the
        // foreground.
        subscriptionsManager.unsubscribe();
        isActivityInForeground = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressContainer = null;
        contentContainer = null;
    }

    @Override
    public void setContentView(int layoutResId) {
        // These lookups need the frame installed in onCreate, so this must run after onCreate; the
        // progress bar is tinted white on every call.
        contentContainer = findViewById(getContentContainerId());
        progressContainer = findViewById(getProgressContainerId());
        ProgressBar progressBar = findViewById(getProgressViewId());
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        // The subclass layout becomes children of the content container instead of replacing the
        // window content.
        LayoutInflater.from(this).inflate(layoutResId, contentContainer);

        // Binding after inflation lets subclass fields reach views inside the content container.
        ButterKnife.bind(this);
    }

    /**
     * A replacement frame layout must contain the ids returned by the three getters below.
     */
    public int getActivityLayout() {
        return R.layout.op_activity_progress;
    }

    public int getContentContainerId() {
        return R.id.content_container;
    }

    public int getProgressContainerId() {
        return R.id.progress_container;
    }

    public int getProgressViewId() {
        return R.id.progress_bar;
    }

    public void setLoadingVisible(boolean visible, boolean animated) {
        int animationRes = visible ? R.anim.op_fade_in : R.anim.op_fade_out;
        int visibility = visible ? View.VISIBLE : View.GONE;

        if (animated) {
            Animation animation = AnimationUtils.loadAnimation(this, animationRes);
            progressContainer.startAnimation(animation);
        } else {
            // Without animation, any running fade is cleared so the visibility change takes effect
            // at once.
            progressContainer.clearAnimation();
        }

        progressContainer.setVisibility(visibility);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        setLoadingVisible(visible, true);
    }

    @Override
    public Subscription subscribe(Subscription subscription) {
        return subscriptionsManager.subscribe(subscription);
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> handler) {
        // Errors here go straight to showError, without the Crashlytics record made by
        // loadingFailed.
        return subscriptionsManager.subscribe(observable, handler, this::showError);
    }

    public <T1, T2> Subscription subscribe(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                           Action2<? super T1, ? super T2> handler) {
        // zip pairs the n-th item of each source and ends when either source ends; the handler
        // receives both values of a pair at once.
        Func2<T1, T2, Pair<T1, T2>> zipFunction = (t1, t2) -> new Pair<>(t1, t2);
        Action1<Pair<T1, T2>> onNext = pair -> handler.call(pair.first, pair.second);

        return subscribe(Observable.zip(observable1, observable2, zipFunction), onNext, loadingFailed);
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext, Action1<Throwable> onError) {
        return subscriptionsManager.subscribe(observable, onNext, onError);
    }

    @Override
    public void unsubscribe() {
        subscriptionsManager.unsubscribe();
    }

    @Override
    public <T1> Subscription execute(Observable<? extends T1> observable1, Action1<? super T1> handler) {
        // Delegates to the three-argument overload with loadingFailed as the error handler.
        return execute(loadingManager.wrap(observable1), handler, loadingFailed);
    }

    @Override
    public <T1> Subscription execute(Observable<? extends T1> observable1, Action1<? super T1> handler, Action1<Throwable> onError) {
        // Subscribes at once and registers the subscription, so onStop cleanup covers it.
        return subscribe(loadingManager.wrap(observable1).subscribe(handler, onError));
    }

    @Override
    public <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                         Action2<? super T1, ? super T2> handler) {
        Func2<T1, T2, Pair<T1, T2>> zipFunction = (t1, t2) -> new Pair<>(t1, t2);
        Action1<Pair<T1, T2>> onNext = pair -> handler.call(pair.first, pair.second);

        // Same pairing as the zipped subscribe, passed through the loading manager and reporting
        // errors through loadingFailed.
        return subscribe(loadingManager.wrap(Observable.zip(observable1, observable2, zipFunction)).subscribe(onNext, loadingFailed));
    }

    @Override
    public <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                         Action2<? super T1, ? super T2> handler, Action1<Throwable> onError) {
        Func2<T1, T2, Pair<T1, T2>> zipFunction = (t1, t2) -> new Pair<>(t1, t2);
        Action1<Pair<T1, T2>> onNext = pair -> handler.call(pair.first, pair.second);

        return subscribe(loadingManager.wrap(Observable.zip(observable1, observable2, zipFunction)).subscribe(onNext, onError));
    }

    public void addFragment(String tag, Fragment fragment) {
        // While stopped, the transaction is skipped entirely, and the fragment is not added later
        // either.
        if (isActivityInForeground()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(tag)
                    .add(R.id.content_container, fragment, tag)
                    .commit();
        }
    }

    public void removeFragment(Fragment fragment) {
        if (isActivityInForeground()) {
            // Pops the top back-stack entry, then removes the given fragment; only the removal
            // allows state loss.
            getSupportFragmentManager().popBackStack();

            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    public LoadingManager getLoadingManager() {
        return loadingManager;
    }

    public void setProgressContainer(ViewGroup progressContainer) {
        // Sends the overlay to another container, while the progress bar is still looked up by id
        // in the whole activity.
        this.progressContainer = progressContainer;

        ProgressBar progressBar = findViewById(getProgressViewId());
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
    }

    public boolean isLoadingVisible() {
        // True if either the loading manager or the local counter reports an active load.
        return getLoadingManager().isLoadingVisible() || progressCounter > 0;
    }

    public boolean isActivityInForeground() {
        return isActivityInForeground;
    }

    public void setActivityInForeground() {
        // Lets callers set the flag outside onCreate and onRestart; only onStop clears it.
        isActivityInForeground = true;
    }
}
