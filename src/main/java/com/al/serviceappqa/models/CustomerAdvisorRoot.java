package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Only wraps a CustomerAdvisorD; getD returns null until setD runs.
 */
public class CustomerAdvisorRoot {
    @c_2("d")
    private CustomerAdvisorD d;

    public CustomerAdvisorD getD() {
        return d;
    }

    public void setD(CustomerAdvisorD d) {
        this.d = d;
    }
}
