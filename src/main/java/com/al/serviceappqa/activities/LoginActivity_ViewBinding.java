/*
 * Wires the login screen's views into fields of a LoginActivity and clears them again. The
 * constructor fills eight view fields from the given root view, and unbind nulls the same eight so
 * the activity no longer holds them.
 */
package com.al.serviceappqa.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.al.digiserv.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets this to null, which marks the binding as
     * released.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity activity, View view) {
        this.target = activity;
        activity.edtP1 = c_2.c(view, R.id.edt_p1, "field 'edtP1'", EditText.class);
        activity.edtP2 = c_2.c(view, R.id.edt_p2, "field 'edtP2'", EditText.class);
        activity.edtP3 = c_2.c(view, R.id.edt_p3, "field 'edtP3'", EditText.class);
        activity.edtP4 = c_2.c(view, R.id.edt_p4, "field 'edtP4'", EditText.class);
        activity.imvDelete = c_2.c(view, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
        activity.tvNum0 = c_2.c(view, R.id.tv_num0, "field 'tvNum0'", TextView.class);
        activity.forgotPin = c_2.c(view, R.id.forgotPin, "field 'forgotPin'", TextView.class);
        activity.tvReportProblem = c_2.c(view, R.id.tvReportProblem, "field 'tvReportProblem'", TextView.class);

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Because target is nulled right after this check, a second unbind call fails here with
        // IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtP1 = null;
        target.edtP2 = null;
        target.edtP3 = null;
        target.edtP4 = null;
        target.imvDelete = null;
        target.tvNum0 = null;
        target.forgotPin = null;
        target.tvReportProblem = null;
    }
}
