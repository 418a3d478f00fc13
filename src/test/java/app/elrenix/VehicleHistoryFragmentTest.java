/*
 * Opens vehicle history as the third tab of an opened quote and checks that it first shows the
 * quoted vehicle on its own, with no search. It then runs three searches: by engine number alone,
 * by a blank registration, and by an unknown registration. search fills both fields and clears
 * earlier toasts before clicking, so each toast can be read on its own.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

/** Vehicle history, from the quote being worked on and by the user's own search. */
@RunWith(RobolectricTestRunner.class)
public class VehicleHistoryFragmentTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void search(View history, String engine, String reg) {
        ((TextView) history.findViewById(R.id.editText_eng_no)).setText(engine);
        ((TextView) history.findViewById(R.id.editText_vehicle_reg)).setText(reg);
        // Without this reset, an older toast would satisfy the later wait for a toast.
        ShadowToast.reset();
        history.findViewById(R.id.search_button).performClick();
    }

    @Test
    public void theHistoryOfTheQuotedVehicleShowsByItselfAndOthersBySearch() {
        MainActivity main = Workshop.open(AppConstants.NavigationTarget.JOB_QUOTE, "Job Quote", 1);
        EstimateJobQuoteSheetTest.openQuote(main, "3100000102");
        // Tab index 2 holds vehicle history, and selecting it loads the quoted vehicle's record.
        main.renraVexUpdateTabs.getTabAt(2).select();
        View history = EstimateSearchFragmentTest.screen(main, VehicleHistoryFragment.class);
        // The search's registration field comes prefilled with the quoted vehicle's number.
        StandIn.waitFor(() -> "TN09EF9012".equals(text(history, R.id.regNo)));
        assertEquals("TN09EF9012", text(history, R.id.editText_vehicle_reg));
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_2).getVisibility());
        assertEquals("ANAND TRANSPORT - ", text(history, R.id.custName));
        assertEquals("KEP300403", text(history, R.id.tv_engine_no));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.warranty_list)).getAdapter().getItemCount());
        assertTrue(((ExpandableListView) history.findViewById(R.id.prejoblist)).getExpandableListAdapter().getGroupCount() >= 1);

        // An engine number alone is enough for a search; the registration is left empty.
        search(history, "KEP100201", "");
        StandIn.waitFor(() -> "KA01AB1234".equals(text(history, R.id.regNo)));
        assertEquals("RAVI KUMAR - ", text(history, R.id.custName));
        assertEquals(1, ((GridView) history.findViewById(R.id.pendingservices_grid)).getAdapter().getCount());
        // The first group of past job cards carries the job card number of that vehicle's earlier
        // visit.
        assertEquals("3100000090", ((TextView) ((ExpandableListView) history.findViewById(R.id.prejoblist)).getExpandableListAdapter()
                .getGroupView(0, false, null, history.findViewById(R.id.prejoblist)).findViewById(R.id.rjcID)).getText().toString());

        // Tapping the pending services row makes its details block visible.
        history.findViewById(R.id.rl_pending_services).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.included_pendingservices_details).getVisibility());

        // A registration of one space counts as empty. The toast and the hidden result block are
        // checked without waiting.
        search(history, "", " ");
        assertEquals("Please enter Vehicle Regn No. or Engine No.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, history.findViewById(R.id.ll_2).getVisibility());

        // An unknown registration is sent to the server, so the test waits for the toast before
        // reading it.
        search(history, "", "KA99ZZ0000");
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter valid details", ShadowToast.getTextOfLatestToast());
    }
}
