/*
 * Shows a list of job status records fetched from a search service and lets the user narrow that
 * list by status. The search overlay collects customer, phone, vehicle and quote inputs and sends
 * them through ServiceCallTask. Because this fragment is the ResultCallback, the list comes back
 * through onResult, which stores it in jobStatuses, counts records per status for the floating
 * menu labels and calls applyFilters. applyFilters rebuilds the RecyclerView adapter from the
 * descriptions held in statusFilters. A checkbox adds or removes one status, while a floating menu
 * button replaces the whole filter with a single status.
 */
package app.elrenix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.adapter.JobStatusAdapter;
import com.al.serviceappqa.models.JobStatus;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;
import app.common.KeyboardUtils;

public class JobStatusFragment extends Fragment implements ResultCallback, View.OnClickListener {
    // Main Components
    private View rootView;
    private RecyclerView recyclerView;
    private JobStatusAdapter adapter;
    private TextView noDataView;
    /**
     * Holds the last list delivered by onResult, or the empty list installed by resetJobList;
     * applyFilters only reads it.
     */
    private List<JobStatus> jobStatuses;
    /**
     * Rebuilt on each applyFilters pass that has a status filter, so it never carries records over
     * from an earlier filter.
     */
    private ArrayList<JobStatus> filteredJobs = new ArrayList<>();

    // Layout Components
    private RelativeLayout mainLayout;
    /**
     * Holds the search inputs and its own search button; searchButton and onHiddenChanged show it,
     * and a completed search hides it.
     */
    private LinearLayout overlayLayout;
    private View.OnClickListener overlayCloseListener;
    public FloatingActionMenu actionMenu;

    // FAB Buttons
    private FloatingActionButton fabMech, fabParts, fabWork, fabPendingBilling,
            fabPendingDelivery, fabPendingFinalCheck, fabNameNotDecided;

    // Checkboxes
    private CheckBox mechNotAllocatedCheck, partsNotRequestedCheck, partsNotIssuedCheck,
            workNotCompCheck, pendingBillingCheck, pendingDeliveryCheck;

    // Input Fields
    private AutoCompleteTextView customerNameInput, phoneInput, vehicleInput, quoteInput;
    private Button searchButton;

    // State Variables
    private ArrayList<String> statusFilters = new ArrayList<>();
    /**
     * Entries have the form name + "(" + getKunnr() + ")". The search listener requires the picked
     * label to be in this list and extracts the parenthesised part from it.
     */
    private ArrayList<String> customerNames = new ArrayList<>();
    private ArrayList<String> phoneNumbers = new ArrayList<>();
    private ArrayList<String> vehicleNumbers = new ArrayList<>();
    private ArrayList<String> quoteNumbers = new ArrayList<>();
    /**
     * The whole dropdown entry last picked, parentheses included; it is empty when nothing was
     * picked or the pick was invalidated.
     */
    private String customerLabel = "";
    /**
     * The text before the first '(' of customerLabel; it is also what the name input shows right
     * after a pick.
     */
    private String customerName = "";
    /**
     * A comma-separated list of the input fields that held text at the last search; onResult
     * writes it into customerNameLabel.
     */
    private String filterLabel;

    // Counters for each filter category
    private int mechNotAllocatedCount = 0;
    private int partsNotIssuedCount = 0;
    private int workNotCompCount = 0;
    private int pendingBillingCount = 0;
    private int pendingDeliveryCount = 0;
    private int pendingFinalCheckCount = 0;
    private int pendingReleaseCount = 0;

    private TextView matchingResultsLabel;
    private TextView filteredByLabel;
    private TextView matchingResultsCount;
    private TextView customerNameLabel;

    /**
     * Unchecks all six status checkboxes, makes them clickable and enabled again, and then
     * replaces statusFilters with an empty list. setChecked does not fire the OnClickListeners set
     * in bindViews, so the list must be cleared here directly. The displayed list does not change
     * until the caller runs applyFilters.
     */
    private void resetFilters() {
        mechNotAllocatedCheck.setChecked(false);
        partsNotRequestedCheck.setChecked(false);
        partsNotIssuedCheck.setChecked(false);
        workNotCompCheck.setChecked(false);
        pendingBillingCheck.setChecked(false);
        pendingDeliveryCheck.setChecked(false);


        mechNotAllocatedCheck.setClickable(true);
        partsNotRequestedCheck.setClickable(true);
        partsNotIssuedCheck.setClickable(true);
        workNotCompCheck.setClickable(true);
        pendingBillingCheck.setClickable(true);
        pendingDeliveryCheck.setClickable(true);

        mechNotAllocatedCheck.setEnabled(true);
        partsNotRequestedCheck.setEnabled(true);
        partsNotIssuedCheck.setEnabled(true);
        workNotCompCheck.setEnabled(true);
        pendingBillingCheck.setEnabled(true);
        pendingDeliveryCheck.setEnabled(true);
        statusFilters = new ArrayList<>();
    }

    /**
     * Empties the four inputs and the picked customer state. setupSearchListener calls it only
     * after it has read the inputs into the request.
     */
    private void clearSearchFields() {
        customerNameInput.setText("");
        phoneInput.setText("");
        quoteInput.setText("");
        vehicleInput.setText("");
        customerName = "";
        customerLabel = "";
    }

    /**
     * Handles three cases. If records exist and a filter is set, each filter is matched against
     * every record in turn, so records come out grouped by filter order. For example, filters
     * [Work not completed, Pending for Billing] over records Billing, Work, Billing give Work,
     * Billing, Billing and a count of 3. With no filter the whole list is shown and the count
     * label is left alone. If a filter is set but there are no records, the method returns and the
     * view stays as it was.
     */
    private void applyFilters() {
        filteredJobs = new ArrayList<>();
        if (jobStatuses != null && jobStatuses.size() > 0 && statusFilters.size() > 0) {
            for (int a = 0; a < statusFilters.size(); a++) {
                for (int filter = 0; filter < jobStatuses.size(); filter++) {
                    // The match ignores case. A status listed twice in statusFilters would add the
                    // same record twice, which is why onClick deduplicates before calling here.
                    if (jobStatuses.get(filter).getOrderstsdesc().equalsIgnoreCase(statusFilters.get(a))) {
                        filteredJobs.add(jobStatuses.get(filter));
                    }
                }
            }

            adapter = new JobStatusAdapter(getActivity(), filteredJobs);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The guard keeps repeated filtering from stacking one more divider on each pass.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            // The count reflects only the filtered records, not the whole result.
            matchingResultsCount.setText(filteredJobs.size() + "");
        } else if (statusFilters.size() == 0) {
            // With no active filter, every record from the last result is shown.
            adapter = new JobStatusAdapter(getActivity(), jobStatuses);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        } else {
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs the request on the shared thread pool rather than the default serial executor. This
     * fragment is passed as the callback, so the outcome arrives in onResult or onError. The task
     * receives the arguments by position, so the call in setupSearchListener must keep exactly
     * this order.
     */
    private void runSearch(String fromDate, String toDate, String kunags, String kunnr,
                           String qutno, String orderno, String mobno, String orderstscd,
                           String qutsts, String vhreg, String vbeln, String isFlag) {
        new ServiceCallTask(AppConstants.RequestType.JOB_STATUS_SEARCH, this, getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fromDate, toDate, kunags, kunnr,
                        qutno, orderno, mobno, orderstscd, qutsts, vhreg, vbeln, isFlag);
    }

    /**
     * Builds a listener that slides the overlay out, shows the floating menu and clears the inputs
     * without starting a search.
     */
    private void createOverlayListener() {
        overlayCloseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                // INVISIBLE hides the overlay but keeps its space in the layout, unlike GONE.
                overlayLayout.setVisibility(View.INVISIBLE);
                actionMenu.setVisibility(View.VISIBLE);
                clearSearchFields();
            }
        };
    }

    /**
     * Looks up every view and wires the listeners; the other methods in this class use the fields
     * assigned here.
     */
    private void bindViews(View view) {
        // The layout must give its list the platform id android.R.id.list for this lookup to
        // succeed.
        recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        searchButton = (Button) view.findViewById(R.id.btn_search);
        overlayLayout = (LinearLayout) view.findViewById(R.id.overlayLayout);
        noDataView = (TextView) view.findViewById(R.id.no_data_found);
        mechNotAllocatedCheck = (CheckBox) view.findViewById(R.id.checkbox_MechNotAllocated);
        partsNotRequestedCheck = (CheckBox) view.findViewById(R.id.checkbox_PartsNotRequested);
        partsNotIssuedCheck = (CheckBox) view.findViewById(R.id.checkbox_PartsNotIssued);
        workNotCompCheck = (CheckBox) view.findViewById(R.id.checkbox_WorkNotComp);
        pendingBillingCheck = (CheckBox) view.findViewById(R.id.checkbox_PendindBilling);
        pendingDeliveryCheck = (CheckBox) view.findViewById(R.id.checkbox_PendindDelivery);
        customerNameInput = (AutoCompleteTextView) view.findViewById(R.id.act_custmName);
        customerNameInput.addTextChangedListener(new ViewTextWatcher(customerNameInput));
        phoneInput = (AutoCompleteTextView) view.findViewById(R.id.act_phNo);
        vehicleInput = (AutoCompleteTextView) view.findViewById(R.id.act_vehicle_num);
        quoteInput = (AutoCompleteTextView) view.findViewById(R.id.act_status);
        actionMenu = (FloatingActionMenu) view.findViewById(R.id.menu_yellow);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
        fabMech = (FloatingActionButton) view.findViewById(R.id.fab_mech);
        fabParts = (FloatingActionButton) view.findViewById(R.id.fab_parts);
        fabWork = (FloatingActionButton) view.findViewById(R.id.fab_work);
        fabPendingBilling = (FloatingActionButton) view.findViewById(R.id.fab_pending_billing);
        fabPendingDelivery = (FloatingActionButton) view.findViewById(R.id.fab_pending_delivery);
        fabPendingFinalCheck = (FloatingActionButton) view.findViewById(R.id.fab_pending_final_check);
        fabNameNotDecided = (FloatingActionButton) view.findViewById(R.id.fab_name_not_decided);
        fabMech.setOnClickListener(this);
        fabParts.setOnClickListener(this);
        fabWork.setOnClickListener(this);
        fabPendingBilling.setOnClickListener(this);
        fabPendingDelivery.setOnClickListener(this);
        fabPendingFinalCheck.setOnClickListener(this);
        fabNameNotDecided.setOnClickListener(this);
        matchingResultsLabel = (TextView) view.findViewById(R.id.tv_matchingResults);
        filteredByLabel = (TextView) view.findViewById(R.id.tv_filteredby);
        matchingResultsCount = (TextView) view.findViewById(R.id.tv_matchingResults_value);
        customerNameLabel = (TextView) view.findViewById(R.id.tv_custName);

        // Dims the main layout behind the menu while it is open and makes the background
        // transparent again when the menu closes.
        actionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    mainLayout.setBackgroundResource(R.color.gray_tran);
                } else {
                    mainLayout.setBackgroundResource(R.color.tran);
                }
            }
        });

        // Only opens the search overlay; the request itself is sent by the overlay's own button.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionMenu.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
            }
        });
        // This must come after overlayLayout is assigned, because setupSearchListener looks up its
        // button inside that layout.
        setupSearchListener();
        createOverlayListener();
        // Each checkbox toggles one status and refilters at once. Checked statuses combine as OR,
        // because applyFilters keeps a record that matches any listed status.
        // ArrayList.remove(Object) drops only the first matching entry.
        mechNotAllocatedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mechNotAllocatedCheck.isChecked()) {
                    statusFilters.add("Mechanic not allocated");
                } else {
                    statusFilters.remove("Mechanic not allocated");
                }
                applyFilters();
            }
        });
        partsNotRequestedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (partsNotRequestedCheck.isChecked()) {
                    statusFilters.add("Parts not requested");
                } else {
                    statusFilters.remove("Parts not requested");
                }
                applyFilters();
            }
        });
        partsNotIssuedCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (partsNotIssuedCheck.isChecked()) {
                    statusFilters.add("Parts not issued fully");
                } else {
                    statusFilters.remove("Parts not issued fully");
                }
                applyFilters();
            }
        });
        workNotCompCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (workNotCompCheck.isChecked()) {
                    statusFilters.add("Work not completed");
                } else {
                    statusFilters.remove("Work not completed");
                }
                applyFilters();
            }
        });
        pendingBillingCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pendingBillingCheck.isChecked()) {
                    statusFilters.add("Pending for Billing");
                } else {
                    statusFilters.remove("Pending for Billing");
                }
                applyFilters();
            }
        });
        pendingDeliveryCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pendingDeliveryCheck.isChecked()) {
                    statusFilters.add("Pending for Delivery");
                } else {
                    statusFilters.remove("Pending for Delivery");
                }
                applyFilters();
            }
        });
        // The full entry, such as Name(123), goes into customerLabel, and only the text before the
        // first '(' (Name) goes into the input. The search listener later compares the input
        // against customerName.
        customerNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                customerLabel = adapterView.getItemAtPosition(i).toString();
                customerName = adapterView.getItemAtPosition(i).toString().substring(0, adapterView.getItemAtPosition(i).toString().indexOf('('));
                // Once this runs, the input text equals customerName, so the check in the search
                // listener keeps the pick unless the user edits the name.
                customerNameInput.setText(customerName);
            }
        });
    }

    /**
     * Builds the search overlay's button handler. It composes filterLabel from the filled inputs,
     * checks the customer pick, and either refuses the search or hides the overlay and sends the
     * request. It always clears the inputs, resets the filters and hides the keyboard.
     */
    private void setupSearchListener() {
        Button btnSearch = (Button) overlayLayout.findViewById(R.id.imgbtnVerLayoutSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterLabel = "";
                // Labels are appended in field order. For example, with only phone and quote
                // filled, filterLabel becomes "Phone No. , Quote No".
                if (customerNameInput.getText().toString().length() > 0) {
                    filterLabel = "Customer Name";
                }
                if (phoneInput.getText().toString().length() > 0) {
                    filterLabel = !TextUtils.isEmpty(filterLabel) ? filterLabel + " , Phone No." : "Phone No.";
                }
                if (vehicleInput.getText().toString().length() > 0) {
                    filterLabel = !TextUtils.isEmpty(filterLabel) ? filterLabel + " , Vehicle Regn No" : "Vehicle Regn No";
                }
                if (quoteInput.getText().toString().length() > 0) {
                    filterLabel = !TextUtils.isEmpty(filterLabel) ? filterLabel + " , Quote No" : "Quote No";
                }

                // The result labels are shown here first and hidden again if the customer check
                // below refuses the search.
                filteredByLabel.setVisibility(View.VISIBLE);
                matchingResultsLabel.setVisibility(View.VISIBLE);
                matchingResultsCount.setVisibility(View.VISIBLE);
                customerNameLabel.setVisibility(View.VISIBLE);
                // A name edited or cleared after the pick no longer stands for the picked customer.
                if (!customerNameInput.getText().toString().equals(customerName)) {
                    customerName = "";
                    customerLabel = "";
                }
                String matchedText = "";
                // Captures the text inside each pair of parentheses, and the loop keeps the last
                // match. For "Name(123)" this gives "123"; an empty customerLabel leaves
                // matchedText as "".
                Pattern patternName = Pattern.compile("\\(([^)]+)\\)");
                Matcher matcherName = patternName.matcher(customerLabel);
                while (matcherName.find()) {
                    matchedText = matcherName.group(1);
                }

                // A typed name is accepted only if it exactly matches a label picked from the
                // dropdown. Typing a name without choosing it, or editing it after the pick,
                // leaves customerLabel empty, and the search is refused.
                if (!TextUtils.isEmpty(customerNameInput.getText().toString()) && (customerNames == null || (customerNames != null && !customerNames.contains(customerLabel)))) {
                    // The overlay stays open after a refusal, but the inputs are still cleared
                    // further down, so the user has to enter the values again. An empty name field
                    // never reaches this branch.
                    Toast.makeText(getActivity(), "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();
                    filteredByLabel.setVisibility(View.GONE);
                    matchingResultsLabel.setVisibility(View.GONE);
                    matchingResultsCount.setVisibility(View.GONE);
                    customerNameLabel.setVisibility(View.GONE);
                } else {
                    overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                    overlayLayout.setVisibility(View.INVISIBLE);
                    actionMenu.setVisibility(View.VISIBLE);
                    // Empties the shown list before the request, so earlier rows do not stay
                    // visible while the search runs.
                    resetJobList();
                    // The name before the parenthesis goes in the first slot and the parenthesised
                    // part in the eleventh. Phone, quote and vehicle text go in their fixed slots,
                    // and the last argument is the string "true".
                    runSearch(customerName, "", phoneInput.getText().toString(), "",
                            "", "", "", quoteInput.getText().toString(),
                            vehicleInput.getText().toString(), "", matchedText, "true");
                }
                // This runs on both branches, so after a successful search statusFilters is empty
                // and onResult shows the full list.
                clearSearchFields();
                resetFilters();
                KeyboardUtils.hideKeyboard(getActivity(), rootView);
            }
        });
    }

    /**
     * Removes repeated statuses through a HashSet. The HashSet has no defined order, so the order
     * of the groups applyFilters produces can change.
     */
    private void deduplicateFilters() {
        Set<String> uniqueFilters = new HashSet<>();
        uniqueFilters.addAll(statusFilters);
        statusFilters.clear();
        statusFilters.addAll(uniqueFilters);
    }

    /**
     * Afterwards jobStatuses is an empty, non-null list. If a filter is active, applyFilters then
     * takes its early-return branch.
     */
    private void resetJobList() {
        jobStatuses = new ArrayList<>();
        adapter = new JobStatusAdapter(getActivity(), jobStatuses);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inflates the layout and sets the shared MainActivity.currentScreen to "status". It binds the
     * views and shows an empty list; no search starts until the user submits the overlay.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.new_jobstatus, container, false);
        MainActivity.currentScreen = "status";
        bindViews(rootView);
        resetJobList();
        return rootView;
    }

    private class ViewTextWatcher implements TextWatcher {

        private EditText editText;

        public ViewTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            editText.getId();
        }
    }

    /**
     * Fills the four autocomplete lists, but only when the first record's getIsSearchLovRequired
     * equals "false" ignoring case. Values are appended to the existing lists and then
     * deduplicated, so entries from earlier calls are kept. Each list is then handed to its input
     * through AutoCompleteHelper.
     */
    public void populateSuggestions(List<JobStatus> searchDetails) {
        if (null != searchDetails && searchDetails.size() > 0 && !searchDetails.get(0).getIsSearchLovRequired().isEmpty() && searchDetails.get(0).getIsSearchLovRequired().equalsIgnoreCase("false")) {
            for (int i = 0; i < searchDetails.size(); i++) {
                quoteNumbers.add(searchDetails.get(i).getQutno());
                vehicleNumbers.add(searchDetails.get(i).getVhreg());
                // This format must stay in step with the cut at the first '(' in the dropdown
                // listener and the parenthesis pattern in the search listener.
                customerNames.add(searchDetails.get(i).getName1() + "(" + searchDetails.get(i).getKunnr() + ")");
                phoneNumbers.add(searchDetails.get(i).getMobno());
            }

            // Deduplicating through a HashSet drops the server's order, so suggestions may appear
            // in any order.
            Set<String> name = new HashSet<>(customerNames);
            customerNames.clear();
            customerNames.addAll(name);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), customerNameInput, customerNames);

            Set<String> phone = new HashSet<>(phoneNumbers);
            phoneNumbers.clear();
            phoneNumbers.addAll(phone);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), phoneInput, phoneNumbers);

            Set<String> vehicle = new HashSet<>(vehicleNumbers);
            vehicleNumbers.clear();
            vehicleNumbers.addAll(vehicle);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), vehicleInput, vehicleNumbers);

            Set<String> quote = new HashSet<>(quoteNumbers);
            quoteNumbers.clear();
            quoteNumbers.addAll(quote);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), quoteInput, quoteNumbers);

        } else {
            return;
        }
    }

    /**
     * Dismisses the shared loading dialog if it is showing. It shows a toast only when the
     * fragment is attached and the message is non-empty, and leaves the current list untouched.
     */
    @Override
    public void onError(String message, int progressPercent) {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        if (getActivity() != null && !TextUtils.isEmpty(message))
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Treats every result as a list of JobStatus and does not check the request type. A null
     * result switches to the no-data view; otherwise the method shows the list, recounts the
     * status labels and reapplies the filters.
     */
    @Override
    public void onResult(Object result, AppConstants.RequestType purpose) {
        jobStatuses = new ArrayList<>();
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        jobStatuses = (ArrayList<JobStatus>) result;
        if (jobStatuses != null) {

            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter = new JobStatusAdapter(getActivity(), jobStatuses);
            recyclerView.setAdapter(adapter);
            // This is the total before filtering; applyFilters below replaces it with the filtered
            // count when a filter is active.
            matchingResultsCount.setText(jobStatuses.size() + "");
            customerNameLabel.setText(filterLabel);

            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();

            // Reset counts
            mechNotAllocatedCount = 0;
            partsNotIssuedCount = 0;
            workNotCompCount = 0;
            pendingBillingCount = 0;
            pendingDeliveryCount = 0;
            pendingFinalCheckCount = 0;
            pendingReleaseCount = 0;

            // Count based on status description
            for (JobStatus job : jobStatuses) {
                // The else-if chain counts each record toward at most one status, and unknown
                // statuses are counted nowhere. For example, statuses Billing, Billing, Release
                // give the labels "Pending for Billing (2)" and "Pending for Release (1)", with
                // every other label at 0.
                String statusDesc = job.getOrderstsdesc();

                if (statusDesc.equalsIgnoreCase("Mechanic not allocated")) {
                    mechNotAllocatedCount++;
                } else if (statusDesc.equalsIgnoreCase("Parts not issued fully")) {
                    partsNotIssuedCount++;
                } else if (statusDesc.equalsIgnoreCase("Work not completed")) {
                    workNotCompCount++;
                } else if (statusDesc.equalsIgnoreCase("Pending for Delivery")) {
                    pendingDeliveryCount++;
                } else if (statusDesc.equalsIgnoreCase("Pending for Billing")) {
                    pendingBillingCount++;
                } else if (statusDesc.equalsIgnoreCase("Pending for Final Check")) {
                    pendingFinalCheckCount++;
                } else if (statusDesc.equalsIgnoreCase("Pending for Release")) {
                    pendingReleaseCount++;
                }
            }

            fabMech.setLabelText("Mechanic not allocated" + " (" + mechNotAllocatedCount + ")");
            fabParts.setLabelText("Parts not issued fully" + " (" + partsNotIssuedCount + ")");
            fabWork.setLabelText("Work not completed" + " (" + workNotCompCount + ")");
            fabPendingDelivery.setLabelText("Pending for Delivery" + " (" + pendingDeliveryCount + ")");
            fabPendingBilling.setLabelText("Pending for Billing" + " (" + pendingBillingCount + ")");
            fabPendingFinalCheck.setLabelText("Pending for Final Check" + " (" + pendingFinalCheckCount + ")");
            fabNameNotDecided.setLabelText("Pending for Release" + " (" + pendingReleaseCount + ")");
            // Reapplies the current filters to the new list. With statusFilters empty, as after an
            // overlay search, this keeps the full list.
            applyFilters();
        } else {
            // With no result list, the count is set to 0 and the no-data view replaces the list,
            // though the filter description is still shown.
            matchingResultsCount.setText("0");
            customerNameLabel.setText(filterLabel);
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each time the fragment becomes visible again, it locks the drawer closed, opens the search
     * overlay and hides the menu and result labels. The list loaded earlier is kept.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ((MainActivity) getActivity()).searchIcon.setVisibility(View.VISIBLE);
            MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            overlayLayout.setVisibility(View.VISIBLE);
            actionMenu.setVisibility(View.GONE);
            // If the menu was left open, it closes with animation so it is not expanded when the
            // menu reappears.
            if (actionMenu.isOpened()) {
                actionMenu.close(true);
            }
            matchingResultsCount.setVisibility(View.GONE);
            matchingResultsLabel.setVisibility(View.GONE);
            filteredByLabel.setVisibility(View.GONE);
            customerNameLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Each floating button shows records of exactly one status. resetFilters clears the checkboxes
     * and statusFilters first, and then a single status is added. The count is set to 0 in
     * advance; applyFilters overwrites it when records exist and leaves it at 0 otherwise. An
     * unknown view id returns before any filtering and leaves the menu open.
     */
    @Override
    public void onClick(View view) {
        resetFilters();

       switch (view.getId()) {
            case R.id.fab_mech:
                matchingResultsCount.setText("0");
                statusFilters.add("Mechanic not allocated");
                break;
            case R.id.fab_parts:
               matchingResultsCount.setText("0");
                statusFilters.add("Parts not issued fully");
                break;
            case R.id.fab_work:
               matchingResultsCount.setText("0");
                statusFilters.add("Work not completed");
                break;
            case R.id.fab_pending_billing:
               matchingResultsCount.setText("0");
                statusFilters.add("Pending for Billing");
                break;
            case R.id.fab_pending_delivery:
               matchingResultsCount.setText("0");
                statusFilters.add("Pending for Delivery");
                break;
            case R.id.fab_pending_final_check:
               matchingResultsCount.setText("0");
                // The last two buttons filter on statuses that have no checkbox, so they can only
                // be reached from the menu.
                statusFilters.add("Pending for Final Check");
                break;
            case R.id.fab_name_not_decided:
               matchingResultsCount.setText("0");
                statusFilters.add("Pending for Release");
                break;
            default:
                return;
        }

        deduplicateFilters();
        applyFilters();
        // Collapses the menu with animation after the list has been refiltered.
        actionMenu.close(true);
    }
}
