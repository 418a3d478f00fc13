/*
 * Opens a quote saved earlier through the job quote search, then checks two things: edits on the
 * submission form reach the server's job card and come back on reopening, and a part added with a
 * new customer voice has an empty unit. quoteSubmission is the shared route, also used by the
 * checks test. It opens the Job Quote screen and waits for job types and customer voices. It then
 * searches by registration number, opens the row whose order number equals the job card, and waits
 * until the form has built its customer voice rows.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.SubList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

/** A saved quote found by the quote search, changed on "Quote Submission" and saved again. */
@RunWith(RobolectricTestRunner.class)
public class RenraVexFragment2QuoteUpdateTest {

    /** The quote of the job card found by vehicle number and opened in "Quote Submission". */
    static MainActivity quoteSubmission(String jobCard) {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.JOB_QUOTE, "Job Quote", 1);
        // Both lists must be non-empty before the search icon is used.
        StandIn.waitFor(() -> !activity.getJobTypes().isEmpty() && !activity.getCustomerVoices().isEmpty());
        activity.findViewById(R.id.search_icon).performClick();
        Fragment screen = JobQuoteInwardPickTest.fragment(activity, RenraVexSearchFragment.class);
        StandIn.waitFor(screen::isVisible);
        View view = screen.getView();
        ((EditText) view.findViewById(R.id.act_vehicle_number)).setText(JobQuoteInwardPickTest.REG);
        TextView count = view.findViewById(R.id.tv_matchingResults_value);
        view.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        // The match count text stays empty until the search has answered, so any text there marks
        // the results as ready.
        StandIn.waitFor(() -> count.getText().length() > 0);
        ExpandableListView rows = view.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = rows.getExpandableListAdapter();
        View found = null;
        // Group views are built straight from the adapter, so rows need not be on screen. If
        // several rows carry the job card, the last one is used.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View row = adapter.getGroupView(i, false, null, rows);
            if (jobCard.equals(((TextView) row.findViewById(R.id.tv_order_num)).getText().toString())) {
                found = row;
            }
        }
        // found stays null when no row's order number equals the job card, and the assertion then
        // names that job card.
        assertTrue("quote of job card " + jobCard + " listed", found != null);
        found.findViewById(R.id.IV_indicatorArrow).performClick();
        StandIn.waitFor(() -> JobQuoteInwardPickTest.fragment(activity, RenraVexFragment2.class).isVisible());
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment2.class).getView();
        // The form counts as ready only once dynamic_views holds at least one customer voice row.
        StandIn.waitFor(() -> ((LinearLayout) form.findViewById(R.id.dynamic_views)).getChildCount() > 0);
        JobQuoteCreateTest.settle();
        return activity;
    }

    @Test
    public void aSavedQuoteIsFoundChangedAndSavedAgain() {
        String jobCard = JobQuoteCreateTest.savedQuote();
        // The quote number is read from the server's record before anything changes, so it can be
        // compared with the success message.
        String quote = StandIn.server().jobCard(jobCard).get("Qutno").getAsString();
        MainActivity activity = quoteSubmission(jobCard);
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment2.class).getView();
        assertEquals("Quote Submission", activity.toolbarTitle.getText().toString());

        // nanoTime makes these remarks differ from any earlier run, so the server check proves
        // this save wrote them.
        String remarks = "Recheck brakes after road test " + System.nanoTime();
        ((EditText) form.findViewById(R.id.edt_remarks)).setText(remarks);
        ((EditText) form.findViewById(R.id.edt_planned_completion_dt)).setText(JobQuoteRulesTest.day(3));
        JobQuoteCreateTest.clickForAlert(form.findViewById(R.id.bt_save), "Job Quote");
        assertEquals("Job Quote " + quote + " saved successfully for job card " + jobCard, JobQuoteCreateTest.alert());
        assertEquals(remarks, StandIn.server().jobCard(jobCard).getAsJsonArray("remarks").get(0).getAsString());
        String planned = JobQuoteRulesTest.day(3);
        // The server keeps the planned date as year, month, day. The three substrings take the
        // last four characters, then characters 3 to 4, then 0 to 1, turning a dd-mm-yyyy text
        // into yyyymmdd.
        assertEquals(planned.substring(6) + planned.substring(3, 5) + planned.substring(0, 2),
                StandIn.server().jobCard(jobCard).get("Fertig_dat").getAsString());

        // A second activity from a new search must show the same remarks and planned date on its
        // form.
        MainActivity again = quoteSubmission(jobCard);
        View reopened = JobQuoteInwardPickTest.fragment(again, RenraVexFragment2.class).getView();
        assertEquals(remarks, ((EditText) reopened.findViewById(R.id.edt_remarks)).getText().toString());
        assertEquals(planned, ((EditText) reopened.findViewById(R.id.edt_planned_completion_dt)).getText().toString());
    }

    @Test
    public void aPackagePartAddedToTheQuoteTakesNoUnitFromTheQuotesOwnParts() {
        MainActivity activity = quoteSubmission(JobQuoteCreateTest.savedQuote());
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment2.class).getView();
        LinearLayout voices = form.findViewById(R.id.dynamic_views);
        int before = voices.getChildCount();
        JobQuoteCreateTest.pick(form.findViewById(R.id.spnr_cust_voice), "CLUTCH SLIPPING");
        form.findViewById(R.id.imgadd_new_cust_voice).performClick();
        // Adding the voice must append exactly one row after the ones the quote already had.
        StandIn.waitFor(() -> voices.getChildCount() == before + 1);

        // The first part listed under the new row must have an empty unit, even though the quote's
        // own parts were loaded first.
        SubList part = (SubList) JobQuoteCreateTest.lines(form, before, 1).getAdapter().getItem(0);
        assertEquals("X1500200", part.getNumber());
        assertEquals("", part.getUnit());
    }
}
