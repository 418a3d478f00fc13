/*
 * Drives the estimate preview screen end to end under Robolectric. openEstimate opens the Estimate
 * list through Workshop, finds the row of a job card and builds the EstimateActivity from the
 * intent its preview icon recorded. The tests then read the list and total views, the PDF in the
 * app's external files folder, the started print intent and the mails recorded by
 * StandIn.server(). mailDialog and okToast drive the mail dialog. Each mail assertion counts the
 * recorded mails first, so earlier mails on the server do not change which one is checked.
 */
package com.al.serviceappqa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.EstimateGroup;
import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConstants;
import app.elrenix.EstimateSearchFragment;
import testsupport.StandIn;
import testsupport.Workshop;

/**
 * The native graphics mode is needed because the preview renders a PDF file, and a PDF has to be
 * read back to pass.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EstimateActivityTest {

    /** Opens the estimate of a job card as a user does: the estimate list, the row, its preview icon. */
    static EstimateActivity openEstimate(String jobCard) {
        // The arguments match the extras the main menu sends: the module, its toolbar title and
        // the tab to select, here tab 2.
        MainActivity main = Workshop.open(AppConstants.NavigationTarget.ESTIMATE, "Estimate", 2);
        // The list fragment is looked up by the tag that equals its simple class name, so the
        // lookup breaks if the fragment is added under another tag.
        View screen = main.getSupportFragmentManager().findFragmentByTag(EstimateSearchFragment.class.getSimpleName()).getView();
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        // The rows arrive asynchronously, so the adapter is polled until it exists and has at
        // least one group. Reading it earlier would see no rows and end in the AssertionError
        // below.
        StandIn.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        // Groups are scanned in adapter order and the first one whose parent order number equals
        // jobCard wins.
        for (int i = 0; i < rows.getGroupCount(); i++) {
            if (jobCard.equals(((EstimateGroup) rows.getGroup(i)).getEstimateParent().getOrderNumber())) {
                // The preview icon sits in the group's first child view, which is built on the fly
                // with no view to reuse and the list as its parent.
                rows.getChildView(i, 0, true, null, list).findViewById(R.id.dcr).performClick();
                // Robolectric does not launch the started activity. It only records the intent, so
                // the screen is built by hand from that same intent.
                Intent intent = shadowOf(main).getNextStartedActivity();
                EstimateActivity estimate = Robolectric.buildActivity(EstimateActivity.class, intent).setup().get();
                // The total is filled in after the estimate data loads, so a non-empty total marks
                // the screen as ready for the assertions.
                StandIn.waitFor(() -> ((TextView) estimate.findViewById(R.id.total_amount)).length() > 0);
                return estimate;
            }
        }
        // Reached when the list has no row for the job card, so a wrong number fails here and not
        // with a null later on.
        throw new AssertionError("no estimate for job card " + jobCard);
    }

    /**
     * Reads the current text of a TextView under root. It fails with a ClassCastException if the
     * id names some other kind of view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the mail icon and returns the dialog it opened.
     */
    static View mailDialog(EstimateActivity estimate) {
        estimate.findViewById(R.id.email).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The root view of the OK button is the dialog's whole content, so later lookups of the
        // three input fields work on it.
        return dialog.findViewById(R.id.btn_ok).getRootView();
    }

    /**
     * Fills the dialog's three fields and taps OK. It returns the toast that tap raised, or null
     * if none appeared.
     */
    static String okToast(View dialog, String phone, String driver, String email) {
        ((TextView) dialog.findViewById(R.id.edt_phnum)).setText(phone);
        ((TextView) dialog.findViewById(R.id.edt_drivernum)).setText(driver);
        ((TextView) dialog.findViewById(R.id.edt_email)).setText(email);
        // The toasts are cleared first so that a toast from an earlier call cannot be returned as
        // this tap's result.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_ok).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The preview of quote 2000000051 lists labour and parts with the stand-in's totals, writes a
     * readable PDF, prints it, mails it (ICheck E), converts it to a job card (ICheck C) whose mail
     * (ICheck J) ends at the home screen.
     */
    @Test
    public void anEstimateIsPreviewedPrintedMailedAndConverted() throws Exception {
        // The job card given here is also the IVbeln the two mails must carry below.
        EstimateActivity estimate = openEstimate("3100000102");
        // Exactly one labour row and one part row are expected for this job card.
        assertEquals(1, ((ListView) estimate.findViewById(R.id.lv_LabourList)).getAdapter().getCount());
        assertEquals(1, ((ListView) estimate.findViewById(R.id.lv_partsList)).getAdapter().getCount());
        // Each line shows its amount and its tax, so the grand total is 600 + 108 + 2850 + 513 =
        // 4071.
        assertEquals("600.00(Tax- 108.00)", text(estimate.getWindow().getDecorView(), R.id.total_labour));
        assertEquals("2850.00(Tax- 513.00)", text(estimate.getWindow().getDecorView(), R.id.total_parts));
        assertEquals("4071.00", text(estimate.getWindow().getDecorView(), R.id.total_amount));

        // The preview writes the PDF asynchronously, so the file is polled until it is non-empty
        // before it is parsed.
        File pdf = new File(estimate.getExternalFilesDir(null), "estimate.pdf");
        StandIn.waitFor(() -> pdf.length() > 0);
        // A successful parse with one page shows the file is a complete PDF and not just some
        // bytes.
        assertEquals(1, new PdfReader(pdf.getPath()).getNumberOfPages());

        // The print button hands the same PDF file to a print app through an intent with the PRINT
        // action.
        estimate.findViewById(R.id.bt_print).performClick();
        Intent print = shadowOf(estimate).getNextStartedActivity();
        assertEquals("org.androidprinting.intent.action.PRINT", print.getAction());
        assertEquals(pdf.getPath(), print.getData().getPath());

        // Taken before the mail is sent, so index mails is the first mail this test causes.
        int mails = StandIn.server().mails().size();
        okToast(mailDialog(estimate), "9845012345", "9988700022", "anand.transport@mail.example");
        StandIn.waitFor(() -> StandIn.server().mails().size() > mails);
        JsonObject mail = StandIn.server().mails().get(mails);
        assertEquals("E", mail.get("ICheck").getAsString());
        assertEquals("3100000102", mail.get("IVbeln").getAsString());
        // The toast appears after the server answers, so it is polled for rather than read at
        // once.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("sent to anand.transport@mail.example"));

        // Saving converts the quote. The wait needs both the server's Qstat to be Converted and
        // the follow-up dialog with its cancel button to be showing.
        estimate.findViewById(R.id.bt_save).performClick();
        StandIn.waitFor(() -> "Converted".equals(StandIn.server().jobCard("3100000102").get("Qstat").getAsString())
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_cancel) != null);
        // Cancelling that dialog still sends a second mail, with ICheck J, at index mails + 1. The
        // screen then returns home.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_cancel).performClick();
        StandIn.waitFor(() -> StandIn.server().mails().size() > mails + 1);
        List<JsonObject> sent = StandIn.server().mails();
        assertEquals("J", sent.get(mails + 1).get("ICheck").getAsString());
        assertEquals("3100000102", sent.get(mails + 1).get("IVbeln").getAsString());
        // The home intent is recorded on MainActivity's current instance and not on the estimate
        // screen.
        Intent home = shadowOf(MainActivity.getInstance()).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), home.getComponent().getClassName());
    }

    /** The mail dialog's three field checks, each with its message; nothing reaches the stand-in. */
    @Test
    public void theMailDialogChecksItsThreeFields() {
        // The same dialog is reused for all three attempts, and each okToast call overwrites all
        // three fields.
        EstimateActivity estimate = openEstimate("3100000090");
        View dialog = mailDialog(estimate);
        int mails = StandIn.server().mails().size();
        // A five-digit phone number fails the phone check. The messages must match exactly,
        // including the double space and the trailing space in the driver message.
        assertEquals("Enter valid service person phone number", okToast(dialog, "98450", "9988700022", "a@b.com"));
        assertEquals("Enter valid driver phone  number ", okToast(dialog, "9845012345", "", "a@b.com"));
        // An address with nothing after the domain's dot-less part fails the email check.
        assertEquals("Invalid email address", okToast(dialog, "9845012345", "9988700022", "ravi.kumar@mail"));
        // None of the three rejected taps sent a mail.
        assertEquals(mails, StandIn.server().mails().size());
    }

    /** Without a print app the preview says which app to install. */
    @Test
    public void printWithoutAPrintAppAsksForHpEprint() {
        EstimateActivity estimate = openEstimate("3100000090");
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent. The print intent therefore fails, and the screen shows the install
        // toast.
        shadowOf(estimate.getApplication()).checkActivities(true);
        estimate.findViewById(R.id.bt_print).performClick();
        assertEquals("Please install HP ePrint app to print the document", ShadowToast.getTextOfLatestToast());
    }
}
