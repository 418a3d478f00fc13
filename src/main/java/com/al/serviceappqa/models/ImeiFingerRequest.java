/*
 * Request body carrying one value, written to JSON under the key imeiNo although the field is
 * named imeino.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImeiFingerRequest
{
    @Expose
    @SerializedName("imeiNo")
    private String imeino;

    public String getImeino() {
        return imeino;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }
}
