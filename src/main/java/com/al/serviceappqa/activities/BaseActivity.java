/*
 * Base screen that sets the shared base layout and gives subclasses helpers to hide the soft
 * keyboard and to show or cancel one tracked progress dialog.
 */
package com.al.serviceappqa.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import compat.CompatActivity;

import com.al.digiserv.R;
import com.al.serviceappqa.models.User;

import app.common.DeviceUtils;

public class BaseActivity extends CompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Static, so one user value is shared by every instance and subclass in the package.
     */
    static User currentUser;

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void showProgress() {
        // Any dialog still showing is cancelled first, so only the newest one is tracked and a
        // later dismissProgress reaches it.
        dismissProgress();
        progressDialog = DeviceUtils.createProgressDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getResources();
    }

}
