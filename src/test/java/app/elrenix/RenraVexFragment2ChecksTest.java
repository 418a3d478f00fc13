/*
 * Drives the save button of the quote submission form through a series of date inputs and checks
 * that each bad one stops the save with its own alert. The rules are met in a fixed order, so each
 * step corrects the field the last alert named and so reaches the next rule. Only after the
 * planned completion date and the inward's document date are both changed does the save get
 * through to the final alert titled Job Quote.
 */
package app.elrenix;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The own checks of "Quote Submission": planned completion and failure date limits (45 days back, 90 days from the document date), in order. */
@RunWith(RobolectricTestRunner.class)
public class RenraVexFragment2ChecksTest {
    @Test
    public void plannedCompletionAndFailureDatesAreCheckedBeforeTheSave() {
        MainActivity activity = RenraVexFragment2QuoteUpdateTest.quoteSubmission(JobQuoteCreateTest.savedQuote());
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment2.class).getView();
        View save = form.findViewById(R.id.bt_save);

        // An empty planned completion date is refused first, before the failure date is looked at.
        JobQuoteRulesTest.type(form, R.id.edt_planned_completion_dt, "");
        JobQuoteCreateTest.clickForAlert(save, "Planned completion date cannot be empty");
        JobQuoteRulesTest.type(form, R.id.edt_planned_completion_dt, JobQuoteRulesTest.day(-1));
        // day(-46) is one day beyond the 45-day limit, so the failure date is refused; day(1) is
        // refused as well.
        JobQuoteRulesTest.type(form, R.id.edt_failure_dt, JobQuoteRulesTest.day(-46));
        JobQuoteCreateTest.clickForAlert(save, "Please enter valid failure date");
        JobQuoteRulesTest.type(form, R.id.edt_failure_dt, JobQuoteRulesTest.day(1));
        JobQuoteCreateTest.clickForAlert(save, "Please enter valid failure date");
        // day(-45), exactly at the limit, passes the failure date check, and the planned date of
        // day(-1) is refused next.
        JobQuoteRulesTest.type(form, R.id.edt_failure_dt, JobQuoteRulesTest.day(-45));
        JobQuoteCreateTest.clickForAlert(save, "Planned Completion date should not be less than current date");
        // When the planned date alert shows, the static save object already holds a reporting time
        // of exactly six digits.
        String reportingTime = RenraVexFragment2.jobQuotesSave.getReptm();
        assertTrue(reportingTime, reportingTime.matches("\\d{6}"));
        JobQuoteRulesTest.type(form, R.id.edt_planned_completion_dt, JobQuoteRulesTest.day(1));
        activity.getInwardGroup().getInwardedVechicleChild().setDocumentDate(JobQuoteRulesTest.day(-40));
        JobQuoteCreateTest.clickForAlert(save, "Job Quote");
    }
}
