package app.elrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.ArrowPopupWindow;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {
    public static String lastJobNumber;
    /**
     * Shared by every instance of this fragment. The save methods change it in place, so its
     * values persist across calls and across fragment instances.
     */
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();

    private Context context;

    public static ArrowPopupWindow popupWindow;

    private TJobSet jobSet = new TJobSet();

    private JobTypeLov jobTypeLov = new JobTypeLov();

    private HashMap<String, CustomerVoiceModel> customerVoiceMap = new HashMap<>();

    private EditText failureDateField, plannedTimeField, plannedDateField, customerVoiceField, customerGstnEdit;

    private AutoCompleteTextView jobTypeInput, customerAdvisorField, technicalAdvisorField, floorSupervisorField;

    private TextView labelTextView;

    private String jobType;

    private String lastFailureDate;

    private int selectedIndex2;

    /**
     * Static accessor that lets code holding an instance read its planned date field.
     */
    static EditText getPlannedDateField(RenraVexFragment2 renraVexFragment2) {
        return renraVexFragment2.plannedDateField;
    }



    /**
     * Fills the shared jobQuotesSave first and only then validates, so a failed check still leaves
     * the converted values in it. The first failing check shows one alert and nothing is sent.
     */
    private void saveRenraVex() {
        // Split by 132 max length
        ArrayList<String> customerQuotes = splitByLength(customerVoiceField.getText().toString(), 132);

        jobSet.setJobType(jobType);
        if (null != customerQuotes && customerQuotes.size() > 0) {
            // Only the first line goes on the reused jobSet, which also carries the job type. If
            // the split is empty or null, jobSet keeps whatever tdline it held before.
            jobSet.setTdline(customerQuotes.get(0));
        }

        // Built fresh on each call, so repeated saves replace the text lines instead of adding to
        // them.
        ArrayList<TJobSet> textSetList = new ArrayList<>();
        textSetList.add(jobSet);

        if (null != customerQuotes && customerQuotes.size() > 1) {
            for (int i = 1; i < customerQuotes.size(); i++) {
                TJobSet textSet = new TJobSet();
                textSet.setTdline(customerQuotes.get(i));
                textSetList.add(textSet);
            }
        }

        jobQuotesSave.settJobSet(textSetList);
        jobQuotesSave.setZzfailure_dt(failureDateField.getText().toString());
        // Appends "00" as seconds, so a four-digit HHmm result such as "1430" is sent as "143000".
        jobQuotesSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeField.getText().toString()) + "00");
        jobQuotesSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateField.getText().toString(), "yyyyMMdd"));
        // Replaces the raw failure date set above with its yyyyMMdd form, which is the value that
        // is sent.
        jobQuotesSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateField.getText().toString(), "yyyyMMdd"));
        // These four read the value already stored in jobQuotesSave and write back the converted
        // form. Each call therefore expects the stored value to still be in its input form.
        jobQuotesSave.setAppdt(DateUtils.convertToCompactDate(jobQuotesSave.getAppdt(), "yyyyMMdd"));
        jobQuotesSave.setRepdt(DateUtils.convertToCompactDate(jobQuotesSave.getRepdt(), "yyyyMMdd"));
        jobQuotesSave.setReptm(DeviceUtils.convert12HourToHHmm(jobQuotesSave.getReptm()) + "00");
        jobQuotesSave.setApptm(DeviceUtils.convert12HourToHHmm(jobQuotesSave.getApptm()) + "00");
        // The full voice text is also sent unsplit, alongside the 132-character lines in tJobSet.
        jobQuotesSave.setICustvoice(customerVoiceField.getText().toString()); //long text
        // Stored trimmed, while the GSTN checks below read the field text as typed.
        jobQuotesSave.setGSTno(customerGstnEdit.getText().toString().trim());
        boolean isSelectedJobNo = false;
        // With no tVbapSet entries, the job-number check never fails.
        if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave.gettVbapSet().size() > 0) {
            Iterator<TVbapSet> tVbapIt = jobQuotesSave.gettVbapSet().iterator();
            while (tVbapIt.hasNext()) {
                TVbapSet tVbapSet = tVbapIt.next();
                // getIsChecked() must not be null because isEmpty() is called on it. Only a
                // checked item whose jobs list exists and is empty is flagged; a null jobs list
                // passes.
                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true") && tVbapSet.getJobs() != null &&  tVbapSet.getJobs().isEmpty()) {
                    //if any one Job No is not selected, break the loop and show alert
                    isSelectedJobNo = true;
                    break;
                }
            }
        }
        // An empty failure date reaches isDateWithinRange and the later isDateInFuture step before
        // its own empty check, so those helpers must accept an empty string.
        if (plannedDateField.getText() != null && plannedDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Planned completion date cannot be empty", R.drawable.alert_warning_icon);
        }
        else if (plannedTimeField.getText() != null && plannedTimeField.getText().toString().isEmpty())
        {
            AlertDialogs.showAlert(getActivity(), "Planned completion time cannot be empty", R.drawable.alert_warning_icon);
        }
        else if (!DateUtils.isDateWithinRange(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(),failureDateField.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Please enter valid failure date", R.drawable.alert_warning_icon);
        }
        else if (!DateUtils.isDateInFuture(plannedDateField.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion date should not be less than current date", R.drawable.alert_warning_icon);
        } else if (failureDateField.getText() != null && failureDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Failure Date", R.drawable.alert_warning_icon);
        }  else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Type", R.drawable.alert_warning_icon);
        } else if (isSelectedJobNo) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Number", R.drawable.alert_warning_icon);
        } else if (customerVoiceField.getText() == null || customerVoiceField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
        } else if(!DateUtils.isDateTimeInFuture(jobQuotesSave.getFertig_dat() + " " + jobQuotesSave.getFertig_time())){
            AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
        } else  if (DateHelper.isBefore(failureDateField.getText().toString(), lastFailureDate)) {
            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
        }
        else if (DateHelper.isFailureOnOrBeforeSoldDate(failureDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getSaldat())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
        } else if (DateHelper.isFailureAfterInwardDate(failureDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Inward date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
        } else if (DateHelper.isFailureAfterDocumentDate(failureDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Document date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
        } else if (DateHelper.isPlannedWithinThirtyDays(plannedDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);

        } else if (DateHelper.isPlannedWithinThirtyDays(plannedDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);

        }  else if (customerAdvisorField.getText() != null && customerAdvisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);
        } else if (technicalAdvisorField.getText() != null && technicalAdvisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);
        } else if (floorSupervisorField.getText() != null && floorSupervisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);
        }
        else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && customerGstnEdit.getText().toString().length()<15) {
            AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
            // Re-enables the field so the user can correct the value shown in the alert.
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }
        else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && !customerGstnEdit.getText().toString().substring(0,2).equalsIgnoreCase(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2)))
        {
            // The first two characters of the customer GSTN must match those of the parent's
            // SapGstn, ignoring case. SapGstn must have at least two characters, or substring
            // throws.
            AlertDialogs.showAlert(getActivity(), "Cust. GSTN " + customerGstnEdit.getText().toString() +" for the Cust.GSTN Regn."+((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2)+" is invalid. Please update", R.drawable.alert_warning_icon);
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }
        else {
            // Sends the shared static jobQuotesSave. This fragment receives the outcome as the
            // ResultCallback.
            new ServiceCallTask(AppConstants.RequestType.SAVE_JOB_QUOTE, RenraVexFragment2.this, context).execute(jobQuotesSave);
        }
    }

    /**
     * Same build and validation steps as saveRenraVex, in the same order. Only the request type
     * sent at the end differs.
     */
    private void saveRenraVexWithGstn() {
        // Split by 132 max length
        ArrayList<String> customerQuotes = splitByLength(customerVoiceField.getText().toString(), 132);

        jobSet.setJobType(jobType);
        if (null != customerQuotes && customerQuotes.size() > 0) {
            jobSet.setTdline(customerQuotes.get(0));
        }

        ArrayList<TJobSet> textSetList = new ArrayList<>();
        textSetList.add(jobSet);

        if (null != customerQuotes && customerQuotes.size() > 1) {
            for (int i = 1; i < customerQuotes.size(); i++) {
                TJobSet textSet = new TJobSet();
                textSet.setTdline(customerQuotes.get(i));
                textSetList.add(textSet);
            }
        }

        jobQuotesSave.settJobSet(textSetList);
        jobQuotesSave.setZzfailure_dt(failureDateField.getText().toString());
        jobQuotesSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeField.getText().toString()) + "00");
        jobQuotesSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateField.getText().toString(), "yyyyMMdd"));
        jobQuotesSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateField.getText().toString(), "yyyyMMdd"));
        jobQuotesSave.setAppdt(DateUtils.convertToCompactDate(jobQuotesSave.getAppdt(), "yyyyMMdd"));
        jobQuotesSave.setRepdt(DateUtils.convertToCompactDate(jobQuotesSave.getRepdt(), "yyyyMMdd"));
        jobQuotesSave.setReptm(DeviceUtils.convert12HourToHHmm(jobQuotesSave.getReptm()) + "00");
        jobQuotesSave.setApptm(DeviceUtils.convert12HourToHHmm(jobQuotesSave.getApptm()) + "00");
        jobQuotesSave.setICustvoice(customerVoiceField.getText().toString()); //long text
        jobQuotesSave.setGSTno(customerGstnEdit.getText().toString().trim());
        boolean isSelectedJobNo = false;
        if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave.gettVbapSet().size() > 0) {
            Iterator<TVbapSet> tVbapIt = jobQuotesSave.gettVbapSet().iterator();
            while (tVbapIt.hasNext()) {
                TVbapSet tVbapSet = tVbapIt.next();
                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true") && tVbapSet.getJobs() != null &&  tVbapSet.getJobs().isEmpty()) {
                    //if any one Job No is not selected, break the loop and show alert
                    isSelectedJobNo = true;
                    break;
                }
            }
        }
        if (plannedDateField.getText() != null && plannedDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Planned completion date cannot be empty", R.drawable.alert_warning_icon);
        }
        else if (plannedTimeField.getText() != null && plannedTimeField.getText().toString().isEmpty())
        {
            AlertDialogs.showAlert(getActivity(), "Planned completion time cannot be empty", R.drawable.alert_warning_icon);
        }
        else if (!DateUtils.isDateWithinRange(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(),failureDateField.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Please enter valid failure date", R.drawable.alert_warning_icon);
        }
        else if (!DateUtils.isDateInFuture(plannedDateField.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion date should not be less than current date", R.drawable.alert_warning_icon);
        } else if (failureDateField.getText() != null && failureDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Failure Date", R.drawable.alert_warning_icon);
        }  else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Type", R.drawable.alert_warning_icon);
        } else if (isSelectedJobNo) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Number", R.drawable.alert_warning_icon);
        } else if (customerVoiceField.getText() == null || customerVoiceField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
        } else if(!DateUtils.isDateTimeInFuture(jobQuotesSave.getFertig_dat() + " " + jobQuotesSave.getFertig_time())){
            AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
        }
        else  if (DateHelper.isBefore(failureDateField.getText().toString(), lastFailureDate)) {
            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
        }
        else if (DateHelper.isFailureOnOrBeforeSoldDate(failureDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getSaldat())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
        } else if (DateHelper.isFailureAfterInwardDate(failureDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Inward date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
        } else if (DateHelper.isFailureAfterDocumentDate(failureDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Document date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
        } else if (DateHelper.isPlannedWithinThirtyDays(plannedDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);

        } else if (DateHelper.isPlannedWithinThirtyDays(plannedDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);

        }  else if (customerAdvisorField.getText() != null && customerAdvisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);
        } else if (technicalAdvisorField.getText() != null && technicalAdvisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);
        } else if (floorSupervisorField.getText() != null && floorSupervisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);
        }
        else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && customerGstnEdit.getText().toString().length()<15) {
            AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }
        else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && !customerGstnEdit.getText().toString().substring(0,2).equalsIgnoreCase(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2)))
        {
            AlertDialogs.showAlert(getActivity(), "Cust. GSTN " + customerGstnEdit.getText().toString() +" for the Cust.GSTN Regn."+((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2)+" is invalid. Please update", R.drawable.alert_warning_icon);
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }
        else {
            // SAVE_JOB_QUOTE_GSTN is the only difference from saveRenraVex.
            new ServiceCallTask(AppConstants.RequestType.SAVE_JOB_QUOTE_GSTN, RenraVexFragment2.this, context).execute(jobQuotesSave);

        }
    }


}
