/*
 * Inflates its layout into itself, binds views and click handlers with ButterKnife, and starts as
 * a guest showing only the built-in links. Logout, login and link clicks report first on their
 * observable and then to the matching listener if one is set. Register, social and policy clicks
 * reach only a listener, and the phone click opens the dialer directly. updateLinks rebuilds the
 * links list from scratch, and the optional data-change callback runs afterwards.
 */
package com.app.opticsplanet.views.footer.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.utility.StaticRemoteConfig;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

/**
 * The screens' footer: sign in / register or log out, the e-mail subscription form, the help
 * links (built-in keys "order_status", "help_center", "contact_us", then any extra links given
 * by updateLinks), the social pages, the policies and the copyright line.
 *
 * Clicks reach both ways the screens listen: the listeners set by FooterViewDelegate and the
 * observables read by OpProgressActivity.
 */
public class FooterView extends LinearLayout {

    /**
     * Only login and logout of these also appear on the observables.
     */
    public interface AuthorizationListener {
        void onRegisterClicked();

        void onLoginClicked();

        void onLogoutClicked();
    }

    public interface MediaListener {
        void onFacebookClicked();

        void onTwitterClicked();

        void onYoutubeClicked();
    }

    public interface PrivacyListener {
        void onPrivacyPolicyClicked();

        void onOurPolicyClicked();
    }

    public interface LinksListener {
        void onLinkClicked(String link);
    }

    /**
     * Bound fields are null until ButterKnife.bind runs in the constructor, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.ll_sign_in_register)
    LinearLayout mLogInLayout;
    @BindView(R.id.rl_log_out)
    RelativeLayout mLogOutLayout;
    @BindView(R.id.tv_copyright)
    TextView copyrightText;
    @BindView(R.id.tff_email)
    TextFieldForm mEmailForm;
    @BindView(R.id.subscribeTitle)
    TextLabel mSubscribeTitle;
    @BindView(R.id.subscribeSubtitle)
    TextLabel mSubscribeSubtitle;
    @BindView(R.id.tf_email)
    TextField mEmailTextField;
    @BindView(R.id.v_divider)
    View mEmailDivider;
    @BindView(R.id.rv_links)
    RecyclerView mLinks;

    /**
     * The subjects replay nothing, so a screen subscribing after a click misses it; the Void ones
     * emit null as a bare signal.
     */
    private final PublishSubject<String> mLinkClicked = PublishSubject.create();
    private final PublishSubject<Void> mLoginClicked = PublishSubject.create();
    private final PublishSubject<Void> mLogoutClicked = PublishSubject.create();
    private final PublishSubject<String> mEmailSubscribe = PublishSubject.create();

    /**
     * Created at field initialisation so it exists before the constructor hands it to mLinks.
     */
    private final LinksAdapter mLinksAdapter = new LinksAdapter();

    private AuthorizationListener mAuthorizationListener;
    private MediaListener mMediaListener;
    private PrivacyListener mPrivacyListener;
    private LinksListener mLinksListener;
    /**
     * A single callback; a later onDataChange call replaces it.
     */
    private Action0 mOnDataChange;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true the layout's views are added to this LinearLayout, and the
        // returned view is this footer, which ButterKnife then searches.
        View layout = LayoutInflater.from(context).inflate(R.layout.footer_view_layout, this, true);
        ButterKnife.bind(this, layout);

        mLinks.setLayoutManager(new LinearLayoutManager(context));
        mLinks.setNestedScrollingEnabled(false);
        mLinks.setAdapter(mLinksAdapter);
        // No extra links yet; null shows only the built-in three.
        mLinksAdapter.setLinks(defaultLinks(), null);

        // The year is read once, at construction; the line does not change afterwards.
        copyrightText.setText(context.getString(R.string.footer_copyright, Calendar.getInstance().get(Calendar.YEAR)));
        updateSubHeader();
        // Starts in the guest state until setAuthorizationManager or changeToLogOut says
        // otherwise.
        changeToLogOut(false);
    }

    /**
     * Pairs are (label, key). The list is rebuilt on each call so labels come from the current
     * context's strings, and the key, not the label, reaches link listeners.
     */
    private List<Pair<String, String>> defaultLinks() {
        List<Pair<String, String>> links = new ArrayList<>();
        links.add(Pair.create(getContext().getString(R.string.footer_order_status), "order_status"));
        links.add(Pair.create(getContext().getString(R.string.footer_help_center), "help_center"));
        links.add(Pair.create(getContext().getString(R.string.footer_contact_us), "contact_us"));
        return links;
    }

    public void setAuthorizationManager(AuthorizationManager authorizationManager) {
        // Reads the login state once; a later change needs another call.
        changeToLogOut(authorizationManager.isCustomer());
    }

    /**
     * A customer sees the log out row, a guest the sign in / register row.
     */
    public void changeToLogOut(boolean isCustomer) {
        mLogInLayout.setVisibility(isCustomer ? GONE : VISIBLE);
        mLogOutLayout.setVisibility(isCustomer ? VISIBLE : GONE);
    }

    /**
     * Fills the subscription title with the subscribers' bonus of the remote config.
     */
    public void updateSubHeader() {
        // The bonus is read when this runs; the title does not follow later config changes by
        // itself.
        mSubscribeTitle.setLabel(getContext().getString(R.string.footer_subscribe_title, StaticRemoteConfig.getSubscribersBonus()));
        mSubscribeSubtitle.setLabel(getContext().getString(R.string.footer_subscribe_subtitle));
    }

    /**
     * Shows the built-in links followed by the given extra ones (label, url).
     */
    public void updateLinks(List<Pair<String, String>> additionalLinks) {
        // Replaces the whole list, so extras from an earlier call do not pile up; null extras
        // leave only the defaults.
        mLinksAdapter.setLinks(defaultLinks(), additionalLinks);
        if (mOnDataChange != null) {
            // Runs only after the adapter has been notified of the new rows.
            mOnDataChange.call();
        }
    }

    public void onDataChange(Action0 onDataChange) {
        mOnDataChange = onDataChange;
    }

    /**
     * Carries the same keys as LinksListener, for screens that subscribe instead.
     */
    public Observable<String> onLinkClicked() {
        return mLinkClicked.asObservable();
    }

    public Observable<Void> onLoginClicked() {
        return mLoginClicked.asObservable();
    }

    public Observable<Void> onLogoutClicked() {
        return mLogoutClicked.asObservable();
    }

    public Observable<String> onEmailSubscribe() {
        return mEmailSubscribe.asObservable();
    }

    /**
     * Each setter holds one listener; setting another replaces it, and null silences that path.
     */
    public void setAuthorizationListener(AuthorizationListener authorizationListener) {
        mAuthorizationListener = authorizationListener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void setPrivacyListener(PrivacyListener privacyListener) {
        mPrivacyListener = privacyListener;
    }

    public void setLinksListener(LinksListener linksListener) {
        mLinksListener = linksListener;
    }

    @OnClick(R.id.rl_log_out)
    void logOut() {
        // The observable fires before the listener, so both ways of listening see every logout.
        mLogoutClicked.onNext(null);
        if (mAuthorizationListener != null) {
            mAuthorizationListener.onLogoutClicked();
        }
    }

    @OnClick(R.id.rl_sign_in)
    void signIn() {
        mLoginClicked.onNext(null);
        if (mAuthorizationListener != null) {
            mAuthorizationListener.onLoginClicked();
        }
    }

    @OnClick(R.id.rl_register)
    void register() {
        // Register has no observable; only the listener hears it.
        if (mAuthorizationListener != null) {
            mAuthorizationListener.onRegisterClicked();
        }
    }

    @OnClick(R.id.facebook)
    void onFacebook() {
        if (mMediaListener != null) {
            mMediaListener.onFacebookClicked();
        }
    }

    @OnClick(R.id.youtube)
    void onYoutube() {
        if (mMediaListener != null) {
            mMediaListener.onYoutubeClicked();
        }
    }

    @OnClick(R.id.twitter)
    void onTwitter() {
        if (mMediaListener != null) {
            mMediaListener.onTwitterClicked();
        }
    }

    @OnClick(R.id.our_policies)
    void onPolicies() {
        if (mPrivacyListener != null) {
            mPrivacyListener.onOurPolicyClicked();
        }
    }

    @OnClick(R.id.privacy_notice)
    void onPrivacy() {
        if (mPrivacyListener != null) {
            mPrivacyListener.onPrivacyPolicyClicked();
        }
    }

    @OnClick(R.id.phone_call)
    void onPhone() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getContext().getString(R.string.footer_phone_number)));
        getContext().startActivity(intent);
    }

    /**
     * The address goes out only when the field passes its own validation; the screen sends it to
     * the store, whose answer tells a new, an unconfirmed or a modified subscription apart.
     */
    @OnClick(R.id.pb_subscribe)
    void onSubscribe() {
        // An entry failing validate() emits nothing; a valid one is emitted as read through
        // getString().
        if (mEmailTextField.validate()) {
            mEmailSubscribe.onNext(mEmailTextField.getString());
        }
    }

    @OnClick(R.id.tv_or_modify)
    void onModify() {
        // Modify takes the same path, so onEmailSubscribe receives the same address and the event
        // alone does not tell the two clicks apart.
        onSubscribe();
    }

    private void onLink(String link) {
        // Same order as the login and logout clicks: observable first, then the listener.
        mLinkClicked.onNext(link);
        if (mLinksListener != null) {
            mLinksListener.onLinkClicked(link);
        }
    }

    private class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.LinkHolder> {
        /**
         * Owned by the adapter and filled only by setLinks; the callers' lists are copied in, not
         * kept.
         */
        private final List<Pair<String, String>> mItems = new ArrayList<>();

        void setLinks(List<Pair<String, String>> links, List<Pair<String, String>> additionalLinks) {
            mItems.clear();
            mItems.addAll(links);
            if (additionalLinks != null) {
                mItems.addAll(additionalLinks);
            }
            // notifyDataSetChanged rebinds every row, since the whole list may have changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LinkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_link_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LinkHolder holder, int position) {
            Pair<String, String> link = mItems.get(position);
            holder.title.setText(link.first);
            // The key is captured at bind time; a recycled holder gets a fresh listener on its
            // next bind.
            holder.itemView.setOnClickListener(v -> onLink(link.second));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class LinkHolder extends RecyclerView.ViewHolder {
            final TextView title;

            LinkHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }
        }
    }
}
