/*
 * Shows a PayPal flow in a WebView and turns the URLs it visits into success, cancel or error
 * results. Each start configures the WebView, subscribes to the PayPal view model's URL stream so
 * the page gets loaded, and shows the host's loading indicator until the first page finishes.
 * Every observed URL is matched against three path fragments. The save path ends in success with
 * the token parameter, the cart path removes the fragment and tells the listener onCancel(false),
 * and the generic error path removes it with an error. Results go to the Rx subjects and to an
 * optional listener, and a pause while isRemovePayPalNeeded is set reports a cancel.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.viewmodel.PayPalViewModel;
import com.telvovel.mobileapp.cart.viewmodel.PayPalViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.base.delegate.LoadingDelegate;
import com.telvovel.opcart.commons.domain.exception.api.OpUnexpectedException;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.legacy.models.checkout.PayPalUrl;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PayPalFragment extends OpProgressFragment {
    public static final String TAG = "PayPalFragment";

    @BindView(R.id.web_view)
    WebView mWeb;
    /**
     * PublishSubjects replay nothing, so only subscribers attached before an event receive it.
     */
    private final PublishSubject<Throwable> mOnError = PublishSubject.create();
    private final PublishSubject<String> mOnSuccess = PublishSubject.create();
    private final PublishSubject<Boolean> mOnCancel = PublishSubject.create();

    /**
     * True from each onStart until the first onPageFinished, so the indicator shown at start is
     * hidden only once.
     */
    private boolean initialLoading = true;
    /**
     * Guards success, because one URL can reach handleUrl from both shouldOverrideUrlLoading and
     * onPageStarted.
     */
    private boolean mSucceeded = false;

    @Inject
    PayPalViewModelFactory mViewModelFactory;
    private OnResultListener mListener;
    /**
     * Package-private so PayPalFragmentBuilder.injectArguments can assign it.
     */
    PaymentMethod mPaymentMethod;
    private boolean isRemovePayPalNeeded = true;

    public PayPalFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads mPaymentMethod, so it reflects the argument only if it was injected before this
        // point; a null method compares unequal to PAYPAL and leaves the flag true.
        this.isRemovePayPalNeeded = this.mPaymentMethod != PaymentMethod.PAYPAL;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setContentView(R.layout.pay_pal_layout);
    }

    public void onStart() {
        super.onStart();
        this.setupViews();
        this.setupViewModel();
        this.initialLoading = true;
        this.showLoading();
    }

    public void onPause() {
        super.onPause();
        // Fires on any pause, including leaving the app, while the flag is set; success clears the
        // flag first, so removing the fragment afterwards reports no cancel.
        if (this.isRemovePayPalNeeded) {
            this.mOnCancel.onNext(true);
            if (this.mListener != null) {
                this.mListener.onCancel(true);
            }
        }

    }

    private void setupViews() {
        // Cookies are enabled on the process-wide CookieManager, not only for this WebView.
        CookieManager.getInstance().setAcceptCookie(true);
        this.mWeb.getSettings().setJavaScriptEnabled(true);
        this.mWeb.setWebChromeClient(new WebChromeClient());
        this.mWeb.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only shows the description, and the fragment stays open.
                PayPalFragment.this.getProgressActivity().showError(description);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                this.handleUrl(url);
                // Returning false lets the WebView load the URL itself; handleUrl only watches it
                // and stops loading when a path matches.
                return false;
            }

            // The WebResourceRequest overload is the one WebView calls from API 24, so both
            // overloads route to handleUrl.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                this.handleUrl(request.getUrl().toString());
                return false;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checking at page start also covers loads that never pass through
                // shouldOverrideUrlLoading, such as the page started by loadUrl.
                this.handleUrl(url);
                super.onPageStarted(view, url, favicon);
            }

            private void handleUrl(String url) {
                // Plain substring tests on the whole URL, query included, checked in this order;
                // for example ".../checkout/save?token=AB12&x=1" matches the first test and gives
                // the token "AB12".
                if (url.contains("checkout/save")) {
                    PayPalFragment.this.mWeb.stopLoading();
                    PayPalFragment.this.success(PayPalFragment.this.getToken(url));
                } else if (url.contains("checkout/cart")) {
                    PayPalFragment.this.mWeb.stopLoading();
                    PayPalFragment.this.hideLoading();
                    PayPalFragment.this.removeFragment(PayPalFragment.this);
                    if (PayPalFragment.this.mListener != null) {
                        PayPalFragment.this.mListener.onCancel(false);
                    }
                } else if (url.contains("checkout/genericError")) {
                    PayPalFragment.this.mWeb.stopLoading();
                    PayPalFragment.this.error();
                }

            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the first finished page after a start hides the indicator, and later pages
                // in the flow never show it again.
                if (PayPalFragment.this.initialLoading) {
                    PayPalFragment.this.initialLoading = false;
                    PayPalFragment.this.hideLoading();
                }

            }
        });
    }

    private void success(String token) {
        if (this.mSucceeded) {
            return;
        }
        this.mSucceeded = true;
        this.isRemovePayPalNeeded = false;
        this.mOnSuccess.onNext(token);
        this.hideLoading();
        this.removeFragment(this);
        if (this.mListener != null) {
            this.mListener.onSuccess(token);
        }
    }

    private void error() {
        // A separate exception instance is created for the subject and for the listener.
        this.mOnError.onNext(OpUnexpectedException.exception());
        this.hideLoading();
        this.removeFragment(this);
        if (this.mListener != null) {
            this.mListener.onError(OpUnexpectedException.exception());
        }
    }

    private String getToken(String url) {
        // Takes the text after the first "token=" up to the next "&": "a?token=AB12&x=1" gives
        // "AB12", and "a?token=AB12" gives "AB12" too. A URL without "token=" throws
        // ArrayIndexOutOfBoundsException.
        return url.split("token=")[1].split("&")[0];
    }

    private void setupViewModel() {
        PayPalViewModel model = new ViewModelProvider(this, this.mViewModelFactory).get(PayPalViewModel.class);
        // Each URL the view model emits is loaded, replacing the current page.
        this.subscribe(model.payPal(), this::loadWeb);
    }

    private void loadWeb(PayPalUrl url) {
        this.mWeb.loadUrl(url.getUrl());
    }

    private void showLoading() {
        // Web callbacks can arrive after the fragment is detached, when getActivity would be null,
        // so the delegate is only used while the fragment is added.
        if (this.isAdded()) {
            this.getLoadingDelegate().showLoading(true);
        }

    }

    /** The host's loading indicator: the cart (a Kotlin activity) or the checkout (an OpProgressActivity). */
    private LoadingDelegate getLoadingDelegate() {
        return (LoadingDelegate) this.getActivity();
    }

    /**
     * Takes this fragment off its host as ProgressActivity.removeFragment does (the back stack entry
     * it was added with, then the fragment): the host is the cart (a Kotlin activity) or the checkout.
     */
    @Override
    public void removeFragment(Fragment fragment) {
        // popBackStack is asynchronous, and commitAllowingStateLoss keeps the remove from throwing
        // if the host has already saved its state.
        this.getParentFragmentManager().popBackStack();
        this.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    private void hideLoading() {
        if (this.isAdded()) {
            this.getLoadingDelegate().showLoading(false);
        }

    }

    public Observable<Throwable> onError() {
        // onBackpressureDrop discards events a slow subscriber has not requested, and asObservable
        // hides the subject so callers cannot emit into it.
        return this.mOnError.onBackpressureDrop().asObservable();
    }

    public Observable<String> onSuccess() {
        return this.mOnSuccess.onBackpressureDrop().asObservable();
    }

    public Observable<Boolean> onCancel() {
        return this.mOnCancel.onBackpressureDrop().asObservable();
    }

    public void setListener(OnResultListener listener) {
        this.mListener = listener;
    }

    /**
     * onCancel receives true from onPause and false when the cart path is reached.
     */
    public interface OnResultListener {
        void onSuccess(String token);

        void onError(Throwable error);

        void onCancel(boolean cancelled);
    }
}
