/*
 * Opens the Job Status list and presses the gate-pass exit on the row of job card 3100000103,
 * twice. The first press must end in a success alert and the record in StandIn.server() showing
 * "Delivered". The second press must end in a warning. The row leaves the list only when OK is
 * pressed on the first alert. Alerts are found by their text among the dialogs Robolectric
 * records, and their kind is read from the status icon's drawable resource.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digiserv.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

/** The gate-pass exit of a "Pending for Delivery" row (JobStatusAdapter). */
@RunWith(RobolectricTestRunner.class)
public class JobStatusGatePassTest {

    private static final String JOB_CARD = "3100000103";

    /**
     * Searches the shown dialogs from newest to oldest for one whose alert text contains the given
     * words. It returns null while none does, which lets waitFor poll on it.
     */
    static Dialog alert(String containing) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView text = shown.get(i).findViewById(R.id.textView_alertText);
            if (text != null && text.getText().toString().contains(containing)) {
                return shown.get(i);
            }
        }
        return null;
    }

    static int icon(Dialog alert) {
        // The resource id the status icon's drawable was created from, which tells the success
        // icon from the warning icon.
        return shadowOf(((ImageView) alert.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The exit with the stand-in's two answers: the exit is granted (S, success alert, the row leaves the
     * list on OK); the same exit pressed again is refused (E, warning alert with the stand-in's reason).
     */
    @Test
    public void aPendingDeliveryRowExitsAndASecondExitIsWarned() {
        View screen = JobStatusSearchFragmentTest.openJobStatus();
        List<String> jobCards = JobStatusSearchFragmentTest.column(screen, R.id.order_num);
        int position = jobCards.indexOf(JOB_CARD);
        View row = JobStatusSearchFragmentTest.row(screen, position);
        // Only the pending-delivery row offers the exit. Row 3100000102 of the same list must keep
        // the button gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_gate_pass_exit).getVisibility());
        int other = jobCards.indexOf("3100000102");
        assertEquals(View.GONE, JobStatusSearchFragmentTest.row(screen, other).findViewById(R.id.btn_gate_pass_exit).getVisibility());

        row.findViewById(R.id.btn_gate_pass_exit).performClick();
        StandIn.waitFor(() -> alert("released") != null);
        Dialog granted = alert("released");
        assertEquals(R.drawable.alert_success_icon, icon(granted));
        assertEquals("Delivered", StandIn.server().jobCard(JOB_CARD).get("Orderstsdesc").getAsString());

        row.findViewById(R.id.btn_gate_pass_exit).performClick();
        StandIn.waitFor(() -> alert("is not pending for delivery") != null);
        assertEquals(R.drawable.alert_warning_icon, icon(alert("is not pending for delivery")));
        // The warning comes while the first alert is still open, and the list keeps its full count
        // until that alert's OK is pressed.
        assertEquals(jobCards.size(), JobStatusSearchFragmentTest.list(screen).getAdapter().getItemCount());

        granted.findViewById(R.id.button_alert_ok).performClick();
        // Pressing OK on the success alert removes exactly one row, the exited job card.
        assertEquals(jobCards.size() - 1, JobStatusSearchFragmentTest.list(screen).getAdapter().getItemCount());
        assertFalse(JobStatusSearchFragmentTest.column(screen, R.id.order_num).contains(JOB_CARD));
    }
}
