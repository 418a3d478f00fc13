/*
 * Lets a user search open service bookings by customer name, phone number, vehicle registration
 * and appointment date, lists the matches, and hands a tapped booking to the host activity to
 * start a vehicle inward. The search button's listener collects the fields, takes the customer
 * number from the picked suggestion, starts a background service call and clears the inputs. The
 * result comes back through onResult, which stores the list and fills the adapter. The fields
 * selection, customerName and customerNameChange link the suggestion pick, the text watcher and
 * the search, and clearInputs resets all three. onHiddenChanged empties the list and resets the
 * form each time the fragment is shown again.
 */
package app.elrenix;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerOpenBookingsModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.VehicleInwardModel;
import com.google.android.material.tabs.TabLayout;

import app.callbacks.InwardCreator;
import app.callbacks.ResultCallback;
import app.adapters.OpenBookingAdapter;
import app.async.ServiceCallTask;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.renravex.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lint check for SimpleDateFormat without an explicit Locale is suppressed for the whole
 * class, and isNotFutureDate builds both of its formats with the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class OpenBookingSearchFragment extends Fragment implements ResultCallback {

    /**
     * Found in initViews as a direct child of linear_layout with id list, not through findViewById
     * on the root view.
     */
    private ListView resultsList;
    /**
     * The host activity cast to MainActivity; it receives the tapped booking once that booking's
     * date check passes.
     */
    private InwardCreator inwardCreator;
    ArrayList<CustomerOpenBookingsModel> customerOpenBookingsModel = null;
    private HashMap<String, String> customerNameMap = new HashMap<>();
    /**
     * Search form overlay: it slides out when an accepted search starts and becomes visible again
     * in onHiddenChanged.
     */
    private LinearLayout overlayLayout;
    /**
     * Text before "(" in the picked suggestion; it is sent as the custName argument of the search.
     */
    private String customerName = "";
    private String selectionNo = "";
    /**
     * Full text of the picked suggestion, number included. The search listener reads the number
     * from the parentheses and checks that this exact string is in customerNameList.
     */
    private String selection = "";
    /**
     * The Vehicle inward model.
     */
    private VehicleInwardModel VehicleInwardModel;
    /**
     * Set by the watcher on any change to the name field, including setText calls made by code;
     * when true at search time, the earlier pick is discarded.
     */
    private boolean customerNameChange = false;
    private AutoCompleteTextView actCustName, actPhoneNo, actVehicleNo, act_appntmnt_date;
    private TextView tvMatchingResults, tvFilteredby, tvMatchingResultsValue, tvCustName, noDataFound;

    /**
     * Comma-joined labels of the fields that were filled when Search was tapped; onResult shows it
     * under "filtered by".
     */
    private String filterNames;

    private UserProfile userProfile;

    /**
     * Last non-null search result; item taps index into it.
     */
    private ArrayList<OpenBookingModel> openBookingModelListHead;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.new_open_bookings_search, container,
                false);
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        inwardCreator = (MainActivity) getActivity();
        inwardCreator.onOpenBookingSelected(null);
        initViews(rootView);
        // The search listener only calls the service when this profile and its login id are
        // non-null.
        userProfile = SessionManager.getUserProfile();
        resultsList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tap positions line up with this list because showResults builds the adapter from
                // the same list that onResult stores here.
                if (openBookingModelListHead != null && openBookingModelListHead.size() > 0
                ) {
                    OpenBookingModel openBooking = openBookingModelListHead.get(position);
                    // Only appointments dated today or earlier are accepted; the tabs are switched
                    // before the activity is told about the booking.
                    if (isNotFutureDate(openBooking.getAppoinmentDate())) {
                        showInwardTabs();
                        inwardCreator.onOpenBookingSelected(openBooking);
                    } else {
                        Toast.makeText(getActivity(), "Cannot create Vehicle Inward for future appointment dates!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Runs on the thread pool, so results arrive later through onResult. Arguments are
     * passed by position in this order.
     */
    private void executeSearch(String iloginId, String customerId, String custNo, String custName, String mobileNo, String vehMake, String isLovRequired) {
        // ServiceCallTask receives the seven strings as varargs, so their order decides how each
        // value is read.
        new ServiceCallTask(AppConstants.RequestType.VIOPENBOOKINGVERTICALSEARCH, this, getActivity()).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, iloginId, customerId, custNo, custName, mobileNo, vehMake, isLovRequired);
    }

    /**
     * Compares whole days: today is formatted and parsed back with dd-MM-yyyy, which sets its time
     * to midnight to match the parsed appointment. An appointment dated tomorrow returns false;
     * one dated today or yesterday returns true.
     */
    private boolean isNotFutureDate(String entered_date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date strDate = sdf.parse(entered_date);
            Date currentDate = sdf.parse(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
            if (strDate.after(currentDate)) {
                System.out.println("Date1 is after Date2");
                return false;
            }
            if (strDate.before(currentDate)) {
                System.out.println("Date1 is before Date2");
                return true;
            }

            if (strDate.equals(currentDate)) {
                System.out.println("Date1 is equal Date2");
                return true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Reached only when parsing fails, so an unreadable appointment date blocks the inward.
        return false;
    }

    /**
     * Shows the create-inward tab strip, hides the vehicle-inward strip and selects its first tab.
     * It then asks MainActivity to show the fragment tagged with VehicleInwardFragment's simple
     * name, at index 0.
     */
    private void showInwardTabs() {
        this.getActivity().findViewById(R.id.create_inward_tabs).setVisibility(View.VISIBLE);
        this.getActivity().findViewById(R.id.vechicle_inward_tabs).setVisibility(View.GONE);
        if (((TabLayout) this.getActivity().findViewById(R.id.create_inward_tabs)).getTabAt(0) != null) {
            ((TabLayout) this.getActivity().findViewById(R.id.create_inward_tabs)).getTabAt(0).select();
        }
        Fragment dashboardFragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(VehicleInwardFragment.class.getSimpleName());
        ((MainActivity) this.getActivity()).showFragment(dashboardFragment, 0);
    }

    /**
     * Must run before btn_search.setOnClickListener in initViews, because it is what assigns the
     * searchListener field.
     */
    private void createSearchListener() {
        this.searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the name and date filled in, this builds "Customer Name ,
                // Appointment Date".
                filterNames = "";
                if (actCustName.getText().toString().length() > 0) {
                    filterNames = "Customer Name";
                }
                if (actPhoneNo.getText().toString().length() > 0) {
                    filterNames = !TextUtils.isEmpty(filterNames) ? filterNames + " , Phone No" : "Phone No";
                }
                if (actVehicleNo.getText().toString().length() > 0) {
                    filterNames = !TextUtils.isEmpty(filterNames) ? filterNames + " , Vehicle Regn No" : "Vehicle Regn No";
                }
                if (act_appntmnt_date.getText().toString().length() > 0) {
                    filterNames = !TextUtils.isEmpty(filterNames) ? filterNames + " , Appointment Date" : "Appointment Date";
                }

                // The list is emptied at once, so rows from an earlier search are not shown while
                // the new call runs.
                ArrayList<OpenBookingModel> openBCencellistHead = new ArrayList<>();
                adapter = new OpenBookingAdapter(getActivity(),
                        openBCencellistHead);
                resultsList.setAdapter(adapter);

                tvMatchingResultsValue.setText("");
                tvCustName.setText("");
                tvMatchingResultsValue.setVisibility(View.VISIBLE);
                tvMatchingResults.setVisibility(View.VISIBLE);
                tvFilteredby.setVisibility(View.VISIBLE);
                tvCustName.setVisibility(View.VISIBLE);
                // Without a login id no call is made, but the inputs are still cleared at the end.
                if (userProfile != null && userProfile.getiLoginId() != null) {
                    // If the name field was edited after a pick, the pick is dropped; a name typed
                    // into the field then fails the membership check below.
                    if (customerNameChange) {
                        customerName = "";
                        selection = "";
                    }
                    // Keeps the last group in parentheses. Example: "Name(123)" gives id "123",
                    // while an empty selection leaves id as "".
                    Pattern p = Pattern.compile("\\(([^)]+)\\)");
                    String id = "";
                    Matcher m = p.matcher(selection);
                    while (m.find()) {
                        id = m.group(1);

                    }
                    // A typed customer name must be one picked from the suggestions
                    if (!TextUtils.isEmpty(actCustName.getText().toString())) {
                        // On rejection the summary labels are hidden, the inputs are cleared and
                        // the method returns without a service call.
                        if (customerNameList != null && customerNameList.contains(selection)) {
                            overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                            overlayLayout.setVisibility(View.INVISIBLE);
                            ArrayList<OpenBookingModel> emptyList = new ArrayList<>();
                            adapter = new OpenBookingAdapter(getActivity(),
                                    emptyList);

                        } else {
                            Toast.makeText(getActivity(),
                                    "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();


                            tvMatchingResultsValue.setVisibility(View.GONE);
                            tvMatchingResults.setVisibility(View.GONE);
                            tvFilteredby.setVisibility(View.GONE);
                            tvCustName.setVisibility(View.GONE);
                            tvMatchingResultsValue.setText("");
                            tvCustName.setText("");
                            clearInputs();
                            return;
                        }
                    } else {
                        // With an empty name field there is no customer check, and the overlay
                        // slides out as in the accepted case.
                        overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                        overlayLayout.setVisibility(View.INVISIBLE);
                        ArrayList<OpenBookingModel> emptyList = new ArrayList<>();
                        adapter = new OpenBookingAdapter(getActivity(), emptyList);
                    }
                    resultsList.setAdapter(adapter);


                    // The appointment date, converted to yyyyMMdd, fills the customerId slot, the
                    // customer number fills custNo and the vehicle number fills vehMake. The last
                    // argument is "true".
                    executeSearch(userProfile.getiLoginId(), DateUtils.convertToCompactDate(act_appntmnt_date.getText().toString(), "yyyyMMdd"),
                            id, customerName, actPhoneNo.getText().toString(), actVehicleNo.getText().toString(), "true");
                }


                // Inputs are cleared as soon as the call is started, but filterNames is kept for
                // onResult to display.
                clearInputs();
            }

        };
    }

    /**
     * Setting the name field to "" fires the watcher and sets customerNameChange to true, so the
     * flag has to be reset last.
     */
    private void clearInputs() {
        actCustName.setText("");
        actPhoneNo.setText("");
        actVehicleNo.setText("");
        act_appntmnt_date.setText("");
        customerName = "";
        selection = "";
        selectionNo = "";
        customerNameChange = false;
    }

    /**
     * Runs the wrapped listener first. The model's reporting date is then copied from the field
     * text, after the wrapped listener has handled the chosen date.
     */
    private DatePickerDialog.OnDateSetListener reportingDateListener(final DatePickerDialog.OnDateSetListener inner) {
        return new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                inner.onDateSet(view, y, m, d);
                if (VehicleInwardModel != null) {
                    VehicleInwardModel.setReportingDate(act_appntmnt_date.getText().toString());
                }
            }
        };
    }

    /**
     * One watcher class serves both the name and phone fields; it branches on the id of the view
     * it was built with.
     */
    private class TextFilterWatcher implements TextWatcher {
        private EditText inputView;

        public TextFilterWatcher(EditText inputView) {
            this.inputView = inputView;
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (this.inputView.getId()) {
                case R.id.act_custName:
                    customerNameChange = true;
                    break;
                case R.id.act_phoneNo:
                    // The maximum length is chosen whenever the field holds exactly one character:
                    // a leading "0" allows 11 characters and any other first character allows 10.
                    // setFilters replaces every filter already on the view.
                    if (this.inputView.getText().toString().length() == 1) {
                        InputFilter[] lengthFilter = new InputFilter[1];
                        if (this.inputView.getText().toString().equals("0"))
                            lengthFilter[0] = new InputFilter.LengthFilter(11);
                        else
                            lengthFilter[0] = new InputFilter.LengthFilter(10);

                        this.inputView.setFilters(lengthFilter);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }


    /**
     * Replaced with a new adapter on each search, result and reshow, never updated in place.
     */
    private OpenBookingAdapter adapter;

    /**
     * Set to today each time a date picker opens. The month is zero-based, as Calendar returns it
     * and DatePickerDialog expects it.
     */
    private Integer year;
    private Integer month;
    private Integer day;

    private View.OnClickListener searchListener;

    /**
     * Finds the views and attaches every listener; onCreateView depends on it to set resultsList
     * before the item listener is added.
     */
    @SuppressLint("NewApi")
    private void initViews(View view) {

        RelativeLayout rl = (RelativeLayout) view
                .findViewById(R.id.relative_layout);
        LinearLayout ll = (LinearLayout) view
                .findViewById(R.id.linear_layout);

        actCustName = (AutoCompleteTextView) view.findViewById(R.id.act_custName);
        actCustName.addTextChangedListener(new TextFilterWatcher(actCustName));
        actPhoneNo = (AutoCompleteTextView) view.findViewById(R.id.act_phoneNo);
        actPhoneNo.addTextChangedListener(new TextFilterWatcher(actPhoneNo));
        actVehicleNo = (AutoCompleteTextView) view.findViewById(R.id.act_vehicle_number);
        act_appntmnt_date = (AutoCompleteTextView) view.findViewById(R.id.act_appnt_date);
        ImageView date = (ImageView) view.findViewById(R.id.img_calender_icon);

        noDataFound = (TextView) view.findViewById(R.id.no_data_found);
        tvMatchingResults = view.findViewById(R.id.tv_matchingResults);
        tvFilteredby = view.findViewById(R.id.tv_filteredby);
        tvMatchingResultsValue = view.findViewById(R.id.tv_matchingResults_value);
        tvCustName = view.findViewById(R.id.tv_custName);


        int type;

        // resultsList is only found if the ListView is a direct child of linear_layout.
        for (int i = 0; i < ll.getChildCount(); i++) {
            View v = ll.getChildAt(i);
            type = v.getId();
            switch (type) {
                case R.id.btn_search:
                    Button searchBtn = (Button) v;
                    break;
                case R.id.list:
                    resultsList = (ListView) v;
                    break;
                default:
                    break;
            }
        }


        overlayLayout = (LinearLayout) view.findViewById(R.id.openBooking_overlayout);

        // This model receives the chosen reporting date through reportingDateListener.
        VehicleInwardModel = new VehicleInwardModel();
        // The calendar icon opens the same picker as tapping the date field, preset to today.
        date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);


                DateHelper CreateRenraVex = new DateHelper(act_appntmnt_date);

                // Show the DatePickerDialog
                new DatePickerDialog(getActivity(),
                        reportingDateListener(CreateRenraVex.onDateSetListener),
                        year, month, day).show();
            }
        });


        // Hides the soft keyboard and returns false, so the touch still reaches normal handling,
        // including the click listener below.
        act_appntmnt_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                getActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                return false;
            }
        });

        act_appntmnt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DateHelper CreateRenraVex = new DateHelper(act_appntmnt_date);
                // Show the DatePickerDialog
                new DatePickerDialog(getActivity(),
                        reportingDateListener(CreateRenraVex.onDateSetListener),
                        year, month, day).show();

            }
        });

        // The listener goes on imgbtnVerLayoutSearch, not on the btn_search child found in the
        // loop above.
        Button btn_search = (Button) view.findViewById(R.id.imgbtnVerLayoutSearch);
        createShowListener();
        createSearchListener();
        btn_search.setOnClickListener(searchListener);
        createHideListener();

        actCustName.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // selection keeps the number in parentheses, which the search listener needs for
                // its regex and membership check.
                selection = parent.getItemAtPosition(pos).toString();
                selectionNo = selection;
                // Every suggestion built in loadSuggestions contains "(", so indexOf finds it. An
                // item without "(" would make substring throw. setText fires the watcher, so
                // customerNameChange is cleared after it: only a later edit sets it.
                customerName = (parent.getItemAtPosition(pos).toString()).substring(0, (parent.getItemAtPosition(pos).toString()).indexOf('('));
                actCustName.setText(customerName);
                customerNameChange = false;
            }
        });


    }

    /**
     * Builds a listener that slides the overlay out and clears the inputs.
     */
    private void createHideListener() {

        new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                        R.anim.slide_out_right));
                overlayLayout.setVisibility(View.INVISIBLE);
                clearInputs();
            }
        };

    }

    /**
     * Builds a listener that shows the overlay and slides it in from the right.
     */
    private void createShowListener() {
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                        R.anim.slide_in_right));
            }
        };
    }

    /**
     * A null or empty list leaves the current adapter in place; onResult switches to the no-data
     * view itself.
     */
    private void showResults(ArrayList<OpenBookingModel> modelsAl) {
        if (modelsAl != null && modelsAl.size() > 0) {
            ArrayList<OpenBookingModel> openBCencellistHead = new ArrayList<>();
            adapter = new OpenBookingAdapter(getActivity(),
                    modelsAl);
            resultsList.setAdapter(adapter);

        }
    }

    private ArrayList<String> customerNameList = new ArrayList<>();
    private ArrayList<String> phno = new ArrayList<>();
    private ArrayList<String> vehNo = new ArrayList<>();

    /**
     * Only the first item's flag is checked, and the lists are filled only when it is "false" in
     * any letter case. New entries are added to the lists already held and then deduplicated
     * through a HashSet, so entries from earlier calls stay and suggestion order is not kept.
     * Example: two bookings for "Name(7)" give one suggestion.
     */
    public void loadSuggestions(ArrayList<OpenBookingModel> openBookingModelloList) {
        if (openBookingModelloList != null && openBookingModelloList.size() > 0) {
            if (!openBookingModelloList.get(0).getIsSearchLovRequired().isEmpty() && openBookingModelloList.get(0).getIsSearchLovRequired().equalsIgnoreCase("false")) {
                for (OpenBookingModel lovslis : openBookingModelloList) {
                    phno.add(lovslis.getMobileNo());
                    vehNo.add(lovslis.getVehicleRegNo());
                    // The "name(number)" form is what the search regex and the substring in
                    // onItemClick both expect.
                    customerNameList.add(lovslis.getCustomerName() + "(" + lovslis.getCustomerNo() + ")");
                }
                HashSet<String> temp = new HashSet<>(customerNameList);
                customerNameList.clear();
                customerNameList.addAll(temp);

                AutoCompleteHelper.setupSimpleAutoComplete(this.getActivity(), actCustName, customerNameList);

                HashSet<String> tempp = new HashSet<>(phno);
                phno.clear();
                phno.addAll(tempp);

                AutoCompleteHelper.setupSimpleAutoComplete(this.getActivity(), actPhoneNo, phno);

                HashSet<String> tempv = new HashSet<>(vehNo);
                vehNo.clear();
                vehNo.addAll(tempv);

                AutoCompleteHelper.setupSimpleAutoComplete(this.getActivity(), actVehicleNo, vehNo);
            }
        }


    }


    /**
     * The request type is not checked, so every result is handled the same way. The cast assumes
     * the result is a list of OpenBookingModel.
     */
    @Override
    public void onResult(Object resultsObj, AppConstants.RequestType
                                displaySalesLegResults) {

        /*Hide progress*/
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        ArrayList<OpenBookingModel> modelsAl = null;
        if (resultsObj != null) {
            modelsAl = (ArrayList<OpenBookingModel>) resultsObj;
            // A null result keeps the previous list stored, but the else branch below hides the
            // list view, so no stale row can be tapped.
            openBookingModelListHead = modelsAl;
        }

        if (modelsAl != null && modelsAl.size() > 0) {
            resultsList.setVisibility(View.VISIBLE);
            noDataFound.setVisibility(View.GONE);
            showResults(modelsAl);
            if (DeviceUtils.loadingDialog != null
                    && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();
            // The shown count is the size of the stored list; three bookings show "3".
            tvMatchingResultsValue.setText(openBookingModelListHead.size() + "");

            tvCustName.setText(filterNames);
        } else {
            tvMatchingResultsValue.setText("0");

            tvCustName.setText(filterNames);
            resultsList.setVisibility(View.GONE);
            noDataFound.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onError(String selection, int position) {
        // Shows the string argument as a toast; position plays no part.
        Toast.makeText(getActivity(), selection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list is emptied, the overlay made visible,
        // and the inputs and summary labels cleared, so every visit starts a fresh search.
        if (!hidden) {
            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ArrayList<OpenBookingModel> openBCencellistHead = new ArrayList<>();

            adapter = new OpenBookingAdapter(getActivity(),
                    openBCencellistHead);
            resultsList.setAdapter(adapter);
            overlayLayout.setVisibility(View.VISIBLE);

            clearInputs();
            tvMatchingResultsValue.setVisibility(View.GONE);
            tvMatchingResults.setVisibility(View.GONE);
            tvFilteredby.setVisibility(View.GONE);
            tvCustName.setVisibility(View.GONE);
            tvMatchingResultsValue.setText("");
            tvCustName.setText("");

        }
    }
}
