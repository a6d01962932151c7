/*
 * Holds a text query and an ordered map from specification slug to selected values, and tests
 * product variants against that selection. Selections come from check and uncheck or from the
 * secondary constructor, which reads facet data and a specification list. fit accepts a variant
 * only when every selected specification shares at least one value with it, and fitCount applies
 * fit to a list. writeToParcel and CREATOR write and read the query and then each map entry in the
 * same fixed order.
 */
package com.app.telvovel.modul

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.telvovel.mobileapp.catalog.product.list.FilterData
import com.telvovel.opcart.commons.domain.model.catalog.Facet
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet
import com.telvovel.opcart.commons.legacy.models.product.Specification
import com.telvovel.opcart.commons.legacy.models.product.Value
import com.telvovel.opcart.commons.legacy.models.product.Variant
import java.io.Serializable

/**
 * filter product variants
 */

class VariantFilter(
    query: CharSequence? = null,
    selected: LinkedHashMap<String, MutableList<Value>> = LinkedHashMap()
) : Parcelable {
    private var query: CharSequence? = query
    /**
     * Keys are specification slugs kept in insertion order; uncheck drops a key once its list
     * becomes empty, so isNothingChecked can rely on the key count alone.
     */
    private var selected: LinkedHashMap<String, MutableList<Value>> = selected
    fun getQuery(): CharSequence? {
        return query
    }

    fun setQuery(query: CharSequence?) {
        this.query = query
    }

    /**
     * The first value for a slug creates its list, and later values are appended in call order
     * without checking whether they are already present.
     */
    fun check(v: Value, specificationSlug: String) {
        val values: MutableList<Value>?
        if (selected.containsKey(specificationSlug)) {
            values = selected[specificationSlug]
            values?.add(v)
        } else {
            values = mutableListOf(v)
            selected[specificationSlug] = values
        }
    }

    /**
     * Removes one equal occurrence, and does nothing when the slug has no entry.
     */
    fun uncheck(v: Value, specificationSlug: String) {
        val values = selected[specificationSlug]
        values?.remove(v)
        if (values != null && values.isEmpty()) {
            selected.remove(specificationSlug)
        }
    }

    fun isNothingChecked(): Boolean {
        return selected.isEmpty()
    }

    /**
     * Checks whether a variant fits to self
     *
     * @param variant for filter applying
     * @return True if variant fits and False otherwise
     */
    fun fit(variant: Variant?): Boolean {
        // Example: with selected {color:[red, blue], size:[M]}, a variant with color red and size
        // L counts 1 of 2 keys and fails. A null variant always fails, and an empty selection
        // accepts any non-null variant because 0 equals 0.
        var result = false
        var countCheckedSpecVariant = 0
        if (variant != null) {
            for (slug in selected.keys) {
                val values = selected[slug]
                if (!values.isNullOrEmpty()) {
                    val spec: Specification? = variant.specs.find { it.slug == slug }
                    if (spec != null) {
                        for (v in spec.values) {
                            if (values.contains(v)) {
                                // The count goes up once per specification that has at least one
                                // of the variant's values selected.
                                countCheckedSpecVariant += 1
                                break
                            }
                        }
                    }
                }
            }
            // Because the count is compared with all keys, a key whose list is empty or that the
            // variant lacks is never counted, so that variant fails.
            if (selected.keys.size == countCheckedSpecVariant) result = true
        }
        return result
    }

    fun fitCount(variants: List<Variant>): Int {
        return variants.count(this::fit)
    }

    /**
     * A null or unknown slug yields an empty list rather than null.
     */
    fun valuesForSpec(slug: String?): List<Value> {
        return selected[slug] ?: emptyList()
    }

    /**
     * Matching uses Value equality, so a null value is reported as unchecked unless the list holds
     * null.
     */
    fun isChecked(specification: Specification, value: Value?): Boolean {
        return valuesForSpec(specification.slug).contains(value)
    }

    /**
     * @return the (key, value) pairs of the set filters.
     */
    val selectedFiltersMap: Map<String, String>
        get() {
            // Each slug maps to its values' value texts, for example color to "red, blue", in
            // selection order.
            val map = LinkedHashMap<String, String>()
            for (entry in selected.entries) {
                map[entry.key] = entry.value.joinToString(", ") { it.value }
            }
            return map
        }

    /**
     * Nothing is selected unless data, data.specifications and specifications are all non-null.
     * With a container, each facet and the availability facet are matched by member id or slug.
     * Without one, keys of data.specifications are matched by slug. In both cases deal-type values
     * from data.deals are added afterwards.
     */
    constructor(
        container: FacetsContainer?,
        data: FilterData?,
        specifications: List<Specification>?
    ) : this() {
        if (data != null) {
            if (data.specifications != null) {
                if (specifications != null) {
                    var spec: Specification?
                    if (container != null) {
                        for (facet in container.specifications) {
                            if (facet == null) continue
                            spec = findBySlugOrId(specifications, facet)
                            if (spec != null) {
                                val values: List<String>? =
                                    data.specifications[facet.slug] as List<String>?

                                if (!values.isNullOrEmpty()) {
                                    // Only the first slug listed for the facet is used: for
                                    // ["red", "blue"] only red is checked.
                                    val v: Value? = findValueBySlug(spec.values, Value.withSlug(values[0]))
                                    if (v != null) {
                                        check(v, spec.slug)
                                    }
                                }
                            }
                        }
                        // The availability value is the one whose slug equals the availability
                        // facet's own slug, and it is added only when data.isAvailableOnly is set.
                        spec = findBySlugOrId(specifications, container.availability)
                        if (spec != null && data.isAvailableOnly) {
                            val v: Value? =
                                findValueBySlug(spec.values, Value.withSlug(container.availability.slug))
                            if (v != null) {
                                check(v, spec.slug)
                            }
                        }
                    } else {
                        // Here every value of the specification whose slug is listed for that key
                        // is checked, not just the first one.
                        for (key in data.specifications.keys) {
                            spec = findBySlug(specifications, key)
                            if (spec == null) continue
                            val values: MutableList<Value>? = spec.values
                            if (values == null) continue
                            for (v in values) {
                                if ((data.specifications[key] as ArrayList<String>?)?.contains(v.slug) == true) {
                                    check(v, spec.slug)
                                }
                            }
                        }
                    }
                    // Runs for both branches, so deal selections are added whether or not a
                    // container was given.
                    spec = findBySlug(specifications, "deal-types")
                    if (spec != null) {
                        val values: MutableList<Value>? = spec.values
                        if (values != null) {
                            for (v in values) {
                                if (data.deals.contains(v.slug)) {
                                    check(v, spec.slug)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first specification in list order whose id, as a string, is among the facet's
     * member ids or whose slug equals the facet slug.
     */
    private fun findBySlugOrId(
        specifications: List<Specification>?,
        facet: SpecificationFacet
    ): Specification? {
        if (specifications != null) {
            for (s in specifications) {
                if (facet.memberIds?.contains(s.specificationId.toString()) == true || s.slug == facet.slug) {
                    return s
                }
            }
        }
        return null
    }

    /**
     * Same search as the overload above, but the slug is compared with the facet's url, and a null
     * facet can match only a specification whose slug is null.
     */
    private fun findBySlugOrId(specifications: List<Specification>?, facet: Facet?): Specification? {
        if (specifications != null) {
            for (s in specifications) {
                val memberIdContains = facet?.memberIds?.contains(s.specificationId.toString()) == true
                if (memberIdContains || s.slug == facet?.url) {
                    return s
                }
            }
        }
        return null
    }

    private fun findBySlug(specifications: List<Specification>?, slug: String): Specification? {
        if (specifications != null) {
            for (s in specifications) {
                if (s.slug == slug) {
                    return s
                }
            }
        }
        return null
    }

    /**
     * Matches by slug alone and returns the instance from the given list, so stored selections are
     * equal to the specification's own values.
     */
    private fun findValueBySlug(values: List<Value>, value: Value): Value? {
        for (v in values) {
            if (v.slug == value.slug) {
                return v
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the query, the entry count, and then for each entry its key, its value count
     * and each value as a Serializable; CREATOR depends on this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(query, dest, flags)
        dest.writeInt(selected.size)
        for (entry in selected.entries) {
            dest.writeString(entry.key)
            dest.writeInt(entry.value.size)
            for (value in entry.value) {
                dest.writeSerializable(value as Serializable)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariantFilter> =
            object : Parcelable.Creator<VariantFilter> {
                // Reads the fields in the order writeToParcel wrote them, rebuilding each list
                // from its stored count and casting every element back to Value.
                override fun createFromParcel(`in`: Parcel): VariantFilter {
                    val query = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`)
                    val selectedSize = `in`.readInt()
                    val selected = LinkedHashMap<String, MutableList<Value>>(selectedSize)
                    for (i in 0 until selectedSize) {
                        val key = `in`.readString()
                        val values =
                            MutableList(`in`.readInt()) { `in`.readSerializable() as Value }
                        selected[key!!] = values
                    }
                    return VariantFilter(query, selected)
                }

                override fun newArray(size: Int): Array<VariantFilter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
