/*
 * Checks the rules CustomerVoiceChildAdapter applies when a customer voice row's job number is
 * chosen or its boxes are ticked. Each test first registers quote lines with line(), which appends
 * them to RenraVexFragment3.renraVexSave. It then builds a one-item adapter with row() and drives
 * that row's spinner or check boxes. Results are read back from the registered TVbapSet objects
 * and from the latest toast. The @Before step replaces renraVexSave with an empty save, so lines
 * from an earlier test are not present when the next one starts.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TVbapSet;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.elrenix.JobQuoteCreateTest;
import app.elrenix.JobQuoteInwardPickTest;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;

/** The line rules of a quote's customer voice rows on "Prepare Quote": job numbers and ticks. */
@RunWith(RobolectricTestRunner.class)
public class CustomerVoiceChildAdapterTest {
    private MainActivity activity;

    @Before
    public void prepareQuote() {
        // savedQuote() gives a job card that carries a saved quote, and prepareQuote opens
        // "Prepare Quote" on it for REG. settle() then waits about 1.5 seconds before the shared
        // save is emptied.
        activity = JobQuoteInwardPickTest.prepareQuote(JobQuoteCreateTest.savedQuote(), JobQuoteInwardPickTest.REG);
        JobQuoteCreateTest.settle();
        RenraVexFragment3.renraVexSave = new JobQuotesSave();
    }

    /**
     * The label and material number both take the code, and the job starts empty. The tests see
     * the adapter's changes through the returned object, because it is the same instance that is
     * held in the save.
     */
    private static TVbapSet line(String itcat, String code, String voice, String checked) {
        TVbapSet line = new TVbapSet();
        line.setItcat(itcat);
        line.setLabval(code);
        line.setMatnr40(code);
        line.setZzccv(voice);
        line.setJobs("");
        line.setIsChecked(checked);
        RenraVexFragment3.renraVexSave.gettVbapSet().add(line);
        return line;
    }

    /** A row of one line; the job list holds 000301, which a row without a job is preset to. */
    private View row(String code, String group, String voice, String header, String... jobs) {
        SubList item = new SubList();
        item.setNumber(code);
        item.setName(code);
        item.setCount("1");
        item.setMaterialGrp(group);
        ArrayList<SubList> items = new ArrayList<>(Arrays.asList(item));
        // The varargs jobs are copied into a mutable list, and the header ("Parts" or "Labour") is
        // passed through unchanged.
        CustomerVoiceChildAdapter adapter = new CustomerVoiceChildAdapter(activity, items, new ArrayList<>(Arrays.asList(jobs)), voice, header);
        // A null convertView makes getView inflate a fresh row; the ListView is only its parent.
        return adapter.getView(0, null, new ListView(activity));
    }

    private static void chooseJob(View row, int position) {
        Spinner job = row.findViewById(R.id.job_number);
        job.setSelection(position);
        // The listener is called directly, with the position as both position and id, so the
        // choice takes effect at once rather than on a later layout pass.
        job.getOnItemSelectedListener().onItemSelected(job, null, position, position);
    }

    @Test
    public void aPartLineTakesNoPdiOrFreeServiceJobAndAMisRotNoClaimableJob() {
        TVbapSet part = line("P002", "F002H20110", "BRAKE NOISE", "true");
        // Position 1 selects the first job passed in, as the labour case below shows when it
        // stores 000401. For a part, that job is 000201, so the choice is refused and the line's
        // jobs stay empty.
        chooseJob(row("F002H20110", "01", "BRAKE NOISE", "Parts", "000201 : Free service", "000301 : General repair"), 1);
        assertEquals("Parts cannot be added for PDI/Free Service Job", ShadowToast.getTextOfLatestToast());
        assertEquals("", part.getJobs());

        // The static lastJobType stays WAR for the rest of this test. The MIS row and the L2001
        // row have the same group, header and jobs and differ only in their code, yet only MIS0001
        // is refused.
        RenraVexFragment3.lastJobType = "WAR";
        TVbapSet mis = line("P001", "MIS0001", "BRAKE NOISE", "true");
        chooseJob(row("MIS0001", "10", "BRAKE NOISE", "Labour", "000401 : Warranty repair", "000301 : General repair"), 1);
        assertEquals(" MIS ROTs cannot be added to claimable jobs", ShadowToast.getTextOfLatestToast());
        assertEquals("", mis.getJobs());

        TVbapSet labour = line("P001", "L2001", "BRAKE NOISE", "true");
        chooseJob(row("L2001", "10", "BRAKE NOISE", "Labour", "000401 : Warranty repair", "000301 : General repair"), 1);
        assertEquals("000401", labour.getJobs());
    }

    @Test
    public void theSameLabourTickedUnderASecondVoiceIsRefused() {
        // The first L2001 line is ticked under BRAKE NOISE. The second, still unticked, sits under
        // CLUTCH SLIPPING, which is the voice this row is built for.
        line("P001", "L2001", "BRAKE NOISE", "true");
        TVbapSet second = line("P001", "L2001", "CLUTCH SLIPPING", "false");
        View row = row("L2001", "10", "CLUTCH SLIPPING", "Labour", "000301 : General repair");
        CheckBox tick = row.findViewById(R.id.checkbox);
        // A refused tick must show the toast and also undo both the box and the line's isChecked
        // string.
        tick.performClick();

        assertEquals("Cannot add multiple same labour values", ShadowToast.getTextOfLatestToast());
        assertFalse(tick.isChecked());
        assertEquals("false", second.getIsChecked());
    }

    @Test
    public void theAdditionalBoxOfAnUntickedRowClearsOnlyThatRowsFlag() {
        // Both static saves start empty here, so only the two lines below exist when the row is
        // built.
        RenraVexFragment2.jobQuotesSave = new JobQuotesSave();
        TVbapSet other = line("P001", "L1001", "BRAKE NOISE", "true");
        other.setAddlROT_Flag("X");
        TVbapSet own = line("P001", "L2001", "BRAKE NOISE", "false");
        own.setAddlROT_Flag("X");
        // Only L2001's box is clicked. The L1001 line also carries X, which checks that clearing
        // touches only the row's own line.
        CheckBox additional = row("L2001", "10", "BRAKE NOISE", "Labour", "000301 : General repair").findViewById(R.id.checkbox_addlrot);
        additional.performClick();

        assertFalse(additional.isChecked());
        assertEquals("X", other.getAddlROT_Flag());
        assertEquals("", own.getAddlROT_Flag());
    }
}
