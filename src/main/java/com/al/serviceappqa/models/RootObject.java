/*
 * Wraps D under the JSON key "d"; a new D is in place until setD replaces it.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class RootObject
{
    @SerializedName("d")
    private D d=new D();

    public D getD ()
    {
        return d;
    }

    public void setD (D d)
    {
        this.d = d;
    }

}
