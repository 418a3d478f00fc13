/*
 * Inwards a vehicle through Workshop, fills its quote with JobQuoteCreateTest.fillQuote, then
 * presses EVIR on the "Prepare Quote" form. Once the EVIR fragment shows, it checks the toolbar
 * title and the GSTno and Jobtype fields of that job card's record in StandIn.server().
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;
import testsupport.Workshop;

/** The EVIR view of "Prepare Quote" saves the quote with its GSTN and opens the inspection report. */
@RunWith(RobolectricTestRunner.class)
public class JobQuoteEvirTest {
    @Test
    public void theEvirViewSavesTheQuoteAndOpensItsInspectionReport() {
        String jobCard = Workshop.inwarded(JobQuoteInwardPickTest.CHASSIS, "4100000202", "128500");
        MainActivity activity = JobQuoteCreateTest.fillQuote(jobCard, JobQuoteInwardPickTest.REG);

        // RenraVexFragment3 is the "Prepare Quote" form. JobQuoteInwardPickTest.fragment finds it
        // by its simple class name, which is used as the fragment tag.
        JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView().findViewById(R.id.evir).performClick();
        // The server record is read only after the EVIR fragment is visible, so the checks below
        // see the state that follows this click.
        StandIn.waitFor(() -> JobQuoteInwardPickTest.fragment(activity, EvirFragment.class).isVisible());

        assertEquals("Vehicle Inspection Report", activity.toolbarTitle.getText().toString());
        assertEquals("29ABCDE1234F1Z5", StandIn.server().jobCard(jobCard).get("GSTno").getAsString());
        assertEquals("PSR", StandIn.server().jobCard(jobCard).get("Jobtype").getAsString());
    }
}
