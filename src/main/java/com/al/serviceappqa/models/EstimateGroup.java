/*
 * Bundles an Estimate, an InwardedVechicleChild, an EstimateParent and an on/off expand state into
 * one object, so a single item carries a record together with its related objects. All three
 * references start null until their setters are called.
 */
package com.al.serviceappqa.models;

public class EstimateGroup {

    private Estimate estimate;
    private InwardedVechicleChild InwardedVechicleChild;
    private EstimateParent EstimateParent;
    /**
     * Defaults to false, so a new group reads as not expanded until setExpandIndecator(true) is
     * called.
     */
    private boolean expandIndecator = false;


    /*getters and setters*/
    public boolean isExpandIndecator() {
        return expandIndecator;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public InwardedVechicleChild getInwardedVechicleChild() {
        return InwardedVechicleChild;
    }

    public void setInwardedVechicleChild(InwardedVechicleChild inwardedVechicleChild) {
        InwardedVechicleChild = inwardedVechicleChild;
    }

    public com.al.serviceappqa.models.EstimateParent getEstimateParent() {
        return EstimateParent;
    }

    public void setEstimateParent(com.al.serviceappqa.models.EstimateParent estimateParent) {
        EstimateParent = estimateParent;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public void setExpandIndecator(boolean expandIndecator) {
        this.expandIndecator = expandIndecator;
    }

}
