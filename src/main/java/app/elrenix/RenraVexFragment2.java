/*
 * Runs the job quote screen for MainActivity's inward vehicle: it shows the vehicle's details,
 * groups labour, lube and parts lines under customer voice rows, and validates and submits the
 * quote. A refresh with a vehicle set resets the static jobQuotesSave payload, fills it from the
 * vehicle and requests QUOTE_ITEMS; onResult then chains REMARKS_SET and PACKAGE_SET, each
 * response starting the next. Each row in container pairs with the updateModels entry at the same
 * index, and each line in a row is also a TVbapSet in the payload. Save, estimate and the add
 * button's fallback finish the payload, run ordered checks and send one request.
 */
package app.elrenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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

import app.adapters.RenraVexAdapter2;
import app.async.ServiceCallTask;
import app.async.ServiceCallTask2;
import app.callbacks.ResultCallback;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.AppConstants.RequestType;
import app.common.ArrowPopupWindow;
import app.common.AutoCompleteHelper;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DecimalInputFilter;
import app.common.DeviceUtils;
import app.common.KeyboardUtils;
import app.common.StringUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;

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

@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {
    /**
     * Static, so it is shared by every instance of the fragment. buildPopup replaces it with a
     * fresh popup on each open, the scroll view's touch listener and the warranty title dismiss
     * it, and onDestroy dismisses it and sets it back to null.
     */
    public static ArrowPopupWindow popupWindow;
    /**
     * Holds the value of jobType as last set, either by the job type picker or by the QUOTE_ITEMS
     * handler. Because it is static it stays readable without an instance and outlives this
     * fragment.
     */
    public static String lastJobNumber;
    /**
     * The single request payload every save path sends. It is static, so the handlers and any
     * other code in the package reach the same object. refreshScreen and onHiddenChanged replace
     * it with a new instance before filling it from a vehicle, which keeps an earlier vehicle's
     * lines out of the new quote.
     */
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();
    private TextView chassisNoText;
    private TextView registrationNoText;
    private TextView engineNoText;
    private TextView kilometersText;
    private TextView driverNameText;
    private TextView driverPhoneText;
    private TextView addressText;
    private EditText customerInput;
    private EditText plannedDateField;
    private EditText plannedTimeField;
    private EditText failureDateField;
    private AutoCompleteTextView jobTypeInput;
    /**
     * selectedRow, selectedIndex and selectedCount hold the year, month and day-of-month used to
     * open the date pickers. Each picker handler sets all three to today just before building its
     * dialog, so a picker always opens on today and never on an earlier choice.
     */
    private int selectedRow;
    private int selectedIndex;
    private int selectedCount;
    /**
     * Holds the inward vehicle's document date, in the yyyyMMdd form the failure-date icon parses,
     * while that handler computes the picker's lower bound.
     */
    private String sapCode;
    private LinearLayout container;
    private LinearLayout detailsLayout;
    private Context hostContext;
    private ImageView arrowIcon;
    private AutoCompleteTextView customerVoiceInput;
    private TextView serviceContactNameText;
    /**
     * A Parts group built by the add-part dialogs when a row has no Parts group yet; it is reached
     * through getNewRenraVex and setNewRenraVex and may be appended to a row's groups.
     */
    private RenraVexCreateNewModel renraVexModel;
    private TextView serviceContactNoText;
    private Button saveButton;
    private Button estimateButton;
    private String jobType;
    private View contentView;
    private TextView orderNumText;
    private ImageView addPartsIcon;
    private TextView hourView;
    private ImageView clearCustVoiceIcon;
    private EditText customerVoiceField;
    private AutoCompleteTextView customerAdvisorField;
    private TextView customerNameText;
    private AutoCompleteTextView technicalAdvisorField;
    private TextView customerCodeText;
    private AutoCompleteTextView floorSupervisorField;
    private TextView customerPhoneText;
    /**
     * Built by the QUOTE_ITEMS handler as one "type-value" line per warranty, each ending in a
     * newline. The warranty popup shows it, the JOB_TYPE handler reverses its suggestions when it
     * is empty, and resetForm clears it.
     */
    private String warrantyText = "";
    private TextView reportingDateText;
    private EditText customerGstnEdit;
    private TextView reportingTimeText;
    private TextView addButton;
    private TextView modelNoText;
    private ArrayList<RenraVexCreateNewModel> renraVexModels = new ArrayList<>();
    public ArrayList<UpdateRenraVexMainModel> updateRenraVexList = new ArrayList<>();
    private boolean expanded = false;
    private ArrayList<LabourLubeModel> labourList = new ArrayList<>();
    private ArrayList<LabourLubeModel> lubeList = new ArrayList<>();
    private ArrayList<LabourLubeModel> selectedLabourList = new ArrayList<>();
    private ArrayList<QuoteItemsModel> labourQuoteItems = new ArrayList<>();
    private ArrayList<QuoteItemsModel> partQuoteItems = new ArrayList<>();
    private ArrayList<QuoteItemsModel> lubeQuoteItems = new ArrayList<>();
    private ArrayList<PartsLOv> partsLovList = new ArrayList<>();
    /**
     * Response of QUOTE_ITEMS. Index 0 is read as a status row (a type "E" with a message); quote
     * lines start at index 1, and the line at index 1 also supplies header values such as planned
     * date, job type, failure dates and the three people.
     */
    public ArrayList<QuoteItemsModel> quoteItemList = new ArrayList<>();
    private ArrayList<CustomerVoiceModel> customerVoiceList = new ArrayList<>();
    /**
     * Set to the first awtyp-matching voice by loadCustomerVoices and to the picked voice by the
     * customer voice list; its awtyp is copied into parts lines added through
     * addCustomerVoiceView.
     */
    private CustomerVoiceModel customerVoiceModel = new CustomerVoiceModel();
    /**
     * Text of the current customer voice; fillFromVehicle copies it into the payload's ICustvoice,
     * and later saves overwrite that with the remarks field.
     */
    private String customerVoice = "";
    /**
     * The part number taken from a picked parts suggestion, the text after its last ':'; the
     * dialog writes it back into the part number field.
     */
    private String searchKey = "";
    /**
     * The first TJobSet of the payload's text set. It carries the job type and the first
     * 132-character piece of the remarks, and is reused across saves; the job type picker clears
     * its vbeln and sets its job type.
     */
    private TJobSet jobSet = new TJobSet();
    /**
     * Job type rows. loadJobTypes assigns and sorts it by job number and the JOB_TYPE response
     * replaces it. Rows are filtered by land and job type to build the "number : description" job
     * suggestions for each customer voice row.
     */
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobType = new JobTypeLov();
    private String jobTypeText = "";
    private String orderNumber = "";
    private ArrayList<PartsLOv> allPartsList = new ArrayList<>();
    private ArrayList<String> jobNumbers = new ArrayList<>();
    private ArrayList<String> customerVoiceNames = new ArrayList<>();
    /**
     * Maps a voice text to its model. A text already present keeps its first model, so later
     * models with the same text are ignored; onClick looks the typed voice up here to find its
     * package id.
     */
    private HashMap<String, CustomerVoiceModel> customerVoiceMap = new HashMap<>();
    private ArrayList<String> orderNumberList = new ArrayList<>();
    private ArrayList<RemarksModel> remarksList = new ArrayList<>();
    private ArrayList<PackageModel> packageList = new ArrayList<>();
    private Context context;
    private int selectedIndex2;
    private int selectedPosition;
    /**
     * Taken from the quote's lfdte; each save path rejects a failure date before it and names it
     * in the alert.
     */
    private String lastFailureDate;
    private String documentDate;
    private JobTypeLov jobTypeLov = new JobTypeLov();
    private TextView labelTextView;
    private TextView labelText;
    /**
     * The group under construction in buildQuoteModels; each of its three sections assigns a new
     * model before filling it.
     */
    private RenraVexCreateNewModel currentQuote;
    /**
     * The group under construction in buildUpdateModels, replaced for each of the Labour, Lube and
     * Parts sections.
     */
    private RenraVexCreateNewModel job;
    /**
     * Groups (Labour, Lube, Parts) of the row being built. The same list object is handed to that
     * row's UpdateRenraVexMainModel, so it has to be replaced, not cleared, before the next row is
     * built, or two rows would share one list.
     */
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();
    /**
     * One entry per customer voice row, in the same order as the rows in container. The add-part
     * handlers find a row's entry through container.indexOfChild, so every add or removal of a row
     * has to change both in step.
     */
    public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<>();
    /**
     * Source of the add-part suggestions; refreshScreen and onHiddenChanged take it from
     * MainActivity and a PARTS_LOV response replaces it.
     */
    private ArrayList<PartsLOv> partsList = new ArrayList<>();
    private ArrayList<PartsLOv> partsFilterList = new ArrayList<>();
    private CustomerVoiceModel selectedCustomerVoice = new CustomerVoiceModel();
    private ArrayList<String> jobDescriptionList = new ArrayList<>();
    /**
     * labourItems, labourLubeSelectedList and labourLubeFilteredList hold a package voice's lines
     * split by category: item category P001 lines, P002 lines of material group 07, and the other
     * P002 lines. buildQuoteModels turns them into the Labour, Lube and Parts groups.
     */
    private ArrayList<LabourLubeModel> labourItems = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourLubeSelectedList = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourLubeFilteredList = new ArrayList<>();
    private ArrayList<QuoteItemsModel> otherQuoteItems = new ArrayList<>();
    private ArrayList<String> jobTypeNames = new ArrayList<>();
    /**
     * Private and assigned only here, to empty, so loadJobTypes always reverses its suggestions.
     */
    private String warrenty = "";
    private ArrayList<String> customerVoices = new ArrayList<>();
    private ArrayList<String> jobTypeLovArray = new ArrayList<>();

    /**
     * Package-level accessor; the add-part handler in addCustomerVoiceView reads the model's awtyp
     * through it.
     */
    static CustomerVoiceModel getCustomerVoiceModel(RenraVexFragment2 fragment) {
        return fragment.customerVoiceModel;
    }

    /**
     * Looks up each view of the inflated layout and wires the listeners. It must run once per
     * inflated view, before refreshScreen or onHiddenChanged write to those fields; onCreateView
     * calls it right after inflating.
     */
    private void bindViews(View view) {
        orderNumText = (TextView) view.findViewById(R.id.tv_order_num);
        LinearLayout customerVoiceAddLayout = (LinearLayout) view.findViewById(R.id.imgadd_new_cust_voice);
        LinearLayout warrantyLayout = (LinearLayout) view.findViewById(R.id.included_warranty);
        container = (LinearLayout) view.findViewById(R.id.dynamic_views);
        TextView vehicleDetailsTitle = (TextView) view.findViewById(R.id.tv_vehicle_inward_details);
        detailsLayout = (LinearLayout) view.findViewById(R.id.expansion_include);
        arrowIcon = (ImageView) view.findViewById(R.id.vehicle_details_arrow);
        TextView warrantyTitle = (TextView) view.findViewById(R.id.tv_warranty);

        customerVoiceInput = (AutoCompleteTextView) view.findViewById(R.id.spnr_cust_voice);
        LinearLayout arrowLayout = (LinearLayout) view.findViewById(R.id.arrow_layout);
        saveButton = (Button) view.findViewById(R.id.bt_save);
        estimateButton = (Button) view.findViewById(R.id.bt_estimate);
        customerVoiceField = (EditText) view.findViewById(R.id.edt_remarks);
        customerInput = (EditText) view.findViewById(R.id.et_quoteno);
        customerGstnEdit = (EditText) view.findViewById(R.id.customer_gstn);
        serviceContactNameText = (TextView) view.findViewById(R.id.tv_service_contact_name);
        serviceContactNoText = (TextView) view.findViewById(R.id.tv_service_contact_no);
        plannedDateField = (EditText) view.findViewById(R.id.edt_planned_completion_dt);
        plannedTimeField = (EditText) view.findViewById(R.id.edt_planned_completion_tm);
        failureDateField = (EditText) view.findViewById(R.id.edt_failure_dt);
        ImageView calendarIcon = (ImageView) view.findViewById(R.id.img_calender_icon);
        ImageView failureCalendarIcon = (ImageView) view.findViewById(R.id.img_failure_calender_icon);
        jobTypeInput = (AutoCompleteTextView) view.findViewById(R.id.edt_job_type);
        customerAdvisorField = (AutoCompleteTextView) view.findViewById(R.id.customer_advisor);
        technicalAdvisorField = (AutoCompleteTextView) view.findViewById(R.id.technical_advisor);
        floorSupervisorField = (AutoCompleteTextView) view.findViewById(R.id.floor_supervisor);
        clearCustVoiceIcon = (ImageView) view.findViewById(R.id.clear_customer_voice);
        // The clear icon starts hidden; the customer voice text watcher shows it once text is
        // typed and hides it again when the text becomes empty.
        clearCustVoiceIcon.setVisibility(View.INVISIBLE);

        addButton = (TextView) view.findViewById(R.id.evir);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quote whose first line (index 1) has a job type opens the inspection report
                // screen with the same steps as openInspectionReport, through getHostContext.
                // Otherwise the tap goes through runDetailsRefresh, which runs
                // saveRenraVexWithGstn.
                if (quoteItemList != null && quoteItemList.size() > 1 &&
                        !TextUtils.isEmpty(quoteItemList.get(1).getJobtype())) {
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).pendingNavAction = "UPDATE_RENRAVEX";
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).toolbarTitle
                            .setText("Vehicle Inspection Report");
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).title = "Vehicle Inspection Report";
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).renraVexUpdateTabs
                            .setVisibility(8);
                    // The target fragment is looked up by EvirFragment's simple class name used as
                    // a tag; showFragment receives whatever the lookup returns.
                    Fragment fragment = ((MainActivity) getHostContext(RenraVexFragment2.this))
                            .getSupportFragmentManager().findFragmentByTag(EvirFragment.class.getSimpleName());
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).showFragment(fragment, 0);
                } else {
                    // runDetailsRefresh calls saveRenraVexWithGstn, so without a job type on the
                    // quote this validates the form and sends SAVE_JOB_QUOTE_GSTN.
                    runDetailsRefresh(RenraVexFragment2.this);
                }
            }
        });


        customerVoiceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getVehicleImage returns clearCustVoiceIcon, so the clear icon is visible while
                // the customer voice has text and gone when it is empty.
                if (s.length() != 0) {
                    getVehicleImage(RenraVexFragment2.this).setVisibility(View.VISIBLE);
                } else {
                    getVehicleImage(RenraVexFragment2.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // getPartNumberField returns customerVoiceInput, so this clears the typed customer voice
        // and hides the icon.
        clearCustVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPartNumberField(RenraVexFragment2.this).setText("");
                getVehicleImage(RenraVexFragment2.this).setVisibility(View.GONE);
            }
        });

        // setOnClickListener keeps only the last listener, so this one is what runs: it clears the
        // voice text, and the text watcher then hides the icon because the text is now empty.
        clearCustVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPartNumberField(RenraVexFragment2.this).setText("");
            }
        });

        // Today is formatted and parsed back to get midnight today, then one day is added to get
        // tomorrow in dd-MM-yyyy, and the current time is read in h:mm a. resetForm repeats this
        // computation and writes the results into the planned date and time fields.
        String dateString = new SimpleDateFormat("dd-MM-yyyy").format(new Date());


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 1);  // number of days to add
        String newDate = sdf.format(c.getTime());

        SimpleDateFormat sdf1 = new SimpleDateFormat("h:mm a");
        String currentTime = sdf1.format(new Date());


        calendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a picker on today; DateHelper's listener writes the picked date into the
                // planned date field. No minimum or maximum is set, so past dates can be picked
                // and are only rejected when saving.
                Calendar mcurrentDate = Calendar.getInstance();
                setSelectedRow(RenraVexFragment2.this, mcurrentDate.get(Calendar.YEAR));
                setSelectedIndex(RenraVexFragment2.this, mcurrentDate.get(Calendar.MONTH));
                setSelectedCount(RenraVexFragment2.this, mcurrentDate.get(Calendar.DAY_OF_MONTH));

                DateHelper dateHelper = new DateHelper(getPlannedDateField(RenraVexFragment2.this));

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener,
                        getSelectedRow(RenraVexFragment2.this), getSelectedIndex(RenraVexFragment2.this),
                        getSelectedCount(RenraVexFragment2.this));
                datePickerDialog.show();
            }
        });

        // Same picker as the calendar icon, so tapping the field or the icon behaves the same way.
        plannedDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                setSelectedRow(RenraVexFragment2.this, mcurrentDate.get(Calendar.YEAR));
                setSelectedIndex(RenraVexFragment2.this, mcurrentDate.get(Calendar.MONTH));
                setSelectedCount(RenraVexFragment2.this, mcurrentDate.get(Calendar.DAY_OF_MONTH));

                DateHelper dateHelper = new DateHelper(getPlannedDateField(RenraVexFragment2.this));

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener,
                        getSelectedRow(RenraVexFragment2.this), getSelectedIndex(RenraVexFragment2.this),
                        getSelectedCount(RenraVexFragment2.this));
                datePickerDialog.show();
            }
        });


        failureCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Like the other pickers it opens on today, but its range depends on the inward
                // vehicle's document date, read below.
                Calendar mcurrentDate = Calendar.getInstance();
                setSelectedRow(RenraVexFragment2.this, mcurrentDate.get(Calendar.YEAR));
                setSelectedIndex(RenraVexFragment2.this, mcurrentDate.get(Calendar.MONTH));
                setSelectedCount(RenraVexFragment2.this, mcurrentDate.get(Calendar.DAY_OF_MONTH));

                DateHelper dateHelper = new DateHelper(getFailureDateField(RenraVexFragment2.this));

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener,
                        getSelectedRow(RenraVexFragment2.this), getSelectedIndex(RenraVexFragment2.this),
                        getSelectedCount(RenraVexFragment2.this));

                // With a document date on the inward vehicle, the picker runs from 45 days before
                // that date up to one second before now. Without a document date only the upper
                // bound is set. A document date that fails to parse as yyyyMMdd leaves both bounds
                // unset, because the exception skips the two setters.
                if (((MainActivity) getActivity()).getInwardGroup() != null &&
                        ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().
                                getDocumentDate() != null) {

                    setSapCode(RenraVexFragment2.this, ((MainActivity) getActivity()).getInwardGroup().
                            getInwardedVechicleChild().getDocumentDate());


                    // Document dates arrive as yyyyMMdd; parsing gives midnight of that day, from
                    // which the 45 days are counted back.
                    DateFormat formatter = new SimpleDateFormat("yyyyMMdd");

                    try {
                        Date date = formatter.parse(getSapCode(RenraVexFragment2.this));

                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        // the failure date may lie up to 45 days before the document date
                        c.add(Calendar.DATE, -45);
                        date.setTime(mcurrentDate.getTime().getTime());


                        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                        // Now minus one second keeps today selectable: at 10:00:00 the limit is
                        // 09:59:59 the same day. Only in the first second after midnight does the
                        // limit fall on the previous day.
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                    // Without a document date only the upper bound applies, so any earlier failure
                    // date can be picked here and is checked when saving.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }


                datePickerDialog.show();
            }
        });


        // Tapping the field itself caps the picker at now but sets no minimum, so it allows dates
        // further back than the icon does; the save checks then judge the picked date.
        failureDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                setSelectedRow(RenraVexFragment2.this, mcurrentDate.get(Calendar.YEAR));
                setSelectedIndex(RenraVexFragment2.this, mcurrentDate.get(Calendar.MONTH));
                setSelectedCount(RenraVexFragment2.this, mcurrentDate.get(Calendar.DAY_OF_MONTH));


                DateHelper dateHelper = new DateHelper(getFailureDateField(RenraVexFragment2.this));

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener,
                        getSelectedRow(RenraVexFragment2.this), getSelectedIndex(RenraVexFragment2.this),
                        getSelectedCount(RenraVexFragment2.this));

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
            }
        });


        // DateHelper.showTimePicker fills the field; the save paths pass its text to
        // convert12HourToHHmm and append "00".
        plannedTimeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateHelper.showTimePicker(getActivity(), getPlannedTimeField(RenraVexFragment2.this));
            }
        });


        customerNameText = (TextView) view.findViewById(R.id.tv_custName_value);
        customerCodeText = (TextView) view.findViewById(R.id.tv_custCode_value);
        customerPhoneText = (TextView) view.findViewById(R.id.tv_phoneNum_value);
        reportingDateText = (TextView) view.findViewById(R.id.tv_reporting_date_value);
        reportingTimeText = (TextView) view.findViewById(R.id.tv_reporting_time_value);
        modelNoText = (TextView) view.findViewById(R.id.tv_modelNum_value);
        chassisNoText = (TextView) view.findViewById(R.id.tv_chassis_no);
        registrationNoText = (TextView) view.findViewById(R.id.tv_regnNum_value);
        engineNoText = (TextView) view.findViewById(R.id.tv_engineNum_value);
        kilometersText = (TextView) view.findViewById(R.id.tv_kilometers_value);
        hourView = (TextView) view.findViewById(R.id.tv_hours_value);
        driverNameText = (TextView) view.findViewById(R.id.tv_drivName_value);
        driverPhoneText = (TextView) view.findViewById(R.id.tv_divphoneNum_value);
        addressText = (TextView) view.findViewById(R.id.tv_address_value);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);

        // Any touch on the scroll view closes the warranty popup; returning false leaves the touch
        // to the scroll view, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        customerVoiceInput.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A pick found in customerVoiceMap becomes customerVoiceModel, whose awtyp later
                // goes into added parts lines. The picked text is stored as customerVoice either
                // way.
                if (getCustomerVoices(RenraVexFragment2.this).containsKey(adapterView.getItemAtPosition(i).toString())) {
                    setCustomerVoice2(RenraVexFragment2.this, getCustomerVoices(RenraVexFragment2.this).get(adapterView.getItemAtPosition(i).toString()));
                }
                setCustomerVoiceText(RenraVexFragment2.this, adapterView.getItemAtPosition(i).toString());
            }
        });

        // The fragment's own onClick handles these views, dispatching on their ids.
        estimateButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        estimateButton.setClickable(true);
        estimateButton.setEnabled(true);
        customerVoiceAddLayout.setOnClickListener(this);
        arrowLayout.setOnClickListener(this);
        warrantyTitle.setOnClickListener(this);
        // The details section starts collapsed with the down arrow. onClick compares the
        // drawable's constant state with arrow_bottom's to decide which way to toggle, so the icon
        // must always be one of the two arrow drawables.
        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        detailsLayout.setVisibility(View.GONE);


        customerInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's Done action the typed text (getJobNumberField returns
                // customerInput) is sent as JOBQUOTECREATENEW. Returning false lets the default
                // handling of the action continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    RenraVexFragment2.requestRenraVex(RenraVexFragment2.this,
                            getJobNumberField(RenraVexFragment2.this).getText().toString());
                }
                return false;
            }
        });


        jobTypeInput.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AutoCompleteTextView autoCompleteTextView = getJobTypeField(RenraVexFragment2.this);
                // Suggestions read "type - description"; the text before the first '-' is kept and
                // trimmed, so a type containing '-' would be cut at it. An entry without '-' makes
                // indexOf return -1 and substring throw.
                autoCompleteTextView.setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).
                                toString().indexOf('-')).trim());
                setJobType2(RenraVexFragment2.this, getJobTypeField(RenraVexFragment2.this).getText().toString());

                // Job numbers for the chosen type are rebuilt as "number : description" from every
                // jobTypeList row of that type. Unlike the rows' lists, this one does not filter
                // on land.
                setJobNumbers(RenraVexFragment2.this, new ArrayList<>());

                for (int count = 0; count < getJobTypeList(RenraVexFragment2.this).size(); count++) {
                    if (getJobTypeList(RenraVexFragment2.this).get(count).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {
                        getJobNumbers(RenraVexFragment2.this).add(getJobTypeList(RenraVexFragment2.this).get(count).getJobnumber() + " : " +
                                getJobTypeList(RenraVexFragment2.this).get(count).getDescription());
                    }
                }

                setJobTypeLov(RenraVexFragment2.this, getJobTypeList(RenraVexFragment2.this).get(i));

                // The shared jobSet gets an empty vbeln and the chosen job type; saves later put
                // jobSet first in the payload's text set.
                getJobSet(RenraVexFragment2.this).setVbeln("");
                getJobSet(RenraVexFragment2.this).setJobType(getJobType(RenraVexFragment2.this));

                // lastJobNumber mirrors jobType, the trimmed type code just stored.
                lastJobNumber = getJobType(RenraVexFragment2.this);
            }
        });


        customerAdvisorField.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every entry must contain '-'. The part before the last '-' becomes the name and
                // the part after it becomes the second value, both trimmed. Earlier hyphens stay in
                // the name, so "X-Y - Z" yields "X-Y" and "Z".
                getAdvisorDropdown(RenraVexFragment2.this).setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());

                jobQuotesSave.setService_nm(adapterView.getItemAtPosition(i).
                        toString().substring(0, adapterView.getItemAtPosition(i)
                                .toString().lastIndexOf('-')).trim());

                jobQuotesSave.setService_ad(adapterView.getItemAtPosition(i)
                        .toString().substring(adapterView.getItemAtPosition(i).
                                toString().lastIndexOf('-') + 1).trim());

                // runPartsRefresh calls loadAdvisorList, which rebuilds the customer advisor
                // suggestions from MainActivity's list.
                runPartsRefresh(RenraVexFragment2.this);
            }
        });


        technicalAdvisorField.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getFloorDropdown returns technicalAdvisorField, so this shows the picked
                // technical advisor's name, the text before the last '-'.
                getFloorDropdown(RenraVexFragment2.this).setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());

                // Same split as the customer advisor: name before the last '-', the number after
                // it. The same rule applies, so an entry without '-' throws.
                jobQuotesSave.setTech_nm(adapterView.getItemAtPosition(i).
                        toString().substring(0, adapterView.getItemAtPosition(i).
                                toString().lastIndexOf('-')).trim());

                jobQuotesSave.setTech_ad(adapterView.getItemAtPosition(i).
                        toString().substring(adapterView.getItemAtPosition(i).
                                toString().lastIndexOf('-') + 1).trim());

                // Requests TECHNICAL_ADVISOR again; onResult rebuilds the technical advisor
                // suggestions from the response.
                requestTechnicalAdvisor(RenraVexFragment2.this);
            }
        });

        floorSupervisorField.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getSupervisorDropdown returns floorSupervisorField; the field shows the name
                // part of the picked entry.
                getSupervisorDropdown(RenraVexFragment2.this).setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).toString().lastIndexOf('-')).trim());

                // Only the part after the last '-' is saved for the supervisor; the part before
                // it is shown in the field and not stored.
                jobQuotesSave.setSupervisor(adapterView.getItemAtPosition(i).
                        toString().substring(adapterView.getItemAtPosition(i).
                                toString().lastIndexOf('-') + 1).trim());

                // runFloorSupervisorRefresh calls loadSupervisorList, which rebuilds the floor
                // supervisor suggestions.
                runFloorSupervisorRefresh(RenraVexFragment2.this);
            }
        });


    }

    /**
     * Package-level accessor used by the picker handlers, which pass this field to DateHelper.
     */
    static EditText getPlannedDateField(RenraVexFragment2 renraVexFragment2) {
        return renraVexFragment2.plannedDateField;
    }



    /**
     * Fills the remaining payload fields from the form and the inward vehicle, runs the checks in
     * order and shows only the first failure as an alert. When all pass it sends SAVE_JOB_QUOTE
     * with the static jobQuotesSave. The payload fields are written before any check, so they keep
     * these values even when a check fails.
     */
    private void saveRenraVex() {
        // Split by 132 max length
        ArrayList<String> customerQuotes = splitByLength(customerVoiceField.getText().toString(), 132);

        // The remarks are cut into 132-character pieces: the first goes on the shared jobSet with
        // the job type, and each further piece becomes its own TJobSet. Example: 300 characters
        // give pieces of 132, 132 and 36, so three text rows. Empty remarks leave jobSet's
        // previous line in place.
        jobSet.setJobType(jobType);
        if (null != customerQuotes && customerQuotes.size() > 0) {
            jobSet.setTdline(customerQuotes.get(0));
        }

        // A new list is built on every save, so text rows from an earlier attempt never stay in
        // the payload.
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
        // The planned time becomes convert12HourToHHmm's result with "00" appended for seconds,
        // and the planned and failure dates are converted to yyyyMMdd before being stored.
        jobQuotesSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeField.getText().toString()) + "00");
        jobQuotesSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateField.getText().toString(), "yyyyMMdd"));
        jobQuotesSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateField.getText().toString(), "yyyyMMdd"));
        // These four read the value from the selected vehicle and store the converted form, so
        // every call starts from the same input form.
        jobQuotesSave.setAppdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getAppdt(), "yyyyMMdd"));
        jobQuotesSave.setRepdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), "yyyyMMdd"));
        jobQuotesSave.setReptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingTime()) + "00");
        jobQuotesSave.setApptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getApptm()) + "00");
        jobQuotesSave.setICustvoice(customerVoiceField.getText().toString()); //long text
        jobQuotesSave.setGSTno(customerGstnEdit.getText().toString().trim());
        // isSelectedJobNo becomes true when a line whose isChecked is "true" (any case) has an
        // empty jobs value. Lines with a null jobs value are not counted, and parts added through
        // the dialogs are stored with isChecked "false", so they never trigger it.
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
        // Checks run in this order and stop at the first failure: planned date and time present,
        // failure date within range of the reporting date, planned date not past, failure date
        // present, job type, job numbers, remarks, planned date-time in the future, failure date
        // against last failure, sold, inward and document dates, planned date windows, the three
        // people, then GSTN.
        if (plannedDateField.getText() != null && plannedDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Planned completion date cannot be empty", R.drawable.alert_warning_icon);
        }
        else if (plannedTimeField.getText() != null && plannedTimeField.getText().toString().isEmpty())
        {
            AlertDialogs.showAlert(getActivity(), "Planned completion time cannot be empty", R.drawable.alert_warning_icon);
        }
        else if (!DateUtils.isDateWithinRange(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(),failureDateField.getText().toString())) {
            // The range check comes before the empty-failure-date check, so an empty failure date
            // is passed to isDateWithinRange first and the empty-date alert is reached only if
            // that call accepts it.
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
            // The planned date-time check joins the compact fertig_dat and fertig_time written
            // above with a space, not the typed text.
            AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
        } else  if (DateHelper.isBefore(failureDateField.getText().toString(), lastFailureDate)) {
            // lastFailureDate comes from the loaded quote; the alert shows it as stored.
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
            // The two window checks measure the typed planned date against the vehicle's reporting
            // date with a 30-day window and against its document date with a 90-day window.
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);

        } else if (DateHelper.isPlannedWithinDays(plannedDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), 90)) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " +
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);

        }  else if (customerAdvisorField.getText() != null && customerAdvisorField.getText().toString().isEmpty()) {
            // The three people are checked only for empty text, so a name typed without picking a
            // suggestion passes here while the payload keeps the earlier picked values.
            AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);
        } else if (technicalAdvisorField.getText() != null && technicalAdvisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);
        } else if (floorSupervisorField.getText() != null && floorSupervisorField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);
        }
        else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && customerGstnEdit.getText().toString().length()<15) {
            // A non-empty GSTN shorter than 15 characters is rejected; an empty one passes. After
            // either GSTN alert the field is re-enabled, so it can be corrected even when
            // fillFromVehicle locked it.
            AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }
        else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && !customerGstnEdit.getText().toString().substring(0,2).equalsIgnoreCase(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2)))
        {
            // The first two characters of the GSTN must equal, ignoring case, the first two of the
            // parent's getSapGstn value. Example: a GSTN starting "27" passes only when that value
            // also starts "27". The length check before ensures the typed value has two characters
            // to take.
            AlertDialogs.showAlert(getActivity(), "Cust. GSTN " + customerGstnEdit.getText().toString() +" for the Cust.GSTN Regn."+((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0,2)+" is invalid. Please update", R.drawable.alert_warning_icon);
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }
        else {
            // ServiceCallTask reports back through this fragment's onResult or onError. onResult
            // has no SAVE_JOB_QUOTE case, so a success response falls to its default branch.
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

        // Reached through runDetailsRefresh from the add button, when the loaded quote has no job
        // type at its index 1.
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
        jobQuotesSave.setAppdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getAppdt(), "yyyyMMdd"));
        jobQuotesSave.setRepdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), "yyyyMMdd"));
        jobQuotesSave.setReptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingTime()) + "00");
        jobQuotesSave.setApptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getApptm()) + "00");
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
        // The checks, their order and their messages match saveRenraVex line for line.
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

        } else if (DateHelper.isPlannedWithinDays(plannedDateField.getText().toString(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), 90)) {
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

    /**
     * Estimate path. It builds the payload as saveRenraVex does and checks in the same order,
     * except that the failure date is judged by isValidFailureDate and the checks after the
     * remarks test are nested under a non-empty remarks condition. On success it sends
     * SAVE_ESTIMATE_JOB_QUOTE with the payload and 20 as arguments.
     */
    private void validateAndSaveRenraVex() {
        // Set to 1 when a line checked "true" (any case) has an empty jobs value, and stays 0
        // otherwise; null jobs values are not counted.
        int jobNoEntered = 0;
        // The customer voice is sent in lines of at most 132 characters
        ArrayList<String> wrapStrings = splitByLength(customerVoiceField.getText().toString(), 132);
        // Same split as the save paths: the first 132-character piece goes on jobSet, each further
        // piece into its own TJobSet.
        jobSet.setJobType(jobType);

        if (wrapStrings != null && wrapStrings.size() > 0) {
            jobSet.setTdline(wrapStrings.get(0));
        }

        ArrayList<TJobSet> jobSetList = new ArrayList<>();
        jobSetList.add(jobSet);
        if (wrapStrings != null && wrapStrings.size() > 1) {
            for (int i = 1; i < wrapStrings.size(); i++) {
                TJobSet jobSet1 = new TJobSet();
                jobSet1.setTdline(wrapStrings.get(i));
                jobSetList.add(jobSet1);
            }
        }

        // The payload's text set is replaced on every estimate attempt, so no text row from an
        // earlier attempt remains.
        jobQuotesSave.settJobSet(jobSetList);
        jobQuotesSave.setZzfailure_dt(failureDateField.getText().toString());
        jobQuotesSave.setFertig_time(DeviceUtils.convert12HourToHHmm(plannedTimeField.getText().toString()) + "00");
        jobQuotesSave.setFertig_dat(DateUtils.convertToCompactDate(plannedDateField.getText().toString(), "yyyyMMdd"));
        jobQuotesSave.setZzfailure_dt(DateUtils.convertToCompactDate(failureDateField.getText().toString(), "yyyyMMdd"));
        // Appdt, Repdt, Reptm and Apptm are read from the selected vehicle and written to the
        // payload in compact form.
        jobQuotesSave.setAppdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getAppdt(), "yyyyMMdd"));
        jobQuotesSave.setRepdt(DateUtils.convertToCompactDate(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), "yyyyMMdd"));

        jobQuotesSave.setReptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingTime()) + "00");
        jobQuotesSave.setApptm(DeviceUtils.convert12HourToHHmm(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getApptm()) + "00");
        jobQuotesSave.setICustvoice(customerVoiceField.getText().toString());
        jobQuotesSave.setGSTno(customerGstnEdit.getText().toString().trim());

        // A checked item with an empty job number blocks saving
        if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave.gettVbapSet().size() > 0) {
            for (TVbapSet tVbapSet : jobQuotesSave.gettVbapSet()) {
                if (!tVbapSet.getIsChecked().isEmpty() && tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    if (tVbapSet.getJobs() != null) {
                        if (tVbapSet.getJobs().isEmpty()) {
                            jobNoEntered = 1;
                            break;
                        }
                    }
                }
            }
        }

         // Planned date and time emptiness are checked first; a null text skips the check instead
         // of alerting.
         if(plannedDateField.getText() != null && plannedDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Planned completion date cannot be empty", R.drawable.alert_warning_icon);
        }else if(plannedTimeField.getText() != null && plannedTimeField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Planned completion time cannot be empty", R.drawable.alert_warning_icon);
        }  else if (!DateUtils.isValidFailureDate(
                ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(),
                failureDateField.getText().toString()))
        {
            // isValidFailureDate receives the vehicle's reporting date and the typed failure date;
            // the save paths call isDateWithinRange instead.
            AlertDialogs.showAlert(getActivity(), "Please enter valid failure date", R.drawable.alert_warning_icon);
         } else if (!DateUtils.isDateInFuture(plannedDateField.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Planned Completion date should not be less than current date", R.drawable.alert_warning_icon);
        } else if (failureDateField.getText() != null && failureDateField.getText().toString().isEmpty()) {
            AlertDialogs.showAlert(getActivity(), "Please enter Failure Date", R.drawable.alert_warning_icon);
        }  else if (TextUtils.isEmpty(jobTypeInput.getText().toString())) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Type", R.drawable.alert_warning_icon);
        } else if (jobNoEntered == 1) {
            AlertDialogs.showAlert(getActivity(), "Please enter Job Number", R.drawable.alert_warning_icon);
        }  else if (customerVoiceField.getText() != null && !customerVoiceField.getText().toString().isEmpty()) {
            // With remarks present, the remaining checks run in this branch; empty or null remarks
            // go to the final else and its alert.
            String selectedPlannedDate = jobQuotesSave.getFertig_dat();
            String selectedTime = jobQuotesSave.getFertig_time();
            if (!DateUtils.isDateTimeInFuture(selectedPlannedDate + " " + selectedTime)) {
                AlertDialogs.showAlert(getActivity(), "Please check Planned Completion Date and Time", R.drawable.alert_warning_icon);
            } else if (DateHelper.isBefore(failureDateField.getText().toString(), lastFailureDate)) {
                AlertDialogs.showAlert(getActivity(), "Failure date should not be less than last failure date " + lastFailureDate, R.drawable.alert_warning_icon);
            } else if (DateHelper.isFailureOnOrBeforeSoldDate(
                    failureDateField.getText().toString(),
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getSaldat()
            )) {
                AlertDialogs.showAlert(getActivity(), "Failure date should not be less than Vehicle sold date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getSaldat(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isFailureAfterInwardDate(
                    failureDateField.getText().toString(),
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate()
            )) {
                AlertDialogs.showAlert(getActivity(), "Failure date should be less than Inward date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isFailureAfterDocumentDate(
                    failureDateField.getText().toString(),
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate()
            )) {
                AlertDialogs.showAlert(getActivity(), "Failure date should be less than Document date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isPlannedWithinThirtyDays(
                    plannedDateField.getText().toString(),
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate()
            )) {
                AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 30 days from Inward date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate(), R.drawable.alert_warning_icon);
            } else if (DateHelper.isPlannedWithinDays(
                    plannedDateField.getText().toString(),
                    ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), 90
            )) {
                AlertDialogs.showAlert(getActivity(), "Planned Completion Date should be within 90 days from Document date " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDocumentDate(), R.drawable.alert_warning_icon);
            } else if (customerAdvisorField.getText() != null && customerAdvisorField.getText().toString().isEmpty()) {
                AlertDialogs.showAlert(getActivity(), "Please select Customer Advisor", R.drawable.alert_warning_icon);
            } else if (technicalAdvisorField.getText() != null && technicalAdvisorField.getText().toString().isEmpty()) {
                AlertDialogs.showAlert(getActivity(), "Please select Technical Advisor", R.drawable.alert_warning_icon);
            } else if (floorSupervisorField.getText() != null && floorSupervisorField.getText().toString().isEmpty()) {
                AlertDialogs.showAlert(getActivity(), "Please select Floor Supervisor", R.drawable.alert_warning_icon);
            } else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && customerGstnEdit.getText().toString().length() < 15) {
                AlertDialogs.showAlert(getActivity(), "Please enter valid Cust. GSTN", R.drawable.alert_warning_icon);
                customerGstnEdit.setEnabled(true);
                customerGstnEdit.setClickable(true);
            } else if (!TextUtils.isEmpty(customerGstnEdit.getText().toString()) && !customerGstnEdit.getText().toString().substring(0, 2).equalsIgnoreCase(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0, 2))) {
                AlertDialogs.showAlert(getActivity(), "Cust. GSTN " + customerGstnEdit.getText().toString() + " for the Cust.GSTN Regn. " + ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getSapGstn().substring(0, 2) + " is invalid. Please update", R.drawable.alert_warning_icon);
                customerGstnEdit.setEnabled(true);
                customerGstnEdit.setClickable(true);
            } else {

                // The extra argument 20 is passed to ServiceCallTask after the payload; onResult
                // has no SAVE_ESTIMATE_JOB_QUOTE case, so a success falls to its default branch.
                new ServiceCallTask(AppConstants.RequestType.SAVE_ESTIMATE_JOB_QUOTE, this, context).execute(jobQuotesSave, 20);

            }
        } else {
            // Reached only when the remarks field is null or empty, after every check before it
            // has passed.
            AlertDialogs.showAlert(getActivity(), "Please enter Customer / Driver voice", R.drawable.alert_warning_icon);
        }
    }

    /**
     * Requests JOBQUOTECREATENEW for the given text; onResult copies the first returned record
     * into the vehicle detail views.
     */
    private void fetchRenraVex(String barcode){
        new ServiceCallTask(AppConstants.RequestType.JOBQUOTECREATENEW, RenraVexFragment2.this, getActivity()).execute(barcode);

    }

    /**
     * Cuts str into consecutive pieces of length characters, only the last one shorter. Example:
     * 140 characters with length 132 give characters 0 to 131 and 132 to 139. Empty input gives an
     * empty list, which the callers check before reading the first piece.
     */
    private ArrayList<String> splitByLength(String str, int length) {
        ArrayList<String> parts = new ArrayList<>();

        int strLength = str.length();

        // Math.min keeps the last piece from running past the end of the string.
        for (int i = 0; i < strLength; i += length) {
            int end = Math.min(strLength, i + length);
            parts.add(str.substring(i, end));
        }

        return parts;
    }

    /**
     * Runs TECHNICAL_ADVISOR on the thread pool executor, so it doesn't wait behind other serial
     * tasks; the response rebuilds the technical advisor suggestions in onResult.
     */
    private void loadTechnicalAdvisor( ) {
        new ServiceCallTask2(AppConstants.RequestType.TECHNICAL_ADVISOR, RenraVexFragment2.this, getActivity(), null, null)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Used when the user's role is TA and the quote has no technical advisor. The logged-in user's
     * name goes into the field and tech_nm, and index 1 of getRoleAndPersonnelNumber goes into
     * tech_ad when it isn't empty.
     */
    private void fillTechnicalAdvisor( ) {
        technicalAdvisorField.setText(MainActivity.userProfile.getEname());
        loadTechnicalAdvisor();
        jobQuotesSave.setTech_nm(MainActivity.userProfile.getEname());
        if(!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1])) {
            jobQuotesSave.setTech_ad(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1]);
        }
    }

    /**
     * Adds one row for a package-based voice. buildQuoteModels builds its groups from labourItems
     * and the two lube lists, appends a new updateModels entry and adds the lines to the payload;
     * then the row view is added to container. Callers must reset renraVexList and fill the three
     * lists first, which the LABOUR_LUBE and PACKAGE_SET handlers do.
     */
    private void addCustomerVoiceView(final String customerVoiceText,
                                      ArrayList<LabourLubeModel> labourLubeList) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View voiceView = inflater.inflate(R.layout.update_customer_voice,
                container, false);
        final LinearLayout hiddenView = (LinearLayout) container.findViewById(R.id.hidden_view);
        final TextView voiceText = (TextView) voiceView
                .findViewById(R.id.tv_customer_voice);
        final ImageView deleteIcon = (ImageView) voiceView
                .findViewById(R.id.delete_icon);
        final ImageView arrowIcon = (ImageView) voiceView
                .findViewById(R.id.imgbt_arrow);
        final LinearLayout arrowLayout = (LinearLayout) voiceView
                .findViewById(R.id.imgbt_arrow_layout);
        final ListView voiceList = (ListView) voiceView
                .findViewById(R.id.customer_voice_list);
        addPartsIcon = (ImageView) voiceView
                .findViewById(R.id.imgadd_parts);
        final View underItemView = voiceView
                .findViewById(R.id.view_under_item);
        final LinearLayout addPartsLayout = (LinearLayout) voiceView
                .findViewById(R.id.add_parts_layout);

        // A fresh list so this row's groups don't share a list object with earlier rows' entries
        // in updateModels.
        renraVexList = new ArrayList<>();

        // Must run before the row view is added to container, so the row's updateModels entry and
        // the view end at the same index.
        buildQuoteModels(customerVoiceText, labourLubeList);

        jobDescriptionList = new ArrayList<>();
        if (jobTypeList != null) {
            // Job suggestions depend on the user's land: for IN only rows with an empty land, for
            // LK rows with land LK or empty, both limited to the current jobType. Any other land
            // leaves the list empty.
            if (MainActivity.getInstance().getUserLand().equals("IN")) {

                for (int i = 0; i < jobTypeList.size(); i++) {
                    if (jobTypeList.get(i).getLand().equals("")) {
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                            jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }
                    }
                }

            } else if (MainActivity.getInstance().getUserLand().equals("LK")) {

                for (int i = 0; i < jobTypeList.size(); i++) {
                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")) {
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                            jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }
                    }
                }

            }
        }

        // The first rows come from renraVexList. Once a part is added, this adapter is replaced by
        // one over this view's groups in updateModels.
        RenraVexAdapter2 adapter = new RenraVexAdapter2(getActivity(),
                renraVexList, jobDescriptionList);

        // The row's list starts with renraVexList, which buildQuoteModels just filled with this
        // row's groups.
        voiceList.setAdapter(adapter);

        // The list sits in a scroll view, so its height is set from its items through
        // setListViewHeightPadding20 after each rebinding.
        DateUtils.setListViewHeightPadding20(voiceList);
        voiceText.setText(customerVoiceText);
        deleteIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rows are matched to their data by voice text. The view is removed later through
                // post, while updateModels and the payload change at once; both agree again once
                // the posted removal runs.
                String customer = voiceText.getText().toString();
                RenraVexFragment2.getFormLayout(RenraVexFragment2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        RenraVexFragment2.getFormLayout(RenraVexFragment2.this).removeView(voiceView);
                    }
                });

                // Only the first updateModels entry whose voice matches, ignoring case and outer
                // spaces, is removed.
                for (int i = 0; i < updateModels.size(); i++) {
                    if (updateModels.get(i).getCustomerVoice().trim().equalsIgnoreCase(customer.trim())) {
                        updateModels.remove(i);
                        break;
                    }
                }
                // Lines are removed from a copy while the original is scanned, so the loop index
                // never shifts; every line whose zzccv matches the voice is dropped, then the copy
                // becomes the payload's list.
                if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave
                        .gettVbapSet().size() > 0) {
                    ArrayList<TVbapSet> tVbapSet = new ArrayList<>();
                    tVbapSet.addAll(jobQuotesSave.gettVbapSet());
                    for (int i = 0; i < jobQuotesSave.gettVbapSet().size(); i++) {
                        if (jobQuotesSave.gettVbapSet().get(i).getZzccv().trim().equalsIgnoreCase(customer.trim())) {
                            tVbapSet.remove(jobQuotesSave.gettVbapSet().get(i));
                        }
                    }
                    jobQuotesSave.settVbapSet(tVbapSet);
                }
            }
        });

        // Each row starts collapsed; the arrow's constant state decides whether a tap expands or
        // collapses it.
        arrowIcon.setImageDrawable(getResources().getDrawable(
                R.drawable.arrow_bottom));
        voiceList.setVisibility(View.GONE);
        addPartsLayout.setVisibility(View.GONE);
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding shows the list, the add-parts layout and the divider; collapsing hides
                // the list and layout and makes the divider invisible.
                if (arrowIcon.getDrawable().getConstantState()
                        .equals(getActivity().getResources()
                                .getDrawable(R.drawable.arrow_bottom)
                                .getConstantState())) {
                    arrowIcon.setImageDrawable(getResources().getDrawable(
                            R.drawable.arrow_up));
                    voiceList.setVisibility(View.VISIBLE);
                    addPartsLayout.setVisibility(View.VISIBLE);
                    underItemView.setVisibility(View.VISIBLE);
                } else {
                    arrowIcon.setImageDrawable(getResources().getDrawable(
                            R.drawable.arrow_bottom));
                    voiceList.setVisibility(View.GONE);
                    addPartsLayout.setVisibility(View.GONE);
                    underItemView.setVisibility(View.INVISIBLE);
                }
            }
        });

        addPartsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final PartsLOv partsLov = new PartsLOv();

                // Builds the add-part dialog. Suggestions come from partsList as "description
                // :part number", each mapped to the part's base unit so a pick can show its unit.
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity());
                LayoutInflater inflater;
                inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.add_parts,
                        null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                final AutoCompleteTextView partNumber = (AutoCompleteTextView) dialogView
                        .findViewById(R.id.add_parts_part_num);
                final EditText quantity = (EditText) dialogView
                        .findViewById(R.id.add_parts_quantity);
                quantity.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
                final EditText rate = (EditText) dialogView.findViewById(R.id.add_parts_rate);
                final AutoCompleteTextView total = (AutoCompleteTextView) dialogView
                        .findViewById(R.id.add_parts_total_value);
                final TextView unit = (TextView) dialogView
                        .findViewById(R.id.unit);
                final ImageView add = (ImageView) dialogView
                        .findViewById(R.id.add_parts_add);

                final ArrayList<String> partList = new ArrayList<String>();
                final HashMap<String, String> unitList = new HashMap<String,
                        String>();

                // Each suggestion text is also the key to its unit; when two parts share the same
                // text, the later unit replaces the earlier.
                for (int i = 0; i < RenraVexFragment2.getPartsList(RenraVexFragment2.this).size(); i++) {
                    partList.add(RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getMaktx() + " :"
                            + RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getPart1());
                    unitList.put(RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getMaktx() + " :" +
                                    RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getPart1(),
                            RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getBaseunitofmeasure());
                }
                // Remove duplicate part entries
                Set<String> set = new HashSet<String>();
                // Passing through a HashSet drops repeated suggestions but loses their order.
                set.addAll(partList);

                partList.clear();
                partList.addAll(set);

                AutoCompleteHelper.setupDefaultAutoComplete(getActivity(), partNumber, partList);
                partNumber.setOnItemClickListener(new
                                                          AdapterView.OnItemClickListener() {
                                                              @Override
                                                              public void onItemClick(AdapterView<?> parent,
                                                                                      View view,
                                                                                      int position,
                                                                                      long id) {
                                                                  // The text before the first ':' goes to
                                                                  // setSearchText and the text after the last ':' to
                                                                  // setSearchKey, which then becomes the field text,
                                                                  // so the field ends up holding only the part number.
                                                                  // Example: "Filter :1234" gives "Filter " and
                                                                  // "1234".
                                                                  RenraVexFragment2.setSearchText(RenraVexFragment2.this,
                                                                          parent.getItemAtPosition(position)
                                                                          .toString()
                                                                          .substring(
                                                                                  0,
                                                                                  parent.getItemAtPosition(
                                                                                          position)
                                                                                          .toString()
                                                                                          .indexOf(
                                                                                                  ':')));
                                                                  RenraVexFragment2.setSearchKey(RenraVexFragment2.this,
                                                                          parent.getItemAtPosition(position)
                                                                          .toString()
                                                                          .substring(
                                                                                  parent.getItemAtPosition(
                                                                                          position)
                                                                                          .toString()
                                                                                          .lastIndexOf(":") + 1));
                                                                  // The unit is looked up with the full suggestion
                                                                  // text, before the field is replaced with the bare
                                                                  // part number.
                                                                  unit.setText(unitList.get(parent.getItemAtPosition(position).toString()));

                                                                  partNumber.setText(RenraVexFragment2.getSearchKey(RenraVexFragment2.this));

                                                              }

                                                          });
                add.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // First checks, before any service call: part number present, quantity
                        // present and not zero. All failures go into one alert, and only when none
                        // fail is PARTS_LOV_FILTER requested.
                        KeyboardUtils.hideKeyboard(getActivity(), dialogView);
                        final ArrayList<String> validationList = new ArrayList<String>();
                        if (StringUtils.isNullOrEmpty(partNumber.getText().toString()))
                            validationList.add("Part Number");
                        if (StringUtils.isNullOrEmpty(quantity.getText().toString()))
                            validationList.add("Quantity");
                        // Any text equal to zero after trimming is rejected, such as "0", "00" or "0.0".
                        if (SubmitPartClickListener.isZeroQuantity(quantity.getText().toString().trim()))
                            validationList.add("Quantity cannot be zero");

                        if (validationList.size() > 0) {
                            // Each failure adds a line: a missing part number alone gives "Please
                            // enter" followed by a line " -Part Number".
                            String vldString = "Please enter\n";
                            int k = 0;
                            while (k < validationList.size()) {
                                vldString = vldString + "\n -" + validationList.get(k);
                                k++;
                            }
                            AlertDialogs.showAlert(getActivity(), vldString, R.drawable.alert_warning_icon);
                        } else {
                            // The callback is its own ResultCallback, so this response never
                            // reaches the fragment's onResult. It dismisses the loading dialog
                            // itself on both success and error.
                            ServiceCallTask serviceCall = new ServiceCallTask(
                                    RequestType.PARTS_LOV_FILTER, new ResultCallback() {

                                @Override
                                public void onError(String message, int code) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                                        DeviceUtils.dismissLoadingDialog();
                                }

                                @Override
                                public void onResult(Object result,
                                                       RequestType callType) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                                        DeviceUtils.dismissLoadingDialog();

                                    PartsLOv partsLOv = new PartsLOv();
                                    if (callType == RequestType.PARTS_LOV_FILTER) {
                                        if (result != null) {
                                            // The response replaces partsLovList, the same field
                                            // the other row type's dialog uses.
                                            RenraVexFragment2.setSelectedParts(RenraVexFragment2.this, (ArrayList<PartsLOv>) result);
                                            // An empty response, or a first entry of type "E", in
                                            // any case, only shows a toast and leaves the dialog open.
                                            if (RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).isEmpty()
                                                    || (!TextUtils.isEmpty(RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).get(0).getType())
                                                    && RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).get(0).getType().equalsIgnoreCase("E"))) {
                                                Toast.makeText(getActivity(), "Please enter a valid part number",
                                                        Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Only the first returned part is used.
                                                if (RenraVexFragment2.getSelectedParts(RenraVexFragment2.this) != null
                                                        && RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).size() > 0) {
                                                    partsLOv = RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).get(0);
                                                }
                                                // The shown unit switches to the unit the service
                                                // returned for the part.
                                                unit.setText(partsLOv.getBaseunitofmeasure());

                                                // x is this row's position in container and indexes
                                                // updateModels, which relies on the two staying in
                                                // the same order.
                                                int x = RenraVexFragment2.getFormLayout(RenraVexFragment2.this).indexOfChild(voiceView);

                                                final ArrayList<String> validationList = new ArrayList<String>();

                                                // parts ends as the index of the last group whose
                                                // header equals "Parts" exactly, or -1 when there is
                                                // none.
                                                int parts = -1;
                                                for (int i = 0; i <
                                                        updateModels.get(x).getRenraVexCreateNewModel().size();
                                                     i++) {
                                                    if (updateModels.get(x).getRenraVexCreateNewModel().get(i)
                                                            .getHeader().equals("Parts")) {
                                                        parts = i;
                                                    }
                                                }

                                                // The checks are repeated against the dialog's
                                                // current fields, and one for the unit is added
                                                // below.
                                                if (StringUtils.isNullOrEmpty(partNumber.getText().toString()))
                                                    validationList.add("Part Number");
                                                if (StringUtils.isNullOrEmpty(quantity.getText().toString()))
                                                    validationList.add("Quantity");
                                                if (SubmitPartClickListener.isZeroQuantity(quantity.getText().toString().trim()))
                                                    validationList.add("Quantity cannot be zero");

                                                // For units "ea" or "no", in any case, the quantity
                                                // must have no '.': "2" passes, "2.5" adds an alert
                                                // line naming the part.
                                                if (!TextUtils.isEmpty(quantity.getText().toString())
                                                        && (partsLOv.getBaseunitofmeasure()
                                                        .equalsIgnoreCase("ea") || partsLOv
                                                        .getBaseunitofmeasure().equalsIgnoreCase
                                                                ("no")) && quantity.getText()
                                                        .toString().trim().contains(".")) {
                                                    validationList.add("valid quantity for part "
                                                            + partsLOv.getMaktx() + ". Quantity cannot be decimal");
                                                }

                                                if (validationList.size() > 0) {
                                                    String vldString = "Please enter\n";
                                                    int j = 0;
                                                    while (j < validationList.size()) {
                                                        vldString = vldString + "\n -" + validationList.get(j);
                                                        j++;
                                                    }
                                                    AlertDialogs.showAlert(getActivity(), vldString,
                                                            R.drawable.alert_warning_icon);
                                                } else {
                                                    // With a Parts group the part goes into it unless
                                                    // its number is already there; without one the else
                                                    // branch creates a Parts group.
                                                    if (parts > -1) {

                                                        // The payload line uses the part number for labval,
                                                        // both material numbers and jobdesc, item category
                                                        // P002 and isChecked "false", so the saves' job
                                                        // number check never asks for a job for it.
                                                        TVbapSet vbap = new TVbapSet();
                                                        vbap.setVbeln("");
                                                        vbap.setJobs("");
                                                        vbap.setZzcustV("");
                                                        vbap.setZmeng(quantity.getText().toString());
                                                        vbap.setLabval(partsLOv.getPart1());
                                                        vbap.setMatnr18(partsLOv.getPart1());
                                                        vbap.setDescr1(partsLOv.getMaktx());
                                                        vbap.setItcat("P002");
                                                        vbap.setMatnr40(partsLOv.getPart1());
                                                        vbap.setErnam("");
                                                        vbap.setErdat("");
                                                        vbap.setErzet("");
                                                        vbap.setPosnr("");
                                                        vbap.setLbrcat("");
                                                        // awtyp comes from customerVoiceModel when it and
                                                        // its awtyp are set; otherwise it is left unset
                                                        // here.
                                                        if (RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this) != null
                                                                && RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp() != null) {
                                                            vbap.setAwtyp(RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp());
                                                        }
                                                        vbap.setTasknr("");
                                                        vbap.setJobdesc(partsLOv.getPart1());
                                                        vbap.setZzccv(customerVoiceText);
                                                        vbap.setIsChecked("false");

                                                        // The line is added below only when the duplicate
                                                        // check does not find the part. Unlike the delete
                                                        // path, gettVbapSet is not null-checked there.

                                                        boolean isAdded = false;
                                                        // The row's entry carries the quantity, unit,
                                                        // description, material group, the typed rate and
                                                        // the part number, unchecked.
                                                        SubList subList = new SubList();
                                                        subList.setCount(quantity.getText().toString());
                                                        subList.setUnit(partsLOv.getBaseunitofmeasure());
                                                        subList.setName(partsLOv.getMaktx());
                                                        subList.setMaterialGrp(partsLOv.getMatkl());
                                                        subList.setRate(rate.getText().toString());
                                                        subList.setNumber(partsLOv.getPart1());
                                                        subList.setIsChecked(false);

                                                        // Duplicates are matched on exact part number within
                                                        // this row's Parts group only, so the same part
                                                        // under another voice is accepted.
                                                        for (int i = 0; i < updateModels.get(x).
                                                                getRenraVexCreateNewModel().get(parts)
                                                                .getSubListArrayList().size(); i++) {
                                                            if (updateModels.get(x).
                                                                    getRenraVexCreateNewModel().get(parts)
                                                                    .getSubListArrayList().get(i).getNumber()
                                                                    .equals(subList.getNumber())) {
                                                                isAdded = true;
                                                                Toast.makeText(getActivity(), "Part already added!!", Toast.LENGTH_LONG).show();
                                                                break;
                                                            }
                                                        }

                                                        if (!isAdded) {
                                                            // The payload line and the row entry are added
                                                            // together, so the row and the payload list the same
                                                            // part.
                                                            jobQuotesSave.gettVbapSet().add(vbap);

                                                            updateModels.get(x).
                                                                    getRenraVexCreateNewModel().get(parts)
                                                                    .getSubListArrayList().add(subList);

                                                            // Job suggestions are rebuilt with the same land
                                                            // filter as the row setup, then the list is rebound
                                                            // to this row's groups in updateModels.
                                                            RenraVexFragment2.setJobNumbers(RenraVexFragment2.this, new ArrayList<String>());
                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this) != null) {
                                                                if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                                                    for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                        if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                                    for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                        if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("LK") || RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            RenraVexAdapter2 adapter = new RenraVexAdapter2(
                                                                    getActivity(),
                                                                    updateModels.get(x).
                                                                            getRenraVexCreateNewModel(), RenraVexFragment2.getJobNumbers(RenraVexFragment2.this));
                                                            voiceList.setAdapter(adapter);
                                                            DateUtils.setListViewHeightPadding20(voiceList);
                                                        }

                                                    } else {
                                                        // No exact "Parts" group yet: the payload line is
                                                        // built the same way and added at once, then a new
                                                        // group headed "Parts" is prepared for this voice.
                                                        TVbapSet vbap = new TVbapSet();
                                                        vbap.setVbeln("");
                                                        vbap.setJobs("");
                                                        vbap.setZzcustV("");
                                                        vbap.setZmeng(quantity.getText().toString());
                                                        vbap.setLabval(partsLOv.getPart1());
                                                        vbap.setMatnr18(partsLOv.getPart1());
                                                        vbap.setDescr1(partsLOv.getMaktx());
                                                        vbap.setItcat("P002");
                                                        vbap.setMatnr40(partsLOv.getPart1());
                                                        vbap.setErnam("");
                                                        vbap.setErdat("");
                                                        vbap.setErzet("");
                                                        vbap.setPosnr("");
                                                        vbap.setLbrcat("");
                                                        if (RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this) != null
                                                                && RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp() != null) {
                                                            vbap.setAwtyp(RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp());
                                                        }
                                                        vbap.setTasknr("");
                                                        vbap.setJobdesc(partsLOv.getPart1());
                                                        vbap.setZzccv(customerVoiceText);
                                                        vbap.setIsChecked("false");

                                                        jobQuotesSave.gettVbapSet().add(vbap);

                                                        // The new group is kept in renraVexModel so the code
                                                        // below can append it to the row's groups.
                                                        RenraVexFragment2.setNewRenraVex(RenraVexFragment2.this, new RenraVexCreateNewModel());
                                                        ArrayList<SubList> subListArray = new ArrayList<SubList>();

                                                        RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this).setHeader("Parts");
                                                        RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this).setCustomerVoice(customerVoiceText);
                                                        SubList subList = new SubList();
                                                        subList.setCount(quantity.getText()
                                                                .toString());

                                                        subList.setUnit(partsLOv
                                                                .getBaseunitofmeasure());
                                                        subList.setName(partsLOv
                                                                .getMaktx());
                                                        subList.setMaterialGrp(partsLOv.getMatkl());
                                                        subList.setRate(rate.getText().toString());
                                                        subList.setNumber(partsLOv.getPart1());
                                                        subList.setIsChecked(false);

                                                        // The new group's list starts empty; the part is
                                                        // added to the last group below.
                                                        RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this)
                                                                .setSubListArrayList(subListArray);

                                                        // True when the list has entries but none of them is a "Parts" group yet
                                                        boolean isNew = false;
                                                        // isNew is true when the row has groups and none has
                                                        // a header equal to "Parts" ignoring case.
                                                        if (updateModels.get(x).getRenraVexCreateNewModel() != null && updateModels.get(x).getRenraVexCreateNewModel().size() > 0) {
                                                            isNew = true;
                                                            for (int i = 0; i < updateModels.get(x).getRenraVexCreateNewModel().size(); i++) {
                                                                if (updateModels.get(x).getRenraVexCreateNewModel().get(i).getHeader().equalsIgnoreCase("Parts")) {
                                                                    isNew = false;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // The new group is appended when the row has no
                                                        // groups or isNew is true.
                                                        if ((updateModels.get(x).getRenraVexCreateNewModel() != null && updateModels.get(x).getRenraVexCreateNewModel().size() == 0) || isNew) {
                                                            updateModels.get(x).getRenraVexCreateNewModel().add(RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this));
                                                        }
                                                        // Nothing is added or redrawn unless the row now has
                                                        // at least one group.
                                                        if (updateModels.get(x).
                                                                getRenraVexCreateNewModel() != null && updateModels.get(x).
                                                                getRenraVexCreateNewModel().size() > 0) {
                                                            // The part is appended to the last group, which is
                                                            // the one just added when the list was empty or had
                                                            // no Parts group.
                                                            if (updateModels.get(x).getRenraVexCreateNewModel() != null
                                                                    && updateModels.get(x).getRenraVexCreateNewModel().size() > 0) {
                                                                updateModels.get(x).getRenraVexCreateNewModel().get(updateModels.get(x).getRenraVexCreateNewModel().size() - 1).getSubListArrayList().add(subList);

                                                                RenraVexFragment2.setJobNumbers(RenraVexFragment2.this, new ArrayList<String>());
                                                                if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this) != null) {
                                                                    if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                                                        for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                                if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                    RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                                }
                                                                            }
                                                                        }
                                                                    } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                                        for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("LK") || RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                                if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                    RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                RenraVexAdapter2 adapter = new RenraVexAdapter2(
                                                                        getActivity(),
                                                                        updateModels.get(x).
                                                                                getRenraVexCreateNewModel(), RenraVexFragment2.getJobNumbers(RenraVexFragment2.this));
                                                                voiceList.setAdapter(adapter);
                                                                DateUtils.setListViewHeightPadding20(voiceList);
                                                            }
                                                        }
                                                    }

                                                    // The dialog closes after any submission that passes
                                                    // the checks, including one where the part was
                                                    // already present and nothing was added.
                                                    dialog.dismiss();
                                                }
                                            }
                                        }
                                    }

                                }
                            }, getActivity());
                            // Request arguments are the login id and the typed part number.
                            serviceCall.execute(((MainActivity) getActivity()).getLoginId(), partNumber.getText().toString());
                        }
                    }
                });
                // The dialog is shown after all its listeners are set.
                dialog.show();

            }

        });
        // The row view is added after buildQuoteModels appended its entry, so the view's index in
        // container matches its entry in updateModels.
        container.addView(voiceView);
    }

    /**
     * Adds a row for a customer voice already in the loaded quote. buildUpdateModels turns
     * labourQuoteItems, lubeQuoteItems and otherQuoteItems, which the QUOTE_ITEMS handler fills
     * just before the call, into checked payload lines with their job numbers and a new
     * updateModels entry. The delete and add-part behaviour matches addCustomerVoiceView, except
     * added parts get an empty awtyp.
     */
    private void addCustomerVoiceView2(String customerVoiceDescription, ArrayList<QuoteItemsModel> quoteItemsModels) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View rowView = inflater.inflate(R.layout.update_customer_voice, container, false);

        final LinearLayout hiddenView = (LinearLayout) container.findViewById(R.id.hidden_view);

        final TextView customerVoiceText = (TextView) rowView.findViewById(R.id.tv_customer_voice);
        ImageView deleteButton = rowView.findViewById(R.id.delete_icon);
        ImageView arrowButton = rowView.findViewById(R.id.imgbt_arrow);
        LinearLayout imgbtArrowLayout = rowView.findViewById(R.id.imgbt_arrow_layout);
        ListView renraVexListView = rowView.findViewById(R.id.customer_voice_list);
        addPartsIcon = rowView.findViewById(R.id.imgadd_parts);
        View viewLine = rowView.findViewById(R.id.view_under_item);
        LinearLayout add_parts_layout = (LinearLayout) rowView.findViewById(R.id.add_parts_layout);
        currentQuote = new RenraVexCreateNewModel();

        // buildUpdateModels replaces renraVexList with this row's groups, so the adapter set below
        // shows them.
        buildUpdateModels(customerVoiceDescription, quoteItemsModels);

        // Job suggestions use the same land filter as addCustomerVoiceView, with both conditions
        // in one test.
        jobDescriptionList = new ArrayList<>();

        if (jobTypeList != null) {
            if (MainActivity.getInstance().getUserLand().equals("IN")) {

                for (int i = 0; i < jobTypeList.size(); i++) {

                    if (jobTypeList.get(i).getLand().equals("") && jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                        jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                    }
                }
            } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                for (int i = 0; i < jobTypeList.size(); i++) {
                    if ((jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")) && jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                        jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                    }
                }
            }
        }

        // The list is first filled from the fragment's renraVexList. After a part is added, it is
        // rebound to this row's own update models.
        renraVexListView.setAdapter(new RenraVexAdapter2(getActivity(), renraVexList, jobDescriptionList));
        // The list height is set from its items after binding.
        DateUtils.setListViewHeightPadding20(renraVexListView);
        customerVoiceText.setText(customerVoiceDescription);

        // Removes the row the same way as addCustomerVoiceView: the view through post, the first
        // updateModels entry with the same voice at once, and every matching payload line through
        // a filtered copy.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String descr = customerVoiceText.getText().toString();

                getFormLayout(RenraVexFragment2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        getFormLayout(RenraVexFragment2.this).removeView(rowView);
                    }
                });

                for (int i = 0; i < updateModels.size(); i++) {
                    if (updateModels.get(i).getCustomerVoice().trim().equalsIgnoreCase(descr.trim())) {
                        updateModels.remove(i);
                        break;
                    }
                }
                if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave.gettVbapSet().size() > 0) {
                    ArrayList<TVbapSet> tVbapSetsList = new ArrayList<>();
                    tVbapSetsList.addAll(jobQuotesSave.gettVbapSet());
                    for (int y = 0; y < jobQuotesSave.gettVbapSet().size(); y++) {
                        if (jobQuotesSave.gettVbapSet().get(y).getZzccv().trim().equalsIgnoreCase(descr.trim())) {
                            tVbapSetsList.remove(jobQuotesSave.gettVbapSet().get(y));
                        }
                    }
                    jobQuotesSave.settVbapSet(tVbapSetsList);
                }

            }
        });
        // --------------------------- Expand View --------------------------------------

        arrowButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));

        // The row starts collapsed; the arrow toggles the list, the add-parts layout and the
        // divider.
        renraVexListView.setVisibility(View.GONE);
        add_parts_layout.setVisibility(View.GONE);

        imgbtArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((arrowButton.getDrawable().getConstantState().equals(getResources()
                        .getDrawable(R.drawable.arrow_bottom).getConstantState()))) {
                    arrowButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    renraVexListView.setVisibility(View.VISIBLE);
                    add_parts_layout.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    arrowButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
                    renraVexListView.setVisibility(View.GONE);
                    add_parts_layout.setVisibility(View.GONE);
                    viewLine.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Same add-part dialog as addCustomerVoiceView, writing to this row's entry in
        // updateModels.
        addPartsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new PartsLOv();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.add_parts, null);
                alertDialogBuilder.setView(dialogView);
                final AlertDialog b = alertDialogBuilder.create();

                b.setCanceledOnTouchOutside(true);
                b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final AutoCompleteTextView partNumber = dialogView.findViewById(R.id.add_parts_part_num);
                final EditText partQty = dialogView.findViewById(R.id.add_parts_quantity);
                partQty.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
                final TextView unit = dialogView.findViewById(R.id.unit);
                final EditText rate = (EditText) dialogView.findViewById(R.id.add_parts_rate);
                final AutoCompleteTextView totalValue = dialogView.findViewById(R.id.add_parts_total_value);
                final ImageView addParts = dialogView.findViewById(R.id.add_parts_add);


                // Suggestions are "description :part number", mapped to the part's unit of measure
                ArrayList<String> partsNames = new ArrayList<>();
                // map ties each suggestion text to its part's base unit; when two parts share the
                // same text the later unit wins.
                HashMap<String, String> map = new HashMap<>();

                for (int i = 0; i < getPartsList(RenraVexFragment2.this).size(); i++) {
                    partsNames.add(getPartsList(RenraVexFragment2.this).get(i).getMaktx() + " :" + getPartsList(RenraVexFragment2.this).get(i).getPart1());
                    map.put(getPartsList(RenraVexFragment2.this).get(i).getMaktx() + " :" + getPartsList(RenraVexFragment2.this).get(i).getPart1(), getPartsList(RenraVexFragment2.this).get(i).getBaseunitofmeasure());
                }

                // Passing through a HashSet drops repeated suggestions and loses their order.
                Set<String> partsSet = new HashSet<>();
                partsSet.addAll(partsNames);
                partsNames.clear();
                partsNames.addAll(partsSet);
                AutoCompleteHelper.setupDefaultAutoComplete(getActivity(), partNumber, partsNames);

                partNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {

                        // The description before the first ':' goes to setSearchText, the part
                        // number after the last ':' to setSearchKey and then into the field.
                        setSearchText(RenraVexFragment2.this, parent.getItemAtPosition(pos).toString().substring(0, parent.getItemAtPosition(pos).toString().indexOf(':')));
                        setSearchKey(RenraVexFragment2.this, parent.getItemAtPosition(pos).toString().substring(parent.getItemAtPosition(pos).toString().lastIndexOf(":") + 1));

                        // The unit is looked up with the full suggestion text, before the field is
                        // replaced.
                        unit.setText(map.get(parent.getItemAtPosition(pos).toString()));
                        partNumber.setText(getSearchKey(RenraVexFragment2.this));
                    }
                });

                // The add tap first checks the fields without a service call, then looks the part
                // up through PARTS_LOV_FILTER.
                addParts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity(), dialogView);
                        ArrayList<String> list = new ArrayList<>();

                        // This is the first check, made before any service call. Any text equal to
                        // zero counts, such as "0", "00" or "0.0".
                        if (StringUtils.isNullOrEmpty(partNumber.getText().toString())) {
                            list.add("Part Number");
                        }
                        if (StringUtils.isNullOrEmpty(partQty.getText().toString())) {
                            list.add("Quantity");
                        }

                        if (SubmitPartClickListener.isZeroQuantity(partQty.getText().toString().trim())) {
                            list.add("Quantity cannot be zero");
                        }

                        // All failures are listed in one alert and no request is made.
                        if (list.size() > 0) {
                            int size = list.size();
                            String msg = "Please enter\n";
                            for (int i = 0; i < size; i++) {
                                msg = msg + ("\n" + " -" + list.get(i));
                            }
                            AlertDialogs.showAlert(getActivity(), msg, R.drawable.alert_warning_icon);
                        } else {

                            // This callback checks the request type before dismissing the loading
                            // dialog, and a null response returns at once, leaving the dialog
                            // open.
                            new ServiceCallTask(AppConstants.RequestType.PARTS_LOV_FILTER, new ResultCallback() {
                                @Override
                                public void onResult(Object response, AppConstants.RequestType requestType) {
                                    if (requestType == AppConstants.RequestType.PARTS_LOV_FILTER) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        if (response == null) return;
                                        // The raw response list is stored as partsLovList, shared
                                        // with the other dialog.
                                        setSelectedParts(RenraVexFragment2.this, (ArrayList) response);

                                        ArrayList resultParts = getSelectedParts(RenraVexFragment2.this);

                                        // An empty result, or a returned part whose type is "E",
                                        // ignoring case, is rejected. The dialog stays open so the
                                        // number can be corrected.
                                        if (resultParts.isEmpty() || (!TextUtils.isEmpty(((PartsLOv) resultParts.get(0)).getType()) && getSelectedParts(RenraVexFragment2.this).get(0).getType().equalsIgnoreCase("E"))) {
                                            Toast.makeText(getActivity(), "Please enter a valid part number", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Only the first returned part is used; its unit replaces
                                        // the one shown.
                                        PartsLOv partsLOv = new PartsLOv();
                                        if (RenraVexFragment2.getSelectedParts(RenraVexFragment2.this) != null && getSelectedParts(RenraVexFragment2.this).size() > 0) {
                                            partsLOv = getSelectedParts(RenraVexFragment2.this).get(0);
                                        }
                                        unit.setText(partsLOv.getBaseunitofmeasure());


                                        // selectedIndex1 indexes updateModels by this row's
                                        // position in container, which needs the two in the same
                                        // order.
                                        int selectedIndex1 = getFormLayout(RenraVexFragment2.this).indexOfChild(rowView);

                                        // partsPosition ends as the last group with header exactly
                                        // "Parts", or -1 when there is none.
                                        int partsPosition = -1;
                                        ArrayList<String> validationList = new ArrayList<>();

                                        for (int i = 0; i < updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size(); i++) {
                                            if (updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(i).getHeader().equals("Parts")) {
                                                partsPosition = i;
                                            }
                                        }

                                        // The field checks are repeated against the current dialog
                                        // values.
                                        if (StringUtils.isNullOrEmpty(partNumber.getText().toString())) {
                                            validationList.add("Part Number");
                                        }
                                        if (StringUtils.isNullOrEmpty(partQty.getText().toString())) {
                                            validationList.add("Quantity");
                                        }

                                        if (SubmitPartClickListener.isZeroQuantity(partQty.getText().toString().trim())) {
                                            validationList.add("Quantity cannot be zero");
                                        }

                                        // For units "ea" or "no", in any case, a quantity with '.'
                                        // such as "1.5" is rejected; "1" passes.
                                        if (!TextUtils.isEmpty(partQty.getText().toString()) && (partsLOv.getBaseunitofmeasure().equalsIgnoreCase("ea") || partsLOv.getBaseunitofmeasure().equalsIgnoreCase("no")) && partQty.getText().toString().trim().contains(".")) {
                                            validationList.add("valid quantity for part " + partsLOv.getMaktx() + ". Quantity cannot be decimal");

                                        }
                                        if (validationList.size() > 0) {
                                            int size = validationList.size();
                                            String msg = "Please enter\n";
                                            for (int i = 0; i < size; i++) {
                                                msg = msg + ("\n" + " -" + validationList.get(i));
                                            }
                                            AlertDialogs.showAlert(getActivity(), msg, R.drawable.alert_warning_icon);
                                        } else {

                                            RenraVexAdapter2 renraVexAdapter2;
                                            boolean partNumberExists = false;

                                            // With a Parts group the part joins it unless the same
                                            // number is already there.
                                            if (partsPosition > -1) {
                                                TVbapSet tVbapSet = new TVbapSet();
                                                tVbapSet.setVbeln("");
                                                tVbapSet.setJobs("");
                                                tVbapSet.setZzcustV("");
                                                tVbapSet.setZmeng(partQty.getText().toString());
                                                tVbapSet.setLabval(partsLOv.getPart1());
                                                tVbapSet.setMatnr18(partsLOv.getPart1());
                                                tVbapSet.setDescr1(partsLOv.getMaktx());
                                                tVbapSet.setItcat("P002");
                                                tVbapSet.setMatnr40(partsLOv.getPart1());
                                                tVbapSet.setErnam("");
                                                tVbapSet.setErdat("");
                                                tVbapSet.setErzet("");
                                                tVbapSet.setPosnr("");
                                                tVbapSet.setLbrcat("");
                                                // awtyp is sent empty for parts added here, unlike
                                                // addCustomerVoiceView, which copies it from
                                                // customerVoiceModel.
                                                tVbapSet.setAwtyp("");
                                                tVbapSet.setTasknr("");
                                                tVbapSet.setJobdesc(partsLOv.getPart1());
                                                tVbapSet.setZzccv(customerVoiceDescription);
                                                tVbapSet.setIsChecked("false");
                                                SubList subList1 = new SubList();
                                                subList1.setCount(partQty.getText().toString());
                                                subList1.setUnit(partsLOv.getBaseunitofmeasure());
                                                subList1.setName(partsLOv.getMaktx());
                                                subList1.setMaterialGrp(partsLOv.getMatkl());
                                                subList1.setRate(rate.getText().toString());
                                                subList1.setNumber(partsLOv.getPart1());
                                                subList1.setIsChecked(false);

                                                // Duplicates are matched on exact part number within
                                                // this row's Parts group only.
                                                for (int i = 0; i < updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(partsPosition).getSubListArrayList().size(); i++) {
                                                    if (updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(partsPosition).getSubListArrayList().get(i).getNumber().equals(subList1.getNumber())) {
                                                        Toast.makeText(getActivity(), "Part already added!!", Toast.LENGTH_LONG).show();
                                                        partNumberExists = true;
                                                        break;
                                                    }
                                                }
                                                // The payload line and the row entry are added
                                                // together, then suggestions are rebuilt and the
                                                // list is rebound to this row's groups.
                                                if (!partNumberExists) {
                                                    jobQuotesSave.gettVbapSet().add(tVbapSet);

                                                    updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(partsPosition).getSubListArrayList().add(subList1);
                                                    setJobNumbers(RenraVexFragment2.this, new ArrayList<>());

                                                    if (getJobTypeList(RenraVexFragment2.this) != null) {
                                                        if (MainActivity.getInstance().getUserLand().equals("IN")) {

                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {

                                                                if (getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("") && getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {

                                                                    getJobNumbers(RenraVexFragment2.this).add(getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                }
                                                            }
                                                        } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                if ((getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("LK") || getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) && getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {

                                                                    getJobNumbers(RenraVexFragment2.this).add(getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                }
                                                            }
                                                        }
                                                    }

                                                    renraVexAdapter2 = new RenraVexAdapter2(getActivity(), updateModels.get(selectedIndex1).getRenraVexCreateNewModel(), getJobNumbers(RenraVexFragment2.this));
                                                    renraVexListView.setAdapter(renraVexAdapter2);
                                                    DateUtils.setListViewHeightPadding20(renraVexListView);
                                                }
                                            } else {
                                                // No exact "Parts" group: the payload line is added
                                                // at once and a new "Parts" group with an empty list
                                                // is prepared.
                                                TVbapSet tVbapSet = new TVbapSet();
                                                tVbapSet.setVbeln("");
                                                tVbapSet.setJobs("");
                                                tVbapSet.setZzcustV("");
                                                tVbapSet.setZmeng(partQty.getText().toString());
                                                tVbapSet.setLabval(partsLOv.getPart1());
                                                tVbapSet.setMatnr18(partsLOv.getPart1());
                                                tVbapSet.setDescr1(partsLOv.getMaktx());
                                                tVbapSet.setItcat("P002");
                                                tVbapSet.setMatnr40(partsLOv.getPart1());
                                                tVbapSet.setErnam("");
                                                tVbapSet.setErdat("");
                                                tVbapSet.setErzet("");
                                                tVbapSet.setPosnr("");
                                                tVbapSet.setLbrcat("");
                                                tVbapSet.setAwtyp("");
                                                tVbapSet.setTasknr("");
                                                tVbapSet.setJobdesc(partsLOv.getPart1());
                                                tVbapSet.setZzccv(customerVoiceDescription);
                                                tVbapSet.setIsChecked("false");
                                                jobQuotesSave.gettVbapSet().add(tVbapSet);
                                                setNewRenraVex(RenraVexFragment2.this, new RenraVexCreateNewModel());
                                                ArrayList<SubList> subList = new ArrayList<>();
                                                getNewRenraVex(RenraVexFragment2.this).setHeader("Parts");
                                                getNewRenraVex(RenraVexFragment2.this).setCustomerVoice(customerVoiceDescription);
                                                SubList subList1 = new SubList();
                                                subList1.setCount(partQty.getText().toString());
                                                subList1.setUnit(partsLOv.getBaseunitofmeasure());
                                                subList1.setName(partsLOv.getMaktx());
                                                subList1.setMaterialGrp(partsLOv.getMatkl());
                                                subList1.setRate(rate.getText().toString());
                                                subList1.setNumber(partsLOv.getPart1());
                                                subList1.setIsChecked(false);

                                                getNewRenraVex(RenraVexFragment2.this).setSubListArrayList(subList);

                                                // A new "Parts" model is added when the row has none yet
                                                boolean addPartsModel = false;
                                                // addPartsModel is true when the row has groups and
                                                // none is headed "Parts" ignoring case.
                                                if ((updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() > 0)) {
                                                    addPartsModel = true;
                                                    for (int k = 0; k < updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size(); k++) {
                                                        if (updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(k).getHeader().equalsIgnoreCase("Parts")) {
                                                            addPartsModel = false;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // A row with no groups also gets the new Parts
                                                // group.
                                                if (updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() == 0) {
                                                    addPartsModel = true;
                                                }

                                                if (addPartsModel) {
                                                    updateModels.get(selectedIndex1).getRenraVexCreateNewModel().add(getNewRenraVex(RenraVexFragment2.this));
                                                }

                                                // The part is added to whichever model is last in
                                                // the row's list. When a "Parts" model was just
                                                // appended, that is the new one. Nothing is added or
                                                // redrawn unless the row's list is non-empty.
                                                if ((updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() > 0 && updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() > 0)) {

                                                    // The part is appended to the row's last group,
                                                    // which is the new Parts group whenever one was just
                                                    // added.
                                                    updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() - 1).getSubListArrayList().add(subList1);
                                                    setJobNumbers(RenraVexFragment2.this, new ArrayList<>());

                                                    if (getJobTypeList(RenraVexFragment2.this) != null) {
                                                        if (MainActivity.getInstance().getUserLand().equals("IN")) {

                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {

                                                                if (getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("") && getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {
                                                                    getJobNumbers(RenraVexFragment2.this).add(getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                }
                                                            }
                                                        } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                if ((getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("LK") || getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) && getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {

                                                                    getJobNumbers(RenraVexFragment2.this).add(getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                }
                                                            }
                                                        }
                                                    }

                                                    renraVexAdapter2 = new RenraVexAdapter2(getActivity(), updateModels.get(selectedIndex1).getRenraVexCreateNewModel(), getJobNumbers(RenraVexFragment2.this));
                                                    renraVexListView.setAdapter(renraVexAdapter2);
                                                    DateUtils.setListViewHeightPadding20(renraVexListView);
                                                }
                                            }
                                            // The dialog closes after any submission that passes
                                            // the checks, even when the part was already present.
                                            b.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onError(String action, int requestCode) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }

                                }
                            }, getActivity()).execute(((MainActivity) getActivity()).getLoginId(), partNumber.getText().toString());

                        }

                    }
                });
                // The dialog is shown after its listeners are set.
                b.show();
            }

        });

        // Added after buildUpdateModels appended its entry, which keeps container and updateModels
        // in the same order.
        container.addView(rowView);

    }

    /**
     * Copies the vehicle's header fields into the static payload and the read-only detail views.
     * Dates and times are stored as received; the save paths later overwrite appdt, repdt, reptm
     * and apptm with converted forms. It runs after resetForm, which clears the views filled here.
     */
    private void fillFromVehicle(InwardedVechicleGroup vehicleGroup) {

        // ICheck "Q" and empty qmnum, dbmno and sourc are the starting values; dbmno is set to the
        // order number further down.
        jobQuotesSave.setICheck("Q");
        jobQuotesSave.setICustvoice(customerVoice);
        jobQuotesSave.setQutno(vehicleGroup.getInwardedVechicleChild().getQutNo());
        jobQuotesSave.setQmnum("");
        jobQuotesSave.setDbmno("");
        jobQuotesSave.setSourc("");

        // Without a login id both id fields are sent empty.
        if (MainActivity.getInstance().getLoginId() != null) {
            jobQuotesSave.setSrpid(MainActivity.getInstance().getLoginId());
            jobQuotesSave.setISrpid(MainActivity.getInstance().getLoginId());
        } else {
            jobQuotesSave.setSrpid("");
            jobQuotesSave.setISrpid("");
        }

        // Engine, chassis, model, customer, contact and address come from the child record;
        // registration, name, driver and service contact from the parent record.
        jobQuotesSave.setEngno(vehicleGroup.getInwardedVechicleChild().getEngineNo());
        jobQuotesSave.setChsno(vehicleGroup.getInwardedVechicleChild().getChassisNo());
        jobQuotesSave.setVhreg(vehicleGroup.getInwardedVechicle_Parent().getRegno());
        jobQuotesSave.setModel(vehicleGroup.getInwardedVechicleChild().getModel());
        jobQuotesSave.setKunnr(vehicleGroup.getInwardedVechicleChild().getCustomerCode());
        jobQuotesSave.setName1(vehicleGroup.getInwardedVechicle_Parent().getName());
        jobQuotesSave.setMobno(vehicleGroup.getInwardedVechicleChild().getPhoneNo());
        jobQuotesSave.setAddrs(vehicleGroup.getInwardedVechicleChild().getAddress());
        jobQuotesSave.setStreet(vehicleGroup.getInwardedVechicleChild().getStreet());
        jobQuotesSave.setCity(vehicleGroup.getInwardedVechicleChild().getCity());
        jobQuotesSave.setDistrict(vehicleGroup.getInwardedVechicleChild().getDistrict());
        jobQuotesSave.setRegion(vehicleGroup.getInwardedVechicleChild().getRegion());
        jobQuotesSave.setCountry(vehicleGroup.getInwardedVechicleChild().getCountry());
        jobQuotesSave.setPstlz(vehicleGroup.getInwardedVechicleChild().getPstlz());
        jobQuotesSave.setAppdt(vehicleGroup.getInwardedVechicleChild().getAppdt());
        jobQuotesSave.setApptm(vehicleGroup.getInwardedVechicleChild().getApptm());
        jobQuotesSave.setRepdt(vehicleGroup.getInwardedVechicleChild().getReportingDate());
        jobQuotesSave.setDrvnm(vehicleGroup.getInwardedVechicle_Parent().getDriver());
        jobQuotesSave.setDrvph(vehicleGroup.getInwardedVechicle_Parent().getDriver_phone_no());
        jobQuotesSave.setReptm(vehicleGroup.getInwardedVechicleChild().getReportingTime());
        jobQuotesSave.setKmetr(vehicleGroup.getInwardedVechicleChild().getKilometers());
        jobQuotesSave.setReptm(vehicleGroup.getInwardedVechicleChild().getReportingTime());
        jobQuotesSave.setZhour(vehicleGroup.getInwardedVechicleChild().getZhour());
        jobQuotesSave.setDlrcd(vehicleGroup.getInwardedVechicleChild().getDlrcd());
        jobQuotesSave.setDlrnm(vehicleGroup.getInwardedVechicleChild().getDlrnm());
        jobQuotesSave.setSaorg(vehicleGroup.getInwardedVechicleChild().getSaorg());
        jobQuotesSave.setSognm(vehicleGroup.getInwardedVechicleChild().getSognm());
        jobQuotesSave.setEstim(vehicleGroup.getInwardedVechicleChild().getEstim());
        jobQuotesSave.setSernm(vehicleGroup.getInwardedVechicleChild().getSernm());
        jobQuotesSave.setSerph(vehicleGroup.getInwardedVechicleChild().getSerph());
        jobQuotesSave.setVkgrp(vehicleGroup.getInwardedVechicleChild().getVkgrp());
        jobQuotesSave.setVkbur(vehicleGroup.getInwardedVechicleChild().getVkbur());
        jobQuotesSave.setAwtyp(vehicleGroup.getInwardedVechicleChild().getAwtyp());
        jobQuotesSave.setZzscpnm(vehicleGroup.getInwardedVechicle_Parent().getServiceName());
        jobQuotesSave.setZzscpph(vehicleGroup.getInwardedVechicle_Parent().getServicePhNum());
        // dbmno and vbeln both take the order number.
        jobQuotesSave.setDbmno(vehicleGroup.getInwardedVechicleChild().getVbeln());
        jobQuotesSave.setVbeln(vehicleGroup.getInwardedVechicleChild().getVbeln());


        // customerInput shows the order number; refreshScreen and onHiddenChanged then lock it.
        customerInput.setText(vehicleGroup.getInwardedVechicleChild().getVbeln());
        customerNameText.setText(vehicleGroup.getInwardedVechicle_Parent().getName());
        customerCodeText.setText(vehicleGroup.getInwardedVechicleChild().getCustomerCode());
        customerPhoneText.setText(vehicleGroup.getInwardedVechicleChild().getPhoneNo());
        try {
            // A reporting date that can't be formatted leaves the empty text resetForm set.
            reportingDateText.setText(DateUtils.formatRelativeDate(vehicleGroup.getInwardedVechicleChild().getReportingDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        reportingTimeText.setText(vehicleGroup.getInwardedVechicleChild().getReportingTime());
        modelNoText.setText(vehicleGroup.getInwardedVechicleChild().getModel());
        chassisNoText.setText(vehicleGroup.getInwardedVechicleChild().getChassisNo());
        registrationNoText.setText(vehicleGroup.getInwardedVechicle_Parent().getRegno());
        // The registration number is also stored in the static MainActivity.categoryFilter.
        MainActivity.categoryFilter = vehicleGroup.getInwardedVechicle_Parent().getRegno();
        engineNoText.setText(vehicleGroup.getInwardedVechicleChild().getEngineNo());
        // Kilometres and the fleet counter unit are joined with a space.
        kilometersText.setText(vehicleGroup.getInwardedVechicleChild().getKilometers() + " " + vehicleGroup.getInwardedVechicleChild().getFleetCounterUnit());
        hourView.setText(vehicleGroup.getInwardedVechicleChild().getZhour());
        driverNameText.setText(vehicleGroup.getInwardedVechicle_Parent().getDriver());
        driverPhoneText.setText(vehicleGroup.getInwardedVechicle_Parent().getDriver_phone_no());
        addressText.setText(vehicleGroup.getInwardedVechicleChild().getAddress());
        serviceContactNameText.setText(vehicleGroup.getInwardedVechicle_Parent().getServiceName());
        serviceContactNoText.setText(vehicleGroup.getInwardedVechicle_Parent().getServicePhNum());
        orderNumText.setText(vehicleGroup.getInwardedVechicleChild().getVbeln());

        // A known GSTN is shown read-only; otherwise the user may enter one
        if (!TextUtils.isEmpty(vehicleGroup.getInwardedVechicle_Parent().getGstnNum())) {
            customerGstnEdit.setText(vehicleGroup.getInwardedVechicle_Parent().getGstnNum());
            customerGstnEdit.setEnabled(false);
            customerGstnEdit.setClickable(false);
        } else {
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }

    }

    /**
     * Clears the detail views and form fields and removes every customer voice row. It doesn't
     * touch updateModels or the payload, so the refresh paths replace those first. Then the
     * planned date is set to tomorrow, the time to now, and the details section is collapsed.
     */
    private void resetForm() {
        customerNameText.setText("");
        customerCodeText.setText("");
        customerPhoneText.setText("");
        reportingDateText.setText("");
        reportingTimeText.setText("");
        modelNoText.setText("");
        chassisNoText.setText("");
        registrationNoText.setText("");
        engineNoText.setText("");
        kilometersText.setText("");
        hourView.setText("");
        driverNameText.setText("");
        driverPhoneText.setText("");
        addressText.setText("");
        warrantyText = "";
        // Removing every row has to go with an empty updateModels, or row positions would no
        // longer index it; both refresh paths reset updateModels before calling here.
        container.removeAllViews();

        customerVoiceField.setText("");
        plannedDateField.setText("");
        plannedTimeField.setText("");
        jobTypeInput.setText("");
        customerAdvisorField.setText("");
        technicalAdvisorField.setText("");
        floorSupervisorField.setText("");
        failureDateField.setText("");
        customerInput.setText("");
        customerGstnEdit.setText("");
        customerVoiceInput.setText("");

        // Today is formatted and parsed back to get midnight today. Adding one DAY_OF_MONTH rolls
        // over month and year ends, so the last day of a month becomes the first of the next.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String nextDate = formatter.format(calendar.getTime());

        // Planned completion defaults to tomorrow in dd-MM-yyyy.
        plannedDateField.setText(nextDate);
        // The current time in h:mm a, the 12-hour form the save paths convert.
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        String time = format.format(new Date());
        plannedTimeField.setText(time);

        // The details section goes back to collapsed with the down arrow.
        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        detailsLayout.setVisibility(View.GONE);
    }

    private ArrowPopupWindow buildPopup() {
        // A new popup is made on every open and kept in the static field so the other handlers can
        // close it.
        popupWindow = new ArrowPopupWindow(getActivity(), getResources().getDimensionPixelSize(R.dimen.popup_width), false);
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // warrantyText is shown unless it is empty or exactly "-\n", which is what one warranty
        // with an empty type and an empty or "No data" value produces; then "Post Warranty" is
        // shown.
        textView.setText(
                !TextUtils.isEmpty(warrantyText) &&
                        !warrantyText.equals("-\n")
                        ? warrantyText : "Post Warranty"
        );
        textView.setTextSize(16);
        // 0xFF0000FF is opaque blue in ARGB.
        textView.setTextColor(0xFF0000FF);
        textView.setPadding(5, 5, 5, 5);
        popupWindow.setContentView(textView);
        // Uses context from onAttach, so the fragment must be attached.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_bg));
        popupWindow.setArrowDrawable(R.drawable.pointer_icon);
        return popupWindow;
    }

    /**
     * Offers MainActivity's customer advisors as "name - personnel number". The item click splits
     * that text at its last '-', so "<name> - 501" saves service_nm "<name>" and service_ad "501".
     */
    private void loadAdvisorList() {

        ArrayList<CustomerAdvisorModel> customerAdvisors = ((MainActivity) getActivity()).getCustomerAdvisors();

        ArrayList<String> names = new ArrayList<>();

        if (customerAdvisors != null && customerAdvisors.size() > 0) {
            for (CustomerAdvisorModel model : customerAdvisors) {
                names.add(model.getEname() + " - " + model.getPernr());
            }
        }

        // An empty list still replaces the suggestions.
        AutoCompleteHelper.setupAutoCompleteWithFocus(
                getActivity(),
                customerAdvisorField,
                names
        );
    }

    /**
     * Used when the user's role is SA and the quote has no service advisor name. The logged-in
     * user's name goes into the field and service_nm, and index 1 of getRoleAndPersonnelNumber
     * into service_ad when it isn't empty.
     */
    private void applyAdvisor() {

        customerAdvisorField.setText(
                MainActivity.userProfile.getEname()
        );

        // The suggestions are rebuilt so the user can still pick another advisor.
        loadAdvisorList();

        // Update Job Quote
        jobQuotesSave.setService_nm(MainActivity.userProfile.getEname());
        if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1])) {
            jobQuotesSave.setService_ad(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[1]);
        }
    }

    /**
     * Offers floor supervisors as "name - personnel number"; the item click saves only the text
     * after the last '-'.
     */
    private void loadSupervisorList() {

        ArrayList<FloorSupervisorModel> floorSupervisors = ((MainActivity) getActivity()).getFloorSupervisors();

        ArrayList<String> names = new ArrayList<>();

        if (floorSupervisors != null && floorSupervisors.size() > 0) {
            for (FloorSupervisorModel model : floorSupervisors) {
                names.add(model.getEname() + " - " + model.getPernr());
            }
        }

        AutoCompleteHelper.setupAutoCompleteWithFocus(
                getActivity(),
                floorSupervisorField,
                names
        );
    }

    // ================= Labour / Lube / Parts =================

    private void buildQuoteModels(String customerVoice, ArrayList<LabourLubeModel> labourList) {
        // Builds up to three groups for a package voice: Labour from labourItems, Lube from
        // labourLubeSelectedList and Parts from labourLubeFilteredList, skipping any empty list.
        // Each line also goes into the payload unchecked with no job number, tagged with the voice
        // in zzccv. A new updateModels entry wraps the groups, and it is added even when all three
        // lists are empty.
        if (labourItems == null || labourItems.size() <= 0) {
        } else {
            // Labour List
            currentQuote = new RenraVexCreateNewModel();
            ArrayList<SubList> labourSubList = new ArrayList<>();
            currentQuote.setHeader("Labour");
            currentQuote.setCustomerVoice(customerVoice);
            // Labour lines put labval in labval and the material number in both matnr fields; the
            // row shows labval as its number.
            for (int i = 0; i < labourItems.size(); i++) {
                SubList subList = new SubList();

                // Update Job Quotes
                TVbapSet tVbapSet = new TVbapSet();
                tVbapSet.setVbeln("");
                tVbapSet.setJobs("");
                tVbapSet.setZzcustV("");
                // The payload quantity, category, labour category and awtyp come straight from the
                // package line.
                tVbapSet.setZmeng(labourItems.get(i).getZmeng());
                tVbapSet.setLabval(labourItems.get(i).getLabval());
                tVbapSet.setMatnr18(labourItems.get(i).getMatnr());
                tVbapSet.setDescr1(labourItems.get(i).getDescr1());
                tVbapSet.setItcat(labourItems.get(i).getItcat());
                tVbapSet.setMatnr40(labourItems.get(i).getMatnr());
                tVbapSet.setErnam("");
                tVbapSet.setErdat("");
                tVbapSet.setErzet("");
                tVbapSet.setPosnr("");
                tVbapSet.setLbrcat(labourItems.get(i).getLbrcat());
                tVbapSet.setAwtyp(labourItems.get(i).getAwtyp());
                tVbapSet.setTasknr("");
                tVbapSet.setJobdesc(labourItems.get(i).getDescr1());
                tVbapSet.setZzccv(customerVoice);
                tVbapSet.setIsChecked("false");
                // Appended straight to the payload's list, so these lines are sent with the next
                // save.
                jobQuotesSave.gettVbapSet().add(tVbapSet);

                // Below code for Sublist of Job Quote
                subList.setCount(labourItems.get(i).getZmeng());
                subList.setName(labourItems.get(i).getDescr1());
                subList.setNumber(labourItems.get(i).getLabval());
                // The row's rate is taken from the line's currency value.
                subList.setRate(labourItems.get(i).getCurrency());
                subList.setMaterialGrp(labourItems.get(i).getMaterialgrroup());
                subList.setIsChecked(false);
                subList.setQuoteItems(false);
                labourSubList.add(subList);
            }
            currentQuote.setSubListArrayList(labourSubList);
            // renraVexList is never cleared here, so repeated calls keep adding groups to the same
            // list.
            renraVexList.add(currentQuote);
        }

        // Lube lines use the material number for labval, matnr18, matnr40 and the row number.
        if (labourLubeSelectedList == null || labourLubeSelectedList.size() <= 0) {
        } else {
            // Update Job Quote
            currentQuote = new RenraVexCreateNewModel();
            ArrayList<SubList> lubeOilsSubList = new ArrayList<>();
            currentQuote.setHeader("Lube");
            currentQuote.setCustomerVoice(customerVoice);
            for (int i = 0; i < labourLubeSelectedList.size(); i++) {

                // Update Job Quotes
                TVbapSet tVbapSet = new TVbapSet();
                tVbapSet.setVbeln("");
                tVbapSet.setJobs("");
                tVbapSet.setZzcustV("");
                tVbapSet.setZmeng(labourLubeSelectedList.get(i).getZmeng());
                // labval and both material numbers all take the material number.
                tVbapSet.setLabval(labourLubeSelectedList.get(i).getMatnr());
                tVbapSet.setMatnr18(labourLubeSelectedList.get(i).getMatnr());
                tVbapSet.setDescr1(labourLubeSelectedList.get(i).getDescr1());
                tVbapSet.setItcat(labourLubeSelectedList.get(i).getItcat());
                tVbapSet.setMatnr40(labourLubeSelectedList.get(i).getMatnr());
                tVbapSet.setErnam("");
                tVbapSet.setErdat("");
                tVbapSet.setErzet("");
                tVbapSet.setPosnr("");
                tVbapSet.setLbrcat(labourLubeSelectedList.get(i).getLbrcat());
                tVbapSet.setAwtyp(labourLubeSelectedList.get(i).getAwtyp());
                tVbapSet.setTasknr("");
                tVbapSet.setJobdesc(labourLubeSelectedList.get(i).getDescr1());
                tVbapSet.setZzccv(customerVoice);
                tVbapSet.setIsChecked("false");
                // Appended straight to the payload's list, unchecked.
                jobQuotesSave.gettVbapSet().add(tVbapSet);

                // Below code for Sublist of Job Quote
                SubList subList = new SubList();
                subList.setCount(labourLubeSelectedList.get(i).getZmeng());
                subList.setName(labourLubeSelectedList.get(i).getDescr1());
                subList.setNumber(labourLubeSelectedList.get(i).getMatnr());
                subList.setRate(labourLubeSelectedList.get(i).getCurrency());
                subList.setMaterialGrp(labourLubeSelectedList.get(i).getMaterialgrroup());
                subList.setIsChecked(false);
                subList.setQuoteItems(false);
                lubeOilsSubList.add(subList);
            }
            currentQuote.setSubListArrayList(lubeOilsSubList);
            renraVexList.add(currentQuote);
        }

        // Parts lines from the package form the Parts group, which later added parts join.
        if (labourLubeFilteredList == null || labourLubeFilteredList.size() <= 0) {
        } else {
            // Update Job Quote
            currentQuote = new RenraVexCreateNewModel();
            ArrayList<SubList> otherSubList = new ArrayList<>();
            // The header is exactly "Parts", which the add-part handlers search for.
            currentQuote.setHeader("Parts");
            currentQuote.setCustomerVoice(customerVoice);
            for (int i = 0; i < labourLubeFilteredList.size(); i++) {

                // Update Job Quotes
                TVbapSet tVbapSet = new TVbapSet();
                tVbapSet.setVbeln("");
                tVbapSet.setJobs("");
                tVbapSet.setZzcustV("");
                tVbapSet.setZmeng(labourLubeFilteredList.get(i).getZmeng());
                tVbapSet.setLabval(labourLubeFilteredList.get(i).getMatnr());
                tVbapSet.setMatnr18(labourLubeFilteredList.get(i).getMatnr());
                tVbapSet.setDescr1(labourLubeFilteredList.get(i).getDescr1());
                tVbapSet.setItcat(labourLubeFilteredList.get(i).getItcat());
                tVbapSet.setMatnr40(labourLubeFilteredList.get(i).getMatnr());
                tVbapSet.setErnam("");
                tVbapSet.setErdat("");
                tVbapSet.setErzet("");
                tVbapSet.setPosnr("");
                tVbapSet.setLbrcat(labourLubeFilteredList.get(i).getLbrcat());
                tVbapSet.setAwtyp(labourLubeFilteredList.get(i).getAwtyp());
                tVbapSet.setTasknr("");
                tVbapSet.setJobdesc(labourLubeFilteredList.get(i).getDescr1());
                tVbapSet.setZzccv(customerVoice);
                tVbapSet.setIsChecked("false");
                jobQuotesSave.gettVbapSet().add(tVbapSet);

                // Below code for Sublist of Job Quote
                SubList subList = new SubList();
                // The row always shows a count of "1", whatever zmeng the payload line carries.
                subList.setCount("1");
                // A package part carries no unit, so the row keeps none, as in RenraVexFragment3.
                subList.setName(labourLubeFilteredList.get(i).getDescr1());
                subList.setNumber(labourLubeFilteredList.get(i).getMatnr());
                subList.setRate(labourLubeFilteredList.get(i).getCurrency());
                subList.setMaterialGrp(labourLubeFilteredList.get(i).getMaterialgrroup());
                subList.setIsChecked(false);
                subList.setQuoteItems(false);
                otherSubList.add(subList);
            }
            currentQuote.setSubListArrayList(otherSubList);
            renraVexList.add(currentQuote);
        }

        // Update Job Quote
        UpdateRenraVexMainModel updateRenraVexMainModel = new UpdateRenraVexMainModel();
        // The entry holds the same renraVexList object, which is why callers replace that list
        // before the next row.
        updateRenraVexMainModel.setCustomerVoice(customerVoice);
        updateRenraVexMainModel.setRenraVexCreateNewModel(renraVexList);
        // Added before the row view joins container, keeping both in the same order.
        updateModels.add(updateRenraVexMainModel);

    }

    /**
     * Dispatches service responses by request type. The vehicle load chains through here:
     * QUOTE_ITEMS ends by requesting REMARKS_SET, and REMARKS_SET ends by requesting PACKAGE_SET,
     * so rows from the saved quote exist before package rows and package voices already in the
     * quote are skipped.
     */
    @Override
    public void onResult(Object resultData, RequestType requestType) {
        Dialog dialog;
        switch (requestType) {
            case JOBQUOTECREATENEW:
                // Each record's fields are copied into a new RenraVexModel and the first is shown;
                // mobile number, hours and driver name are read from the first raw record because
                // they are not copied.
                dialog = DeviceUtils.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // An empty or null response leaves the detail views unchanged.
                ArrayList<Object> data3 = (ArrayList<Object>) resultData;
                ArrayList<RenraVexModel> tempRenraVexList = new ArrayList<>();
                if (data3 != null && data3.size() > 0) {
                    for (RenraVexModel item : (ArrayList<RenraVexModel>) resultData) {
                        RenraVexModel tempRenraVex = new RenraVexModel();
                        tempRenraVex.setName(item.getName());
                        tempRenraVex.setCustomerNumber(item.getCustomerNumber());
                        tempRenraVex.setPersonalNumber(item.getPersonalNumber());
                        tempRenraVex.setReportingDate(item.getReportingDate());
                        tempRenraVex.setReportingTime(item.getReportingTime());
                        tempRenraVex.setModel(item.getModel());
                        tempRenraVex.setChasisNo(item.getChasisNo());
                        tempRenraVex.setVehicleRegNo(item.getVehicleRegNo());
                        tempRenraVex.setEngineNo(item.getEngineNo());
                        tempRenraVex.setKiloMeter(item.getKiloMeter());
                        tempRenraVex.setDriverPhoneNo(item.getDriverPhoneNo());
                        tempRenraVex.setAddress(item.getAddress());
                        tempRenraVexList.add(tempRenraVex);
                    }
                }
                // Only the first record is shown, whatever the count.
                if (tempRenraVexList.size() > 0) {
                    customerNameText.setText(tempRenraVexList.get(0).getName());
                    customerCodeText.setText(tempRenraVexList.get(0).getCustomerNumber());
                    customerPhoneText.setText(((RenraVexModel) data3.get(0)).getMobileNo());
                    reportingDateText.setText(tempRenraVexList.get(0).getReportingDate());
                    reportingTimeText.setText(tempRenraVexList.get(0).getReportingTime());
                    modelNoText.setText(tempRenraVexList.get(0).getModel());
                    chassisNoText.setText(tempRenraVexList.get(0).getChasisNo());
                    registrationNoText.setText(tempRenraVexList.get(0).getVehicleRegNo());
                    engineNoText.setText(tempRenraVexList.get(0).getEngineNo());
                    kilometersText.setText(tempRenraVexList.get(0).getKiloMeter());
                    hourView.setText(((RenraVexModel) data3.get(0)).getHour());
                    driverNameText.setText(((RenraVexModel) data3.get(0)).getDriverName());
                    driverPhoneText.setText(tempRenraVexList.get(0).getDriverPhoneNo());
                    addressText.setText(tempRenraVexList.get(0).getAddress());
                }
                break;
            // Adds a row for the chosen codified voice unless a row with the same text, ignoring
            // case, is already in container.
            case LABOUR_LUBE:
                dialog = DeviceUtils.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                // The response is the package's labour and lube lines for the voice's package id.
                ArrayList<LabourLubeModel> labourData = (ArrayList<LabourLubeModel>) resultData;
                boolean isFound = false;
                TextView existingVoiceText;
                // Skip if this customer voice is already shown in the container
                for (int j = 0; j < container.getChildCount(); j++) {
                    // Each row keeps its voice in tv_customer_voice, which is compared with the
                    // typed voice.
                    View customerView = container.getChildAt(j);
                    existingVoiceText = customerView.findViewById(R.id.tv_customer_voice);
                    // Matching is case-insensitive against the typed text, which also labels the
                    // new view.
                    if (customerVoiceInput.getText().toString().equalsIgnoreCase(existingVoiceText.getText().toString())) {
                        isFound = true;
                        break;
                    }
                }
                // For a new voice, the lists buildQuoteModels reads are replaced, then the lines
                // whose package id equals the selected voice's are split by category, each taking
                // the voice's awtyp.
                if (!isFound) {
                    renraVexList = new ArrayList<>();
                    labourItems = new ArrayList<>();
                    labourLubeSelectedList = new ArrayList<>();
                    labourLubeFilteredList = new ArrayList<>();
                    LabourLubeModel labourLubeModel = new LabourLubeModel();
                    // A non-empty response adds a row even when no line matches, which gives a row
                    // with no groups.
                    if (labourData != null && labourData.size() > 0) {
                        for (int i = 0; i < labourData.size(); i++) {
                            labourLubeModel = labourData.get(i);
                            // P001 lines go to labourItems; P002 lines of material group 07 go to
                            // the lube list and other P002 lines to the parts list; any other
                            // category is dropped.
                            if (labourLubeModel.getItcat().equalsIgnoreCase("P001")) {
                                if (labourLubeModel.getPackageId().equals(selectedCustomerVoice.getPackageId())) {
                                    labourLubeModel.setAwtyp(selectedCustomerVoice.getAwtyp());
                                    labourItems.add(labourLubeModel);
                                }
                            } else if (labourLubeModel.getItcat().equalsIgnoreCase("P002")) {
                                if (labourLubeModel.getPackageId().equals(selectedCustomerVoice.getPackageId())) {
                                    if (labourLubeModel.getMaterialgrroup().equalsIgnoreCase("07")) {
                                        labourLubeModel.setAwtyp(selectedCustomerVoice.getAwtyp());
                                        labourLubeSelectedList.add(labourLubeModel);
                                    } else {
                                        labourLubeModel.setAwtyp(selectedCustomerVoice.getAwtyp());
                                        labourLubeFilteredList.add(labourLubeModel);
                                    }
                                }
                            }
                        }
                        addCustomerVoiceView(customerVoiceInput.getText().toString(), labourData);
                    } else {
                        // An empty or null response only shows a toast, and no row is added.
                        Toast.makeText(getActivity(), "No data found!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A voice already shown only raises a toast.
                    Toast.makeText(getActivity(), "Codified customer voice already added!!", Toast.LENGTH_SHORT).show();
                }
                // The input is cleared whether or not a row was added.
                customerVoiceInput.setText("");
                break;
            // Replaces the voice suggestions with the returned texts. customerVoiceMap is not
            // reset here, so entries from earlier searches stay, and a text already mapped keeps
            // its first model.
            case CUSTOMERVOICESEARCH:
                customerVoiceNames = new ArrayList<>();
                customerVoiceList = (ArrayList<CustomerVoiceModel>) resultData;
                if (customerVoiceList != null && customerVoiceList.size() > 0) {
                    // The first returned voice becomes the selected voice and customerVoice until
                    // the user picks another.
                    selectedCustomerVoice = customerVoiceList.get(0);
                    customerVoice = customerVoiceList.get(0).getCustvoice();
                    for (int i = 0; i < customerVoiceList.size(); i++) {
                        if (!customerVoiceMap.containsKey(customerVoiceList.get(i).getCustvoice())) {
                            customerVoiceMap.put(customerVoiceList.get(i).getCustvoice(), customerVoiceList.get(i));
                        }
                        customerVoiceNames.add(customerVoiceList.get(i).getCustvoice());
                    }
                }
                // A HashSet drops repeated texts but loses the response order.
                Set<String> customerVoiceNameSet = new HashSet<>();
                customerVoiceNameSet.addAll(customerVoiceNames);
                customerVoiceNames.clear();
                customerVoiceNames.addAll(customerVoiceNameSet);
                // The suggestions are replaced only when there is at least one name and the
                // fragment is still attached.
                if (customerVoiceNames != null && getActivity() != null) {
                    if (customerVoiceNames.size() > 0) {
                        AutoCompleteHelper.setupAutoComplete(getActivity(), customerVoiceInput, customerVoiceNames);
                    }
                }
                break;
            // Builds "type - description" suggestions from the response.
            case JOB_TYPE:
                jobTypeList = (ArrayList<JobTypeLov>) resultData;
                jobTypeNames = new ArrayList<>();
                if (jobTypeList != null && jobTypeList.size() > 0) {
                    for (int i = 0; i < jobTypeList.size(); i++) {
                        jobTypeNames.add(jobTypeList.get(i).getJobtype() + " - " + jobTypeList.get(i).getJobtypedesc());
                    }
                }
                // jobTypeNames2 keeps each entry's first occurrence in order, and the repeats are
                // removed from jobTypeNames as well.
                ArrayList<String> jobTypeNames2 = new ArrayList<>();
                Iterator<String> it = jobTypeNames.iterator();
                while (it.hasNext()) {
                    String item = it.next();
                    if (jobTypeNames2.contains(item)) {
                        it.remove();
                    } else {
                        jobTypeNames2.add(item);
                    }
                }
                for (int i = 0; i < jobTypeNames.size(); i++) {
                }
                // The list is reversed when warrantyText is empty, so the order depends on whether
                // a quote with warranties has loaded.
                if (TextUtils.isEmpty(warrantyText) || warrantyText.length() <= 0) {
                    Collections.reverse(jobTypeNames2);
                }
                AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), jobTypeInput, jobTypeNames2);
                break;
            // PARTS_LOV replaces the add-part suggestion source.
            case PARTS_LOV:
                partsList = (ArrayList<PartsLOv>) resultData;
                break;
            // Responses sent to the fragment under PARTS_LOV_FILTER only store the list; the
            // add-part dialogs use their own callbacks.
            case PARTS_LOV_FILTER:
                partsFilterList = (ArrayList<PartsLOv>) resultData;
                break;
            // Resets updateModels and renraVexList, then reads the saved quote. A first row of
            // type "E" with the registration mismatch message disables save, estimate and add and
            // returns, so REMARKS_SET is never requested. A type "E" with any other message
            // continues.
            case QUOTE_ITEMS:
                updateModels = new ArrayList<>();
                renraVexList = new ArrayList<>();
                quoteItemList = (ArrayList<QuoteItemsModel>) resultData;
                if (quoteItemList != null && quoteItemList.size() > 0) {
                    if (quoteItemList.get(0).getType().equalsIgnoreCase("E")) {
                        if (quoteItemList.get(0).getMessage().equalsIgnoreCase("Registration Number mismatch in Vehicle Master")) {
                            dialog = DeviceUtils.loadingDialog;
                            if (dialog != null && dialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            AlertDialogs.showAlert(getActivity(), quoteItemList.get(0).getMessage(), R.drawable.alert_warning_icon);
                            saveButton.setClickable(false);
                            saveButton.setEnabled(false);
                            estimateButton.setClickable(false);
                            estimateButton.setEnabled(false);
                            addButton.setClickable(false);
                            addButton.setEnabled(false);
                            return;
                        }
                    }
                    // Any other first row re-enables the three buttons.
                    saveButton.setClickable(true);
                    saveButton.setEnabled(true);
                    estimateButton.setClickable(true);
                    estimateButton.setEnabled(true);
                    addButton.setClickable(true);
                    addButton.setEnabled(true);
                    // Header values come from the line at index 1, so they load only when the
                    // quote has at least one line besides the status row.
                    if (quoteItemList != null && quoteItemList.size() > 1) {
                        plannedDateField.setText(quoteItemList.get(1).getPlannedcompitiondt());
                        plannedTimeField.setText(quoteItemList.get(1).getPlancomplitiontime());
                        // Without a job type the field stays editable; with one it shows "type -
                        // description" from jobTypeList (the last matching row wins) and is greyed
                        // and locked.
                        if (TextUtils.isEmpty(quoteItemList.get(1).getJobtype())) {
                            jobTypeInput.setClickable(true);
                            jobTypeInput.setEnabled(true);
                            jobTypeInput.setTextColor(getActivity().getResources().getColor(R.color.clr_black));
                        } else {
                            if (jobTypeList != null && jobTypeList.size() > 0) {
                                for (int k = 0; k < jobTypeList.size(); k++) {
                                    if (jobTypeList.get(k).getJobtype().equals(quoteItemList.get(1).getJobtype())) {
                                        jobTypeInput.setText(jobTypeList.get(k).getJobtype() + " - " + jobTypeList.get(k).getJobtypedesc());
                                    }
                                }
                            }
                            jobTypeInput.setTextColor(getActivity().getResources().getColor(R.color.grey_mis));
                            jobTypeInput.setClickable(false);
                            jobTypeInput.setEnabled(false);
                        }
                        // Failure date and last failure date come from the quote; lastFailureDate
                        // feeds the save checks.
                        failureDateField.setText(quoteItemList.get(1).getFailuredate());
                        lastFailureDate = quoteItemList.get(1).getLfdte();
                        customerAdvisorField.setText(quoteItemList.get(1).getService_nm());
                        loadAdvisorList();
                        technicalAdvisorField.setText(quoteItemList.get(1).getTech_nm());
                        loadTechnicalAdvisor();
                        floorSupervisorField.setText(quoteItemList.get(1).getSupervisor_nm());
                        loadSupervisorList();
                        customerGstnEdit.setText(quoteItemList.get(1).getGSTno());
                        // The stored numbers and names of the three people go straight into the
                        // payload, as the item clicks would set them.
                        jobQuotesSave.setService_ad(quoteItemList.get(1).getService_ad());
                        jobQuotesSave.setTech_ad(quoteItemList.get(1).getTech_ad());
                        jobQuotesSave.setSupervisor(quoteItemList.get(1).getSupervisor());
                        jobQuotesSave.setService_nm(quoteItemList.get(1).getService_nm());
                        jobQuotesSave.setTech_nm(quoteItemList.get(1).getTech_nm());
                        // Index 0 of getRoleAndPersonnelNumber is the role: a TA with no technical
                        // advisor on the quote gets themself filled in, and an SA with no service
                        // advisor name likewise.
                        if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0])) {
                            if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("TA") && TextUtils.isEmpty(quoteItemList.get(1).getTech_nm())) {
                                fillTechnicalAdvisor();
                            } else if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("SA") && TextUtils.isEmpty(quoteItemList.get(1).getService_nm())) {
                                applyAdvisor();
                            }
                        }
                        String jobTypeDescription = "";
                        // warranty and warrantyType are comma lists, split with spaces around
                        // commas removed, and paired by position; "No data" in any case becomes an
                        // empty value. Example: types "A, B" and values "X, No data" give
                        // warrantyText "A-X\nB-\n".
                        List<String> warranties = Arrays.asList(quoteItemList.get(1).getWarranty().split("\\s*,\\s*"));
                        List<String> warrantyTypes = Arrays.asList(quoteItemList.get(1).getWarrantyType().split("\\s*,\\s*"));
                        ArrayList<String> warrantiesTypesList = new ArrayList<>();
                        for (int i = 0; i < warrantyTypes.size(); i++) {
                            if (!warranties.get(i).equalsIgnoreCase("No data")) {
                                warrantiesTypesList.add(warrantyTypes.get(i) + "-" + warranties.get(i));
                            } else {
                                warrantiesTypesList.add(warrantyTypes.get(i) + "-" + "");
                            }
                        }
                        for (String typesList : warrantiesTypesList) {
                            jobTypeDescription += typesList += "\n";
                        }
                        warrantyText = jobTypeDescription;

                        // jobType and lastJobNumber take the quote's job type, and matching rows
                        // of jobTypeList are added to jobDescriptionList as "number :
                        // description".
                        jobType = quoteItemList.get(1).getJobtype();
                        lastJobNumber = jobType;
                        if (jobTypeList != null) {
                            for (int l = 0; l < jobTypeList.size(); l++) {
                                if (jobTypeList.get(l).getJobtype().equalsIgnoreCase(jobType)) {
                                    jobDescriptionList.add(jobTypeList.get(l).getJobnumber() + " : " + jobTypeList.get(l).getDescription());
                                }
                            }
                        }
                    }

                    // Quote lines from index 1 on are grouped by customer voice name. The names
                    // pass through a HashSet, so rows appear in set order, not quote order.
                    if (quoteItemList != null && quoteItemList.size() > 0) {
                        renraVexList = new ArrayList<>();
                        labourQuoteItems = new ArrayList<>();
                        lubeQuoteItems = new ArrayList<>();
                        otherQuoteItems = new ArrayList<>();
                        ArrayList<String> customerVoicesList = new ArrayList<>();
                        QuoteItemsModel quoteItemsModel2 = new QuoteItemsModel();
                        for (int z = 1; z < quoteItemList.size(); z++) {
                            customerVoicesList.add(quoteItemList.get(z).getCustomerVoiceName());
                        }
                        Set<String> customerVoiceNameSet2 = new HashSet<>();
                        customerVoiceNameSet2.addAll(customerVoicesList);
                        customerVoicesList.clear();
                        customerVoicesList.addAll(customerVoiceNameSet2);
                        if (customerVoicesList != null && customerVoicesList.size() > 0) {
                            for (int n = 0; n < customerVoicesList.size(); n++) {
                                labourQuoteItems = new ArrayList<>();
                                lubeQuoteItems = new ArrayList<>();
                                otherQuoteItems = new ArrayList<>();
                                // For each voice its lines are split: P001 to labour, P002 of
                                // material group 07 to lube, other P002 to parts; other categories
                                // are dropped.
                                for (int m = 1; m < quoteItemList.size(); m++) {
                                    quoteItemsModel2 = quoteItemList.get(m);
                                    if (quoteItemsModel2.getCustomerVoiceName().equalsIgnoreCase(customerVoicesList.get(n))) {
                                        if (quoteItemsModel2.getItemcat().equalsIgnoreCase("P001")) {
                                            labourQuoteItems.add(quoteItemsModel2);
                                        } else if (quoteItemsModel2.getItemcat().equalsIgnoreCase("P002")) {
                                            if (quoteItemsModel2.getMaterialgrp().equalsIgnoreCase("07")) {
                                                lubeQuoteItems.add(quoteItemsModel2);
                                            } else {
                                                otherQuoteItems.add(quoteItemsModel2);
                                            }
                                        }
                                    }
                                }
                                // A row is built only for a voice with at least one line in the
                                // three lists, which addCustomerVoiceView2 reads through
                                // buildUpdateModels.
                                if (labourQuoteItems.size() > 0 || lubeQuoteItems.size() > 0 || otherQuoteItems.size() > 0) {
                                    addCustomerVoiceView2(customerVoicesList.get(n), quoteItemList);
                                }
                            }
                        }
                    }
                }
                // The loading dialog is dismissed and REMARKS_SET is requested for the chassis
                // number; this also runs for an empty quote.
                Dialog dialog4 = DeviceUtils.loadingDialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                ServiceCallTask callTask = new ServiceCallTask(RequestType.REMARKS_SET, this, getActivity());
                callTask.execute(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getChassisNo());
                break;
            // Turns the order's package lines into LabourLubeModel rows and adds a row for each
            // package voice not already in the quote.
            case PACKAGE_SET:
                // packageList becomes the response when it has entries; otherwise it stays an
                // empty list.
                packageList = new ArrayList<>();
                ArrayList<Object> data5 = (ArrayList<Object>) resultData;
                if (data5 != null && data5.size() > 0) {
                    for (int ii = 0; ii < data5.size(); ii++) {
                        packageList = (ArrayList<PackageModel>) resultData;
                    }
                }
                ArrayList<String> customerVoicesList2 = new ArrayList<>();
                ArrayList<LabourLubeModel> labourLubeModels = new ArrayList<>();
                if (packageList != null && packageList.size() > 0) {
                    // A first row of type "E" means no package lines are used.
                    if (!packageList.get(0).getType().equalsIgnoreCase("E")) {
                        for (int ii = 0; ii < packageList.size(); ii++) {
                            LabourLubeModel labourLubeModel = new LabourLubeModel();
                            labourLubeModel.setPackageId(packageList.get(ii).getPackageId());
                            labourLubeModel.setPackageIdExt(packageList.get(ii).getPackageIdExt());
                            labourLubeModel.setItcat(packageList.get(ii).getItcat());
                            labourLubeModel.setItcatt(packageList.get(ii).getItcatt());
                            labourLubeModel.setLbrcat(packageList.get(ii).getLbrcat());
                            labourLubeModel.setLabval(packageList.get(ii).getLabval());
                            labourLubeModel.setDescr1(packageList.get(ii).getDescr1());
                            labourLubeModel.setMatnr(packageList.get(ii).getMatnr());
                            // value becomes the quantity and matkl the material group; awtyp is
                            // not set for these lines.
                            labourLubeModel.setZmeng(packageList.get(ii).getValue());
                            labourLubeModel.setMaterialgrroup(packageList.get(ii).getMatkl());
                            labourLubeModel.setType(packageList.get(ii).getType());
                            labourLubeModel.setMessage(packageList.get(ii).getMessage());
                            labourLubeModels.add(labourLubeModel);
                        }
                    }
                }
                // Every package row's PackageIdExt is collected, the first one included.
                for (int z = 0; z < labourLubeModels.size(); z++) {
                    customerVoicesList2.add(labourLubeModels.get(z).getPackageIdExt());
                }
                // Package voices are the distinct PackageIdExt values, in set order.
                Set<String> customerVoiceNameSet3 = new HashSet<>();
                customerVoiceNameSet3.addAll(customerVoicesList2);
                customerVoicesList2.clear();
                customerVoicesList2.addAll(customerVoiceNameSet3);
                if (customerVoicesList2.size() > 0) {
                    for (int n = 0; n < customerVoicesList2.size(); n++) {
                        boolean isFound2 = false;
                        // A voice that equals a quote customer voice name, ignoring case, is
                        // skipped, so the saved rows are not repeated; the status row at index 0
                        // is compared too.
                        if (quoteItemList != null && quoteItemList.size() > 0) {
                            for (int k = 0; k < quoteItemList.size(); k++) {
                                if (quoteItemList.get(k).getCustomerVoiceName().equalsIgnoreCase(customerVoicesList2.get(n))) {
                                    isFound2 = true;
                                    break;
                                }
                            }
                        }
                        // For a new voice, its package lines are split into the three lists
                        // buildQuoteModels reads and a row is added, labelled with the
                        // PackageIdExt.
                        if (!isFound2) {
                            renraVexList = new ArrayList<>();
                            labourItems = new ArrayList<>();
                            labourLubeSelectedList = new ArrayList<>();
                            labourLubeFilteredList = new ArrayList<>();
                            LabourLubeModel labourLubeModel = new LabourLubeModel();
                            if (labourLubeModels.size() > 0) {
                                for (int i = 0; i < labourLubeModels.size(); i++) {
                                    labourLubeModel = labourLubeModels.get(i);
                                    if (labourLubeModel.getPackageIdExt().equalsIgnoreCase(customerVoicesList2.get(n))) {
                                        if (labourLubeModel.getItcat().equalsIgnoreCase("P001")) {
                                            labourItems.add(labourLubeModel);
                                        } else if (labourLubeModel.getItcat().equalsIgnoreCase("P002")) {
                                            if (labourLubeModel.getMaterialgrroup().equalsIgnoreCase("07")) {
                                                labourLubeSelectedList.add(labourLubeModel);
                                            } else {
                                                labourLubeFilteredList.add(labourLubeModel);
                                            }
                                        }
                                    }
                                }
                                addCustomerVoiceView(customerVoicesList2.get(n), labourLubeModels);
                            }
                        }
                    }
                }
                // The chain ends here; the loading dialog is dismissed.
                Dialog dialog5 = DeviceUtils.loadingDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                break;
            // Joins every returned tdline with no separator into the remarks field; an empty or
            // null response clears it. Then PACKAGE_SET is requested for the order number.
            case REMARKS_SET:
                remarksList = (ArrayList<RemarksModel>) resultData;
                String remarks = "";
                if (remarksList != null && remarksList.size() > 0) {
                    for (int i = 0; i < remarksList.size(); i++) {
                        remarks = remarks + remarksList.get(i).getTdline();
                    }
                }
                customerVoiceField.setText(remarks);
                Dialog dialog2 = DeviceUtils.loadingDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                ServiceCallTask callTask2 = new ServiceCallTask(RequestType.PACKAGE_SET, this, getActivity());
                callTask2.execute(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getVbeln());
                break;
            // Builds "name - personnel number" suggestions for the technical advisor field; an
            // empty response leaves an empty list.
            case TECHNICAL_ADVISOR:
                ArrayList<TechnicalAdvisorModel> data6 = (ArrayList<TechnicalAdvisorModel>) resultData;
                ArrayList<String> technicalAdvisors = new ArrayList<>();
                if (data6 != null && data6.size() > 0) {
                    for (TechnicalAdvisorModel item : data6) {
                        technicalAdvisors.add(item.getEname() + " - " + item.getPernr());
                    }
                }
                AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), technicalAdvisorField, technicalAdvisors);
                break;
            default:
                break;
        }
    }

    /**
     * The argument is true when the fragment is hidden, so the body runs when it is shown again.
     * It does the same work as refreshScreen and also re-enables the add button; job types are
     * loaded at the start and again at the end.
     */
    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            loadAdvisorList();
            loadTechnicalAdvisor();
            loadSupervisorList();
            // context must be a MainActivity; it comes from onAttach.
            loadJobTypes(((MainActivity) context).getJobTypes());
            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ((MainActivity) getActivity()).searchIcon.setVisibility(View.GONE);
            MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.autoRefresh = true;
            MainActivity.offlineMode = false;

            // Only with an inward group and renraVexCreateFlag false does this branch reset the
            // static jobQuotesSave and the three lists before refilling, so values from an earlier
            // vehicle don't carry into the new quote.
            if (((MainActivity) getActivity()).getInwardGroup() != null && !((MainActivity) getActivity()).renraVexCreateFlag) {
                // With a vehicle set and renraVexCreateFlag false, customer voices are filtered to
                // the vehicle's awtyp and the parts source is taken from MainActivity.
                loadCustomerVoices(((MainActivity) getActivity()).getCustomerVoices());
                partsList = ((MainActivity) getActivity()).getPartsList();
                // The payload, the row entries and renraVexList are replaced before resetForm
                // removes the rows, so nothing from the earlier vehicle remains.
                jobQuotesSave = new JobQuotesSave();
                updateModels = new ArrayList<>();
                renraVexList = new ArrayList<>();
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(JobQuotesSearchFragment.class.getSimpleName());
                if (fragment != null && fragment instanceof JobQuotesSearchFragment) {
                    JobQuotesSearchFragment jobQuotesSearchFragment = (JobQuotesSearchFragment) fragment;
                }
                // resetForm must run before fillFromVehicle, which fills the views it clears.
                resetForm();
                fillFromVehicle(((MainActivity) getActivity()).getInwardGroup());
                // QUOTE_ITEMS with customer code, registration number and order number starts the
                // response chain in onResult.
                new ServiceCallTask(AppConstants.RequestType.QUOTE_ITEMS, this, getActivity()).execute(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getCustomerCode(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getRegno(), ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getVbeln());
                // The vehicle's fields are also written to MainActivity's static fields.
                MainActivity.customerFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getRegno();
                MainActivity.vehicleFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getVbeln();
                MainActivity.dateFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getQutNo();
                MainActivity.jobTypeFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getCustomerCode();
                MainActivity.sortFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getPhoneNo();
                MainActivity.colorFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getServicePhNum();
                MainActivity.voiceFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getServiceName();
                MainActivity.advisorFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicle_Parent().getName();
                MainActivity.partsFilter = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getAddress();
                MainActivity.pendingSearch = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getDlrnm();
                MainActivity.pendingTitle = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingDate();
                MainActivity.pendingSubtitle = ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getReportingTime();
                // The order number field is locked while a vehicle is loaded.
                customerInput.setEnabled(false);
                customerInput.setClickable(false);

                saveButton.setClickable(true);
                saveButton.setEnabled(true);
                estimateButton.setClickable(true);
                estimateButton.setEnabled(true);
            } else {
                // Without a vehicle, or with renraVexCreateFlag set, the order number field stays
                // editable and nothing is reset.
                customerInput.setEnabled(true);
                customerInput.setClickable(true);
            }
            // All three buttons are re-enabled in both branches, undoing an earlier mismatch lock;
            // the QUOTE_ITEMS response may lock them again.
            saveButton.setClickable(true);
            saveButton.setEnabled(true);
            estimateButton.setClickable(true);
            estimateButton.setEnabled(true);
            addButton.setClickable(true);
            addButton.setEnabled(true);
            loadJobTypes(((MainActivity) context).getJobTypes());
        }
    }


    /**
     * Handles the fragment's own views by id. Only save and estimate break out of the switch and
     * reach the screen capture below; every other case returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_layout:
                // The arrow's constant state decides the toggle: the down arrow expands the
                // details, any other drawable collapses them.
                if (arrowIcon.getDrawable().getConstantState().equals
                        (getActivity().getResources().getDrawable(R.drawable.arrow_bottom).getConstantState())) {
                    arrowIcon.setImageDrawable(getContext().getDrawable
                            (R.drawable.arrow_up));
                    detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    arrowIcon.setImageDrawable(getContext().getDrawable
                            (R.drawable.arrow_bottom));
                    detailsLayout.setVisibility(View.GONE);
                }
                return;
            // Save validates and sends SAVE_JOB_QUOTE.
            case R.id.bt_save:

                saveRenraVex();
                break;
            // Estimate validates and sends SAVE_ESTIMATE_JOB_QUOTE.
            case R.id.bt_estimate:

                validateAndSaveRenraVex();
                break;

            // A showing popup is dismissed; otherwise a fresh one is built from warrantyText and
            // shown against the tapped view.
            case R.id.tv_warranty:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }else{
                    buildPopup().show(v);
                }


                return;


            // Adding a codified voice needs a job type and voice text. The voice must be a key in
            // customerVoiceMap whose model has a package id; otherwise the tap does nothing.
            case R.id.imgadd_new_cust_voice:
                if (jobTypeInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(),
                            "Please select Job Type", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(customerVoiceInput.getText().toString())) {
                    Toast.makeText(getActivity(),
                            "Please enter codified customer voice", Toast.LENGTH_SHORT).show();
                } else {
                    selectedCustomerVoice = customerVoiceMap.get(customerVoiceInput.getText().toString());
                    if (selectedCustomerVoice != null && selectedCustomerVoice.getPackageId() != null) {
                        // LABOUR_LUBE gets the package id and the chassis number from the details
                        // view, and runs on the thread pool executor.
                        new ServiceCallTask(AppConstants.RequestType.LABOUR_LUBE, this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectedCustomerVoice.getPackageId(), chassisNoText.getText().toString().trim());
                    }
                }
                return;
            default:
                return;
        }

        // screen capture after save or estimate; the bitmap is not kept
        View rootView = contentView.getRootView();
        // The drawing cache is enabled only for the copy and disabled straight after; contentView
        // comes from onCreateView.
        rootView.setDrawingCacheEnabled(true);
        Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
    }

	/**
	 * Builds a row's groups from the quote lists filled by the QUOTE_ITEMS handler: Labour, Lube
	 * and Parts, each only when its list has lines. Quote lines enter the payload checked, with
	 * their job number as jobs and tasknr and their item number as posnr; their amount is sent as
	 * rate only for material group 13.
	 */
	private void buildUpdateModels(String customerVoice,
			ArrayList<QuoteItemsModel> jobTypeList) {
		// Each call replaces renraVexList, but updateModels and the payload rows keep growing
		// until refreshScreen resets them.
		renraVexList = new ArrayList<RenraVexCreateNewModel>();
		// The Labour group is built when labourQuoteItems has lines.
		if (labourItems != null && labourQuoteItems.size() > 0) {
			job = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<SubList>();
			job.setHeader("Labour");
			job.setCustomerVoice(customerVoice);
			for (int i = 0; i < labourQuoteItems.size(); i++) {
				SubList lube = new SubList();
				TVbapSet tVbapSet = new TVbapSet();
				tVbapSet.setVbeln("");
				// Because these lines are checked, each needs a non-empty job number or the saves
				// stop with the job number alert.
				tVbapSet.setJobs(labourQuoteItems.get(i).getJobnumber());
				tVbapSet.setZzcustV("");
				tVbapSet.setZmeng(labourQuoteItems.get(i).getQuantity());
				tVbapSet.setLabval(labourQuoteItems.get(i).getLabourvalue());
				tVbapSet.setMatnr18(labourQuoteItems.get(i).getPartno());
				tVbapSet.setDescr1(labourQuoteItems.get(i).getDescription());
				tVbapSet.setItcat(labourQuoteItems.get(i).getItemcat());
				tVbapSet.setMatnr40(labourQuoteItems.get(i).getPartno());
				tVbapSet.setErnam("");
				tVbapSet.setErdat("");
				tVbapSet.setErzet("");
				// The item number is kept as posnr, so the line refers to its saved quote
				// position.
				tVbapSet.setPosnr(labourQuoteItems.get(i).getItemNo());
				// Labour and lube lines send partno as lbrcat; parts lines send labourvalue there.
				tVbapSet.setLbrcat(labourQuoteItems.get(i).getPartno());
				tVbapSet.setAwtyp("");
				tVbapSet.setTasknr(labourQuoteItems.get(i).getJobnumber());
				tVbapSet.setJobdesc(labourQuoteItems.get(i).getDescription());
				tVbapSet.setZzccv(customerVoice);
				// Only material group 13 sends its amount as the rate; the row shows the amount
				// for every line.
				if (labourQuoteItems.get(i).getMaterialgrp()
						.equalsIgnoreCase("13")) {
					tVbapSet.setRate(labourQuoteItems.get(i).getAmount());
				}
				tVbapSet.setIsChecked("true");
				jobQuotesSave.gettVbapSet().add(tVbapSet);

				lube.setCount(labourQuoteItems.get(i).getQuantity());
				lube.setName(labourQuoteItems.get(i).getDescription());
				lube.setNumber(labourQuoteItems.get(i).getLabourvalue());
				lube.setRate(labourQuoteItems.get(i).getAmount());
				lube.setJobNumber(labourQuoteItems.get(i).getJobnumber());
				lube.setMaterialGrp(labourQuoteItems.get(i).getMaterialgrp());
				lube.setQuoteItems(true);
				lube.setIsChecked(true);
				// Flag "X", matched exactly, marks the line as additional: the payload gets "X"
				// and the row shows it ticked; any other value sends empty.
				if (labourQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
					tVbapSet.setAddlROT_Flag("X");
					lube.setAddlChecked(true);
				} else {
					tVbapSet.setAddlROT_Flag("");
					lube.setAddlChecked(false);
				}

				list.add(lube);
			}
			job.setSubListArrayList(list);
			renraVexList.add(job);
		}
		// The Lube group is built when lubeQuoteItems has lines.
		if (labourLubeSelectedList != null && lubeQuoteItems.size() > 0) {
			job = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<SubList>();
			job.setHeader("Lube");
			job.setCustomerVoice(customerVoice);
			for (int i = 0; i < lubeQuoteItems.size(); i++) {
				TVbapSet tVbapSet = new TVbapSet();
				tVbapSet.setVbeln("");
				tVbapSet.setJobs(lubeQuoteItems.get(i).getJobnumber());
				tVbapSet.setZzcustV("");
				tVbapSet.setZmeng(lubeQuoteItems.get(i).getQuantity());
				// Lube lines use partno for labval and both material numbers.
				tVbapSet.setLabval(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setMatnr18(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setDescr1(lubeQuoteItems.get(i).getDescription());
				tVbapSet.setItcat(lubeQuoteItems.get(i).getItemcat());
				tVbapSet.setMatnr40(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setErnam("");
				tVbapSet.setErdat("");
				tVbapSet.setErzet("");
				tVbapSet.setPosnr(lubeQuoteItems.get(i).getItemNo());
				tVbapSet.setLbrcat(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setAwtyp("");
				tVbapSet.setTasknr(lubeQuoteItems.get(i).getJobnumber());
				tVbapSet.setJobdesc(lubeQuoteItems.get(i).getDescription());
				tVbapSet.setZzccv(customerVoice);
				tVbapSet.setIsChecked("true");
				if (lubeQuoteItems.get(i).getMaterialgrp()
						.equalsIgnoreCase("13")) {
					tVbapSet.setRate(lubeQuoteItems.get(i).getAmount());
				}
				jobQuotesSave.gettVbapSet().add(tVbapSet);
				SubList lube = new SubList();
				lube.setCount(lubeQuoteItems.get(i).getQuantity());
				lube.setName(lubeQuoteItems.get(i).getDescription());
				lube.setNumber(lubeQuoteItems.get(i).getPartno());
				lube.setRate(lubeQuoteItems.get(i).getAmount());
				lube.setJobNumber(lubeQuoteItems.get(i).getJobnumber());
				lube.setMaterialGrp(lubeQuoteItems.get(i).getMaterialgrp());
				lube.setIsChecked(true);
				if (lubeQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
					tVbapSet.setAddlROT_Flag("X");
					lube.setAddlChecked(true);
				} else {
					tVbapSet.setAddlROT_Flag("");
					lube.setAddlChecked(false);
				}
				lube.setQuoteItems(true);
				list.add(lube);
			}
			job.setSubListArrayList(list);
			renraVexList.add(job);
		}
		// The Parts group is built when otherQuoteItems has lines; added parts later join it.
		if (otherQuoteItems != null && otherQuoteItems.size() > 0) {
			job = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<SubList>();
			job.setHeader("Parts");
			job.setCustomerVoice(customerVoice);
			for (int i = 0; i < otherQuoteItems.size(); i++) {
				TVbapSet tVbapSet = new TVbapSet();
				tVbapSet.setVbeln("");
				tVbapSet.setJobs(otherQuoteItems.get(i).getJobnumber());
				tVbapSet.setZzcustV("");
				tVbapSet.setZmeng(otherQuoteItems.get(i).getQuantity());
				tVbapSet.setLabval(otherQuoteItems.get(i).getPartno());
				tVbapSet.setMatnr18(otherQuoteItems.get(i).getPartno());
				tVbapSet.setDescr1(otherQuoteItems.get(i).getDescription());
				tVbapSet.setItcat(otherQuoteItems.get(i).getItemcat());
				tVbapSet.setMatnr40(otherQuoteItems.get(i).getPartno());
				tVbapSet.setErnam("");
				tVbapSet.setErdat("");
				tVbapSet.setErzet("");
				tVbapSet.setPosnr(otherQuoteItems.get(i).getItemNo());
				tVbapSet.setLbrcat(otherQuoteItems.get(i).getLabourvalue());
				tVbapSet.setAwtyp("");
				tVbapSet.setTasknr(otherQuoteItems.get(i).getJobnumber());
				tVbapSet.setJobdesc(otherQuoteItems.get(i).getDescription());
				tVbapSet.setZzccv(customerVoice);
				tVbapSet.setIsChecked("true");
				if (otherQuoteItems.get(i).getMaterialgrp()
						.equalsIgnoreCase("13")) {
					tVbapSet.setRate(otherQuoteItems.get(i).getAmount());
				}
				jobQuotesSave.gettVbapSet().add(tVbapSet);
				SubList lube = new SubList();
				lube.setCount(otherQuoteItems.get(i).getQuantity());
				// Only Parts rows carry a unit from the quote.
				lube.setUnit(otherQuoteItems.get(i).getUnit());
				lube.setName(otherQuoteItems.get(i).getDescription());
				lube.setNumber(otherQuoteItems.get(i).getPartno());
				lube.setRate(otherQuoteItems.get(i).getAmount());
				lube.setJobNumber(otherQuoteItems.get(i).getJobnumber());
				lube.setMaterialGrp(otherQuoteItems.get(i).getMaterialgrp());
				lube.setIsChecked(true);
				if (otherQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
					tVbapSet.setAddlROT_Flag("X");
					lube.setAddlChecked(true);
				} else {
					tVbapSet.setAddlROT_Flag("");
					lube.setAddlChecked(false);
				}
				lube.setQuoteItems(true);
				list.add(lube);
			}
			job.setSubListArrayList(list);
			renraVexList.add(job);

		}
		// The entry holds this call's renraVexList, which the next call replaces.
		UpdateRenraVexMainModel updateModel = new UpdateRenraVexMainModel();
		updateModel.setCustomerVoice(customerVoice);
		updateModel.setRenraVexCreateNewModel(renraVexList);
		// Added before the row view joins container, keeping the indexes aligned.
		updateModels.add(updateModel);
	}

	/**
	 * Keeps the voices whose awtyp equals the inward vehicle's, makes the first of them
	 * customerVoiceModel and customerVoice, maps each text to its first model and offers the
	 * distinct texts as suggestions. It reads the inward group, so a vehicle must be set.
	 */
	private void loadCustomerVoices(
			final ArrayList<CustomerVoiceModel> customervoices) {
		customerVoices = new ArrayList<>();
		customerVoiceList = new ArrayList<>();
		customerVoiceMap = new HashMap<String, CustomerVoiceModel>();
		int j;

		// Keep only the voices that match the order type of the selected vehicle
		for (int i = 0; i < customervoices.size(); i++) {
			// The comparison is exact, so case or spacing differences in awtyp drop the voice.
			if (((MainActivity) getActivity()).getInwardGroup()
					.getInwardedVechicleChild().getAwtyp()
					.equals(customervoices.get(i).getAwtyp())) {
				customerVoiceList.add(customervoices.get(i));
			}
		}

		// With no matching voice, customerVoiceModel and customerVoice keep their previous values.
		if (customerVoiceList != null && customerVoiceList.size() > 0) {
			customerVoiceModel = customerVoiceList.get(0);
			customerVoice = customerVoiceList.get(0).getCustvoice();
			for (j = 0; j < customerVoiceList.size(); j++) {
				if (!customerVoiceMap.containsKey(customerVoiceList.get(j)
						.getCustvoice())) {
					customerVoiceMap.put(customerVoiceList.get(j)
							.getCustvoice(), customerVoiceList.get(j));
				}
				customerVoices.add(customerVoiceList.get(j).getCustvoice());
			}
		}

		// A HashSet drops repeated texts but loses their order.
		Set<String> set = new HashSet<String>();
		set.addAll(customerVoices);
		customerVoices.clear();
		customerVoices.addAll(set);
		// The suggestions are replaced only when there is at least one voice and the fragment is
		// attached.
		if (customerVoices != null && customerVoices.size() > 0 && getActivity() != null) {
			AutoCompleteHelper.setupAutoComplete(getActivity(), customerVoiceInput,
					customerVoices);
		}
	}

	/**
	 * Sorts the given list in place by numeric job number, builds "type - description" suggestions
	 * without repeats and reverses them. Every job number must parse as an integer, or
	 * Integer.valueOf throws NumberFormatException.
	 */
	private void loadJobTypes(final ArrayList<JobTypeLov> jobTypelovs) {

		// jobTypeList becomes the same list object passed in, so sorting it reorders the caller's
		// list too.
		jobTypeList = jobTypelovs;
		Collections.sort(jobTypeList, new Comparator<JobTypeLov>() {
			@Override
			public int compare(JobTypeLov lhs, JobTypeLov rhs) {
				// Subtracting the two values sorts ascending: "5" and "12" give -7, so 5 comes
				// first.
				return Integer.valueOf(lhs.getJobnumber()) - Integer.valueOf(rhs.getJobnumber());
			}
		});
		// One suggestion per row, so rows that share a type give the same text.
		jobTypeLovArray = new ArrayList<>();

		if (jobTypeList != null && jobTypeList.size() > 0)
			for (int i = 0; i < jobTypeList.size(); i++) {
				jobTypeLovArray.add(jobTypeList.get(i).getJobtype() + " - "
						+ jobTypeList.get(i).getJobtypedesc());
			}

		// Drop duplicate entries while keeping their order
		ArrayList<String> jobTypeItems = new ArrayList<>();
		// jobTypeItems keeps the first occurrence of each text in order, and the repeats are
		// removed from jobTypeLovArray too.
		for (Iterator<String> iterator = jobTypeLovArray.iterator(); iterator.hasNext(); ) {
			String jobTypeItem = iterator.next();
			if (jobTypeItems.contains(jobTypeItem)) {
				iterator.remove();
			} else {
				jobTypeItems.add(jobTypeItem);
			}
		}

		// warrenty is always empty, so the list is always reversed here.
		if (TextUtils.isEmpty(warrenty) || (warrenty.length() <= 0)) {
			Collections.reverse(jobTypeItems);
		}

		AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), jobTypeInput,
				jobTypeItems);
	}

	/**
	 * Reloads the suggestion lists and, when a vehicle is set and renraVexCreateFlag is false,
	 * resets the payload and rows and starts loading that vehicle; otherwise it only unlocks the
	 * order number field. It needs bindViews to have run and context to be a MainActivity.
	 */
	public void refreshScreen() {
		loadAdvisorList();
		loadTechnicalAdvisor();
		loadSupervisorList();

		// Job types are loaded here and again at the end.
		loadJobTypes(((MainActivity) context).getJobTypes());
		((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
		((MainActivity) getActivity()).searchIcon.setVisibility(View.GONE);
		MainActivity.drawerLayout
				.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		MainActivity.autoRefresh = true;
		MainActivity.offlineMode = false;

		// Only this branch clears the earlier quote; with the flag set the current rows and
		// payload stay.
		if (((MainActivity) getActivity()).getInwardGroup() != null
				&& !((MainActivity) getActivity()).renraVexCreateFlag) {

			loadCustomerVoices(((MainActivity) getActivity())
					.getCustomerVoices());
			partsList = ((MainActivity) getActivity()).getPartsList();

			// The payload, the row entries and renraVexList are replaced before resetForm removes
			// the rows, keeping container and updateModels empty together.
			jobQuotesSave = new JobQuotesSave();
			updateModels = new ArrayList<UpdateRenraVexMainModel>();
			renraVexList = new ArrayList<RenraVexCreateNewModel>();
			Fragment fragment = getActivity().getSupportFragmentManager()
					.findFragmentByTag(JobQuotesSearchFragment.class.getSimpleName());
			JobQuotesSearchFragment jobQuotesSearchFragment = null;
			if (fragment != null && fragment instanceof JobQuotesSearchFragment) {
				jobQuotesSearchFragment = (JobQuotesSearchFragment) fragment;
			}

			// resetForm must run before fillFromVehicle, which fills the views it clears.
			resetForm();
			fillFromVehicle(((MainActivity) getActivity()).getInwardGroup());
			// QUOTE_ITEMS starts the chain that continues with REMARKS_SET and PACKAGE_SET in
			// onResult.
			new ServiceCallTask(RequestType.QUOTE_ITEMS,
					RenraVexFragment2.this, getActivity())
					.execute(((MainActivity) getActivity()).getInwardGroup()
									.getInwardedVechicleChild().getCustomerCode(),
							((MainActivity) getActivity()).getInwardGroup()
									.getInwardedVechicle_Parent().getRegno(),
							((MainActivity) getActivity()).getInwardGroup()
									.getInwardedVechicleChild().getVbeln());

			// The vehicle's fields are also written to MainActivity's static fields.
			MainActivity.customerFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent().getRegno();
			MainActivity.vehicleFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getVbeln();
			MainActivity.dateFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getQutNo();
			MainActivity.jobTypeFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild()
					.getCustomerCode();
			MainActivity.sortFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getPhoneNo();
			MainActivity.colorFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent()
					.getServicePhNum();
			MainActivity.voiceFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent()
					.getServiceName();
			MainActivity.advisorFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent().getName();
			MainActivity.partsFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getAddress();
			MainActivity.pendingSearch = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getDlrnm();
			MainActivity.pendingTitle = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild()
					.getReportingDate();
			MainActivity.pendingSubtitle = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild()
					.getReportingTime();

			// Save and estimate are re-enabled; unlike onHiddenChanged, the add button is left as
			// it is.
			customerInput.setEnabled(false);
			customerInput.setClickable(false);

			saveButton.setClickable(true);
			saveButton.setEnabled(true);

			estimateButton.setClickable(true);
			estimateButton.setEnabled(true);

		} else {
			customerInput.setEnabled(true);
			customerInput.setClickable(true);
		}
		// Job types are loaded a second time at the end.
		loadJobTypes(((MainActivity) context).getJobTypes());

	}

	/**
	 * Re-enables save and estimate, which the registration mismatch response disables; the add
	 * button is not changed.
	 */
	public void enableActionButtons() {
		this.estimateButton.setClickable(true);
		this.estimateButton.setEnabled(true);

		this.saveButton.setClickable(true);
		this.saveButton.setEnabled(true);
	}

	/**
	 * Same steps as the add button's first branch, through context instead of getHostContext:
	 * marks the pending action, sets the title, hides the update tabs and shows the inspection
	 * report fragment.
	 */
	public void openInspectionReport() {
		((MainActivity) context).pendingNavAction = "UPDATE_RENRAVEX";
		((MainActivity) context).toolbarTitle
				.setText("Vehicle Inspection Report");
		((MainActivity) context).title = "Vehicle Inspection Report";
		((MainActivity) context).renraVexUpdateTabs.setVisibility(View.GONE);
		// The fragment is looked up by EvirFragment's simple class name used as its tag.
		Fragment fragment = ((MainActivity) context)
				.getSupportFragmentManager().findFragmentByTag(
						EvirFragment.class.getSimpleName());
		((MainActivity) context).showFragment(fragment, 0);

	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Kept for calls that cast it to MainActivity; onAttach runs before onCreateView, so it is
		// set before the views are bound.
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout is inflated without attaching it to the container, and kept as contentView
		// for the screen capture in onClick.
		contentView = inflater.inflate(R.layout.update_job_quote, container,
				false);
		bindViews(contentView);
		return contentView;
	}

	@Override
	public void onError(String requestType, int actionTypeOn) {
		// The first argument carries the message. The loading dialog is dismissed only when it
		// exists and is showing.
		if (DeviceUtils.loadingDialog != null
				&& DeviceUtils.loadingDialog.isShowing()) {
			DeviceUtils.dismissLoadingDialog();
		}
		// No alert once the fragment is detached, since getActivity then returns null.
		if (getActivity() != null) {
			AlertDialogs.showAlert(getActivity(), requestType, R.drawable.alert_warning_icon);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the static popup lets a later instance start without one.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

    // Static accessors used by the handlers above, which reach the fields through the fragment.
    static Context getHostContext(RenraVexFragment2 f) { return f.context; }
    /**
     * Returns clearCustVoiceIcon, the clear icon of the customer voice field.
     */
    static ImageView getVehicleImage(RenraVexFragment2 f) { return f.clearCustVoiceIcon; }
    /**
     * Returns customerVoiceInput, the customer voice field.
     */
    static AutoCompleteTextView getPartNumberField(RenraVexFragment2 f) { return f.customerVoiceInput; }
    static int getSelectedRow(RenraVexFragment2 f) { return f.selectedRow; }
    static void setSelectedRow(RenraVexFragment2 f, int value) { f.selectedRow = value; }
    static int getSelectedIndex(RenraVexFragment2 f) { return f.selectedIndex; }
    static void setSelectedIndex(RenraVexFragment2 f, int value) { f.selectedIndex = value; }
    static int getSelectedCount(RenraVexFragment2 f) { return f.selectedCount; }
    static void setSelectedCount(RenraVexFragment2 f, int value) { f.selectedCount = value; }
    static EditText getFailureDateField(RenraVexFragment2 f) { return f.failureDateField; }
    static EditText getPlannedTimeField(RenraVexFragment2 f) { return f.plannedTimeField; }
    static String getSapCode(RenraVexFragment2 f) { return f.sapCode; }
    static void setSapCode(RenraVexFragment2 f, String value) { f.sapCode = value; }
    static HashMap<String, CustomerVoiceModel> getCustomerVoices(RenraVexFragment2 f) { return f.customerVoiceMap; }
    static void setCustomerVoice2(RenraVexFragment2 f, CustomerVoiceModel value) { f.customerVoiceModel = value; }
    static void setCustomerVoiceText(RenraVexFragment2 f, String value) { f.customerVoice = value; }
    /**
     * Returns customerInput, the field that shows the order number.
     */
    static EditText getJobNumberField(RenraVexFragment2 f) { return f.customerInput; }
    static AutoCompleteTextView getJobTypeField(RenraVexFragment2 f) { return f.jobTypeInput; }
    static String getJobType(RenraVexFragment2 f) { return f.jobType; }
    static void setJobType2(RenraVexFragment2 f, String value) { f.jobType = value; }
    static ArrayList<String> getJobNumbers(RenraVexFragment2 f) { return f.jobNumbers; }
    static void setJobNumbers(RenraVexFragment2 f, ArrayList<String> value) { f.jobNumbers = value; }
    static ArrayList<JobTypeLov> getJobTypeList(RenraVexFragment2 f) { return f.jobTypeList; }
    static void setJobTypeLov(RenraVexFragment2 f, JobTypeLov value) { f.selectedJobType = value; }
    static TJobSet getJobSet(RenraVexFragment2 f) { return f.jobSet; }
    static AutoCompleteTextView getAdvisorDropdown(RenraVexFragment2 f) { return f.customerAdvisorField; }
    /**
     * Returns technicalAdvisorField.
     */
    static AutoCompleteTextView getFloorDropdown(RenraVexFragment2 f) { return f.technicalAdvisorField; }
    static AutoCompleteTextView getSupervisorDropdown(RenraVexFragment2 f) { return f.floorSupervisorField; }
    /**
     * Returns container, the layout that holds the customer voice rows.
     */
    static LinearLayout getFormLayout(RenraVexFragment2 f) { return f.container; }
    static RenraVexCreateNewModel getNewRenraVex(RenraVexFragment2 f) { return f.renraVexModel; }
    static void setNewRenraVex(RenraVexFragment2 f, RenraVexCreateNewModel value) { f.renraVexModel = value; }
    static ArrayList<PartsLOv> getPartsList(RenraVexFragment2 f) { return f.partsList; }
    static ArrayList<RenraVexCreateNewModel> getRenraVexList(RenraVexFragment2 f) { return f.renraVexList; }
    static String getSearchKey(RenraVexFragment2 f) { return f.searchKey; }
    static void setSearchKey(RenraVexFragment2 f, String value) { f.searchKey = value; }
    /**
     * Stores the value in jobTypeText.
     */
    static void setSearchText(RenraVexFragment2 f, String value) { f.jobTypeText = value; }
    /**
     * partsLovList holds the latest PARTS_LOV_FILTER response read by the add-part dialogs.
     */
    static ArrayList<PartsLOv> getSelectedParts(RenraVexFragment2 f) { return f.partsLovList; }
    static void setSelectedParts(RenraVexFragment2 f, ArrayList<PartsLOv> value) { f.partsLovList = value; }
    /**
     * Runs fetchRenraVex, which sends JOBQUOTECREATENEW.
     */
    static void requestRenraVex(RenraVexFragment2 f, String barcode) { f.fetchRenraVex(barcode); }
    static void requestTechnicalAdvisor(RenraVexFragment2 f) { f.loadTechnicalAdvisor(); }
    /**
     * Runs loadAdvisorList.
     */
    static void runPartsRefresh(RenraVexFragment2 f) { f.loadAdvisorList(); }
    static void runFloorSupervisorRefresh(RenraVexFragment2 f) { f.loadSupervisorList(); }
    /**
     * Runs saveRenraVexWithGstn, which validates the form and sends SAVE_JOB_QUOTE_GSTN.
     */
    static void runDetailsRefresh(RenraVexFragment2 f) { f.saveRenraVexWithGstn(); }
}
