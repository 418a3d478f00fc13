/*
 * Pairs one PreviousJobCardParent with one PreviousJobCardChild in a single object and adds its
 * own boolean flag.
 */
package com.al.serviceappqa.models;

public class PreviousJobCardGroup {
    /**
     * Starts false and is separate from the flag on PreviousJobCardParent, so changing one does
     * not update the other; code that reads the flag must use the same object that sets it.
     */
    private boolean expandIndecator = false;
    private PreviousJobCardChild previousJobCardChild;
    private PreviousJobCardParent previousJobCardParent;

    public PreviousJobCardChild getPreviousJobCardChild() {
        return this.previousJobCardChild;
    }

    public PreviousJobCardParent getPreviousJobCardParent() {
        return this.previousJobCardParent;
    }

    public boolean isExpandIndecator() {
        return this.expandIndecator;
    }

    public void setExpandIndecator(boolean expandIndecator) {
        this.expandIndecator = expandIndecator;
    }

    public void setPreviousJobCardChild(PreviousJobCardChild previousJobCardChild) {
        this.previousJobCardChild = previousJobCardChild;
    }

    public void setPreviousJobCardParent(PreviousJobCardParent previousJobCardParent) {
        this.previousJobCardParent = previousJobCardParent;
    }
}
