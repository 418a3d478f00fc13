/*
 * Tests the workshop login made from MainActivity's login form and what that login loads.
 * Workshop.signIn logs in once per test's app data and waits for the profile and for the screen to
 * finish. The tests then check the static SessionManager.userProfile, the request paths the
 * StandIn server recorded, and the master-data lists MainActivity exposes. Because userProfile and
 * LoginFragment.loginInProgress are statics that outlive a test, the blank-fields test clears both
 * first and restores the profile afterwards.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.al.digiserv.R;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.UserProfile;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.elrenix.LoginFragment;
import app.renravex.SessionManager;
import testsupport.StandIn;
import testsupport.Workshop;

/** The workshop login through LoginFragment, and the master data and counts it brings. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopLoginTest {
    /**
     * The start of every recorded gateway request; an entity set name is appended to match one, as
     * in GATEWAY + "ZjobtypeSet".
     */
    private static final String GATEWAY = "GET /sap/opu/odata/SAP/ZSERV_DEV_SRV/";

    @Test
    public void aGoodLoginStoresTheProfileAndStartsTheSync() {
        // Counted before signing in so that only the requests this login made are searched, since
        // the server's list grows across all tests.
        int before = StandIn.server().requests().size();
        Workshop.signIn();
        assertEquals("WSUSER", SessionManager.userProfile.getiLoginId());
        List<String> requests = StandIn.server().requests();
        // A job type request among them shows that the sync started after the login.
        assertTrue(requests.subList(before, requests.size()).contains(GATEWAY + "ZjobtypeSet"));
    }

    @Test
    public void emptyFieldsShowTheBlankFieldsMessage() {
        // Saved so the finally block can put it back for the tests that follow.
        UserProfile signedIn = SessionManager.userProfile;
        // The login screen as a new process shows it (both statics are left by earlier logins).
        SessionManager.userProfile = null;
        LoginFragment.loginInProgress = false;
        try {
            // With no profile set, MainActivity is built and its sign-in button is tapped with
            // both fields left empty.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.sign_in_button).performClick();
            ShadowLooper.shadowMainLooper().idle();

            // A single idle is enough: the blank check answers with a toast on the main thread,
            // and no profile gets set.
            assertEquals(activity.getString(R.string.blank_fields), ShadowToast.getTextOfLatestToast());
            assertEquals(null, SessionManager.userProfile);
        } finally {
            SessionManager.userProfile = signedIn;
        }
    }

    @Test
    public void theMasterDataLandsOfflineAndTheDashboardCountsAreFetched() {
        Workshop.signIn();
        MainActivity main = MainActivity.getInstance();
        // The sync fills these lists in the background, so the test waits until all five are
        // non-empty.
        StandIn.waitFor(() -> !main.getJobTypes().isEmpty() && !main.getCustomerVoices().isEmpty()
                && !main.getPartsList().isEmpty() && !main.getCustomerAdvisors().isEmpty()
                && !main.getFloorSupervisors().isEmpty());

        // Order and duplicates are compared too; each job type appears twice in the expected list.
        assertEquals(Arrays.asList("PDI", "PDI", "FSR", "FSR", "PSR", "PSR", "WAR", "WAR"), values(main.getJobTypes(), JobTypeLov::getJobtype));
        assertEquals(Arrays.asList("ENGINE OIL CHANGE", "BRAKE NOISE", "CLUTCH SLIPPING"),
                values(main.getCustomerVoices(), CustomerVoiceModel::getCustvoice));
        assertEquals(Arrays.asList("F002H20110", "F002H20220", "P5050110", "X1500200", "LUBE15W40"),
                values(main.getPartsList(), PartsLOv::getPart1));
        assertEquals(Arrays.asList("PRIYA NAIR"), values(main.getCustomerAdvisors(), CustomerAdvisorModel::getEname));
        assertEquals(Arrays.asList("SURESH BABU"), values(main.getFloorSupervisors(), FloorSupervisorModel::getEname));
        // The dashboard count request, made for the signed-in user WSUSER, may arrive after the
        // lists are filled, so it gets its own wait.
        StandIn.waitFor(() -> StandIn.server().requests().contains(GATEWAY + "dashboard_countSet('WSUSER')"));
    }

    /**
     * Maps each item to one field and keeps the list order, so lists of models can be compared
     * with assertEquals.
     */
    private static <T> List<String> values(List<T> list, Function<T, String> value) {
        return list.stream().map(value).collect(Collectors.toList());
    }
}
