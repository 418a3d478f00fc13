/*
 * Runs a search screen for inwarded vehicles. A sliding overlay form takes a customer name, phone,
 * registration number and date. The search button builds a summary of the filled fields and
 * accepts a typed name only when it was picked from the dropdown. It then starts a ServiceCallTask
 * whose reply reaches onResult, which turns each returned model into a parent/child group, stores
 * the groups in groups, shows them in an expandable list and refills the dropdown suggestions.
 * Three status checkboxes maintain statusFilters, and applyStatusFilter redraws the list from
 * groups on every click. Showing the fragment again resets all of this state.
 */
package app.elrenix;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.InwardedVechicleChild;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.InwardedVechicle_Parent;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.VehicleInwardModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapters.InwardedVehicleAdapter2;
import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.renravex.BookingRepository;
import app.renravex.SessionManager;

/**
 * Implements ResultCallback so the task started in executeSearch reports back through onResult or
 * onError on this fragment.
 */
public class InwardSearchFragment extends Fragment implements ResultCallback {

    private BookingRepository userPrefs;
    private UserProfile profile;
    private ExpandableListView resultsList;
    private LinearLayout overlay;
    private View.OnClickListener closeFormListener;
    private View.OnClickListener openFormListener;
    private  View.OnClickListener searchListener;
    private  TextView matchingResultsLabel,filteredByLabel,matchingCountValue,custNameLabel,noDataText;
    private AutoCompleteTextView custNameInput, phoneInput,vehicleNoInput,appointmentDateInput;
    private ImageView calendarIcon;
    /**
     * Set to today's date each time a date picker opens, so the picker always starts on today;
     * DateHelper is handed appointmentDateInput and supplies the dialog's set listener.
     */
    private Integer selectedYear,selectedMonth,selectedDay;
    private InwardedVehicleAdapter2 resultsAdapter;
    /**
     * Static, so it is shared by every instance of the fragment; populateSuggestions appends one
     * entry per returned model.
     */
    private static ArrayList<String> statuses =new ArrayList<>();// statuses of the search results
    private CheckBox convertedCheck,expiredCheck,openCheck;
    private VehicleInwardModel vehicleModel;
    /**
     * Groups built from the latest search result; applyStatusFilter reads it, and opening the
     * form, pressing search or showing the fragment again replaces it with an empty list.
     */
    private ArrayList<InwardedVechicleGroup> groups = new ArrayList<>();//This holds data of entire group
    /**
     * -1 until a group has been expanded; after that, the index of the group opened last, which is
     * collapsed when a different group opens.
     */
    private int expandedIndex = -1;
    private String selectedText = "";
    private ArrayList<InwardedVehiclesModel> rawResults = new ArrayList<>();
    private HashMap<String, String> fieldValues = new HashMap<>();
    /**
     * customerName holds the name part of a dropdown pick and customerItem the whole
     * "Name(number)" entry; both are emptied by clearInputFields and by a search whose typed text
     * no longer equals customerName.
     */
    private String customerName ="",customerItem="";
    /**
     * Status labels of the checked boxes in click order: a box adds its label when checked and
     * removes one occurrence when unchecked.
     */
    private ArrayList<String> statusFilters = new ArrayList<>();
    private ArrayList<InwardedVechicleGroup> filteredGroups =new ArrayList<>();
    /**
     * The three suggestion lists keep entries across searches and are deduplicated after each fill
     * in populateSuggestions.
     */
    private ArrayList<String> customerSuggestions = new ArrayList<>();
    private ArrayList<String> phoneSuggestions = new ArrayList<>();
    private ArrayList<String> vehicleSuggestions = new ArrayList<>();

    /**
     * Comma-joined labels of the fields that were filled when search was pressed, e.g. phone and
     * date give "Phone No , Inward Date"; onResult shows it in custNameLabel.
     */
    private String filterSummary;

    /**
     * setChecked does not fire the OnClickListeners below, so statusFilters is cleared here along
     * with the boxes.
     */
    private void uncheckStatusBoxes(){
        statusFilters.clear();
        convertedCheck.setChecked(false);
        expiredCheck.setChecked(false);
        openCheck.setChecked(false);

    }
    /**
     * Empties the four inputs and forgets the dropdown pick; the status boxes are left to
     * uncheckStatusBoxes.
     */
    private void clearInputFields() {
        custNameInput.setText("");
        phoneInput.setText("");
        vehicleNoInput.setText("");
        appointmentDateInput.setText("");
        customerName="";
        customerItem="";
    }

    /**
     * Has three outcomes. With filters and a non-empty groups list, it shows the groups whose
     * booking status matches any filter, ignoring case, or the no-data text when none match. With
     * no filters, it shows all of groups. With filters but an empty groups list, it changes
     * nothing on screen.
     */
    private void applyStatusFilter() {

        // Starts from an empty list on each call, so matches from an earlier set of filters never
        // carry over.
        filteredGroups = new ArrayList<InwardedVechicleGroup>();
        if(groups!=null && groups.size()>0 && statusFilters.size()>0) {
            // The outer loop runs over filters and the inner loop over groups, so output is
            // ordered by filter in click order: with filters [Expired, Open], every Expired group
            // comes before every Open group.
            for (int k = 0; k < statusFilters.size(); k++) {
                for (int n = 0; n < groups.size(); n++) {
                    if (groups.get(n).getInwardedVechicle_Parent().getBookingStatus().equalsIgnoreCase(statusFilters.get(k)))
                        filteredGroups.add(groups.get(n));
                }
            }
            if (filteredGroups != null && filteredGroups.size() > 0) {
                resultsList.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                // resultsAdapter is replaced together with the list's adapter, so onGroupExpand
                // indexes into the filtered list that is actually on screen.
                resultsAdapter = new InwardedVehicleAdapter2(getActivity(), filteredGroups);
                resultsList.setAdapter(resultsAdapter);
            } else {
                resultsList.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
        }
        else if(statusFilters.size()==0) {
            resultsList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            resultsAdapter = new InwardedVehicleAdapter2(getActivity(), groups);
            resultsList.setAdapter(resultsAdapter);
        }

    }
    /**
     * Hands the eight strings to the task as varargs in this fixed order; the reply comes back
     * through onResult or onError on this fragment. The only caller passes "" for extra and "true"
     * for isList.
     */
    private void executeSearch(String custName,String phone,String extra,String vehicleNo,String date,String iLoginId, String filterString, String isList){
        ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.INWARDEDVEHICLESSEARCH,this, getActivity());
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,custName,phone,extra,vehicleNo,date,iLoginId, filterString, isList);

    }

    /**
     * Builds a listener that slides the overlay out to the right and empties the inputs.
     */
    private void initCloseListener(){
        closeFormListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlay.setAnimation(AnimationUtils.loadAnimation(InwardSearchFragment.this.getActivity(), R.anim.slide_out_right));
                overlay.setVisibility(View.INVISIBLE);
                clearInputFields();
            }
        };
    }

    /**
     * Looks up every view from the inflated layout and wires all listeners; onCreateView calls it
     * before registering the expand listener, because that listener uses resultsList.
     */
    private void bindViews(View v) {
        resultsList = (ExpandableListView) v.findViewById(R.id.lvExp);
        overlay = (LinearLayout) v.findViewById(R.id.openBooking_overlayout);
        noDataText = (TextView) v.findViewById(R.id.no_data_found);

        custNameInput = (AutoCompleteTextView) v.findViewById(R.id.act_custName);
        // The same watcher is attached to the name and phone fields, but it acts only when the
        // field's id is the phone field's, so on custNameInput it does nothing.
        custNameInput.addTextChangedListener(new LengthLimitWatcher(custNameInput));

        phoneInput = (AutoCompleteTextView) v.findViewById(R.id.act_phoneNo);
        phoneInput.addTextChangedListener(new LengthLimitWatcher(phoneInput));

        vehicleNoInput = (AutoCompleteTextView) v.findViewById(R.id.act_vehicle_number);
        appointmentDateInput = (AutoCompleteTextView) v.findViewById(R.id.act_appnt_date);
        calendarIcon = (ImageView) v.findViewById(R.id.img_calender_icon);

        convertedCheck = (CheckBox) v.findViewById(R.id.checkbox_converted);
        expiredCheck = (CheckBox) v.findViewById(R.id.checkbox_expired);
        openCheck = (CheckBox) v.findViewById(R.id.checkbox_open);

        matchingResultsLabel = (TextView) v.findViewById(R.id.tv_matchingResults);
        filteredByLabel = (TextView) v.findViewById(R.id.tv_filteredby);
        matchingCountValue = (TextView) v.findViewById(R.id.tv_matchingResults_value);
        custNameLabel = (TextView) v.findViewById(R.id.tv_custName);

        // isChecked() already reflects the new state inside onClick, because a CheckBox toggles
        // before its click listener runs.
        convertedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(convertedCheck.isChecked()){
                    statusFilters.add("Converted");
                } else {
                    // remove(Object) drops only the first matching string.
                    statusFilters.remove("Converted");
                }

                applyStatusFilter();
            }
        });

        expiredCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(expiredCheck.isChecked()){
                    statusFilters.add("Expired");
                } else {
                    statusFilters.remove("Expired");
                }
                applyStatusFilter();
            }
        });

        openCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(openCheck.isChecked()){
                    statusFilters.add("Open");
                } else {
                    statusFilters.remove("Open");
                }
                applyStatusFilter();
            }
        });

        // Receives the date field's text each time a date picker is opened.
        vehicleModel = new VehicleInwardModel();

        calendarIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                selectedYear=now.get(Calendar.YEAR);;
                selectedMonth=now.get(Calendar.MONTH);
                selectedDay=now.get(Calendar.DAY_OF_MONTH);
                DateHelper dateListener = new DateHelper(appointmentDateInput);
                new DatePickerDialog(InwardSearchFragment.this.getActivity(), dateListener.onDateSetListener, selectedYear, selectedMonth, selectedDay).show();

                String selectedDate = appointmentDateInput.getText().toString();

                if (vehicleModel != null) {
                    vehicleModel.setReportingDate(selectedDate);
                }
            }
        });
        // keep the soft keyboard hidden when the date field is touched
        appointmentDateInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // to avoid opening key board on focus
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                // Returning false lets the touch continue to normal handling, so the click
                // listener below still fires.
                return false;
            }
        });
        // Tapping the date field opens the same today-based picker as the calendar icon and also
        // keeps the keyboard hidden.
        appointmentDateInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // to avoid opening key board on focus
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                Calendar now = Calendar.getInstance();
                selectedYear=now.get(Calendar.YEAR);;
                selectedMonth=now.get(Calendar.MONTH);
                selectedDay=now.get(Calendar.DAY_OF_MONTH);
                DateHelper dateListener = new DateHelper(appointmentDateInput);
                new DatePickerDialog(InwardSearchFragment.this.getActivity(), dateListener.onDateSetListener, selectedYear, selectedMonth, selectedDay).show();

                String selectedDate = appointmentDateInput.getText().toString();

                if (vehicleModel != null) {
                    vehicleModel.setReportingDate(selectedDate);
                }
            }
        });
        // Both listeners are created by the init calls before they are registered; swapping these
        // steps would register null listeners.
        Button layoutSearchBtn = (Button) v.findViewById(R.id.imgbtnVerLayoutSearch);
        Button searchFormOpenBtn = (Button) v.findViewById(R.id.btn_search);
        initOpenListener();
        initSearchListener();
        searchFormOpenBtn.setOnClickListener(openFormListener);
        layoutSearchBtn.setOnClickListener(searchListener);
        initCloseListener();

        // For a pick "Name(1001)", customerItem becomes "Name(1001)" and customerName becomes
        // "Name", the text before the first '('. Writing customerName back into the field keeps
        // the two equal, which the search check relies on.
        custNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                customerItem = parent.getItemAtPosition(position).toString();
                customerName = parent.getItemAtPosition(position).toString().substring(0,parent.getItemAtPosition(position).toString().indexOf('('));
                custNameInput.setText(customerName);
            }
        });
    }
    /**
     * Builds the search button's listener. Without a profile that has a login id, it only clears
     * the form. Otherwise it builds the summary, validates a typed name, empties the list and
     * starts the search.
     */
    private void initSearchListener(){
        searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(profile!=null && profile.getiLoginId()!=null) {
                    // Rebuilt from scratch on each press; labels are appended in fixed field
                    // order, whatever order the fields were filled in.
                    filterSummary ="";
                    if(custNameInput.getText().toString().length()>0){
                        filterSummary = "Customer Name";
                    }
                    if(phoneInput.getText().toString().length()>0){
                        if(!TextUtils.isEmpty(filterSummary)){
                            filterSummary = filterSummary+" , "+"Phone No";
                        }else {
                            filterSummary= "Phone No";
                        }


                    }
                    if(vehicleNoInput.getText().toString().length()>0){
                        if(!TextUtils.isEmpty(filterSummary)){
                            filterSummary = filterSummary+" , "+"Registration No";
                        }else {
                            filterSummary= "Registration No";
                        }


                    }
                    if(appointmentDateInput.getText().toString().length()>0){
                        if(!TextUtils.isEmpty(filterSummary)){
                            filterSummary = filterSummary+" , "+"Inward Date";
                        }else {
                            filterSummary= "Inward Date";
                        }


                    }
                    // The count and summary labels are cleared and shown now; onResult fills them
                    // in.
                    matchingCountValue.setText("");
                    custNameLabel.setText("");

                    matchingCountValue.setVisibility(View.VISIBLE);
                    matchingResultsLabel.setVisibility(View.VISIBLE);
                    filteredByLabel.setVisibility(View.VISIBLE);
                    custNameLabel.setVisibility(View.VISIBLE);

                    // If the field was edited after a dropdown pick, the pick is dropped.
                    // customerItem then matches no suggestion, and a non-empty name is refused
                    // below.
                    if(!custNameInput.getText().toString().equals(customerName)){
                        customerName="";
                        customerItem="";
                    }
                    // customerNo is the text inside the last parenthesised group of customerItem,
                    // e.g. "Name(1001)" gives "1001". With no pick, customerItem is "" and
                    // customerNo stays "".
                    String customerNo = "";
                    Pattern p = Pattern.compile("\\(([^)]+)\\)");
                    Matcher m = p.matcher(customerItem);
                    // Each find() overwrites customerNo, so "A(B)(1001)" yields "1001".
                    while (m.find()) {
                        customerNo = m.group(1);
                    }
                    if(!TextUtils.isEmpty(custNameInput.getText().toString())) {
                        // A non-empty name is accepted only when the full dropdown entry is among
                        // the current suggestions. Otherwise the user gets a toast, the labels are
                        // hidden, the form and filters are reset, and no search is sent.
                        if (customerSuggestions != null && customerSuggestions.contains(customerItem)) {
                            overlay.setAnimation(AnimationUtils.loadAnimation(InwardSearchFragment.this.getActivity(), R.anim.slide_out_right));
                            overlay.setVisibility(View.INVISIBLE);
                            // The groups list and adapter are emptied before the request, so the
                            // list shows nothing while the reply is pending.
                            groups = new ArrayList<InwardedVechicleGroup>();
                            resultsAdapter = new InwardedVehicleAdapter2(InwardSearchFragment.this.getActivity(), groups);
                        } else {
                            Toast.makeText(InwardSearchFragment.this.getActivity(), "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();
                            matchingCountValue.setVisibility(View.GONE);
                            matchingResultsLabel.setVisibility(View.GONE);
                            filteredByLabel.setVisibility(View.GONE);
                            custNameLabel.setVisibility(View.GONE);
                            matchingCountValue.setText("");
                            custNameLabel.setText("");
                            clearInputFields();
                            uncheckStatusBoxes();
                            return;
                        }
                    }else {
                        overlay.setAnimation(AnimationUtils.loadAnimation(InwardSearchFragment.this.getActivity(), R.anim.slide_out_right));
                        overlay.setVisibility(View.INVISIBLE);
                        groups = new ArrayList<InwardedVechicleGroup>();
                        resultsAdapter = new InwardedVehicleAdapter2(InwardSearchFragment.this.getActivity(), groups);
                    }

                    // Installs the empty adapter built in whichever branch ran above.
                    resultsList.setAdapter(resultsAdapter);
                    // The date is reformatted with pattern yyyyMMdd through DateUtils, and
                    // customerNo travels as the filterString argument.
                    executeSearch(customerName, phoneInput.getText().toString(), "", vehicleNoInput.getText().toString(), DateUtils.convertToCompactDate(appointmentDateInput.getText().toString(), "yyyyMMdd"), profile.getiLoginId(),customerNo,"true");


                }

                // Runs after a started search and also when no profile is present, so every press
                // that gets this far ends with empty inputs and unchecked boxes. Cleared filters
                // mean the next results appear unfiltered.
                clearInputFields();
                uncheckStatusBoxes();
            }
        };
    }
    /**
     * Builds the listener that empties groups and slides the overlay in from the right.
     */
    private void initOpenListener(){
        openFormListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groups = new ArrayList<>();
                overlay.setVisibility(View.VISIBLE);
                overlay.setAnimation(AnimationUtils.loadAnimation(InwardSearchFragment.this.getActivity(), R.anim.slide_in_right));
            }
        };
    }

    /**
     * Caps the phone field's length from its first character: a leading "0" allows 11 characters
     * and any other first character allows 10. The cap is chosen only when the text is exactly one
     * character long, so it holds until the field is emptied and typing starts over.
     */
    private class LengthLimitWatcher implements TextWatcher {

        private EditText editText;

        public LengthLimitWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editText.getId() == R.id.act_phoneNo && editText.getText().toString().length() == 1) {
                if (editText.getText().toString().equals("0")) {
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(11);
                    // setFilters replaces every existing input filter on the field with this
                    // single length filter.
                    editText.setFilters(FilterArray);
                } else {
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(10);
                    editText.setFilters(FilterArray);
                }
            }
        }
    }
    /**
     * Inflates the layout, reads the current profile and creates the BookingRepository, then binds
     * views and sets up one-group-at-a-time expansion.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.new_inward_search, container, false);

        // Read once here; the search listener checks it for null on every press.
        profile = SessionManager.getCurrentProfile();
        userPrefs = new BookingRepository(getActivity());
        bindViews(view);

        // Keeps at most one group open: expanding a group collapses the one opened before it.
        resultsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                    if (expandedIndex != -1 && i != expandedIndex) {
                        resultsList.collapseGroup(expandedIndex);
                    }
                    expandedIndex = i;

                    // Indexes resultsAdapter, which every setAdapter call in this class assigns
                    // just before installing it, so it matches the list on screen.
                    InwardedVechicleGroup group = resultsAdapter.getGroups().get(i);
                    group.setExpandIndecator(true);
                    resultsAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Dismisses the loading dialog before checking isAdded, so the dialog closes even when the
     * reply arrives after the screen was left.
     */
    @Override
    public void onResult(Object response, AppConstants.RequestType requestType) {
        if (DeviceUtils.loadingDialog!=null) {
            if (DeviceUtils.loadingDialog.isShowing()) {
                DeviceUtils.dismissLoadingDialog();
            }
        }
        // A result that arrives after the screen was left has no view to fill.
        if (!isAdded()) {
            return;
        }
        // The response is cast to a list of InwardedVehiclesModel; null or empty leads to the
        // zero-result branch.
        ArrayList<InwardedVehiclesModel> inwardedVehicleList = (ArrayList<InwardedVehiclesModel>) response;
        ArrayList<InwardedVechicleGroup> loadedGroups = new ArrayList<>();
        if (inwardedVehicleList != null && inwardedVehicleList.size()>0) {
            resultsList.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            // Each model becomes one group: the parent carries the row fields (registration, name,
            // driver, service contact, status, GST) and the child carries the detail fields.
            for(int i=0;i<inwardedVehicleList.size();i++) {
                InwardedVechicleGroup inwardedVechicleGroup = new InwardedVechicleGroup();
                InwardedVechicle_Parent inwardedVechicle_parent = new InwardedVechicle_Parent();
                InwardedVechicleChild inwardedVechicle_child= new InwardedVechicleChild();
                inwardedVechicle_child.setPhoneNo(inwardedVehicleList.get(i).getMobileNo());
                inwardedVechicle_child.setModel(inwardedVehicleList.get(i).getModel());
                inwardedVechicle_child.setVpart(inwardedVehicleList.get(i).getVpart());
                inwardedVechicle_child.setDocumentDate(inwardedVehicleList.get(i).getDocumentdate());
                inwardedVechicle_child.setEngineNo(inwardedVehicleList.get(i).getEngineNo());
                inwardedVechicle_child.setCustomerCode(inwardedVehicleList.get(i).getCustomerNo());
                inwardedVechicle_child.setChassisNo(inwardedVehicleList.get(i).getChassisNo());
                inwardedVechicle_child.setAddress(inwardedVehicleList.get(i).getAddress());
                inwardedVechicle_child.setReportingDate(inwardedVehicleList.get(i).getRepdt());
                inwardedVechicle_child.setReportingTime(inwardedVehicleList.get(i).getReptm());
                inwardedVechicle_child.setKilometers(inwardedVehicleList.get(i).getKmter());
                inwardedVechicle_child.setZhour(inwardedVehicleList.get(i).getZhour());
                inwardedVechicle_child.setStreet(inwardedVehicleList.get(i).getStreet());
                inwardedVechicle_child.setCity(inwardedVehicleList.get(i).getCity());
                inwardedVechicle_child.setDistrict(inwardedVehicleList.get(i).getDistrict());
                inwardedVechicle_child.setRegion(inwardedVehicleList.get(i).getRegion());
                inwardedVechicle_child.setCountry(inwardedVehicleList.get(i).getCountry());
                inwardedVechicle_child.setPstlz(inwardedVehicleList.get(i).getPostalCode());
                inwardedVechicle_child.setAppdt(inwardedVehicleList.get(i).getAppdt());
                inwardedVechicle_child.setApptm(inwardedVehicleList.get(i).getApptm());
                inwardedVechicle_child.setDlrcd(inwardedVehicleList.get(i).getDlrcd());
                inwardedVechicle_child.setDlrnm(inwardedVehicleList.get(i).getDlrnm());
                inwardedVechicle_child.setSaorg(inwardedVehicleList.get(i).getSaorg());
                inwardedVechicle_child.setSognm(inwardedVehicleList.get(i).getSognm());
                inwardedVechicle_child.setEstim(inwardedVehicleList.get(i).getEstim());
                inwardedVechicle_child.setSernm(inwardedVehicleList.get(i).getSername());
                inwardedVechicle_child.setSerph(inwardedVehicleList.get(i).getSerphone());
                inwardedVechicle_child.setVbeln(inwardedVehicleList.get(i).getDbmNo());
                inwardedVechicle_child.setQutNo(inwardedVehicleList.get(i).getQuotetNo());
                inwardedVechicle_child.setFleetCounterUnit(inwardedVehicleList.get(i).getFleetCounterUnit());
                // Vkgrp and Vkbur are set to empty strings rather than read from the model.
                inwardedVechicle_child.setVkgrp("");
                inwardedVechicle_child.setVkbur("");
                inwardedVechicle_child.setAwtyp(inwardedVehicleList.get(i).getAwtyp());
                // DbmNo feeds both Vbeln and OrderNumber.
                inwardedVechicle_child.setOrderNumber(inwardedVehicleList.get(i).getDbmNo());
                inwardedVechicle_child.setSdate(inwardedVehicleList.get(i).getSdate());
                inwardedVechicle_child.setStime(inwardedVehicleList.get(i).getStime());
                inwardedVechicle_child.setFailDate(inwardedVehicleList.get(i).getFailDate());
                inwardedVechicle_child.setSaldat(inwardedVehicleList.get(i).getSaldat());

                inwardedVechicle_parent.setRegno(inwardedVehicleList.get(i).getVehicleRegNo());
                inwardedVechicle_parent.setName(inwardedVehicleList.get(i).getCustomerName());
                inwardedVechicle_parent.setDriver(inwardedVehicleList.get(i).getDrvnm());
                inwardedVechicle_parent.setDriver_phone_no(inwardedVehicleList.get(i).getDrvph());
                inwardedVechicle_parent.setRegno(inwardedVehicleList.get(i).getVehicleRegNo());
                inwardedVechicle_parent.setServiceName(inwardedVehicleList.get(i).getSername());
                inwardedVechicle_parent.setServicePhNum(inwardedVehicleList.get(i).getSerphone());
                // Qstat becomes the booking status that applyStatusFilter compares against
                // "Converted", "Expired" and "Open".
                inwardedVechicle_parent.setBookingStatus(inwardedVehicleList.get(i).getQstat());
                inwardedVechicle_parent.setGstnNum(inwardedVehicleList.get(i).getGstno());
                inwardedVechicle_parent.setSapGstn(inwardedVehicleList.get(i).getSapgstn());

                String warrantyText = "";
                // Both warranty strings are split on commas with the surrounding whitespace
                // trimmed and then paired by index. The loop runs over warrantyValList, so
                // warrantyList needs at least as many entries.
                List<String> warrantyList = Arrays.asList(inwardedVehicleList.get(i).getWarranty().split("\\s*,\\s*"));
                List<String> warrantyValList = Arrays.asList(inwardedVehicleList.get(i).getWrnty().split("\\s*,\\s*"));

                ArrayList<String> adjustedWarranty = new ArrayList<>();
                for (int j = 0; j < warrantyValList.size(); j++){
                    // Example: getWrnty "A, B" and getWarranty "X, No data" give "A-X" and "B-",
                    // so the text becomes "A-X\nB-\n".
                    String warranty = warrantyList.get(j).equalsIgnoreCase("No data" ) ? warrantyValList.get(j) + "-" : warrantyValList.get(j) + "-" + warrantyList.get(j);
                    adjustedWarranty.add(warranty);
                }

                for (String warranty: adjustedWarranty) {
                    warrantyText += warranty + "\n";
                }

                inwardedVechicle_parent.setWarranty(warrantyText);

                inwardedVechicleGroup.setInwardedVechicle_Parent(inwardedVechicle_parent);
                inwardedVechicleGroup.setInwardedVechicleChild(inwardedVechicle_child);
                loadedGroups.add(inwardedVechicleGroup);
            }
            // groups is replaced only after every model has been converted, so status filtering
            // always sees a complete result.
            groups = loadedGroups;
            resultsAdapter = new InwardedVehicleAdapter2(getActivity(), groups);
            resultsList.setAdapter(resultsAdapter);
            // The count shown is the number of returned models.
            matchingCountValue.setText("" + inwardedVehicleList.size());
            custNameLabel.setText(filterSummary);
            // Suggestions are filled on whichever instance the fragment manager holds under this
            // class's simple name as tag; with no such tag, nothing is filled.
            Fragment fragment = getFragmentManager().findFragmentByTag(InwardSearchFragment.class.getSimpleName());
            if (fragment != null && fragment instanceof  InwardSearchFragment) {
                ((InwardSearchFragment)fragment).populateSuggestions(inwardedVehicleList);
            }
        } else{
            // With no results, the count shows 0, the summary is still displayed, and the list
            // gives way to the no-data text.
            matchingCountValue.setText("0");
            custNameLabel.setText(filterSummary);
            resultsList.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * Dismisses the loading dialog and shows the message; the list and labels keep their current
     * contents.
     */
    @Override
    public void onError(String message, int requestTypeOrdinal) {
        if (DeviceUtils.loadingDialog!=null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
    /**
     * The Fragment API passes true when the fragment becomes hidden, so this block runs when it is
     * shown again. It restores the back arrow, empties results, filters and inputs, hides the
     * result labels and opens the search overlay.
     */
    @Override
    public void onHiddenChanged(boolean visible) {
        super.onHiddenChanged(visible);
        if (!visible) {
            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            // A fresh filter list is assigned here, and uncheckStatusBoxes below clears it again
            // along with the boxes.
            statusFilters = new ArrayList<>();
            groups = new ArrayList<>();
            resultsAdapter = new InwardedVehicleAdapter2(getActivity(), groups);
            resultsList.setAdapter(resultsAdapter);
            selectedText = "";
            clearInputFields();
            matchingCountValue.setVisibility(View.GONE);
            matchingResultsLabel.setVisibility(View.GONE);
            filteredByLabel.setVisibility(View.GONE);
            custNameLabel.setVisibility(View.GONE);
            matchingCountValue.setText("");
            custNameLabel.setText("");
            overlay.setVisibility(View.VISIBLE);
            clearInputFields();
            uncheckStatusBoxes();
        }
    }

    /**
     * Fills the three dropdowns only when the first model's IsSearchLovRequired equals "false",
     * ignoring case; later models are not checked. New values are appended to the existing lists,
     * then each list is deduplicated and its adapter rebuilt.
     */
    public void populateSuggestions(ArrayList<InwardedVehiclesModel> vehiclesModels) {
        if (vehiclesModels != null && vehiclesModels.size() > 0 &&
                !vehiclesModels.get(0).getIsSearchLovRequired().isEmpty() &&
                vehiclesModels.get(0).getIsSearchLovRequired().equalsIgnoreCase("false")) {
            for (InwardedVehiclesModel vehiclesModel : vehiclesModels
            ) {
                phoneSuggestions.add(vehiclesModel.getMobileNo());
                statuses.add(vehiclesModel.getStats());
                vehicleSuggestions.add(vehiclesModel.getVehicleRegNo());
                // Builds entries in the "Name(number)" form, which the dropdown pick handler and
                // the customerNo pattern both depend on.
                customerSuggestions.add(vehiclesModel.getCustomerName() + "(" + vehiclesModel.getCustomerNo() + ")");
            }

            // Passing through a HashSet drops duplicates, but the list then follows HashSet
            // iteration order instead of response order.
            HashSet<String> custHs = new HashSet<>();
            custHs.addAll(customerSuggestions);
            customerSuggestions.clear();
            customerSuggestions.addAll(custHs);

            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), custNameInput, customerSuggestions);

            HashSet<String> phoneHs = new HashSet<>();
            phoneHs.addAll(phoneSuggestions);
            phoneSuggestions.clear();
            phoneSuggestions.addAll(phoneHs);

            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), phoneInput, phoneSuggestions);

            HashSet<String> vehicleHs = new HashSet<>();
            vehicleHs.addAll(vehicleSuggestions);
            vehicleSuggestions.clear();
            vehicleSuggestions.addAll(vehicleHs);

            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), vehicleNoInput, vehicleSuggestions);
        }
    }


}
