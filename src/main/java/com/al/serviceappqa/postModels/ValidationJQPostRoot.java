/*
 * Gson nests the ValidationJQPostD fields under a top-level "d" key; getD is non-null unless setD
 * passes null.
 */
package com.al.serviceappqa.postModels;

import com.google.gson.annotations.SerializedName;

public class ValidationJQPostRoot
{
    @SerializedName("d")
    private ValidationJQPostD d=new ValidationJQPostD();

    public ValidationJQPostD getD ()
    {
        return d;
    }

    public void setD (ValidationJQPostD d)
    {
        this.d = d;
    }

}
