/*
 * Tests that each main menu button starts MainActivity with the right module, toolbar title and
 * tab extras, and that the started activity shows the matching screen. Workshop.signIn runs once
 * first. For each button, opens then builds a new menu, taps the button, checks the recorded
 * intent and builds MainActivity from it. For the two modules with a tab row, it also checks that
 * the requested tab is the selected one.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.al.digiserv.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants;
import app.common.AppConstants.NavigationTarget;
import app.elrenix.EstimateSearchFragment;
import app.elrenix.InwardedVehicleSearchFragment;
import app.elrenix.JobQuotesSearchFragment;
import app.elrenix.JobStatusSearchFragment;
import app.elrenix.VehicleHistoryFragment;
import testsupport.StandIn;
import testsupport.Workshop;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /** Each button sends module, title and tab, and MainActivity opened so shows that screen. */
    @Test
    public void eachButtonOpensItsModuleScreen() {
        Workshop.signIn();
        opens(R.id.btnVI, NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 1, InwardedVehicleSearchFragment.class);
        opens(R.id.btnjobQuote, NavigationTarget.JOB_QUOTE, "Job Quote", 1, JobQuotesSearchFragment.class);
        // The vehicle history button opens the Job Quote module at its third tab and not a module
        // of its own.
        opens(R.id.btnVehHistory, NavigationTarget.JOB_QUOTE, "Job Quote", 2, VehicleHistoryFragment.class);
        opens(R.id.btnjobstatus, NavigationTarget.JOB_STATUS, "Job Status", 0, JobStatusSearchFragment.class);
        opens(R.id.btnestimate, NavigationTarget.ESTIMATE, "Estimate", 2, EstimateSearchFragment.class);
    }

    private void opens(int button, NavigationTarget target, String title, int position, Class<?> screen) {
        // A new menu for each button, so each tap's intent is the menu's next recorded one.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(target, intent.getSerializableExtra(AppConstants.FRAGMENT_TYPE_KEY));
        assertEquals(title, intent.getStringExtra(AppConstants.ACTION_BAR_TITLE_KEY));
        // The default of -1 makes a missing position extra fail this check.
        assertEquals(position, intent.getIntExtra(AppConstants.DEFAULT_CHILD_POSITION_KEY, -1));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StandIn.waitFor(() -> screen.isInstance(Workshop.shown(main)));
        assertTrue(Workshop.shown(main).isVisible());
        assertEquals(title, main.toolbarTitle.getText().toString());
        // Only Vehicle Inward and Job Quote have a tab row to check. For the other modules tabs is
        // null and the tab checks are skipped.
        TabLayout tabs = target == NavigationTarget.VEHICLE_INWARD ? main.vehicleInwardTabs
                : target == NavigationTarget.JOB_QUOTE ? main.renraVexTabs : null;
        if (tabs != null) {
            assertTrue(tabs.isShown());
            // The tab at the requested position has to be the same object as the selected one.
            assertSame(tabs.getTabAt(position), tabs.getTabAt(tabs.getSelectedTabPosition()));
        }
    }
}
