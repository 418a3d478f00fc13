/*
 * Runs the same two checks over the four module lists in LISTS. The first check picks a customer
 * from a list's own drop-down, which must start a loading search that ends in at least one row.
 * The second starts a search and removes the screen before the answer comes, and the run must go
 * on without failing. The loading dialog in DeviceUtils is the only sign of a pending search, so
 * busy is checked right after each click and then waited on. open reaches either the list screen
 * or, through the search icon, another screen of the same module.
 */
package app.elrenix;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants.NavigationTarget;
import app.common.DeviceUtils;
import testsupport.StandIn;
import testsupport.Workshop;

/** The filter panels of the module lists: the customer drop-down, and a search answered after the screen is left. */
@RunWith(RobolectricTestRunner.class)
public class ModuleListFilterTest {
    /** Module, title, tab, list screen and its customer field. */
    private static final Object[][] LISTS = {
            {NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1, InwardedVehicleSearchFragment.class, R.id.act_custName},
            {NavigationTarget.JOB_QUOTE, "Job Quote", 1, JobQuotesSearchFragment.class, R.id.act_custName},
            {NavigationTarget.JOB_STATUS, "Job Status", 0, JobStatusSearchFragment.class, R.id.act_custmName},
            {NavigationTarget.ESTIMATE, "Estimate", 2, EstimateSearchFragment.class, R.id.act_custmName},
    };

    /**
     * A search is taken as pending while DeviceUtils.loadingDialog exists and is showing.
     */
    private static boolean busy() {
        return DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing();
    }

    /** The list screen once its unfiltered list is in, or the search screen its search icon opens. */
    private static Fragment open(Object[] list, Class<?> screen) {
        MainActivity activity = Workshop.open((NavigationTarget) list[0], (String) list[1], (Integer) list[2]);
        StandIn.waitFor(() -> !busy());
        // A screen other than the list in list[3] is reached through the search icon. The method
        // waits until Workshop.shown reports a fragment of that class.
        if (screen != list[3]) {
            activity.searchIcon.performClick();
            StandIn.waitFor(() -> screen.isInstance(Workshop.shown(activity)));
        }
        return activity.getSupportFragmentManager().findFragmentByTag(screen.getSimpleName());
    }

    @Test
    public void aCustomerPickedFromAListsOwnDropDownFiltersTheList() {
        for (Object[] list : LISTS) {
            View screen = open(list, (Class<?>) list[3]).getView();
            screen.findViewById(R.id.btn_search).performClick();
            AutoCompleteTextView name = screen.findViewById((Integer) list[4]);
            // The first drop-down entry is used, so the test needs no fixed customer name per
            // module.
            String customer = name.getAdapter().getItem(0).toString();
            EstimateSearchFragmentTest.pick(name, customer);
            screen.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
            assertTrue(customer, busy());
            StandIn.waitFor(() -> !busy());

            TextView count = screen.findViewById(R.id.tv_matchingResults_value);
            // Screens without a tv_matchingResults_value view fall back to the RecyclerView's item
            // count.
            int rows = count != null ? Integer.parseInt(count.getText().toString())
                    : ((RecyclerView) screen.findViewById(android.R.id.list)).getAdapter().getItemCount();
            assertNotEquals(list[3] + " " + customer, 0, rows);
        }
    }

    @Test
    public void aSearchThatAnswersAfterItsScreenIsLeftChangesNothing() {
        for (Object[] list : LISTS) {
            left(open(list, (Class<?>) list[3]));
        }
        // The inward search screen of Vehicle Inward, reached through its search icon, gets the
        // same check as the four list screens.
        left(open(LISTS[0], InwardSearchFragment.class));
    }

    private static void left(Fragment screen) {
        // The search must still be pending when the fragment is removed. commitNow removes it at
        // once, before the answer arrives, and the wait then lets the answer come in to a screen
        // that is gone.
        screen.getView().findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        assertTrue(screen.toString(), busy());
        screen.getParentFragmentManager().beginTransaction().remove(screen).commitNow();
        StandIn.waitFor(() -> !busy());
    }
}
