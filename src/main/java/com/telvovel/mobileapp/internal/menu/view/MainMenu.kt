/*
 * Builds the side menu view: a scrolling RecyclerView list driven by MainMenuAdapter, with a
 * FrameLayout container added on top of it to host a menu fragment. Adapter events (item, login,
 * register, developer) come back to this view and are passed straight on to whatever Listener is
 * set; while none is set they are dropped. Customer data and feature flags go in through
 * setCustomer, which hands them to the adapter unchanged. departmentsItemLocation reads back the
 * on-screen position of the departments row.
 */
package com.telvovel.mobileapp.internal.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.telvovel.mobileapp.internal.menu.adapter.MainMenuAdapter
import com.telvovel.mobileapp.internal.menu.model.MenuItem
import com.telvovel.opcart.commons.legacy.models.customer.Customer

/**
 * Main menu
 *
 *
 */
class MainMenuKt(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), MainMenuAdapter.Listener {

    /**
     * Both ids come from View.generateViewId when the class loads, so every instance shares them,
     * and they are safe to pass to setId without clashing with resource-generated ids.
     */
    companion object {
        @JvmField
        val RECYCLER_VIEW_ID = View.generateViewId()

        @JvmField
        val MENU_CONTAINER_ID = View.generateViewId()
    }

    private val adapter: MainMenuAdapter = MainMenuAdapter(context)
    private var recyclerView: RecyclerView = RecyclerView(context)
    /**
     * Renaming the setter for Java callers avoids a clash with the explicit setListener(Listener?)
     * below, which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignListener")
    var listener: Listener? = null

    private var fragmentContainer: FrameLayout = FrameLayout(context)

    init {
        this.recyclerView.id = RECYCLER_VIEW_ID
        this.recyclerView.adapter = adapter
        this.recyclerView.layoutManager = LinearLayoutManager(context)
        this.recyclerView.addItemDecoration(MenuItemDecoration(context))
        this.recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_background))
        this.recyclerView.isVerticalScrollBarEnabled = true
        // Registering this view as the adapter's listener routes adapter events into the override
        // methods below.
        this.adapter.setListener(this)
        this.addView(this.recyclerView)

        // add menu fragment container
        fragmentContainer = FrameLayout(context).apply {
            id = MENU_CONTAINER_ID
        }
        // Added after the RecyclerView, so within this FrameLayout the container is drawn above
        // the list.
        addView(fragmentContainer)
    }

    /**
     * The safe call means events that arrive before a listener is set are ignored.
     */
    override fun onItem(menuItem: MenuItem) {
        listener?.onMenuItem(menuItem)
    }

    override fun onLogin() {
        listener?.onLogin()
    }

    override fun onRegister() {
        listener?.onRegister()
    }

    override fun onDeveloper() {
        listener?.onDeveloper()
    }

    fun setCustomer(customer: Customer?, wishlistEnabled: Boolean, cancelOrdersEnabled: Boolean, rmaEnabled: Boolean, counts: CatalogCounts) {
        adapter.setCustomer(customer, wishlistEnabled, cancelOrdersEnabled, rmaEnabled, counts)
    }


    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Menu listener
     *
     *
     */
    interface Listener {
        /**
         * On selected
         *
         * @param menuItem Menu item
         */
        fun onMenuItem(menuItem: MenuItem)

        /**
         * On login
         *
         *
         */
        fun onLogin()

        /**
         * On register
         *
         *
         */
        fun onRegister()

        /**
         * On developer
         *
         *
         */
        fun onDeveloper()
    }

    /**
     * Mutable counts that are handed to the adapter through setCustomer; both default to 0.
     */
    data class CatalogCounts(var brands: Int = 0, var categories: Int = 0)

    /**
     * Returns the row's screen Y minus half its height. For a row whose top is at y=400 with a
     * height of 100, the result is 400 - 50 = 350. It returns 0 when there is no layout manager or
     * the departments row is not currently laid out, for example when it is scrolled out of view.
     */
    fun departmentsItemLocation(): Int {
        var location = 0
        val departmentsPosition = adapter.departmentsPosition()
        if (recyclerView.layoutManager != null) {
            val layoutManager = recyclerView.layoutManager!!
            layoutManager.findViewByPosition(departmentsPosition)?.let { view ->
                val intArray = IntArray(2)
                view.getLocationOnScreen(intArray)
                location = intArray[1] - (view.height / 2)
            }
        }
        return location
    }
}
