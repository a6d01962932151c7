/*
 * A scrolling list view that shows the main menu through a MainMenuAdapter it creates in its
 * constructor, and it registers itself as that adapter's listener. Taps on plain entries go to the
 * outside Listener. Login, register and developer taps go to the NavigationController when one is
 * set and to the Listener otherwise. setCustomer hands the customer and feature flags to the
 * adapter, and getDepartmentsItemLocation reads where the Departments row sits on screen.
 */
package com.telvovel.mobileapp.internal.menu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.menu.adapter.MainMenuAdapter;
import com.telvovel.mobileapp.internal.menu.model.MenuItem;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

@Deprecated
public class MainMenu extends RecyclerView implements MainMenuAdapter.Listener {

    private MainMenuAdapter mAdapter;
    private Listener mListener;
    private NavigationController mNavigationController;

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The adapter is created first because setCustomer and getDepartmentsItemLocation use mAdapter
     * without a null check and may be called right after construction. The view becomes the
     * adapter's listener as the last step.
     */
    private void init() {
        mAdapter = new MainMenuAdapter(getContext());
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
        addItemDecoration(new MenuItemDecoration(getContext()));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.menu_background));
        setVerticalScrollBarEnabled(true);

        mAdapter.setListener(this);
    }

    public void setNavigationController(NavigationController navigationController) {
        mNavigationController = navigationController;
    }

    @Override
    public void onItem(MenuItem menuItem) {
        // Reads the field once into a local, so the null check and the call see the same
        // reference.
        Listener listener = mListener;
        if (listener != null) {
            listener.onMenuItem(menuItem);
        }
    }

    @Override
    public void onLogin() {
        // The controller takes priority. Without one the call goes straight to mListener, so a
        // Listener has to be set before a login, register or developer tap whenever no controller
        // is given.
        if (mNavigationController != null) mNavigationController.login();
        else mListener.onLogin();
    }

    @Override
    public void onRegister() {
        if (mNavigationController != null) mNavigationController.register();
        else mListener.onRegister();
    }

    @Override
    public void onDeveloper() {
        if (mNavigationController != null) mNavigationController.developer();
        else mListener.onDeveloper();
    }

    /**
     * Reads the wishlist, cancel-order and return flags from the config and passes them on with a
     * newly built CatalogCounts, just as the boolean overload does.
     */
    public void setCustomer(Customer customer, RemoteConfig config) {
        mAdapter.setCustomer(
                customer,
                config.isWishlistEnabled(),
                config.isCancelOrderEnabled(),
                config.isRmaEnabled(),
                new MainMenuKt.CatalogCounts());
    }

    public void setCustomer(
            Customer customer,
            boolean wishlistEnabled,
            boolean cancelOrders,
            boolean showReturnRequestButton
    ) {
        mAdapter.setCustomer(
                customer,
                wishlistEnabled,
                cancelOrders,
                showReturnRequestButton,
                new MainMenuKt.CatalogCounts());
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * This method return location of item 'Department' in main menu list
     *
     * @return location on 'Y' axis
     */
    public int getDepartmentsItemLocation() {
        int positionDepartment = mAdapter.departmentsPosition();
        // Returns 0 when there is no layout manager yet, for example before one is attached.
        if (getLayoutManager() == null) return 0;
        View viewDepartment = getLayoutManager().findViewByPosition(positionDepartment);
        // findViewByPosition gives null when the row is not currently laid out, such as when it is
        // scrolled off screen, and the method then also reports 0.
        if (viewDepartment == null) {
            return 0;
        }
        int[] locationsDepartment = new int[2];
        viewDepartment.getLocationOnScreen(locationsDepartment);
        // Index 1 is the on-screen Y of the row's top edge, and half the row height is subtracted
        // from it. For a top at 400 px and a height of 100 px, the result is 400 - 50 = 350.
        return locationsDepartment[1] - viewDepartment.getHeight() / 2;
    }

    public interface Listener {

        void onMenuItem(MenuItem item);

        void onLogin();

        void onRegister();

        void onDeveloper();
    }
}
