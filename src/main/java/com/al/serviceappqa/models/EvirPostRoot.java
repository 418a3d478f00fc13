/*
 * Gson maps this wrapper's only field to the JSON key "d"; d starts as an empty EvirPostD.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class EvirPostRoot
{
    @SerializedName("d")
    private EvirPostD d=new EvirPostD();

    public EvirPostD getD ()
    {
        return d;
    }

    public void setD (EvirPostD d)
    {
        this.d = d;
    }

}
