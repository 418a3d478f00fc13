/*
 * Tests the Job Status module through its RecyclerView list. The list screen shows costs,
 * floating-menu labels with counts per status, status check boxes and an in-screen search. The
 * toolbar icon opens a second search screen with a customer drop-down. openJobStatus, list, row
 * and column are shared with other tests, and each row is read by binding a fresh view holder. The
 * floating menu is checked against the status column through the parallel arrays STATUSES and
 * FABS.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

/** Job status lists, searches, status check boxes and the floating menu with its counts. */
@RunWith(RobolectricTestRunner.class)
public class JobStatusSearchFragmentTest {

    /**
     * STATUSES[i] names the status that the floating button FABS[i] counts and filters. The two
     * arrays must keep the same order and length.
     */
    static final String[] STATUSES = {"Mechanic not allocated", "Parts not issued fully", "Work not completed",
            "Pending for Delivery", "Pending for Billing", "Pending for Final Check", "Pending for Release"};
    static final int[] FABS = {R.id.fab_mech, R.id.fab_parts, R.id.fab_work, R.id.fab_pending_delivery,
            R.id.fab_pending_billing, R.id.fab_pending_final_check, R.id.fab_name_not_decided};

    /** The Job Status module once its unfiltered list is in. */
    public static View openJobStatus() {
        // Tab 0 of Job Status holds the list screen. The wait returns only once the unfiltered
        // list has at least one row.
        MainActivity main = Workshop.open(AppConstants.NavigationTarget.JOB_STATUS, "Job Status", 0);
        View screen = EstimateSearchFragmentTest.screen(main, JobStatusSearchFragment.class);
        StandIn.waitFor(() -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    public static RecyclerView list(View screen) {
        return screen.findViewById(android.R.id.list);
    }

    /** A bound row of the list as the user sees it. */
    @SuppressWarnings("unchecked")
    public static View row(View screen, int position) {
        // A new holder is created and bound for the position. The result shows the adapter's
        // current data at that position, whether or not the row is on screen.
        RecyclerView rv = list(screen);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of one view of every row. */
    public static List<String> column(View screen, int id) {
        List<String> out = new ArrayList<>();
        // Gives one entry per adapter item, in adapter order, so filtered and unfiltered lists can
        // be compared as plain string lists.
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(screen, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The list with its costs, its counts, a check-box filter, a menu filter and searches on both screens. */
    @Test
    public void jobStatusIsListedCountedFilteredAndSearched() {
        View screen = openJobStatus();
        // No cost cell may contain the text "null", which shows that every row had its cost values
        // when bound.
        assertFalse(column(screen, R.id.cost).toString(), column(screen, R.id.cost).toString().contains("null"));
        List<String> all = column(screen, R.id.status);
        for (int i = 0; i < STATUSES.length; i++) {
            // Each label is the status and its count in the unfiltered list. For example, three
            // rows with "Work not completed" must give the label "Work not completed (3)".
            assertEquals(STATUSES[i] + " (" + Collections.frequency(all, STATUSES[i]) + ")",
                    ((FloatingActionButton) screen.findViewById(FABS[i])).getLabelText());
        }

        screen.findViewById(R.id.checkbox_WorkNotComp).performClick();
        assertEquals(Collections.nCopies(Collections.frequency(all, "Work not completed"), "Work not completed"), column(screen, R.id.status));
        // After the Work not completed box, the Mechanic not allocated button leaves only that
        // status, so the menu replaces the check-box filter rather than adding to it.
        screen.findViewById(R.id.fab_mech).performClick();
        assertEquals(Collections.nCopies(Collections.frequency(all, "Mechanic not allocated"), "Mechanic not allocated"), column(screen, R.id.status));

        screen.findViewById(R.id.btn_search).performClick();
        ((TextView) screen.findViewById(R.id.act_status)).setText("2000000051");
        screen.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        StandIn.waitFor(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals("3100000102", column(screen, R.id.order_num).get(0));
        assertEquals("4071.00(0.00)", column(screen, R.id.cost).get(0));
        assertEquals("0.00", column(screen, R.id.total_rot_hrs).get(0));

        MainActivity main = MainActivity.getInstance();
        main.searchIcon.performClick();
        View search = EstimateSearchFragmentTest.screen(main, JobStatusFragment.class);
        StandIn.waitFor(search::isShown);
        // The toolbar search screen is JobStatusFragment. Every row it finds for the picked
        // customer has registration TN09EF9012, and the header reads "Customer Name".
        EstimateSearchFragmentTest.pick((AutoCompleteTextView) search.findViewById(R.id.act_custmName), "ANAND TRANSPORT(");
        search.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        StandIn.waitFor(() -> list(search).getAdapter().getItemCount() > 0);
        assertEquals(Collections.nCopies(list(search).getAdapter().getItemCount(), "TN09EF9012"), column(search, R.id.regNo));
        assertEquals("Customer Name", ((TextView) search.findViewById(R.id.tv_custName)).getText().toString());
    }

    /** Check boxes add their statuses to the filter and remove them again; the menu replaces them with one. */
    @Test
    public void statusFiltersAddUpAndTheMenuReplacesThem() {
        View screen = openJobStatus();
        List<String> all = column(screen, R.id.status);
        int work = Collections.frequency(all, "Work not completed");
        int mech = Collections.frequency(all, "Mechanic not allocated");
        // Both statuses must occur in the data, or the add-up and removal steps below would prove
        // nothing.
        assertTrue(work > 0 && mech > 0);

        screen.findViewById(R.id.checkbox_WorkNotComp).performClick();
        screen.findViewById(R.id.checkbox_MechNotAllocated).performClick();
        // The expected list puts every Work not completed row before every Mechanic not allocated
        // row. assertEquals compares order, so the filtered list must keep that order.
        List<String> both = new ArrayList<>(Collections.nCopies(work, "Work not completed"));
        both.addAll(Collections.nCopies(mech, "Mechanic not allocated"));
        assertEquals(both, column(screen, R.id.status));

        screen.findViewById(R.id.checkbox_WorkNotComp).performClick();
        assertEquals(Collections.nCopies(mech, "Mechanic not allocated"), column(screen, R.id.status));
        screen.findViewById(R.id.checkbox_MechNotAllocated).performClick();
        // With both boxes off again, the whole list returns in its original order.
        assertEquals(all, column(screen, R.id.status));

        // Mechanic not allocated is checked again before the Work not completed menu button. The
        // expected list then holds only Work not completed rows, so the menu dropped the box's
        // status.
        screen.findViewById(R.id.checkbox_MechNotAllocated).performClick();
        screen.findViewById(R.id.fab_work).performClick();
        assertEquals(Collections.nCopies(work, "Work not completed"), column(screen, R.id.status));
    }
}
