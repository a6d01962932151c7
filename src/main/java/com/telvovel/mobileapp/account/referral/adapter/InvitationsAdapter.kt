/*
 * Renders a referral screen in one RecyclerView: an editable invitation form with one row per
 * pending Invitation, an add row and a send action, then an optional history section. updateRows
 * rebuilds the flat items list from invitations and historyItems and refreshes the whole list; it
 * runs at init, when historyItems is assigned, and on add, remove and reset. While historyItems is
 * null, one loading row sits past the end of items, so the item count is items.size plus one. Item
 * holders write text edits straight into their bound Invitation, so sendInvites reads current
 * input from invitations rather than from views.
 */
package com.telvovel.mobileapp.account.referral.adapter

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.joanzapata.iconify.Iconify
import com.telvovel.mobileapp.internal.utils.onTextChanged
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.opcart.android.base.adapter.inflateRow
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.referral.Invitation
import com.telvovel.opcart.commons.domain.model.referral.InvitationHistoryItem
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil

class InvitationsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept on attach so sendInvites can scroll and reach child views; it stays null until the
     * adapter is attached.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    sealed class Row {
        class Title(@StringRes val title: Int) : Row()
        class Item(val invitation: Invitation) : Row()
        object AddItem : Row()
        class Action(@StringRes val title: Int, val action: (() -> Unit)? = null) : Row()
        class HistoryItem(val historyItem: InvitationHistoryItem) : Row()
    }

    enum class ViewType {
        Title, Item, AddItem, Action, HistoryItem, Loading
    }

    private val items = mutableListOf<Row>()

    /**
     * Starts with one blank Invitation so the form shows an entry; reset restores this state.
     */
    private val invitations = mutableListOf(Invitation())

    /**
     * The remove control shows only while more than one invitation exists, so the UI cannot remove
     * the last one.
     */
    private val showRemove get() = invitations.size > 1

    var onResend: ((InvitationHistoryItem) -> Unit)? = null

    var onSendInvites: ((List<Invitation>) -> Unit)? = null

    /**
     * Null means history is still loading and adds the loading row; an empty list shows no history
     * title.
     */
    var historyItems: List<InvitationHistoryItem>? = null
        set(value) {
            field = value
            updateRows()
        }

    init {
        updateRows()
    }

    /**
     * Example: two invitations with history null give items of title, two entries, add and action,
     * which is 5, so the count is 6 and position 5 is the loading row.
     */
    override fun getItemCount() = items.size + if (historyItems == null) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // This check must come before items[position], because the loading position lies beyond
        // the end of items.
        if (position == itemCount - 1 && historyItems == null) {
            return ViewType.Loading.ordinal
        }
        // The enum ordinal serves as the view type int, so it must match the branches in
        // onCreateViewHolder; else covers HistoryItem rows.
        return when (items[position]) {
            is Row.Title -> ViewType.Title.ordinal
            is Row.Item -> ViewType.Item.ordinal
            is Row.AddItem -> ViewType.AddItem.ordinal
            is Row.Action -> ViewType.Action.ordinal
            else -> ViewType.HistoryItem.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.Title.ordinal -> TitleViewHolder(parent)
            ViewType.Item.ordinal -> ItemViewHolder(parent)
            ViewType.AddItem.ordinal -> AddItemViewHolder(parent)
            ViewType.Action.ordinal -> ActionViewHolder(parent)
            ViewType.Loading.ordinal -> LoadingViewHolder(parent)
            else -> HistoryItemHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddItemViewHolder -> holder.addItem?.setOnClickListener {
                invitations.add(Invitation())
                updateRows()
            }
            is ActionViewHolder -> {
                val action = items[position] as? Row.Action
                action?.let { holder.action.text = context.getString(it.title) }
                holder.action.setOnClickListener { action?.action?.invoke() }
            }
            is ItemViewHolder -> {
                // Recycled holders may still show validation errors from an earlier binding.
                holder.form.clearErrors()
                holder.remove.visibility = showRemove.toVisibility()
                // The click looks up items[position] using the bound position; updateRows then
                // triggers a full rebind, so every holder's position is refreshed.
                holder.remove.setOnClickListener {
                    (items[position] as? Row.Item)?.let {
                        invitations.remove(it.invitation)
                        updateRows()
                    }
                }

                (items[position] as? Row.Item)?.let {
                    with(holder) {
                        // invitation is set before setValue, so any text-change callback that
                        // setValue fires writes to the newly bound Invitation rather than to the
                        // one this recycled holder showed before.
                        invitation = it.invitation
                        email.setValue(it.invitation.email)

                        email.setOnFocusChangeListener { _, hasFocus ->
                            if (!hasFocus) {
                                // When focus leaves, the email is trimmed before it is validated.
                                email.setValue(email.value.toString().trim())
                                email.validate()
                            }
                        }
                        comment.setValue(it.invitation.comment)
                    }
                }
            }
            is HistoryItemHolder -> {
                (items[position] as? Row.HistoryItem)?.historyItem?.let { item ->
                    with(holder) {
                        // Each line is built as a label, a space and a value, with only the value
                        // tinted default_text_color.
                        val status = SpannableUtil(context.getString(R.string.invitation_status))
                                .append(" ")
                                .append(SpannableUtil(context.getString(item.status.title)).foregroundColor(context, R.color.default_text_color))
                        val email = SpannableUtil(context.getString(R.string.invitation_email))
                                .append(" ")
                                .append(SpannableUtil(item.email).foregroundColor(context, R.color.default_text_color))

                        date.text = item.date
                        this.status.text = status
                        this.email.text = email

                        // Resend shows only for entries whose canResend is true.
                        resend.visibility = item.canResend.toVisibility()
                        resend.setOnClickListener { onResend?.invoke(item) }
                    }
                }
            }
            is TitleViewHolder -> {
                val title = items[position] as? Row.Title
                title?.let { holder.title.text = context.getString(it.title) }
            }
        }
    }

    fun reset() {
        invitations.clear()
        invitations.add(Invitation())
        updateRows()
    }

    /**
     * Row order: title, one entry per invitation, add, send, then a history title and entries only
     * for a non-empty historyItems. A full notifyDataSetChanged keeps the positions captured by
     * listeners current.
     */
    private fun updateRows() {
        items.clear()
        items.add(Row.Title(R.string.invitation_form))
        invitations.forEach {
            items.add(Row.Item(it))
        }
        items.add(Row.AddItem)
        // The send row's lambda is sendInvites, which the ActionViewHolder click invokes.
        items.add(Row.Action(R.string.send_invite, ::sendInvites))
        historyItems?.let {
            if (it.isNotEmpty()) {
                items.add(Row.Title(R.string.invitation_history))
                historyItems?.forEach { item ->
                    items.add(Row.HistoryItem(item))
                }
            }
        }
        notifyDataSetChanged()
    }

    private fun sendInvites() {
        // The pattern comes from a string resource and is matched case-insensitively; matches
        // requires the whole email to fit it.
        val regex = Regex(context.getString(R.string.regex_email), setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

        // Stops at the first invalid email, scrolls to it and returns without sending anything.
        for ((index, it) in invitations.withIndex()) {
            if (!regex.matches(it.email)) {
                recyclerView?.scrollToPosition(index)

                // Validate the visible email fields once the list has scrolled to the invalid one
                Handler().postDelayed({
                    // After 100 ms, every attached child that has the email field is validated,
                    // not only the invalid one.
                    for (i in 0 until (recyclerView?.childCount ?: 0)) {
                        recyclerView?.getChildAt(i)?.findViewById<TextFieldForm>(R.id.invitationForm)?.findViewById<TextField>(R.id.invitationEmail)?.validate()
                    }
                }, 100)
                return
            }
        }

        // Only reached when every email matches; the callback gets the adapter's own list.
        onSendInvites?.invoke(invitations)
    }

    class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateRow(R.layout.row_referral_title)) {
        val title: TextView = itemView.findViewById(R.id.title)
    }

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateRow(R.layout.row_referral_item)) {
        val remove: View = itemView.findViewById(R.id.remove)
        val form: TextFieldForm = itemView.findViewById(R.id.invitationForm)
        /**
         * Both fields are flagged with isPartOfRecyclerView because their views are recycled
         * across rows.
         */
        val email: TextField = itemView.findViewById<TextField>(R.id.invitationEmail).apply { isPartOfRecyclerView = true }
        val comment: TextField = itemView.findViewById<TextField>(R.id.invitationComment).apply { isPartOfRecyclerView = true }

        var invitation: Invitation? = null

        init {
            // These listeners are attached once per holder and follow whichever Invitation is
            // bound now; they do nothing before the first bind.
            email.onTextChanged { text -> invitation?.email = text.toString() }
            comment.onTextChanged { text -> invitation?.comment = text.toString() }
        }
    }

    class AddItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateRow(R.layout.row_referral_add_item)) {
        /**
         * Iconify.compute turns icon markup in the layout text into rendered icons.
         */
        val addItem: TextView? = (itemView.findViewById<View>(R.id.addItem) as? TextView)?.apply {
            text = Iconify.compute(context, text.toString(), this)
        }
    }

    class ActionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateRow(R.layout.row_referral_action)) {
        val action: TextView = itemView.findViewById(R.id.action)
    }

    class HistoryItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateRow(R.layout.row_referral_history_item)) {
        val date: TextView = itemView.findViewById(R.id.date)
        val status: TextView = itemView.findViewById(R.id.status)
        val email: TextView = itemView.findViewById(R.id.email)
        val resend: TextView = itemView.findViewById(R.id.resend)
    }

    /**
     * It has no bind branch; it only shows the layout while history loads.
     */
    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateRow(R.layout.row_referral_loading))
}
