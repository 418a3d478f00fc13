package testsupport;

import android.content.Intent;
import android.widget.EditText;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.common.AppConstants;
import app.renravex.SessionManager;

/**
 * The workshop side as a user reaches it: the workshop login through LoginFragment once, then
 * MainActivity opened on a module the way MainMenuActivity opens it.
 */
public final class Workshop {
    private Workshop() {
    }

    /** Logs in as the stand-in's workshop user (once per test run). */
    public static void signIn() {
        StandIn.server();
        if (SessionManager.userProfile != null) {
            return;
        }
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
}
