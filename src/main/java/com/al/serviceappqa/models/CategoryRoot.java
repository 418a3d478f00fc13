package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Only wraps a CategoryD; getD returns null until setD runs.
 */
public class CategoryRoot {
    @c_2("d")
    private CategoryD d;

    public CategoryD getD() {
        return d;
    }

    public void setD(CategoryD d) {
        this.d = d;
    }
}
