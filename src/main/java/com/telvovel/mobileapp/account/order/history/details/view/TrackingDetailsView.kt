/*
 * Shows a shipment's tracking: an optional progress stripe of step pieces and a tappable
 * tracking-number line that expands or collapses the details. The details hold a list of tracking
 * events or an empty message, plus a carrier-website button. setTracking runs three setup steps
 * from one Tracking value and can be called again, since each step resets the views it owns. The
 * button reports the tracking URL through onVisitCarrierClicked, which is read at tap time, so it
 * may be assigned before or after setTracking.
 */
package com.telvovel.mobileapp.account.order.history.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.details.adapter.TrackingDetailsAdapter
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.order.Tracking
import com.telvovel.opcart.commons.domain.model.order.TrackingEvent
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil

class TrackingDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val trackingStripe: LinearLayout by lazy { findViewById(R.id.ll_tracking_stripe) }
    private val trackingCode: TextView by lazy { findViewById(R.id.tv_tracking_code) }
    private val trackingDetailsContainer: LinearLayout by lazy { findViewById(R.id.ll_tracking_details) }
    private val trackingDetailsTitle: TextView by lazy { findViewById(R.id.tv_tracking_details_title) }
    private val trackingDetails: RecyclerView by lazy { findViewById(R.id.rv_tracking_details) }
    private val visitCarrierWebsite: AppCompatButton by lazy { findViewById(R.id.btn_visit_carrier_website) }
    private val trackingEmptyMessage: TextView by lazy { findViewById(R.id.tv_tracking_empty_message) }

    /**
     * While this is null, taps on the carrier-website button do nothing.
     */
    var onVisitCarrierClicked: ((String) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_tracking_details, this, false)
        addView(view)
    }

    fun setTracking(tracking: Tracking, showTrackingStripe: Boolean) {
        setupTrackingStripe(tracking.stepNumber, tracking.totalSteps, showTrackingStripe)
        setupTrackingDetails(tracking.carrier, tracking.trackingEvents, tracking.trackingUrl)
        setupTrackingNumber(tracking.carrier, tracking.trackingNumber)
    }

    private fun setupTrackingStripe(currentStep: Int, totalSteps: Int, showTrackingStripe: Boolean) {
        if (showTrackingStripe) {
            // Clearing first keeps repeated calls from stacking pieces. The stripe is rebuilt as
            // one start piece, totalSteps minus two middle pieces and one end piece, each enabled
            // once its step is reached. For example, totalSteps 4 and currentStep 2 give: start
            // on, middle step 2 on, middle step 3 off, end off.
            trackingStripe.removeAllViews()

            LayoutInflater.from(context).inflate(R.layout.view_tracking_step, trackingStripe, false).apply {
                findViewById<View>(R.id.v_tracking_step).setBackgroundResource(R.drawable.tracking_start)
                findViewById<View>(R.id.v_tracking_step).isEnabled = currentStep >= 1

                trackingStripe.addView(this)
            }

            // When totalSteps is 2 or less this loop adds nothing, so the stripe still shows a
            // start piece and an end piece.
            for (i in 1 until totalSteps - 1) {
                LayoutInflater.from(context).inflate(R.layout.view_tracking_step, trackingStripe, false).apply {
                    findViewById<View>(R.id.v_tracking_step).setBackgroundResource(R.drawable.tracking_middle)
                    // Middle steps are step numbers 2 until totalSteps
                    findViewById<View>(R.id.v_tracking_step).isEnabled = i + 1 <= currentStep
                    trackingStripe.addView(this)
                }
            }

            LayoutInflater.from(context).inflate(R.layout.view_tracking_step, trackingStripe, false).apply {
                findViewById<View>(R.id.v_tracking_step).setBackgroundResource(R.drawable.tracking_end)
                // The end piece lights only on an exact match, so a currentStep above totalSteps
                // leaves it off while every earlier piece is on.
                findViewById<View>(R.id.v_tracking_step).isEnabled = currentStep == totalSteps
                // The last piece hides its separator since nothing follows it.
                findViewById<View>(R.id.v_separator).gone()
                trackingStripe.addView(this)
            }
            trackingStripe.visible()
        } else {
            trackingStripe.gone()
        }
    }

    private fun setupTrackingDetails(carrier: String?, trackingEvents: List<TrackingEvent>, trackingUrl: String?) {
        // The title is formatted even when carrier is null; the next line then sets its visibility
        // from the null check.
        trackingDetailsTitle.text =
            context.getString(R.string.carrier_tracking_details, carrier)
        trackingDetailsTitle.visibility = (carrier != null).toVisibility()
        if (trackingEvents.isEmpty()) {
            trackingEmptyMessage.visible()
            trackingDetails.gone()
        } else {
            // The layout manager and adapter are set only when there are events; an empty list
            // shows the empty message instead.
            trackingDetails.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            trackingDetails.adapter = TrackingDetailsAdapter(trackingEvents)
            trackingEmptyMessage.gone()
            trackingDetails.visible()
        }

        visitCarrierWebsite.visibility = (trackingUrl != null).toVisibility()
        // The listener captures this call's trackingUrl and does nothing when that URL is null.
        visitCarrierWebsite.setOnClickListener {
            trackingUrl?.let { onVisitCarrierClicked?.invoke(it) }
        }
    }

    private fun setupTrackingNumber(carrier: String?, trackingNumber: String?) {
        if (trackingNumber == null) {
            // With no tracking number the line is hidden, so the details container cannot be
            // toggled from it.
            trackingCode.gone()
        } else {
            // A null or blank carrier picks the template without a carrier name.
            val title = if (carrier.isNullOrBlank()) {
                context.getString(R.string.nocarrier_tracking_number, trackingNumber)
            } else {
                context.getString(R.string.carrier_tracking_number, carrier, trackingNumber)
            }
            // The styling calls target the carrier text and the tracking number inside the
            // formatted title.
            val trackingTitle = SpannableUtil(title)
                .bold(carrier)
                .foregroundColor(context, R.color.hyper_link, trackingNumber)
                .underline(trackingNumber)

            trackingCode.text = trackingTitle
            // Each tap toggles the details container and swaps the trailing arrow: up when
            // expanded, down when collapsed. The starting state comes from the layout, and a later
            // call replaces this listener.
            trackingCode.setOnClickListener {
                if (trackingDetailsContainer.visibility == View.VISIBLE) {
                    trackingDetailsContainer.gone()
                    trackingCode.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(context, R.drawable.down_icon), null
                    )
                } else {
                    trackingCode.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(context, R.drawable.up_icon), null
                    )
                    trackingDetailsContainer.visible()
                }
            }

            trackingCode.visible()
        }
    }
}
