/*
 * Top of the category reply: Gson maps the object under key "d" to CategoryD, whose results list
 * holds the CategoryModel entries.
 */
package com.al.serviceappqa.models;

import com.google.gson.annotations.SerializedName;

public class CategoryRoot {
    @SerializedName("d")
    private CategoryD d;

    public CategoryD getD() {
        return d;
    }

    public void setD(CategoryD d) {
        this.d = d;
    }
}
