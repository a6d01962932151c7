/*
 * Binds tracking events into timeline rows, each with a circle, connector lines above and below,
 * and text built from the event's date, address and status.
 */
package com.telvovel.mobileapp.account.order.history.details.adapter

import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.order.OrderHistoryUtils
import com.telvovel.opcart.commons.domain.model.order.TrackingEvent

internal class TrackingDetailsAdapter(
    events: List<TrackingEvent>,
) : SimpleAdapterKt<TrackingEvent>(
    R.layout.row_tracking_details,
    list = events
) {


    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {

        val text: TextView = holder.itemView.findViewById(R.id.tv_tracking_event_text)
        val lineTop: View = holder.itemView.findViewById(R.id.v_tracking_line_top)
        val lineBottom: View = holder.itemView.findViewById(R.id.v_tracking_line_bottom)
        // The circle is disabled only on the first row, and the top line hides there too. With 3
        // events, row 0 keeps only its bottom line, row 1 both, and row 2 only its top line; a
        // single event shows neither.
        holder.itemView.findViewById<View>(R.id.v_tracking_circle).also { it.isEnabled = position > 0 }

        lineTop.visibility = (position > 0).toVisibility()
        lineBottom.visibility = (itemCount > 1 && position < itemCount-1).toVisibility()

        get(position)?.date?.let {
            // Text is set only when the event has a date that FROM_DATE_FORMAT parses. It is the
            // date in TO_DATE_TIME_FORMAT, the address on its own line when present, then the
            // status.
            OrderHistoryUtils.FROM_DATE_FORMAT.parse(it)?.also { date ->
                text.text = "${OrderHistoryUtils.TO_DATE_TIME_FORMAT.format(date)}\n" +
                        "${if(get(position)?.address != null) "${get(position)?.address}\n" else ""}" +
                        "${get(position)?.status}"
            }
        }
    }
}
