/*
 * Gson reads the reply's "d" object into userProfile, which stays null when that key is missing.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class LoginMainModel
{
    @SerializedName("d")
    private UserProfile userProfile;

    public UserProfile getUserProfile ()
    {
        return userProfile;
    }

}
