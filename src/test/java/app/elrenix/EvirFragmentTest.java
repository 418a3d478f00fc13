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

/** J18: the inspection report of a quote, marked and saved, shows the saved marks when opened again. */
@RunWith(RobolectricTestRunner.class)
public class EvirFragmentTest {

    /** The inspection report opened from "Quote Submission" with its checks loaded. */
    static ExpandableListView openEvir(MainActivity activity) {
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

    @Test
    public void marksSavedOnTheReportShowWhenItIsOpenedAgain() {
        String jobCard = JobQuoteCreateTest.savedQuote();
        MainActivity activity = RenraVexFragment2QuoteUpdateTest.quoteSubmission(jobCard);
        ExpandableListView checks = openEvir(activity);
        assertEquals("Vehicle Inspection Report", activity.toolbarTitle.getText().toString());

        View bumper = check(checks, 0, 0);
        assertEquals("Front bumper", ((TextView) bumper.findViewById(R.id.lv_type)).getText().toString());
        Spinner comment = bumper.findViewById(R.id.drop_down);
        int damaged = ((android.widget.ArrayAdapter<String>) comment.getAdapter()).getPosition("Damaged");
        comment.setSelection(damaged);
        comment.getOnItemSelectedListener().onItemSelected(comment, null, damaged, damaged);
        JobQuoteCreateTest.clickForAlert(JobQuoteInwardPickTest.fragment(activity, EvirFragment.class).getView().findViewById(R.id.bt_save), "EVIR saved");
        assertTrue(JobQuoteCreateTest.alert(), JobQuoteCreateTest.alert().startsWith("EVIR saved for job card " + jobCard));
        JsonObject saved = StandIn.server().jobCard(jobCard).getAsJsonArray("evir").get(0).getAsJsonObject();
        assertEquals("X", saved.get("Stred").getAsString());
        assertEquals("Damaged", saved.get("Comts").getAsString());

        MainActivity again = RenraVexFragment2QuoteUpdateTest.quoteSubmission(jobCard);
        ExpandableListView reopened = openEvir(again);
        Spinner shown = check(reopened, 0, 0).findViewById(R.id.drop_down);
        assertEquals("Damaged", shown.getSelectedItem().toString());
    }
}
