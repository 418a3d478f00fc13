package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Only wraps a CustomerDetailsD; getD returns null until setD runs.
 */
public class CustomerDetailsRoot {
    @c_2("d")
    private CustomerDetailsD d;

    public CustomerDetailsD getD() {
        return d;
    }

    public void setD(CustomerDetailsD d) {
        this.d = d;
    }
}
