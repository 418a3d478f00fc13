/*
 * Binds the problem-report screen. Five AppCompatAutoCompleteTextView fields are looked up from
 * the root view and stored on a ReportActivity. The reset and submit views both forward to the
 * shared onViewClicked, passing on the View their listener receives, so that method must tell the
 * two apart by that view. Unbind nulls the five fields.
 */
package com.al.serviceappqa.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.al.digiserv.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    public ReportActivity_ViewBinding(final ReportActivity activity, View view) {
        this.target = activity;
        activity.actvUsername = c_2.c(view, R.id.actv_username, "field 'actvUsername'", AppCompatAutoCompleteTextView.class);
        activity.actvUserid = c_2.c(view, R.id.actv_userid, "field 'actvUserid'", AppCompatAutoCompleteTextView.class);
        activity.actvContactNum = c_2.c(view, R.id.actv_contact_num, "field 'actvContactNum'", AppCompatAutoCompleteTextView.class);
        activity.actvIssue = c_2.c(view, R.id.actv_issue, "field 'actvIssue'", AppCompatAutoCompleteTextView.class);
        activity.actvRemarks = c_2.c(view, R.id.actv_remarks, "field 'actvRemarks'", AppCompatAutoCompleteTextView.class);
        // No field keeps the reset view; its listener is attached and the view reference is then
        // dropped.
        c_2.b(view, R.id.btn_reset, "method 'onViewClicked'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.onViewClicked(view);
            }
        });
        // Same handler as reset, so a click on either view reaches one onViewClicked method.
        c_2.b(view, R.id.btn_submit, "method 'onViewClicked'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A repeated unbind call returns here without doing anything, instead of throwing as the
        // other bindings do.
        if (target == null) {
            return;
        }
        this.target = null;
        target.actvUsername = null;
        target.actvUserid = null;
        target.actvContactNum = null;
        target.actvIssue = null;
        target.actvRemarks = null;
    }
}
