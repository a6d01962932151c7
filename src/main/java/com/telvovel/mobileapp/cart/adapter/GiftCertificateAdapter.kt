/*
 * Lists gift certificates with a code, a balance and an action button. The button's label and
 * effect depend on whether the certificate appears in the applied list. Replacing either list
 * through its property setter rebinds every row. Each tap is reported twice: once on the Rx
 * subject exposed by onApplyGC or onRemoveGC, and once to the optional function listener, so
 * callers can use either style.
 */
package com.telvovel.mobileapp.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Gift certificates of the cart and the account, each with its balance and a button that applies
 * it, or removes it when the cart already holds it (certificates compare by code). Phones show the
 * balance under the code, wider screens beside it.
 */
class GiftCertificateAdapter(private val context: Context?, private val isPhone: Boolean) :
    RecyclerView.Adapter<GiftCertificateAdapter.GiftCertificateViewHolder>() {

    var items: List<GiftCertificate> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null is allowed and treated like an empty list, so every row then offers apply.
     */
    var appliedGiftCertificates: List<GiftCertificate>? = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var applyListener: ((GiftCertificate) -> Unit)? = null
    var removeListener: ((GiftCertificate) -> Unit)? = null

    /**
     * PublishSubject delivers only to current subscribers, so taps made before a subscription are
     * not replayed.
     */
    private val onApply = PublishSubject.create<GiftCertificate>()
    private val onRemove = PublishSubject.create<GiftCertificate>()

    fun onApplyGC(): Observable<GiftCertificate> = onApply.asObservable()

    fun onRemoveGC(): Observable<GiftCertificate> = onRemove.asObservable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCertificateViewHolder {
        // Falls back to the parent's context when the adapter was built without one.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.row_gift_certificate, parent, false)
        return GiftCertificateViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftCertificateViewHolder, position: Int) {
        val gc = items[position]
        // Membership relies on the list's contains and so on GiftCertificate equality. The result
        // is captured in the click lambda below and refreshed on the next rebind.
        val applied = appliedGiftCertificates?.contains(gc) == true
        holder.details.orientation = if (isPhone) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        holder.code.text = gc.code
        // A missing balance formats as an empty string rather than the text null.
        holder.balance.text = holder.itemView.context.getString(R.string.cart_gc_balance, gc.remainingBalance.orEmpty())
        holder.action.setText(if (applied) R.string.cart_remove else R.string.apply)
        holder.action.setOnClickListener {
            if (applied) {
                onRemove.onNext(gc)
                removeListener?.invoke(gc)
            } else {
                onApply.onNext(gc)
                applyListener?.invoke(gc)
            }
        }
    }

    override fun getItemCount() = items.size

    class GiftCertificateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val details: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_gc_details)
        val code: TextView = view.findViewById<TextView>(R.id.tv_gc_code)
        val balance: TextView = view.findViewById<TextView>(R.id.tv_gc_balance)
        val action: TextView = view.findViewById<TextView>(R.id.tv_gc_action)
    }
}
