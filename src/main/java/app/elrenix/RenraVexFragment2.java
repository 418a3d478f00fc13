package app.elrenix;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callbacks.ResultCallback;
import app.common.ArrowPopupWindow;
import app.common.DateHelper;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Quote screen for a job: binds the form views and wires the pickers and dropdowns. The lint
 * suppression covers every SimpleDateFormat here being built without an explicit Locale, so the
 * device's default locale formats and parses them.
 */
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {
    /**
     * These three are static, so one value is shared by every instance and outlives any single
     * fragment's view. Selections written to jobQuotesSave stay there until something overwrites
     * them.
     */
    public static ArrowPopupWindow popupWindow;
    public static String lastJobNumber;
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
    private int selectedRow;
    private int selectedIndex;
    private int selectedCount;
    private String sapCode;
    private LinearLayout container;
    private LinearLayout detailsLayout;
    private Context hostContext;
    private ImageView arrowIcon;
    private AutoCompleteTextView customerVoiceInput;
    private TextView serviceContactNameText;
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
    private String warrantyText;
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
    public ArrayList<QuoteItemsModel> quoteItemList = new ArrayList<>();
    private ArrayList<CustomerVoiceModel> customerVoiceList = new ArrayList<>();
    private CustomerVoiceModel customerVoiceModel = new CustomerVoiceModel();
    private String customerVoice = "";
    private String searchKey = "";
    private TJobSet jobSet = new TJobSet();
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobType = new JobTypeLov();
    private String jobTypeText = "";
    private String orderNumber = "";
    private ArrayList<PartsLOv> allPartsList = new ArrayList<>();
    private ArrayList<String> jobNumbers = new ArrayList<>();
    private ArrayList<String> customerVoiceNames = new ArrayList<>();
    private HashMap<String, CustomerVoiceModel> customerVoiceMap = new HashMap<>();
    private ArrayList<String> orderNumberList = new ArrayList<>();
    private ArrayList<RemarksModel> remarksList = new ArrayList<>();
    private ArrayList<PackageModel> packageList = new ArrayList<>();

    /**
     * Static accessor so code outside an instance can read the current customer voice model.
     */
    static CustomerVoiceModel getCustomerVoice(RenraVexFragment2 fragment) {
        return fragment.customerVoiceModel;
    }

    /**
     * Must run after the layout is inflated, because every findViewById below needs the passed
     * root view. The handlers mostly reach fields through static accessors taking this fragment
     * rather than reading the fields directly.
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
        // INVISIBLE keeps the icon's layout space, so showing it later does not shift the row.
        clearCustVoiceIcon.setVisibility(View.INVISIBLE);

        addButton = (TextView) view.findViewById(R.id.evir);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inspection report only opens when the list has at least two items and the
                // second one (index 1) has a non-empty job type. An empty list, a list of one, or
                // a blank job type there all fall through to the refresh.
                if (quoteItemList != null && quoteItemList.size() > 1 &&
                        !TextUtils.isEmpty(quoteItemList.get(1).getJobtype())) {
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).pendingNavAction = "UPDATE_RENRAVEX";
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).toolbarTitle
                            .setText("Vehicle Inspection Report");
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).title = "Vehicle Inspection Report";
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).renraVexUpdateTabs
                            .setVisibility(8);
                    // findFragmentByTag returns null when no fragment was added under this tag.
                    Fragment fragment = ((MainActivity) getHostContext(RenraVexFragment2.this))
                            .getSupportFragmentManager().findFragmentByTag(EvirFragment.class.getSimpleName());
                    ((MainActivity) getHostContext(RenraVexFragment2.this)).showFragment(fragment, 0);
                } else {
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
                // Shows the image while the field holds any text and removes it from the layout
                // (GONE) once it is emptied.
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

        clearCustVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPartNumberField(RenraVexFragment2.this).setText("");
                getVehicleImage(RenraVexFragment2.this).setVisibility(View.GONE);
            }
        });

        clearCustVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPartNumberField(RenraVexFragment2.this).setText("");
            }
        });

        // Formatting today and parsing it back with the same pattern drops the time of day,
        // leaving c at midnight. If parsing failed, c would keep the current time.
        String dateString = new SimpleDateFormat("dd-MM-yyyy").format(new Date());


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add rolls month and year over, so 31-12 plus one day becomes 01-01 of the next
        // year.
        c.add(Calendar.DATE, 1);  // number of days to add
        String newDate = sdf.format(c.getTime());

        // 12-hour clock with an AM/PM marker, for example "3:05 PM".
        SimpleDateFormat sdf1 = new SimpleDateFormat("h:mm a");
        String currentTime = sdf1.format(new Date());


        calendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                // Calendar.MONTH is zero-based (January is 0). DatePickerDialog expects the same
                // convention, so the value passes through unchanged.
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

                Calendar mcurrentDate = Calendar.getInstance();
                setSelectedRow(RenraVexFragment2.this, mcurrentDate.get(Calendar.YEAR));
                setSelectedIndex(RenraVexFragment2.this, mcurrentDate.get(Calendar.MONTH));
                setSelectedCount(RenraVexFragment2.this, mcurrentDate.get(Calendar.DAY_OF_MONTH));

                DateHelper dateHelper = new DateHelper(getFailureDateField(RenraVexFragment2.this));

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener,
                        getSelectedRow(RenraVexFragment2.this), getSelectedIndex(RenraVexFragment2.this),
                        getSelectedCount(RenraVexFragment2.this));

                // The document-date limits apply only when the inward group and its document date
                // are present. Otherwise only the upper bound is set.
                if (((MainActivity) getActivity()).getInwardGroup() != null &&
                        ((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().
                                getDocumentDate() != null) {

                    setSapCode(RenraVexFragment2.this, ((MainActivity) getActivity()).getInwardGroup().
                            getInwardedVechicleChild().getDocumentDate());


                    // The document date must be in yyyyMMdd form, eight digits with no separators.
                    // On a ParseException both setMinDate and setMaxDate are skipped, so the
                    // dialog opens with no bounds at all.
                    DateFormat formatter = new SimpleDateFormat("yyyyMMdd");

                    try {
                        Date date = formatter.parse(getSapCode(RenraVexFragment2.this));

                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        // the failure date may lie up to 45 days before the document date
                        c.add(Calendar.DATE, -45);
                        date.setTime(mcurrentDate.getTime().getTime());


                        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                        // Caps selection one second before now. The picker works in whole days, so
                        // today stays selectable.
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }


                datePickerDialog.show();
            }
        });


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

                // Here the cap is the current instant and there is no lower bound from the
                // document date. This differs from the calendar icon's handler above.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
            }
        });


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

        // Any touch on the scroll view closes the shared popup. Returning false leaves the event
        // unconsumed, so scrolling still works.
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
                // The model is replaced only when the picked text is a key in the map. The text
                // itself is stored in every case, so text and model can differ if the key is
                // missing.
                if (getCustomerVoices(RenraVexFragment2.this).containsKey(adapterView.getItemAtPosition(i).toString())) {
                    setCustomerVoice2(RenraVexFragment2.this, (CustomerVoiceModel) getCustomerVoices(RenraVexFragment2.this).get(adapterView.getItemAtPosition(i).toString()));
                }
                setCustomerVoiceText(RenraVexFragment2.this, adapterView.getItemAtPosition(i).toString());
            }
        });

        estimateButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        estimateButton.setClickable(true);
        estimateButton.setEnabled(true);
        customerVoiceAddLayout.setOnClickListener(this);
        arrowLayout.setOnClickListener(this);
        warrantyTitle.setOnClickListener(this);
        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        detailsLayout.setVisibility(View.GONE);


        customerInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action triggers the lookup. Returning false leaves the action
                // unconsumed, so the default handling for it still runs.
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
                // Keeps the text before the first '-' and trims it, so "X - Y" shows "X". An item
                // with no '-' makes indexOf return -1, and substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                autoCompleteTextView.setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).
                                toString().indexOf('-')).trim());
                setJobType2(RenraVexFragment2.this, getJobTypeField(RenraVexFragment2.this).getText().toString());

                // The job number list is rebuilt from scratch on every pick. Each entry from
                // jobTypeList whose job type matches ignoring case is added as "jobnumber :
                // description".
                setJobNumbers(RenraVexFragment2.this, new ArrayList<>());

                for (int count = 0; count < getJobTypeList(RenraVexFragment2.this).size(); count++) {
                    if (((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(count)).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {
                        getJobNumbers(RenraVexFragment2.this).add(((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(count)).getJobnumber() + " : " +
                                ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(count)).getDescription());
                    }
                }

                setJobTypeLov(RenraVexFragment2.this, (JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i));

                // Choosing a job type clears vbeln and stores the new type on the job set.
                getJobSet(RenraVexFragment2.this).setVbeln("");
                getJobSet(RenraVexFragment2.this).setJobType(getJobType(RenraVexFragment2.this));

                // lastJobNumber receives the job type string, not a job number.
                lastJobNumber = getJobType(RenraVexFragment2.this);
            }
        });


        customerAdvisorField.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every entry must contain '-'. The part before the first '-' becomes the name and
                // the part after it becomes the second value, both trimmed. Later hyphens stay in
                // the second part, so "X - Y-Z" yields "X" and "Y-Z".
                getAdvisorDropdown(RenraVexFragment2.this).setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).toString().indexOf('-')).trim());

                jobQuotesSave.setService_nm(adapterView.getItemAtPosition(i).
                        toString().substring(0, adapterView.getItemAtPosition(i)
                                .toString().indexOf('-')).trim());

                jobQuotesSave.setService_ad(adapterView.getItemAtPosition(i)
                        .toString().substring(adapterView.getItemAtPosition(i).
                                toString().indexOf('-') + 1).trim());

                runPartsRefresh(RenraVexFragment2.this);
            }
        });


        technicalAdvisorField.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getFloorDropdown(RenraVexFragment2.this).setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).toString().indexOf('-')).trim());

                // Same split as the customer advisor: name before the first '-', the rest after
                // it. The same rule applies, so an entry without '-' throws.
                jobQuotesSave.setTech_nm(adapterView.getItemAtPosition(i).
                        toString().substring(0, adapterView.getItemAtPosition(i).
                                toString().indexOf('-')).trim());

                jobQuotesSave.setTech_ad(adapterView.getItemAtPosition(i).
                        toString().substring(adapterView.getItemAtPosition(i).
                                toString().indexOf('-') + 1).trim());

                requestTechnicalAdvisor(RenraVexFragment2.this);
            }
        });

        floorSupervisorField.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getSupervisorDropdown(RenraVexFragment2.this).setText(adapterView.getItemAtPosition(i).toString().
                        substring(0, adapterView.getItemAtPosition(i).toString().indexOf('-')).trim());

                // Only the part after the first '-' is saved for the supervisor; the part before
                // it is shown in the field and not stored.
                jobQuotesSave.setSupervisor(adapterView.getItemAtPosition(i).
                        toString().substring(adapterView.getItemAtPosition(i).
                                toString().indexOf('-') + 1).trim());

                runFloorSupervisorRefresh(RenraVexFragment2.this);
            }
        });


    }


}
