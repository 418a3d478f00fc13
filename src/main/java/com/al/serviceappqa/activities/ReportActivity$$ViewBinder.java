/*
 * Connects ReportActivity's five text fields and two buttons to the activity, and disconnects them
 * on unbind. bind finds each required view by id and casts the text views into their fields. It
 * gives both the reset and submit buttons a debounced listener that calls the same onViewClicked,
 * which tells the buttons apart by id. The buttons are held only in the returned InnerUnbinder so
 * that unbind can remove their listeners; unbind also nulls the fields and refuses to run twice.
 */
package com.al.serviceappqa.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ReportActivity$$ViewBinder.InnerUnbinder unbinder = this.createHolder(target);
        View view;

        view = finder.findRequiredView(source, R.id.actv_username, "field \'actvUsername\'");
        target.actvUsername = finder.<AppCompatAutoCompleteTextView>castView(view, R.id.actv_username, "field \'actvUsername\'");
        view = finder.findRequiredView(source, R.id.actv_userid, "field \'actvUserid\'");
        target.actvUserid = finder.<AppCompatAutoCompleteTextView>castView(view, R.id.actv_userid, "field \'actvUserid\'");
        view = finder.findRequiredView(source, R.id.actv_contact_num, "field \'actvContactNum\'");
        target.actvContactNum = finder.<AppCompatAutoCompleteTextView>castView(view, R.id.actv_contact_num, "field \'actvContactNum\'");
        view = finder.findRequiredView(source, R.id.actv_issue, "field \'actvIssue\'");
        target.actvIssue = finder.<AppCompatAutoCompleteTextView>castView(view, R.id.actv_issue, "field \'actvIssue\'");
        view = finder.findRequiredView(source, R.id.actv_remarks, "field \'actvRemarks\'");
        target.actvRemarks = finder.<AppCompatAutoCompleteTextView>castView(view, R.id.actv_remarks, "field \'actvRemarks\'");
        // The buttons have no field on the activity, so the description names only the method. The
        // view is still required to exist.
        view = finder.findRequiredView(source, R.id.btn_reset, "method \'onViewClicked\'");
        unbinder.resetButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view rather than a fixed id lets onViewClicked branch on
                // getId.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "method \'onViewClicked\'");
        unbinder.submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        return (Unbinder) unbinder;
    }

    protected ReportActivity$$ViewBinder.InnerUnbinder<T> createHolder(T target) {
        return new ReportActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ReportActivity> implements Unbinder {
        View resetButton;
        View submitButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is nulled last and acts as the unbound flag, so a repeated unbind throws
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.actvUsername = null;
            target.actvUserid = null;
            target.actvContactNum = null;
            target.actvIssue = null;
            target.actvRemarks = null;

            resetButton.setOnClickListener(null);
            resetButton = null;

            submitButton.setOnClickListener(null);
            submitButton = null;

            target = null;
        }
    }
}
