/*
 * Shows the signed-in customer's account menu. onStart subscribes to the view model's error,
 * loading and customer streams and to the remote feature flags. Each customer or flag update runs
 * showCustomer, which rebuilds the greeting, the email notice and the section list. The first
 * showCustomer after a fresh start also opens the section named in the intent, or on a larger
 * screen the first section. openSection builds the section's fragment, hooks the menu-selection
 * listeners into it and places it according to screen size.
 */
package com.telvovel.mobileapp.account.main.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.about.fragment.AboutFragment;
import com.telvovel.mobileapp.account.addressbook.fragment.AddressBookFragment;
import com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragment;
import com.telvovel.mobileapp.account.fingerprint.fragment.FingerprintSettingFragment;
import com.telvovel.mobileapp.account.giftcertificate.fragment.GiftCertificateListFragment;
import com.telvovel.mobileapp.account.main.fragment.IAccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModel;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.account.order.history.list.fragment.OrdersListFragment;
import com.telvovel.mobileapp.account.payment.fragment.PaymentMethodListFragment;
import com.telvovel.mobileapp.account.promocredit.fragment.PromoCreditsHistoryFragment;
import com.telvovel.mobileapp.account.referral.fragment.ManageInvitesFragment;
import com.telvovel.mobileapp.account.reviews.fragment.MyReviewsFragment;
import com.telvovel.mobileapp.account.settings.dialog.ChangePasswordDialogFragment;
import com.telvovel.mobileapp.account.settings.fragment.AccountSettingsFragment;
import com.telvovel.mobileapp.account.storecredit.fragment.StoreCreditHistoryFragment;
import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragmentBuilder;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.FingerprintHelper;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.session.ApplicationSession;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The customer's account: a greeting, the not-verified notice and the menu of account sections.
 * The extra "section" (one of SECTION_*) opens that section at once. On phones a section covers
 * the menu (Back returns to it); on larger screens it is shown beside the menu.
 */
public class AccountActivity extends OpProgressActivity {

    /**
     * These are the values accepted in EXTRA_SECTION, and sectionOf maps each one to a section.
     * Payment methods, gift certificates and fingerprint have no value here, so an intent cannot
     * open them directly.
     */
    public static final String SECTION_ABOUT = "about";
    public static final String SECTION_ACCOUNT_SETTINGS = "account-settings";
    public static final String SECTION_ADDRESS_BOOK = "address-book";
    public static final String SECTION_COMM_PREFS = "communication-preferences";
    public static final String SECTION_MY_REVIEWS = "my-reviews";
    public static final String SECTION_ORDER_HISTORY = "order-history";
    public static final String SECTION_PROMO_CREDITS = "promo-credits";
    public static final String SECTION_REFERRAL = "referral";
    public static final String SECTION_STORE_CREDITS = "store-credits";
    public static final String SECTION_WISHLIST = "wishlist";

    public static final String EXTRA_SECTION = "section";

    @Inject
    AccountViewModelFactory viewModelFactory;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    ApplicationSession mApplicationSession;
    @Inject
    FingerprintHelper mFingerprintHelper;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    NavigationController mNavigationController;

    @BindView(R.id.who_is_here)
    TextView whoIsHere;
    @BindView(R.id.account_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.cl_account_activity_container)
    View activityContainer;
    @BindView(R.id.layout_security_notice)
    View securityNoticeLayout;
    @BindView(R.id.tv_security_notice)
    TextView securityNoticeText;

    /**
     * These keys are read from the remote configuration in one request. showCustomer looks each
     * one up by the same literal string, so a key renamed here must also change there.
     */
    private static final String[] FEATURES = {"feature_communication_preferences", "feature_op_bucks",
            "feature_wishlist", "feature_invite", "feature_fingerprint"};

    private AccountViewModel viewModel;
    /**
     * The map stays empty until the configuration arrives, so isEnabled reports false and the
     * flagged sections stay hidden until then.
     */
    private Map<String, Boolean> features = Collections.emptyMap();
    private final SectionsAdapter adapter = new SectionsAdapter();
    /**
     * Guards the one-time opening of either the intent's section or the default section.
     */
    private boolean sectionFromIntentShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // After a recreation the fragment manager brings the open section back by itself.
        sectionFromIntentShown = savedInstanceState != null;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscriptions end in onStop, so they are made again on every start.
        subscribe(viewModel.error(), this::showError);
        subscribe(viewModel.loading(), this::showLoading);
        // Flags may arrive after the customer. Rendering the known customer again then adds the
        // newly enabled sections.
        subscribe(mConfigurationRepository.getBoolConfigs(FEATURES), features -> {
            this.features = features;
            Customer customer = viewModel.getCustomer();
            if (customer != null) showCustomer(customer);
        });
        subscribe(viewModel.customer(), this::showCustomer);
    }

    private boolean isEnabled(String feature) {
        // A missing key or a null value counts as disabled, and Boolean.TRUE.equals avoids
        // unboxing a null.
        return Boolean.TRUE.equals(features.get(feature));
    }

    private void showCustomer(Customer customer) {
        String name = customer.getFirstName();
        // An empty or null first name falls back to the generic greeting.
        whoIsHere.setText(TextUtils.isEmpty(name)
                ? getString(R.string.account_hello_customer)
                : getString(R.string.account_hello_x, name));

        boolean validated = customer.isEmailValidated();
        securityNoticeLayout.setVisibility(validated ? View.GONE : View.VISIBLE);
        // Tapping the link asks the view model to resend the email. When its callback runs, the
        // notice text is replaced by the sent message.
        SpanUtil.setClickableText(securityNoticeText, R.string.verify_your_email_address,
                () -> viewModel.resendVerificationEmail(message -> securityNoticeText.setText(R.string.verification_email_sent)));

        // The list is copied into an ArrayList because Arrays.asList returns a fixed-size list and
        // the flagged sections are appended below.
        List<AccountSection> sections = new ArrayList<>(Arrays.asList(validated
                ? AccountSection.ValidatedSectionsList
                : AccountSection.UnvalidatedSectionsList));
        // The sections behind feature switches of the remote configuration.
        if (validated) {
            // Flagged sections are appended after the base list in this fixed order. A customer
            // who is not validated never sees them, whatever the flags say.
            if (isEnabled("feature_communication_preferences")) sections.add(AccountSection.CommunicationPreferences);
            if (isEnabled("feature_op_bucks")) sections.add(AccountSection.PromoCredit);
            if (isEnabled("feature_wishlist")) sections.add(AccountSection.Wishlist);
            if (isEnabled("feature_invite")) sections.add(AccountSection.ReferralProgram);
            // Fingerprint also needs the hardware, so with the flag on but no sensor the row stays
            // hidden.
            if (isEnabled("feature_fingerprint") && mFingerprintHelper.isFingerprintHardwareAvailable()) {
                sections.add(AccountSection.FingerprintAuthentication);
            }
        }
        // The whole list is replaced each time, so a flag that turns off removes its row on the
        // next update.
        adapter.setSections(sections);

        if (!sectionFromIntentShown) {
            // The flag is set before opening, so the repeated showCustomer calls from flag updates
            // and from each onStart never open a section again.
            sectionFromIntentShown = true;
            // A missing or unknown value gives null. A known value opens its section whether or
            // not that section appears in the menu list.
            AccountSection section = sectionOf(getIntent().getStringExtra(EXTRA_SECTION));
            if (section != null) {
                openSection(section);
                // "Change password" links open the settings with the change-password dialog on top.
                if (section == AccountSection.AccountSettings
                        && "change-password".equals(getIntent().getStringExtra("account-settings-subsection"))) {
                    new ChangePasswordDialogFragment().show(getSupportFragmentManager(), ChangePasswordDialogFragment.TAG);
                }
            } else if (!isPhone() && !sections.isEmpty()) {
                openSection(sections.get(0));
            }
        }
    }

    /**
     * Maps an EXTRA_SECTION value to its section, or returns null for null and for any value not
     * listed.
     */
    private static AccountSection sectionOf(String section) {
        if (section == null) return null;
        switch (section) {
            case SECTION_ABOUT: return AccountSection.About;
            case SECTION_ACCOUNT_SETTINGS: return AccountSection.AccountSettings;
            case SECTION_ADDRESS_BOOK: return AccountSection.AddressBook;
            case SECTION_COMM_PREFS: return AccountSection.CommunicationPreferences;
            case SECTION_MY_REVIEWS: return AccountSection.MyReviews;
            case SECTION_ORDER_HISTORY: return AccountSection.OrderHistory;
            case SECTION_PROMO_CREDITS: return AccountSection.PromoCredit;
            case SECTION_REFERRAL: return AccountSection.ReferralProgram;
            case SECTION_STORE_CREDITS: return AccountSection.StoreCredit;
            case SECTION_WISHLIST: return AccountSection.Wishlist;
            default: return null;
        }
    }

    /**
     * A new fragment is built on each opening, so nothing is reused between clicks. Every section
     * the menu can show needs a case here, or openSection throws.
     */
    private Fragment newSectionFragment(AccountSection section) {
        switch (section) {
            case OrderHistory: return new OrdersListFragment();
            case AccountSettings: return new AccountSettingsFragment();
            case AddressBook: return new AddressBookFragment();
            case PaymentMethods: return new PaymentMethodListFragment();
            case CommunicationPreferences: {
                CommunicationPreferencesParentFragment fragment = new CommunicationPreferencesParentFragment();
                // The subsection extra is read from the launching intent every time, so reopening
                // this section from the menu later passes the same subsection again.
                String child = getIntent().getStringExtra("communication-preferences-subsection");
                if (!TextUtils.isEmpty(child)) fragment.showSubsection(child);
                return fragment;
            }
            case MyReviews: return new MyReviewsFragment();
            case About: return new AboutFragment();
            case GiftCertificates: return new GiftCertificateListFragment();
            case StoreCredit: return new StoreCreditHistoryFragment();
            case PromoCredit: return new PromoCreditsHistoryFragment();
            case FingerprintAuthentication: return new FingerprintSettingFragment();
            case Wishlist: return new WishlistFragmentBuilder().build();
            case ReferralProgram: return new ManageInvitesFragment();
            default: throw new IllegalArgumentException("Unknown section " + section);
        }
    }

    private void openSection(AccountSection section) {
        Fragment fragment = newSectionFragment(section);
        listen(fragment);
        // The enum constant's name becomes the fragment tag, for example "AddressBook".
        String tag = section.name();
        // On phones the fragment is added over the menu in content_container. On larger screens it
        // replaces whatever is in the side pane, so only one section is shown there.
        if (isPhone()) {
            addFragment(R.id.content_container, fragment, tag, true);
        } else {
            replaceFragment(R.id.fl_account_fragments_container, fragment, tag, false);
        }
    }

    /** Keeps the menu's selected row on the section shown, also for the screens a section opens. */
    private void listen(Fragment fragment) {
        // Fragments that do not implement the interface get no listeners, so the menu selection
        // does not follow them.
        if (!(fragment instanceof IAccountMenuFragment)) return;
        IAccountMenuFragment menuFragment = (IAccountMenuFragment) fragment;
        menuFragment.setFragmentSwitchListener(section -> {
            adapter.setSelected(section);
            return Unit.INSTANCE;
        });
        // Child screens reported by a section get the same two listeners, recursively, so the
        // selection keeps following deeper screens. The cast requires each child to be a Fragment.
        menuFragment.setChildFragmentListener(child -> {
            listen((Fragment) child);
            return Unit.INSTANCE;
        });
    }

    private class SectionsAdapter extends RecyclerView.Adapter<SectionsAdapter.SectionHolder> {

        /**
         * The adapter keeps its own copy of the list. setSections clears and refills it, so the
         * caller's list is never held.
         */
        private final List<AccountSection> sections = new ArrayList<>();
        private AccountSection selected;

        void setSections(List<AccountSection> items) {
            sections.clear();
            sections.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Every row is redrawn because both the previously selected row and the new one must
         * change.
         */
        void setSelected(AccountSection section) {
            selected = section;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SectionHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_account_menu_section, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
            AccountSection section = sections.get(position);
            // The selected row is only marked where the section shows beside the menu.
            boolean isSelected = section == selected && !isPhone();
            holder.itemView.setSelected(isSelected);
            holder.icon.setImageResource(isSelected ? section.getDrawableSelected() : section.getDrawable());
            holder.title.setText(section.getTitle());
            holder.title.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            // A comment id of 0 means the section has none, so the view is hidden and given no
            // text.
            holder.comment.setVisibility(section.getComment() == 0 ? View.GONE : View.VISIBLE);
            if (section.getComment() != 0) holder.comment.setText(section.getComment());
            // Each click opens a fresh fragment, even for the section already shown, and on phones
            // each click adds another fragment.
            holder.itemView.setOnClickListener(v -> openSection(section));
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }

        /**
         * The three row views are looked up once per holder rather than on every bind.
         */
        class SectionHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView title;
            final TextView comment;

            SectionHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_account_section_icon);
                title = itemView.findViewById(R.id.tv_account_section_title);
                comment = itemView.findViewById(R.id.tv_account_section_comment);
            }
        }
    }
}
