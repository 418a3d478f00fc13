package testsupport;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.common.AppConstants;
import app.elrenix.LoginFragment;
import app.elrenix.LoginFragment;
import app.offline.OfflineDbHelper;
import app.renravex.SessionManager;

/**
 * The workshop side as a user reaches it: the workshop login through LoginFragment, then
 * MainActivity opened on a module the way MainMenuActivity opens it.
 */
public final class Workshop {
    private Workshop() {
    }

    /**
     * Logs in as the stand-in's workshop user, unless this test has done so already: each test
     * has its own app data, so a profile left by an earlier test (a static) comes without the
     * master data that the login's sync stores.
     */
    public static void signIn() {
        StandIn.server();
        if (SessionManager.userProfile != null
                && !new OfflineDbHelper(RuntimeEnvironment.getApplication()).queryJobTypeLovs().isEmpty()) {
            return;
        }
        SessionManager.userProfile = null;
        // Set by the earlier test's login and never cleared after a good one (the app's process
        // would have ended); left set, the sign-in button ignores the tap.
        LoginFragment.loginInProgress = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user)).setText(StandIn.server().gatewayUser());
        ((EditText) activity.findViewById(R.id.password)).setText(StandIn.server().gatewayPassword());
        activity.findViewById(R.id.sign_in_button).performClick();
        StandIn.waitFor(() -> SessionManager.userProfile != null && activity.isFinishing());
    }

    /** Opens MainActivity on a module and tab, with the extras MainMenuActivity sends. */
    public static MainActivity open(AppConstants.NavigationTarget target, String title, int position) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(AppConstants.FRAGMENT_TYPE_KEY, target);
        intent.putExtra(AppConstants.ACTION_BAR_TITLE_KEY, title);
        intent.putExtra(AppConstants.DEFAULT_CHILD_POSITION_KEY, position);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StandIn.waitFor(() -> true);
        return activity;
    }

    /** The screen MainActivity shows: its one fragment that is not hidden. */
    public static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The open job card of a vehicle, inwarded from its booking as the vehicle inward saves it (POST
     * ZVhl_in_cnSet), or the one it was already inwarded on.
     */
    public static String inwarded(String chassis, String booking, String reading) {
        String body = "{\"Chsno\":\"" + chassis + "\",\"Dbmno\":\"" + booking + "\",\"Repdt\":\""
                + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                + "\",\"Reptm\":\"100000\",\"Drvnm\":\"IMRAN\",\"Drvph\":\"9123400011\",\"Kmetr\":\"" + reading
                + "\",\"Fleetcounterunit\":\"KM\"}";
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StandIn.server().url()
                    + "/sap/opu/odata/SAP/ZSERV_DEV_SRV/ZVhl_in_cnSet").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(
                    (StandIn.server().gatewayUser() + ":" + StandIn.server().gatewayPassword()).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String reply = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(reply.contains("<d:Type>S<")
                    ? "<d:Dbmno>(\\d{10})<" : "job card (\\d{10})").matcher(reply);
            if (!m.find()) {
                throw new AssertionError(reply);
            }
            return m.group(1);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
