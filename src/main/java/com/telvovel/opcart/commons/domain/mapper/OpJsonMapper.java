/*
 * Base class for converting Gson trees to objects of type T and back. Subclasses supply fromJson
 * and toJson for one element, and the collection and map helpers loop over arrays or object
 * entries and call them per item. Scalar getters resolve a named member through getJsonElement and
 * pass it to getSafeValue, which turns missing, non-primitive or "N/A" values and parse failures
 * into a default. Only the assert methods throw on a bad shape.
 */
package com.telvovel.opcart.commons.domain.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.exception.api.OpJsonFormatException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class OpJsonMapper<T> {
    /**
     * Asserts that an existing JsonElement is a non-empty json object.
     *
     * @param jsonElement the JsonElement that needs to be checked
     */
    protected void assertJsonObject(JsonElement jsonElement) {
        if (jsonElement == null || !jsonElement.isJsonObject()
                || jsonElement.getAsJsonObject().size() == 0) {
            throw new OpJsonFormatException();
        }
    }

    /**
     * Asserts that an existing JsonElement is a non-empty json array.
     *
     * @param jsonElement the JsonElement that needs to be checked
     */
    protected void assertJsonArray(JsonElement jsonElement) {
        if (jsonElement == null || !jsonElement.isJsonArray() ||
                jsonElement.getAsJsonArray().size() == 0) {
            throw new OpJsonFormatException();
        }
    }

    public abstract JsonElement toJson(T e);

    /**
     * Accepts either an array or an object whose values are taken as the items, so
     * {"a":{..},"b":{..}} gives two fromJson calls in entry order; any other input gives an empty
     * list. Items for which fromJson returns null are dropped.
     */
    public List<T> collectionFromJson(JsonElement jsonElement) {
        List<T> list = new ArrayList<>();
        JsonArray jsonArray = getJsonArray(jsonElement);
        for (int i = 0; i < jsonArray.size(); i++) {
            T item = fromJson(jsonArray.get(i));
            if (item != null) {
                list.add(item);
            }
        }

        return list;
    }

    public JsonArray collectionToJson(List<T> list) {
        JsonArray jsonArray = new JsonArray();
        // A null list gives an empty array rather than null, and elements whose toJson result is
        // null are skipped.
        if (list == null) {
            return jsonArray;
        }

        for (T item : list) {
            JsonElement json = toJson(item);
            if (json != null) {
                jsonArray.add(json);
            }
        }

        return jsonArray;
    }

    /**
     * Only a null root short-circuits. When the root is not an object or lacks the field, the
     * subclass fromJson receives null, so every implementation must accept null input.
     */
    public T fromJson(JsonElement jsonElement, String fieldName) {
        if (jsonElement == null) {
            return null;
        }
        return fromJson(getJsonElement(jsonElement, fieldName));
    }

    public abstract T fromJson(JsonElement jsonElement);

    public List<T> collectionFromJson(JsonElement jsonElement, String fieldName) {
        if (jsonElement == null) {
            // This empty list is immutable, unlike the ArrayList returned otherwise, so callers
            // must copy the result before adding to it.
            return Collections.emptyList();
        }

        return collectionFromJson(getJsonElement(jsonElement, fieldName));
    }

    public Map<Integer, T> integerMapFromJson(JsonElement jsonElement, String fieldName) {
        // Keys that are not decimal integers all map to 0 and overwrite each other, so
        // {"1":a,"x":b,"y":c} becomes {1=a, 0=c}.
        return mapFromJson(jsonElement, fieldName, key -> {
            Integer intKey;
            try {
                intKey = Integer.valueOf(key);
            } catch (NumberFormatException e) {
                intKey = 0;
            }
            return intKey;
        });
    }

    /**
     * Returns an immutable empty map when the root is null or the field is missing or not an
     * object; otherwise it returns a LinkedHashMap in the JSON's entry order.
     */
    public <R> Map<R, T> mapFromJson(JsonElement jsonElement, String fieldName,KeyMapper<R> keyMapper) {
        if (jsonElement == null) {
            return Collections.emptyMap();
        }
        JsonObject jsonObject = getJsonObject(jsonElement, fieldName);
        if (jsonObject == null) {
            return Collections.emptyMap();
        }
        Map<R, T> dataMap = new LinkedHashMap<>();
        for(Map.Entry<String,JsonElement> entry: jsonObject.entrySet()) {
            R key = keyMapper.map(entry.getKey());
            // Unlike collectionFromJson, a null result from fromJson is stored as a null value
            // rather than skipped, and a key that maps to an earlier key replaces that key's
            // value.
            T item = fromJson(entry.getValue());

            dataMap.put(key,item);
        }

        return dataMap;
    }

    /**
     * @return map of string data
     */
    public Map<String, String> stringMapFromJson(JsonElement jsonElement,String fieldName) {
        final Map<String, String> strData = new HashMap<>();
        if (jsonElement == null) {
            return strData;
        }
        final JsonObject obj = getJsonObject(jsonElement,fieldName);
        // A missing or non-object field returns null, while a null root returns an empty map, so
        // callers must handle both results.
        if (obj == null) {
            return null;
        }
        try {
            for (java.util.Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                strData.put(entry.getKey(), entry.getValue().getAsString());
            }
        } catch (IllegalStateException | ClassCastException | NullPointerException | UnsupportedOperationException e) {
            e.printStackTrace();
            return strData;
        }
        return strData;
    }

    public JsonObject getAsJsonObject(JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonObject()) {
            return jsonElement.getAsJsonObject();
        } else {
            return null;
        }
    }

    public JsonObject getJsonObject(JsonElement jsonElement, String fieldName) {
        JsonElement fieldElement = getJsonElement(jsonElement, fieldName);
        if (fieldElement == null || !fieldElement.isJsonObject()) {
            return null;
        }
        return fieldElement.getAsJsonObject();
    }

    /**
     * Returns null when the root is not an object or the field is absent. An explicit JSON null
     * comes back as a JsonNull, which the scalar getters treat as missing.
     */
    public JsonElement getJsonElement(JsonElement jsonElement, String fieldName) {
        JsonObject asJsonObject = getAsJsonObject(jsonElement);
        return asJsonObject == null ? null : asJsonObject.get(fieldName);
    }

    public Integer getInteger(JsonElement jsonElement, String fieldName) {
        // A string such as "12.7" fails getAsInt and is retried as a double, then truncated to 12.
        // If that parse also fails, getSafeValue catches the NumberFormatException and returns
        // null.
        return getSafeValue(getJsonElement(jsonElement, fieldName), jsonElem -> {
            try {
                return jsonElem.getAsInt();
            } catch (NumberFormatException | ClassCastException e) {
                return Double.valueOf(jsonElem.getAsString()).intValue();
            }
        }, null);
    }

    /**
     * This overload has no double fallback, so the string "12.7" yields defaultValue here, while
     * the overload without a default yields 12.
     */
    public int getInteger(JsonElement jsonElement, String fieldName, int defaultValue) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsInt(), defaultValue);
    }

    public Long getLong(JsonElement jsonElement, String fieldName) {
        return getLong(jsonElement, fieldName, null);
    }

    public Long getLong(JsonElement jsonElement, String fieldName, Long defaultValue) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsLong(), defaultValue);
    }

    public Float getFloat(JsonElement jsonElement, String fieldName) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsFloat(), null);
    }

    public Float getFloat(JsonElement jsonElement, String fieldName, float defaultValue) {
        return getSafeValue(getJsonElement(jsonElement, fieldName), jsonElem -> {
            try {
                return jsonElem.getAsFloat();
            } catch (NumberFormatException | ClassCastException e) {
                return Float.valueOf(jsonElem.getAsString());
            }
        }, defaultValue);
    }

    public Double getDouble(JsonElement jsonElement, String fieldName) {
        return getSafeValue(getJsonElement(jsonElement, fieldName), jsonElem -> {
            try {
                return jsonElem.getAsDouble();
            } catch (NumberFormatException | ClassCastException e) {
                return Double.valueOf(jsonElem.getAsString());
            }
        }, null);
    }

    public double getDouble(JsonElement jsonElement, String fieldName, double defaultValue) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsDouble(), defaultValue);
    }

    public String getString(JsonElement jsonElement, String fieldName) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsString(), null);
    }

    public String getString(JsonElement jsonElement, String fieldName, String defaultValue) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsString(), defaultValue);
    }

    /**
     * Bypasses getSafeValue, so "N/A" becomes an empty string rather than null, and every
     * case-sensitive "N/A" inside the text is removed ("5 N/A" becomes "5 ").
     */
    public String getStringNA(JsonElement jsonElement, String fieldName) {
        JsonElement fieldElement = getJsonElement(jsonElement, fieldName);
        String string = fieldElement != null && fieldElement.isJsonPrimitive()
                ? fieldElement.getAsString() : null;
        return string != null? string.replace("N/A", "") : null;
    }

    public Boolean getBoolean(JsonElement jsonElement, String fieldName) {
        // The false default means this overload never returns null. Gson reads a non-boolean
        // primitive by parsing its text, so only "true" in any case gives true, and the number 1
        // gives false.
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsBoolean(), false);
    }

    public boolean getBoolean(JsonElement jsonElement, String fieldName, boolean defaultValue) {
        return getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsBoolean(), defaultValue);
    }

    /**
     * Any integer above 0 gives true. Zero, negatives, missing fields, "N/A" and non-numeric text
     * such as "true" all give false.
     */
    public boolean getBooleanInt(JsonElement jsonElement, String fieldName) {
        final Integer intValue = getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsInt(), null);
        return intValue != null && intValue > 0;
    }

    public boolean getBooleanInt(JsonElement jsonElement, String fieldName, boolean defaultValue) {
        final Integer intValue = getSafeValue(getJsonElement(jsonElement, fieldName),
                jsonElem -> jsonElem.getAsInt(), null);
        // The default applies only when no integer could be read, so an explicit 0 returns false
        // even when defaultValue is true.
        if (intValue != null) {
            defaultValue = intValue > 0;
        }
        return defaultValue;
    }

    public JsonArray getJsonArray(JsonElement jsonElement, String fieldName) {
        JsonElement fieldElement = getJsonElement(jsonElement, fieldName);
        return fieldElement == null ? new JsonArray() : getJsonArray(fieldElement);
    }

    public JsonArray getJsonArray(JsonElement jsonElement) {
        if (jsonElement == null) {
            return new JsonArray();
        }

        if (jsonElement.isJsonArray()) {
            return jsonElement.getAsJsonArray();
        } else if (jsonElement.isJsonObject()) {
            JsonArray jsonArray = new JsonArray();
            Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                jsonArray.add(entry.getValue());
            }

            return jsonArray;
        }
        return new JsonArray();
    }

    public ArrayList<String> getStringArrayList(JsonElement jsonElement, String fieldName) {
        JsonElement fieldElement = getJsonElement(jsonElement, fieldName);
        return fieldElement == null ? new ArrayList<>() : getStringArrayList(fieldElement);
    }

    /**
     * Non-array input gives an empty list. Elements that are objects, arrays or JSON null are
     * skipped, and numbers and booleans are kept as their text, so [1,"a",null] gives ["1","a"].
     */
    public ArrayList<String> getStringArrayList(JsonElement jsonElement) {
        ArrayList<String> list = new ArrayList<>();
        if (jsonElement != null && jsonElement.isJsonArray()) {
            for (int i = 0; i < jsonElement.getAsJsonArray().size(); i++) {
                String string = jsonElement.getAsJsonArray().get(i) != null &&
                                jsonElement.getAsJsonArray().get(i).isJsonPrimitive() ?
                        jsonElement.getAsJsonArray().get(i).getAsString() : null;
                if (string != null) {
                    list.add(string);
                }
            }
        }

        return list;
    }

    private interface SafeWrapper<K> {
        K get(JsonElement item);
    }

    /**
     * Converts each JSON object key into the map key type for mapFromJson; two keys that map to
     * the same value collapse into one entry.
     */
    public interface KeyMapper<T> {
        T map(String key);
    }

    /**
     * Returns defVal before the parser runs when the element is null, non-primitive (an object,
     * array or JSON null) or text equal to "N/A" in any case. Only NumberFormatException and
     * ClassCastException from the parser become defVal; other exceptions reach the caller.
     */
    private <K> K getSafeValue(JsonElement element, SafeWrapper<K> parser, K defVal) {
        if (element != null && element.isJsonPrimitive() &&
                !"N/A".equalsIgnoreCase(element.getAsString())) {
            try {
                return parser.get(element);
            } catch (NumberFormatException | ClassCastException e) {
                return defVal;
            }
        }
        return defVal;
    }
}
