/*
 * Feeds a RecyclerView the side menu as one flat list of rows. setCustomer rebuilds the
 * MenuElement list from the customer, feature flags and catalog counts. The adapter maps each
 * row's view type to a layout in onCreateViewHolder and fills it in onBindViewHolder. The inner
 * view holders read the adapter's shared mMenuMap, mCustomer and mListener directly, so a row
 * reflects the latest setCustomer call once it is rebound. Taps return through menuElementClicked
 * or the login, register and developer hooks to the one Listener given to setListener.
 */
package com.telvovel.mobileapp.internal.menu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.BuildConfig;
import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.menu.model.MenuItem;
import com.telvovel.mobileapp.internal.menu.view.MainMenuKt;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids stored in MenuElement.itemViewType. They only need to be distinct, since both
     * the create and bind switches use them and any unmatched id falls to the default menu item
     * row.
     */
    private static final int TYPE_MY_ACCOUNT = 1;
    private static final int TYPE_MENU_ITEM = 2;
    private static final int TYPE_INFO_ITEM = 3;
    private static final int TYPE_HEADER = 4;
    private static final int TYPE_SPACER = 5;
    private static final int TYPE_LOGOUT = 6;
    private static final int TYPE_VERSION = 7;
    private static final int TYPE_MENU_NAVIGATION_ITEM = 8;

    private final Context mContext;

    /**
     * Rows in display order, replaced wholesale by setCustomer. The constructor builds it, so it
     * is non-null from then on.
     */
    private List<MenuElement> mMenuMap;
    /**
     * Null means guest. The account row's greeting and buttons, and the cancel-order, spacer and
     * logout rows, depend on it.
     */
    private Customer mCustomer;
    /**
     * Null is allowed: each path that calls it checks for null first, and the developer path does
     * so in its filter.
     */
    private Listener mListener;

    /**
     * Starts as a guest menu with every optional feature off and default catalog counts, so the
     * list exists before the first real setCustomer call.
     */
    public MainMenuAdapter(Context context) {
        mContext = context;
        setCustomer(null, false,false,false,
                new MainMenuKt.CatalogCounts());
    }

    public interface Listener {

        void onLogin();
        void onRegister();
        void onItem(MenuItem menuItem);
        void onDeveloper();
    }

    @Override
    public int getItemCount() {
        return mMenuMap != null ? mMenuMap.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Precondition: position lies within mMenuMap. The type comes from the row stored there,
        // not from the position itself.
        return mMenuMap.get(position).itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Navigation rows get their own layout but share MenuItemViewHolder with plain items.
        // TYPE_LOGOUT has no case, so the logout row falls to the default and uses the plain menu
        // item layout and holder.
        switch (viewType) {
            case TYPE_MY_ACCOUNT:
                return new MyAccountViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_account_layout, parent, false));
            case TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_header_layout, parent, false));
            case TYPE_SPACER:
                return new SpacerViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_spacer_layout, parent, false));
            case TYPE_VERSION:
                return new VersionViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_version_layout, parent, false));
            case TYPE_INFO_ITEM:
                return new InfoViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_info_layout, parent, false));
            case TYPE_MENU_NAVIGATION_ITEM:
                return new MenuItemViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_navigation_item_layout, parent, false));
            case TYPE_MENU_ITEM:
            default:
                return new MenuItemViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.menu_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuElement menuElement = mMenuMap.get(position);
        // Switches on the same type as onCreateViewHolder, so each cast matches the holder built
        // for that type. Navigation and logout rows reach the default and bind title, icon and
        // count. Version and spacer rows need nothing here, because the version text is set once
        // when its holder is created.
        switch (menuElement.itemViewType) {
            case TYPE_MY_ACCOUNT:
                ((MyAccountViewHolder) holder).bind();
                break;
            case TYPE_INFO_ITEM:
                ((InfoViewHolder) holder).bind(menuElement.title);
                break;
            case TYPE_HEADER:
                ((HeaderViewHolder) holder).bind(menuElement.title);
                break;
            case TYPE_VERSION:
            case TYPE_SPACER:
                break;
            case TYPE_MENU_ITEM:
            default:
                ((MenuItemViewHolder) holder).bind(menuElement.title, menuElement.drawable, menuElement.count);
                break;
        }
    }

    /**
     * Linear scan for the first Departments row. It returns 0, the account header's index, if none
     * is found. With the list setCustomer builds, Departments sits at index 2.
     */
    public int departmentsPosition() {
        for (int i = 0; i < mMenuMap.size(); i++) {
            MenuElement menuElement = mMenuMap.get(i);
            if (menuElement.menuItem == MenuItem.Departments) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Rebuilds the whole list and redraws everything with notifyDataSetChanged, so callers must
     * pass every flag each time; nothing from the previous call carries over. Example: a guest
     * with all flags off gets 18 rows: six fixed top rows, Recently viewed, Feedback, Help center,
     * Contact us, the header, six info rows and the version row. A customer with a validated email
     * and every flag on gets 26.
     */
    public void setCustomer(Customer customer,
                            boolean isWishListEnabled,
                            boolean isCancelOrdersEnabled,
                            boolean isRMAFeatureEnabled,
                            MainMenuKt.CatalogCounts counts) {
        mCustomer = customer;

        // Categories and Brands take their numbers from counts, which must be non-null. Every
        // other row gets count 0 and so shows no number.
        mMenuMap = new ArrayList<>(Arrays.asList(
                new MenuElement(TYPE_MY_ACCOUNT, MenuItem.MyAccountHeader),
                new MenuElement(TYPE_MENU_ITEM, MenuItem.Home),
                new MenuElement(TYPE_MENU_NAVIGATION_ITEM, MenuItem.Departments),
                new MenuElement(TYPE_MENU_NAVIGATION_ITEM, MenuItem.Categories, counts.getCategories()),
                new MenuElement(TYPE_MENU_NAVIGATION_ITEM, MenuItem.Brands, counts.getBrands()),
                new MenuElement(TYPE_MENU_ITEM, MenuItem.Deals)));
        // My account, Order history and the optional Wish list appear only for a customer whose
        // email is validated.
        if (mCustomer != null && mCustomer.isEmailValidated()) {
            mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.MyAccountMenu));
            if (mCustomer.isEmailValidated()) {
                mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.OrderHistory));
            }
            if (isWishListEnabled) {
                mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.WishList));
            }
        }
        mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.RecentlyViewed));

        if(isRMAFeatureEnabled){
            mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.ReturnOrder));
            mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.ReportDamage));
        }

        mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.Feedback));
        mMenuMap.add(new MenuElement(TYPE_MENU_ITEM, MenuItem.HelpCenter));
        mMenuMap.addAll(Arrays.asList(
                new MenuElement(TYPE_MENU_ITEM, MenuItem.ContactUs),
                new MenuElement(TYPE_HEADER, R.string.helpful_information),
                new MenuElement(TYPE_INFO_ITEM, MenuItem.AboutUs),
                new MenuElement(TYPE_INFO_ITEM, MenuItem.HowTo),
                new MenuElement(TYPE_INFO_ITEM, MenuItem.Policies),
                new MenuElement(TYPE_INFO_ITEM, MenuItem.WhyBuyFromUs),
                new MenuElement(TYPE_INFO_ITEM, MenuItem.FreeShipping),
                new MenuElement(TYPE_INFO_ITEM, MenuItem.OpBucks)));
        // Any non-null customer, validated or not, gets the optional Cancel order row, a spacer
        // and Logout. The version row is appended last in every case.
        if (mCustomer != null) {

            if(isCancelOrdersEnabled) {
                mMenuMap.add(new MenuElement(TYPE_INFO_ITEM, MenuItem.CancelOrder));
            }
            mMenuMap.add(new MenuElement(TYPE_SPACER));
            mMenuMap.add(new MenuElement(TYPE_LOGOUT, MenuItem.Logout));
        }
        mMenuMap.add(new MenuElement(TYPE_VERSION));
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Ignores the tap when no listener is set or the row has no MenuItem, which holds for the
     * spacer, version and helpful-information header rows.
     */
    private void menuElementClicked(MenuElement menuElement) {
        if (mListener != null && menuElement != null && menuElement.menuItem != null) {
            mListener.onItem(menuElement.menuItem);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class MyAccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_welcome_message)
        TextView mTitle;
        @BindView(R.id.tv_customers_email)
        TextView mEmail;

        @BindView(R.id.fl_guest_buttons)
        View mGuestButtons;
        @BindView(R.id.fl_customer_buttons)
        View mCustomerButtons;

        MyAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_menu_login)
        void onLoginClicked() {
            if (mListener != null) {
                mListener.onLogin();
            }
        }

        @OnClick(R.id.tv_menu_register)
        void onRegisterClicked() {
            if (mListener != null) {
                mListener.onRegister();
            }
        }

        /**
         * Reads the adapter's current mCustomer. A setCustomer call, which notifies the adapter,
         * is what switches this row between the guest greeting with login and register buttons and
         * the customer greeting with full name and email.
         */
        void bind() {
            mGuestButtons.setVisibility(mCustomer == null ? View.VISIBLE : View.GONE);
            mCustomerButtons.setVisibility(mCustomer == null ? View.GONE : View.VISIBLE);
            if (mCustomer == null) {
                mTitle.setText(getContext().getString(R.string.menu_hi_guest));
                mEmail.setVisibility(View.GONE);
            } else {
                mTitle.setText(getContext().getString(R.string.menu_hi_customer, mCustomer.getFullName()));
                mEmail.setText(mCustomer.getEmail());
                mEmail.setVisibility(View.VISIBLE);
            }
            // Looks up the element at click time instead of capturing it, so the listener follows
            // the row after list changes. getAdapterPosition can be NO_POSITION (-1) while a
            // change is pending, so such clicks are dropped.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    menuElementClicked(mMenuMap.get(position));
                }
            });
        }
    }

    @SuppressWarnings("WeakerAccess")
    class MenuItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_menu_item_title)
        TextView mTitle;
        @BindView(R.id.iv_menu_item_image)
        ImageView mImage;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Appends a positive count in brackets: the title Brands with count 12 shows "Brands
         * (12)", while a count of 0 or less leaves the title unchanged. The drawable is set even
         * when null, which clears any icon left over from a recycled row.
         */
        void bind(CharSequence text, Drawable drawable, int count) {
            CharSequence title = text;
            if(count > 0){
                title = title + " (" + count +")";
            }
            mTitle.setText(title);
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageDrawable(drawable);

            // Resolves the row from the holder's position at tap time, rather than keeping this
            // bind's element.
            itemView.setOnClickListener(v -> menuElementClicked(mMenuMap.get(getAdapterPosition())));
        }
    }

    @SuppressWarnings("WeakerAccess")
    class InfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_menu_item_title)
        TextView mTitle;

        InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once here, and it resolves the row at tap time, so bind never
            // has to replace it.
            itemView.setOnClickListener(v -> menuElementClicked(mMenuMap.get(getAdapterPosition())));
        }

        void bind(CharSequence text) {
            mTitle.setText(text);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_menu_item_title)
        TextView mTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CharSequence text) {
            mTitle.setText(text);
        }
    }

    /**
     * Holds a spacer row with nothing to fill; onBindViewHolder skips it.
     */
    class SpacerViewHolder extends RecyclerView.ViewHolder {

        SpacerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class VersionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_version)
        TextView mVersion;

        /**
         * The live tap-counting subscription, set on attach and cleared on detach.
         */
        private Subscription mSubscription;

        VersionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once at creation, because the version name and code are BuildConfig constants.
            mVersion.setText(getContext().getString(R.string.telvovel_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
            // The tap counter runs only while the row is in a window, so it also stops when the
            // menu itself leaves the screen for good.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    subscribe();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    unSubscribe();
                }
            });
        }

        /**
         * Calls unSubscribe first, so a repeated attach never leaves two counters running.
         * Observable.create installs a click listener on itemView that pushes each tap as an item,
         * replacing any earlier one. buffer releases the collected taps as a list once ten have
         * arrived or its ten-second period ends. The filter drops shorter lists, so only ten taps
         * within one period reach onDeveloper. For example, seven taps in a period come out as a
         * list of seven and are dropped.
         */
        private void subscribe() {
            unSubscribe();
            // Ten taps on the version row within ten seconds open the developer screen
            mSubscription = Observable.create(subscriber -> itemView.setOnClickListener(subscriber::onNext))
                    .buffer(10, TimeUnit.SECONDS, 10)
                    .filter(list -> list.size() >= 10 && mListener != null)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> mListener.onDeveloper());
        }

        /**
         * Safe to call when nothing is subscribed.
         */
        private void unSubscribe() {
            // The isUnsubscribed check skips a subscription that has already ended. The field is
            // nulled in every case.
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
            mSubscription = null;
        }
    }

    /**
     * One menu row: its view type, display title, optional count and icon, and the MenuItem
     * reported on tap. Titles and icons are resolved through the adapter's context when the row is
     * built, so all resource lookups happen inside setCustomer.
     */
    private class MenuElement {

        final int itemViewType;
        final CharSequence title;
        final int count;
        final Drawable drawable;
        final MenuItem menuItem;

        /**
         * For rows with no content, such as spacer and version: an empty title, no icon and no
         * MenuItem.
         */
        MenuElement(int itemViewType) {
            this.itemViewType = itemViewType;
            this.title = "";
            this.drawable = null;
            this.menuItem = null;
            this.count = 0;
        }

        /**
         * For headers: the title comes from a string resource and there is no MenuItem, so
         * menuElementClicked would ignore a tap on it.
         */
        MenuElement(int itemViewType, @StringRes int title) {
            this.itemViewType = itemViewType;
            this.title = getContext().getString(title);
            this.drawable = null;
            this.menuItem = null;
            this.count = 0;
        }

        MenuElement(int itemViewType, MenuItem menuItem) {
            this.itemViewType = itemViewType;
            this.title = getContext().getString(menuItem.getTitle());
            // The icon is loaded only when the MenuItem reports having one; otherwise it stays
            // null, and MenuItemViewHolder shows an empty image.
            this.drawable = menuItem.hasDrawable() ? ContextCompat.getDrawable(getContext(), menuItem.getDrawable()) : null;
            this.menuItem = menuItem;
            this.count = 0;
        }

        /**
         * Same as the previous constructor but keeps a catalog count, which MenuItemViewHolder
         * appends to the title when it is positive.
         */
        MenuElement(int itemViewType, MenuItem menuItem, int count) {
            this.itemViewType = itemViewType;
            this.title = getContext().getString(menuItem.getTitle());
            this.drawable = menuItem.hasDrawable() ? ContextCompat.getDrawable(getContext(), menuItem.getDrawable()) : null;
            this.menuItem = menuItem;
            this.count = count;
        }
    }
}
