/*
 * Reads the JSON array under key results into a list of CustomerVoiceModel; the list is null when
 * the key is absent, and getResults hands out the live list.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomerVoiceD {

    @SerializedName("results")
    private ArrayList<com.al.serviceappqa.models.CustomerVoiceModel> results;

    public ArrayList<com.al.serviceappqa.models.CustomerVoiceModel> getResults ()
    {
        return results;
    }

    public void setResults (ArrayList<com.al.serviceappqa.models.CustomerVoiceModel> results)
    {
        this.results = results;
    }

}
