package app.elrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.async.ServiceCallTask;
import app.async.ServiceCallTask2;
import app.callbacks.ResultCallback;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {
    private TextView labelText;
    private EditText plannedDateField, plannedTimeField, customerVoiceField, failureDateField, customerGstnEdit, customerInput;
    private AutoCompleteTextView jobTypeInput, customerVoiceInput, customerAdvisorField, floorSupervisorField, technicalAdvisorField;
    private Context context;
    /**
     * Static, so every instance of this fragment works on the same save payload, and it keeps its
     * values after the fragment is gone.
     */
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();
    private ArrayList<PartsLOv> partsList = new ArrayList<>();
    private LinearLayout container;
    private int selectedRow,selectedIndex,selectedIndex2;
    private RenraVexCreateNewModel currentQuote;
    private String documentDate,lastFailureDate;
    private CustomerVoiceModel selectedCustomerVoice = new CustomerVoiceModel();
    private String customerVoice = "";
    private TJobSet jobSet = new TJobSet();
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobType = new JobTypeLov();
    private String jobTypeText = "";
    private String jobType;
    private String searchKey = "";
    private ArrayList<PartsLOv> partsFilterList = new ArrayList<>();
    private ArrayList<String> jobDescriptionList = new ArrayList<>();

    /**
     * Builds the payload first and checks afterwards. A failed check still leaves jobQuotesSave
     * holding the converted fields.
     */
    private void validateAndSaveRenraVex() {
        int jobNoEntered = 0;
        // The customer voice is sent in lines of at most 132 characters
        ArrayList<String> wrapStrings = splitByLength(customerVoiceField.getText().toString(), 132);
        jobSet.setJobType(jobType);

        // An empty voice field gives an empty list, so the job type entry keeps whatever tdline it
        // already had.
        if (wrapStrings != null && wrapStrings.size() > 0) {
            jobSet.setTdline(wrapStrings.get(0));
        }

        ArrayList<TJobSet> jobSetList = new ArrayList<>();
        // The first chunk rides on the entry carrying the job type, and each further chunk gets an
        // entry holding only tdline. A 300-character voice gives chunks of 132, 132 and 36, so
        // three entries.
        jobSetList.add(jobSet);
        if (wrapStrings != null && wrapStrings.size() > 1) {
            for (int i = 1; i < wrapStrings.size(); i++) {
                TJobSet jobSet1 = new TJobSet();
                jobSet1.setTdline(wrapStrings.get(i));
                jobSetList.add(jobSet1);
            }
        }

        jobQuotesSave.settJobSet(jobSetList);
        jobQuotesSave.setZzfailure_dt(failureDateField.getText().toString());
        // Appends seconds to the HHmm result to make the six-digit HHmmss form, so 1430 becomes
        // 143000.
        jobQuotesSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeField.getText().toString()) + "00");
        jobQuotesSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateField.getText().toString(), "yyyyMMdd"));
        // Replaces the raw failure date set above with its compact yyyyMMdd form.
        jobQuotesSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateField.getText().toString(), "yyyyMMdd"));
        // Appdt, Repdt, Reptm and Apptm are read back from the payload itself and rewritten in
        // compact form.
        jobQuotesSave.setAppdt(DateUtils.convertToCompactDate(jobQuotesSave.getAppdt(), "yyyyMMdd"));
        jobQuotesSave.setRepdt(DateUtils.convertToCompactDate(jobQuotesSave.getRepdt(), "yyyyMMdd"));

        jobQuotesSave.setReptm(DeviceUtils.convert12HourToHHmm(jobQuotesSave.getReptm()) + "00");
        jobQuotesSave.setApptm(DeviceUtils.convert12HourToHHmm(jobQuotesSave.getApptm()) + "00");
        jobQuotesSave.setICustvoice(customerVoiceField.getText().toString());
        jobQuotesSave.setGSTno(customerGstnEdit.getText().toString().trim());

        // A checked item with an empty job number blocks saving
        if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave.gettVbapSet().size() > 0) {
            for (TVbapSet tVbapSet : jobQuotesSave.gettVbapSet()) {
                // getIsChecked must not be null here. Only the text "true", in any letter case,
                // counts as checked.
                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    // A null jobs value passes. Only a present but empty value stops the save, and
                    // the first one found is enough.
                    if (tVbapSet.getJobs() != null) {
                        if (tVbapSet.getJobs().isEmpty()) {
                            jobNoEntered = 1;
                            break;
                        }
                    }
                }
            }
        }

         // Each branch shows one alert and stops, so only the first failing check is reported. The
         // save starts only when every check passes.
         if(plannedDateField.getText() != null && plannedDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(h(), "Planned completion date cannot be empty", R.drawable.alert_warning_icon);
        }else if(plannedTimeField.getText() != null && plannedTimeField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(h(), "Planned completion time cannot be empty", R.drawable.alert_warning_icon);
        }  else if (!DateUtils.isValidFailureDate(
                ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingDate(),
                failureDateField.getText().toString()))
        {
            AlertDialogs.showAlert(h(), "Please enter valid failure date", R.drawable.alert_warning_icon);
         } else if (!DateUtils.isDateInFuture(plannedDateField.getText().toString())) {
            AlertDialogs.showAlert(h(), "Planned Completion date should not be less than current date", R.drawable.alert_warning_icon);
        } else if (failureDateField.getText() != null && failureDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(h(), "Please enter Failure Date", R.drawable.alert_warning_icon);
        }  else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {
            AlertDialogs.showAlert(h(), "Please enter Job Type", R.drawable.alert_warning_icon);
        } else if (jobNoEntered == 1) {
            AlertDialogs.showAlert(h(), "Please enter Job Number", R.drawable.alert_warning_icon);
        }  else if (customerVoiceField.getText() != null && !customerVoiceField.getText().toString().isEmpty()) {
            // These are the compact values set above, so the check receives "yyyyMMdd HHmmss".
            String selectedPlannedDate = jobQuotesSave.getFertig_dat();
            String selectedTime = jobQuotesSave.getFertig_time();
            if (!DateUtils.isDateTimeInFuture(selectedPlannedDate + " " + selectedTime)) {
                AlertDialogs.showAlert(h(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
            } else if (DateHelper.isBefore(failureDateField.getText().toString(), lastFailureDate)) {
                AlertDialogs.showAlert(h(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
            } else if (DateHelper.isFailureOnOrBeforeSoldDate(
                    failureDateField.getText().toString(),
                    ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getSaldat()
            )) {
                AlertDialogs.showAlert(h(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isFailureAfterInwardDate(
                    failureDateField.getText().toString(),
                    ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingDate()
            )) {
                AlertDialogs.showAlert(h(), "Failure date should be less than Inward date " + ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isFailureAfterDocumentDate(
                    failureDateField.getText().toString(),
                    ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getDocumentDate()
            )) {
                AlertDialogs.showAlert(h(), "Failure date should be less than Document date " + ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isPlannedWithinThirtyDays(
                    plannedDateField.getText().toString(),
                    ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingDate()
            )) {
                AlertDialogs.showAlert(h(), "Planned Completion Date should be within 30 days from Inward date " + ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isPlannedWithinThirtyDays(
                    plannedDateField.getText().toString(),
                    ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getDocumentDate()
            )) {
                AlertDialogs.showAlert(h(), "Planned Completion Date should be within 90 days from Document date " + ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            } else if (customerAdvisorField.getText() != null && customerAdvisorField.getText().toString().isEmpty()) {
                AlertDialogs.showAlert(h(), "Please select Customer Advisor", R.drawable.alert_warning_icon);
            } else if (technicalAdvisorField.getText() != null && technicalAdvisorField.getText().toString().isEmpty()) {
                AlertDialogs.showAlert(h(), "Please select Technical Advisor", R.drawable.alert_warning_icon);
            } else if (floorSupervisorField.getText() != null && floorSupervisorField.getText().toString().isEmpty()) {
                AlertDialogs.showAlert(h(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);
            } else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && customerGstnEdit.getText().toString().length() < 15) {
                AlertDialogs.showAlert(h(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
                customerGstnEdit.setEnabled(true);
                customerGstnEdit.setClickable(true);
            } else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && !customerGstnEdit.getText().toString().substring(0, 2).equalsIgnoreCase(((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0, 2))) {
                AlertDialogs.showAlert(h(), "Cust. GSTN " + customerGstnEdit.getText().toString() + " for the Cust.GSTN Regn. " + ((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0, 2) + " is invalid. Please update", R.drawable.alert_warning_icon);
                customerGstnEdit.setEnabled(true);
                customerGstnEdit.setClickable(true);
            } else {

                // jobQuotesSave is sent as the request payload, and the outcome arrives through
                // this fragment's callback.
                new ServiceCallTask(AppConstants.RequestType.SAVE_ESTIMATE_JOB_QUOTE, this, context).execute(jobQuotesSave, 20);

            }
        } else {
            AlertDialogs.showAlert(h(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
        }
    }

    /**
     * Looks up the quote for the scanned barcode, and the result returns through this fragment's
     * callback.
     */
    private void fetchRenraVex(String barcode){
        new ServiceCallTask(AppConstants.RequestType.JOBQUOTECREATENEW, RenraVexFragment2.this, h()).execute(barcode);

    }

    /**
     * Cuts str into consecutive pieces of at most length characters, with only the last piece
     * shorter. An empty string gives an empty list. length must be positive, because with zero the
     * loop never advances.
     */
    private ArrayList<String> splitByLength(String str, int length) {
        ArrayList<String> parts = new ArrayList<>();

        int strLength = str.length();

        for (int i = 0; i < strLength; i += length) {
            int end = Math.min(strLength, i + length);
            parts.add(str.substring(i, end));
        }

        return parts;
    }

    /**
     * Runs on the thread pool so it does not wait behind tasks started with execute(), which share
     * one serial queue.
     */
    private void loadTechnicalAdvisor( ) {
        new ServiceCallTask2(AppConstants.RequestType.TECHNICAL_ADVISOR, RenraVexFragment2.this, h(), null, null)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Defaults the technical advisor to the logged-in user. The personnel number is stored only
     * when it is non-empty, so otherwise tech_ad keeps its earlier value.
     */
    private void fillTechnicalAdvisor( ) {
        technicalAdvisorField.setText(MainActivity.userProfile.getEname());
        loadTechnicalAdvisor();
        jobQuotesSave.setTech_nm(MainActivity.userProfile.getEname());
        if(!TextUtils.isEmpty(((MainActivity) h()).getRoleAndPersonnelNumber()[1])) {
            jobQuotesSave.setTech_ad(((MainActivity) h()).getRoleAndPersonnelNumber()[1]);
        }
    }

}
