/*
 * Tests how MainActivity moves between its module screens: the drawer items, each tab row, the
 * search icons, Back, the reset to home and the finish broadcast. Each test opens the activity
 * through Workshop.open and reads the fragment on show through Workshop.shown. The shows helper
 * waits for the expected fragment class, then checks that it is visible and what the toolbar says.
 * The last test opens quote screens from list rows and checks that the remarks typed there survive
 * a trip to the Vehicle History tab.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants.NavigationTarget;
import app.common.DeviceUtils;
import app.elrenix.EstimateSearchFragment;
import app.elrenix.EstimateSearchFragment2;
import app.elrenix.EvirFragment;
import app.elrenix.InwardSearchFragment;
import app.elrenix.InwardedVehicleSearchFragment;
import app.elrenix.JobQuotesSearchFragment;
import app.elrenix.JobStatusFragment;
import app.elrenix.JobStatusSearchFragment;
import app.elrenix.OpenBookingSearchFragment;
import app.elrenix.OpenBookingSearchFragment2;
import app.elrenix.RenraVexFragment;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;
import app.elrenix.RenraVexSearchFragment;
import app.elrenix.VehicleHistoryFragment;
import app.elrenix.VehicleInwardFragment;
import testsupport.StandIn;
import testsupport.Workshop;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNavigationTest {

    /**
     * The fragment swap is asynchronous, so the class check is polled first. Visibility and the
     * title are only asserted once the right fragment is shown.
     */
    private static void shows(MainActivity activity, Class<?> screen, String title) {
        StandIn.waitFor(() -> screen.isInstance(Workshop.shown(activity)));
        assertTrue(Workshop.shown(activity).isVisible());
        assertEquals(title, activity.toolbarTitle.getText().toString());
    }

    /**
     * Selecting a tab has to make that screen appear with the given toolbar title.
     */
    private static void select(MainActivity activity, TabLayout tabs, int position, Class<?> screen, String title) {
        tabs.getTabAt(position).select();
        shows(activity, screen, title);
    }

    @Test
    public void drawerItemsOpenTheirModules() {
        MainActivity activity = Workshop.open(NavigationTarget.JOB_STATUS, "Job Status", 0);
        ListView nav = activity.findViewById(R.id.nav_list);
        String[] titles = {"Vehicle Inward", "Job Quote", "Job Status", "Estimate"};
        Class<?>[] screens = {InwardedVehicleSearchFragment.class, JobQuotesSearchFragment.class,
                JobStatusSearchFragment.class, EstimateSearchFragment.class};
        // The drawer must have exactly as many items as the titles listed here.
        assertEquals(titles.length, nav.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // The item's view is passed as null, with the row id equal to the position.
            nav.performItemClick(null, i, i);
            shows(activity, screens[i], titles[i]);
        }
        // After the last drawer item, the Vehicle Inward tab row is no longer visible.
        assertTrue(activity.vehicleInwardTabs.getVisibility() != View.VISIBLE);
    }

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity activity = Workshop.open(NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1);
        select(activity, activity.vehicleInwardTabs, 0, OpenBookingSearchFragment2.class, "Vehicle Inward");
        select(activity, activity.vehicleInwardTabs, 1, InwardedVehicleSearchFragment.class, "Vehicle Inward");
        select(activity, activity.renraVexTabs, 0, RenraVexFragment3.class, "Job Quote");
        select(activity, activity.renraVexTabs, 2, VehicleHistoryFragment.class, "Job Quote");
        select(activity, activity.renraVexTabs, 1, JobQuotesSearchFragment.class, "Job Quote");
        // The create and update tab rows keep whatever title is shown at that moment, so the
        // current title is captured and expected from here on.
        String title = activity.toolbarTitle.getText().toString();
        select(activity, activity.createInwardTabs, 0, VehicleInwardFragment.class, title);
        select(activity, activity.createInwardTabs, 1, VehicleHistoryFragment.class, title);
        select(activity, activity.createRenraVexTabs, 0, RenraVexFragment3.class, title);
        select(activity, activity.createRenraVexTabs, 1, VehicleHistoryFragment.class, title);
        select(activity, activity.renraVexUpdateTabs, 0, RenraVexFragment2.class, title);
        select(activity, activity.renraVexUpdateTabs, 1, RenraVexFragment.class, title);
        select(activity, activity.renraVexUpdateTabs, 2, VehicleHistoryFragment.class, title);
    }

    @Test
    public void theSearchIconOpensTheSearchScreenOfAList() {
        searchOpens(NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0, OpenBookingSearchFragment.class);
        searchOpens(NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1, InwardSearchFragment.class);
        searchOpens(NavigationTarget.JOB_QUOTE, "Job Quote", 1, RenraVexSearchFragment.class);
        searchOpens(NavigationTarget.JOB_STATUS, "Job Status", 0, JobStatusFragment.class);
        searchOpens(NavigationTarget.ESTIMATE, "Estimate", 2, EstimateSearchFragment2.class);
    }

    /**
     * A new activity is opened for each case. The icon must be visible before it is tapped.
     */
    private void searchOpens(NavigationTarget target, String title, int position, Class<?> searchScreen) {
        MainActivity activity = Workshop.open(target, title, position);
        assertTrue(activity.searchIcon.isShown());
        activity.searchIcon.performClick();
        StandIn.waitFor(() -> searchScreen.isInstance(Workshop.shown(activity)));
    }

    /** Back: first the list's own filter, then from the search screen to the list, then home. */
    @Test
    public void backGoesThroughTheScreensAndFinallyHome() {
        MainActivity activity = Workshop.open(NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1);
        // The open-only filter of the inwarded vehicle list.
        CheckBox open = Workshop.shown(activity).getView().findViewById(R.id.checkbox_open);
        open.performClick();
        // The first Back only clears the list's filter. The screen stays where it is.
        activity.onBackPressed();
        assertFalse(open.isChecked());
        activity.searchIcon.performClick();
        shows(activity, InwardSearchFragment.class, "Vehicle Inward");
        activity.onBackPressed();
        shows(activity, InwardedVehicleSearchFragment.class, "Vehicle Inward");
        // Back from the search screen returned to the list without finishing the activity. The
        // third Back goes home.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        home(activity);
    }

    @Test
    public void resetToHomeAndTheFinishBroadcastCloseTheScreen() {
        MainActivity activity = Workshop.open(NavigationTarget.JOB_QUOTE, "Job Quote", 1);
        activity.resetToHome();
        home(activity);

        MainActivity other = Workshop.open(NavigationTarget.JOB_STATUS, "Job Status", 0);
        // The broadcast is sent through MainActivity's static context, and it closes the second
        // activity that was opened here.
        MainActivity.activityContext.sendBroadcast(new Intent("finish_activity"));
        StandIn.waitFor(other::isFinishing);
    }

    /**
     * Going home means the next started activity is MainMenuActivity and this activity is
     * finishing.
     */
    private static void home(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * A row picked in a list opens its quote screen with that vehicle; after the sibling tab
     * Vehicle History the screen still holds what the user typed.
     */
    @Test
    public void aPickedRowLoadsItsVehicleAndVehicleHistoryKeepsTheForm() {
        MainActivity inward = Workshop.open(NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1);
        ExpandableListView rows = listed(inward);
        // The icon in the first row's first child opens the quote preparation screen for that
        // vehicle.
        rows.getExpandableListAdapter().getChildView(0, 0, true, null, rows).findViewById(R.id.dcr).performClick();
        keepsForm(inward, inward.createRenraVexTabs, RenraVexFragment3.class, regNo(rows), "Prepare Quote");

        MainActivity quotes = Workshop.open(NavigationTarget.JOB_QUOTE, "Job Quote", 1);
        rows = listed(quotes);
        // In the quotes list it is the arrow in the first group's header that opens the update
        // screen.
        rows.getExpandableListAdapter().getGroupView(0, false, null, rows).findViewById(R.id.IV_indicatorArrow).performClick();
        keepsForm(quotes, quotes.renraVexUpdateTabs, RenraVexFragment2.class, regNo(rows), "Quote Submission");

        // Back from the inspection report returns to the quote screen that opened it.
        Workshop.shown(quotes).getView().findViewById(R.id.evir).performClick();
        // Back from the inspection report returns to the quote screen, with its update tab row
        // still shown.
        shows(quotes, EvirFragment.class, "Vehicle Inspection Report");
        quotes.onBackPressed();
        shows(quotes, RenraVexFragment2.class, "Quote Submission");
        assertTrue(quotes.renraVexUpdateTabs.isShown());
    }

    /**
     * Returns the shown fragment's expandable list once the job types are loaded and the list has
     * at least one group.
     */
    private static ExpandableListView listed(MainActivity activity) {
        ExpandableListView rows = Workshop.shown(activity).getView().findViewById(R.id.lvExp);
        // The quote screens build their rows from the job types. The login downloaded them into an
        // earlier test's database (each test has a new one), so they are downloaded again here.
        if (activity.getJobTypes().isEmpty()) {
            // Reloads the job types when the list is empty, so the rows can be built.
            activity.startStartupTask();
        }
        StandIn.waitFor(() -> !activity.getJobTypes().isEmpty()
                && rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() > 0);
        return rows;
    }

    /**
     * The registration number of the first group, which the opened quote screen has to show.
     */
    private static String regNo(ExpandableListView rows) {
        return ((InwardedVechicleGroup) rows.getExpandableListAdapter().getGroup(0)).getInwardedVechicle_Parent().getRegno();
    }

    private static void keepsForm(MainActivity activity, TabLayout tabs, Class<?> screen, String regNo, String title) {
        shows(activity, screen, title);
        View form = Workshop.shown(activity).getView();
        TextView shownRegNo = form.findViewById(R.id.tv_regnNum_value);
        // Typing waits until the vehicle is shown and any loading dialog is gone. The static
        // dialog is null until one has been created.
        StandIn.waitFor(() -> regNo.equals(shownRegNo.getText().toString())
                && (DeviceUtils.loadingDialog == null || !DeviceUtils.loadingDialog.isShowing()));
        EditText remarks = form.findViewById(R.id.edt_remarks);
        remarks.setText("Noise from the rear axle");
        // The Vehicle History tab is taken to be the last tab of each row used here.
        select(activity, tabs, tabs.getTabCount() - 1, VehicleHistoryFragment.class, title);
        select(activity, tabs, 0, screen, title);
        // Both checks read the views found before the tab switch.
        assertEquals("Noise from the rear axle", remarks.getText().toString());
        assertEquals(regNo, shownRegNo.getText().toString());
    }
}
