/*
 * Shows the logged-in user's inwarded vehicles as expandable rows and lets them be narrowed in two
 * ways: a slide-in overlay whose search button sends customer, phone, status, registration and
 * date criteria to ServiceCallTask, and three status check boxes that filter the last result set
 * on the device. Every search or reload runs through executeSearchTask, and the answer comes back
 * in onResult, which turns each InwardedVehiclesModel into a group and rebuilds the adapter. The
 * field groups is shared by all paths: the overlay listeners snapshot and restore it, searches and
 * reloads empty it, onResult fills it, and applyStatusFilter reads it. Leaving the screen or
 * pressing back after a search resets the filters and reloads the full list.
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

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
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
 * Lists inwarded vehicles for the logged-in user as expandable groups, with a slide-in search
 * overlay and status check boxes that filter the last result set on the device. Search results
 * arrive through onResult as the ResultCallback of ServiceCallTask.
 */
public class InwardedVehicleSearchFragment extends Fragment implements ResultCallback {

    /**
     * Last result set shown in the list; applyStatusFilter filters this list, and the overlay
     * listeners swap it with groupsBeforeOverlay.
     */
    private ArrayList<InwardedVechicleGroup> groups = new ArrayList<>();
    private ExpandableListView resultsList;
    private View.OnClickListener hideOverlayListener;
    private LinearLayout overlayLayout;
    private View.OnClickListener showOverlayListener;
    private AutoCompleteTextView customerNameField;
    private AutoCompleteTextView vehicleNumberField;
    private AutoCompleteTextView phoneField;
    private InwardedVehicleAdapter2 adapter;
    private AutoCompleteTextView appointmentDateField;
    /**
     * Position of the one expanded group, or -1 when none has been expanded yet.
     */
    private int expandedGroupIndex = -1;
    /**
     * Today's date parts from Calendar, used to open the date picker; month is zero-based as
     * Calendar returns it.
     */
    private Integer year;
    private Integer month;
    private Integer dayOfMonth;
    private VehicleInwardModel vehicleModel;
    private HashMap<String, String> valueMap = new HashMap<String, String>();
    private View.OnClickListener searchListener;
    private UserProfile userProfile;
    private AutoCompleteTextView statusField;
    public static ArrayList<String> recentSearchTerms = new ArrayList<>();
    /**
     * Customer name part of the picked drop-down entry; this, not the field text, is what a search
     * sends.
     */
    private String selectedCustomerName = "";
    /**
     * Whole picked drop-down entry in "name(code)" form; the search listener checks it against
     * customerSuggestions and reads the code from it.
     */
    private String selectedCustomerLabel = "";
    private TextView noDataView;
    /**
     * Comma-joined names of the criteria filled in for the last search, shown beside the match
     * count by onResult.
     */
    private String filterText;
    private CheckBox expiredCheckBox;
    private CheckBox convertedCheckBox;
    private CheckBox openCheckBox;
    private TextView matchingResultsValue;
    private TextView filteredByView;
    private TextView matchingResultsLabel;
    private TextView customerNameView;
    /**
     * Status labels of the checked boxes, in the order they were checked; an empty list means no
     * status filter.
     */
    private ArrayList<String> statusFilterList = new ArrayList<>();
    /**
     * Every "name(code)" entry seen in results so far; entries are only ever added, never removed.
     */
    private ArrayList<String> customerSuggestions = new ArrayList<>();
    /**
     * Value of groups when the overlay was opened, put back if the overlay is closed without a
     * search.
     */
    private ArrayList<InwardedVechicleGroup> groupsBeforeOverlay = new ArrayList<>();
    private ArrayList<String> pendingNames = new ArrayList<>();
    private ArrayList<String> pendingValues = new ArrayList<>();




    /**
     * setChecked does not fire the boxes' OnClickListeners, so statusFilterList is not updated
     * here; each caller resets it itself.
     */
    private void uncheckStatusBoxes() {

        convertedCheckBox.setChecked(false);
        expiredCheckBox.setChecked(false);
        openCheckBox.setChecked(false);
    }

    /**
     * Also forgets the picked customer, so the next search does not send a name or code from an
     * earlier pick.
     */
    private void clearInputFields() {
        customerNameField.setText("");
        phoneField.setText("");
        vehicleNumberField.setText("");
        appointmentDateField.setText("");
        statusField.setText("");

        selectedCustomerName = "";
        selectedCustomerLabel = "";
    }



    /**
     * Rebuilds the adapter from the groups whose booking status matches any checked label,
     * ignoring case. Groups are collected label by label in the order the boxes were checked. For
     * example, with ["Expired", "Open"] and groups A(Open), B(Expired), C(Open), the list shows B,
     * A, C. If nothing matches, the list is hidden and the no-data text is shown. With no labels,
     * all groups are shown again. With labels but an empty or null groups, nothing changes.
     */
    private void applyStatusFilter() {
        ArrayList<InwardedVechicleGroup> filteredGroups = new ArrayList<>();
        if (null != groups && groups.size() > 0 && statusFilterList.size() > 0) {

            for (int i = 0; i < statusFilterList.size(); i++) {
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j).getInwardedVechicle_Parent().getBookingStatus().equalsIgnoreCase(statusFilterList.get(i))) {
                        filteredGroups.add(groups.get(j));
                    }
                }
            }
            if (filteredGroups.size() > 0) {
                resultsList.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                adapter = new InwardedVehicleAdapter2(getActivity(), filteredGroups);
                resultsList.setAdapter(adapter);

            } else {
                resultsList.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);

            }
        } else if (statusFilterList.size() == 0) {
            resultsList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter = new InwardedVehicleAdapter2(getActivity(), groups);
            resultsList.setAdapter(adapter);
        }

    }

    /**
     * Starts an inwarded-vehicle search off the main thread, with the arguments passed
     * positionally in this order; the task reports back to onResult or onError of this fragment.
     * Searches from the overlay pass "true" as isAll, and the full reloads on leaving or back pass
     * "false".
     */
    private void executeSearchTask(String customerName, String phoneNo, String status, String registrationNo, String inwardDate, String ilogin, String customerCode, String isAll) {
        ServiceCallTask task = new ServiceCallTask(AppConstants.RequestType.INWARDEDVEHICLESSEARCH, this, getActivity());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, customerName, phoneNo, status, registrationNo, inwardDate, ilogin, customerCode, isAll);
    }

    /**
     * Handles a tap on the dimmed background. It hides the overlay, puts back the groups snapshot
     * taken when it opened, and clears the typed criteria. The adapter is not touched, so the rows
     * it was already showing stay visible.
     */
    private void initOverlayListener() {
        hideOverlayListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                overlayLayout.setVisibility(View.INVISIBLE);
                groups = groupsBeforeOverlay;
                clearInputFields();
            }
        };
    }

    /**
     * Sets the phone field's maximum length from its first character. Only a field whose id is
     * R.id.act_phoneNo is affected, so on the customer name field this watcher does nothing.
     */
    private class PhoneInputWatcher implements TextWatcher {

        private EditText editText;
        public PhoneInputWatcher(EditText mEdit) {
            super();
            editText = mEdit;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editText.getId() == R.id.act_phoneNo) {
                // The limit is chosen only when the text is exactly one character long, so it
                // stays in force while more digits are typed. It is chosen again whenever the text
                // is cut back to one character.
                if (editText.getText().toString().length() == 1) {
                    // numbers starting with 0 may be one digit longer
                    InputFilter[] inputFilters = new InputFilter[1];
                    // "0" as the first character allows 11 characters, and any other first
                    // character allows 10. For example, "09876543210" fits, but "98765432101" is
                    // cut to its first ten characters.
                    if (editText.getText().toString().equals("0")) {
                        inputFilters[0] = new InputFilter.LengthFilter(11);
                    } else {
                        inputFilters[0] = new InputFilter.LengthFilter(10);
                    }

                    // Replaces every filter already set on the field, not only an earlier length
                    // filter.
                    editText.setFilters(inputFilters);

                }
            }

        }
    }

    /**
     * Looks up every view and wires its listeners; it must run before any other method that
     * touches these fields, which is why onCreateView calls it right after inflating.
     */
    private void bindViews(View rootView) {
        resultsList = (ExpandableListView) rootView.findViewById(R.id.lvExp);
        overlayLayout = (LinearLayout) rootView.findViewById(R.id.openBooking_overlayout);
        noDataView = (TextView) rootView.findViewById(R.id.no_data_found);

        customerNameField = (AutoCompleteTextView) rootView.findViewById(R.id.act_custName);
        customerNameField.addTextChangedListener(new PhoneInputWatcher(customerNameField));

        phoneField = (AutoCompleteTextView) rootView.findViewById(R.id.act_phoneNo);
        phoneField.addTextChangedListener(new PhoneInputWatcher(phoneField));

        vehicleNumberField = (AutoCompleteTextView) rootView.findViewById(R.id.act_vehicle_number);
        appointmentDateField = (AutoCompleteTextView) rootView.findViewById(R.id.act_appnt_date);

        statusField = (AutoCompleteTextView) rootView.findViewById(R.id.act_status);

        ImageView calendarIcon = (ImageView) rootView.findViewById(R.id.img_calender_icon);

        convertedCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_converted);
        expiredCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_expired);
        openCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_open);
        matchingResultsLabel = (TextView) rootView.findViewById(R.id.tv_matchingResults);
        filteredByView = (TextView) rootView.findViewById(R.id.tv_filteredby);
        matchingResultsValue = (TextView) rootView.findViewById(R.id.tv_matchingResults_value);
        customerNameView = (TextView) rootView.findViewById(R.id.tv_custName);

        // Each box adds or removes its label in statusFilterList and then filters again; the three
        // handlers differ only in the label.
        convertedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (convertedCheckBox.isChecked()) {
                    statusFilterList.add("Converted");
                } else {
                    statusFilterList.remove("Converted");
                }
                applyStatusFilter();
            }
        });
        expiredCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expiredCheckBox.isChecked()) {
                    statusFilterList.add("Expired");
                } else {
                    statusFilterList.remove("Expired");
                }
                applyStatusFilter();
            }
        });
        openCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openCheckBox.isChecked()) {
                    statusFilterList.add("Open");
                } else {
                    statusFilterList.remove("Open");
                }
                applyStatusFilter();
            }
        });


        vehicleModel = new VehicleInwardModel();

        // Opens a date picker set to today. DateHelper is handed the appointment field as the
        // place for the chosen date.
        calendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar calendar;
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DateHelper dateHelper = new DateHelper(appointmentDateField);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, year, month, dayOfMonth);
                datePickerDialog.show();
                if (vehicleModel != null) {
                    vehicleModel.setReportingDate(appointmentDateField.getText().toString());
                }
            }
        });

        // Keeps the soft keyboard hidden for the date field. Returning false lets the touch go on
        // to the click handling below, which opens the picker.
        appointmentDateField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                return false;
            }

        });
        // Does the same as the calendar icon, after hiding the keyboard again.
        appointmentDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                final Calendar calendar;
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DateHelper dateHelper = new DateHelper(appointmentDateField);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, year, month, dayOfMonth);
                datePickerDialog.show();
                if (vehicleModel != null) {
                    vehicleModel.setReportingDate(appointmentDateField.getText().toString());
                }
            }
        });

        final Button imgSearchButton = (Button) rootView.findViewById(R.id.imgbtnVerLayoutSearch);
        final Button searchButton = (Button) rootView.findViewById(R.id.btn_search);
        // Both listeners must exist before the setOnClickListener calls below, or the buttons
        // would get null listeners and do nothing.
        initShowListener();
        initSearchListener();


        // The button with id btn_search opens the overlay, and the one with id
        // imgbtnVerLayoutSearch inside it runs the search.
        searchButton.setOnClickListener(showOverlayListener);
        imgSearchButton.setOnClickListener(searchListener);

        LinearLayout transparentBackground = (LinearLayout) rootView.findViewById(R.id.ll_transparent_background);
        // Same order rule as above: hideOverlayListener is created here before it is attached.
        initOverlayListener();
        transparentBackground.setOnClickListener(hideOverlayListener);
        customerNameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries look like "name(code)". The name is everything before the first '(', so
                // for "X Y(C1)" the field shows "X Y" and the label keeps "X Y(C1)" for the code.
                selectedCustomerLabel = parent.getItemAtPosition(position).toString();
                selectedCustomerName = parent.getItemAtPosition(position).toString().substring(0, (parent.getItemAtPosition(position).toString()).indexOf('('));
                customerNameField.setText(selectedCustomerName);


            }
        });
    }

    private void initSearchListener() {
        // Runs a search from the overlay only when a login id is known. In every case it then
        // clears the criteria and the status boxes.
        searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userProfile != null && userProfile.getiLoginId() != null) {
                    // Labels are appended in a fixed order joined by " , ". Name and date give
                    // "Customer Name , Inward Date". onResult shows this text.
                    filterText = "";

                    if (customerNameField.getText().toString().length() > 0) {
                        filterText = "Customer Name";
                    }
                    if (phoneField.getText().toString().length() > 0) {

                        if (!TextUtils.isEmpty(filterText)) {
                            filterText = filterText + " , Phone No";
                        } else {
                            filterText = "Phone No";
                        }
                    }
                    if (statusField.getText().toString().length() > 0) {
                        if (!TextUtils.isEmpty(filterText)) {
                            filterText = filterText + " , Status";
                        } else {
                            filterText = "Status";
                        }
                    }
                    if (vehicleNumberField.getText().toString().length() > 0) {
                        if (!TextUtils.isEmpty(filterText)) {
                            filterText = filterText + " , Registration No";
                        } else {
                            filterText = "Registration No";
                        }
                    }
                    if (appointmentDateField.getText().toString().length() > 0) {
                        if (!TextUtils.isEmpty(filterText)) {
                            filterText = filterText + " , Inward Date";
                        } else {
                            filterText = "Inward Date";
                        }
                    }

                    matchingResultsValue.setText("");
                    customerNameView.setText("");
                    matchingResultsValue.setVisibility(View.VISIBLE);
                    matchingResultsLabel.setVisibility(View.VISIBLE);
                    filteredByView.setVisibility(View.VISIBLE);
                    customerNameView.setVisibility(View.VISIBLE);
                    // Stays empty when no customer was picked from the drop-down.
                    String customerCode="";

                    // the customer code is the last parenthesised part of the selected label
                    Pattern pattern = Pattern.compile("\\(([^)]+)\\)");
                    Matcher matcher = pattern.matcher(selectedCustomerLabel);
                    // Keeps the last match, so for "X (north)(C1)" the code is "C1". A label with
                    // no parentheses leaves the code empty.
                    while (matcher.find()) {
                        customerCode = matcher.group(1);
                    }

                    // A typed customer name is accepted only if a drop-down entry was picked.
                    // customerSuggestions is filled only from earlier results, so before the first
                    // result any typed name is refused.
                    if (!TextUtils.isEmpty(customerNameField.getText().toString())) {
                        if (customerSuggestions == null || !(customerSuggestions.contains(selectedCustomerLabel))) {
                            Toast.makeText(getActivity(), "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();
                            matchingResultsValue.setVisibility(View.GONE);
                            matchingResultsLabel.setVisibility(View.GONE);
                            filteredByView.setVisibility(View.GONE);
                            customerNameView.setVisibility(View.GONE);
                            matchingResultsValue.setText("");
                            customerNameView.setText("");
                            clearInputFields();
                            uncheckStatusBoxes();
                            statusFilterList = new ArrayList<>();
                            // Leaves without searching, after the same reset that a successful
                            // search gets; the overlay stays open.
                            return;
                        } else {
                            overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                            overlayLayout.setVisibility(View.INVISIBLE);
                            // Empties the list until onResult fills it, so rows from before the
                            // search are not shown meanwhile.
                            groups = new ArrayList<>();
                            adapter = new InwardedVehicleAdapter2(getActivity(), groups);
                        }
                    } else {

                        overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                        overlayLayout.setVisibility(View.INVISIBLE);
                        groups = new ArrayList<>();
                        adapter = new InwardedVehicleAdapter2(getActivity(), groups);
                    }

                    resultsList.setAdapter(adapter);

                    // The field texts are read into these arguments before clearInputFields runs
                    // below; reversing the order would send empty criteria. The date is converted
                    // to the "yyyyMMdd" pattern by DateUtils before it is sent.
                    executeSearchTask(selectedCustomerName,
                            phoneField.getText().toString(),
                            statusField.getText().toString(),
                            vehicleNumberField.getText().toString(),
                            DateUtils.convertToCompactDate(appointmentDateField.getText().toString(), "yyyyMMdd"),
                            userProfile.getiLoginId(),customerCode,
                            "true");
                }
                // Resets the boxes and statusFilterList together, so that a new result set starts
                // unfiltered.
                clearInputFields();
                uncheckStatusBoxes();
                statusFilterList = new ArrayList<>();


            }
        };
    }

    /**
     * Opening the overlay empties groups, but the adapter keeps showing the previous rows until a
     * result replaces it; closing the overlay without a search puts those rows back in groups.
     */
    private void initShowListener() {
        showOverlayListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupsBeforeOverlay = groups;
                groups = new ArrayList<>();
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
            }
        };
    }

    /**
     * Reads the session's user profile, which later gates every search, then binds the views and
     * allows only one expanded group at a time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.vi_inwarded_vehicle_listview_search, container, false);

       userProfile = SessionManager.getUserProfile();
        new BookingRepository(getActivity());

        bindViews(rootView);

        resultsList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a second group collapses the first one. For example, opening group 2
                // and then group 5 collapses 2 and stores 5.
                if (expandedGroupIndex != -1 && groupPosition != expandedGroupIndex) {
                    resultsList.collapseGroup(expandedGroupIndex);
                }
                expandedGroupIndex = groupPosition;

                // Marks the group on the adapter's own list so its indicator is drawn expanded,
                // then redraws.
                adapter.getGroups().get(groupPosition).setExpandIndecator(true);
                adapter.notifyDataSetChanged();

            }
        });
        return rootView;
    }

    /**
     * Dismisses the shared loading dialog before anything else, even when the fragment has been
     * detached. The request type is not checked, so every result is read as a list of
     * InwardedVehiclesModel.
     */
    @Override
    public void onResult(Object results, AppConstants.RequestType type) {

        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        // A result that arrives after the screen was left has no view to fill.
        if (!isAdded()) {
            return;
        }
        ArrayList<InwardedVehiclesModel> resultsModels = (ArrayList<InwardedVehiclesModel>) results;

        ArrayList<InwardedVechicleGroup> inwardedVechicleGroup = new ArrayList<>();

        // Each model becomes one group: the parent holds what the row header shows, such as
        // registration number, customer, driver, status and warranty, and the child holds the
        // detail fields.
        if (resultsModels != null && resultsModels.size() > 0) {

            resultsList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

            for (int i = 0; i < resultsModels.size(); i++) {

                InwardedVechicleGroup inwardVehicleGroup = new InwardedVechicleGroup();
                InwardedVechicle_Parent inwardedVechicle_parent = new InwardedVechicle_Parent();
                InwardedVechicleChild inwardedVechicleGroupChild = new InwardedVechicleChild();

                inwardedVechicleGroupChild.setPhoneNo(resultsModels.get(i).getMobileNo());
                inwardedVechicleGroupChild.setModel(resultsModels.get(i).getModel());
                inwardedVechicleGroupChild.setVpart(resultsModels.get(i).getVpart());
                inwardedVechicleGroupChild.setDocumentDate(resultsModels.get(i).getDocumentdate());
                inwardedVechicleGroupChild.setEngineNo(resultsModels.get(i).getEngineNo());
                inwardedVechicleGroupChild.setCustomerCode(resultsModels.get(i).getCustomerNo());
                inwardedVechicleGroupChild.setChassisNo(resultsModels.get(i).getChassisNo());
                inwardedVechicleGroupChild.setAddress(resultsModels.get(i).getAddress());
                inwardedVechicleGroupChild.setReportingDate(resultsModels.get(i).getRepdt());
                inwardedVechicleGroupChild.setReportingTime(resultsModels.get(i).getReptm());
                inwardedVechicleGroupChild.setKilometers(resultsModels.get(i).getKmter());
                inwardedVechicleGroupChild.setZhour(resultsModels.get(i).getZhour());
                inwardedVechicleGroupChild.setStreet(resultsModels.get(i).getStreet());
                inwardedVechicleGroupChild.setCity(resultsModels.get(i).getCity());
                inwardedVechicleGroupChild.setDistrict(resultsModels.get(i).getDistrict());
                inwardedVechicleGroupChild.setRegion(resultsModels.get(i).getRegion());
                inwardedVechicleGroupChild.setCountry(resultsModels.get(i).getCountry());
                inwardedVechicleGroupChild.setPstlz(resultsModels.get(i).getPostalCode());
                inwardedVechicleGroupChild.setAppdt(resultsModels.get(i).getAppdt());
                inwardedVechicleGroupChild.setApptm(resultsModels.get(i).getApptm());
                inwardedVechicleGroupChild.setDlrcd(resultsModels.get(i).getDlrcd());
                inwardedVechicleGroupChild.setDlrnm(resultsModels.get(i).getDlrnm());
                inwardedVechicleGroupChild.setSaorg(resultsModels.get(i).getSaorg());
                inwardedVechicleGroupChild.setSognm(resultsModels.get(i).getSognm());
                inwardedVechicleGroupChild.setEstim(resultsModels.get(i).getEstim());
                inwardedVechicleGroupChild.setSernm(resultsModels.get(i).getSername());
                inwardedVechicleGroupChild.setSerph(resultsModels.get(i).getSerphone());
                inwardedVechicleGroupChild.setVbeln(resultsModels.get(i).getDbmNo());
                inwardedVechicleGroupChild.setQutNo(resultsModels.get(i).getQuotetNo());
                inwardedVechicleGroupChild.setFleetCounterUnit(resultsModels.get(i).getFleetCounterUnit());
                // These two are always set to empty strings rather than read from the model.
                inwardedVechicleGroupChild.setVkgrp("");
                inwardedVechicleGroupChild.setVkbur("");
                inwardedVechicleGroupChild.setAwtyp(resultsModels.get(i).getAwtyp());
                inwardedVechicleGroupChild.setOrderNumber(resultsModels.get(i).getDbmNo());
                inwardedVechicleGroupChild.setSdate(resultsModels.get(i).getSdate());
                inwardedVechicleGroupChild.setStime(resultsModels.get(i).getStime());
                inwardedVechicleGroupChild.setFailDate(resultsModels.get(i).getFailDate());
                inwardedVechicleGroupChild.setSaldat(resultsModels.get(i).getSaldat());


                inwardedVechicle_parent.setRegno(resultsModels.get(i).getVehicleRegNo());
                inwardedVechicle_parent.setName(resultsModels.get(i).getCustomerName());
                inwardedVechicle_parent.setDriver(resultsModels.get(i).getDrvnm());
                inwardedVechicle_parent.setDriver_phone_no(resultsModels.get(i).getDrvph());
                inwardedVechicle_parent.setRegno(resultsModels.get(i).getVehicleRegNo());
                inwardedVechicle_parent.setServiceName(resultsModels.get(i).getSername());
                inwardedVechicle_parent.setServicePhNum(resultsModels.get(i).getSerphone());
                inwardedVechicle_parent.setBookingStatus(resultsModels.get(i).getQstat());
                inwardedVechicle_parent.setGstnNum(resultsModels.get(i).getGstno());
                inwardedVechicle_parent.setSapGstn(resultsModels.get(i).getSapgstn());

                // Warranty texts and warranty codes arrive as parallel comma lists, split with any
                // spaces around the commas removed. They are paired by position, one line per
                // code, and a text of "No data" in any case leaves only the code. For example,
                // texts "2 yrs, No data" with codes "W1,W2" give "W1-2 yrs\nW2-\n".
                List<String> warrantyArray = Arrays.asList(resultsModels.get(i).getWarranty().split("\\s*,\\s*"));
                List<String> warrantyCode = Arrays.asList(resultsModels.get(i).getWrnty().split("\\s*,\\s*"));
                ArrayList<String> warrantyValue = new ArrayList<>();

                for (int k = 0; k < warrantyCode.size(); k++) {

                    String warranty = warrantyArray.get(k).equalsIgnoreCase("No data") ? warrantyCode.get(k) + "-" : warrantyCode.get(k) + "-" + warrantyArray.get(k);
                    warrantyValue.add(warranty);
                }
                String warranty="";
                for (String value : warrantyValue) {
                    warranty = warranty + value + "\n";
                }
                inwardedVechicle_parent.setWarranty(warranty);



                inwardVehicleGroup.setInwardedVechicle_Parent(inwardedVechicle_parent);
                inwardVehicleGroup.setInwardedVechicleChild(inwardedVechicleGroupChild);
                inwardedVechicleGroup.add(inwardVehicleGroup);

            }
            // Becomes the new filter source for the status boxes, replacing whatever was there
            // before.
            groups = inwardedVechicleGroup;

            adapter = new InwardedVehicleAdapter2(getActivity(), groups);
            resultsList.setAdapter(adapter);
            // Count and criteria are written on every result. After a reload from
            // setUserVisibleHint or handleBackPress they stay hidden, because only a search from
            // the overlay makes them visible.
            matchingResultsValue.setText(resultsModels.size() + "");
            customerNameView.setText(filterText);

            // The drop-down offers each customer once, as "name(code)", the form that the
            // item-click handler and the search listener split apart again.
            for (InwardedVehiclesModel vehicle : resultsModels) {
                if (!customerSuggestions.contains(vehicle.getCustomerName() + "(" + vehicle.getCustomerNo() + ")")) {
                    customerSuggestions.add(vehicle.getCustomerName() + "(" + vehicle.getCustomerNo() + ")");
                }
            }
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), customerNameField, customerSuggestions);

            // Passes the same results to the InwardSearchFragment registered under its simple
            // class name, if one is attached, so that it can fill its own suggestions.
            Fragment fragment = getFragmentManager().findFragmentByTag(InwardSearchFragment.class.getSimpleName());
            if (fragment != null && fragment instanceof InwardSearchFragment) {
                InwardSearchFragment inwardSearchFragment = (InwardSearchFragment) fragment;
                inwardSearchFragment.populateSuggestions(resultsModels);
            }


        } else {
            matchingResultsValue.setText("0");
            customerNameView.setText(filterText);
            resultsList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses the loading dialog and shows the task's message. The list, groups and labels are
     * left as they were.
     */
    @Override
    public void onError(String message, int progress) {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs only when the fragment stops being visible to the user. It drops every filter and
     * result, starts a full reload with no criteria, and hides the overlay and result labels, so
     * the screen is in its plain state when the user comes back.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            statusFilterList = new ArrayList<>();
            groups = new ArrayList<>();
            adapter = new InwardedVehicleAdapter2(getActivity(), groups);
            resultsList.setAdapter(adapter);

            if (userProfile != null && userProfile.getiLoginId() != null) {
                executeSearchTask("", "", "", "", "", userProfile.getiLoginId(), "", "false");
            }
            clearInputFields();


            matchingResultsValue.setVisibility(View.GONE);
            matchingResultsLabel.setVisibility(View.GONE);
            filteredByView.setVisibility(View.GONE);
            customerNameView.setVisibility(View.GONE);
            matchingResultsValue.setText("");
            customerNameView.setText("");
            // Hidden without the slide animation, unlike the other places that close the overlay.
            overlayLayout.setVisibility(View.INVISIBLE);
            clearInputFields();
            uncheckStatusBoxes();
        }
    }

    /**
     * Returns true when the back press was used here: it closes an open overlay first, or else
     * clears an active search or status filter. It returns false when there was nothing to undo,
     * so that the caller can handle back as usual.
     */
    public boolean handleBackPress() {
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            overlayLayout.setVisibility(View.INVISIBLE);
            resultsList.setEnabled(true);
            resultsList.setClickable(true);
            // Puts back the snapshot as the tap on the background does, but leaves the typed
            // criteria in place.
            groups = groupsBeforeOverlay;
            return true;

        } else if (customerNameView.getVisibility() == View.VISIBLE || expiredCheckBox.isChecked() || convertedCheckBox.isChecked() || openCheckBox.isChecked() ) {
            if (userProfile != null && userProfile.getiLoginId() != null) {

                matchingResultsValue.setVisibility(View.GONE);
                matchingResultsLabel.setVisibility(View.GONE);
                filteredByView.setVisibility(View.GONE);
                customerNameView.setVisibility(View.GONE);
                matchingResultsValue.setText("");
                customerNameView.setText("");
                groups = new ArrayList<>();
                adapter = new InwardedVehicleAdapter2(getActivity(), groups);
                resultsList.setAdapter(adapter);
                uncheckStatusBoxes();
                statusFilterList = new ArrayList<>();
                executeSearchTask("", "", "", "", "", userProfile.getiLoginId(), "", "false");
            }
            return true;
        } else {
            // Nothing to undo, so the caller handles back itself.
            return false;
        }


    }
}
