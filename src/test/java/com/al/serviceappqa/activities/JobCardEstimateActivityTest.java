/*
 * Tests the job-card estimate screen that is opened from a row of the job status list.
 * openFromJobStatus finds the row through JobStatusSearchFragmentTest's helpers, checks the
 * intent's job card extra and builds the JobCardEstimateACtivity from that intent. The tests check
 * the vehicle and customer header, the quote rows and totals, the written PDF, and the direct mail
 * or its refusal, against the mails recorded by StandIn.server().
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.elrenix.JobStatusSearchFragmentTest;
import testsupport.StandIn;

/** The job-card estimate opened from a job status row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobCardEstimateActivityTest {

    /** The job status list, the row of the job card, its estimate icon. */
    static JobCardEstimateACtivity openFromJobStatus(String jobCard) {
        // The row's position comes from the column of order numbers. A job card that is not listed
        // gives position -1.
        View screen = JobStatusSearchFragmentTest.openJobStatus();
        int position = JobStatusSearchFragmentTest.column(screen, R.id.order_num).indexOf(jobCard);
        JobStatusSearchFragmentTest.row(screen, position).findViewById(R.id.job_card_estimate).performClick();
        // The estimate icon's intent is recorded on MainActivity's current instance, which hosts
        // the job status list.
        Intent intent = shadowOf(MainActivity.getInstance()).getNextStartedActivity();
        // The job card travels to the screen in the extra "jobcd".
        assertEquals(jobCard, intent.getStringExtra("jobcd"));
        JobCardEstimateACtivity estimate = Robolectric.buildActivity(JobCardEstimateACtivity.class, intent).setup().get();
        // The screen counts as ready once the total view has text.
        StandIn.waitFor(() -> ((TextView) estimate.findViewById(R.id.total_amount)).length() > 0);
        return estimate;
    }

    /** The job's details and quote items with totals, a readable PDF, and the mail (ICheck O). */
    @Test
    public void theJobCardEstimateIsListedWrittenAndMailed() throws Exception {
        JobCardEstimateACtivity estimate = openFromJobStatus("3100000102");
        assertEquals("TN09EF9012", ((TextView) estimate.findViewById(R.id.tv_vehRegnNo)).getText().toString());
        assertEquals("ANAND TRANSPORT", ((TextView) estimate.findViewById(R.id.tv_custName)).getText().toString());
        assertEquals("45 GST Road, Chennai", ((TextView) estimate.findViewById(R.id.address)).getText().toString());
        ListView labour = estimate.findViewById(R.id.lv_LabourList);
        assertEquals(1, labour.getAdapter().getCount());
        // A labour row reads as the operation code, a dash, then its description.
        assertEquals("000301 - BRAKE ADJUSTMENT",
                ((TextView) labour.getAdapter().getView(0, null, labour).findViewById(R.id.job_desc)).getText().toString());
        assertEquals(1, ((ListView) estimate.findViewById(R.id.lv_partsList)).getAdapter().getCount());
        // Unlike the preview screen, these totals carry no tax suffix. The grand total still
        // includes tax: 600 + 2850 = 3450 before tax, against 4071.00 shown.
        assertEquals("600.00", ((TextView) estimate.findViewById(R.id.total_labour)).getText().toString());
        assertEquals("2850.00", ((TextView) estimate.findViewById(R.id.total_parts)).getText().toString());
        assertEquals("4071.00", ((TextView) estimate.findViewById(R.id.total_amount)).getText().toString());

        File pdf = new File(estimate.getExternalFilesDir(null), "estimate.pdf");
        StandIn.waitFor(() -> pdf.length() > 0);
        assertEquals(1, new PdfReader(pdf.getPath()).getNumberOfPages());

        // The count is taken before the tap, so the mail at index mails is the one this tap sends.
        int mails = StandIn.server().mails().size();
        // This screen has no mail dialog. A single tap sends the mail straight away, with ICheck
        // O.
        estimate.findViewById(R.id.email).performClick();
        StandIn.waitFor(() -> StandIn.server().mails().size() > mails);
        List<JsonObject> sent = StandIn.server().mails();
        assertEquals("O", sent.get(mails).get("ICheck").getAsString());
        assertEquals("3100000102", sent.get(mails).get("IVbeln").getAsString());
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("sent to anand.transport@mail.example"));
    }

    /** A customer without a mail id: the screen says so and nothing is mailed. */
    @Test
    public void withoutAMailIdTheEstimateIsNotMailed() {
        JobCardEstimateACtivity estimate = openFromJobStatus("3100000104");
        // The tap only comes after the PDF is written, in the same state as the mail in the test
        // above.
        StandIn.waitFor(() -> new File(estimate.getExternalFilesDir(null), "estimate.pdf").length() > 0);
        int mails = StandIn.server().mails().size();
        estimate.findViewById(R.id.email).performClick();
        // The refusal toast is read right after the tap, without waiting, and the mail count must
        // stay the same.
        assertEquals("No registered mail id!!", ShadowToast.getTextOfLatestToast());
        assertEquals(mails, StandIn.server().mails().size());
    }
}
