/*
 * Drives the saved-for-later part of the cart screen: configure observes the savedForLater
 * resource and maps its loading, failure and success states onto a progress bar, a label and a
 * list. Row actions come back from the adapter through the Listener callbacks, which call the
 * injected view model or navigation. Views are looked up lazily from the passed view, so when it
 * is null every view update does nothing.
 */
package com.telvovel.mobileapp.cart.delegate

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.cart.adapter.SflAdapter
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.UIDelegate
import com.telvovel.opcart.android.base.delegate.observe
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import javax.inject.Inject

class SaveForLaterDelegate @Inject constructor(
        private val delegate: UIDelegate,
        private val navigation: NavigationController,
        private val picturesManager: PicturesManager,
        private val viewModel: ShoppingCartViewModelKt,
        view: View?
) : UIDelegate by delegate, SflAdapter.Listener {
    /**
     * Created on first use and registers this delegate as the listener, so row callbacks arrive
     * here.
     */
    internal val sflAdapter by lazy {
        SflAdapter(picturesManager).apply {
            listener = this@SaveForLaterDelegate
        }
    }

    private val loading by lazy { view?.findViewById<ProgressBar>(R.id.savedForLaterLoading) }
    private val label by lazy { view?.findViewById<TextView>(R.id.savedForLaterLabel) }
    /**
     * The adapter is only attached once the list is first touched, by the first visibility toggle.
     */
    private val list by lazy {
        view?.findViewById<RecyclerView>(R.id.savedForLaterList)?.apply { adapter = sflAdapter }
    }

    /**
     * Set by the owner and run after an item moves to the cart.
     */
    var shouldClearUndo: (() -> Unit)? = null

    /**
     * The parameter shadows the injected viewModel, so states come from the argument while the
     * callbacks below use the constructor's.
     */
    fun configure(viewModel: ShoppingCartViewModelKt) = observe(viewModel.savedForLater) { resource ->
        when (resource) {
            is Resource.Loading -> loading?.run { visibility = list?.visibility ?: View.GONE }
            is Resource.Failure -> {
                loading?.visibility = View.GONE
                toggleContentViewVisibility(false)
                showError(resource.exception)
            }
            is Resource.Success -> {
                loading?.visibility = View.GONE
                sflAdapter.items = resource.value
                toggleContentViewVisibility(resource.value.isNotEmpty())
            }
        }
    }

    fun clearUndo() {
        sflAdapter.clearUndoView()
    }

    override fun onClearClicked() {
        toggleContentViewVisibility(sflAdapter.items.isNotEmpty())
    }

    override fun onItemClicked(url: String?) {
        url?.let { navigation.productDetails(it) }
    }

    override fun onDelete(hash: String?) {
        viewModel.sflDelete(hash)
    }

    override fun onUndo(hash: String?) {
        viewModel.sflUndo(hash)
    }

    /**
     * After calling the view model, the section is shown or hidden from the adapter's current
     * items.
     */
    override fun onMoveToCart(hash: String?) {
        viewModel.sflAddToCart(hash)
        shouldClearUndo?.invoke()
        toggleContentViewVisibility(sflAdapter.items.isNotEmpty())
    }

    /**
     * Label and list always share one visibility.
     */
    private fun toggleContentViewVisibility(isVisible: Boolean) {
        label?.visibility = if (isVisible) View.VISIBLE else View.GONE
        list?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
