package com.al.serviceappqa.models;

import java.util.ArrayList;

import r4.c_2;

public class JobTypeD {

    /**
     * Null until set, not an empty list; getResults hands back the held list itself.
     */
    @c_2("results")
    private ArrayList<JobTypeLov> results;

    public ArrayList<JobTypeLov> getResults() {
        return results;
    }

    public void setResults(ArrayList<JobTypeLov> results) {
        this.results = results;
    }
}
