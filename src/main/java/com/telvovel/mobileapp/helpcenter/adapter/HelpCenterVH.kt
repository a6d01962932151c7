/*
 * Common holder type, so one adapter can keep different row holders and fill each through bind.
 */
package com.telvovel.mobileapp.helpcenter.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the help center rows: each holder shows the one [HelpCenterAdapterItem] kind it is made
 * for.
 */
abstract class HelpCenterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: HelpCenterAdapterItem)
}
