/*
 * Drives the inward-search path of the Vehicle Inward tab. The tests open tab 1, search inwarded
 * vehicles by registration and read the rows of the expandable result list. They either open
 * "Prepare Quote" on a chosen job card or toggle the Open and Converted status boxes. Other tests
 * reuse CHASSIS, REG, fragment, search and prepareQuote. A caller first inwards the vehicle with
 * Workshop.inwarded, using the same chassis, and then passes the returned job card to
 * prepareQuote.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

/** The vehicle inwarded on the inward form is found by the inwarded-vehicle search and opens "Prepare Quote". */
@RunWith(RobolectricTestRunner.class)
public class JobQuoteInwardPickTest {
    /**
     * The chassis the tests inward with Workshop.inwarded, and the value the "Prepare Quote" form
     * must show.
     */
    static final String CHASSIS = "MB1PBEFC7LEA20002";
    /**
     * The registration searched for and expected on the form. It is public because other test
     * classes pass it to fillQuote and prepareQuote.
     */
    public static final String REG = "KA05CD5678";

    /**
     * Looks a fragment up by its simple class name as tag. It returns null if no fragment with
     * that tag is added, and callers would then fail on isVisible or getView.
     */
    static Fragment fragment(MainActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Searches the inwarded vehicles by registration number on the search screen; returns its view. */
    static View search(MainActivity activity, String vehicle) {
        // The toolbar search icon opens InwardSearchFragment, so that fragment only exists after
        // this click.
        activity.findViewById(R.id.search_icon).performClick();
        Fragment screen = fragment(activity, InwardSearchFragment.class);
        StandIn.waitFor(screen::isVisible);
        View view = screen.getView();
        ((EditText) view.findViewById(R.id.act_vehicle_number)).setText(vehicle);
        TextView count = view.findViewById(R.id.tv_matchingResults_value);
        view.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        // The result count is empty until the search has answered, so a non-empty count is the
        // sign that the rows below are in.
        StandIn.waitFor(() -> count.getText().length() > 0);
        return view;
    }

    /** The job card of the vehicle with this registration opened in "Prepare Quote", as a user reaches it. */
    public static MainActivity prepareQuote(String jobCard, String registration) {
        // Tab 1 of Vehicle Inward is the inwarded-vehicle list. The job types and customer voices
        // are waited for before searching, since the quote form opened later relies on them being
        // loaded.
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1);
        StandIn.waitFor(() -> !activity.getJobTypes().isEmpty() && !activity.getCustomerVoices().isEmpty());
        View screen = search(activity, registration);
        ExpandableListView rows = screen.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = rows.getExpandableListAdapter();
        // The index stays -1 unless a row's order number equals the job card. If several rows
        // match, the last one wins.
        int at = -1;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View row = adapter.getGroupView(i, false, null, rows);
            if (jobCard.equals(((TextView) row.findViewById(R.id.tv_order_num)).getText().toString())) {
                at = i;
            }
        }
        assertTrue("job card " + jobCard + " listed", at >= 0);
        // Child 0 of the matched group carries the dcr button that opens "Prepare Quote". A fresh
        // child view is built here and clicked directly.
        adapter.getChildView(at, 0, true, null, rows).findViewById(R.id.dcr).performClick();
        StandIn.waitFor(() -> fragment(activity, RenraVexFragment3.class).isVisible());
        return activity;
    }

    @Test
    public void theInwardedVehicleIsFoundByItsNumberAndOpensPrepareQuote() {
        String jobCard = Workshop.inwarded(CHASSIS, "4100000202", "128500");
        MainActivity activity = prepareQuote(jobCard, REG);

        View form = fragment(activity, RenraVexFragment3.class).getView();
        assertEquals("Prepare Quote", activity.toolbarTitle.getText().toString());
        // The order number is filled in after the form shows, so the test waits for it before
        // comparing any fields.
        StandIn.waitFor(() -> ((TextView) form.findViewById(R.id.tv_order_num)).getText().length() > 0);
        assertEquals(jobCard, ((TextView) form.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals(REG, ((TextView) form.findViewById(R.id.tv_regnNum_value)).getText().toString());
        assertEquals(CHASSIS, ((TextView) form.findViewById(R.id.tv_chassis_no)).getText().toString());
    }

    /** The status shown on each listed row. */
    static java.util.List<String> statuses(ExpandableListView rows) {
        // Builds each group row fresh from the adapter, so the list reflects the adapter's current
        // filter, not what is on screen.
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getExpandableListAdapter().getGroupCount(); i++) {
            View row = rows.getExpandableListAdapter().getGroupView(i, false, null, rows);
            out.add(((TextView) row.findViewById(R.id.tv_booking)).getText().toString());
        }
        return out;
    }

    @Test
    public void theStatusBoxesFilterTheFoundVehiclesOnTheDevice() {
        Workshop.inwarded(CHASSIS, "4100000202", "128500");
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1);
        // An empty registration runs the search without a vehicle filter, which lists every
        // inwarded vehicle, including the one just made Open.
        View screen = search(activity, "");
        ExpandableListView rows = screen.findViewById(R.id.lvExp);
        java.util.List<String> all = statuses(rows);
        assertTrue(all.contains("Open"));

        // Traced: Open on shows only Open rows. Converted on as well brings back every row. Open
        // off leaves only Converted rows, or "no data found" when every row was Open. Converted
        // off restores the full list in its original order.
        screen.findViewById(R.id.checkbox_open).performClick();
        java.util.List<String> open = statuses(rows);
        assertTrue(open.size() > 0 && open.stream().allMatch("Open"::equals));
        screen.findViewById(R.id.checkbox_converted).performClick();
        assertEquals(all.size(), statuses(rows).size());
        screen.findViewById(R.id.checkbox_open).performClick();
        if (all.size() > open.size()) {
            assertTrue(statuses(rows).stream().allMatch("Converted"::equals));
        } else {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_found).getVisibility());
        }
        screen.findViewById(R.id.checkbox_converted).performClick();
        assertEquals(all, statuses(rows));
    }
}
