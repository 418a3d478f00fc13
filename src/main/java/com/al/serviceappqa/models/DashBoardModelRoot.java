package com.al.serviceappqa.models;

import r4.c_2;

public class DashBoardModelRoot {
    /**
     * This field is annotated d, but its accessors are named after the field.
     */
    @c_2("d")
    private DashboardCountModel dashboardCountModel;

    public DashboardCountModel getDashboardCountModel() {
        return dashboardCountModel;
    }

    public void setDashboardCountModel(DashboardCountModel dashboardCountModel) {
        this.dashboardCountModel = dashboardCountModel;
    }

}
