/*
 * RecyclerView adapter over the actions list it is given. Each row is inflated from
 * row_order_history_action, its icon and title come from the action, and a tap sends that action
 * to the callback. The adapter keeps no state beyond the list and the callback, so the row count
 * is always actions.size.
 */
package com.telvovel.mobileapp.account.orders.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R

/**
 * The actions offered for an order item (track, return, review...), each an icon and a title;
 * a tap hands the action to onItemClick.
 */
class OrderHistoryActionAdapter(
    private val actions: List<OrderHistoryAction>,
    private val onItemClick: (OrderHistoryAction) -> Unit,
) : RecyclerView.Adapter<OrderHistoryActionAdapter.ActionViewHolder>() {

    /**
     * attachToRoot is false: RecyclerView attaches the row itself, and the parent is passed only
     * so the row's layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_order_history_action, parent, false))

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val action = actions[position]
        // action.icon is used as a drawable resource id.
        holder.icon.setImageResource(action.icon)
        holder.title.setText(action.title)
        // The listener is replaced on every bind, so a recycled row always reports the action now
        // at its position.
        holder.itemView.setOnClickListener { onItemClick(action) }
    }

    override fun getItemCount(): Int = actions.size

    /**
     * Looks up both views once per holder, so binding needs no findViewById calls.
     */
    class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_order_history_action_icon)
        val title: TextView = itemView.findViewById(R.id.tv_order_history_action_title)
    }
}
