/*
 * Holds a title and an int icon value for one entry. Both are required by the only constructor,
 * which has no no-argument form, and the setters can replace either later.
 */
package com.al.serviceappqa.models;

public class NavigDrawerGroupItem {
    private String itemTitle;
    private int itemIcon;

    public NavigDrawerGroupItem(String itemTitle, int itemIcon) {
        this.itemTitle = itemTitle;
        this.itemIcon = itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }
}
