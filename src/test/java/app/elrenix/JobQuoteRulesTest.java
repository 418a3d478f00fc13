/*
 * Fills a quote for a saved job card and steps through the checks "Prepare Quote" makes on save.
 * Each test clears or sets one field at a time, so that the expected alert proves which check
 * comes next. A second test adds the same codified customer voice twice and drives the add-parts
 * dialog of that voice. It covers zero quantity, an unknown part, a repeated part and a valid new
 * part. Both tests read the shared static RenraVexFragment3.renraVexSave to see what the form
 * built.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/** The rules of "Prepare Quote": the order of the save checks, the date limits, voices and parts. */
@RunWith(RobolectricTestRunner.class)
public class JobQuoteRulesTest {

    /**
     * The day that lies fromToday days from now, in the dd-MM-yyyy form the date fields take; for
     * example, day(-1) is yesterday and day(30) is thirty days ahead.
     */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
    }

    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void theSaveChecksComeInTheCodesOrderAndHoldTheDateLimits() {
        MainActivity activity = JobQuoteCreateTest.fillQuote(JobQuoteCreateTest.savedQuote(), JobQuoteInwardPickTest.REG);
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView();
        View save = form.findViewById(R.id.bt_save);

        // With both fields empty, the failure-date alert comes first. Setting only the failure
        // date then shows that the voice check follows it.
        type(form, R.id.edt_failure_dt, "");
        type(form, R.id.edt_remarks, "");
        JobQuoteCreateTest.clickForAlert(save, "Please enter Failure Date");
        type(form, R.id.edt_failure_dt, day(1));
        JobQuoteCreateTest.clickForAlert(save, "Please enter Customer / Driver voice");
        type(form, R.id.edt_remarks, "Brake noise at low speed.");
        // The voice is filled while the failure date is still tomorrow, so the next alert is the
        // comparison with the inward date.
        JobQuoteCreateTest.clickForAlert(save, "Failure date should be less than Inward date");
        type(form, R.id.edt_failure_dt, day(0));
        type(form, R.id.edt_planned_completion_dt, day(31));
        // Day 31 is refused and day 30 passes, which fixes the planned-completion limit at 30 days
        // counted inclusively.
        JobQuoteCreateTest.clickForAlert(save, "Planned Completion Date should be within 30 days from Inward date");
        type(form, R.id.edt_planned_completion_dt, day(30));
        // Traced: with the document date 61 days back, a completion 30 days ahead is 91 days after
        // it and is refused. Moving the document date to 59 days back gives 89 days, which passes.
        type(form, R.id.edt_failure_dt, day(-65));
        activity.getPendingInwardGroup().getInwardedVechicleChild().setDocumentDate(day(-61));
        JobQuoteCreateTest.clickForAlert(save, "Planned Completion Date should be within 90 days from Document date");
        activity.getPendingInwardGroup().getInwardedVechicleChild().setDocumentDate(day(-59));
        type(form, R.id.floor_supervisor, "");
        JobQuoteCreateTest.clickForAlert(save, "Please select Floor Supervisor");
        // getReptm is checked to be exactly six digits after the save attempt reached the
        // floor-supervisor check.
        String reportingTime = RenraVexFragment3.renraVexSave.getReptm();
        assertTrue(reportingTime, reportingTime.matches("\\d{6}"));
    }

    @Test
    public void aVoiceIsAddedOnceAndThePartsDialogRefusesZeroUnknownAndRepeatedParts() {
        MainActivity activity = JobQuoteCreateTest.fillQuote(JobQuoteCreateTest.savedQuote(), JobQuoteInwardPickTest.REG);
        View form = JobQuoteInwardPickTest.fragment(activity, RenraVexFragment3.class).getView();
        LinearLayout voices = form.findViewById(R.id.dynamic_views);
        int before = voices.getChildCount();
        // The same voice is picked and added twice. The second add must be refused, so exactly one
        // row joins dynamic_views, followed by the duplicate toast.
        for (int i = 0; i < 2; i++) {
            JobQuoteCreateTest.pick(form.findViewById(R.id.spnr_cust_voice), "CLUTCH SLIPPING");
            form.findViewById(R.id.imgadd_new_cust_voice).performClick();
            JobQuoteCreateTest.settle();
        }
        assertEquals(before + 1, voices.getChildCount());
        assertEquals("Codified customer voice already added!!", ShadowToast.getTextOfLatestToast());

        // The new voice row sits at the old child count, because it was appended after the rows
        // that were there before.
        View clutch = voices.getChildAt(before);
        clutch.findViewById(R.id.imgadd_parts).performClick();
        Dialog parts = ShadowDialog.getLatestDialog();
        View add = parts.findViewById(R.id.add_parts_add);
        type(parts.getWindow().getDecorView(), R.id.add_parts_part_num, "X1500200");
        type(parts.getWindow().getDecorView(), R.id.add_parts_quantity, "0");
        // Zero quantity is caught by an alert in the dialog itself. The unknown and repeated part
        // numbers are answered only by toasts, so those steps wait for the toast text.
        JobQuoteCreateTest.clickForAlert(add, "Please enter\n\n -Quantity cannot be zero");
        type(parts.getWindow().getDecorView(), R.id.add_parts_quantity, "1");
        type(parts.getWindow().getDecorView(), R.id.add_parts_part_num, "NOPART1");
        add.performClick();
        StandIn.waitFor(() -> "Please enter a valid part number".equals(ShadowToast.getTextOfLatestToast()));
        type(parts.getWindow().getDecorView(), R.id.add_parts_part_num, "X1500200");
        add.performClick();
        StandIn.waitFor(() -> "Part already added!!".equals(ShadowToast.getTextOfLatestToast()));
        // The clutch voice still lists one part after the repeat. renraVexSave also holds exactly
        // one X1500200 line, so the refused add left no copy behind.
        ListView clutchParts = JobQuoteCreateTest.lines(form, before, 1);
        assertEquals(1, clutchParts.getAdapter().getCount());
        assertEquals(1, RenraVexFragment3.renraVexSave.gettVbapSet().stream().filter(line -> "X1500200".equals(line.getMatnr40())).count());

        type(parts.getWindow().getDecorView(), R.id.add_parts_part_num, "F002H20110");
        type(parts.getWindow().getDecorView(), R.id.add_parts_quantity, "2");
        add.performClick();
        // A valid new part with quantity 2 becomes the second row, at index 1, of that voice's
        // part list.
        StandIn.waitFor(() -> JobQuoteCreateTest.lines(form, before, 1).getAdapter().getCount() == 2);
        View added = JobQuoteCreateTest.lines(form, before, 1).getAdapter().getView(1, null, clutchParts);
        assertEquals("F002H20110", ((TextView) added.findViewById(R.id.tv_number)).getText().toString());
    }
}
