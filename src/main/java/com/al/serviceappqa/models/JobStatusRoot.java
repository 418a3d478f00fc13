package com.al.serviceappqa.models;

import r4.c_2;

public class JobStatusRoot {

    /**
     * Null until set; getD() and then getResults() may each return null.
     */
    @c_2("d")
    private JobStatusD d;

    public JobStatusD getD() {
        return d;
    }

    public void setD(JobStatusD d) {
        this.d = d;
    }
}
