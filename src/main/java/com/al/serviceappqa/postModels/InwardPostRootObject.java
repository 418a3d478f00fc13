/*
 * Wraps one InwardPostD under the JSON key "d". The field starts as a fresh instance, so getD
 * returns non-null until setD(null) is called.
 */
package com.al.serviceappqa.postModels;

import com.google.gson.annotations.SerializedName;

public class InwardPostRootObject
{
    @SerializedName("d")
    private InwardPostD d=new InwardPostD();

    public InwardPostD getD ()
    {
        return d;
    }

    public void setD (InwardPostD d)
    {
        this.d = d;
    }

}
