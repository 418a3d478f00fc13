/*
 * Binds an IalertAdapter row's tv_errorcode into errorcode as a TextView and btn_insights into
 * insights as a Button, and clears both on unbind. bind looks each view up as required and returns
 * an unbinder that holds the target. unbind nulls both fields and the target, so calling it again
 * throws IllegalStateException.
 */
package com.al.serviceappqa.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class IalertAdapter$ViewHolder$$ViewBinder<T extends IalertAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup fails when the row layout lacks that id, and the description string names
        // the field in the error.
        view = finder.findRequiredView(source, R.id.tv_errorcode, "field 'errorcode'");
        target.errorcode = (TextView) finder.castView(view, R.id.tv_errorcode, "field 'errorcode'");
        view = finder.findRequiredView(source, R.id.btn_insights, "field 'insights'");
        target.insights = (Button) finder.castView(view, R.id.btn_insights, "field 'insights'");
        return unbinder;
    }

    protected IalertViewHolderUnbinder<T> createUnbinder(T target) {
        return new IalertViewHolderUnbinder<>(target);
    }

    protected static class IalertViewHolderUnbinder<T extends IalertAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected IalertViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears the fields first, then the target, so a repeated call hits the null check.
         */
        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.errorcode = null;
            target.insights = null;
            target = null;
        }
    }
}
