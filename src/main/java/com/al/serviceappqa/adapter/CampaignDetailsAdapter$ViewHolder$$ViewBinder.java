/*
 * Binds a CampaignDetailsAdapter row's tv_reason view into its ViewHolder's reason field, and
 * clears it on unbind. bind looks the view up as required, casts it to TextView and returns an
 * unbinder that holds the target. unbind nulls both the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.al.serviceappqa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class CampaignDetailsAdapter$ViewHolder$$ViewBinder<T extends CampaignDetailsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the row layout lacks tv_reason; the description string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'reason'");
        target.reason = (TextView) finder.castView(view, R.id.tv_reason, "field 'reason'");
        return unbinder;
    }

    protected CampaignViewHolderUnbinder<T> createUnbinder(T target) {
        return new CampaignViewHolderUnbinder<>(target);
    }

    protected static class CampaignViewHolderUnbinder<T extends CampaignDetailsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected CampaignViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target marks the bindings as released, and the null check turns a repeated
         * unbind into an exception.
         */
        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.reason = null;
            target = null;
        }
    }
}
