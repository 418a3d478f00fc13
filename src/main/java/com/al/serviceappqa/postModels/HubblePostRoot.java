/*
 * Gson nests the HubblePostD fields under a top-level "d" key; getD is non-null unless setD passes
 * null.
 */
package com.al.serviceappqa.postModels;

import com.google.gson.annotations.SerializedName;

public class HubblePostRoot
{
    @SerializedName("d")
    private HubblePostD d=new HubblePostD();

    public HubblePostD getD ()
    {
        return d;
    }

    public void setD (HubblePostD d)
    {
        this.d = d;
    }

}
