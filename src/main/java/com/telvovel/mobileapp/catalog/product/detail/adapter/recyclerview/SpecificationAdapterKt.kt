/*
 * Binds one row per specification, showing its name and either the text of its selected values or
 * the "all" string. Tapping the value opens a multi-choice dialog whose checked states start from
 * variantFilter. On OK, only the values whose state differs from the filter are checked or
 * unchecked, the filter is posted through onFilterUpdate, and the joined text is written into
 * selectedSpecTexts and the row. setVariantFilter swaps in a new filter and its selection map,
 * then rebinds every row.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.recyclerview

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.telvovel.R
import com.app.telvovel.modul.VariantFilter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.commons.legacy.models.product.Specification

class SpecificationAdapterKt(
    specifications: List<Specification>,
    private var variantFilter: VariantFilter
) : SimpleAdapterKt<Specification>(
    R.layout.specifications_row,
    list = specifications
) {
    private val onFilterUpdate = MutableLiveData<VariantFilter>()
    fun onFilterUpdate(): LiveData<VariantFilter> = onFilterUpdate
    var selectedSpecTexts = mutableMapOf<String, String?>()
    fun setVariantFilter(filter: VariantFilter) {
        variantFilter = filter
        // The cast returns the filter's own map object, so texts stored after OK go into
        // selectedFiltersMap itself.
        selectedSpecTexts = variantFilter.selectedFiltersMap as MutableMap<String, String?>
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val specification = get(position)
        specification?.also { specification ->
            holder.itemView.findViewById<TextView>(R.id.item_title)?.also {
                it.text = specification.name
            }
            holder.itemView.findViewById<TextView>(R.id.specificationValuesTv).also { specificationValuesTv ->
                if(selectedSpecTexts[specification.slug] != null) {
                    specificationValuesTv.text = selectedSpecTexts[specification.slug]
                } else {
                    specificationValuesTv.setText(R.string.all)
                }
                // The listener captures this holder's text view and specification, and a later
                // bind replaces it.
                specificationValuesTv.setOnClickListener {
                    showSpecificationDialog(holder.itemView.context, specification) { selectedSpecs ->
                        selectedSpecTexts[specification.slug] = selectedSpecs
                        specificationValuesTv.text = selectedSpecs
                    }
                }
            }
        }
    }

    private fun showSpecificationDialog(
        context: Context,
        specification: Specification,
        specificationSelected: (String) -> Unit
    ) {
        val specValues = specification.values
        // Both arrays are indexed like specValues, so three values with only the second one
        // selected in the filter give checked states [false, true, false].
        val specValuesText: Array<String?> = arrayOfNulls(specValues.size)
        val checkedSpecValuesText = BooleanArray(specValues.size)
        for (i in 0 until specValues.size) {
            specValuesText[i] = specValues[i].value
            checkedSpecValuesText[i] = variantFilter.isChecked(specification, specValues[i])
        }
        MaterialAlertDialogBuilder(context).setTitle(specification.title)
            .setMultiChoiceItems(
                specValuesText,
                checkedSpecValuesText,
                // The dialog keeps checkedSpecValuesText in step with the boxes only while a
                // listener is set; the filter itself changes on OK, so Cancel leaves it as it was.
                DialogInterface.OnMultiChoiceClickListener { _: DialogInterface?, _: Int, _: Boolean -> })
            .setPositiveButton(
                R.string.ok,
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    val selectedSpecValuesText = StringBuilder()
                    for (i in 0 until specValues.size) {
                        // Comparing with the filter's current state means only the values the user
                        // toggled are changed.
                        if (checkedSpecValuesText[i] != variantFilter.isChecked(specification, specValues[i])) {
                            if (checkedSpecValuesText[i]) {
                                variantFilter.check(specValues[i], specification.slug)
                            } else {
                                variantFilter.uncheck(specValues[i], specification.slug)
                            }
                        }
                        // Checked labels are joined in value order, so the first and third of
                        // "Red", "Green", "Blue" give "Red, Blue".
                        if (checkedSpecValuesText[i]) {
                            if (selectedSpecValuesText.isNotEmpty()) {
                                selectedSpecValuesText.append(", ")
                            }
                            selectedSpecValuesText.append(specValuesText[i])
                        }
                        // This post is inside the loop and runs once per value. The click runs on
                        // the main thread, so observers get the latest pending filter rather than
                        // one update per post.
                        onFilterUpdate.postValue(variantFilter)
                    }
                    var selectedSpec = selectedSpecValuesText.toString()
                    // With nothing checked, the row shows the "all" string, the same text a row
                    // with no stored selection gets.
                    if (selectedSpec.isEmpty()) {
                        selectedSpec = context.getString(R.string.all)
                    } else {
                        selectedSpec = selectedSpecValuesText.toString()
                    }
                    // Passes the text back to the row, which stores it under the specification's
                    // slug and shows it.
                    specificationSelected(selectedSpec)
                })
            .setNegativeButton(R.string.cancel, null).show()
    }

}
