/*
 * Binds a site-wide banner to views found under a parent view. Each setup call picks one banner at
 * random, either from a list or from a successful resource. showBanner then either loads the
 * banner's mobile image, or renders text, a coupon or button, colors and a text size taken from
 * its first banner image, and finally fills the fine-print subtitle. The chosen banner is kept in
 * one field that navigate reads when the click area is tapped. Loading and navigation errors go to
 * the delegated ErrorDelegate, and every view access is a safe call, so a null parent leaves the
 * view updates skipped.
 */
package com.telvovel.mobileapp.home.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.opcart.android.base.delegate.ErrorDelegate
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.utility.ColorUtil
import com.telvovel.opcart.commons.utility.SpanUtil

/**
 * Floor for the parsed mobile text size; smaller values and unparseable values both become 13.
 */
private const val MIN_TEXT_SIZE_SP = 13F

class SiteWideDelegate(
    private val picturesManager: PicturesManager,
    private val navigationController: NavigationController,
    private val errorDelegate: ErrorDelegate,
    private val useMobileContent: Boolean,
    private var orientation: Int,
    private val onCouponCodeClicked: (message: String, couponCode: String) -> Unit,
    parent: View?
) : ErrorDelegate by errorDelegate {

    /**
     * Looked up once at construction; a null parent leaves each of these views null.
     */
    private val swbImage: ImageView? = parent?.findViewById(R.id.swbImage)
    private val swbText: TextView? = parent?.findViewById(R.id.swbText)
    private val swbCoupon: TextView? = parent?.findViewById(R.id.swbCoupon)
    private val swbSubtitle: TextView? = parent?.findViewById(R.id.swbSubtitle)
    private val swbClickArea: View? = parent?.findViewById(R.id.swbClickArea)
    private val globalLoading: View? = parent?.findViewById(R.id.loadingContainer)
    private val context: Context? = parent?.context

    /**
     * Set by a Success resource or by the list overload; a Failure leaves the previous value in
     * place.
     */
    private var banner: Banner? = null

    init {
        // Registered once; navigate reads banner at click time, so later setup calls need no new
        // listener.
        swbClickArea?.setOnClickListener { navigate() }
    }

    fun setup(resource: Resource<List<Banner>>) {
        // Loading changes nothing, so the views keep whatever they showed before.
        when (resource) {
            is Resource.Loading -> Unit
            is Resource.Failure -> {
                swbImage?.isVisible = false
                swbText?.isVisible = false
                swbCoupon?.isVisible = false
                swbSubtitle?.isVisible = false
                // showError comes from the ErrorDelegate this class delegates to.
                showError(resource.exception)
            }
            is Resource.Success -> {
                // randomOrNull gives null for an empty list, and showBanner then returns without
                // touching the views.
                banner = resource.value.randomOrNull()
                showBanner()
            }
        }
    }

    fun setup(banners: List<Banner>) {
        banner = banners.randomOrNull()
        showBanner()
    }

    fun navigate() {
        // Nothing to navigate to until a banner has been chosen.
        val banner = banner ?: return
        // The loading overlay is shown when site-wide handling starts and hidden on failure; a
        // failure with a null exception only hides it.
        navigationController.banner(
            banner = banner,
            onSiteWideBanner = { globalLoading?.isVisible = true },
            onSiteWideBannerFail = { e ->
                globalLoading?.isVisible = false
                if (e != null) {
                    showError(e)
                }
            }
        )
    }

    private fun showBanner() = banner?.run {
        // A mobile image takes priority; the text, coupon and button styling are used only when it
        // is null or empty.
        if (mobileImage.isNullOrEmpty()) {
            // Only the first entry of bannerImages is read; if that list is null or empty, the
            // image is hidden and the text views keep their earlier state.
            bannerImages?.firstOrNull()?.run image@{
                backgroundColor?.run {
                    swbClickArea?.setBackgroundColor(Color.parseColor(ColorUtil.toHexColor(this)))
                }

                // A coupon code wins over button text; both are shown in the same swbCoupon view.
                if (!couponCode.isNullOrBlank()) {
                    // use couponCode
                    swbCoupon?.isVisible = true
                    swbCoupon?.text = couponCode
                    // Tapping passes a localized message and the code to onCouponCodeClicked.
                    setupCouponCodeClickListener(couponCode)

                } else if (!buttonText.isNullOrBlank()) {
                    // use buttonText
                    swbCoupon?.isVisible = true
                    swbCoupon?.text = buttonText

                    // A blank button color falls back to red, and a blank button text color falls
                    // back to white.
                    swbCoupon?.setBackgroundColor(buttonColor.let {
                        if (it.isNullOrBlank()) Color.RED
                        else Color.parseColor(ColorUtil.toHexColor(it))
                    })
                    swbCoupon?.setTextColor(buttonTextColor.let {
                        if (it.isNullOrBlank()) Color.WHITE
                        else Color.parseColor(ColorUtil.toHexColor(it))
                    })
                } else {
                    swbCoupon?.isVisible = false
                }

                // useMobileContent selects which text is shown and whether textSizeMobile applies.
                swbText?.text =
                    if (useMobileContent) textMobile else textDesktop
                swbText?.isVisible = true
                // text size
                if (useMobileContent) {
                    textSizeMobile?.takeIf { it.isNotEmpty() }?.run {
                        // Auto-sizing is switched off on API 26 and above so that the explicit
                        // size below takes effect.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            swbText?.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                        }
                        try {
                            val textSize = toFloat()
                            swbText?.textSize =
                                if (textSize < MIN_TEXT_SIZE_SP) MIN_TEXT_SIZE_SP else textSize
                            swbText?.setTypeface(swbText.typeface, Typeface.BOLD)
                        } catch (e: NumberFormatException) {
                            swbText?.textSize = MIN_TEXT_SIZE_SP
                            swbText?.setTypeface(swbText.typeface, Typeface.BOLD)
                            e.printStackTrace()
                        }
                    }
                }
                // text color
                textColor?.takeUnless { it.isBlank() }?.run {
                    swbText?.setTextColor(Color.parseColor(ColorUtil.toHexColor(this)))
                }
            }
            // The image is hidden in the text path even when there is no banner image.
            swbImage?.isVisible = false
        } else {
            // The orientation given at construction is forwarded to the image loader.
            picturesManager.loadSiteWideBanner(swbImage, mobileImage, orientation)

            swbImage?.isVisible = true
            // The text and coupon views are hidden in the image path.
            swbText?.isVisible = false
            swbCoupon?.isVisible = false
        }

        // subtitle
        if (!finePrint.isNullOrEmpty()) {
            if (!finePrintLink.isNullOrEmpty()) {
                // A tap anywhere on the subtitle opens finePrintLink through the navigation
                // controller.
                swbSubtitle?.setOnClickListener {
                    navigationController.navigate(
                        Uri.parse(finePrintLink)
                    )
                }
            }
            val spannable = SpannableStringBuilder()
            spannable.append(finePrint)
            finePrintAnchor?.takeIf { it.isNotEmpty() }?.run {
                // The anchor is prefixed with a space to separate it from the fine print; its span
                // is given an empty click action.
                val clickable = SpannableString(" $this")
                SpanUtil.setClickableSpan(clickable, this, context) {}
                spannable.append(clickable)
            }
            swbSubtitle?.text = spannable
            swbSubtitle?.isVisible = true
        } else {
            swbSubtitle?.isVisible = false
        }
    }

    private fun setupCouponCodeClickListener(couponCode: String?) {
        // Without a context no listener is set, because the message string cannot be resolved.
        val context = context ?: return
        couponCode ?: return
        swbCoupon?.setOnClickListener {
            val message = context.getString(R.string.coupon_code_copied_message)
            onCouponCodeClicked(message, couponCode)
        }
    }
}
