/*
 * Reads departments. The collection override unwraps {items: [...]} when present, and then each
 * element is mapped through fromJson into a Department.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.departments.Department;

import java.util.List;

import javax.inject.Inject;

/**
 * Reads a department ({department_id, url, short_name, full_name}). The list comes as an array or
 * as {items: [...]}.
 */
public class DepartmentJsonMapper extends OpJsonMapper<Department> {

    @Inject
    public DepartmentJsonMapper() {
    }

    /**
     * Overridden so that callers can pass either shape and get the same list back.
     */
    @Override
    public List<Department> collectionFromJson(JsonElement json) {
        // Only an object that has an "items" key is unwrapped.
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has("items")) {
            return super.collectionFromJson(json.getAsJsonObject().get("items"));
        }
        // A plain array, or an object without "items", goes to the base class unchanged.
        return super.collectionFromJson(json);
    }

    @Override
    public Department fromJson(JsonElement json) {
        if (json == null || !json.isJsonObject()) return null;
        Department department = new Department();
        department.setDepartmentId(getString(json, "department_id"));
        department.setUrl(getString(json, "url"));
        // As with categories, "name" fills short_name and full_name when those are absent.
        department.setShortName(getString(json, "short_name", getString(json, "name")));
        department.setFullName(getString(json, "full_name", getString(json, "name")));
        return department;
    }

    @Override
    public JsonElement toJson(Department department) {
        throw new UnsupportedOperationException();
    }
}
