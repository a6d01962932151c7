/*
 * Drives the home screen's featured deals section. setup shows a loading state, hides the whole
 * section on failure, or builds a new adapter of promos on success. A one-second loop tied to the
 * lifecycle owner rewrites the countdown text of the deal rows on screen. It uses the adapter
 * stored by the last successful setup, and until one exists the loop does nothing. Clicks on a
 * deal or on view all go to NavigationController.
 */
package com.telvovel.mobileapp.home.delegate

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.home.adapter.HomeFeaturedDealsAdapter
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.decoration.FrameItemDecorator
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.time.TimeDiff
import java.util.Date
import kotlinx.coroutines.delay

class FeaturedDealsDelegate(
    private val picturesManager: PicturesManager,
    private val navigationController: NavigationController,
    private val onError: ((error: Throwable) -> Unit)? = null,
    private val lifecycleOwner: LifecycleOwner,
    parent: View?,
) : LifecycleOwner by lifecycleOwner {

    /**
     * Null until the first successful setup, and replaced on every later success.
     */
    private var adapter: HomeFeaturedDealsAdapter? = null
    /**
     * These views are looked up once, at construction, and stay null if parent is null.
     */
    private val context: Context? = parent?.context
    private val title: TextView? = parent?.findViewById(R.id.featuredDealsTitle)
    private val deals: RecyclerView? = parent?.findViewById(R.id.featuredDeals)
    private val loading: ProgressBar? = parent?.findViewById(R.id.featuredDealsLoading)
    private val viewAll: TextView? = parent?.findViewById(R.id.featuredDealsViewAll)

    // Ticks every second while observed, refreshing the visible countdown timers
    private val dealsCountdown: LiveData<Date> = liveData {
        while (true) {
            updateTime()
            delay(1000L)
        }
    }

    init {
        deals?.addItemDecoration(FrameItemDecorator.defaultInstance(parent?.context))
        viewAll?.setOnClickListener { navigationController.deals() }
        // Observing is what starts the liveData block, which runs only while this owner is at
        // least started.
        dealsCountdown.observe(this) { updateTime() }
    }

    /**
     * For example, with rows 3 to 5 visible, adapter items 3, 4 and 5 are written into child views
     * 0, 1 and 2, since child indexes count from the first visible row.
     */
    private fun updateTime() {
        // Returns early when there is no adapter yet, when the list is empty, or when the layout
        // manager is not a LinearLayoutManager.
        val adapter = this.adapter ?: return
        if (adapter.itemCount == 0) return
        val mList = deals ?: return
        val layoutManager = mList.layoutManager as? LinearLayoutManager ?: return
        val itemStartPosition = layoutManager.findFirstVisibleItemPosition()
        val itemEndPosition = layoutManager.findLastVisibleItemPosition()
        if (itemStartPosition == RecyclerView.NO_POSITION || itemEndPosition == RecyclerView.NO_POSITION) return
        // Only visible rows are refreshed; off-screen rows get new text when they bind. Both
        // positions are -1 when nothing is visible, and then nothing is refreshed.
        for (position in itemStartPosition..itemEndPosition) {
            val item = adapter[position]
            val holderView = mList.getChildAt(position - itemStartPosition) ?: continue
            val countdownView = holderView.findViewById<TextView?>(R.id.timer)
            // Each timer shows the time left until that promo's expiration, as computed by
            // TimeDiff.
            countdownView?.text = TimeDiff.showTimeDiff(item.expiration)
        }
    }

    fun setup(resource: Resource<List<Promo>>) {
        when (resource) {
            is Resource.Loading -> {
                title?.isVisible = true
                loading?.isVisible = true
                // Invisible rather than gone, so the list keeps its space while the title and
                // spinner are shown.
                deals?.isInvisible = true
            }
            is Resource.Failure -> {
                // Failure removes the whole section, title and view-all included, then passes the
                // exception to onError if one was given.
                title?.isGone = true
                deals?.isGone = true
                loading?.isGone = true
                viewAll?.isGone = true
                onError?.invoke(resource.exception)
            }
            is Resource.Success -> {
                title?.isVisible = true
                deals?.isVisible = true
                loading?.isGone = true
                viewAll?.isVisible = true
                // A fresh adapter on each success, stored in the field so updateTime reads the
                // current rows.
                val adapter = HomeFeaturedDealsAdapter(
                    context = context,
                    deals = resource.value,
                    picturesManager = picturesManager,
                )
                this.adapter = adapter
                // Tapping a deal opens the product list through the navigation controller.
                adapter.setOnItemClickListener(navigationController::productList)
                deals?.adapter = adapter
            }
        }
    }
}
