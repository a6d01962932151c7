/*
 * Lists departments in a RecyclerView and adds two extra rows at the end: view all categories and
 * view all brands. The items setter always appends these two entries after the real departments.
 * The last two positions therefore get the alternate row layout and their own click callbacks.
 * Every other position reports its department to onClicked.
 */
package com.telvovel.mobileapp.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.BaseAdapterKt
import com.telvovel.opcart.commons.domain.model.catalog.Department

class DepartmentsAdapter(
    private val context: Context,
    private val onClicked: ((department: Department) -> Unit)?,
    private val onViewAllBrandsClicked: (() -> Unit)?,
    private val onViewAllCategoriesClicked: (() -> Unit)?
) : BaseAdapterKt<Department, DepartmentsAdapter.ViewHolder>() {

    override var items: List<Department>
        get() = _items
        set(value) {
            _items.clear()
            _items.addAll(value)
            // The order matters: the index checks below expect categories second to last and
            // brands last.
            _items.add(allCategories)
            _items.add(allBrands)
            notifyDataSetChanged()
        }

    /**
     * These are built lazily from string resources and carry only a shortName, so the same two
     * instances are appended on every set.
     */
    private val allCategories by lazy { Department(shortName = context.getString(R.string.view_all_categories_ellipsis)) }
    private val allBrands by lazy { Department(shortName = context.getString(R.string.view_all_brands_ellipsis)) }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (isDepartment(position)) DEPARTMENT else MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    DEPARTMENT -> R.layout.row_department
                    else -> R.layout.row_department_more
                }, parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The two extra rows go through the same path and show their labels from shortName.
        holder.itemView.findViewById<TextView>(R.id.title)?.text = get(position)?.shortName
    }

    /**
     * With five departments itemCount is 7, so indices 0 to 4 are departments, 5 is view all
     * categories and 6 is view all brands.
     */
    private fun isDepartment(index: Int) = index < itemCount - 2

    private fun isViewAllCategories(index: Int) = index == itemCount - 2

    private fun isViewAllBrands(index: Int) = index == itemCount - 1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when {
                // Departments are checked first because they cover every position below the two
                // extra rows.
                isDepartment(layoutPosition) -> get(layoutPosition)?.let { onClicked?.invoke(it) }
                isViewAllBrands(layoutPosition) -> onViewAllBrandsClicked?.invoke()
                isViewAllCategories(layoutPosition) -> onViewAllCategoriesClicked?.invoke()
            }
        }
    }

    companion object {
        const val DEPARTMENT = 0
        const val MORE = 1
    }
}
