/*
 * Fills a job-quote form from the pending inward vehicle that MainActivity holds, lets the user
 * group labour, lube and part lines under customer voices, and sends the quote to the server.
 * refreshScreen and onHiddenChanged reset the static renraVexSave, the row views and
 * updatedQuotes, then start a chain of requests whose results arrive in onResult: QUOTE_ITEMS
 * rebuilds saved rows through addQuoteItemsSection, REMARKS_SET fills the remarks, and PACKAGE_SET
 * adds package rows through addLabourLubeSection. A voice added by hand goes through LABOUR_LUBE,
 * and a typed part is checked by a PARTS_LOV_FILTER lookup before it joins the row's Parts
 * section. The three save methods copy the form into renraVexSave, run one ordered chain of checks
 * and send it under different request types.
 */
package app.elrenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;

import app.adapters.RenraVexAdapter2;
import app.async.ServiceCallTask;
import app.async.ServiceCallTask2;
import app.callbacks.ResultCallback;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.ArrowPopupWindow;
import app.common.AutoCompleteHelper;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DecimalInputFilter;
import app.common.DeviceUtils;
import app.common.KeyboardUtils;
import app.common.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Screen that builds and saves a job quote for the pending inward vehicle held by MainActivity.
 * Each customer voice gets one row view in dynamicViewsLayout and one UpdateRenraVexMainModel in
 * updatedQuotes. Both are added together and in the same order. The lines sent to the server live
 * apart from these, in renraVexSave's TVbapSet list, and are tied to their row only by Zzccv
 * holding the voice text.
 */
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment3 extends Fragment implements View.OnClickListener, ResultCallback {

    /**
     * Static, so every instance of this fragment shares one popup. buildWarrantyPopup puts a new
     * popup here on each tap of the warranty view that finds none showing; a touch on the scroll
     * view or a second tap dismisses it, and onDestroy dismisses it and sets the field back to
     * null so a later instance does not find an old window here.
     */
    public static ArrowPopupWindow warrantyPopup;
    /**
     * Static copy of jobType, written when a job type is picked in the dropdown and when a
     * QUOTE_ITEMS result brings a saved job type. Nothing in this class reads it back.
     */
    public static String lastJobType;
    /**
     * Static request body shared by every instance. The row builders append TVbapSet lines to its
     * list, the delete handlers rebuild that list without a voice's lines, the advisor pickers
     * write names and numbers into it, populateFromInwardGroup copies the vehicle header into it,
     * and the save methods fill the rest before sending it. refreshScreen and onHiddenChanged put
     * a new JobQuotesSave here before an inward vehicle is loaded.
     */
    public static JobQuotesSave renraVexSave = new JobQuotesSave();

    /**
     * Filled with today's year, month and day each time a date picker opens and used only as the
     * picker's first selection; the chosen date goes into the text field through DateHelper's
     * listener and is never written back into these three fields.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;

    private View rootView;

    /**
     * Shows the inward child's vbeln, set by populateFromInwardGroup; the same value is sent as
     * Vbeln and Dbmno.
     */
    private TextView orderNumView;
    private TextView evirView;

    private TextView custNameView;
    private TextView custCodeView;
    private TextView phoneNumView;
    private TextView reportingDateView;
    private TextView reportingTimeView;
    private TextView modelView;
    private TextView chassisView;
    private TextView regnView;
    private TextView engineNoView;
    private TextView kilometersView;
    private TextView hoursView;
    private TextView driverNameView;
    private TextView driverPhoneView;
    private TextView addressView;


    /**
     * Pressing Done on this field sends its text to createRenraVex. Both refresh paths disable the
     * field, so that action is only reachable before the first refresh.
     */
    private EditText quoteNoInput;
    private EditText plannedDateInput;
    private EditText plannedTimeInput;
    private EditText failureDateInput;


    /**
     * Holds the codified voice text. onClick uses the exact text as the key into custVoiceMap when
     * a voice is added, and the LABOUR_LUBE result compares it, ignoring case, with the title of
     * every existing row to refuse a second row for the same voice.
     */
    private AutoCompleteTextView custVoiceInput;
    private AutoCompleteTextView jobTypeInput;
    private AutoCompleteTextView customerAdvisorInput;
    private AutoCompleteTextView technicalAdvisorInput;
    private AutoCompleteTextView floorSupervisorInput;
    private ImageView clearCustVoiceIcon;
    /**
     * Reassigned to the add-parts icon of each row as that row is inflated, so after several rows
     * it refers only to the newest one. Each row's listener is set through this field right after
     * inflation, before the next row can replace it.
     */
    private ImageView addPartsIcon;

    private EditText customerGstnInput;
    private EditText remarksInput;

    private Button saveButton;
    private Button estimateButton;

    private TextView serviceContactNameView;
    private TextView serviceContactNoView;

    private LinearLayout expansionLayout;

    /**
     * Job type code: the text before the first '-' of the picked dropdown label, or the saved job
     * type from QUOTE_ITEMS. It selects which jobTypeList entries become jobNumberOptions, and
     * every save writes it into jobSet.
     */
    private String jobType;

    private ImageView vehicleArrowView;


    /**
     * Holds one inflated row per customer voice. A row's child index is the index of its
     * UpdateRenraVexMainModel in updatedQuotes, which the add-part code relies on when it looks up
     * a row's models through indexOfChild.
     */
    private LinearLayout dynamicViewsLayout;
    /**
     * Set in onAttach and cast to MainActivity wherever job types or host state are read, so this
     * fragment only works while attached to a MainActivity.
     */
    private Context appContext;

    /**
     * Scratch slot for the section model being built. Each builder puts a new
     * RenraVexCreateNewModel here before filling it, so between calls it simply holds the last
     * section built.
     */
    private RenraVexCreateNewModel currentQuoteModel;
    /**
     * Sections of the voice being built. addLabourLubeItems appends to whatever list is here and
     * hands it to the voice's model, so LABOUR_LUBE and PACKAGE_SET replace it before each voice;
     * buildQuoteItems replaces it itself. The same list also feeds the row's RenraVexAdapter2.
     */
    private ArrayList<RenraVexCreateNewModel> quoteSections = new ArrayList<>();
    /**
     * One entry per row in dynamicViewsLayout, in the same order. The add-part code reads an entry
     * by the row's child index, and a delete removes the first entry whose voice text matches the
     * row title.
     */
    public ArrayList<UpdateRenraVexMainModel> updatedQuotes = new ArrayList<>() ;
    /**
     * QUOTE_ITEMS result. Element 0 is tested for type "E" and the registration-mismatch message,
     * element 1 supplies the header values, and every element from index 1 on is a line grouped by
     * its customer voice name. PACKAGE_SET scans the whole list for voice names so saved packages
     * are not added twice.
     */
    public ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();

    /**
     * Per-voice buckets filled in the QUOTE_ITEMS case and read by buildQuoteItems. They are
     * replaced for each voice, so at any time they only hold the items of the voice being built.
     */
    private ArrayList<QuoteItemsModel> labourQuoteItems = new ArrayList<>();
    private ArrayList<QuoteItemsModel> lubeQuoteItems = new ArrayList<>() ;
    private ArrayList<QuoteItemsModel> partQuoteItems = new ArrayList<>();
    private boolean isSaved = false;

    /**
     * Buckets of package items for one voice, filled in the LABOUR_LUBE and PACKAGE_SET cases
     * right before addLabourLubeSection. addLabourLubeItems reads these fields and ignores its
     * list parameter, so they must be filled before it runs.
     */
    private ArrayList<LabourLubeModel> labourItems = new ArrayList<>();
    private ArrayList<LabourLubeModel> lubeItems = new ArrayList<>();
    private ArrayList<LabourLubeModel> partItems = new ArrayList<>();
    /**
     * Part catalogue behind the add-part dropdown, taken from MainActivity.getPartsList on each
     * refresh or from a PARTS_LOV result.
     */
    private ArrayList<PartsLOv> partsLov = new ArrayList<>();
    /**
     * Voices whose Awtyp equals the inward vehicle's Awtyp, as filtered by setCustVoices, or every
     * voice of a CUSTOMERVOICESEARCH result.
     */
    private ArrayList<CustomerVoiceModel> custVoiceList = new ArrayList<>();
    /**
     * The chosen voice model. Its package id is sent with the LABOUR_LUBE request and filters that
     * result, and its Awtyp is copied onto labour-lube items and onto parts added through
     * addFilteredPart. onClick sets it to null when the typed text is not a key in custVoiceMap.
     */
    private CustomerVoiceModel selectedCustVoice = new CustomerVoiceModel();
    /**
     * Warranty lines for the popup, one "type-value" per line. When empty, showJobTypes and the
     * JOB_TYPE case reverse the job-type dropdown; populateFromInwardGroup and QUOTE_ITEMS fill
     * it, and clearForm empties it.
     */
    private String warrantyText = "";
    private String selectedCustVoiceText = "";

    /**
     * First TJobSet of every save: it carries the job type and the first 132-character chunk of
     * the remarks. Picking a job type resets its Vbeln to the empty string.
     */
    private TJobSet jobSet = new TJobSet();

    /**
     * Job types from MainActivity.getJobTypes, sorted by job number in showJobTypes, or a JOB_TYPE
     * result. Each entry supplies a "type - description" dropdown label and, when its job type
     * matches jobType, a job-number option for the rows.
     */
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobLov = new JobTypeLov();
    /**
     * Part name and number cut from the picked "name :number" entry in an add-part dialog; only
     * the number is written back into the dialog's part field.
     */
    private String selectedPartName = "";
    private String selectedPartNumber = "";
    /**
     * Last PARTS_LOV_FILTER result; its first element is the part that gets added to a row.
     */
    private ArrayList<PartsLOv> filteredParts = new ArrayList<>();

    /**
     * Labels "jobnumber : description" for the current jobType, handed to each RenraVexAdapter2.
     * Some paths clear this list and refill it in place, others put a new list here, so earlier
     * adapters keep whichever list they were given.
     */
    private ArrayList<String> jobNumberOptions = new ArrayList<>();
    private ArrayList<String> custVoiceNames = new ArrayList<>();
    /**
     * Voice text to model. Only the first model seen for a text is kept, so two voices with the
     * same text both resolve to the earlier one.
     */
    private HashMap<String, CustomerVoiceModel> custVoiceMap = new HashMap<>();
    private ArrayList<String> jobTypeNames = new ArrayList<>();

    private ArrayList<RemarksModel> remarksList = new ArrayList<>();
    /**
     * Last failure date from QUOTE_ITEMS element 1 (getLfdte). Each save refuses a failure date
     * before it through DateHelper.isBefore.
     */
    private String lastFailureDate;

    /**
     * PACKAGE_SET result; it stays an empty list when the result is null or empty.
     */
    private ArrayList<PackageModel> packageList = new ArrayList<>();
    /**
     * Inward document date as yyyyMMdd, read each time a failure-date picker opens to set the
     * earliest selectable day.
     */
    private String documentDate;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the views are bound here; the data is loaded later by refreshScreen or
        // onHiddenChanged, which need the host's pending inward group.
        rootView = inflater.inflate(R.layout.update_job_quote, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * Finds every view in the inflated layout, installs the text, date, time and dropdown
     * listeners, and writes tomorrow's date and the current time into the planned-completion
     * fields. The fragment itself is the click listener for the save, estimate, add-voice,
     * vehicle-details and warranty views, and onClick tells them apart by id.
     */
    private void bindViews(View v) {

        orderNumView = v.findViewById(R.id.tv_order_num);

        LinearLayout addCustVoiceLayout = v.findViewById(R.id.imgadd_new_cust_voice);

        LinearLayout includedWarranty = v.findViewById(R.id.included_warranty);
        dynamicViewsLayout = v.findViewById(R.id.dynamic_views);
        TextView vehicleDetailsView = v.findViewById(R.id.tv_vehicle_inward_details);

        expansionLayout = v.findViewById(R.id.expansion_include);
        vehicleArrowView = v.findViewById(R.id.vehicle_details_arrow);
        TextView warrantyView = v.findViewById(R.id.tv_warranty);

        custVoiceInput = v.findViewById(R.id.spnr_cust_voice);
        LinearLayout vehicleDetailsLayout = v.findViewById(R.id.arrow_layout);
        saveButton = v.findViewById(R.id.bt_save);
        estimateButton = v.findViewById(R.id.bt_estimate);
        remarksInput = v.findViewById(R.id.edt_remarks);
        quoteNoInput = v.findViewById(R.id.et_quoteno);
        serviceContactNameView = v.findViewById(R.id.tv_service_contact_name);
        serviceContactNoView = v.findViewById(R.id.tv_service_contact_no);
        plannedDateInput = v.findViewById(R.id.edt_planned_completion_dt);
        plannedTimeInput = v.findViewById(R.id.edt_planned_completion_tm);
        failureDateInput = v.findViewById(R.id.edt_failure_dt);
        ImageView plannedDateIcon = v.findViewById(R.id.img_calender_icon);
        ImageView failureDateIcon = v.findViewById(R.id.img_failure_calender_icon);
        jobTypeInput = v.findViewById(R.id.edt_job_type);
        customerAdvisorInput = v.findViewById(R.id.customer_advisor);
        technicalAdvisorInput = v.findViewById(R.id.technical_advisor);
        floorSupervisorInput = v.findViewById(R.id.floor_supervisor);
        clearCustVoiceIcon = v.findViewById(R.id.clear_customer_voice);
        customerGstnInput = v.findViewById(R.id.customer_gstn);

        evirView = v.findViewById(R.id.evir);

        // Tapping the evir view runs the GSTN variant of the save, which has the same checks as
        // the Save button and differs only in its request type.
        evirView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRenraVexGstn();
            }
        });

        // The clear icon starts hidden. The watcher below shows it while the voice field has text
        // and hides it with GONE once the text is empty, and tapping it empties the field.
        clearCustVoiceIcon.setVisibility(View.INVISIBLE);

        custVoiceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0)
                    clearCustVoiceIcon.setVisibility(View.VISIBLE);
                else
                    clearCustVoiceIcon.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearCustVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custVoiceInput.setText("");
                clearCustVoiceIcon.setVisibility(View.GONE);
            }
        });

        // Today is formatted as dd-MM-yyyy and parsed back so the calendar holds midnight, then
        // one day is added. Calendar.add carries over month and year ends, so the last day of a
        // month gives the first day of the next. A ParseException is only printed, leaving the
        // calendar at the current time before the day is added.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar myCal = Calendar.getInstance();
        try {
            myCal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        myCal.add(Calendar.DATE, 1);
        String newDate = sdf.format(myCal.getTime());

        plannedDateInput.setText(newDate);

        // "h:mm a" gives a 12-hour time such as 9:05 AM. The saves pass this text to
        // DeviceUtils.convert12HourToHHmm and append "00", and the planned date and time must then
        // lie in the future.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");

        String timeNow = simpleDateFormat.format(new Date());
        plannedTimeInput.setText(timeNow);

        //Planned Date Field

        plannedDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date; DateHelper's listener writes the chosen day
                // into plannedDateInput.
                Calendar cal = Calendar.getInstance();
                pickerYear = cal.get(Calendar.YEAR);
                pickerMonth = cal.get(Calendar.MONTH);
                pickerDay = cal.get(Calendar.DAY_OF_MONTH);
                DateHelper selectedDate = new DateHelper(plannedDateInput);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), selectedDate.onDateSetListener, pickerYear, pickerMonth, pickerDay);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                // The minimum is ten seconds before now, so today stays selectable while every
                // earlier day is blocked; no maximum is set, so any later day is allowed here and
                // only the saves limit it.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
                datePickerDialog.show();
            }
        });

        plannedDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();
                pickerYear = cal.get(Calendar.YEAR);
                pickerMonth = cal.get(Calendar.MONTH);
                pickerDay = cal.get(Calendar.DAY_OF_MONTH);

                DateHelper selectedDate = new DateHelper(plannedDateInput);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), selectedDate.onDateSetListener, pickerYear, pickerMonth, pickerDay);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                // Tapping the field itself opens the same picker, with its minimum one second
                // before now.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

            }
        });


        //Failure Date Field

        failureDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar cal = Calendar.getInstance();
                pickerYear = cal.get(Calendar.YEAR);
                pickerMonth = cal.get(Calendar.MONTH);
                pickerDay = cal.get(Calendar.DAY_OF_MONTH);

                DateHelper selectedDate = new DateHelper(failureDateInput);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), selectedDate.onDateSetListener, pickerYear, pickerMonth, pickerDay);

                // With a pending inward group whose child has a document date, the range runs from
                // 45 days before that date up to one second before now: a document date D allows D
                // minus 45 days through today. Without a group or date, only the maximum is set,
                // so any past day is allowed.
                if (((MainActivity) getActivity()).getPendingInwardGroup()!= null &&  ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate()!=null) {
                    documentDate = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate();
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        Date date = dateFormat.parse(documentDate);
                        Calendar minTime = Calendar.getInstance();
                        minTime.setTime(date);
                        minTime.add(Calendar.DATE, -45);
                        date.setTime(cal.getTime().getTime());

                        datePickerDialog.getDatePicker().setMinDate(minTime.getTimeInMillis());
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    SimpleDateFormat sdfexpire = new SimpleDateFormat("dd-MM-yyyy");
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }
                datePickerDialog.show();
            }
        });


        // Same picker and bounds as the calendar icon above, opened by tapping the failure-date
        // field itself.
        failureDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();
                pickerYear = cal.get(Calendar.YEAR);
                pickerMonth = cal.get(Calendar.MONTH);
                pickerDay = cal.get(Calendar.DAY_OF_MONTH);

                DateHelper selectedDate = new DateHelper(failureDateInput);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), selectedDate.onDateSetListener, pickerYear, pickerMonth, pickerDay);

                if (((MainActivity) getActivity()).getPendingInwardGroup()!= null && ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate()!=null) {
                    documentDate = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate();
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        Date date = dateFormat.parse(documentDate);
                        Calendar minTime = Calendar.getInstance();
                        minTime.setTime(date);
                        minTime.add(Calendar.DATE, -45);
                        date.setTime(cal.getTime().getTime());

                        datePickerDialog.getDatePicker().setMinDate(minTime.getTimeInMillis());
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    SimpleDateFormat sdfexpire = new SimpleDateFormat("dd-MM-yyyy");
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }
                datePickerDialog.show();

            }
        });

        plannedTimeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // DateHelper.showTimePicker writes the picked time into plannedTimeInput.
                DateHelper.showTimePicker(getActivity(),plannedTimeInput);

            }
        });

        custNameView = v.findViewById(R.id.tv_custName_value);
        custCodeView = v.findViewById(R.id.tv_custCode_value);
        phoneNumView = v.findViewById(R.id.tv_phoneNum_value);
        reportingDateView = v.findViewById(R.id.tv_reporting_date_value);
        reportingTimeView = v.findViewById(R.id.tv_reporting_time_value);
        modelView = v.findViewById(R.id.tv_modelNum_value);
        chassisView = v.findViewById(R.id.tv_chassis_no);
        regnView = v.findViewById(R.id.tv_regnNum_value);
        engineNoView = v.findViewById(R.id.tv_engineNum_value);
        kilometersView = v.findViewById(R.id.tv_kilometers_value);
        hoursView = v.findViewById(R.id.tv_hours_value);
        driverNameView = v.findViewById(R.id.tv_drivName_value);
        driverPhoneView = v.findViewById(R.id.tv_divphoneNum_value);
        addressView = v.findViewById(R.id.tv_address_value);

        ScrollView mainScrollView = (ScrollView) v.findViewById(R.id.scrollview);

        // Returning false lets the scroll view handle the touch as usual; the only side effect is
        // closing an open warranty popup.
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (warrantyPopup!=null &&warrantyPopup.isShowing()) {
                    warrantyPopup.dismiss();
                }
                return false;
            }
        });

        // The picked text is looked up in custVoiceMap. When it is missing, selectedCustVoice
        // keeps its earlier value while selectedCustVoiceText still takes the new text.
        custVoiceInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (custVoiceMap.containsKey(parent.getItemAtPosition(position).toString())){
                    selectedCustVoice = custVoiceMap.get(parent.getItemAtPosition(position).toString());
                }

                selectedCustVoiceText = parent.getItemAtPosition(position).toString();

            }
        });
        estimateButton.setOnClickListener(this);

        saveButton.setOnClickListener(this);
        addCustVoiceLayout.setOnClickListener(this);
        vehicleDetailsLayout.setOnClickListener(this);
        warrantyView.setOnClickListener(this);
        vehicleArrowView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        expansionLayout.setVisibility(View.GONE);
        // Done on the quote-number keyboard sends the typed number to createRenraVex. Returning
        // false leaves the keyboard's own handling of the action in place.
        quoteNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String schNumber = quoteNoInput.getText().toString();
                    createRenraVex(schNumber);
                }
                return false;
            }
        });

        // Picking a job type sets the field text, derives jobType, rebuilds jobNumberOptions from
        // every jobTypeList entry of that type without any land filter, clears jobSet's Vbeln,
        // stores the type in jobSet and lastJobType, and reloads the dropdown through
        // showJobTypes.
        jobTypeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                jobTypeInput.setText(parent.getItemAtPosition(i).toString());

                // Labels come from showJobTypes as "type - description", so cutting at the first
                // '-' and trimming gives the type: "T1 - Paid" yields "T1".
                jobType = (parent.getItemAtPosition(i).toString().substring(0,parent.getItemAtPosition(i).toString().indexOf('-')).trim());

                jobNumberOptions.clear();

                for (int j = 0; j < jobTypeList.size(); j++) {

                    if (jobTypeList.get(j).getJobtype().equalsIgnoreCase(jobType)){
                        jobNumberOptions.add(jobTypeList.get(j).getJobnumber() + " : " + jobTypeList.get(j).getDescription());
                    }
                }

                selectedJobLov = jobTypeList.get(i);
                jobSet.setVbeln("");
                jobSet.setJobType(jobType);
                lastJobType = jobType;
                showJobTypes(((MainActivity) appContext).getJobTypes());
            }
        });

        customerAdvisorInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterIntenView, View view, int i, long l) {

                // Advisor entries are "name - number". The text before the last '-' is the name
                // and the text after it is the number, so "A B - 1234" gives "A B" and "1234". A
                // name that contains '-' stays whole.
                customerAdvisorInput.setText(adapterIntenView.getItemAtPosition(i).toString().substring(0,adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());
                renraVexSave.setService_nm(adapterIntenView.getItemAtPosition(i).toString().substring(0,adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());
                renraVexSave.setService_ad(adapterIntenView.getItemAtPosition(i).toString().substring(adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-') + 1).trim());

                // Rebuilds the advisor dropdown from MainActivity's cached list after the pick, as
                // the supervisor picker does below.
                loadCustomerAdvisors();
            }
        });

        technicalAdvisorInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterIntenView, View view, int i, long l) {
                // Same "name - number" split as the customer advisor, at the last '-': the name
                // goes into the field and Tech_nm, the number into Tech_ad. No reload of the
                // dropdown follows here.
                technicalAdvisorInput.setText(adapterIntenView.getItemAtPosition(i).toString().substring(0,adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());
                renraVexSave.setTech_nm(adapterIntenView.getItemAtPosition(i).toString().substring(0,adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());
                renraVexSave.setTech_ad(adapterIntenView.getItemAtPosition(i).toString().substring(adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-') + 1).trim());
            }
        });

        floorSupervisorInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterIntenView, View view, int i, long l) {
                floorSupervisorInput.setText(adapterIntenView.getItemAtPosition(i).toString().substring(0,adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());
                // For the floor supervisor only the number goes into renraVexSave. The shown name
                // is not copied.
                renraVexSave.setSupervisor(adapterIntenView.getItemAtPosition(i).toString().substring(adapterIntenView.getItemAtPosition(i).toString().lastIndexOf('-') + 1).trim());

                // Rebuilds the supervisor dropdown from MainActivity's list after the pick.
                loadFloorSupervisors();
            }
        });


    }

    /**
     * Sends the quote number as a JOBQUOTECREATENEW request with the fragment as callback; the
     * matching case in onResult copies the first returned record into the vehicle header views.
     */
    private void createRenraVex(String schNumber) {

        ServiceCallTask asyncTask = new ServiceCallTask(AppConstants.RequestType.JOBQUOTECREATENEW, this, getActivity());
        asyncTask.execute(schNumber);

    }

    /**
     * Turns the labourItems, lubeItems and partItems fields into Labour, Lube and Parts sections
     * for one voice. It adds each item to renraVexSave as an unchecked line with an empty job
     * number, and appends one model to updatedQuotes. A group that is empty gets no section.
     */
    private void addLabourLubeItems(String customerVoice, ArrayList<LabourLubeModel> labourLubeList) {

        // Labour lines keep Labval from getLabval, while the lube and parts groups below put the
        // material number into Labval; all three groups use the material number for both Matnr18
        // and Matnr40.
        if (labourItems!=null && labourItems.size() > 0){

            currentQuoteModel = new RenraVexCreateNewModel();
            ArrayList<SubList> subList = new ArrayList<>();
            currentQuoteModel.setHeader("Labour");
            currentQuoteModel.setCustomerVoice(customerVoice);

            for (int i = 0; i < labourItems.size(); i ++) {

                SubList list = new SubList();

                TVbapSet sets = new TVbapSet();
                sets.setVbeln("");
                sets.setJobs("");
                sets.setZzcustV("");
                sets.setZmeng(labourItems.get(i).getZmeng());
                sets.setLabval(labourItems.get(i).getLabval());
                sets.setMatnr18(labourItems.get(i).getMatnr());
                sets.setDescr1(labourItems.get(i).getDescr1());
                sets.setItcat(labourItems.get(i).getItcat());
                sets.setMatnr40(labourItems.get(i).getMatnr());
                sets.setErnam("");
                sets.setErdat("");
                sets.setErzet("");
                sets.setPosnr("");
                sets.setLbrcat(labourItems.get(i).getLbrcat());
                sets.setAwtyp(labourItems.get(i).getAwtyp());
                sets.setTasknr("");
                sets.setJobdesc(labourItems.get(i).getDescr1());
                // Zzccv carries the voice text and is the only link between this line and its row:
                // a row delete drops every line whose Zzccv matches the row title, trimmed and
                // ignoring case.
                sets.setZzccv(customerVoice);
                // Lines start unchecked with an empty Jobs value. The saves only flag an empty
                // Jobs value on lines whose IsChecked is "true", so these lines pass that check as
                // they are.
                sets.setIsChecked("false");
                renraVexSave.gettVbapSet().add(sets);

                // The SubList is the display row read by RenraVexAdapter2. It mirrors the line's
                // count, description and labour value and takes the item's currency as its rate.
                list.setCount(labourItems.get(i).getZmeng());
                list.setName(labourItems.get(i).getDescr1());
                list.setNumber(labourItems.get(i).getLabval());
                list.setRate(labourItems.get(i).getCurrency());
                // The material group is read from the labour item itself.
                list.setMaterialGrp(labourItems.get(i).getMaterialgrroup());
                list.setIsChecked(false);
                list.setQuoteItems(false);

                subList.add(list);

            }

            currentQuoteModel.setSubListArrayList(subList);
            quoteSections.add(currentQuoteModel);

        }

        // Lube items are the P002 items with material group "07", sorted out by the callers; here
        // they become a "Lube" section whose lines put the material number into Labval.
        if (lubeItems!=null && lubeItems.size() > 0){

            currentQuoteModel = new RenraVexCreateNewModel();
            ArrayList<SubList> subList = new ArrayList<>();
            currentQuoteModel.setHeader("Lube");
            currentQuoteModel.setCustomerVoice(customerVoice);

            for (int i = 0; i < lubeItems.size() ; i ++) {

                TVbapSet sets = new TVbapSet();
                sets.setVbeln("");
                sets.setJobs("");
                sets.setZzcustV("");
                sets.setZmeng(lubeItems.get(i).getZmeng());
                sets.setLabval(lubeItems.get(i).getMatnr());
                sets.setMatnr18(lubeItems.get(i).getMatnr());
                sets.setDescr1(lubeItems.get(i).getDescr1());
                sets.setItcat(lubeItems.get(i).getItcat());
                sets.setMatnr40(lubeItems.get(i).getMatnr());
                sets.setErnam("");
                sets.setErdat("");
                sets.setErzet("");
                sets.setPosnr("");
                sets.setLbrcat(lubeItems.get(i).getLbrcat());
                sets.setAwtyp(lubeItems.get(i).getAwtyp());
                sets.setTasknr("");
                sets.setJobdesc(lubeItems.get(i).getDescr1());
                sets.setZzccv(customerVoice);
                sets.setIsChecked("false");
                renraVexSave.gettVbapSet().add(sets);


                SubList list = new SubList();
                list.setCount(lubeItems.get(i).getZmeng());
                list.setName(lubeItems.get(i).getDescr1());
                list.setNumber(lubeItems.get(i).getMatnr());
                list.setRate(lubeItems.get(i).getCurrency());
                list.setMaterialGrp(lubeItems.get(i).getMaterialgrroup());
                list.setIsChecked(false);
                list.setQuoteItems(false);

                subList.add(list);

            }

            currentQuoteModel.setSubListArrayList(subList);
            quoteSections.add(currentQuoteModel);

        }

        // Parts are the P002 items of any other material group, built into a "Parts" section; the
        // add-part code later looks for this header to put further parts into the same section.
        if (partItems!=null && partItems.size() > 0){

            currentQuoteModel = new RenraVexCreateNewModel();
            ArrayList<SubList> subList = new ArrayList<>() ;
            currentQuoteModel.setHeader("Parts");
            currentQuoteModel.setCustomerVoice(customerVoice);

            for (int i = 0; i < partItems.size() ; i ++) {

                TVbapSet sets = new TVbapSet();
                sets.setVbeln("");
                sets.setJobs("");
                sets.setZzcustV("");
                sets.setZmeng(partItems.get(i).getZmeng());
                sets.setLabval(partItems.get(i).getMatnr());
                sets.setMatnr18(partItems.get(i).getMatnr());
                sets.setDescr1(partItems.get(i).getDescr1());
                sets.setItcat(partItems.get(i).getItcat());
                sets.setMatnr40(partItems.get(i).getMatnr());
                sets.setErnam("");
                sets.setErdat("");
                sets.setErzet("");
                sets.setPosnr("");
                sets.setLbrcat(partItems.get(i).getLbrcat());
                sets.setAwtyp(partItems.get(i).getAwtyp());
                sets.setTasknr("");
                sets.setJobdesc(partItems.get(i).getDescr1());
                sets.setZzccv(customerVoice);
                sets.setIsChecked("false");
                renraVexSave.gettVbapSet().add(sets);

                SubList list = new SubList();
                list.setCount("1");
                list.setName(partItems.get(i).getDescr1());
                list.setNumber(partItems.get(i).getMatnr());
                list.setRate(partItems.get(i).getCurrency());
                list.setMaterialGrp(partItems.get(i).getMaterialgrroup());
                list.setIsChecked(false);
                list.setQuoteItems(false);

                subList.add(list);

            }

            currentQuoteModel.setSubListArrayList(subList);
            quoteSections.add(currentQuoteModel);

        }

        // A model is added even when all three groups were empty, so the row that the caller
        // inflates next still has an entry at its own index in updatedQuotes. The model is given
        // the current quoteSections list.
        UpdateRenraVexMainModel updateRenraVexMainModel = new UpdateRenraVexMainModel();
        updateRenraVexMainModel.setCustomerVoice(customerVoice);
        updateRenraVexMainModel.setRenraVexCreateNewModel(quoteSections);
        updatedQuotes.add(updateRenraVexMainModel);

    }

    /**
     * Inflates one voice row, builds its models through addLabourLubeItems, fills jobNumberOptions
     * for the user's land, binds a RenraVexAdapter2 to the sections, wires the delete and expand
     * controls and the add-part icon, and appends the row last. Because addLabourLubeItems grows
     * updatedQuotes before addView runs, the new row's child index matches its model's index.
     */
    private void addLabourLubeSection(String customerVoice, ArrayList<LabourLubeModel> labourLubeList) {

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View updateRenraVex = layoutInflater.inflate(R.layout.update_customer_voice, dynamicViewsLayout, false);
        LinearLayout hiddenView = dynamicViewsLayout.findViewById(R.id.hidden_view);

        TextView customerVoiceName = updateRenraVex.findViewById(R.id.tv_customer_voice);
        ImageView deleteIcon = updateRenraVex.findViewById(R.id.delete_icon);
        ImageView arrowIcon = updateRenraVex.findViewById(R.id.imgbt_arrow);
        LinearLayout arrowLayout = updateRenraVex.findViewById(R.id.imgbt_arrow_layout);
        ListView customerVoiceListItem = updateRenraVex.findViewById(R.id.customer_voice_list);
        addPartsIcon = updateRenraVex.findViewById(R.id.imgadd_parts);
        View underItemView = updateRenraVex.findViewById(R.id.view_under_item);
        LinearLayout addPartsLayout = updateRenraVex.findViewById(R.id.add_parts_layout);

        currentQuoteModel = new RenraVexCreateNewModel();
        addLabourLubeItems(customerVoice, labourLubeList);

        // The options are cleared in place and refilled. Land "IN" keeps only entries with an
        // empty land, "LK" keeps entries with land "LK" or empty, and any other land leaves the
        // list empty; in every kept entry the job type must equal jobType, ignoring case.
        jobNumberOptions.clear();

        if (jobTypeList!=null){
            if (MainActivity.getInstance().getUserLand().equals("IN")) {
                for (int i = 0; i < jobTypeList.size(); i++) {

                    if (jobTypeList.get(i).getLand().equals("")){
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }
                    }
                }
            }
            else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                for (int i = 0; i < jobTypeList.size(); i++) {
                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")){
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }

                    }
                }
            }
        }

        // The adapter shows the quoteSections list that addLabourLubeItems has just given this
        // voice's model, together with the options built above.
        RenraVexAdapter2 quoteAdapter = new RenraVexAdapter2(getActivity(), quoteSections, jobNumberOptions);
        customerVoiceListItem.setAdapter(quoteAdapter);

        DateUtils.setListViewHeightPadding20(customerVoiceListItem);

        // The row title holds the voice text, which the delete handler reads back as its key.
        customerVoiceName.setText(customerVoice);

        // Delete reads the voice from the row title, posts the view removal to the layout, drops
        // the first updatedQuotes entry with that voice, and rebuilds the line list in
        // renraVexSave without that voice's lines.
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String custVoice = customerVoiceName.getText().toString();

                // The view is removed in a posted Runnable, while the model and line lists below
                // change at once.
                dynamicViewsLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        dynamicViewsLayout.removeView(updateRenraVex);
                    }

                });

                // Only the first matching model is removed, compared trimmed and ignoring case;
                // the LABOUR_LUBE case refuses a second row with the same title, so a voice added
                // by hand has one model.
                for (int i=0;i<updatedQuotes.size();i++){
                    if(updatedQuotes.get(i).getCustomerVoice().trim().equalsIgnoreCase(custVoice.trim())){
                        updatedQuotes.remove(i);
                        break;
                    }
                }

                // Matches are removed from a copy while the loop walks the original by index, so
                // removals never shift the indices still to be read: lines [A1, B1, A2] for voice
                // A leave [B1]. The copy then replaces the list in renraVexSave.
                if (renraVexSave.gettVbapSet()!=null && renraVexSave.gettVbapSet().size()>0){
                    ArrayList<TVbapSet> tVbapSets = new ArrayList<>();
                    tVbapSets.addAll(renraVexSave.gettVbapSet());
                    for (int j=0;j<renraVexSave.gettVbapSet().size();j++){
                        if(renraVexSave.gettVbapSet().get(j).getZzccv().trim().equalsIgnoreCase(custVoice.trim())){
                            tVbapSets.remove(renraVexSave.gettVbapSet().get(j));
                        }
                    }
                    renraVexSave.settVbapSet(tVbapSets);
                }
            }
        });

        // Rows start collapsed: the arrow points down and the list and add-parts area are hidden.
        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        customerVoiceListItem.setVisibility(View.GONE);
        addPartsLayout.setVisibility(View.GONE);

        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The state is read from the arrow's drawable: a constant state equal to
                // arrow_bottom means collapsed, so the tap expands the row; any other drawable
                // collapses it.
                if (arrowIcon.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.arrow_bottom).getConstantState())){
                    arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    customerVoiceListItem.setVisibility(View.VISIBLE);
                    addPartsLayout.setVisibility(View.VISIBLE);
                    underItemView.setVisibility(View.VISIBLE);
                }

                else {
                    arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
                    customerVoiceListItem.setVisibility(View.GONE);
                    addPartsLayout.setVisibility(View.GONE);
                    underItemView.setVisibility(View.INVISIBLE);
                }

            }
        });

        addPartsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.add_parts, null);
                builder.setView(dialogView);
                final AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                AutoCompleteTextView partsNumberInput = dialogView.findViewById(R.id.add_parts_part_num);
                EditText partsCountInput = dialogView.findViewById(R.id.add_parts_quantity);
                partsCountInput.setFilters(new InputFilter[] {new DecimalInputFilter(7,2)});
                TextView unitInput = dialogView.findViewById(R.id.unit);
                EditText rate = dialogView.findViewById(R.id.add_parts_rate);
                ImageView partsAddIcon = dialogView.findViewById(R.id.add_parts_add);

                ArrayList<String> partsList = new ArrayList<>();
                HashMap<String, String> baseUnitOfMeasure = new HashMap<>();

                for (int i = 0; i < partsLov.size(); i++) {

                    partsList.add(partsLov.get(i).getMaktx() + " :" + partsLov.get(i).getPart1());
                    baseUnitOfMeasure.put(partsLov.get(i).getMaktx() + " :" + partsLov.get(i).getPart1(), partsLov.get(i).getBaseunitofmeasure());
                }

                // Remove duplicate from the array list

                Set<String> deDupStringSet = new HashSet<String>();

                deDupStringSet.addAll(partsList);
                partsList.clear();
                partsList.addAll(deDupStringSet);

                AutoCompleteHelper.setupDefaultAutoComplete(getActivity(), partsNumberInput, partsList);

                partsNumberInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectedPartName = parent.getItemAtPosition(position).toString().substring(0, parent.getItemAtPosition(position).toString().indexOf(':'));
                        selectedPartNumber = parent.getItemAtPosition(position).toString().substring(parent.getItemAtPosition(position).toString().lastIndexOf(":") + 1);

                        unitInput.setText(baseUnitOfMeasure.get(parent.getItemAtPosition(position).toString()));

                        partsNumberInput.setText(selectedPartNumber);
                    }
                });

                partsAddIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        KeyboardUtils.hideKeyboard(getActivity(), dialogView);

                        new ServiceCallTask(AppConstants.RequestType.PARTS_LOV_FILTER, new ResultCallback() {
                            @Override
                            public void onError(String message, int statusCode) {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void onResult(Object result, AppConstants.RequestType requestType) {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                if (requestType == AppConstants.RequestType.PARTS_LOV_FILTER && result != null) {

                                    filteredParts = (ArrayList<PartsLOv>) result;

                                    // An empty result, or a first element of type "E", means the
                                    // part number was not found.
                                    if (filteredParts.isEmpty() || (!TextUtils.isEmpty(filteredParts.get(0).getType()) && filteredParts.get(0).getType().equalsIgnoreCase("E"))) {
                                        Toast.makeText(getActivity(), "Please enter a valid part number", Toast.LENGTH_SHORT).show();
                                    } else {
                                        addFilteredPart(updateRenraVex, partsNumberInput, partsCountInput, customerVoice, customerVoiceListItem, alert, rate, unitInput);
                                    }
                                }
                            }
                        }, getActivity()).execute(((MainActivity) getActivity()).getSrpIdValue(), partsNumberInput.getText().toString());
                    }
                });

                alert.show();
            }
        });
        // A click on this row's add-parts icon is handled by AddPartsClickListener, which receives
        // the fragment, this row view, its voice and its list view.
        addPartsIcon.setOnClickListener(new AddPartsClickListener(this, updateRenraVex, customerVoice, customerVoiceListItem));
        // The row is appended after its model was added to updatedQuotes, so both sit at the same
        // index.
        dynamicViewsLayout.addView(updateRenraVex);
    }

    /**
     * Builds one row from a saved quote's lines. It mirrors addLabourLubeSection, but its models
     * come from buildQuoteItems, which marks every line checked and gives it its job number, and
     * its add-part dialog runs the part lookup and the Parts update inline.
     */
    private void addQuoteItemsSection(String customerVoice, ArrayList<QuoteItemsModel> quoteItemList) {

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View updateRenraVex = layoutInflater.inflate(R.layout.update_customer_voice, dynamicViewsLayout, false);
        LinearLayout hiddenView = dynamicViewsLayout.findViewById(R.id.hidden_view);

        TextView customerVoiceName = updateRenraVex.findViewById(R.id.tv_customer_voice);
        ImageView deleteIcon = updateRenraVex.findViewById(R.id.delete_icon);
        ImageView arrowIcon = updateRenraVex.findViewById(R.id.imgbt_arrow);
        LinearLayout arrowLayout = updateRenraVex.findViewById(R.id.imgbt_arrow_layout);
        ListView customerVoiceListItem = updateRenraVex.findViewById(R.id.customer_voice_list);
        addPartsIcon = updateRenraVex.findViewById(R.id.imgadd_parts);
        View underItemView = updateRenraVex.findViewById(R.id.view_under_item);
        LinearLayout addPartsLayout = updateRenraVex.findViewById(R.id.add_parts_layout);

        currentQuoteModel = new RenraVexCreateNewModel();
        buildQuoteItems(customerVoice, quoteItemList);

        // Here a new options list is created rather than clearing the shared one, so adapters of
        // earlier rows keep the list they were given.
        jobNumberOptions = new ArrayList<>();

        if (jobTypeList!=null){
            if (MainActivity.getInstance().getUserLand().equals("IN")) {
                for (int i = 0; i < jobTypeList.size(); i++) {

                    if (jobTypeList.get(i).getLand().equals("")){
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }
                    }
                }
            }
            else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                for (int i = 0; i < jobTypeList.size(); i++) {
                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")){
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }

                    }
                }
            }
        }

        RenraVexAdapter2 quoteAdapter = new RenraVexAdapter2(getActivity(), quoteSections, jobNumberOptions);
        customerVoiceListItem.setAdapter(quoteAdapter);

        DateUtils.setListViewHeightPadding20(customerVoiceListItem);

        customerVoiceName.setText(customerVoice);

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String custVoice = customerVoiceName.getText().toString();

                dynamicViewsLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        dynamicViewsLayout.removeView(updateRenraVex);
                    }

                });

                for (int i=0;i<updatedQuotes.size();i++){
                    if(updatedQuotes.get(i).getCustomerVoice().trim().equalsIgnoreCase(custVoice.trim())){
                        updatedQuotes.remove(i);
                        break;
                    }
                }

                if (renraVexSave.gettVbapSet()!=null && renraVexSave.gettVbapSet().size()>0){
                    ArrayList<TVbapSet> tVbapSets = new ArrayList<>();
                    tVbapSets.addAll(renraVexSave.gettVbapSet());
                    for (int j=0;j<renraVexSave.gettVbapSet().size();j++){
                        if(renraVexSave.gettVbapSet().get(j).getZzccv().trim().equalsIgnoreCase(custVoice.trim())){
                            tVbapSets.remove(renraVexSave.gettVbapSet().get(j));
                        }
                    }
                    renraVexSave.settVbapSet(tVbapSets);
                }
            }
        });

        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        customerVoiceListItem.setVisibility(View.GONE);
        addPartsLayout.setVisibility(View.GONE);

        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (arrowIcon.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.arrow_bottom).getConstantState())){
                    arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    customerVoiceListItem.setVisibility(View.VISIBLE);
                    addPartsLayout.setVisibility(View.VISIBLE);
                    underItemView.setVisibility(View.VISIBLE);
                }

                else {
                    arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
                    customerVoiceListItem.setVisibility(View.GONE);
                    addPartsLayout.setVisibility(View.GONE);
                    underItemView.setVisibility(View.INVISIBLE);
                }

            }
        });


        addPartsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartsLOv part = new PartsLOv();

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.add_parts, null);
                builder.setView(dialogView);
                final AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(true);
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                AutoCompleteTextView partsNumberInput = dialogView.findViewById(R.id.add_parts_part_num);
                EditText partsCountInput = dialogView.findViewById(R.id.add_parts_quantity);
                partsCountInput.setFilters(new InputFilter[] {new DecimalInputFilter(7,2)});
                TextView unitInput = dialogView.findViewById(R.id.unit);
                EditText rate = dialogView.findViewById(R.id.add_parts_rate);
                AutoCompleteTextView totalValue = dialogView.findViewById(R.id.add_parts_total_value);
                ImageView partsAddIcon = dialogView.findViewById(R.id.add_parts_add);



                // Dropdown entries are "name :number" built from partsLov, each mapped to its base
                // unit. The HashSet pass drops duplicate entries but leaves the rest in no fixed
                // order.
                ArrayList<String> partsList = new ArrayList<>();
                HashMap<String, String> baseUnitOfMeasure = new HashMap<>();

                for (int i = 0; i < partsLov.size(); i++) {

                    partsList.add(partsLov.get(i).getMaktx() + " :" + partsLov.get(i).getPart1());
                    baseUnitOfMeasure.put(partsLov.get(i).getMaktx() + " :" + partsLov.get(i).getPart1(), partsLov.get(i).getBaseunitofmeasure());
                }

                // Remove duplicate from the array list

                Set<String> deDupStringSet = new HashSet<String>();

                deDupStringSet.addAll(partsList);
                partsList.clear();
                partsList.addAll(deDupStringSet);

                AutoCompleteHelper.setupDefaultAutoComplete(getActivity(), partsNumberInput, partsList);

                partsNumberInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The name is the text before the first ':' and the number the text after
                        // the last ':', so "Pad :P1" gives "Pad " and "P1". Only the number is put
                        // back into the field, and that field text is what the lookup sends.
                        selectedPartName = parent.getItemAtPosition(position).toString().substring(0, parent.getItemAtPosition(position).toString().indexOf(':'));
                        selectedPartNumber = parent.getItemAtPosition(position).toString().substring(parent.getItemAtPosition(position).toString().lastIndexOf(":") + 1);

                        unitInput.setText(baseUnitOfMeasure.get(parent.getItemAtPosition(position).toString()));

                        partsNumberInput.setText(selectedPartNumber);
                    }
                });

                partsAddIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        KeyboardUtils.hideKeyboard(getActivity(), dialogView);
                        // These checks run before any request, so an empty part number or
                        // quantity, or a zero quantity, never reaches the lookup.
                        ArrayList<String> errorList = new ArrayList<>();

                        if (StringUtils.isNullOrEmpty(partsNumberInput.getText().toString())) {
                            errorList.add("Part Number");

                        }
                        if (StringUtils.isNullOrEmpty(partsCountInput.getText().toString())) {
                            errorList.add("Quantity");

                        }
                        // Any text equal to zero counts, such as "0", "00" or "0.0".
                        if (SubmitPartClickListener.isZeroQuantity(partsCountInput.getText().toString().trim())){
                            errorList.add("Quantity cannot be zero");
                        }

                        if (errorList.size() > 0) {

                            // Messages follow a fixed heading, one per line with a " -" prefix:
                            // with only the part number empty the alert shows "Please enter", a
                            // blank line and " -Part Number".
                            String message = "Please enter\n";

                            for (int i = 0; i < errorList.size(); i++) {

                                message = message + "\n -" + errorList.get(i);
                            }

                            AlertDialogs.showAlert(getActivity(), message, R.drawable.alert_warning_icon);

                        } else {

                            // The lookup sends the host's srp id and the typed part number. The
                            // anonymous callback receives the result instead of the fragment, so
                            // the PARTS_LOV_FILTER case of onResult does not run for it.
                            new ServiceCallTask(AppConstants.RequestType.PARTS_LOV_FILTER, new ResultCallback() {
                                @Override
                                public void onError(String message, int statusCode) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }

                                @Override
                                public void onResult(Object result, AppConstants.RequestType requestType) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                    if (requestType == AppConstants.RequestType.PARTS_LOV_FILTER && result != null) {

                                        // Setting selected parts
                                        filteredParts = (ArrayList<PartsLOv>) result;
                                        // Starts blank and is replaced by the first lookup element
                                        // once the result has passed the not-found test.
                                        PartsLOv selectedPart = new PartsLOv();

                                        if (filteredParts.isEmpty() || (!TextUtils.isEmpty(filteredParts.get(0).getType()) && filteredParts.get(0).getType().equalsIgnoreCase("E"))) {
                                            Toast.makeText(getActivity(), "Please enter a valid part number", Toast.LENGTH_SHORT).show();

                                        } else {

                                            if (filteredParts != null && filteredParts.size() > 0) {
                                                selectedPart = filteredParts.get(0);
                                            }

                                            // The unit shown in the dialog is replaced with the
                                            // unit of the looked-up part.
                                            unitInput.setText(selectedPart.getBaseunitofmeasure());

                                            // The row's child index picks its models in
                                            // updatedQuotes, so the row must still be in the
                                            // layout when the lookup result arrives.
                                            int index = dynamicViewsLayout.indexOfChild(updateRenraVex);

                                            ArrayList<String> errorList = new ArrayList<>();
                                            int partList = -1;
                                            // The loop does not stop at the first match, so
                                            // partList ends as the index of the last "Parts"
                                            // section, or -1 when there is none.
                                            for (int i=0;i<updatedQuotes.get(index).getRenraVexCreateNewModel().size();i++) {
                                                if (updatedQuotes.get(index).getRenraVexCreateNewModel().get(i).getHeader().equals("Parts")) {
                                                    partList = i;
                                                }
                                            }

                                            // The earlier field checks run again against the
                                            // dialog fields as they are when the result arrives,
                                            // since the user may have edited them meanwhile.
                                            if (StringUtils.isNullOrEmpty(partsNumberInput.getText().toString())) {
                                                errorList.add("Part Number");

                                            }
                                            if (StringUtils.isNullOrEmpty(partsCountInput.getText().toString())) {
                                                errorList.add("Quantity");

                                            }

                                            if (SubmitPartClickListener.isZeroQuantity(partsCountInput.getText().toString().trim())) {
                                                errorList.add("Quantity cannot be zero");
                                            }

                                            // For base units "ea" or "no", in any case, a quantity
                                            // containing '.' is refused: "2.5" fails and "2"
                                            // passes. Other units accept decimal quantities.
                                            if (!TextUtils.isEmpty(partsCountInput.getText().toString()) && ((selectedPart.getBaseunitofmeasure().equalsIgnoreCase("ea")) || (selectedPart.getBaseunitofmeasure().equalsIgnoreCase("no"))) && partsCountInput.getText().toString().trim().contains(".")) {
                                                errorList.add("valid quantity for part " + selectedPart.getMaktx() + ". Quantity cannot be decimal");
                                            }


                                            if (errorList.size() > 0) {

                                                String message = "Please enter\n";

                                                for (int i = 0; i < errorList.size(); i++) {

                                                    message = message + "\n -" + errorList.get(i);
                                                }

                                                AlertDialogs.showAlert(getActivity(), message, R.drawable.alert_warning_icon);

                                            } else {

                                                // With a Parts section present, a part whose number
                                                // already appears in it is refused with a toast;
                                                // otherwise the request line and the display row are
                                                // added and the row's adapter is rebuilt.
                                                if (partList>-1) {
                                                    TVbapSet subListStrings = new TVbapSet();

                                                    subListStrings.setVbeln("");
                                                    subListStrings.setJobs("");
                                                    subListStrings.setZzcustV("");
                                                    subListStrings.setZmeng(partsCountInput.getText().toString());
                                                    subListStrings.setLabval(selectedPart.getPart1());
                                                    subListStrings.setMatnr18(selectedPart.getPart1());
                                                    subListStrings.setDescr1(selectedPart.getMaktx());
                                                    // Parts added here get item category "P002" and an
                                                    // empty labour category and Awtyp; Jobdesc holds the
                                                    // part number rather than the name.
                                                    subListStrings.setItcat("P002");
                                                    subListStrings.setMatnr40(selectedPart.getPart1());
                                                    subListStrings.setErnam("");
                                                    subListStrings.setErdat("");
                                                    subListStrings.setErzet("");
                                                    subListStrings.setPosnr("");
                                                    subListStrings.setLbrcat("");
                                                    subListStrings.setAwtyp("");
                                                    subListStrings.setTasknr("");
                                                    subListStrings.setJobdesc(selectedPart.getPart1());
                                                    subListStrings.setZzccv(customerVoice);
                                                    subListStrings.setIsChecked("false");


                                                    // The display row takes the rate typed in the dialog
                                                    // and the part's material group from getMatkl.
                                                    SubList subListStrings_ = new SubList();
                                                    subListStrings_.setCount(partsCountInput.getText().toString());
                                                    subListStrings_.setUnit(selectedPart.getBaseunitofmeasure());
                                                    subListStrings_.setName(selectedPart.getMaktx());
                                                    subListStrings_.setMaterialGrp(selectedPart.getMatkl());
                                                    subListStrings_.setRate(rate.getText().toString());
                                                    subListStrings_.setNumber(selectedPart.getPart1());
                                                    subListStrings_.setIsChecked(false);


                                                    boolean exists = false;

                                                    for (int i = 0; i < updatedQuotes.get(index).getRenraVexCreateNewModel().get(partList).getSubListArrayList().size(); i++) {
                                                        // Numbers are compared with equals, so the match is
                                                        // exact and case-sensitive.
                                                        if (updatedQuotes.get(index).getRenraVexCreateNewModel().get(partList).getSubListArrayList().get(i).getNumber().equals( subListStrings_.getNumber())) {
                                                            exists = true;
                                                            Toast.makeText(getActivity(), "Part already added!!", Toast.LENGTH_LONG).show();
                                                            break;
                                                        }
                                                    }

                                                    if (!exists) {
                                                        // Both lists grow together: the request line in
                                                        // renraVexSave and the display row in this voice's
                                                        // Parts section.
                                                        renraVexSave.gettVbapSet().add(subListStrings);
                                                        updatedQuotes.get(index).getRenraVexCreateNewModel().get(partList).getSubListArrayList().add(subListStrings_);

                                                        jobNumberOptions = new ArrayList<>();

                                                        if (jobTypeList!=null){
                                                            if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                                                for (int i = 0; i < jobTypeList.size(); i++) {

                                                                    if (jobTypeList.get(i).getLand().equals("")){
                                                                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                                                                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                            else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                                for (int i = 0; i < jobTypeList.size(); i++) {
                                                                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")){
                                                                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                                                                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // The new adapter shows this voice's section list
                                                        // from updatedQuotes with the freshly built options,
                                                        // and the list height is recomputed for the added
                                                        // row.
                                                        RenraVexAdapter2 quoteAdapter = new RenraVexAdapter2(getActivity(), updatedQuotes.get(index).getRenraVexCreateNewModel(), jobNumberOptions);
                                                        customerVoiceListItem.setAdapter(quoteAdapter);
                                                        DateUtils.setListViewHeightPadding20(customerVoiceListItem);

                                                    }
                                                }
                                                else {
                                                    TVbapSet subListStrings = new TVbapSet();

                                                    subListStrings.setVbeln("");
                                                    subListStrings.setJobs("");
                                                    subListStrings.setZzcustV("");
                                                    subListStrings.setZmeng(partsCountInput.getText().toString());
                                                    subListStrings.setLabval(selectedPart.getPart1());
                                                    subListStrings.setMatnr18(selectedPart.getPart1());
                                                    subListStrings.setDescr1(selectedPart.getMaktx());
                                                    subListStrings.setItcat("P002");
                                                    subListStrings.setMatnr40(selectedPart.getPart1());
                                                    subListStrings.setErnam("");
                                                    subListStrings.setErdat("");
                                                    subListStrings.setErzet("");
                                                    subListStrings.setPosnr("");
                                                    subListStrings.setLbrcat("");
                                                    subListStrings.setAwtyp("");
                                                    subListStrings.setTasknr("");
                                                    subListStrings.setJobdesc(selectedPart.getPart1());
                                                    subListStrings.setZzccv(customerVoice);
                                                    subListStrings.setIsChecked("false");

                                                    renraVexSave.gettVbapSet().add(subListStrings);

                                                    // No Parts section exists yet, so one is built
                                                    // around a new empty list; the request line has
                                                    // already been added above.
                                                    currentQuoteModel = new RenraVexCreateNewModel();
                                                    ArrayList<SubList> subList = new ArrayList<>();
                                                    currentQuoteModel.setHeader("Parts");
                                                    currentQuoteModel.setCustomerVoice(customerVoice);

                                                    SubList list = new SubList();
                                                    list.setCount(partsCountInput.getText().toString());
                                                    list.setUnit (selectedPart.getBaseunitofmeasure());
                                                    list.setName(selectedPart.getMaktx());
                                                    list.setMaterialGrp (selectedPart.getMatkl());
                                                    list.setRate(rate.getText().toString());
                                                    list.setNumber(selectedPart.getPart1());
                                                    list.setIsChecked(false);

                                                    currentQuoteModel.setSubListArrayList(subList);

                                                    // true when the section has models but none of them is a Parts header
                                                    boolean missingParts = false;

                                                    // For sections [Labour, Lube] the scan finds no
                                                    // Parts and missingParts stays true, so the new
                                                    // Parts model is appended; an empty section list
                                                    // takes the size==0 branch instead.
                                                    if (updatedQuotes.get(index).getRenraVexCreateNewModel()!=null && updatedQuotes.get(index).getRenraVexCreateNewModel().size()>0) {
                                                        missingParts = true;
                                                        for (int s = 0; s < updatedQuotes.get(index).getRenraVexCreateNewModel().size(); s++) {

                                                            if (updatedQuotes.get(index).getRenraVexCreateNewModel().get(s).getHeader().equalsIgnoreCase("Parts")) {

                                                                missingParts = false;

                                                                break;
                                                            }
                                                        }

                                                    }

                                                    if ((updatedQuotes.get(index).getRenraVexCreateNewModel()!=null && updatedQuotes.get(index).getRenraVexCreateNewModel().size()==0) || missingParts){
                                                        updatedQuotes.get(index).getRenraVexCreateNewModel().add(currentQuoteModel) ;

                                                    }


                                                    // The row goes into the last model, which is the
                                                    // Parts model just appended.
                                                    if (updatedQuotes.get(index).getRenraVexCreateNewModel()!=null && updatedQuotes.get(index).getRenraVexCreateNewModel().size() > 0) {

                                                        updatedQuotes.get(index).getRenraVexCreateNewModel().get(updatedQuotes.get(index).getRenraVexCreateNewModel().size()-1)
                                                                .getSubListArrayList().add(list);
                                                        jobNumberOptions = new ArrayList<>();

                                                        if (jobTypeList!=null){
                                                            if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                                                for (int i = 0; i < jobTypeList.size(); i++) {

                                                                    if (jobTypeList.get(i).getLand().equals("")){
                                                                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                                                                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                            else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                                for (int i = 0; i < jobTypeList.size(); i++) {
                                                                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")){
                                                                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)){
                                                                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        }

                                                        RenraVexAdapter2 quoteAdapter2 = new RenraVexAdapter2(getActivity(), updatedQuotes.get(index).getRenraVexCreateNewModel(), jobNumberOptions);

                                                        customerVoiceListItem.setAdapter(quoteAdapter2);
                                                        DateUtils.setListViewHeightPadding20(customerVoiceListItem);

                                                    }
                                                }
                                                // The dialog closes once validation passed, whether
                                                // or not the part was added.
                                                alert.dismiss();
                                            }
                                        }
                                    }
                                }
                            }, getActivity()).execute(((MainActivity) getActivity()).getSrpIdValue(), partsNumberInput.getText().toString());
                        }
                    }

                });

                alert.show();

            }

        });
        dynamicViewsLayout.addView(updateRenraVex);
    }

    /**
     * Adds the first PARTS_LOV_FILTER result as a part of the voice shown by section. It validates
     * the dialog fields, then either adds the part to the row's last "Parts" section unless its
     * number is already there, or creates a Parts section when the row has none. Each added part
     * goes into renraVexSave as an unchecked P002 line and into the row's models, and the list
     * view gets a new adapter. When validation fails, the alert lists every problem and the dialog
     * stays open.
     */
    private void addFilteredPart(View section, AutoCompleteTextView partsNumberInput, EditText partsCountInput, String customerVoice,
                                 ListView customerVoiceListItem, AlertDialog alert, EditText rate, TextView unitInput) {
        // With an empty or null result a blank PartsLOv is used in place of the lookup element.
        PartsLOv selectedPart = new PartsLOv();
        if (filteredParts != null && filteredParts.size() > 0) {
            selectedPart = filteredParts.get(0);
        }

        // indexOfChild gives the row's position, which is its index in updatedQuotes; a row that
        // is no longer in the layout gives -1.
        int index = dynamicViewsLayout.indexOfChild(section);
        ArrayList<String> errorList = new ArrayList<>();
        int partList = -1;
        for (int i = 0; i < updatedQuotes.get(index).getRenraVexCreateNewModel().size(); i++) {
            if (updatedQuotes.get(index).getRenraVexCreateNewModel().get(i).getHeader().equals("Parts")) {
                partList = i;
            }
        }

        // The dialog's unit is overwritten with the looked-up part's base unit before the checks
        // run.
        unitInput.setText(selectedPart.getBaseunitofmeasure());

        if (StringUtils.isNullOrEmpty(partsNumberInput.getText().toString())) {
            errorList.add("Part Number");
        }
        if (StringUtils.isNullOrEmpty(partsCountInput.getText().toString())) {
            errorList.add("Quantity");
        }
        if (SubmitPartClickListener.isZeroQuantity(partsCountInput.getText().toString().trim())) {
            errorList.add("Quantity cannot be zero");
        }
        // The decimal rule reads the base unit of the looked-up part, not the unit picked in the
        // dropdown.
        if (!TextUtils.isEmpty(partsCountInput.getText().toString()) && ((selectedPart.getBaseunitofmeasure().equalsIgnoreCase("ea")) || (selectedPart.getBaseunitofmeasure().equalsIgnoreCase("no"))) && partsCountInput.getText().toString().trim().contains(".")) {
            errorList.add("valid quantity for part " + selectedPart.getMaktx() + ". Quantity cannot be decimal");
        }

        if (errorList.size() > 0) {

            String message = "Please enter\n";

            for (int i = 0; i < errorList.size(); i++) {
                message = message + "\n -" + errorList.get(i);
            }

            AlertDialogs.showAlert(getActivity(), message, R.drawable.alert_warning_icon);

        } else {

            // With a Parts section present, the part joins it unless its number is already there;
            // otherwise the else branch below creates the section.
            if (partList > -1) {
                TVbapSet subListStrings = new TVbapSet();

                subListStrings.setVbeln("");
                subListStrings.setJobs("");
                subListStrings.setZzcustV("");
                subListStrings.setZmeng(partsCountInput.getText().toString());
                subListStrings.setLabval(selectedPart.getPart1());
                subListStrings.setMatnr18(selectedPart.getPart1());
                subListStrings.setDescr1(selectedPart.getMaktx());
                subListStrings.setItcat("P002");
                subListStrings.setMatnr40(selectedPart.getPart1());
                subListStrings.setErnam("");
                subListStrings.setErdat("");
                subListStrings.setErzet("");
                subListStrings.setPosnr("");
                subListStrings.setLbrcat("");
                subListStrings.setAwtyp("");
                // Unlike the dialog of addQuoteItemsSection, this path copies the selected voice's
                // Awtyp onto the line whenever one is set.
                if (selectedCustVoice != null && selectedCustVoice.getAwtyp() != null) {
                    subListStrings.setAwtyp(selectedCustVoice.getAwtyp());
                }
                subListStrings.setTasknr("");
                subListStrings.setJobdesc(selectedPart.getPart1());
                subListStrings.setZzccv(customerVoice);
                subListStrings.setIsChecked("false");

                SubList subListStrings_ = new SubList();
                subListStrings_.setCount(partsCountInput.getText().toString());
                subListStrings_.setUnit(selectedPart.getBaseunitofmeasure());
                subListStrings_.setName(selectedPart.getMaktx());
                subListStrings_.setMaterialGrp(selectedPart.getMatkl());
                subListStrings_.setRate(rate.getText().toString());
                subListStrings_.setNumber(selectedPart.getPart1());
                subListStrings_.setIsChecked(false);

                boolean exists = false;

                // A part whose number equals one already in that section, exactly and
                // case-sensitively, is refused with a toast and nothing is added to either list.
                for (int i = 0; i < updatedQuotes.get(index).getRenraVexCreateNewModel().get(partList).getSubListArrayList().size(); i++) {
                    if (updatedQuotes.get(index).getRenraVexCreateNewModel().get(partList).getSubListArrayList().get(i).getNumber().equals(subListStrings_.getNumber())) {
                        exists = true;
                        Toast.makeText(getActivity(), "Part already added!!", Toast.LENGTH_LONG).show();
                        break;
                    }
                }

                if (!exists) {
                    renraVexSave.gettVbapSet().add(subListStrings);
                    updatedQuotes.get(index).getRenraVexCreateNewModel().get(partList).getSubListArrayList().add(subListStrings_);

                    // Options are rebuilt as a new list for the new adapter, with the same land
                    // rules as the row builders.
                    jobNumberOptions = new ArrayList<>();

                    if (jobTypeList != null) {
                        if (MainActivity.getInstance().getUserLand().equals("IN")) {
                            for (int i = 0; i < jobTypeList.size(); i++) {
                                if (jobTypeList.get(i).getLand().equals("")) {
                                    if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                                        jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                    }
                                }
                            }
                        } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                            for (int i = 0; i < jobTypeList.size(); i++) {
                                if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")) {
                                    if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                                        jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                    }
                                }
                            }
                        }
                    }

                    RenraVexAdapter2 quoteAdapter = new RenraVexAdapter2(getActivity(), updatedQuotes.get(index).getRenraVexCreateNewModel(), jobNumberOptions);
                    customerVoiceListItem.setAdapter(quoteAdapter);
                    DateUtils.setListViewHeightPadding20(customerVoiceListItem);
                }
            } else {
                // No Parts section exists, so the line goes into renraVexSave first and a new
                // Parts section is built for the display row.
                TVbapSet subListStrings = new TVbapSet();

                subListStrings.setVbeln("");
                subListStrings.setJobs("");
                subListStrings.setZzcustV("");
                subListStrings.setZmeng(partsCountInput.getText().toString());
                subListStrings.setLabval(selectedPart.getPart1());
                subListStrings.setMatnr18(selectedPart.getPart1());
                subListStrings.setDescr1(selectedPart.getMaktx());
                subListStrings.setItcat("P002");
                subListStrings.setMatnr40(selectedPart.getPart1());
                subListStrings.setErnam("");
                subListStrings.setErdat("");
                subListStrings.setErzet("");
                subListStrings.setPosnr("");
                subListStrings.setLbrcat("");
                subListStrings.setAwtyp("");
                if (selectedCustVoice != null && selectedCustVoice.getAwtyp() != null) {
                    subListStrings.setAwtyp(selectedCustVoice.getAwtyp());
                }
                subListStrings.setTasknr("");
                subListStrings.setJobdesc(selectedPart.getPart1());
                subListStrings.setZzccv(customerVoice);
                subListStrings.setIsChecked("false");

                renraVexSave.gettVbapSet().add(subListStrings);

                currentQuoteModel = new RenraVexCreateNewModel();
                ArrayList<SubList> subList = new ArrayList<>();
                currentQuoteModel.setHeader("Parts");
                currentQuoteModel.setCustomerVoice(customerVoice);

                SubList list = new SubList();
                list.setCount(partsCountInput.getText().toString());
                list.setUnit(selectedPart.getBaseunitofmeasure());
                list.setName(selectedPart.getMaktx());
                list.setMaterialGrp(selectedPart.getMatkl());
                list.setRate(rate.getText().toString());
                list.setNumber(selectedPart.getPart1());
                list.setIsChecked(false);

                // The new section is built around an empty list; the display row is added to it
                // below once the section is in place.
                currentQuoteModel.setSubListArrayList(subList);

                // true when the section has models but none of them is a Parts header
                boolean missingParts = false;

                if (updatedQuotes.get(index).getRenraVexCreateNewModel() != null && updatedQuotes.get(index).getRenraVexCreateNewModel().size() > 0) {
                    missingParts = true;
                    for (int s = 0; s < updatedQuotes.get(index).getRenraVexCreateNewModel().size(); s++) {
                        if (updatedQuotes.get(index).getRenraVexCreateNewModel().get(s).getHeader().equalsIgnoreCase("Parts")) {
                            missingParts = false;
                            break;
                        }
                    }
                }

                // partList is -1 on this path, so any non-empty section list has no Parts header
                // and missingParts is true; the new section is therefore appended whenever the
                // list is not null.
                if ((updatedQuotes.get(index).getRenraVexCreateNewModel() != null && updatedQuotes.get(index).getRenraVexCreateNewModel().size() == 0) || missingParts) {
                    updatedQuotes.get(index).getRenraVexCreateNewModel().add(currentQuoteModel);
                }

                if (updatedQuotes.get(index).getRenraVexCreateNewModel() != null && updatedQuotes.get(index).getRenraVexCreateNewModel().size() > 0) {
                        updatedQuotes.get(index).getRenraVexCreateNewModel().get(updatedQuotes.get(index).getRenraVexCreateNewModel().size() - 1)
                                .getSubListArrayList().add(list);
                        jobNumberOptions = new ArrayList<>();

                        if (jobTypeList != null) {
                            if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                for (int i = 0; i < jobTypeList.size(); i++) {
                                    if (jobTypeList.get(i).getLand().equals("")) {
                                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                        }
                                    }
                                }
                            } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                for (int i = 0; i < jobTypeList.size(); i++) {
                                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")) {
                                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                                            jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                        }
                                    }
                                }
                            }
                        }

                        RenraVexAdapter2 quoteAdapter2 = new RenraVexAdapter2(getActivity(), updatedQuotes.get(index).getRenraVexCreateNewModel(), jobNumberOptions);
                        customerVoiceListItem.setAdapter(quoteAdapter2);
                }
                DateUtils.setListViewHeightPadding20(customerVoiceListItem);
            }
            // Reached from both branches, so the dialog also closes after a duplicate part was
            // refused.
            alert.dismiss();
        }
    }

    /**
     * Cuts originalString into pieces of chunkSize characters, the last one shorter: 300
     * characters with size 132 give 132, 132 and 36. An empty string gives an empty list, and
     * chunkSize must be positive, since the loop advances by it.
     */
    private ArrayList<String> splitIntoChunks(String originalString, int chunkSize) {
        ArrayList<String> chunks = new ArrayList<>();
        int length = originalString.length();
        for (int i = 0; i < length; i += chunkSize) {
            int endIndex = i + chunkSize;
            chunks.add(originalString.substring(i, Math.min(length, endIndex)));
        }
        return chunks;
    }

    /**
     * Copies the form into renraVexSave, checks it, and sends SAVE_JOB_QUOTE when every check
     * passes. The remarks become 132-character TJobSet lines, the planned and failure dates are
     * turned into yyyyMMdd through DateUtils.convertToCompactDate, and the planned time goes
     * through convert12HourToHHmm with "00" appended.
     */
    private void saveRenraVex() {
        boolean errorCheck = false;

        // Remarks are cut into 132-character pieces; REMARKS_SET later joins stored pieces back
        // without a separator.
        ArrayList<String> splittedChunks = splitIntoChunks(remarksInput.getText().toString(), 132);

        jobSet.setJobType(jobType);

        // With empty remarks there is no chunk, so jobSet keeps whatever Tdline it had; the
        // remarks check below then stops the save anyway.
        if (splittedChunks!=null && splittedChunks.size()>0) {

            jobSet.setTdline(splittedChunks.get(0));
        }

        // jobSet leads the list with the job type and first chunk, and each further chunk gets a
        // bare TJobSet holding only its Tdline, so 300 characters give three entries.
        ArrayList<TJobSet> setChunks = new ArrayList<>();
        setChunks.add(jobSet);
        if (splittedChunks!=null && splittedChunks.size()>1) {
            for (int i = 1; i < splittedChunks.size(); i++) {
                TJobSet tJobSet = new TJobSet();
                tJobSet.setTdline(splittedChunks.get(i));
                setChunks.add(tJobSet);
            }
        }

        renraVexSave.settJobSet(setChunks);
        renraVexSave.setZzfailure_dt(failureDateInput.getText().toString());
        // The planned time text goes through convert12HourToHHmm with "00" appended, and the
        // planned date goes from the dd-MM-yyyy field into yyyyMMdd; the future check below reads
        // both stored values.
        renraVexSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeInput.getText().toString()) + "00");
        renraVexSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateInput.getText().toString(),"yyyyMMdd"));
        renraVexSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateInput.getText().toString(),"yyyyMMdd"));
        // Appdt, repdt, reptm and apptm are converted on each save from the inward values that
        // populateFromInwardGroup also uses, so a repeated save sends the same form.
        renraVexSave.setAppdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getAppdt(),"yyyyMMdd"));
        renraVexSave.setRepdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(),"yyyyMMdd"));
        renraVexSave.setReptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingTime()) + "00");
        renraVexSave.setApptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getApptm()) + "00");
        renraVexSave.setICustvoice(remarksInput.getText().toString());
        renraVexSave.setGSTno(customerGstnInput.getText().toString().trim());



        boolean jobNumberEmpty = false;

        // Only lines marked "true" count: a checked line whose Jobs is the empty string sets the
        // flag, while a null Jobs value does not. IsChecked must not be null here, as isEmpty is
        // called on it.
        if (renraVexSave.gettVbapSet() != null && renraVexSave.gettVbapSet().size() > 0) {
            for (TVbapSet tVbapSet : renraVexSave.gettVbapSet()) {

                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    if (tVbapSet.getJobs() != null && tVbapSet.getJobs().isEmpty()) {
                        jobNumberEmpty = true;
                        break;
                    }
                }
            }
        }

        // Only the first failing check shows an alert, so the order of this chain decides which
        // message the user sees. The same order is repeated in saveRenraVexGstn and
        // saveEstimateRenraVex.
        if (failureDateInput.getText() != null ? (failureDateInput.getText().toString().isEmpty()) : false) {

            AlertDialogs.showAlert(getActivity(), "Please enter Failure Date", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {

            AlertDialogs.showAlert(getActivity(), "Please enter Job Type", R.drawable.alert_warning_icon);
            errorCheck = true;

        }
        else if (jobNumberEmpty) {
            // Lines restored by buildQuoteItems are the checked ones, so an empty saved job number
            // on any of them stops the save here.
            AlertDialogs.showAlert(getActivity(), "Please enter Job Number", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (remarksInput.getText() == null ? true : remarksInput.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
            errorCheck = true;
        } else if (!DateUtils.isDateTimeInFuture(renraVexSave.getFertig_dat() + " " + renraVexSave.getFertig_time())) {
            // The stored planned date and time, joined with a space, must lie in the future, so
            // the default of tomorrow at the current time passes.
            AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isBefore(failureDateInput.getText().toString(), lastFailureDate)) {

            // The failure date is compared with lastFailureDate from QUOTE_ITEMS; the next three
            // checks compare it with the sold, reporting and document dates of the pending inward
            // child.
            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureOnOrBeforeSoldDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getSaldat())) {

            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureAfterInwardDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Inward date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureAfterDocumentDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Document date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }

        else if (DateHelper.isPlannedWithinThirtyDays(plannedDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            // The alert shows when the DateHelper call returns true for the planned date against
            // the reporting date; the next check does the same against the document date with a
            // limit of 90.
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }

        else if (DateHelper.isPlannedWithinDays(plannedDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), 90)) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }



        else if (customerAdvisorInput.getText()!=null ? customerAdvisorInput.getText().toString().isEmpty() : false){
            // Advisor and supervisor fields are judged only by their text; the numbers the pickers
            // stored in renraVexSave are not checked here.
            AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else  if (technicalAdvisorInput.getText()!=null ? technicalAdvisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else if (floorSupervisorInput.getText()!=null ? floorSupervisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else if (!TextUtils.isEmpty(customerGstnInput.getText().toString()) && customerGstnInput.getText().toString().length()<15) {

            // A non-empty GSTN shorter than 15 characters is refused and the field is unlocked for
            // editing; an empty GSTN skips both GSTN checks.
            AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
            errorCheck = true;

            customerGstnInput.setEnabled(true);
            customerGstnInput.setClickable(true);
        }

        else if (!TextUtils.isEmpty(customerGstnInput.getText().toString()) && !customerGstnInput.getText().toString().substring(0,2).equalsIgnoreCase(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2))) {

            // The first two characters must equal, ignoring case, the first two of the inward
            // parent's getSapGstn value; on a mismatch the field is unlocked so it can be
            // corrected.
            AlertDialogs.showAlert(getActivity(), "Cust. GSTN "+customerGstnInput.getText().toString() +" for the Cust.GSTN Regn. "+((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2) + " is invalid. Please update", R.drawable.alert_warning_icon);
            errorCheck = true;

            customerGstnInput.setEnabled(true);
            customerGstnInput.setClickable(true);
        }

        // The request goes out only when every check passed. onResult has no case for the save
        // result, so it falls to default.
        if (!errorCheck) {

            // The task receives appContext here, while the load requests receive getActivity().
            ServiceCallTask asyncTask = new ServiceCallTask(AppConstants.RequestType.SAVE_JOB_QUOTE, this, appContext);
            asyncTask.execute(renraVexSave);

        }
    }

    /**
     * Same preparation and checks as saveRenraVex, sent as SAVE_JOB_QUOTE_GSTN. The evir view
     * calls it. A change to one validation chain has to be made in all three save methods to keep
     * them alike.
     */
    private void saveRenraVexGstn() {
        boolean errorCheck = false;

        // A remark of exactly 132 characters stays one chunk; 133 characters give two TJobSet
        // entries, the second holding one character.
        ArrayList<String> splittedChunks = splitIntoChunks(remarksInput.getText().toString(), 132);

        jobSet.setJobType(jobType);

        if (splittedChunks!=null && splittedChunks.size()>0) {

            jobSet.setTdline(splittedChunks.get(0));
        }

        ArrayList<TJobSet> setChunks = new ArrayList<>();
        setChunks.add(jobSet);
        if (splittedChunks!=null && splittedChunks.size()>1) {
            for (int i = 1; i < splittedChunks.size(); i++) {
                TJobSet tJobSet = new TJobSet();
                tJobSet.setTdline(splittedChunks.get(i));
                setChunks.add(tJobSet);
            }
        }

        renraVexSave.settJobSet(setChunks);
        renraVexSave.setZzfailure_dt(failureDateInput.getText().toString());
        renraVexSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeInput.getText().toString()) + "00");
        renraVexSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateInput.getText().toString(),"yyyyMMdd"));
        renraVexSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateInput.getText().toString(),"yyyyMMdd"));
        renraVexSave.setAppdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getAppdt(),"yyyyMMdd"));
        renraVexSave.setRepdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(),"yyyyMMdd"));
        renraVexSave.setReptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingTime()) + "00");
        renraVexSave.setApptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getApptm()) + "00");
        renraVexSave.setICustvoice(remarksInput.getText().toString());
        renraVexSave.setGSTno(customerGstnInput.getText().toString().trim());


        boolean jobNumberEmpty = false;

        // Same scan as in saveRenraVex: a checked line with an empty Jobs string blocks the save.
        if (renraVexSave.gettVbapSet() != null && renraVexSave.gettVbapSet().size() > 0) {
            for (TVbapSet tVbapSet : renraVexSave.gettVbapSet()) {

                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    if (tVbapSet.getJobs() != null && tVbapSet.getJobs().isEmpty()) {
                        jobNumberEmpty = true;
                        break;
                    }
                }
            }
        }

        if (failureDateInput.getText() != null ? (failureDateInput.getText().toString().isEmpty()) : false) {

            AlertDialogs.showAlert(getActivity(), "Please enter Failure Date", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {

            AlertDialogs.showAlert(getActivity(), "Please enter Job Type", R.drawable.alert_warning_icon);
            errorCheck = true;

        }
        else if (jobNumberEmpty) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Number", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (remarksInput.getText() == null ? true : remarksInput.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
            errorCheck = true;
        } else if (!DateUtils.isDateTimeInFuture(renraVexSave.getFertig_dat() + " " + renraVexSave.getFertig_time())) {
            AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isBefore(failureDateInput.getText().toString(), lastFailureDate)) {

            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureOnOrBeforeSoldDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getSaldat())) {

            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureAfterInwardDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Inward date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureAfterDocumentDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Document date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }       else if (DateHelper.isPlannedWithinThirtyDays(plannedDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }

        else if (DateHelper.isPlannedWithinDays(plannedDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), 90)) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }
        else if (customerAdvisorInput.getText()!=null ? customerAdvisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else  if (technicalAdvisorInput.getText()!=null ? technicalAdvisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else if (floorSupervisorInput.getText()!=null ? floorSupervisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else if (!TextUtils.isEmpty(customerGstnInput.getText().toString()) && customerGstnInput.getText().toString().length()<15) {

            // Exactly 15 characters passes the length check and moves on to the prefix check.
            AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
            errorCheck = true;

            customerGstnInput.setEnabled(true);
            customerGstnInput.setClickable(true);
        }

        else if (!TextUtils.isEmpty(customerGstnInput.getText().toString()) && !customerGstnInput.getText().toString().substring(0,2).equalsIgnoreCase(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2))) {

            AlertDialogs.showAlert(getActivity(), "Cust. GSTN "+customerGstnInput.getText().toString() +" for the Cust.GSTN Regn. "+((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2) + " is invalid. Please update", R.drawable.alert_warning_icon);
            errorCheck = true;

            customerGstnInput.setEnabled(true);
            customerGstnInput.setClickable(true);
        }
        if (!errorCheck) {

            // SAVE_JOB_QUOTE_GSTN goes out only when errorCheck stayed false through the chain;
            // onResult has no case for it, so the fragment does nothing with its result.
            ServiceCallTask asyncTask = new ServiceCallTask(AppConstants.RequestType.SAVE_JOB_QUOTE_GSTN, this, appContext);
            asyncTask.execute(renraVexSave);

        }
    }

    /**
     * Same preparation and checks as saveRenraVex, sent as SAVE_ESTIMATE_JOB_QUOTE. The task
     * receives the quote followed by the value 10.
     */
    private void saveEstimateRenraVex() {
        boolean errorCheck = false;

        // Remarks are split exactly as in the other saves, so all three requests carry the same
        // TJobSet list for the same text.
        ArrayList<String> splittedChunks = splitIntoChunks(remarksInput.getText().toString(), 132);

        jobSet.setJobType(jobType);

        if (splittedChunks!=null && splittedChunks.size()>0) {

            jobSet.setTdline(splittedChunks.get(0));
        }

        ArrayList<TJobSet> setChunks = new ArrayList<>();
        setChunks.add(jobSet);
        if (splittedChunks!=null && splittedChunks.size()>1) {
        for (int i = 1; i < splittedChunks.size(); i++) {
            TJobSet tJobSet = new TJobSet();
            tJobSet.setTdline(splittedChunks.get(i));
            setChunks.add(tJobSet);
        }
        }

        renraVexSave.settJobSet(setChunks);
        renraVexSave.setZzfailure_dt(failureDateInput.getText().toString());
        renraVexSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeInput.getText().toString()) + "00");
        renraVexSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateInput.getText().toString(),"yyyyMMdd"));
        renraVexSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateInput.getText().toString(),"yyyyMMdd"));
        renraVexSave.setAppdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getAppdt(),"yyyyMMdd"));
        renraVexSave.setRepdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(),"yyyyMMdd"));
        renraVexSave.setReptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingTime()) + "00");
        renraVexSave.setApptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getApptm()) + "00");
        renraVexSave.setICustvoice(remarksInput.getText().toString());
        renraVexSave.setGSTno(customerGstnInput.getText().toString().trim());


        boolean jobNumberEmpty = false;

        if (renraVexSave.gettVbapSet() != null && renraVexSave.gettVbapSet().size() > 0) {
            for (TVbapSet tVbapSet : renraVexSave.gettVbapSet()) {

                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                        if (tVbapSet.getJobs() != null && tVbapSet.getJobs().isEmpty()) {
                            jobNumberEmpty = true;
                            break;
                        }
                }
            }
        }

        if (failureDateInput.getText() != null ? (failureDateInput.getText().toString().isEmpty()) : false) {

            AlertDialogs.showAlert(getActivity(), "Please enter Failure Date", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {

            AlertDialogs.showAlert(getActivity(), "Please enter Job Type", R.drawable.alert_warning_icon);
            errorCheck = true;

        }
        else if (jobNumberEmpty) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Number", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (remarksInput.getText() == null ? true : remarksInput.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
            errorCheck = true;
        } else if (!DateUtils.isDateTimeInFuture(renraVexSave.getFertig_dat() + " " + renraVexSave.getFertig_time())) {
            AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isBefore(failureDateInput.getText().toString(), lastFailureDate)) {

            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureOnOrBeforeSoldDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getSaldat())) {

            AlertDialogs.showAlert(getActivity(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureAfterInwardDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Inward date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        } else if (DateHelper.isFailureAfterDocumentDate(failureDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate())) {
            AlertDialogs.showAlert(getActivity(), "Failure date should be less than Document date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }  else if (DateHelper.isPlannedWithinThirtyDays(plannedDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }

        else if (DateHelper.isPlannedWithinDays(plannedDateInput.getText().toString(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), 90)) {
            // Last date rule of the chain; the advisor, supervisor and GSTN checks follow in the
            // same order as in the other saves.
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " + ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            errorCheck = true;

        }

        else if (customerAdvisorInput.getText()!=null ? customerAdvisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else  if (technicalAdvisorInput.getText()!=null ? technicalAdvisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else if (floorSupervisorInput.getText()!=null ? floorSupervisorInput.getText().toString().isEmpty() : false){
            AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);

            errorCheck = true;
        }

        else if (!TextUtils.isEmpty(customerGstnInput.getText().toString()) && customerGstnInput.getText().toString().length()<15) {

            AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
            errorCheck = true;

            customerGstnInput.setEnabled(true);
            customerGstnInput.setClickable(true);
        }

        else if (!TextUtils.isEmpty(customerGstnInput.getText().toString()) && !customerGstnInput.getText().toString().substring(0,2).equalsIgnoreCase(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2))) {

            AlertDialogs.showAlert(getActivity(), "Cust. GSTN "+customerGstnInput.getText().toString() +" for the Cust.GSTN Regn. "+((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2) + " is invalid. Please update", R.drawable.alert_warning_icon);
            errorCheck = true;

            customerGstnInput.setEnabled(true);
            customerGstnInput.setClickable(true);
        }

        if (!errorCheck) {

            // onResult has no case for SAVE_ESTIMATE_JOB_QUOTE, so the fragment does nothing with
            // its result.
            ServiceCallTask asyncTask = new ServiceCallTask(AppConstants.RequestType.SAVE_ESTIMATE_JOB_QUOTE, this, appContext);
            asyncTask.execute(renraVexSave,10);

        }
    }

    /**
     * Unlike the customer-advisor and supervisor lists, which are read from MainActivity at once,
     * technical advisors are fetched by a request run on the thread-pool executor, and the
     * TECHNICAL_ADVISOR case of onResult fills the dropdown.
     */
    private void loadTechnicalAdvisors() {
        ServiceCallTask2 task = new ServiceCallTask2(AppConstants.RequestType.TECHNICAL_ADVISOR, this, getActivity(), null, null);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Makes the logged-in user the technical advisor: the profile name goes into the field and
     * Tech_nm, and Tech_ad takes element 1 of getRoleAndPersonnelNumber only when that element is
     * not empty, leaving any earlier Tech_ad otherwise.
     */
    private void setDefaultTechnicalAdvisor() {
        technicalAdvisorInput.setText(MainActivity.userProfile.getEname());
        loadTechnicalAdvisors();
        renraVexSave.setTech_nm(MainActivity.userProfile.getEname());
        if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1]))
            renraVexSave.setTech_ad(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1]);
    }

/**
 * Builds a new popup on each call and stores it in the static field before returning it.
 */
private ArrowPopupWindow buildWarrantyPopup(){
    warrantyPopup = new ArrowPopupWindow(getActivity(), getResources().getDimensionPixelSize(R.dimen.popup_width), false);

    TextView myText = new TextView(getActivity());
    myText.setGravity(Gravity.CENTER);
    // "Post Warranty" shows when warrantyText is empty or exactly "-\n"; QUOTE_ITEMS produces that
    // text when the only warranty type is empty and its warranty value is "No data".
    myText.setText(TextUtils.isEmpty(warrantyText) || warrantyText.equals("-\n")? "Post Warranty": warrantyText);
    myText.setTextSize(16);
    myText.setTextColor(Color.BLUE);
    myText.setPadding(5, 5, 5, 5);
    warrantyPopup.setContentView(myText);
    warrantyPopup.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.popup_bg));
    warrantyPopup.setArrowDrawable(R.drawable.pointer_icon);
    return warrantyPopup;
}

    /**
     * Stores the list, sorts it in place by numeric job number, and builds distinct "type -
     * description" labels for the job-type dropdown. The sort reorders the very list passed in.
     * When warrantyText is empty the labels are reversed: sorted labels A, A, B become A, B and
     * then B, A.
     */
    private void showJobTypes(ArrayList<JobTypeLov> jobTypeList) {
        this.jobTypeList = jobTypeList;
        Collections.sort(jobTypeList, new Comparator<JobTypeLov>() {
            @Override
            public int compare(JobTypeLov w1, JobTypeLov w2) {
                // Job numbers are compared as integers, so "9" sorts before "10"; a job number
                // that is not an integer makes Integer.valueOf throw NumberFormatException.
                return Integer.valueOf(w1.getJobnumber()) - Integer.valueOf(w2.getJobnumber());
            }
        });
        jobTypeNames = new ArrayList<>();

        if (jobTypeList != null && jobTypeList.size() > 0) {


            for (int i = 0; i < jobTypeList.size(); i++) {

                jobTypeNames.add(jobTypeList.get(i).getJobtype() + " - " + jobTypeList.get(i).getJobtypedesc());
            }

        }


        // ts keeps the first occurrence of each label in order, and the iterator also removes
        // later copies from jobTypeNames.
        ArrayList<String> ts = new ArrayList<>();
        Iterator<String> iterator = jobTypeNames.iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (ts.contains(s)) {
                iterator.remove();
            } else {
                ts.add(s);
            }
        }

        for (int i=0;i<jobTypeNames.size();i++){
        }

        if (!TextUtils.isEmpty(warrantyText) && warrantyText.length()>0){

        }
        else {
            Collections.reverse(ts);
        }


        // The dropdown gets ts, the de-duplicated and possibly reversed labels; the picker later
        // cuts the type from the chosen label.
        AutoCompleteHelper.setupAutoCompleteWithFocus(
                getActivity(),
                jobTypeInput,
                ts
        );

    }

    /**
     * Resets the screen for the host's pending inward vehicle. The dropdowns are reloaded first;
     * then, when a pending group exists and the host is not in inward-create mode, voices and
     * parts are reloaded, updatedQuotes, renraVexSave and quoteSections are replaced and clearForm
     * empties the rows before QUOTE_ITEMS starts, so the chained loads build on empty state.
     * Finally the job types are shown again and the user's role picks a default advisor.
     */
    public void refreshScreen(){
        loadCustomerAdvisors();
        loadTechnicalAdvisors();
        loadFloorSupervisors();
        showJobTypes(((MainActivity) appContext).getJobTypes());

        ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
        ((MainActivity)getActivity()).searchIcon.setVisibility(View.GONE);
        MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (((MainActivity) getActivity()).getPendingInwardGroup()!= null && !((MainActivity) getActivity()).inwardCreateMode) {

            // Voices are filtered by the inward vehicle's Awtyp before anything else is reset.
            setCustVoices(((MainActivity) getActivity()).getCustomerVoices());
        partsLov = ((MainActivity) getActivity()).getPartsList();
        jobNumberOptions = new ArrayList<>();
        updatedQuotes = new ArrayList<>();
            // renraVexSave is static and replaced here, so lines of an earlier quote do not carry
            // over. populateFromInwardGroup refills its header fields below.
            renraVexSave = new JobQuotesSave();

        quoteSections = new ArrayList<>();
            // clearForm removes every row view, which keeps the empty updatedQuotes above in step
            // with the empty layout.
            clearForm();

        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(SiblingFragment.class.getSimpleName());
        if (f != null && f instanceof SiblingFragment) {
            final SiblingFragment sibling = (SiblingFragment) f;
        }


        ServiceCallTask asyncTask2 = new ServiceCallTask(AppConstants.RequestType.QUOTE_ITEMS, this, getActivity());
        // Keyed by customer code, registration number and vbeln. The result is handled in the
        // QUOTE_ITEMS case of onResult.
        asyncTask2.execute(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getCustomerCode(),((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getRegno(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getVbeln());

            // Copies inward values into MainActivity's static fields as assigned here: for example
            // dateFilter gets the quote number, sortFilter the phone number and pendingTitle the
            // reporting date.
            MainActivity.customerFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getRegno();
            MainActivity.vehicleFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getVbeln();
            MainActivity.dateFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getQutNo();

            MainActivity.jobTypeFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getCustomerCode();
            MainActivity.sortFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getPhoneNo();
            MainActivity.colorFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getServicePhNum();


            MainActivity.voiceFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getServiceName();
            MainActivity.advisorFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getName();
            MainActivity.partsFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getAddress();
            MainActivity.pendingSearch = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDlrnm();
            MainActivity.pendingTitle = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate();
            MainActivity.pendingSubtitle = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingTime();


            // populateFromInwardGroup also puts the reporting date into the failure field and sets
            // warrantyText; a QUOTE_ITEMS result with a header element later overwrites both.
            populateFromInwardGroup(((MainActivity) getActivity()).getPendingInwardGroup());

            // The quote number cannot be edited in either branch, so createRenraVex is not
            // reachable from the field after a refresh.
            quoteNoInput.setEnabled(false);
            quoteNoInput.setClickable(false);

            // Buttons are enabled here; a registration-mismatch QUOTE_ITEMS result disables them
            // again.
            saveButton.setClickable(true);
            saveButton.setEnabled(true);
            estimateButton.setClickable(true);
            estimateButton.setEnabled(true);

        }

        else{
            quoteNoInput.setEnabled(false);
            quoteNoInput.setClickable(false);
        }
        // Called again after the reset, so the label order reflects warrantyText as
        // populateFromInwardGroup set it; the first call ran with the earlier value.
        showJobTypes(((MainActivity) appContext).getJobTypes());

            // Element 0 of getRoleAndPersonnelNumber is the role: "TA" makes the user the default
            // technical advisor and "SA" the default customer advisor; any other role changes
            // nothing.
            if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0])) {
                if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("TA"))
                    setDefaultTechnicalAdvisor();
                else if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("SA"))
                    setDefaultCustomerAdvisor();
            }
    }

    /**
     * Turns on both action buttons, which a registration-mismatch QUOTE_ITEMS result turns off.
     */
    public void enableButtons(){
        estimateButton.setClickable(true);
        estimateButton.setEnabled(true);
        saveButton.setClickable(true);
        saveButton.setEnabled(true);
    }

    /**
     * Sets the host's pending navigation action and title, hides the quote tabs, and shows the
     * fragment registered under EvirFragment's simple class name.
     */
    public void openInspectionReport(){

        ((MainActivity) appContext).pendingNavAction = "RENRAVEX_CREATION";
        ((MainActivity) appContext).toolbarTitle.setText("Vehicle Inspection Report");
        ((MainActivity) appContext).title = "Vehicle Inspection Report";
        ((MainActivity) appContext).createRenraVexTabs.setVisibility(View.GONE);

        Fragment fragment = ((MainActivity) appContext).getSupportFragmentManager().findFragmentByTag(EvirFragment.class.getSimpleName());
        ((MainActivity) appContext).showFragment(fragment, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Toast.makeText(getActivity(), "frag " + resultCode, Toast.LENGTH_SHORT).show();

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // appContext is cast to MainActivity elsewhere, so the host must be a MainActivity.
        appContext = context;

    }

    /**
     * Closes the loading dialog if it is showing, then shows the message only while getActivity()
     * is not null.
     */
    @Override
    public void onError(String message, int statusCode) {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        if (getActivity() != null) {
            AlertDialogs.showAlert(getActivity(), message, R.drawable.alert_warning_icon);
        }
    }

    /**
     * The popup is static, so it is dismissed and cleared here instead of being left for another
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (warrantyPopup != null) {
            warrantyPopup.dismiss();
            warrantyPopup = null;
        }
    }

    /**
     * Dispatches results of the fragment's own requests by type. Several cases start the next
     * request, forming the QUOTE_ITEMS, REMARKS_SET, PACKAGE_SET chain, and several close the
     * loading dialog; types without a case, such as the save requests, fall to default.
     */
    @Override
    public void onResult(Object result, AppConstants.RequestType requestType) {
        switch (requestType){

            case TECHNICAL_ADVISOR: {
                ArrayList<TechnicalAdvisorModel> technicalAdvisors = (ArrayList<TechnicalAdvisorModel>) result;

                // populate technical advisor list
                ArrayList<String> technicalAdvisorList = new ArrayList<>();

                if (technicalAdvisors != null && technicalAdvisors.size() > 0) {

                    for (TechnicalAdvisorModel technicalAdvisor : technicalAdvisors) {
                        // Entries are "name - number"; the technical-advisor picker splits them at
                        // the last '-'.
                        String name = technicalAdvisor.getEname() + " - " + technicalAdvisor.getPernr();
                        technicalAdvisorList.add(name);
                    }
                }

                AutoCompleteHelper.setupAutoCompleteWithFocus(
                        getActivity(),
                        technicalAdvisorInput,
                        technicalAdvisorList
                );
                break;
            }

            // Result of the LABOUR_LUBE request started from onClick. If no row already shows the
            // typed voice, ignoring case, the buckets are reset and filled, each kept item tagged
            // with the selected voice's Awtyp, and a row is built; otherwise a toast says so.
            case LABOUR_LUBE: {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                ArrayList<LabourLubeModel> labourLubeModels = (ArrayList<LabourLubeModel>) result;

                boolean exist = false;
                // Every row's title is compared with the field text, ignoring case, so the same
                // voice cannot be added twice by hand.
                int size = dynamicViewsLayout.getChildCount();
                for (int i = 0; i < size; i++) {
                    View dynamicRow = dynamicViewsLayout.getChildAt(i);
                    TextView custVoice = dynamicRow.findViewById(R.id.tv_customer_voice);
                    if (custVoiceInput.getText().toString().equalsIgnoreCase(custVoice.getText().toString())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {

                    quoteSections = new ArrayList<>();
                    labourItems = new ArrayList<>();
                    lubeItems = new ArrayList<>();
                    partItems = new ArrayList<>();

                    LabourLubeModel labourLubeModel = new LabourLubeModel();

                    if (labourLubeModels != null && labourLubeModels.size() > 0) {

                        for (int i = 0; i < labourLubeModels.size(); i++) {

                            labourLubeModel = labourLubeModels.get(i);


                            // Only items with the selected voice's package id are kept: "P001"
                            // goes to labour, "P002" with material group "07" to lube, and "P002"
                            // with any other group to parts. An item of another category is
                            // dropped.
                            if (labourLubeModel.getItcat().equalsIgnoreCase("P001") && labourLubeModel.getPackageId().equals(selectedCustVoice.getPackageId())) {
                                labourLubeModel.setAwtyp(selectedCustVoice.getAwtyp());
                                labourItems.add(labourLubeModel);
                            } else if (labourLubeModel.getItcat().equalsIgnoreCase("P002") && labourLubeModel.getPackageId().equals(selectedCustVoice.getPackageId()) && labourLubeModel.getMaterialgrroup().equalsIgnoreCase("07")) {
                                labourLubeModel.setAwtyp(selectedCustVoice.getAwtyp());
                                lubeItems.add(labourLubeModel);
                            } else if (labourLubeModel.getItcat().equalsIgnoreCase("P002") && labourLubeModel.getPackageId().equals(selectedCustVoice.getPackageId()) && !labourLubeModel.getMaterialgrroup().equalsIgnoreCase("07")) {
                                labourLubeModel.setAwtyp(selectedCustVoice.getAwtyp());
                                partItems.add(labourLubeModel);
                            }

                        }


                        // The field text becomes the row title and the Zzccv of its lines, which
                        // later ties them together for a delete.
                        addLabourLubeSection(custVoiceInput.getText().toString(), labourLubeModels);


                    } else {
                        Toast.makeText(getActivity(), "No data found!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getActivity(), "Codified customer voice already added!!", Toast.LENGTH_SHORT).show();
                }
                // The voice field is cleared on every path, including the duplicate and no-data
                // toasts.
                custVoiceInput.setText("");

                break;
            }

            // Same labels and de-duplication as showJobTypes but without the numeric sort; the
            // dropdown is also made editable again.
            case JOB_TYPE: {
                jobTypeList = (ArrayList<JobTypeLov>) result;
                jobTypeNames = new ArrayList<>();

                if (jobTypeList != null && jobTypeList.size() > 0) {
                    for (int i = 0; i < jobTypeList.size(); i++) {
                        jobTypeNames.add(jobTypeList.get(i).getJobtype() + " - " + jobTypeList.get(i).getJobtypedesc());
                    }
                }

                ArrayList<String> ts = new ArrayList<>();
                Iterator<String> iterator = jobTypeNames.iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (ts.contains(s)) {
                        iterator.remove();
                    } else {
                        ts.add(s);
                    }
                }

                for (int i = 0; i < jobTypeNames.size(); i++) {
                }

                // Same condition as in showJobTypes: the labels are reversed only when
                // warrantyText is empty.
                if (TextUtils.isEmpty(warrantyText) || warrantyText.length() <= 0) {
                    Collections.reverse(ts);
                }

                AutoCompleteHelper.setupAutoCompleteWithFocus(
                        getActivity(),
                        jobTypeInput,
                        ts
                );
                jobTypeInput.setClickable(true);
                jobTypeInput.setEnabled(true);
                break;
            }

            // Turns each package into a LabourLubeModel, with Value as Zmeng and Matkl as material
            // group, unless the first package has type "E". Each distinct package extension that
            // is not already a voice name in quoteItems becomes a new row titled with that
            // extension. The loading dialog closes at the end.
            case PACKAGE_SET: {
                packageList = new ArrayList<>();
                ArrayList<PackageModel> packageModels = (ArrayList<PackageModel>) result;

                if (packageModels != null && packageModels.size() > 0) {
                    packageList = packageModels;
                }

                ArrayList<String> codifiedList = new ArrayList<>();
                ArrayList<LabourLubeModel> labourList = new ArrayList<>();
                // A first package of type "E" leaves labourList empty, so no row is built.
                if (packageList!=null && packageList.size()>0 && !packageList.get(0).getType().equalsIgnoreCase("E")) {
                    for (int i=0;i<packageList.size();i++){

                        LabourLubeModel increVeh = new LabourLubeModel();
                        increVeh.setPackageId(packageList.get(i).getPackageId());
                        increVeh.setPackageIdExt(packageList.get(i).getPackageIdExt());
                        increVeh.setItcat(packageList.get(i).getItcat());
                        increVeh.setItcatt(packageList.get(i).getItcatt());
                        increVeh.setLbrcat(packageList.get(i).getLbrcat());
                        increVeh.setLabval(packageList.get(i).getLabval());
                        increVeh.setDescr1(packageList.get(i).getDescr1());
                        increVeh.setMatnr(packageList.get(i).getMatnr());
                        increVeh.setZmeng(packageList.get(i).getValue());
                        increVeh.setMaterialgrroup(packageList.get(i).getMatkl());
                        increVeh.setType(packageList.get(i).getType());
                        increVeh.setMessage(packageList.get(i).getMessage());

                        labourList.add(increVeh);

                    }

                }

                // Every package's extension is collected, the first one included.
                for (int i=0;i<labourList.size();i++){
                    codifiedList.add(labourList.get(i).getPackageIdExt());

                }


                // The HashSet pass leaves each extension once but in no fixed order, and rows are
                // added in that order.
                Set<String> deDupStringSet = new HashSet<String>();

                deDupStringSet.addAll(codifiedList);
                codifiedList.clear();
                codifiedList.addAll(deDupStringSet);

                if (codifiedList.size()>0){
                    for (int i=0;i<codifiedList.size();i++){

                        boolean exist2 = false;

                        // A package already saved in the quote is skipped, compared by name
                        // ignoring case: extensions X, X and Y with a saved voice "x" produce only
                        // a Y row.
                        if (quoteItems != null && quoteItems.size() > 0) {
                            for (int j = 0; j < quoteItems.size(); j++) {
                                QuoteItemsModel quoteItemsModel = quoteItems.get(j);

                                if (quoteItemsModel.getCustomerVoiceName().equalsIgnoreCase(codifiedList.get(i))) {
                                    exist2 = true;
                                    break;
                                }

                            }
                        }

                        if (!exist2) {

                    // Fresh lists for each extension, so the new row's model does not share
                    // sections with the previous row.
                    quoteSections = new ArrayList<>();
                    labourItems = new ArrayList<>();
                    lubeItems = new ArrayList<>();
                    partItems = new ArrayList<>();

                            if (labourList.size() > 0) {


                                for (int h = 0; h < labourList.size(); h++) {

                                    LabourLubeModel rtrt = labourList.get(h);

                                    // Items of this extension are split by category and material
                                    // group as in LABOUR_LUBE, but no Awtyp is copied onto them
                                    // here.
                                    if (rtrt.getPackageIdExt().equalsIgnoreCase(codifiedList.get(i))) {


                                    if (rtrt.getItcat().equalsIgnoreCase("P001")) {
                                        labourItems.add(rtrt);
                                    } else if (rtrt.getItcat().equalsIgnoreCase("P002") && rtrt.getMaterialgrroup().equalsIgnoreCase("07")) {
                                        lubeItems.add(rtrt);
                                    } else if (rtrt.getItcat().equalsIgnoreCase("P002") && !rtrt.getMaterialgrroup().equalsIgnoreCase("07")) {
                                        partItems.add(rtrt);
                                    }


                                }

                                }


                                // The whole package list is passed, but addLabourLubeItems reads
                                // only the buckets filled above.
                                addLabourLubeSection(codifiedList.get(i), labourList);


                            }
                        }

                    }
                }


                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                break;
            }
             // Unlike setCustVoices, this result is not filtered by Awtyp and custVoiceMap is not
             // reset, so older entries stay; the first voice becomes the selection.
             case CUSTOMERVOICESEARCH: {

                 custVoiceNames = new ArrayList<>();
                custVoiceList = (ArrayList<CustomerVoiceModel>) result;

                if (custVoiceList!=null && custVoiceList.size()>0) {
                    selectedCustVoice = custVoiceList.get(0);

                    selectedCustVoiceText = custVoiceList.get(0).getCustvoice();
                    for (int i = 0; i < custVoiceList.size(); i++) {

                        if (!custVoiceMap.containsKey(custVoiceList.get(i).getCustvoice())) {
                            custVoiceMap.put(custVoiceList.get(i).getCustvoice(), custVoiceList.get(i));
                        }
                        custVoiceNames.add(custVoiceList.get(i).getCustvoice());


                    }

                }
                // The dropdown gets each voice text once, in HashSet order.
                Set<String> deDupStringSet1 = new HashSet<String>();

                deDupStringSet1.addAll(custVoiceNames);
                custVoiceNames.clear();
                custVoiceNames.addAll(deDupStringSet1);

                 // The adapter is replaced only when there is at least one voice and the fragment
                 // is attached.
                 if (custVoiceNames!=null && custVoiceNames.size()>0 && getActivity()!=null) {
                     AutoCompleteHelper.setupAutoComplete(
                             getActivity(),
                             custVoiceInput,
                             custVoiceNames
                     );
                 }



                 break;
             }

            case REMARKS_SET: {
                remarksList =(ArrayList<RemarksModel>)result;

                // Joins the Tdline of every remark with no separator, undoing the 132-character
                // split of the saves: pieces "abc" and "def" give "abcdef".
                String voice = "";
                if (remarksList!=null && remarksList.size()>0) {
                    for (int i = 0; i < remarksList.size(); i++) {
                        voice = voice + remarksList.get(i).getTdline();
                    }
                }

                remarksInput.setText(voice);

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                // The next link of the chain: PACKAGE_SET for the inward vbeln, handled in its own
                // case.
                ServiceCallTask asyncTask3 = new ServiceCallTask(AppConstants.RequestType.PACKAGE_SET, this, getActivity());
                asyncTask3.execute(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getVbeln());

                break;
            }

            // Reached only for lookups started with the fragment as callback; the list is kept in
            // filteredParts.
            case PARTS_LOV_FILTER:

                filteredParts = (ArrayList<PartsLOv>) result;

                break;

            case PARTS_LOV:

                // Replaces the catalogue behind the add-part dropdowns.
                partsLov = (ArrayList<PartsLOv>) result;

                break;

            // Rebuilds every saved row. The model lists are emptied first, then element 0 decides
            // between the mismatch stop and the normal path.
            case QUOTE_ITEMS: {

                updatedQuotes = new ArrayList<>();
                quoteSections = new ArrayList<>();

                quoteItems = (ArrayList<QuoteItemsModel>) result;

                if (quoteItems!=null && quoteItems.size()>0) {
                    // Only type "E" with this exact message, ignoring case, stops the screen: the
                    // alert shows and save, estimate and evir are disabled. Any other element 0
                    // takes the normal path and enables them.
                    if (quoteItems.get(0).getType().equalsIgnoreCase("E") && quoteItems.get(0).getMessage().equalsIgnoreCase("Registration Number mismatch in Vehicle Master")){
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        AlertDialogs.showAlert(getActivity(), quoteItems.get(0).getMessage(), R.drawable.alert_warning_icon);

                        saveButton.setClickable(false);
                        saveButton.setEnabled(false);
                        estimateButton.setClickable(false);
                        estimateButton.setEnabled(false);
                        evirView.setClickable(false);
                        evirView.setEnabled(false);
                    }
                    else {
                        saveButton.setClickable(true);
                        saveButton.setEnabled(true);
                        estimateButton.setClickable(true);
                        estimateButton.setEnabled(true);
                        evirView.setClickable(true);
                        evirView.setEnabled(true);

                        // Header values come from element 1, so a one-element result leaves the
                        // form fields as they were.
                        if (quoteItems != null && quoteItems.size() > 1) {
                            plannedDateInput.setText(quoteItems.get(1).getPlannedcompitiondt());
                            plannedTimeInput.setText(quoteItems.get(1).getPlancomplitiontime());

                            // When both saved planned values are empty, the defaults of tomorrow
                            // and the current time are written back, as in bindViews.
                            if (quoteItems.get(1).getPlannedcompitiondt().equals("") && quoteItems.get(1).getPlancomplitiontime().equals("")) {


                                String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                Calendar myCal = Calendar.getInstance();
                                try {
                                    myCal.setTime(sdf.parse(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                myCal.add(Calendar.DATE, 1);
                                String newDate = sdf.format(myCal.getTime());

                                plannedDateInput.setText(newDate);

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");

                                String timeNow = simpleDateFormat.format(new Date());
                                plannedTimeInput.setText(timeNow);
                            }

                            // An empty saved job type leaves the field editable in black text; a
                            // saved one is shown as its "type - description" label, greyed out and
                            // locked. If no jobTypeList entry matches, the field keeps its earlier
                            // text but is still locked.
                            if (TextUtils.isEmpty(quoteItems.get(1).getJobtype())) {

                                jobTypeInput.setClickable(true);
                                jobTypeInput.setEnabled(true);
                                jobTypeInput.setTextColor(getActivity().getResources().getColor(R.color.clr_black));
                            } else {
                                if (jobTypeList!=null && jobTypeList.size()>0) {
                                    for (int l = 0; l < jobTypeList.size(); l++) {
                                        if (jobTypeList.get(l).getJobtype().equals(quoteItems.get(1).getJobtype())) {
                                            jobTypeInput.setText(jobTypeList.get(l).getJobtype() + " - " + jobTypeList.get(l).getJobtypedesc());

                                        }
                                    }
                                }
                                jobTypeInput.setTextColor(getActivity().getResources().getColor(R.color.grey_mis));

                                jobTypeInput.setClickable(false);
                                jobTypeInput.setEnabled(false);

                            }
                            failureDateInput.setText(quoteItems.get(1).getFailuredate());
                            // Stored for the failure-date check of every save.
                            lastFailureDate = quoteItems.get(1).getLfdte();
                            customerAdvisorInput.setText(quoteItems.get(1).getService_nm());
                            loadCustomerAdvisors();

                            technicalAdvisorInput.setText(quoteItems.get(1).getTech_nm());
                            loadTechnicalAdvisors();

                            floorSupervisorInput.setText(quoteItems.get(1).getSupervisor_nm());
                            loadFloorSupervisors();
                            // The saved GSTN replaces the field text, while the locked or unlocked
                            // state set by populateFromInwardGroup stays.
                            customerGstnInput.setText(quoteItems.get(1).getGSTno());

                            // Names and numbers come from the saved quote, so a save that leaves
                            // the pickers untouched still sends them.
                            renraVexSave.setService_ad(quoteItems.get(1).getService_ad());
                            renraVexSave.setTech_ad(quoteItems.get(1).getTech_ad());
                            renraVexSave.setSupervisor(quoteItems.get(1).getSupervisor());
                            renraVexSave.setService_nm(quoteItems.get(1).getService_nm());
                            renraVexSave.setTech_nm(quoteItems.get(1).getTech_nm());

                            // A role default applies only when the saved quote has no name for
                            // that role.
                            if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0])) {
                                if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("TA") && TextUtils.isEmpty(quoteItems.get(1).getTech_nm()))
                                    setDefaultTechnicalAdvisor();
                                else if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("SA") && TextUtils.isEmpty(quoteItems.get(1).getService_nm()))
                                    setDefaultCustomerAdvisor();
                            }


                            // Both strings are split on commas with any spaces around them and
                            // paired by position: warranty "W1, No data" with types "T1,T2" gives
                            // "T1-W1" and "T2-". The warranty list needs at least as many items as
                            // the type list, or get(i) throws.
                            List<String> itemList = new ArrayList<>(Arrays.asList(quoteItems.get(1).getWarranty().split("\\s*,\\s*")));

                            List<String> itemTypeList = new ArrayList<>(Arrays.asList(quoteItems.get(1).getWarrantyType().split("\\s*,\\s*")));

                            ArrayList<String> all = new ArrayList<>();
                            for (int i = 0; i < itemTypeList.size(); i++) {

                                all.add((!itemList.get(i).equalsIgnoreCase("No data") ? itemTypeList.get(i) + "-" + itemList.get(i) : itemTypeList.get(i) + "-"));

                            }

                            String title = "";

                            // Each entry ends with "\n", so warrantyText has one line per type.
                            for (String each : all) title += each + "\n";
                            warrantyText = title;

                            // Options for the saved job type are appended to jobNumberOptions
                            // without the land filter the row builders use.
                            jobType = quoteItems.get(1).getJobtype();
                            lastJobType = jobType;
                            if (jobTypeList!=null) {
                                for (int i = 0; i < jobTypeList.size(); i++) {

                                    if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                                        jobNumberOptions.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                                    }
                                }
                            }
                        }


                        // Lines from element 1 on are grouped by customer voice name, each group
                        // split into labour, lube and parts as in LABOUR_LUBE. A voice gets a row
                        // only if at least one of its lines fell into a bucket.
                        if (quoteItems != null && quoteItems.size() > 0) {

                            quoteSections = new ArrayList<>();
                            labourQuoteItems = new ArrayList<>();
                            lubeQuoteItems = new ArrayList<>();
                            partQuoteItems = new ArrayList<>();
                            ArrayList<String> codifiedList = new ArrayList<>();
                            QuoteItemsModel quoteItemsModel = new QuoteItemsModel();


                            for (int i = 1; i < quoteItems.size(); i++) {

                                codifiedList.add(quoteItems.get(i).getCustomerVoiceName());

                            }

                            // Distinct voice names in HashSet order; rows are built in that order.
                            Set<String> deDupStringSet = new HashSet<String>();

                            deDupStringSet.addAll(codifiedList);
                            codifiedList.clear();
                            codifiedList.addAll(deDupStringSet);

                            if (codifiedList.size() > 0) {
                                for (int i = 0; i < codifiedList.size(); i++) {

                                    labourQuoteItems = new ArrayList<>();
                                    lubeQuoteItems = new ArrayList<>();
                                    partQuoteItems = new ArrayList<>();

                                    for (int h = 1; h < quoteItems.size(); h++) {

                                        QuoteItemsModel newItem = quoteItems.get(h);
                                        // A line with any other item category belongs to no bucket
                                        // and is not shown.
                                        if (newItem.getCustomerVoiceName().equalsIgnoreCase(codifiedList.get(i))) {

                                            if (newItem.getItemcat().equalsIgnoreCase("P001")) {
                                                labourQuoteItems.add(newItem);
                                            } else if (newItem.getItemcat().equalsIgnoreCase("P002") && newItem.getMaterialgrp().equalsIgnoreCase("07")) {
                                                lubeQuoteItems.add(newItem);
                                            } else if (newItem.getItemcat().equalsIgnoreCase("P002") && !newItem.getMaterialgrp().equalsIgnoreCase("07")) {
                                                partQuoteItems.add(newItem);
                                            }
                                        }


                                    }

                                    // The full list is passed, but buildQuoteItems reads only the
                                    // buckets filled for this voice.
                                    if (labourQuoteItems.size() > 0 || lubeQuoteItems.size() > 0 || partQuoteItems.size() > 0)
                                        addQuoteItemsSection(codifiedList.get(i), quoteItems);


                                }
                            }

                        }

                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }

                        // Chained loading: QUOTE_ITEMS starts REMARKS_SET for the chassis number,
                        // and the REMARKS_SET result starts PACKAGE_SET. A null or empty
                        // QUOTE_ITEMS result starts it in the else branch below; only the mismatch
                        // error stops the chain, so remarks and packages are not loaded.
                        ServiceCallTask asyncTask2 = new ServiceCallTask(AppConstants.RequestType.REMARKS_SET, this, getActivity());
                        asyncTask2.execute(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getChassisNo());
                    }
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    new ServiceCallTask(AppConstants.RequestType.REMARKS_SET, this, getActivity()).execute(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getChassisNo());
                }
                break;
            }

            // Copies twelve fields of every returned record into new models, but only element 0
            // reaches the views; phone number, hours and driver name are read from the returned
            // list directly, as they are not among the copied fields.
            case JOBQUOTECREATENEW: {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                ArrayList<RenraVexModel> renraVexModels = (ArrayList<RenraVexModel>) result;
                ArrayList<RenraVexModel> renraVexList = new ArrayList<>();

                RenraVexModel renraVexModel = new RenraVexModel();

                if (renraVexModels != null && renraVexModels.size() > 0) {

                    for (RenraVexModel sourceModel : renraVexModels) {
                        renraVexModel = new RenraVexModel();

                        renraVexModel.setName(sourceModel.getName());
                        renraVexModel.setCustomerNumber(sourceModel.getCustomerNumber());
                        renraVexModel.setPersonalNumber(sourceModel.getPersonalNumber());
                        renraVexModel.setReportingDate(sourceModel.getReportingDate());
                        renraVexModel.setReportingTime(sourceModel.getReportingTime());
                        renraVexModel.setModel(sourceModel.getModel());
                        renraVexModel.setChasisNo(sourceModel.getChasisNo());
                        renraVexModel.setVehicleRegNo(sourceModel.getVehicleRegNo());
                        renraVexModel.setEngineNo(sourceModel.getEngineNo());
                        renraVexModel.setKiloMeter(sourceModel.getKiloMeter());
                        renraVexModel.setDriverPhoneNo(sourceModel.getDriverPhoneNo());
                        renraVexModel.setAddress(sourceModel.getAddress());
                        renraVexList.add(renraVexModel);

                    }
                }

                if (renraVexList.size() > 0) {
                    custNameView.setText(renraVexList.get(0).getName());
                    custCodeView.setText(renraVexList.get(0).getCustomerNumber());
                    phoneNumView.setText(renraVexModels.get(0).getMobileNo());
                    reportingDateView.setText(renraVexList.get(0).getReportingDate());
                    reportingTimeView.setText(renraVexList.get(0).getReportingTime());
                    modelView.setText(renraVexList.get(0).getModel());
                    chassisView.setText(renraVexList.get(0).getChasisNo());
                    regnView.setText(renraVexList.get(0).getVehicleRegNo());
                    engineNoView.setText(renraVexList.get(0).getEngineNo());
                    kilometersView.setText(renraVexList.get(0).getKiloMeter());
                    hoursView.setText(renraVexModels.get(0).getHour());
                    driverNameView.setText(renraVexModels.get(0).getDriverName());
                    driverPhoneView.setText(renraVexList.get(0).getDriverPhoneNo());
                    addressView.setText(renraVexList.get(0).getAddress());

                }


                break;
            }

            default:
                break;
        }
    }


    /**
     * Does the work of refreshScreen when the fragment is shown again, with the job-type field
     * made editable first. Unlike refreshScreen, it re-enables save, estimate and evir at the end
     * whether or not a pending group exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            loadCustomerAdvisors();
            loadTechnicalAdvisors();
            loadFloorSupervisors();
            jobTypeInput.setClickable(true);
            jobTypeInput.setEnabled(true);
            showJobTypes(((MainActivity) appContext).getJobTypes());
            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ((MainActivity)getActivity()).searchIcon.setVisibility(View.GONE);
            MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            // Same reset as refreshScreen: voices, parts, models and renraVexSave are replaced and
            // the rows cleared before QUOTE_ITEMS starts.
            if (((MainActivity) getActivity()).getPendingInwardGroup()!= null && !((MainActivity) getActivity()).inwardCreateMode) {

                setCustVoices(((MainActivity) getActivity()).getCustomerVoices());
            partsLov = ((MainActivity) getActivity()).getPartsList();
            jobNumberOptions = new ArrayList<>();
            updatedQuotes = new ArrayList<>();
                renraVexSave = new JobQuotesSave();
            quoteSections = new ArrayList<>();
                clearForm();

            Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(SiblingFragment.class.getSimpleName());
            if (f != null && f instanceof SiblingFragment) {
                final SiblingFragment sibling = (SiblingFragment) f;
            }

                MainActivity.customerFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getRegno();
                MainActivity.vehicleFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getVbeln();
                MainActivity.dateFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getQutNo();

                MainActivity.jobTypeFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getCustomerCode();
            MainActivity.sortFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getPhoneNo();
            MainActivity.colorFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getServicePhNum();

            MainActivity.voiceFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getServiceName();
                MainActivity.advisorFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getName();
                MainActivity.partsFilter = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getAddress();
                MainActivity.pendingSearch = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getDlrnm();
                MainActivity.pendingTitle = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingDate();
                MainActivity.pendingSubtitle = ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getReportingTime();


            new ServiceCallTask(AppConstants.RequestType.QUOTE_ITEMS, this, getActivity()).execute(((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getCustomerCode(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicle_Parent().getRegno(), ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getVbeln());
            populateFromInwardGroup(((MainActivity) getActivity()).getPendingInwardGroup());

            quoteNoInput.setEnabled(false);
            quoteNoInput.setClickable(false);

                saveButton.setClickable(true);
                saveButton.setEnabled(true);
                estimateButton.setClickable(true);
                estimateButton.setEnabled(true);
            }

            else {
                quoteNoInput.setEnabled(false);
                quoteNoInput.setClickable(false);

            }

            // These run on every show, so a mismatch lock set by an earlier QUOTE_ITEMS result is
            // lifted until the new result arrives.
            saveButton.setClickable(true);
            saveButton.setEnabled(true);
            estimateButton.setClickable(true);
            estimateButton.setEnabled(true);
            evirView.setClickable(true);
            evirView.setEnabled(true);
            // Called again after populateFromInwardGroup so the label order follows the new
            // warrantyText.
            showJobTypes(((MainActivity) appContext).getJobTypes());
                if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0])) {
                    if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("TA"))
                        setDefaultTechnicalAdvisor();
                    else if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("SA"))
                        setDefaultCustomerAdvisor();
                }

            }


    }

    /**
     * Routes the views registered in bindViews. Save and estimate break out of the switch to the
     * code after it, and every other case returns.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgadd_new_cust_voice:
                // A job type must be chosen before a voice; when both are missing, only the
                // job-type toast shows.
                if (jobTypeInput.getText().toString().trim().isEmpty() ||  TextUtils.isEmpty(custVoiceInput.getText().toString())) {
                    if (jobTypeInput.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Please select Job Type", Toast.LENGTH_SHORT).show();
                    }
                    else if (TextUtils.isEmpty(custVoiceInput.getText().toString())) {

                        Toast.makeText(getActivity(), "Please enter codified customer voice", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else {

                    // The typed text must be an exact key in custVoiceMap; when it is not,
                    // selectedCustVoice becomes null and nothing is requested or shown.
                    selectedCustVoice = custVoiceMap.get(custVoiceInput.getText().toString());

                    if (selectedCustVoice!=null && selectedCustVoice.getPackageId()!=null) {
                        ServiceCallTask loadCustomerVoices = new ServiceCallTask(AppConstants.RequestType.LABOUR_LUBE, this, getActivity());
                        // The request carries the package id and the chassis number shown in the
                        // header; the LABOUR_LUBE case of onResult builds the row.
                        loadCustomerVoices.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectedCustVoice.getPackageId(), chassisView.getText().toString().trim());
                    }
                    return;
                }

            case R.id.arrow_layout:
                // Same drawable comparison as the row arrows: arrow_bottom means the vehicle
                // details are collapsed.
                if (vehicleArrowView.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.arrow_bottom).getConstantState())) {
                    vehicleArrowView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    expansionLayout.setVisibility(View.VISIBLE);
                } else {
                    vehicleArrowView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
                    expansionLayout.setVisibility(View.GONE);
                }
                return;

       case R.id.tv_warranty:
           // A second tap on the warranty view closes the popup; otherwise a new one is built from
           // warrantyText and shown at the view.
           if (warrantyPopup!=null && warrantyPopup.isShowing()) {
               warrantyPopup.dismiss();
           }
           else {
               buildWarrantyPopup().show(view);
           }
           return;

            case R.id.bt_save:
                saveRenraVex();
        break;

            case R.id.bt_estimate:
                saveEstimateRenraVex();
        break;

            default:
                return;
        }

        // Renders the screen into the drawing cache after a save; the bitmap is not kept
        View rootView2 = rootView.getRootView();
        rootView2.setDrawingCacheEnabled(true);
        Bitmap.createBitmap(rootView2.getDrawingCache());
        rootView2.setDrawingCacheEnabled(false);
    }

    /**
     * Builds one voice's sections from the fields labourQuoteItems, lubeQuoteItems and
     * partQuoteItems. quoteItemList is only checked for null. It starts a new quoteSections, adds
     * one model to updatedQuotes and adds every line to renraVexSave as checked, with its job
     * number, item number and task number.
     */
    private void buildQuoteItems(String customerVoice, ArrayList<QuoteItemsModel> quoteItemList){

        // quoteSections is replaced here, so callers need not reset it as they do before
        // addLabourLubeItems.
        quoteSections = new ArrayList<>();
        if (quoteItemList!=null && labourQuoteItems.size()>0) {

            currentQuoteModel = new RenraVexCreateNewModel();
            ArrayList<SubList> subList = new ArrayList<>();
            currentQuoteModel.setHeader("Labour");
            currentQuoteModel.setCustomerVoice(customerVoice);

            for (int i = 0; i < labourQuoteItems.size(); i ++) {

                SubList list = new SubList();

                TVbapSet sets = new TVbapSet();
                sets.setVbeln("");
                // Jobs and Tasknr both take the saved job number and Posnr the saved item number;
                // these lines are checked, so an empty job number stops a save with "Please enter
                // Job Number".
                sets.setJobs(labourQuoteItems.get(i).getJobnumber());
                sets.setZzcustV("");
                sets.setZmeng(labourQuoteItems.get(i).getQuantity());
                sets.setLabval(labourQuoteItems.get(i).getLabourvalue());
                sets.setMatnr18(labourQuoteItems.get(i).getPartno());
                sets.setDescr1(labourQuoteItems.get(i).getDescription());
                sets.setItcat(labourQuoteItems.get(i).getItemcat());
                sets.setMatnr40(labourQuoteItems.get(i).getPartno());
                sets.setErnam("");
                sets.setErdat("");
                sets.setErzet("");
                sets.setPosnr(labourQuoteItems.get(i).getItemNo());
                // Labour and lube lines put the part number into Lbrcat, while parts lines use the
                // labour value.
                sets.setLbrcat(labourQuoteItems.get(i).getPartno());
                sets.setAwtyp("");
                sets.setTasknr(labourQuoteItems.get(i).getJobnumber());
                sets.setJobdesc(labourQuoteItems.get(i).getDescription());
                sets.setZzccv(customerVoice);
                // Rate goes on the request line only for material group "13"; the display row
                // always shows the amount.
                if (labourQuoteItems.get(i).getMaterialgrp().equalsIgnoreCase("13")){
                    sets.setRate(labourQuoteItems.get(i).getAmount());
                }

                sets.setIsChecked("true");
                renraVexSave.gettVbapSet().add(sets);

                list.setCount(labourQuoteItems.get(i).getQuantity());
                list.setName(labourQuoteItems.get(i).getDescription());
                list.setNumber(labourQuoteItems.get(i).getLabourvalue());
                list.setRate(labourQuoteItems.get(i).getAmount());
                list.setJobNumber(labourQuoteItems.get(i).getJobnumber());
                list.setMaterialGrp(labourQuoteItems.get(i).getMaterialgrp());
                list.setQuoteItems(true);
                list.setIsChecked(true);
                // An AddlROT flag of exactly "X" is kept on the line and sets addlChecked on the
                // display row; any other value clears both.
                if (labourQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
                    sets.setAddlROT_Flag("X");

                    list.setAddlChecked(true);
                }
                else{
                    sets.setAddlROT_Flag("");
                    list.setAddlChecked(false);
                }

                subList.add(list);

            }

            currentQuoteModel.setSubListArrayList(subList);
                quoteSections.add(currentQuoteModel);

        }

        // Lube lines use the part number as their labour value and as the display row's number.
        if (lubeItems!=null && lubeQuoteItems.size() > 0){

            currentQuoteModel = new RenraVexCreateNewModel();
            ArrayList<SubList> subList = new ArrayList<>();
            currentQuoteModel.setHeader("Lube");
            currentQuoteModel.setCustomerVoice(customerVoice);

            for (int i = 0; i < lubeQuoteItems.size() ; i ++) {

                TVbapSet sets = new TVbapSet();
                sets.setVbeln("");
                sets.setJobs(lubeQuoteItems.get(i).getJobnumber());
                sets.setZzcustV("");
                sets.setZmeng(lubeQuoteItems.get(i).getQuantity());
                sets.setLabval(lubeQuoteItems.get(i).getPartno());
                sets.setMatnr18(lubeQuoteItems.get(i).getPartno());
                sets.setDescr1(lubeQuoteItems.get(i).getDescription());
                sets.setItcat(lubeQuoteItems.get(i).getItemcat());
                sets.setMatnr40(lubeQuoteItems.get(i).getPartno());
                sets.setErnam("");
                sets.setErdat("");
                sets.setErzet("");
                sets.setPosnr(lubeQuoteItems.get(i).getItemNo());
                sets.setLbrcat(lubeQuoteItems.get(i).getPartno());
                sets.setAwtyp("");
                sets.setTasknr(lubeQuoteItems.get(i).getJobnumber());
                sets.setJobdesc(lubeQuoteItems.get(i).getDescription());

                sets.setZzccv(customerVoice);
                sets.setIsChecked("true");
                if (lubeQuoteItems.get(i).getMaterialgrp().equalsIgnoreCase("13")){
                    sets.setRate(lubeQuoteItems.get(i).getAmount());
                }
                renraVexSave.gettVbapSet().add(sets);


                SubList list = new SubList();
                list.setCount(lubeQuoteItems.get(i).getQuantity());
                list.setName(lubeQuoteItems.get(i).getDescription());
                list.setNumber(lubeQuoteItems.get(i).getPartno());
                list.setRate(lubeQuoteItems.get(i).getAmount());
                list.setJobNumber(lubeQuoteItems.get(i).getJobnumber());
                list.setMaterialGrp(lubeQuoteItems.get(i).getMaterialgrp());
                list.setIsChecked(true);
                if (lubeQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
                    sets.setAddlROT_Flag("X");

                    list.setAddlChecked(true);
                }
                else
                {
                    sets.setAddlROT_Flag("");
                    list.setAddlChecked(false);
                }
                list.setQuoteItems(true);
                subList.add(list);

            }

            currentQuoteModel.setSubListArrayList(subList);
                quoteSections.add(currentQuoteModel);

        }

        if (partQuoteItems!=null && partQuoteItems.size() > 0){

            currentQuoteModel = new RenraVexCreateNewModel();
            ArrayList<SubList> subList = new ArrayList<>() ;
            currentQuoteModel.setHeader("Parts");
            currentQuoteModel.setCustomerVoice(customerVoice);

            for (int i = 0; i < partQuoteItems.size() ; i ++) {

                TVbapSet sets = new TVbapSet();
                sets.setVbeln("");
                sets.setJobs(partQuoteItems.get(i).getJobnumber());
                sets.setZzcustV("");
                sets.setZmeng(partQuoteItems.get(i).getQuantity());
                sets.setLabval(partQuoteItems.get(i).getPartno());
                sets.setMatnr18(partQuoteItems.get(i).getPartno());
                sets.setDescr1(partQuoteItems.get(i).getDescription());
                sets.setItcat(partQuoteItems.get(i).getItemcat());
                sets.setMatnr40(partQuoteItems.get(i).getPartno());
                sets.setErnam("");
                sets.setErdat("");
                sets.setErzet("");
                sets.setPosnr(partQuoteItems.get(i).getItemNo());
                sets.setLbrcat(partQuoteItems.get(i).getLabourvalue());
                sets.setAwtyp("");
                sets.setTasknr(partQuoteItems.get(i).getJobnumber());
                sets.setJobdesc(partQuoteItems.get(i).getDescription());
                sets.setZzccv(customerVoice);
                sets.setIsChecked("true");
                if (partQuoteItems.get(i).getMaterialgrp().equalsIgnoreCase("13")){
                    sets.setRate(partQuoteItems.get(i).getAmount());
                }
                renraVexSave.gettVbapSet().add(sets);

                SubList list = new SubList();
                list.setCount(partQuoteItems.get(i).getQuantity());
                // Only parts rows carry a unit on the display row.
                list.setUnit(partQuoteItems.get(i).getUnit());
                list.setName(partQuoteItems.get(i).getDescription());
                list.setNumber(partQuoteItems.get(i).getPartno());
                list.setRate(partQuoteItems.get(i).getAmount());
                list.setJobNumber(partQuoteItems.get(i).getJobnumber());
                list.setMaterialGrp(partQuoteItems.get(i).getMaterialgrp());
                list.setIsChecked(true);
                if (partQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
                    sets.setAddlROT_Flag("X");

                    list.setAddlChecked(true);
                }
                else{
                    sets.setAddlROT_Flag("");
                    list.setAddlChecked(false);
                }
                list.setQuoteItems(true);
                subList.add(list);

            }

            currentQuoteModel.setSubListArrayList(subList);
                quoteSections.add(currentQuoteModel);

        }

        // One model per call, given the quoteSections list built above, even when all three
        // buckets were empty.
        UpdateRenraVexMainModel updateRenraVexMainModel = new UpdateRenraVexMainModel();
        updateRenraVexMainModel.setCustomerVoice(customerVoice);
        updateRenraVexMainModel.setRenraVexCreateNewModel(quoteSections);
        updatedQuotes.add(updateRenraVexMainModel);



    }

    /**
     * Keeps only the voices whose Awtyp equals the pending inward child's, makes the first the
     * selection, maps each text to its first model, and gives the dropdown the distinct texts.
     * When no voice matches, the dropdown adapter is left as it was.
     */
    private void setCustVoices(ArrayList<CustomerVoiceModel> list) {
        custVoiceNames = new ArrayList<>();
        new ArrayList<>();
        custVoiceList = new ArrayList<>();
        custVoiceMap = new HashMap<>();

        for (int i=0;i<list.size();i++){
            // The inward child's Awtyp must not be null, as equals is called on it.
            if (((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getAwtyp().equals(list.get(i).getAwtyp())){
                custVoiceList.add(list.get(i));
            }
        }

        if (custVoiceList!=null && custVoiceList.size()>0) {
            selectedCustVoice = custVoiceList.get(0);

            selectedCustVoiceText = custVoiceList.get(0).getCustvoice();
            for (int i = 0; i < custVoiceList.size(); i++) {

                if (!custVoiceMap.containsKey(custVoiceList.get(i).getCustvoice())) {
                    custVoiceMap.put(custVoiceList.get(i).getCustvoice(), custVoiceList.get(i));
                }
                custVoiceNames.add(custVoiceList.get(i).getCustvoice());


            }

        }

        Set<String> deDupVoiceSet = new HashSet<String>();

        deDupVoiceSet.addAll(custVoiceNames);
        custVoiceNames.clear();
        custVoiceNames.addAll(deDupVoiceSet);


        if (custVoiceNames!=null && custVoiceNames.size()>0 && getActivity()!=null) {
            AutoCompleteHelper.setupAutoComplete(
                    getActivity(),
                    custVoiceInput,
                    custVoiceNames
            );
        }

}

    /**
     * Labels "name - number" from MainActivity's cached list; the customer-advisor picker splits
     * them at the last '-'.
     */
    private void loadCustomerAdvisors() {
        ArrayList<CustomerAdvisorModel> customerAdvisors = ((MainActivity) getActivity()).getCustomerAdvisors();


        // populate customer advisor list
        ArrayList<String> customerAdvisorList = new ArrayList<>();

        if (customerAdvisors != null && customerAdvisors.size() > 0) {

            for (CustomerAdvisorModel customerAdvisor : customerAdvisors) {
                String name = customerAdvisor.getEname() + " - " + customerAdvisor.getPernr();
                customerAdvisorList.add(name);
            }
        }

        AutoCompleteHelper.setupAutoCompleteWithFocus(
                getActivity(),
                customerAdvisorInput,
                customerAdvisorList
        );

    }


    /**
     * Same as setDefaultTechnicalAdvisor for the customer advisor, writing Service_nm and, when
     * element 1 is not empty, Service_ad.
     */
    private void setDefaultCustomerAdvisor() {
        customerAdvisorInput.setText(MainActivity.userProfile.getEname());
        loadCustomerAdvisors();
        renraVexSave.setService_nm(MainActivity.userProfile.getEname());
        if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1]))
            renraVexSave.setService_ad(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1]);
    }

    /**
     * Same label form as the advisors; the supervisor picker stores only the number.
     */
    private void loadFloorSupervisors() {
        ArrayList<FloorSupervisorModel> floorSupervisors = ((MainActivity) getActivity()).getFloorSupervisors();


        // populate floor supervisor list
        ArrayList<String> floorSupervisorList = new ArrayList<>();

        if (floorSupervisors != null && floorSupervisors.size() > 0) {

            for (FloorSupervisorModel floorSupervisor : floorSupervisors) {
                String name = floorSupervisor.getEname() + " - " + floorSupervisor.getPernr();
                floorSupervisorList.add(name);
            }
        }
        AutoCompleteHelper.setupAutoCompleteWithFocus(
                getActivity(),
                floorSupervisorInput,
                floorSupervisorList
        );

    }

/**
 * Copies the inward header into the static renraVexSave and into the views. It must run after
 * renraVexSave was replaced, since it fills the current instance.
 */
private void populateFromInwardGroup(InwardedVechicleGroup pendingInwardGroup) {

    // ICheck is set to "Q" on every load; ICustvoice takes the selected voice text here, but each
    // save overwrites it with the remarks.
    renraVexSave.setICheck("Q");
    renraVexSave.setICustvoice(selectedCustVoiceText);
        renraVexSave.setQutno(pendingInwardGroup.getInwardedVechicleChild().getQutNo());
        renraVexSave.setQmnum("");
        renraVexSave.setDbmno("");
        renraVexSave.setSourc("");
        // An absent srp id is sent as the empty string.
        renraVexSave.setSrpid(MainActivity.getInstance().getSrpIdValue() != null ?MainActivity.getInstance().getSrpIdValue() : "");
        renraVexSave.setISrpid(MainActivity.getInstance().getSrpIdValue() != null ?MainActivity.getInstance().getSrpIdValue() : "");



        renraVexSave.setEngno(pendingInwardGroup.getInwardedVechicleChild().getEngineNo());
        renraVexSave.setChsno(pendingInwardGroup.getInwardedVechicleChild().getChassisNo());
        renraVexSave.setVhreg(pendingInwardGroup.getInwardedVechicle_Parent().getRegno());
        renraVexSave.setModel(pendingInwardGroup.getInwardedVechicleChild().getModel());
        renraVexSave.setKunnr(pendingInwardGroup.getInwardedVechicleChild().getCustomerCode());
        renraVexSave.setName1(pendingInwardGroup.getInwardedVechicle_Parent().getName());
        renraVexSave.setMobno(pendingInwardGroup.getInwardedVechicleChild().getPhoneNo());
        renraVexSave.setAddrs(pendingInwardGroup.getInwardedVechicleChild().getAddress());
        renraVexSave.setStreet(pendingInwardGroup.getInwardedVechicleChild().getStreet());
        renraVexSave.setCity(pendingInwardGroup.getInwardedVechicleChild().getCity());
        renraVexSave.setDistrict(pendingInwardGroup.getInwardedVechicleChild().getDistrict());
        renraVexSave.setRegion(pendingInwardGroup.getInwardedVechicleChild().getRegion());
        renraVexSave.setCountry(pendingInwardGroup.getInwardedVechicleChild().getCountry());
        renraVexSave.setPstlz(pendingInwardGroup.getInwardedVechicleChild().getPstlz());
        renraVexSave.setAppdt(pendingInwardGroup.getInwardedVechicleChild().getAppdt());
        renraVexSave.setApptm(pendingInwardGroup.getInwardedVechicleChild().getApptm());
        renraVexSave.setRepdt(pendingInwardGroup.getInwardedVechicleChild().getReportingDate());
        renraVexSave.setDrvnm(pendingInwardGroup.getInwardedVechicle_Parent().getDriver());
        renraVexSave.setDrvph(pendingInwardGroup.getInwardedVechicle_Parent().getDriver_phone_no());
        renraVexSave.setReptm(pendingInwardGroup.getInwardedVechicleChild().getReportingTime());
        // Kmetr gets the raw kilometers, while the view below appends the fleet counter unit.
        renraVexSave.setKmetr(pendingInwardGroup.getInwardedVechicleChild().getKilometers());
        renraVexSave.setReptm(pendingInwardGroup.getInwardedVechicleChild().getReportingTime());
        renraVexSave.setZhour(pendingInwardGroup.getInwardedVechicleChild().getZhour());
        renraVexSave.setDlrcd(pendingInwardGroup.getInwardedVechicleChild().getDlrcd());
        renraVexSave.setDlrnm(pendingInwardGroup.getInwardedVechicleChild().getDlrnm());
        renraVexSave.setSaorg(pendingInwardGroup.getInwardedVechicleChild().getSaorg());
        renraVexSave.setSognm(pendingInwardGroup.getInwardedVechicleChild().getSognm());
        renraVexSave.setEstim(pendingInwardGroup.getInwardedVechicleChild().getEstim());
        renraVexSave.setSernm(pendingInwardGroup.getInwardedVechicleChild().getSernm());
        renraVexSave.setSerph(pendingInwardGroup.getInwardedVechicleChild().getSerph());
        renraVexSave.setVkgrp(pendingInwardGroup.getInwardedVechicleChild().getVkgrp());
        renraVexSave.setVkbur(pendingInwardGroup.getInwardedVechicleChild().getVkbur());
        renraVexSave.setAwtyp(pendingInwardGroup.getInwardedVechicleChild().getAwtyp());
        renraVexSave.setZzscpnm(pendingInwardGroup.getInwardedVechicle_Parent().getServiceName());
        renraVexSave.setZzscpph(pendingInwardGroup.getInwardedVechicle_Parent().getServicePhNum());

        // Dbmno, set to empty above, ends as the vbeln, the same value as Vbeln.
        renraVexSave.setDbmno(pendingInwardGroup.getInwardedVechicleChild().getVbeln());
        renraVexSave.setVbeln(pendingInwardGroup.getInwardedVechicleChild().getVbeln());

        quoteNoInput.setText(pendingInwardGroup.getInwardedVechicleChild().getOrderNumber());
        custNameView.setText(pendingInwardGroup.getInwardedVechicle_Parent().getName());
        custCodeView.setText(pendingInwardGroup.getInwardedVechicleChild().getCustomerCode());
        phoneNumView.setText(pendingInwardGroup.getInwardedVechicleChild().getPhoneNo());

        // The reporting date also prefills the failure date; if formatRelativeDate throws, neither
        // view is set.
        try {
            reportingDateView.setText(DateUtils.formatRelativeDate(pendingInwardGroup.getInwardedVechicleChild().getReportingDate()));
            failureDateInput.setText(pendingInwardGroup.getInwardedVechicleChild().getReportingDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        reportingTimeView.setText(pendingInwardGroup.getInwardedVechicleChild().getReportingTime());
        modelView.setText(pendingInwardGroup.getInwardedVechicleChild().getModel());
        chassisView.setText(pendingInwardGroup.getInwardedVechicleChild().getChassisNo());
        regnView.setText(pendingInwardGroup.getInwardedVechicle_Parent().getRegno());
        // MainActivity's static categoryFilter gets the registration number.
        MainActivity.categoryFilter = pendingInwardGroup.getInwardedVechicle_Parent().getRegno();

        engineNoView.setText(pendingInwardGroup.getInwardedVechicleChild().getEngineNo());
        kilometersView.setText(pendingInwardGroup.getInwardedVechicleChild().getKilometers()+" "+pendingInwardGroup.getInwardedVechicleChild().getFleetCounterUnit());
        hoursView.setText(pendingInwardGroup.getInwardedVechicleChild().getZhour());
        driverNameView.setText(pendingInwardGroup.getInwardedVechicle_Parent().getDriver());
        driverPhoneView.setText(pendingInwardGroup.getInwardedVechicle_Parent().getDriver_phone_no());
        addressView.setText(pendingInwardGroup.getInwardedVechicleChild().getAddress());
        // The parent's warranty text is used until a QUOTE_ITEMS result with a header element
        // replaces it.
        warrantyText = pendingInwardGroup.getInwardedVechicle_Parent().getWarranty();
        serviceContactNameView.setText(pendingInwardGroup.getInwardedVechicle_Parent().getServiceName());
        serviceContactNoView.setText(pendingInwardGroup.getInwardedVechicle_Parent().getServicePhNum());
    orderNumView.setText(pendingInwardGroup.getInwardedVechicleChild().getVbeln());

    // A known GSTN is shown and locked; without one the field is unlocked for entry.
    if (!TextUtils.isEmpty(pendingInwardGroup.getInwardedVechicle_Parent().getGstnNum())){
            customerGstnInput.setText(pendingInwardGroup.getInwardedVechicle_Parent().getGstnNum());
        customerGstnInput.setEnabled(false);
        customerGstnInput.setClickable(false);
    }
    else {

        customerGstnInput.setEnabled(true);
        customerGstnInput.setClickable(true);

    }

}

    /**
     * Empties the views and restores the default planned date and time. renraVexSave,
     * updatedQuotes and quoteSections are not touched, so callers reset those themselves.
     */
    private void clearForm() {

        // Header views are emptied first; rows, inputs and the planned defaults follow.
        custNameView.setText("");
        custCodeView.setText("");
        phoneNumView.setText("");
        reportingDateView.setText("");
        reportingTimeView.setText("");
        modelView.setText("");
        chassisView.setText("");
        regnView.setText("");
        engineNoView.setText("");
        kilometersView.setText("");
        hoursView.setText("");
        driverNameView.setText("");
        driverPhoneView.setText("");
        addressView.setText("");
        warrantyText = "";
        customerGstnInput.setText("");
        custVoiceInput.setText("");
        // Removing every row is what requires callers to replace updatedQuotes too, so rows and
        // models stay index-aligned.
        dynamicViewsLayout.removeAllViews();
        remarksInput.setText("");
        // The planned fields are emptied and then refilled below with tomorrow and the current
        // time, as in bindViews.
        plannedDateInput.setText("");
        plannedTimeInput.setText("");

        jobTypeInput.setText("");
        customerAdvisorInput.setText("");
        technicalAdvisorInput.setText("");
        floorSupervisorInput.setText("");
        failureDateInput.setText("");
        quoteNoInput.setText("");

        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar myCal = Calendar.getInstance();
        try {
            myCal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        myCal.add(Calendar.DATE, 1);
        String newDate = sdf.format(myCal.getTime());

        plannedDateInput.setText(newDate);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");

        String timeNow = simpleDateFormat.format(new Date());
        plannedTimeInput.setText(timeNow);
        failureDateInput.setText("");


        // The vehicle details collapse back to the arrow-down state.
        vehicleArrowView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        expansionLayout.setVisibility(View.GONE);
    }

    // Static accessors used by the add-part handlers (AddPartsClickListener and the classes it creates).
    static ArrayList<PartsLOv> getPartsLov(RenraVexFragment3 f) { return f.partsLov; }
    static ArrayList<PartsLOv> getFilteredParts(RenraVexFragment3 f) { return f.filteredParts; }
    /**
     * The setters write the given fragment's field directly, so a lookup or pick made elsewhere is
     * seen by the next addFilteredPart call.
     */
    static void setFilteredParts(RenraVexFragment3 f, ArrayList<PartsLOv> value) { f.filteredParts = value; }
    static void setSelectedPartName(RenraVexFragment3 f, String value) { f.selectedPartName = value; }
    static void setSelectedPartNumber(RenraVexFragment3 f, String value) { f.selectedPartNumber = value; }
    static String getSelectedPartNumber(RenraVexFragment3 f) { return f.selectedPartNumber; }
    /**
     * Forwards to addFilteredPart with the same arguments, so its preconditions hold: section must
     * still be a row in dynamicViewsLayout, and filteredParts should already hold the lookup
     * result.
     */
    static void addPart(RenraVexFragment3 f, View section, AutoCompleteTextView partsNumberInput, EditText partsCountInput, String customerVoice,
                        ListView customerVoiceListItem, AlertDialog alert, EditText rate, TextView unitInput) {
        f.addFilteredPart(section, partsNumberInput, partsCountInput, customerVoice, customerVoiceListItem, alert, rate, unitInput);
    }
}
