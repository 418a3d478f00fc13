/*
 * Pairs one InwardedVechicle_Parent with one InwardedVechicleChild, plus a boolean expandIndecator
 * that starts false.
 */
package com.al.serviceappqa.models;

public class InwardedVechicleGroup
{
    /**
     * Each field shares its type's name. In an expression inside this class the bare name means
     * the field, so a static member of the type must be reached by its full package name here.
     */
    private InwardedVechicle_Parent InwardedVechicle_Parent;
    private InwardedVechicleChild InwardedVechicleChild;
    private boolean expandIndecator = false;

    public boolean isExpandIndecator() {
        return expandIndecator;
    }

    public void setExpandIndecator(boolean expandIndecator) {
        this.expandIndecator = expandIndecator;
    }

    public InwardedVechicle_Parent getInwardedVechicle_Parent() {
        return InwardedVechicle_Parent;
    }

    public void setInwardedVechicle_Parent(InwardedVechicle_Parent inwardedVechicle_Parent) {
        InwardedVechicle_Parent = inwardedVechicle_Parent;
    }

    public InwardedVechicleChild getInwardedVechicleChild() {
        return InwardedVechicleChild;
    }

    public void setInwardedVechicleChild(InwardedVechicleChild inwardedVechicleChild) {
        InwardedVechicleChild = inwardedVechicleChild;
    }

}
