/*
 * Holds one deals payload as Gson fills it: departments and bottom sales in string-keyed maps,
 * plus lists of main and top sales.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;
import com.telvovel.opcart.commons.legacy.models.departments.Department;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Data {
    @Expose
    private HashMap<String, Department> departments;
    @Expose
    private HashMap<String, List<Sale>> bottomSales;
    @Expose
    private List<Sale> mainSales = new ArrayList<>();
    @Expose
    private List<Sale> topSales = new ArrayList<>();

    public HashMap<String, Department> getDepartments() {
        return departments;
    }

    public HashMap<String, List<Sale>> getBottomSales() {
        return bottomSales;
    }

    public List<Sale> getMainSales() {
        return mainSales;
    }

    public List<Sale> getTopSales() {
        return topSales;
    }
}
