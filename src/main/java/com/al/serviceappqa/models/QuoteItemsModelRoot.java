package com.al.serviceappqa.models;

import r4.c_2;

public class QuoteItemsModelRoot {
    /**
     * Null until set, so getD().getResults() needs a null check at each level.
     */
    @c_2("d")
    private QuoteItemsModelD d;

    public QuoteItemsModelD getD() {
        return this.d;
    }

    public void setD(QuoteItemsModelD quoteItemsModelD) {
        this.d = quoteItemsModelD;
    }
}
