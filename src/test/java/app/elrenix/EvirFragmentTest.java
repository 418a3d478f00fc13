/*
 * Opens a saved quote's vehicle inspection report, chooses a comment in two groups, saves, and
 * checks that only those two marks reach the job card and that reopening shows them. openEvir taps
 * the evir button and waits for group 0 to have children. open taps a group header through the
 * list's own item click. choose opens a group and sets the spinner of the named row on screen.
 * settle() between steps lets the list lay out its rows before they are read.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

/** The inspection report of a quote, marked and saved, shows the saved marks when opened again. */
@RunWith(RobolectricTestRunner.class)
public class EvirFragmentTest {

    /** The inspection report opened from "Quote Submission" with its checks loaded. */
    static ExpandableListView openEvir(MainActivity activity) {
        // The evir button sits on the RenraVexFragment2 view. The report is ready once
        // EvirFragment is visible and group 0 has a child.
        JobQuoteInwardPickTest.fragment(activity, RenraVexFragment2.class).getView().findViewById(R.id.evir).performClick();
        StandIn.waitFor(() -> JobQuoteInwardPickTest.fragment(activity, EvirFragment.class).isVisible());
        ExpandableListView checks = JobQuoteInwardPickTest.fragment(activity, EvirFragment.class).getView().findViewById(R.id.category_listview);
        StandIn.waitFor(() -> checks.getExpandableListAdapter() != null && checks.getExpandableListAdapter().getGroupCount() > 0
                && checks.getExpandableListAdapter().getChildrenCount(0) > 0);
        JobQuoteCreateTest.settle();
        return checks;
    }

    static View check(ExpandableListView checks, int group, int child) {
        ExpandableListAdapter adapter = checks.getExpandableListAdapter();
        return adapter.getChildView(group, child, false, null, checks);
    }

    /** Taps the group open; the list collapses the other group and reuses its rows. */
    static void open(ExpandableListView checks, int group) {
        // getChildAt counts only rows on screen, so the flat position is offset by the first
        // visible position.
        int at = checks.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // performItemClick goes through the list's own click handling, passing the group index as
        // the id.
        checks.performItemClick(checks.getChildAt(at - checks.getFirstVisiblePosition()), at, group);
        StandIn.waitFor(() -> checks.isGroupExpanded(group));
        JobQuoteCreateTest.settle();
    }

    /** Taps the group open, then chooses the comment on the item's row as the list shows it. */
    @SuppressWarnings("unchecked")
    static void choose(ExpandableListView checks, int group, String item, String comment) {
        open(checks, group);
        // Only rows currently laid out are searched, so the item must be visible once its group is
        // open; otherwise the method throws AssertionError.
        for (int i = 0; i < checks.getChildCount(); i++) {
            TextView name = checks.getChildAt(i).findViewById(R.id.lv_type);
            if (name != null && item.equals(name.getText().toString())) {
                Spinner spinner = checks.getChildAt(i).findViewById(R.id.drop_down);
                // The comment's position is looked up in the spinner's ArrayAdapter of strings. An
                // unknown comment gives -1.
                spinner.setSelection(((android.widget.ArrayAdapter<String>) spinner.getAdapter()).getPosition(comment));
                JobQuoteCreateTest.settle();
                return;
            }
        }
        throw new AssertionError(item + " not shown");
    }

    @Test
    public void theMarksChosenInTwoGroupsAreSavedAloneAfterLookingBackAndShownWhenTheReportIsOpenedAgain() {
        String jobCard = JobQuoteCreateTest.savedQuote();
        MainActivity activity = RenraVexFragment2QuoteUpdateTest.quoteSubmission(jobCard);
        ExpandableListView checks = openEvir(activity);
        assertEquals("Vehicle Inspection Report", activity.toolbarTitle.getText().toString());

        choose(checks, 0, "Front bumper", "Scratched");
        choose(checks, 1, "Driver seat", "Torn");
        // Opening group 0 and then group 1 again before saving checks that looking back at reused
        // rows adds or changes no marks.
        open(checks, 0);
        open(checks, 1);
        JobQuoteCreateTest.clickForAlert(JobQuoteInwardPickTest.fragment(activity, EvirFragment.class).getView().findViewById(R.id.bt_save), "EVIR saved");
        // The alert names the job card and a count beginning "2 of", which covers the two marked
        // items.
        assertTrue(JobQuoteCreateTest.alert(), JobQuoteCreateTest.alert().startsWith("EVIR saved for job card " + jobCard + " (2 of"));
        java.util.List<String> marked = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement row : StandIn.server().jobCard(jobCard).getAsJsonArray("evir")) {
            JsonObject mark = row.getAsJsonObject();
            // A row counts as marked when Stred, Stgre or Styew holds X. The marked comments must
            // be exactly Scratched and then Torn, in the server's order.
            if ((mark.get("Stred").getAsString() + mark.get("Stgre").getAsString() + mark.get("Styew").getAsString()).contains("X")) {
                marked.add(mark.get("Comts").getAsString());
            }
        }
        assertEquals(java.util.Arrays.asList("Scratched", "Torn"), marked);

        // A new Quote Submission on the same job card reads the report back from the server.
        MainActivity again = RenraVexFragment2QuoteUpdateTest.quoteSubmission(jobCard);
        ExpandableListView reopened = openEvir(again);
        assertEquals("Scratched", ((Spinner) check(reopened, 0, 0).findViewById(R.id.drop_down)).getSelectedItem().toString());
        // The next item in group 0 stays at Select, so the mark did not spread to a reused row.
        assertEquals("Select", ((Spinner) check(reopened, 0, 1).findViewById(R.id.drop_down)).getSelectedItem().toString());
    }
}
