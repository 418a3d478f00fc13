/*
 * Holds a text item and an int drawableId, each set through its own setter; item reads null and
 * drawableId 0 until set.
 */
package com.al.serviceappqa.models;

public class NavPojo {
    private String item;
    private int drawableId;

    public void setItem(String item) {
        this.item = item;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getItem() {
        return this.item;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
