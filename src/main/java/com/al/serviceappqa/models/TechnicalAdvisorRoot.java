package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of object - TechnicalAdvisorRoot which includes object TechnicalAdvisorD
 */
public class TechnicalAdvisorRoot {

    @SerializedName("d")
    private TechnicalAdvisorD d;

    /**
     * @return
     *     Class object - TechnicalAdvisorD
     */
    public TechnicalAdvisorD getD() {
        // The field has no initial value, so this returns null if it was never assigned. Check it
        // before calling getResults on the result.
        return d;
    }

    /**
     * @param d
     *     This sets Class object - TechnicalAdvisorD
     */
    public void setD(TechnicalAdvisorD d) {
        this.d = d;
    }
}
