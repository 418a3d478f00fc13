package com.al.serviceappqa.models;

import r4.c_2;

public class JobTypeRoot {

    /**
     * Null until set; getD() and then getResults() may each return null.
     */
    @c_2("d")
    private JobTypeD d;

    public JobTypeD getD() {
        return d;
    }

    public void setD(JobTypeD d) {
        this.d = d;
    }
}
