/*
 * A view holder for the popular-topics header row that connects six fixed topic views to six
 * caller-supplied callbacks. The views are looked up once at construction, and their click
 * listeners are set in init rather than in bind. Because the row shows no item data, bind has
 * nothing to update.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import com.app.telvovel.R
import com.telvovel.mobileapp.helpcenter.view.HelpCenterPopularTopicView

/**
 * All six callbacks share the type () -> Unit, so each action is matched to its view only by its
 * parameter's place. Swapping two arguments at a call site still compiles but wires the wrong
 * action.
 */
class PopularTopicsHeaderVH(
    itemView: View,
    onOrderStatusClickListener: () -> Unit,
    onCancelOrderClickListener: () -> Unit,
    onMyOpBucksClickListener: () -> Unit,
    onContactUsClickListener: () -> Unit,
    onReturnOrExchangeClickListener: () -> Unit,
    onMyAccountClickListener: () -> Unit,
) : HelpCenterVH(itemView) {

    private val orderStatusTopicView = itemView.findViewById<HelpCenterPopularTopicView>(R.id.topicViewHelpCenterPopularTopicOrderStatus)
    private val cancelOrderTopicView = itemView.findViewById<HelpCenterPopularTopicView>(R.id.topicViewHelpCenterPopularTopicCancelOrder)
    private val myOpBucksTopicView = itemView.findViewById<HelpCenterPopularTopicView>(R.id.topicViewHelpCenterPopularTopicMyOpBucks)
    private val contactUsTopicView = itemView.findViewById<HelpCenterPopularTopicView>(R.id.topicViewHelpCenterPopularTopicContactUs)
    private val returnOrExchangeTopicView = itemView.findViewById<HelpCenterPopularTopicView>(R.id.topicViewHelpCenterPopularTopicReturnOrExchange)
    private val myAccountTopicView = itemView.findViewById<HelpCenterPopularTopicView>(R.id.topicViewHelpCenterPopularTopicMyAccount)

    /**
     * Each listener captures its constructor lambda, so a reused holder keeps firing the same
     * callbacks, and no position is passed.
     */
    init {
        orderStatusTopicView.setOnClickListener { onOrderStatusClickListener() }
        cancelOrderTopicView.setOnClickListener { onCancelOrderClickListener() }
        myOpBucksTopicView.setOnClickListener { onMyOpBucksClickListener() }
        contactUsTopicView.setOnClickListener { onContactUsClickListener() }
        returnOrExchangeTopicView.setOnClickListener { onReturnOrExchangeClickListener() }
        myAccountTopicView.setOnClickListener { onMyAccountClickListener() }
    }

    /**
     * Does nothing, since the header keeps no per-item state to redraw.
     */
    override fun bind(item: HelpCenterAdapterItem) {}

}
