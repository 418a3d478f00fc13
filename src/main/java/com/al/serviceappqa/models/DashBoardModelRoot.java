/*
 * Gson root whose JSON key d maps to the field dashboardCountModel; the annotation, not the field
 * name, fixes the key, so the accessor names can differ from it.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class DashBoardModelRoot {
    @SerializedName("d")
    private DashboardCountModel dashboardCountModel;

    public DashboardCountModel getDashboardCountModel() {
        return dashboardCountModel;
    }

    public void setDashboardCountModel(DashboardCountModel dashboardCountModel) {
        this.dashboardCountModel = dashboardCountModel;
    }

}
