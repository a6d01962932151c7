/*
 * Holder for rows that show only their layout; binding leaves the view unchanged.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View

/**
 * A row whose layout carries everything it shows (the headers without data).
 */
class EmptyVH(itemView: View) : HelpCenterVH(itemView) {

    override fun bind(item: HelpCenterAdapterItem) = Unit
}
