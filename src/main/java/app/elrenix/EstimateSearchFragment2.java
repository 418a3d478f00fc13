/*
 * Runs an estimate search screen: a slide-in overlay collects customer name, phone, vehicle
 * registration and quote number, and the search button sends them through a ServiceCallTask whose
 * result returns through the ResultCallback methods. The search click validates the customer-name
 * selection, pulls the customer code out of the chosen suggestion, resets the list to an empty
 * adapter, starts the request and clears the inputs. onResult turns the returned Estimate list
 * into expandable groups, updates the result count and filter labels, and adds distinct values to
 * the autocomplete suggestion lists that the next search depends on. onHiddenChanged resets the
 * screen each time the fragment is shown again.
 */
package app.elrenix;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.callbacks.ResultCallback;
import app.adapters.EstimateExpandableAdapter;
import app.async.ServiceCallTask;
import app.common.AppConstants.RequestType;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;
import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.EstimateGroup;
import com.al.serviceappqa.models.EstimateParent;
import com.al.serviceappqa.models.InwardedVechicleChild;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EstimateSearchFragment2 extends Fragment implements ResultCallback

{

    private View.OnClickListener showOverlayListener;
    private View.OnClickListener hideOverlayListener;
    private View.OnClickListener searchListener;
    private LinearLayout overlayLayout;
    private ExpandableListView listView;
    private ArrayList<EstimateGroup> estimateGroups;
    /**
     * Holds the latest search result; onResult replaces it and buildExpandableGroups reads it, so
     * buildExpandableGroups must run only after estimates has been set.
     */
    private ArrayList<Estimate> estimates = new ArrayList<Estimate>();
    private EstimateExpandableAdapter adapter;
    private TextView noDataView,customerNameLabel,filteredByLabel,matchingResultsLabel,matchingResultsValue;
    /**
     * Index of the one group allowed open at a time; -1 means no group has been expanded yet.
     */
    private int lastExpandedPosition = -1;
    /**
     * selectedText is the full suggestion picked from the name dropdown, for example "ABC(1001)",
     * and selectedName is only the part before the first '(', for example "ABC"; both stay empty
     * until a suggestion is picked.
     */
    private String filterText,selectedName="",selectedText="";

    private AutoCompleteTextView customerNameInput,phoneInput,vehicleInput, statusInput;
    /**
     * Suggestion lists that feed the four autocomplete inputs; they are filled only from search
     * results, so the name dropdown is empty until a search returns data.
     */
    private ArrayList<String> nameSuggestions,phoneSuggestions,vehicleSuggestions,quoteSuggestions;

    /**
     * The lists are created here rather than in onCreateView, so suggestions collected earlier
     * survive when the view is inflated again for the same fragment instance.
     */
    public EstimateSearchFragment2() {
        nameSuggestions = new ArrayList<String>();
        phoneSuggestions = new ArrayList<String>();
        vehicleSuggestions = new ArrayList<String>();
        quoteSuggestions = new ArrayList<String>();
    }

    /**
     * Resets the four inputs and the dropdown selection but leaves filterText alone, so labels
     * built for a pending request are still available when onResult runs.
     */
    private void clearFields() {
        customerNameInput.setText("");
        phoneInput.setText("");
        statusInput.setText("");
        vehicleInput.setText("");
        selectedName="";
        selectedText="";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.new_estimate_search, container, false);
        listView = (ExpandableListView)view.findViewById(R.id.lvExp);
        overlayLayout = (LinearLayout) view.findViewById(R.id.openBooking_overlayout);
        Button verLayoutSearchButton = (Button) view.findViewById(R.id.imgbtnVerLayoutSearch);
        Button searchButton = (Button) view.findViewById(R.id.btn_search);

        customerNameInput = (AutoCompleteTextView) view.findViewById(R.id.act_custmName);
        customerNameInput.addTextChangedListener(new FieldWatcher(customerNameInput));

        phoneInput = (AutoCompleteTextView) view.findViewById(R.id.act_phNo);
        noDataView = (TextView) view.findViewById(R.id.no_data_found);

        vehicleInput = (AutoCompleteTextView) view.findViewById(R.id.act_vehicle_num) ;
        statusInput = (AutoCompleteTextView) view.findViewById(R.id.act_status);

        matchingResultsLabel = view.findViewById(R.id.tv_matchingResults);
        filteredByLabel = view.findViewById(R.id.tv_filteredby);
        matchingResultsValue = view.findViewById(R.id.tv_matchingResults_value);
        customerNameLabel = view.findViewById(R.id.tv_custName);

        createShowOverlayListener();
        createSearchListener();
        // The search button only opens the overlay; the button inside the overlay is the one that
        // actually runs the search.
        searchButton.setOnClickListener(showOverlayListener);
        verLayoutSearchButton.setOnClickListener(searchListener);
        createHideOverlayListener();

        // Makes the list behave like an accordion: expanding a group collapses the one that was
        // open before.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // The groupPosition check stops a group from collapsing itself when the same group
                // is expanded again.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    listView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;

                // The adapter is rebuilt on each search and result, so this reads the group from
                // whichever adapter is currently set on the list.
                EstimateGroup group1 = adapter.getGroups().get(groupPosition);
                // show arrow on the group view
                group1.setExpandIndecator(true);
                adapter.notifyDataSetChanged();

            }
        });


        customerNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Suggestions are built as name + "(" + customer code + ")", so the picked text
                // carries both parts, for example "ABC(1001)".
                selectedText = parent.getItemAtPosition(position).toString();
                // Keeps only the text before the first '(', so "ABC(1001)" gives selectedName
                // "ABC"; the search later compares the input text with this value.
                selectedName = parent.getItemAtPosition(position).toString().substring(0, (parent.getItemAtPosition(position).toString().indexOf('(')));
                // set the selected text to customerNameInput AutoCompleteTextView
                customerNameInput.setText(selectedName);
            }
        });
        return view;
    }

    /**
     * Passes the six strings as task parameters in this order, with this fragment as the callback;
     * the thread-pool executor lets the task run alongside other AsyncTasks instead of queuing
     * behind them.
     */
    private void executeSearch(String custName, String phone, String quote, String vehicle, String customerCode, String onLoadMsg) {
        new ServiceCallTask(RequestType.ESTIMATE_SEARCH, this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, custName, phone, quote, vehicle, customerCode, onLoadMsg);
    }

    /**
     * Slides the search overlay in from the right when the search button is tapped.
     */
    private void createShowOverlayListener() {
        showOverlayListener=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                overlayLayout.setVisibility(View.VISIBLE);
                Animation slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
                overlayLayout.setAnimation(slideInAnimation);
            }
        };
    }

    /**
     * Builds the listener that validates the inputs, labels the filters used, starts the request
     * and clears the form.
     */
    private void createSearchListener() {
        searchListener=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Lists the filled fields in a fixed order joined by " , "; for example, a filled
                // name and vehicle give "Customer Name , Vehicle Regn No", and no filled fields
                // leave an empty label.
                filterText="";
                if(customerNameInput.getText().toString().length()>0)
                {
                    filterText="Customer Name";

                }
                if(phoneInput.getText().toString().length()>0)
                {
                    filterText=!TextUtils.isEmpty(filterText)?filterText+" , "+"Phone No.":"Phone No.";

                }
                if(vehicleInput.getText().toString().length()>0)
                {
                    filterText=!TextUtils.isEmpty(filterText)?filterText+" , "+"Vehicle Regn No":"Vehicle Regn No";

                }
                if(statusInput.getText().toString().length()>0)
                {
                    filterText=!TextUtils.isEmpty(filterText)?filterText+" , "+"Quote No":"Quote No";

                }
                matchingResultsValue.setVisibility(View.VISIBLE);
                matchingResultsLabel.setVisibility(View.VISIBLE);
                filteredByLabel.setVisibility(View.VISIBLE);
                customerNameLabel.setVisibility(View.VISIBLE);
                // If the user edited the name after picking a suggestion, the pick no longer
                // applies, so the selection is dropped and the name check below will reject the
                // text.
                if (!customerNameInput.getText().toString().equals(selectedName)) {
                    selectedName = "";
                    selectedText = "";
                }

                // Captures the text inside each pair of parentheses; the loop keeps the last
                // match, so "X (Y)(1001)" yields "1001" as the customer code, and an empty
                // selection yields "".
                Pattern regex = Pattern.compile("\\(([^)]+)\\)");
                // Now create matcher object.
                Matcher m = regex.matcher(selectedText);
                // Finding the group start
                String kunnr = "";
                while (m.find()) {
                    kunnr = m.group(1);
                }


                // A typed name is accepted only when it came from the dropdown; a blank name skips
                // the check and searches on the other fields, with an empty name and customer
                // code.
                if(!TextUtils.isEmpty(customerNameInput.getText().toString())) {

                    // selectedText is "" whenever the name was typed or edited by hand, and "" is
                    // not among the suggestions, so only an untouched dropdown pick passes.
                    if (nameSuggestions != null && nameSuggestions.contains(selectedText)) {

                        // Code used for sliding of data from left to right
                        overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                        overlayLayout.setVisibility(View.INVISIBLE);
                        // Replaces the previous results with an empty adapter so old rows are not
                        // shown while the request is running.
                        estimateGroups = new ArrayList<>();
                        adapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
                        listView.setAdapter(adapter);

                    } else {
                        // On a rejected name the result labels are hidden again and the whole form
                        // is cleared before leaving without a request.
                        Toast.makeText(getActivity(), "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();
                        matchingResultsValue.setVisibility(View.GONE);
                        matchingResultsLabel.setVisibility(View.GONE);
                        filteredByLabel.setVisibility(View.GONE);
                        customerNameLabel.setVisibility(View.GONE);
                        clearFields();
                        return;
                    }
                }else {

                    overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                    overlayLayout.setVisibility(View.INVISIBLE);
                    estimateGroups = new ArrayList<>();
                    adapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
                    listView.setAdapter(adapter);
                }
                // selectedName is sent instead of the raw input text, and the status input is sent
                // as the quote number; "true" fills the onLoadMsg slot of the task.
                executeSearch(selectedName, phoneInput.getText().toString(), statusInput.getText().toString(), vehicleInput.getText().toString(), kunnr, "true");
                // The inputs and selection are cleared after the request is sent. filterText is
                // kept so onResult can still label the results.
                clearFields();
            }
        };
    }

    private void createHideOverlayListener() {
        hideOverlayListener=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Code used for sliding of data from left to right
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                overlayLayout.setVisibility(View.INVISIBLE);
                clearFields();
            }
        };
    }

    /**
     * Shows the error text from the task as a short toast; the list and labels stay as the search
     * left them.
     */
    @Override
    public void onError(String item, int pager_position) {
        Toast.makeText(getActivity(), item, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(Object result, RequestType type) {
        // Closes the shared loading dialog, if one is showing, before the result is handled.
        Dialog loadingDialog = DeviceUtils.loadingDialog;
        if (loadingDialog!=null && loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        // A null result leaves the screen unchanged, with the empty adapter and the labels that
        // the search made visible.
        if (result != null) {
            // The cast assumes the task returns an ArrayList of Estimate for this request type.
            estimates = (ArrayList<Estimate>) result;
            if (estimates.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);

                // Copies fields of the first estimate into static MainActivity fields; only the
                // first row is used, whatever the number of rows.
                MainActivity.customerFilter = estimates.get(0).getVhreg();
                MainActivity.vehicleFilter = estimates.get(0).getDbmno();
                MainActivity.dateFilter=estimates.get(0).getQutno();
                MainActivity.jobTypeFilter=estimates.get(0).getKunnr();
                MainActivity.voiceFilter = estimates.get(0).getServiceCOntactName();
                MainActivity.sortFilter=estimates.get(0).getMobno();
                MainActivity.colorFilter=estimates.get(0).getServiceContactNum();
                MainActivity.advisorFilter=estimates.get(0).getName1();

                MainActivity.partsFilter=estimates.get(0).getAddrs();
                MainActivity.pendingSearch=estimates.get(0).getDlrnm();
                MainActivity.pendingTitle=estimates.get(0).getRepdt();
                MainActivity.pendingSubtitle=estimates.get(0).getReptm();

                // Builds the groups from the estimates field set just above, then puts them on a
                // fresh adapter.
                estimateGroups = buildExpandableGroups();
                adapter = new EstimateExpandableAdapter(getActivity(),estimateGroups);
                listView.setAdapter(adapter);
                // Shows the row count and the filter label built when the search was made, for
                // example "3" and "Phone No.".
                matchingResultsValue.setText(""+estimates.size());
                customerNameLabel.setText(filterText);

                // Runs after the list is shown, so suggestions gathered from this result apply to
                // the next search.
                populateSuggestions(estimates);

            } else {
                // An empty result shows a count of 0 and the no-data view in place of the list.
                matchingResultsValue.setText("0");
                customerNameLabel.setText(filterText);
                listView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes one group per estimate, in result order: the parent gets the summary fields shown in
     * the collapsed row, the child gets the detail fields, and the group also keeps the Estimate
     * itself.
     */
    private ArrayList<EstimateGroup> buildExpandableGroups() {
        ArrayList<EstimateGroup> estimateParentList = new ArrayList<EstimateGroup>();
        for (int i = 0; i < estimates.size(); i++) {
            EstimateGroup group = new EstimateGroup();
            EstimateParent parent = new EstimateParent();
            InwardedVechicleChild child = new InwardedVechicleChild();
            child.setPhoneNo(estimates.get(i).getMobno());
            child.setModel(estimates.get(i).getModel());
            child.setEngineNo(estimates.get(i).getEngno());
            child.setCustomerCode(estimates.get(i).getKunnr());
            child.setChassisNo(estimates.get(i).getChsno());
            child.setAddress(estimates.get(i).getAddrs());
            child.setQutNo(estimates.get(i).getQutno());
            child.setVbeln(estimates.get(i).getDbmno());
            child.setServiceCOntactName(estimates.get(i).getServiceCOntactName());
            child.setServiceCOntactNum(estimates.get(i).getServiceContactNum());
            child.setFleetCounterUnit(estimates.get(i).getFleetCounterUnit());
            child.setReportingDate(estimates.get(i).getRepdt());
            child.setReportingTime(estimates.get(i).getReptm());
            child.setKilometers(estimates.get(i).getKmetr());
            parent.setName(estimates.get(i).getName1());
            parent.setPhoneNo(estimates.get(i).getMobno());
            parent.setVehicleRegNo(estimates.get(i).getVhreg());
            parent.setEstimatevalue(estimates.get(i).getEstim());
            parent.setBookingStatus(estimates.get(i).getStats());
            parent.setCurrency(estimates.get(i).getCountry());
            parent.setOrderNumber(estimates.get(i).getDbmno());

            group.setEstimateParent(parent);
            group.setInwardedVechicleChild(child);
            group.setEstimate(estimates.get(i));

            estimateParentList.add(group);
        }
        return estimateParentList;
    }

    /**
     * Adds suggestions from the given estimates to the four autocomplete inputs; the lists keep
     * entries from earlier searches, and duplicates are removed each time.
     */
    public void populateSuggestions(ArrayList<Estimate> estimates) {

        // Runs only when the first estimate's flag reads "false", in any letter case; an empty
        // flag or any other value leaves the suggestions unchanged.
        if(estimates!=null && estimates.size()>0 && !estimates.get(0).getIsSearchLovRequired().isEmpty() && estimates.get(0).getIsSearchLovRequired().equalsIgnoreCase("false")) {

            for (Estimate estimate : estimates) {
                quoteSuggestions.add(estimate.getQutno());
                vehicleSuggestions.add(estimate.getVhreg());
                // Uses the same "name(code)" form that the dropdown click and the customer-code
                // pattern expect.
                nameSuggestions.add(estimate.getName1() + "(" + estimate.getKunnr() + ")");
                phoneSuggestions.add(estimate.getMobno());
            }

            // Passing each list through a HashSet removes duplicates, such as two estimates for
            // the same customer giving one "ABC(1001)" entry, but it does not keep the list order.
            Set<String> stringSet = new HashSet<String>(nameSuggestions);
            nameSuggestions.clear();
            nameSuggestions.addAll(stringSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), customerNameInput, nameSuggestions);
            stringSet = new HashSet<String>(phoneSuggestions);
            phoneSuggestions.clear();
            phoneSuggestions.addAll(stringSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), phoneInput, phoneSuggestions);
            stringSet = new HashSet<String>(vehicleSuggestions);
            vehicleSuggestions.clear();
            vehicleSuggestions.addAll(stringSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), vehicleInput, vehicleSuggestions);
            stringSet = new HashSet<String>(quoteSuggestions);
            quoteSuggestions.clear();
            quoteSuggestions.addAll(stringSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), statusInput, quoteSuggestions);
        }
    }

    private class FieldWatcher implements TextWatcher {
        private EditText view;

        public FieldWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable et) {
            int id = view.getId();

        }

        @Override
        public void beforeTextChanged(CharSequence cs, int arg1,
                                      int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int arg1,
                                  int arg2, int arg3) {
        }
    }

    /**
     * Each time the fragment is shown again, the toolbar and drawer are set up for this screen and
     * the form starts empty with the overlay open.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // The casts assume the host activity is MainActivity.
        if(!hidden)
        {

            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ((MainActivity) getActivity()).searchIcon.setVisibility(View.VISIBLE);
            // Locks the navigation drawer closed while this screen is visible.
            MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            createHideOverlayListener();
            // Empties the list and hides the result labels so results from an earlier visit are
            // not shown.
            estimateGroups = new ArrayList<>();
            adapter = new EstimateExpandableAdapter(getActivity(), estimateGroups);
            listView.setAdapter(adapter);
            clearFields();
            matchingResultsValue.setVisibility(View.GONE);
            matchingResultsLabel.setVisibility(View.GONE);
            filteredByLabel.setVisibility(View.GONE);
            customerNameLabel.setVisibility(View.GONE);
            // Opens the overlay straight away, without the slide-in animation, so the user lands
            // on the search form.
            overlayLayout.setVisibility(View.VISIBLE);

        }

    }

}
