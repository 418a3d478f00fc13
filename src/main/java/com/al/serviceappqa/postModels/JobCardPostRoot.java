/*
 * Gson nests the JobCardD fields under a top-level "d" key; a new JobCardD is preset.
 */
package com.al.serviceappqa.postModels;

import com.google.gson.annotations.SerializedName;

public class JobCardPostRoot
{
    @SerializedName("d")
    private JobCardD d=new JobCardD();

    public JobCardD getD ()
    {
        return d;
    }

    public void setD (JobCardD d)
    {
        this.d = d;
    }

}
