package com.al.serviceappqa.models;

import r4.c_2;

/**
 * Only wraps a CustomerMasterDataD; getD returns null until setD runs.
 */
public class CustomerMasterDataRoot {
    @c_2("d")
    private CustomerMasterDataD d;

    public CustomerMasterDataD getD() {
        return d;
    }

    public void setD(CustomerMasterDataD d) {
        this.d = d;
    }
}
