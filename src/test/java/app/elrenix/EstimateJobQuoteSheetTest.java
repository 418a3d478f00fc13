/*
 * Drives the Estimate tab of a quote under submission. openQuote finds the job card's row in the
 * Job Quotes list and taps its arrow, and openSheet then selects tab 1 and waits for three totals
 * rows. totals, toggle and alertText read or tap views as a user would. The test checks that the
 * parts totals follow unticking and re-ticking a parts line. It then checks that Save and Copy
 * change the job card record held by StandIn.server() and that Estimate starts EstimateActivity.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

/** The estimate job-quote sheet (RenraVexFragment), the "Estimate" tab of a quote under submission. */
@RunWith(RobolectricTestRunner.class)
public class EstimateJobQuoteSheetTest {

    private static final String JOB_CARD = "3100000104";

    /** Job Quotes list, then the quote's arrow: the quote's Quote Submission screen. */
    static void openQuote(MainActivity main, String jobCard) {
        View quotes = EstimateSearchFragmentTest.screen(main, JobQuotesSearchFragment.class);
        ExpandableListView list = quotes.findViewById(R.id.lvExp);
        // The quote screen lists job numbers from the master data the screen has read by then.
        StandIn.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0
                && !main.getJobTypes().isEmpty());
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        for (int i = 0; i < rows.getGroupCount(); i++) {
            // Rows are matched by the child's getVbeln value rather than by position, so the order
            // in which the list loads does not matter.
            if (jobCard.equals(((InwardedVechicleGroup) rows.getGroup(i)).getInwardedVechicleChild().getVbeln())) {
                rows.getGroupView(i, false, null, list).findViewById(R.id.IV_indicatorArrow).performClick();
                // The quote counts as opened once the static MainActivity.vehicleFilter holds this
                // job card.
                StandIn.waitFor(() -> jobCard.equals(MainActivity.vehicleFilter));
                return;
            }
        }
        // Reached only when no group carries the job card.
        throw new AssertionError("no job quote row for " + jobCard);
    }

    /** The quote's "Estimate" tab once its totals are in. */
    static View openSheet(MainActivity main) {
        openQuote(main, JOB_CARD);
        // Tab index 1 is the Estimate tab, and its fragment is then found by its class's simple
        // name.
        main.renraVexUpdateTabs.getTabAt(1).select();
        View sheet = EstimateSearchFragmentTest.screen(main, RenraVexFragment.class);
        ListView totals = sheet.findViewById(R.id.listView_calc);
        // Three rows are expected: labour, lube and parts, in the order totals() indexes them.
        StandIn.waitFor(() -> totals.getAdapter() != null && totals.getAdapter().getCount() == 3);
        return sheet;
    }

    /** Amount, tax and total of a totals row (0 labour, 1 lube, 2 parts). */
    static String totals(View sheet, int row) {
        ListView list = sheet.findViewById(R.id.listView_calc);
        // A fresh row view is built, so its text follows the adapter's current data rather than
        // any row already on screen.
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(R.id.amt)).getText() + " " + ((TextView) v.findViewById(R.id.tax)).getText()
                + " " + ((TextView) v.findViewById(R.id.total)).getText();
    }

    /** Taps the check box of the first line of a group (0 labour, 1 lube, 2 parts). */
    static void toggle(View sheet, int group) {
        ListView groups = sheet.findViewById(R.id.listView);
        ListView lines = groups.getAdapter().getView(group, null, groups).findViewById(R.id.listView);
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.checkbox).performClick();
    }

    /** Text of the latest alert dialog shown. */
    static String alertText() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, and only those with the alert text view count. If
        // none has it, the method returns "".
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView text = shown.get(i).findViewById(R.id.textView_alertText);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return "";
    }

    @Test
    public void theSheetTotalsFollowTheLinesAndItsButtonsReachTheStandIn() {
        MainActivity main = Workshop.open(AppConstants.NavigationTarget.JOB_QUOTE, "Job Quote", 1);
        View sheet = openSheet(main);
        // Labour is 350.00 plus 63.00 tax, giving 413.00, and parts is 450.00 plus 81.00, giving
        // 531.00. Both are an 18% tax.
        assertEquals("350.00 63.00 413.00", totals(sheet, 0));
        assertEquals("450.00 81.00 531.00", totals(sheet, 2));

        // Unticking zeroes the parts totals and ticking restores them. The third toggle leaves the
        // parts line unticked before Save.
        toggle(sheet, 2);
        assertEquals("0.00 0.00 0.00", totals(sheet, 2));
        toggle(sheet, 2);
        assertEquals("450.00 81.00 531.00", totals(sheet, 2));
        toggle(sheet, 2);

        sheet.findViewById(R.id.bt_save).performClick();
        // With parts unticked, the saved job card holds two items, and the second is the lube
        // line, LUBE15W40 with quantity 8.
        StandIn.waitFor(() -> StandIn.server().jobCard(JOB_CARD).getAsJsonArray("items").size() == 2);
        JsonArray items = StandIn.server().jobCard(JOB_CARD).getAsJsonArray("items");
        JsonObject lube = items.get(1).getAsJsonObject();
        assertEquals("LUBE15W40", lube.get("Partno").getAsString());
        assertEquals("8", lube.get("Quantity").getAsString());
        StandIn.waitFor(() -> alertText().contains("saved successfully"));

        sheet.findViewById(R.id.bt_copy).performClick();
        // Copy is complete once the job card's Qstat reads Converted and the alert names the job
        // quote.
        StandIn.waitFor(() -> "Converted".equals(StandIn.server().jobCard(JOB_CARD).get("Qstat").getAsString()));
        StandIn.waitFor(() -> alertText().contains("created from Job Quote"));

        sheet.findViewById(R.id.bt_estimate).performClick();
        assertEquals(EstimateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
