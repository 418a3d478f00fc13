/*
 * Main menu with five image buttons; each tap picks a navigation target, an action-bar title and a
 * child position and passes them as extras to MainActivity. The activity is its own click
 * listener, and bindButtons runs after setContentView so findViewById can find the buttons.
 */
package com.al.serviceappqa.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.al.digiserv.R;

import app.common.AppConstants;
import app.common.DeviceUtils;

public class MainMenuActivity extends Activity implements View.OnClickListener {

    private AppConstants.NavigationTarget selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.disableScreenshots(this);
        setContentView(R.layout.activity_main_menu);
        bindButtons();
    }

    private void bindButtons() {
        ImageButton btnVI = (ImageButton) findViewById(R.id.btnVI);
        ImageButton btnSlotBooking = (ImageButton) findViewById(R.id.btnjobQuote);
        ImageButton btnvehHistory = (ImageButton) findViewById(R.id.btnVehHistory);
        ImageButton btnJobStatus = (ImageButton) findViewById(R.id.btnjobstatus);
        ImageButton btnestimate = (ImageButton) findViewById(R.id.btnestimate);
        btnVI.setOnClickListener(this);
        btnSlotBooking.setOnClickListener(this);
        btnvehHistory.setOnClickListener(this);
        btnJobStatus.setOnClickListener(this);
        btnestimate.setOnClickListener(this);
    }

    /**
     * The three extras are stored under AppConstants keys, so the receiving screen must read them
     * back with the same keys.
     */
    private void openMainScreen(AppConstants.NavigationTarget selectedType, String actionBarTitle, int selectedNavigationPosition) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(AppConstants.FRAGMENT_TYPE_KEY, selectedType);
        intent.putExtra(AppConstants.ACTION_BAR_TITLE_KEY, actionBarTitle);
        intent.putExtra(AppConstants.DEFAULT_CHILD_POSITION_KEY, selectedNavigationPosition);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        String actionBarTitle = "";
        // Defaults: position 0 stays for Job Status, which sets none; an unmatched id leaves the
        // title empty and selectedType at its previous value, null before the first tap.
        int positionId = 0;
        switch (v.getId()) {
            case R.id.btnVI:
                selectedType = AppConstants.NavigationTarget.VEHICLE_INWARD;
                actionBarTitle = "Vehicle Inward";
                positionId = 1;
                break;
            case R.id.btnjobQuote:
                selectedType = AppConstants.NavigationTarget.JOB_QUOTE;
                actionBarTitle = "Job Quote";
                positionId = 1;
                break;
            case R.id.btnVehHistory:
                // The vehicle-history button opens the same Job Quote target as btnjobQuote and
                // differs only in position, 2 instead of 1.
                selectedType = AppConstants.NavigationTarget.JOB_QUOTE;
                actionBarTitle = "Job Quote";
                positionId = 2;
                break;
            case R.id.btnjobstatus:
                selectedType = AppConstants.NavigationTarget.JOB_STATUS;
                actionBarTitle = "Job Status";
                break;
            case R.id.btnestimate:
                selectedType = AppConstants.NavigationTarget.ESTIMATE;
                actionBarTitle = "Estimate";
                positionId = 2;
                break;
        }
        // Example: tapping btnestimate sends ESTIMATE, "Estimate" and 2.
        openMainScreen(selectedType,actionBarTitle,positionId);
    }
}
