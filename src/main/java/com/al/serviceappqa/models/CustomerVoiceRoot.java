package com.al.serviceappqa.models;

import r4.c_2;

public class CustomerVoiceRoot {
     @c_2("d")
    private CustomerVoiceD d;

    /**
     * Null until setD runs, so check it before calling getResults.
     */
    public CustomerVoiceD getD() {
        return d;
    }

    public void setD(CustomerVoiceD d) {
        this.d = d;
    }

}
