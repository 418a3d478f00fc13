/*
 * Tests ReportActivity as reached from LoginActivity. setUp taps the report-problem link and
 * builds the report screen from the intent that tap started, so the screen gets whatever extras
 * the login screen puts in it. Each test fills the form and taps submit, then compares the
 * server's list of received reports before and after. A good form sends one mail and clears the
 * fields, and a short contact number sends nothing.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.al.digiserv.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** Reporting a problem, opened from the PIN login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private ReportActivity screen;

    @Before
    public void setUp() {
        StandIn.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvReportProblem).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    private void fill(String userId, String contactNumber) {
        text(R.id.actv_username).setText("Anil Menon");
        text(R.id.actv_userid).setText(userId);
        text(R.id.actv_contact_num).setText(contactNumber);
        text(R.id.actv_issue).setText("Sync fails");
        text(R.id.actv_remarks).setText("Parts list stays empty");
        screen.findViewById(R.id.btn_submit).performClick();
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void aFilledFormIsSentAndCleared() {
        // Counted before the submit because the server keeps reports from every earlier test; the
        // new mail is the one at this index.
        int before = StandIn.server().reports().size();
        fill("RPT001", "9845098450");
        // The toast marks the server's reply; waitFor keeps idling the main looper while the
        // submit runs in the background.
        StandIn.waitFor(() -> "Successfully submitted".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject mail = StandIn.server().reports().get(before);
        // The subject is built from the user id field, here RPT001.
        assertEquals("Digiserv - RPT001", mail.get("subject").getAsString());
        assertTrue(mail.get("body").getAsString().contains("Contact Number :9845098450"));
        // An empty user id field shows that the form was reset after sending.
        assertEquals("", text(R.id.actv_userid).getText().toString());
    }

    @Test
    public void aShortPhoneNumberIsInvalid() {
        int before = StandIn.server().reports().size();
        fill("RPT002", "98450");
        // One idle is enough because the number check is expected to reject the form before any
        // request is made.
        ShadowLooper.shadowMainLooper().idle();

        assertEquals("Contact number is invalid", ShadowToast.getTextOfLatestToast());
        // Equal counts mean nothing reached the server.
        assertEquals(before, StandIn.server().reports().size());
    }
}
