/*
 * Groups a customer-voice string, a boolean flag and a list of RenraVexCreateNewModel entries into
 * one mutable object that callers fill through setters and read back through getters.
 */
package com.al.serviceappqa.models;

import java.util.ArrayList;

/**
 * Plain holder with no checks; the list stays null until setRenraVexCreateNewModel is called.
 */
public class UpdateRenraVexMainModel {
    /**
     * Starts false, so a new instance reports false from isExpandIndecator until
     * setExpandIndecator(true) runs.
     */
    private boolean expandIndecator = false;
    private String customerVoice;
    private ArrayList<RenraVexCreateNewModel> renraVexCreateNewModel;

    public UpdateRenraVexMainModel() {
    }


    public String getCustomerVoice() {
        return customerVoice;
    }

    public ArrayList<RenraVexCreateNewModel> getRenraVexCreateNewModel() {
        return renraVexCreateNewModel;
    }

    public boolean isExpandIndecator() {
        return expandIndecator;
    }

    public void setCustomerVoice(String customerVoice) {
        this.customerVoice = customerVoice;
    }

    public void setExpandIndecator(boolean expandIndecator) {
        this.expandIndecator = expandIndecator;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list show
     * through getRenraVexCreateNewModel.
     */
    public void setRenraVexCreateNewModel(ArrayList<RenraVexCreateNewModel> renraVexCreateNewModel) {
        this.renraVexCreateNewModel = renraVexCreateNewModel;
    }
}
