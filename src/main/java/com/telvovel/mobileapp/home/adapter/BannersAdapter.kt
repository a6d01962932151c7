/*
 * Shows banners as full-size images in a ViewPager that scrolls endlessly by putting a copy of the
 * last banner before the first and a copy of the first after the last. getActualPosition maps each
 * pager page back to a banner index. The listener that attach registers notes when one of these
 * copy pages is selected. Once scrolling stops, it jumps the pager without animation to the
 * matching real page and updates the indicator. Tapping a page passes its banner to the optional
 * event callback.
 */
package com.telvovel.mobileapp.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telvovel.mobileapp.home.view.InfinitePageIndicatorKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView
import com.telvovel.opcart.commons.legacy.models.banners.Banner

class BannersAdapter(val list: List<Banner>, private val useMobileImages: Boolean, private val picturesManager: PicturesManager, private val event: ((item: Banner) -> Unit)? = null) : PagerAdapter() {

    private val _items: MutableList<Banner> = mutableListOf()
    val realSize: Int
        get() = _items.size

    val items: List<Banner>
        get() = _items

    // One extra page on each side when there are at least two banners, for endless scrolling
    var padding = 0

    init {
        setItems(list)
    }

    fun setItems(value: List<Banner>) {
        _items.clear()
        _items.addAll(value)
        // A single banner gets no copies, so it cannot be swiped around to itself.
        padding = if (_items.size < 2) 0 else 1
        notifyDataSetChanged()
    }

    /**
     * Three banners give five pages: copy of the last, the three real ones, then copy of the
     * first.
     */
    override fun getCount() = items.size + padding * 2

    /**
     * The key object returned by instantiateItem is the page view itself.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[getActualPosition(position)]
        val imageView = LoadingResizableImageView(container.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Mobile images are used only when one is set and not blank; otherwise this falls back to
        // the regular image.
        val url = if (useMobileImages) (if (!item.mobileImage.isNullOrBlank()) item.mobileImage else item.image) else item.image
        picturesManager.loadBannerImage(imageView, url)
        imageView.setOnClickListener { event?.invoke(item) }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * With three banners and padding 1, page 0 maps to (3+0-1)%3 = 2, page 1 maps to 0, and page 4
     * maps to (3+4-1)%3 = 0.
     */
    fun getActualPosition(position: Int) = (_items.size + position - padding) % _items.size

    fun attach(banners: ViewPager?, bannersIndicator: InfinitePageIndicatorKt?) {
        banners?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                private var nextPosition = -1
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageScrollStateChanged(state: Int) {
                    // State 0 is the idle state, so the jump only happens after the swipe
                    // animation finishes.
                    if (state == 0 && nextPosition != -1) {
                        banners.setCurrentItem(nextPosition, false)
                        bannersIndicator?.setCurrentItem(getActualPosition(nextPosition))
                    }
                }

                override fun onPageSelected(selected: Int) {
                    var position = selected
                    // Selecting the leading copy targets page realSize, which is the last real
                    // banner, and selecting the trailing copy targets page 1, the first real
                    // banner.
                    if (selected == 0) {
                        position = realSize
                    } else if (selected == count - 1) {
                        position = 1
                    }
                    nextPosition = position
                }
            }
        )
    }
}
