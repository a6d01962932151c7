/*
 * Dialog fragment that shows its content inside a shared dialog layout with a progress overlay,
 * and runs Rx work with loading and error handling attached. In onCreateDialog it registers itself
 * as the loading manager's delegate. Subclasses then call setContentView once the root view
 * exists, which validates and caches the container views before inflating content. Subscriptions
 * go through the injected SubscriptionsManager, and all of them are ended when the dialog is
 * cancelled or dismissed. Subclasses that override hasPreferredSize get the window resized after
 * layout on resume and on configuration change.
 */
package com.telvovel.opcart.android.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.core.ProgressWrapper;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;

public class ProgressDialogFragment extends BaseDialogFragment implements ProgressWrapper, SubscriptionsManager,
        LoadingManager.LoadingDelegate {

    /**
     * Must be injected before onCreateDialog runs, because that method calls setDelegate on it.
     */
    @Inject
    LoadingManager loadingManager;
    @Inject
    SubscriptionsManager subscriptionsManager;

    /**
     * Default error handler for the subscribe and execute variants that take no onError. It
     * records the exception to Crashlytics, then hands it to showError.
     */
    protected Action1<Throwable> loadingFailed = e -> {
        FirebaseCrashlytics.getInstance().recordException(e);
        showError(e);
    };

    private View contentContainer;
    private View contentView;

    private View progressContainer;
    private Unbinder unbinder;
    /**
     * Number of loading requests that are still open, raised and lowered by the setLoadingVisible
     * action. It never drops below zero.
     */
    private int progressCounter;
    /**
     * Selects which container id getContentContainerId returns. It is true by default.
     */
    private boolean mScrollingEnabled = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // ADJUST_RESIZE lets the dialog window shrink when the soft keyboard opens, instead of
            // the keyboard covering the content.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Registers this fragment with the loading manager so the manager can call back into it.
        loadingManager.setDelegate(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the dialog shell with its containers is inflated here. The real content is added
        // later through setContentView.
        return inflater.inflate(getDialogLayout(), container, false);
    }

    @Override
    public void onDestroyView() {
        // The cached views are cleared so that the next view created gets them looked up again by
        // ensureContent.
        unbind();
        contentView = null;
        contentContainer = null;
        progressContainer = null;
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel and dismiss both end all subscriptions, so results that arrive later do not reach
        // a dialog that is going away.
        unsubscribe();
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        unsubscribe();
        super.onDismiss(dialog);
    }

    public int getDialogLayout() {
        return R.layout.op_dialog_progress;
    }

    /**
     * setScrollingEnabled has to be called before the first setContentView, because ensureContent
     * caches the container found with this id.
     */
    public int getContentContainerId() {
        return mScrollingEnabled ? R.id.scrollable_content_container : R.id.content_container;
    }

    public int getProgressContainerId() {
        return R.id.progress_container;
    }

    public int getProgressViewId() {
        return R.id.progress_bar;
    }

    /**
     * Requires the root view from onCreateView; calling it earlier throws. The steps are: drop the
     * old bindings, make sure the containers are found, clear the previous content, inflate the
     * new layout, and bind it.
     */
    public void setContentView(@LayoutRes int layoutResId) {
        if (getView() == null) {
            throw new IllegalStateException("Can't inflate content: root view is null. Probably trying" +
                    " to call this method too early, root view is not initialized yet.");
        }

        // Destroying old view if there is one
        unbind();

        ensureContent();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup parent = getView().findViewById(getContentContainerId());
        // The container is emptied only when earlier content exists, so the first call leaves any
        // views the layout already put there.
        if (contentView != null) {
            parent.removeAllViews();
        }

        // Inflating the passed in view as the content
        contentView = inflater.inflate(layoutResId, parent);

        unbinder = ButterKnife.bind(this, contentView);
    }

    private void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    private void ensureContent() {
        // Both views are already cached, so the lookups and checks below run only once for each
        // view.
        if (contentContainer != null && progressContainer != null) {
            return;
        }

        View root = getView();

        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }

        // Finding views
        progressContainer = root.findViewById(getProgressContainerId());
        if (progressContainer == null) {
            throw new RuntimeException(
                    "Your content must have a ViewGroup whose id attribute is 'R.id.progress_container'");
        }

        contentContainer = root.findViewById(getContentContainerId());
        if (contentContainer == null) {
            if (mScrollingEnabled) {
                throw new RuntimeException(
                        "Your content must have a ViewGroup whose id attribute is 'R.id.scrollable_content_container'");
            } else {
                throw new RuntimeException(
                        "Your content must have a ViewGroup whose id attribute is 'R.id.content_container'");
            }
        } else {
            // With scrolling enabled, the container found by id must itself be a ScrollView or
            // NestedScrollView.
            if (mScrollingEnabled && !(contentContainer instanceof NestedScrollView) && !(contentContainer instanceof ScrollView)) {
                throw new RuntimeException(
                        "Your ViewGroup with id attribute 'R.id.scrollable_content_container' must be inside ScrollView or NestedScrollView");
            }
        }

        ProgressBar progressBar = root.findViewById(getProgressViewId());
        if (progressBar == null) {
            throw new RuntimeException(
                    "Your content must have a ViewGroup whose id attribute is 'R.id.progress_bar'");
        }
        // MULTIPLY with white keeps the drawable's own colours, tinting by white.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE,
                PorterDuff.Mode.MULTIPLY);

        // On first setup the overlay is hidden without animation, so the dialog does not open with
        // a fade-out.
        setLoadingVisible(false, false);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        setLoadingVisible(isVisible, true);
    }

    /**
     * Does nothing until ensureContent has found the progress container. With animate set to
     * false, any running fade is cleared before the visibility changes.
     */
    public void setLoadingVisible(boolean isVisible, boolean animate) {
        int animId = isVisible ? R.anim.op_fade_in : R.anim.op_fade_out;
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        if (progressContainer != null) {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), animId));
            } else {
                progressContainer.clearAnimation();
            }
            progressContainer.setVisibility(visibility);
        }
    }

    /**
     * Keeps count of overlapping loads so the overlay shows once and hides only after the last one
     * ends. For example: true, true, false, false gives counts 1, 2, 1, 0; the overlay appears on
     * the first call and disappears on the last.
     */
    public Action1<Boolean> setLoadingVisible = (isVisible) -> {
        if (isVisible) {
            if (progressCounter == 0) {
                setLoadingVisible(true);
            }
            ++progressCounter;
        } else {
            // An extra false is clamped at zero, and it hides the overlay again.
            progressCounter = Math.max(0, progressCounter - 1);
            if (progressCounter == 0) {
                setLoadingVisible(false);
            }
        }
    };

    @Override
    public Subscription subscribe(Subscription subscription) {
        return subscriptionsManager.subscribe(subscription);
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext) {
        return subscriptionsManager.subscribe(observable, onNext, loadingFailed);
    }

    @SuppressWarnings("unchecked")
    public <T1, T2> Subscription subscribe(Observable<? extends T1> observable1, Observable<? extends T2> observable2, Action2<? super T1, ? super T2> onNext) {
        return subscriptionsManager.subscribe(
                Observable
                        .zip(observable1, observable2, Pair::create)
                        .subscribe(pair -> onNext.call(pair.first, pair.second), loadingFailed));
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
        // Uses loadingFailed as the error handler and delegates to the three-argument execute.
        return execute(loadingManager.wrap(observable), onNext, loadingFailed);
    }

    @Override
    public <T1> Subscription execute(Observable<? extends T1> observable, Action1<? super T1> onNext, Action1<Throwable> onError) {
        // The observable passes through loadingManager.wrap before subscribing. The resulting
        // Subscription is registered with subscriptionsManager, so unsubscribe ends it.
        return subscribe(
                loadingManager.wrap(observable)
                        .subscribe(onNext, onError));
    }

    @Override
    public <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                         Action2<? super T1, ? super T2> onNext) {
        // Both observables are zipped into a Pair, and that pair stream is what gets wrapped. The
        // result is delivered as two arguments, and errors go to loadingFailed.
        return subscribe(loadingManager.wrap(Observable.zip(observable1, observable2, Pair::new))
                .subscribe(pair -> onNext.call(pair.first, pair.second),
                        loadingFailed)
        );
    }

    @Override
    public <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                         Action2<? super T1, ? super T2> onNext, Action1<Throwable> onError) {
        return subscribe(loadingManager.wrap(Observable.zip(observable1, observable2, Pair::new))
                .subscribe(pair -> onNext.call(pair.first, pair.second),
                        onError)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, because a freshly shown or restored window can have a
        // different size.
        if (hasPreferredSize()) {
            ensurePreferredSize();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (hasPreferredSize()) {
            ensurePreferredSize();
        }
        super.onConfigurationChanged(newConfig);
    }

    public LoadingManager getLoadingManager() {
        return loadingManager;
    }

    @Deprecated
    public ProgressActivity getProgressActivity() {
        if (!(getActivity() instanceof ProgressActivity)) {
            throw new IllegalStateException("Hosting activity is not an instance of ProgressActivity class!");
        } else {
            return (ProgressActivity) getActivity();
        }
    }

    /**
     * Returns false by default, so no resizing happens. Subclasses that return true should also
     * override dialogPreferredSize, whose default empty Rect would give a width and height of 0.
     */
    public boolean hasPreferredSize() {
        return false;
    }

    public Rect dialogPreferredSize() {
        return new Rect();
    }

    private void ensurePreferredSize() {
        if (getView() == null) {
            return;
        }
        // The window is sized only after a layout pass. Once sizing succeeds the listener removes
        // itself. If the dialog is still null it returns and stays registered, so a later layout
        // can try again.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Dialog dialog = getDialog();
                        if (dialog == null) {
                            return;
                        }
                        Window window = dialog.getWindow();
                        if (window != null && window.getDecorView() != null) {
                            Rect size = dialogPreferredSize();
                            // A Rect with bottom set to WRAP_CONTENT has height() = -2 - 0 = -2,
                            // which setLayout reads as WRAP_CONTENT.
                            window.setLayout(size.width(), size.height());
                            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );
    }

    protected void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
    }

    /**
     * The width is 300dp, or, when a dialog window exists, the smaller of the screen width minus
     * 100px and 400dp. Example: on a 1080px-wide screen where 400dp is 1050px, the width is
     * min(980, 1050) = 980.
     */
    public Rect defaultPreferredSize() {
        Rect rectangle = new Rect(0, 0, PixelUtil.dpToPx(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);

        if (getDialog().getWindow() != null) {
            int maxWidthPx = PixelUtil.dpToPx(getContext(), 400);
            int maxFixedWidthPx = Math.min(getResources().getDisplayMetrics().widthPixels - 100, maxWidthPx);
            rectangle = new Rect(0, 0, maxFixedWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return rectangle;
    }

    public void hideKeyboard() {
        if (getContext() == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        // Hiding needs a window token, which comes from the view that has focus in the dialog.
        // With nothing focused, no call is made.
        if (getDialog() != null && getDialog().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput switches the keyboard's state, so if the keyboard is already
            // showing, this call may hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    protected NestedScrollView getScrollView() {
        return (NestedScrollView) getView().findViewById(R.id.scrollable_content_container);
    }

}
