package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StandIn;

/** A job quote prepared on "Prepare Quote" for the inwarded vehicle and saved. */
@RunWith(RobolectricTestRunner.class)
public class JobQuoteCreateTest {
    /**
     * The vehicle of booking 4100000204, whose model has the service package PK010; inwarded as a
     * walk-in, so that the booking stays open for the booking searches.
     */
    static final String PACKAGE_CHASSIS = "MB1PBEFC9PEA60006";
    static final String PACKAGE_REG = "KA19MN4321";

    /** Picks the drop-down entry with this text, as a tap on it in the suggestion list does. */
    static void pick(AutoCompleteTextView field, String entry) {
        field.setText(entry);
        StandIn.waitFor(() -> position(field, entry) >= 0);
        int i = position(field, entry);
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(list, null, i, i);
    }

    private static int position(AutoCompleteTextView field, String entry) {
        ListAdapter suggestions = field.getAdapter();
        for (int i = 0; suggestions != null && i < suggestions.getCount(); i++) {
            if (entry.equals(suggestions.getItem(i).toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The text of the alert shown last. */
    static String alert() {
        return alertAfter(0);
    }

    /** The text of the alert shown last among the dialogs shown after the first n. */
    static String alertAfter(int n) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= n; i--) {
            TextView text = shown.get(i).findViewById(R.id.textView_alertText);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** Clicks the button and waits for the alert it brings; fails with its text when it is not the expected one. */
    static void clickForAlert(View button, String start) {
        int before = ShadowDialog.getShownDialogs().size();
        button.performClick();
        try {
            StandIn.waitFor(() -> alertAfter(before) != null && alertAfter(before).startsWith(start));
        } catch (AssertionError e) {
            throw new AssertionError("alert: " + alert() + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    public static void settle() {
        long until = System.currentTimeMillis() + 1500;
        StandIn.waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The line rows of the section of one customer voice: header row i of the voice's list. */
    static ListView lines(View form, int section, int header) {
        LinearLayout voices = form.findViewById(R.id.dynamic_views);
        ListView sections = voices.getChildAt(section).findViewById(R.id.customer_voice_list);
        View headerRow = sections.getAdapter().getView(header, null, sections);
        return headerRow.findViewById(R.id.listView);
    }

    /** Ticks line i of a section list and gives it the job number at spinner entry 1. */
    static View tick(ListView lines, int i) {
        View row = lines.getAdapter().getView(i, null, lines);
        row.findViewById(R.id.checkbox).performClick();
        Spinner job = row.findViewById(R.id.job_number);
        job.setSelection(1);
        job.getOnItemSelectedListener().onItemSelected(job, null, 1, 1);
        return row;
    }

    /** The prepared quote of the inwarded vehicle, filled as a user fills it, not yet saved. */
    static MainActivity fillQuote(String jobCard, String registration) {
        boolean saved = !StandIn.server().jobCard(jobCard).get("Qutno").getAsString().isEmpty();
        MainActivity activity = JobQuoteInwardPickTest.prepareQuote(jobCard, registration);
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView();
        settle();
        if (form.findViewById(R.id.edt_job_type).isEnabled()) {
            pick(form.findViewById(R.id.edt_job_type), "PSR - Paid Service");
        }
        LinearLayout voices = form.findViewById(R.id.dynamic_views);
        if (voices.getChildCount() == 0) {
            // A quote saved before (another job's test) comes back with its lines, a service
            // package with its voice.
            pick(form.findViewById(R.id.spnr_cust_voice), "BRAKE NOISE");
            form.findViewById(R.id.imgadd_new_cust_voice).performClick();
            StandIn.waitFor(() -> voices.getChildCount() == 1);
        }
        if (!saved) {
            tick(lines(form, 0, 0), 0);
            tick(lines(form, 0, 1), 0);
        }
        ((EditText) form.findViewById(R.id.edt_failure_dt)).setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        ((EditText) form.findViewById(R.id.edt_remarks)).setText("Brake noise at low speed, check linings.");
        if (((TextView) form.findViewById(R.id.technical_advisor)).getText().length() == 0) {
            pick(form.findViewById(R.id.technical_advisor), "KARTHIK RAO - 50001002");
            pick(form.findViewById(R.id.floor_supervisor), "SURESH BABU - 50001003");
        }
        return activity;
    }

    /** The job card of the inwarded vehicle with a quote saved on it (one is prepared when none is). */
    public static String savedQuote() {
        String jobCard = testsupport.Workshop.inwarded(JobQuoteInwardPickTest.CHASSIS, "4100000202", "128500");
        if (StandIn.server().jobCard(jobCard).get("Qutno").getAsString().isEmpty()) {
            MainActivity activity = fillQuote(jobCard, JobQuoteInwardPickTest.REG);
            clickForAlert(JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView().findViewById(R.id.bt_save), "Job Quote");
        }
        return jobCard;
    }

    @Test
    public void aQuoteWithTheServicePackagesLabourAndPartIsValidatedAndSaved() {
        String jobCard = testsupport.Workshop.inwarded(PACKAGE_CHASSIS, "", "73500");
        MainActivity activity = fillQuote(jobCard, PACKAGE_REG);
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView();
        assertEquals("PRIYA NAIR", ((TextView) form.findViewById(R.id.customer_advisor)).getText().toString());

        clickForAlert(form.findViewById(R.id.bt_save), "Job Quote");

        JsonObject saved = StandIn.server().jobCard(jobCard);
        assertEquals("Job Quote " + saved.get("Qutno").getAsString() + " saved successfully for job card " + jobCard, alert());
        assertEquals("PSR", saved.get("Jobtype").getAsString());
        assertEquals(2, saved.getAsJsonArray("items").size());
        assertEquals("PERIODIC SERVICE 50000 KM", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("Zzccv").getAsString());
        assertEquals("000301", saved.getAsJsonArray("items").get(0).getAsJsonObject().get("Jobnumber").getAsString());
        assertEquals("50001001", saved.get("Service_ad").getAsString());
        assertEquals("50001002", saved.get("Tech_ad").getAsString());
    }
}
