package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Only wraps a ColorSetD; getD returns null until setD runs.
 */
public class ColorSetRoot {
    @SerializedName("d")
    private ColorSetD d;

    public ColorSetD getD() {
        return d;
    }

    public void setD(ColorSetD d) {
        this.d = d;
    }
}
