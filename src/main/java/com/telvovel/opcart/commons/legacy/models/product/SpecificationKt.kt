/*
 * Converts specification JSON into Specification and Value models, a compact name-to-value map and
 * a filtered list. toSpecification fills both value lists through toSpecValues, which hands each
 * element to toSpecValue, and the deprecated Gson path reuses toSpecification per element.
 */
@file:JvmName("SpecificationKt")

package com.telvovel.opcart.commons.legacy.models.product

import com.google.gson.JsonArray
import com.telvovel.opcart.commons.utility.jsonArray
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.optAnyBoolean
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import org.json.JSONArray
import org.json.JSONObject

@Deprecated("")
fun JsonArray?.toSpecifications(): List<Specification> = this?.mapNotNull { element ->
    element.toJSONObject()
        .toSpecification()
}
    .orEmpty()

fun JSONObject?.toSpecification(): Specification? = this?.let { json ->
    Specification().also { specification ->
        specification.specificationId = json.optInt("specification_id", -1)
        specification.specificationName = json.optNullableString("specification_name")
        // The value read from name is passed as the fallback for title.
        specification.title = json.optNullableString("title", json.optNullableString("name"))
        specification.isModel = json.optAnyBoolean("is_model")
        specification.isFilterable = json.optAnyBoolean("is_filterable")
        specification.values = json.jsonArray("values").toSpecValues()
        specification.valuesExtended = json.jsonArray("values_extended").toSpecValues()
        specification.slug = json.optNullableString("slug")
    }
}

fun JSONArray?.toSpecMap(): LinkedHashMap<String, String> = this
    ?.let { array ->
        LinkedHashMap<String, String>().also { newMap ->
            val specCount = array.length().coerceAtMost(4)
            for (i in 0..specCount) {
                val jsonObject = array.optJSONObject(i) ?: continue
                val specName = jsonObject.opt("specification_name") as? String
                // Only the first entry of each specification's values is used.
                val specValue = jsonObject.optJSONArray("values")
                    ?.optJSONObject(0)
                    ?.opt("value") as? String

                // A later duplicate name overwrites the value but keeps the first insertion
                // position.
                if (specName != null && specValue != null) {
                    newMap[specName] = specValue
                }
            }
        }
    }
    ?: LinkedHashMap()

fun JSONArray?.toSpecValues(): List<Value> = this?.mapArray { it.toSpecValue() }
    ?: emptyList()

fun JSONObject?.toSpecValue(): Value? = this?.let { json ->
    Value().also { value ->
        value.specificationValueId = json.optInt("specification_value_id", -1)
        // Title is preferred over value, each only when it is a string, so
        // {"title":5,"value":"Red"} yields "Red".
        value.value = json.opt("title") as? String ?: json.opt("value") as? String
    }
}

/**
 * Null yields an empty list; the result is a new ArrayList in the original order.
 */
fun List<Specification>?.onlyFilterable(): List<Specification> = this
    ?.filterTo(ArrayList()) { specification -> specification.isFilterable }
    ?: emptyList()
