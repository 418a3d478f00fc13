/*
 * Top level of the quote items response, read from JSON shaped {"d": {"results": [...]}}. getD()
 * returns null when the "d" key is missing.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class QuoteItemsModelRoot {
    @SerializedName("d")
    private QuoteItemsModelD d;

    public QuoteItemsModelD getD() {
        return this.d;
    }

    public void setD(QuoteItemsModelD quoteItemsModelD) {
        this.d = quoteItemsModelD;
    }
}
