/*
 * Expandable list adapter that shows departments as groups and their categories as clickable
 * children. Assigning departments copies each one with two synthetic categories, "view all" and
 * deals, at child positions 0 and 1, then refreshes the list. Tapping a child passes its url to
 * onClick, so onClick should be set before rows are tapped.
 */
package com.telvovel.mobileapp.internal.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.app.telvovel.R
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil

class MenuDepartmentsExpandableAdapter(
        val context: Context
) : BaseExpandableListAdapter() {

    companion object {
        const val VIEW_ALL_ID = "VIEW_ALL_ID"
        const val DEPARTMENT_DEALS_ID = "DEPARTMENT_DEALS_ID"
    }

    /**
     * Starts as a no-op, so taps do nothing until a handler is assigned.
     */
    var onClick: (String) -> Unit = {}

    // Each department gets "view all" and "deals" entries prepended to its categories
    var departments: List<Department> = emptyList()
        set(value) {
            // Each copy keeps only id, url and shortName from the original, with a new category
            // list. A department with 3 categories ends up with 5 children, and its real
            // categories sit at positions 2 to 4.
            field = value.map {
                Department(it.id, it.url, it.shortName, arrayListOf<Category>().apply {
                    add(Category(VIEW_ALL_ID, it.url, context.getString(R.string.view_all)))
                    add(Category(DEPARTMENT_DEALS_ID, it.dealsUrl(), context.getString(R.string.s_deals, it.shortName)))
                    addAll(it.categories)
                })
            }
            // The list redraws only after this call, so the new groups and children appear once
            // the field has been replaced.
            notifyDataSetChanged()
        }

    override fun getGroupCount(): Int = departments.size
    override fun getChildrenCount(groupPosition: Int): Int = departments[groupPosition].categories.size

    override fun getChild(groupPosition: Int, childPosition: Int): Category =
            departments[groupPosition].categories[childPosition]

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    /**
     * Group 2, child 5 gives 200000000005. Ids stay distinct while a group has fewer than
     * 100000000000 children. The Long multiplier keeps the product from overflowing Int.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = groupPosition * 100000000000L + childPosition

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroup(groupPosition: Int): Department = departments[groupPosition]

    override fun getGroupView(
            groupPosition: Int, isExpanded: Boolean, view: View?,
            parent: ViewGroup
    ): View {
        // Reuses the recycled view when the list supplies one, and inflates a new row only
        // otherwise.
        val view = view ?: LayoutInflater.from(context).inflate(R.layout.menu_department_parrent_row, parent, false)
        val title = view.findViewById<TextView>(R.id.title)
        val arrow = view.findViewById<ImageView>(R.id.arrow)
        title.text = departments[groupPosition].shortName
        // Expanded groups show the down icon on a darker background. Collapsed groups show the up
        // icon on white.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.down_icon)
            view.setBackgroundResource(R.color.background_darker)
        } else {
            arrow.setImageResource(R.drawable.up_icon)
            view.setBackgroundResource(R.color.white)
        }
        return view
    }

    override fun getChildView(
            groupPosition: Int, childPosition: Int,
            isLastChild: Boolean, view: View?, parent: ViewGroup
    ): View {
        val view = view ?: LayoutInflater.from(context).inflate(R.layout.menu_department_child_row, parent, false)
        val title = view.findViewById<TextView>(R.id.title)
        val category = departments[groupPosition].categories[childPosition]

        // The two synthetic entries are drawn entirely in the link colour and get no count suffix.
        when (category.id) {
            VIEW_ALL_ID, DEPARTMENT_DEALS_ID ->
                title.text = SpannableUtil().append(category.shortName)
                        .foregroundColor(context, R.color.hyper_link, category.shortName)

            else -> {
                // A count of 12 gives " (12)", drawn at 85% size in the third text colour. A count
                // of 0 or less adds nothing.
                val info = if (category.count > 0) " (${category.count})" else ""
                title.text = SpannableUtil().append(category.shortName)
                        .append(info)
                        .foregroundColor(context, R.color.third_text_color, info)
                        .relativeSize(0.85f, info)
            }
        }
        // The click is wired on the row view because isChildSelectable returns false. Nothing
        // happens when the category has no url.
        view.setOnClickListener { category.url?.let(onClick) }
        return view
    }
}
