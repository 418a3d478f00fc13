/*
 * Checks that Estimate on "Prepare Quote" saves the filled quote first. Then, on the alert's OK,
 * it starts EstimateActivity with flag JQ and the job card in MainActivity.vehicleFilter. The
 * started intent is built into a real activity to check that the estimate shows the customer's
 * name and address.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;
import testsupport.Workshop;

/** The estimate button saves the quote and, on OK, opens its estimate (flag JQ). */
@RunWith(RobolectricTestRunner.class)
public class JobQuoteEstimateTest {
    @Test
    public void theEstimateButtonSavesAndOpensTheEstimateOfTheQuote() {
        String jobCard = Workshop.inwarded(JobQuoteInwardPickTest.CHASSIS, "4100000202", "128500");
        // fillQuote fills the form without saving, so the save here comes from the Estimate
        // button.
        MainActivity activity = JobQuoteCreateTest.fillQuote(jobCard, JobQuoteInwardPickTest.REG);

        JobQuoteCreateTest.clickForAlert(JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView().findViewById(R.id.bt_estimate), "Job Quote");
        // The quote number is read from the server's record after the save, so the alert text can
        // be matched exactly.
        String quote = StandIn.server().jobCard(jobCard).get("Qutno").getAsString();
        assertEquals("Job Quote " + quote + " saved successfully for job card " + jobCard, JobQuoteCreateTest.alert());
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The last dialog shown is the save alert, and its OK button starts the estimate.
        shown.get(shown.size() - 1).findViewById(R.id.button_alert_ok).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstimateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("JQ", started.getStringExtra("flag"));
        assertEquals(jobCard, MainActivity.vehicleFilter);
        // setup() takes the activity through create, start and resume. The test then waits until
        // total_amount has text before reading the customer fields.
        EstimateActivity estimate = Robolectric.buildActivity(EstimateActivity.class, started).setup().get();
        StandIn.waitFor(() -> ((TextView) estimate.findViewById(R.id.total_amount)).length() > 0);
        assertEquals("SUNITA LOGISTICS", ((TextView) estimate.findViewById(R.id.tv_custName)).getText().toString());
        assertEquals("Plot 7, Peenya Industrial Area", ((TextView) estimate.findViewById(R.id.address)).getText().toString());
    }
}
