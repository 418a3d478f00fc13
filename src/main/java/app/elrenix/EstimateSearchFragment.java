/*
 * Shows estimates in an expandable list and lets the user narrow them through a slide-in search
 * overlay. The search button slides the overlay in. The filter button checks the customer pick,
 * builds a "filtered by" label, empties the list and starts a background ESTIMATE_SEARCH task,
 * whose reply comes back through onResult or onError. onResult builds one group per estimate,
 * shows the result count and label, adds each customer to the name drop-down and hands the list to
 * an EstimateSearchFragment2 registered under its class name. Each time the fragment is shown
 * again, onHiddenChanged resets the screen and reloads with empty criteria.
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapters.EstimateExpandableAdapter;
import app.async.ServiceCallTask;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;

import app.callbacks.ResultCallback;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.EstimateGroup;
import com.al.serviceappqa.models.EstimateParent;
import com.al.serviceappqa.models.InwardedVechicleChild;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the ResultCallback for every ServiceCallTask it starts, so search replies arrive in
 * onResult or onError.
 */
public class EstimateSearchFragment extends Fragment implements ResultCallback {

    private ExpandableListView estimateListView;
    private LinearLayout overlayLayout;
    private View.OnClickListener backgroundClickListener;
    private View.OnClickListener applyFilterListener;
    private ArrayList<EstimateGroup> estimateGroups;
    private EstimateExpandableAdapter estimateAdapter;
    /**
     * Position of the one open group in the list, or -1 when no group has been opened yet.
     */
    private int expandedGroupIndex = -1;
    private TextView noDataView;
    /**
     * Last non-null result list, read by buildEstimateGroups.
     */
    private ArrayList<Estimate> estimates = new ArrayList<>();
    private AutoCompleteTextView customerNameInput;
    private AutoCompleteTextView phoneInput;
    private AutoCompleteTextView vehicleNumberInput;
    private AutoCompleteTextView statusInput;
    private TextView matchingResultsLabel;
    private TextView filteredByLabel;
    private TextView matchingResultsValue;
    private TextView customerNameLabel;
    /**
     * Full text of the last drop-down pick, such as "ABC(42)". The search listener uses it both to
     * validate the pick and to pull out the code.
     */
    private String selectedSuggestion = "";
    /**
     * Name part of the last pick, "ABC" for "ABC(42)". It is sent as the name criterion instead of
     * the field's text.
     */
    private String customerName = "";
    private View.OnClickListener searchClickListener;
    /**
     * Comma-joined names of the criteria used in the last applied filter. onResult shows it next
     * to the result count.
     */
    private String filterLabel;
    /**
     * Only ever added to, so customers from earlier results stay in the drop-down.
     */
    private ArrayList<String> customerSuggestions = new ArrayList<>();
    private ArrayList<String> pendingSuggestions = new ArrayList<>();
    private ArrayList<String> vehicleSuggestions = new ArrayList<>();
    private ArrayList<String> statusSuggestions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.estimate_estimates_listview_search, container, false);

        estimateListView = (ExpandableListView) view.findViewById(R.id.lvExp);
        overlayLayout = (LinearLayout) view.findViewById(R.id.openBooking_overlayout);

        Button filterButton = (Button) view.findViewById(R.id.imgbtnVerLayoutSearch);
        Button searchButton = (Button) view.findViewById(R.id.btn_search);
        customerNameInput = (AutoCompleteTextView) view.findViewById(R.id.act_custmName);
        customerNameInput.addTextChangedListener(new InputWatcher(customerNameInput));
        phoneInput = (AutoCompleteTextView) view.findViewById(R.id.act_phNo);
        noDataView = (TextView) view.findViewById(R.id.no_data_found);
        vehicleNumberInput = (AutoCompleteTextView) view.findViewById(R.id.act_vehicle_num);
        statusInput = (AutoCompleteTextView) view.findViewById(R.id.act_status);
        matchingResultsLabel = (TextView) view.findViewById(R.id.tv_matchingResults);
        filteredByLabel = (TextView) view.findViewById(R.id.tv_filteredby);
        matchingResultsValue = (TextView) view.findViewById(R.id.tv_matchingResults_value);
        customerNameLabel = (TextView) view.findViewById(R.id.tv_custName);

        // The listener fields are built before they are attached below; attaching a field that is
        // still null would leave the button without a click listener.
        createShowOverlayListener();
        createSearchListener();

        searchButton.setOnClickListener(searchClickListener);
        filterButton.setOnClickListener(applyFilterListener);

        LinearLayout transparentBg = (LinearLayout)view.findViewById(R.id.ll_transparent_background);

        // Must run before the background click listener is attached at the next
        // setOnClickListener.
        createHideOverlayListener();

        transparentBg.setOnClickListener(backgroundClickListener);

        estimateListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {

                // Keeps at most one group open. Opening group 3 while group 1 is open collapses
                // group 1 first; with -1 there is nothing to collapse.
                if (expandedGroupIndex != -1 && i != expandedGroupIndex) {
                    estimateListView.collapseGroup(expandedGroupIndex);
                }

                expandedGroupIndex = i;
                // Flags the opened group's model, then notifies the adapter so the rows are
                // redrawn with that flag.
                estimateAdapter.getGroups().get(i).setExpandIndecator(true);
                estimateAdapter.notifyDataSetChanged();

            }
        });

        //auto fill text view
        customerNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The full "name(code)" text is kept so the filter listener can check it against
                // customerSuggestions and extract the code.
                selectedSuggestion = parent.getItemAtPosition(position).toString();

                // Cuts the text at the first '('. For "ABC(42)" indexOf gives 3, so the name is
                // "ABC". This relies on suggestions built in onResult always holding a '('.
                customerName = parent.getItemAtPosition(position).toString().substring(0, parent.getItemAtPosition(position).toString().indexOf('('));

                // The field then shows only the name, while the code stays in selectedSuggestion.
                customerNameInput.setText(customerName);
            }
        });

        return view;
    }


    private class InputWatcher implements TextWatcher {

        private EditText inputView;

        public InputWatcher(EditText editText) {
            this.inputView = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {

            switch (inputView.getId()) {

            }
        }
    }

    /**
     * Returns true only if the overlay was visible and has now been slid out. In that case the
     * list is also re-enabled and made clickable again; otherwise nothing changes.
     */
    public boolean hideOverlay() {
        boolean overlayVisible = false;
        if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            overlayLayout.setVisibility(View.INVISIBLE);
            estimateListView.setEnabled(true);
            estimateListView.setClickable(true);
            overlayVisible = true;
        }
        return overlayVisible;
    }

    /**
     * Builds the listener for taps on the transparent background. It slides the overlay out and
     * discards whatever the user had typed or picked.
     */
    private void createHideOverlayListener() {
        backgroundClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                overlayLayout.setVisibility(View.INVISIBLE);
                clearInputs();
            }
        };
    }

    /**
     * Builds the listener for the search button, which makes the overlay visible and slides it in
     * from the right.
     */
    private void createShowOverlayListener() {
        searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
            }
        };
    }

    /**
     * Builds the listener for the filter button, which validates the inputs, clears the list and
     * sends the search.
     */
    private void createSearchListener() {
        applyFilterListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label is rebuilt on each tap. With the name and vehicle fields filled it
                // ends as "Customer Name , Vehicle Regn No".
                filterLabel = "";

                if (customerNameInput.getText().toString().length() > 0) {

                    filterLabel = "Customer Name";
                }

                if (phoneInput.getText().toString().length() > 0) {

                    filterLabel = TextUtils.isEmpty(filterLabel) ? "Phone No." : filterLabel + " , Phone No.";
                }

                if (vehicleNumberInput.getText().toString().length() > 0) {

                    filterLabel = TextUtils.isEmpty(filterLabel) ? "Vehicle Regn No" : filterLabel + " , Vehicle Regn No";
                }

                // A non-empty status field is reported in the label as "Quote No".
                if (statusInput.getText().toString().length() > 0) {
                    filterLabel = TextUtils.isEmpty(filterLabel) ? "Quote No" : filterLabel + " , Quote No";
                }

                // The result labels are shown up front, and hidden again below if the customer
                // pick fails validation.
                matchingResultsValue.setVisibility(View.VISIBLE);
                matchingResultsLabel.setVisibility(View.VISIBLE);
                filteredByLabel.setVisibility(View.VISIBLE);
                customerNameLabel.setVisibility(View.VISIBLE);

                String inputCustomerName = selectedSuggestion;
                // Captures the text inside a pair of parentheses. With several pairs, the loop
                // keeps the last one, so "ABC(42)" gives "42". With no pick, customerCode stays
                // "".
                String pattern = "\\(([^)]+)\\)";

                Pattern regex = Pattern.compile(pattern);
                Matcher regexMatcher = regex.matcher(inputCustomerName);
                String customerCode = "";

                while (regexMatcher.find()) {
                    customerCode = regexMatcher.group(1);
                }

                //drop down selection validation

                if (!TextUtils.isEmpty(customerNameInput.getText().toString())) {
                    if (customerSuggestions == null || !customerSuggestions.contains(selectedSuggestion)) {
                        Toast.makeText(getActivity(), "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();
                        matchingResultsValue.setVisibility(View.GONE);
                        matchingResultsLabel.setVisibility(View.GONE);
                        filteredByLabel.setVisibility(View.GONE);
                        customerNameLabel.setVisibility(View.GONE);
                        clearInputs();

                        return;
                    }
                    overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                    overlayLayout.setVisibility(View.INVISIBLE);
                    // An empty adapter replaces the old rows while the request is running. Both
                    // branches reset the overlay and list the same way.
                    estimateGroups = new ArrayList<>();
                    estimateAdapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
                    estimateListView.setAdapter(estimateAdapter);
                } else {
                    overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                    overlayLayout.setVisibility(View.INVISIBLE);
                    estimateGroups = new ArrayList<>();
                    estimateAdapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
                    estimateListView.setAdapter(estimateAdapter);
                }

                // Argument order must match executeSearch: name, phone, status, vehicle, code,
                // then "true" to mark a user search. The name and code come from the last pick,
                // not from the field's text.
                executeSearch(customerName, phoneInput.getText().toString(), statusInput.getText().toString(), vehicleNumberInput.getText().toString(), customerCode, "true");

                // Inputs are cleared at once, so the next overlay opens empty; filterLabel is left
                // set for onResult to display.
                clearInputs();
            }
        };
    }

    /**
     * Resets the four fields and both pick values, so the drop-down validation starts over on the
     * next search.
     */
    private void clearInputs() {
        customerNameInput.setText("");
        phoneInput.setText("");
        statusInput.setText("");
        vehicleNumberInput.setText("");
        customerName = "";
        selectedSuggestion = "";
    }

    /**
     * Runs the task on the shared thread pool instead of the serial executor, passing the six
     * strings in order as its parameters. The reply reaches this fragment through ResultCallback.
     */
    private void executeSearch(String custmName, String phNo, String status, String vehicleNum, String custmCode, String isSearch) {
        ServiceCallTask task = new ServiceCallTask(AppConstants.RequestType.ESTIMATE_SEARCH, this, getActivity());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, custmName, phNo, status, vehicleNum, custmCode, isSearch);
    }

    @Override
    public void onResult(Object resultData, AppConstants.RequestType requestType) {
        // The shared loading dialog is closed before any other check, so it closes even when the
        // result below is ignored.
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }

        // A null result, or one that arrives after the screen was left, leaves the list, the
        // count and the labels as they were.
        if(resultData != null && isAdded()){
            // The cast assumes the result is a list of Estimate; requestType is not checked.
            estimates = (ArrayList<Estimate>)resultData;

            if(estimates.size() > 0){

                estimateListView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);

                // Twelve static fields on MainActivity are overwritten from the first estimate on
                // every non-empty result. Each takes the getter value shown, whatever the field's
                // name.
                MainActivity.customerFilter = estimates.get(0).getVhreg();
                MainActivity.vehicleFilter = estimates.get(0).getDbmno();
                MainActivity.dateFilter = estimates.get(0).getQutno();
                MainActivity.jobTypeFilter = estimates.get(0).getKunnr();
                MainActivity.voiceFilter = estimates.get(0).getServiceCOntactName();
                MainActivity.sortFilter = estimates.get(0).getMobno();
                MainActivity.colorFilter = estimates.get(0).getServiceContactNum();
                MainActivity.advisorFilter = estimates.get(0).getName1();
                MainActivity.partsFilter = estimates.get(0).getAddrs();
                MainActivity.pendingSearch =  estimates.get(0).getDlrnm();
                MainActivity.pendingTitle = estimates.get(0).getRepdt();
                MainActivity.pendingSubtitle = estimates.get(0).getReptm();

                // A new adapter over freshly built groups replaces the one set while the search
                // was running.
                estimateGroups = buildEstimateGroups();
                estimateAdapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
                estimateListView.setAdapter(estimateAdapter);

                //bind data to filter section
                matchingResultsValue.setText("" + estimates.size());
                // filterLabel is null until a filter is applied, as after the reload in onHiddenChanged.
                // TextView shows null as empty text.
                customerNameLabel.setText(filterLabel);

                // The drop-down offers each customer once, as "name(code)", the form that the
                // item-click handler and the search listener split apart again.
                for (Estimate estimate : estimates) {
                    // The same "name(code)" string is built for the check and the add, so a
                    // customer repeated across estimates, or across searches, is listed once.
                    if (!customerSuggestions.contains(estimate.getName1() + "(" + estimate.getKunnr() + ")")) {
                        customerSuggestions.add(estimate.getName1() + "(" + estimate.getKunnr() + ")");
                    }
                }
                // Rebinds the name field's drop-down to the enlarged list after each non-empty
                // result.
                AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), customerNameInput, customerSuggestions);

                //bind data to autofill suggestion for text view
                Fragment frag = getFragmentManager().findFragmentByTag(EstimateSearchFragment2.class.getSimpleName());
                // The results are handed on only when getFragmentManager().findFragmentByTag(...), given EstimateSearchFragment2's
                // simple class name, yields an EstimateSearchFragment2.
                if(frag != null){

                    if (frag instanceof EstimateSearchFragment2){
                        EstimateSearchFragment2 estimPending = (EstimateSearchFragment2) frag;
                        estimPending.populateSuggestions(estimates);
                    }
                }

            } else {
                // An empty result still updates the count to 0 and the label, and swaps the list
                // for the no-data message.
                matchingResultsValue.setText("" + 0);
                customerNameLabel.setText(filterLabel);
                estimateListView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Errors are only shown as a short toast; the list and labels are left as they were.
     */
    @Override
    public void onError(String message, int errorId) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean visible) {
        super.onHiddenChanged(visible);
        if (!visible) {
            // Rebuilds the background listener, although the listener already attached to the
            // background view keeps the old instance.
            createHideOverlayListener();
            estimateGroups = new ArrayList<>();
            estimateAdapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
            estimateListView.setAdapter(estimateAdapter);
            clearInputs();
            matchingResultsValue.setVisibility(View.GONE);
            matchingResultsLabel.setVisibility(View.GONE);
            filteredByLabel.setVisibility(View.GONE);
            customerNameLabel.setVisibility(View.GONE);
            // Reloads with all criteria empty and "false" as the flag, so this is not marked as a
            // user search.
            executeSearch("", "", "", "", "", "false");
        }
    }

    /**
     * Maps each estimate, in order, to one group: a parent with the header fields, a child with
     * the detail fields, and an Estimate that carries only the driver phone value. An empty
     * estimates list gives an empty list of groups.
     */
    private ArrayList<EstimateGroup> buildEstimateGroups() {
        ArrayList<EstimateGroup> apptGroups = new ArrayList<EstimateGroup>();

        for (int i = 0; i < estimates.size(); i++){
            EstimateGroup agrp = new EstimateGroup();
            EstimateParent estimParent = new EstimateParent();
            // A new Estimate is built instead of reusing the source one, so the group holds only
            // the drvph value copied below.
            Estimate est = new Estimate();
            InwardedVechicleChild child = new InwardedVechicleChild();

            child.setPhoneNo(estimates.get(i).getMobno());
            child.setModel(estimates.get(i).getModel());
            child.setEngineNo(estimates.get(i).getEngno());
            child.setCustomerCode(estimates.get(i).getKunnr());
            child.setChassisNo(estimates.get(i).getChsno());
            child.setAddress(estimates.get(i).getAddrs());
            child.setQutNo(estimates.get(i).getQutno());
            // The same getDbmno value also becomes the parent's order number further down.
            child.setVbeln(estimates.get(i).getDbmno());

            child.setServiceCOntactName(estimates.get(i).getServiceCOntactName());
            child.setServiceCOntactNum(estimates.get(i).getServiceContactNum());
            child.setFleetCounterUnit(estimates.get(i).getFleetCounterUnit());
            child.setReportingDate(estimates.get(i).getRepdt());
            child.setReportingTime(estimates.get(i).getReptm());
            child.setKilometers(estimates.get(i).getKmetr());

            estimParent.setName(estimates.get(i).getName1());
            estimParent.setPhoneNo(estimates.get(i).getMobno());
            estimParent.setVehicleRegNo(estimates.get(i).getVhreg());
            estimParent.setEstimatevalue(estimates.get(i).getEstim());
            estimParent.setBookingStatus(estimates.get(i).getStats());
            estimParent.setCurrency(estimates.get(i).getCountry());
            estimParent.setOrderNumber(estimates.get(i).getDbmno());
            est.setDrvph(estimates.get(i).getDrvph());

            agrp.setEstimateParent(estimParent);
            agrp.setInwardedVechicleChild(child);
            agrp.setEstimate(est);

            apptGroups.add(agrp);
        }

        return apptGroups;
    }
}
