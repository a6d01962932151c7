/*
 * Shows one web page whose address arrives as the KEY_URL intent extra, with the address printed
 * above it, a close button and pull-to-refresh. Views are bound in onStart and released in onStop,
 * so setupViews runs, and the page is loaded again, each time the screen becomes visible.
 */
package com.telvovel.mobileapp.url.handling.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.activity.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra key for the page address; both setupViews and getReferralUrl read it.
     */
    public static final String KEY_URL = "key_url";

    @BindView(R.id.wv_content)
    WebView mWebView;

    @BindView(R.id.srl_web_view_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_link)
    TextView mLink;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Binding here pairs with the unbind in onStop, so the bound view fields are only valid
        // between these two calls.
        mUnbinder = ButterKnife.bind(this);

        setupViews();
    }

    @Override
    protected void onStop() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        super.onStop();
    }

    @Override
    public String getReferralUrl() {
        // Replaces the class-name default so the crash-report key carries the requested address;
        // BaseActivity calls this from its onCreate, before any views are bound.
        return "WebViewActivity for URL " + getIntent().getStringExtra(KEY_URL);
    }

    @OnClick(R.id.iv_close)
    void onCloseClicked() {
        finish();
    }

    private void setupViews() {
        String url = getIntent().getStringExtra(KEY_URL);

        mLink.setText(url);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);

        mSwipeRefreshLayout.setNestedScrollingEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mWebView.reload();

            // The spinner is cleared as soon as the reload is requested, not when the page
            // finishes loading.
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }
}
