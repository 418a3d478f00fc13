/*
 * Tests the insights button in the i-Alert list of the vehicle inward's warranty dialog. The test
 * opens MainActivity on the vehicle inward module and uses VehicleInwardFragmentTest's helpers to
 * look up a vehicle, fill the form with a reading, take the two photos and save up to the warranty
 * dialog. It then taps insights on the last i-Alert row and checks the toast, the browser intent
 * that follows and the one report the server received.
 */
package com.al.serviceappqa.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import app.common.AppConstants;
import app.elrenix.VehicleInwardFragmentTest;
import testsupport.StandIn;
import testsupport.Workshop;

/** The insights button of the i-Alert row in the inward's warranty dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IalertAdapterTest {

    @Test
    public void insightsPostsTheReportRequestAndOpensTheAlertsPage() throws IOException {
        // Opens tab position 0 of the vehicle inward module.
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = VehicleInwardFragmentTest.newInward(activity);
        VehicleInwardFragmentTest.lookUp(form, "KA01AB1234");
        // The new reading is the looked-up kilometres plus 150, so 12000 becomes "12150"; the
        // field must hold only digits, or parseInt throws.
        String reading = String.valueOf(Integer.parseInt(((TextView) form.findViewById(R.id.edtKilometers)).getText().toString()) + 150);
        VehicleInwardFragmentTest.fill(form, reading, "MANOJ");
        VehicleInwardFragmentTest.takePhoto(activity, form, R.id.bt_capture_reg_num);
        VehicleInwardFragmentTest.takePhoto(activity, form, R.id.bt_capture_odometer);
        Dialog warranty = VehicleInwardFragmentTest.saveUpToWarranty(form, reading);
        // Counted before the tap because the server's list keeps reports from earlier tests.
        int before = StandIn.server().hubbleReports().size();

        RecyclerView alerts = VehicleInwardFragmentTest.rows(warranty, R.id.rv_ialert);
        // Reads the last row; getChildAt reaches only the rows the RecyclerView has laid out.
        View row = alerts.getChildAt(alerts.getChildCount() - 1);
        assertEquals("Fuel rail pressure too low (High)", ((TextView) row.findViewById(R.id.tv_errorcode)).getText().toString());
        row.findViewById(R.id.btn_insights).performClick();
        // Waits for either result toast, so a failure shows as the wrong toast rather than as a
        // timeout.
        StandIn.waitFor(() -> "Sync success".equals(ShadowToast.getTextOfLatestToast())
                || "An error occured".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Sync success", ShadowToast.getTextOfLatestToast());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://portal.example/ialert/P0087", browser.getDataString());
        List<JsonObject> reports = StandIn.server().hubbleReports();
        // Exactly one report came from the tap.
        assertEquals(before + 1, reports.size());
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("MB1PBEFC5KEA10001", report.get("Vinno").getAsString());
        assertEquals("HUBBLE REPORT DIGISERV", report.get("Action").getAsString());
    }
}
