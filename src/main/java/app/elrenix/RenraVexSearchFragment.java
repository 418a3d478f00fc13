/*
 * Lets the user search job quotes by customer, phone, registration or chassis number, then lists
 * each returned quote as an expandable group that status check boxes can narrow. A search click
 * builds the "filtered by" label in filterText, checks that a typed customer name was picked from
 * the drop-down, empties the list and starts an asynchronous service call. onResult turns the
 * returned JobQuotes into group models, shows them with a match count and may refresh the
 * auto-complete suggestion lists. groups always holds the latest unfiltered result;
 * selectedFilters, selectedItem and selectedCustName carry user choices between the listeners.
 * filterText must be set by a search click before its result arrives, because onResult only
 * displays it.
 */
package app.elrenix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.adapters.InwardedVehicleAdapter;
import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;
import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.InwardedVechicleChild;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.InwardedVechicle_Parent;
import com.al.serviceappqa.models.JobQuotes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Searches job quotes by customer name, phone, vehicle registration or chassis number. Results are
 * listed as expandable groups, and status check boxes narrow the list. Results arrive through
 * onResult.
 */
public class RenraVexSearchFragment extends Fragment implements ResultCallback, ExpandableListView.OnGroupClickListener
{

    private ExpandableListView groupListView;
    private InwardedVehicleAdapter groupAdapter;
    private LinearLayout overlayLayout;
    private Button searchButton;
    private AutoCompleteTextView custNameInput;
    private AutoCompleteTextView phoneNoInput;
    private Button clearButton;
    private AutoCompleteTextView vehicleNumberInput;
    private TextView matchingResultsValue;
    private TextView custNameLabel;
    private TextView matchingResultsLabel;
    private TextView filteredByLabel;
    private CheckBox convertedCheckBox;
    private CheckBox expiredCheckBox;
    private CheckBox openCheckBox;
    /**
     * Latest unfiltered result as list models; applyStatusFilter reads it and never changes it, so
     * unchecking every box can restore the full list.
     */
    private ArrayList<InwardedVechicleGroup> groups = new ArrayList<>();
    /**
     * Index of the one group left expanded, or -1 before any expansion.
     */
    private int expandedGroupIndex = -1;
    /**
     * Name part of the chosen drop-down entry; a search sends it only while the name box still
     * holds exactly this text.
     */
    private String selectedCustName = "";
    private TextView noDataText;
    /**
     * Quotes from the last successful result; buildGroups reads only this field, so it must be set
     * before that call.
     */
    private ArrayList<JobQuotes> jobQuotesList = new ArrayList<>();
    /**
     * Built on each search click and shown by onResult, so it names the fields of the search that
     * produced the result.
     */
    private String filterText;
    private String selectedItem = "";
    /**
     * Status words of the checked boxes, in the order they were checked; applyStatusFilter lists
     * matches in this order.
     */
    private ArrayList<String> selectedFilters = new ArrayList<>();
    /**
     * Entries look like "name(code)", and a customer search is allowed only when selectedItem is
     * one of them. It grows on every result that passes the flag check in populateSuggestions.
     */
    private ArrayList<String> customerList = new ArrayList<>();
    private ArrayList<String> phoneStrings = new ArrayList<>();
    private ArrayList<String> vehicleStrings = new ArrayList<>();
    private ArrayList<String> statusStrings = new ArrayList<>();
    private ArrayList<String> chasisStrings = new ArrayList<>();
    private View.OnClickListener clearClickListener;
    private View.OnClickListener searchClickListener;
    private AutoCompleteTextView chasisEditText;

    /**
     * The framework recreates fragments through a public no-argument constructor, so it has to
     * stay.
     */
    public RenraVexSearchFragment()
    {

    }

    /**
     * Inflates the layout, binds views and listeners, and shows groups built from jobQuotesList.
     * That list is empty on first creation, but a recreated view shows the last result again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View vIn = inflater
                .inflate(R.layout.new_jq_jobquotes_search, container, false);

        groupListView = vIn.findViewById(R.id.lvExp);
        bindViews(vIn);
        createClearListener();
        createSearchListener();

        // Despite the id it is bound to, this button runs the clear listener, which slides the
        // overlay in.
        clearButton.setOnClickListener(clearClickListener);

        searchButton.setOnClickListener(searchClickListener);

        //Populate Data
        groups = buildGroups();
        // Each new result or filter creates a fresh adapter instead of updating this one, so later
        // code must use groupAdapter, not this local setup.
        groupAdapter = new InwardedVehicleAdapter(getActivity(), groups);
        groupListView.setAdapter(groupAdapter);

        createHideOverlayListener();

        // Removes the default arrow; the expand listener sets the group's own indicator flag
        // instead.
        groupListView.setGroupIndicator(null);
        // onGroupClick returns true, which consumes taps on group headers.
        groupListView.setOnGroupClickListener(this);
        groupListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            @Override
            public void onGroupExpand(int groupPosition)
            {
                // Collapses the previously open group when a different one expands, so only one
                // group stays open; re-expanding the same group skips this.
                if (expandedGroupIndex != -1
                        && groupPosition != expandedGroupIndex)
                {
                    groupListView.collapseGroup(expandedGroupIndex);
                }

                expandedGroupIndex = groupPosition;

                // Reads the model from the adapter's own list, which may be the filtered list
                // rather than groups, so the position matches what is shown.
                InwardedVechicleGroup jg = groupAdapter.getGroupList()
                        .get(groupPosition);
                jg.setExpandIndecator(true);
                groupAdapter.notifyDataSetChanged();

            }

        });

        return vIn;
    }

    private void createHideOverlayListener()
    {
        View.OnClickListener closeListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                        R.anim.slide_out_right));
                overlayLayout.setVisibility(View.INVISIBLE);
                clearInputFields();
            }
        };
    }

    private void bindViews(View vIn)
    {
        noDataText = vIn.findViewById(R.id.no_data_found);
        overlayLayout = vIn.findViewById(R.id.openBooking_overlayout);
        searchButton = vIn.findViewById(R.id.imgbtnVerLayoutSearch);
        clearButton = vIn.findViewById(R.id.btn_search);
        matchingResultsValue = vIn.findViewById(R.id.tv_matchingResults_value);
        custNameLabel = vIn.findViewById(R.id.tv_custName);

        // The same watcher class goes on the name, phone and chassis boxes, but it only acts on
        // the phone box.
        custNameInput = vIn
                .findViewById(R.id.act_custName);
        custNameInput.addTextChangedListener(new SearchInputWatcher(custNameInput));
        phoneNoInput = vIn.findViewById(R.id.act_phoneNo);
        phoneNoInput.addTextChangedListener(new SearchInputWatcher(phoneNoInput));

        chasisEditText = vIn.findViewById(R.id.act_chasis);
        chasisEditText.addTextChangedListener(new SearchInputWatcher(chasisEditText));
        vehicleNumberInput = vIn.findViewById(R.id.act_vehicle_number);
        matchingResultsLabel = vIn.findViewById(R.id.tv_matchingResults);
        filteredByLabel = vIn.findViewById(R.id.tv_filteredby);

        convertedCheckBox = vIn.findViewById(R.id.checkbox_converted);
        expiredCheckBox = vIn.findViewById(R.id.checkbox_expired);
        openCheckBox = vIn.findViewById(R.id.checkbox_open);

        convertedCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each box adds its word when checked and removes it when unchecked, so
                // selectedFilters holds no duplicates from clicks. setChecked elsewhere does not
                // fire these listeners.
                if (convertedCheckBox.isChecked())
                {
                    selectedFilters.add("Converted");
                }
                else
                {
                    selectedFilters.remove("Converted");
                }

                applyStatusFilter();

            }
        });

        expiredCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (expiredCheckBox.isChecked())
                {
                    selectedFilters.add("Expired");
                }
                else
                {
                    selectedFilters.remove("Expired");
                }

                applyStatusFilter();
            }
        });

        openCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (openCheckBox.isChecked())
                {
                    selectedFilters.add("Open");
                }
                else
                {
                    selectedFilters.remove("Open");
                }

                applyStatusFilter();
            }
        });

        custNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Keeps the full entry so the search can pull the customer code from its
                // parentheses and check it against customerList.
                selectedItem = adapterView.getItemAtPosition(i).toString();
                // Keeps the text before the first '(' as the name. For "Name(123)" that is "Name".
                // Entries without '(' would make substring throw, but customerList entries are
                // always built with one.
                selectedCustName = (adapterView.getItemAtPosition(i).toString())
                        .substring(0, (adapterView.getItemAtPosition(i).toString())
                                .indexOf('('));
                custNameInput.setText(selectedCustName);
            }
        });

    }

    private void createSearchListener()
    {

        searchClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Joins the names of the non-empty fields. Name and chassis filled gives "Customer
                // Name , Chasis No"; nothing filled leaves it empty.
                filterText = "";
                if (custNameInput.getText().toString().length() > 0)
                {
                    filterText = "Customer Name";
                }

                if (phoneNoInput.getText().toString().length() > 0)
                {
                    if (!TextUtils.isEmpty(filterText))
                    {
                        filterText += " , " + "Phone No.";
                    }
                    else
                    {
                        filterText = "Phone No.";
                    }
                }

                if (vehicleNumberInput.getText().toString().length() > 0)
                {
                    if (!TextUtils.isEmpty(filterText))
                    {
                        filterText += " , " + "Vehicle Regn No";
                    }
                    else
                    {
                        filterText = "Vehicle Regn No";
                    }
                }

                if (chasisEditText.getText().toString().length() > 0)
                {
                    if (!TextUtils.isEmpty(filterText))
                    {
                        filterText += " , " + "Chasis No";
                    }
                    else
                    {
                        filterText = "Chasis No";
                    }
                }

                // Shows the result labels first; the invalid-name branch below hides them again.
                matchingResultsValue.setVisibility(View.VISIBLE);
                matchingResultsLabel.setVisibility(View.VISIBLE);
                filteredByLabel.setVisibility(View.VISIBLE);
                custNameLabel.setVisibility(View.VISIBLE);

                // If the name was edited after picking from the drop-down, the selection is
                // dropped. The name check below then fails, because an empty selectedItem is not
                // in customerList.
                if (!custNameInput.getText().toString().equals(selectedCustName))
                {
                    selectedCustName = "";
                    selectedItem = "";
                }
                // The customer code is the text inside the last pair of parentheses
                String custCode = "";
                Pattern p = Pattern.compile("\\(([^)]+)\\)");
                Matcher m = p.matcher(selectedItem);
                // Keeps the last match. For "Name(A)(123)" the code becomes "123"; with no
                // selection it stays "".
                while (m.find())
                {
                    custCode = m.group(1);
                }

                // A typed name counts only when it came from the drop-down. Searches without a
                // name skip the check and send an empty name and code.
                if (!TextUtils.isEmpty(custNameInput.getText().toString()))
                {

                    if (customerList != null && customerList.contains(selectedItem))
                    {
                        overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                                R.anim.slide_out_right));
                        overlayLayout.setVisibility(View.INVISIBLE);

                        // Empties the list before the call so old results are not shown while
                        // waiting; onResult installs the new ones.
                        groups = new ArrayList<InwardedVechicleGroup>();
                        groupAdapter = new InwardedVehicleAdapter(getActivity(), groups);

                    }
                    else
                    {
                        // Rejects the search and resets fields, labels and boxes; no service call
                        // is made.
                        Toast.makeText(getActivity(),
                                "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();

                        matchingResultsValue.setVisibility(View.GONE);
                        matchingResultsLabel.setVisibility(View.GONE);
                        filteredByLabel.setVisibility(View.GONE);
                        custNameLabel.setVisibility(View.GONE);

                        clearInputFields();
                        uncheckFilterBoxes();
                        return;
                    }
                }
                else
                {
                    overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                            R.anim.slide_out_right));
                    overlayLayout.setVisibility(View.INVISIBLE);

                    groups = new ArrayList<InwardedVechicleGroup>();
                    groupAdapter = new InwardedVehicleAdapter(getActivity(), groups);

                }

                // Attaches the empty adapter set in either branch above.
                groupListView.setAdapter(groupAdapter);

                // Arguments go in a fixed order: name, phone, an empty vhardt, registration, code,
                // the "true" new-call flag and chassis. Only chassis is trimmed.
                executeQuoteSearch(selectedCustName,
                        phoneNoInput.getText().toString(), "",
                        vehicleNumberInput.getText().toString(), custCode
                        , "true",
                        chasisEditText.getText().toString().trim());
                // Runs as soon as the call starts; filterText already holds the labels, so the
                // cleared boxes do not affect what onResult shows.
                clearInputFields();
                uncheckFilterBoxes();
            }
        };
    }

    private void createClearListener()
    {
        clearClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Empties groups, so a status filter finds nothing until the next result arrives.
                groups = new ArrayList<>();
                overlayLayout.setVisibility(View.VISIBLE);
                overlayLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(),
                        R.anim.slide_in_right));
                clearSearchFields();
            }
        };
    }

    /**
     * setChecked does not fire the click listeners, so selectedFilters has to be cleared here
     * directly.
     */
    private void uncheckFilterBoxes()
    {
        convertedCheckBox.setChecked(false);
        expiredCheckBox.setChecked(false);
        openCheckBox.setChecked(false);
        selectedFilters.clear();
    }

    /**
     * Empties the four boxes and the drop-down selection. Clearing the phone box leaves its length
     * limit as it was, since the watcher acts only at length 1.
     */
    private void clearInputFields()
    {
        custNameInput.setText("");
        phoneNoInput.setText("");
        vehicleNumberInput.setText("");
        selectedCustName = "";
        selectedItem = "";
        chasisEditText.setText("");
    }

    private void clearSearchFields()
    {
        custNameInput.setText("");
        phoneNoInput.setText("");
        vehicleNumberInput.setText("");
        selectedCustName = "";
        selectedItem = "";
        chasisEditText.setText("");
    }

    private void applyStatusFilter()
    {
        // Builds a new list and leaves groups untouched.
        ArrayList<InwardedVechicleGroup> filteredGroups = new ArrayList<>();

        // With boxes checked and results present, keeps groups whose booking status equals a
        // checked word, ignoring case. With no boxes checked, shows all of groups. With boxes
        // checked but no results, neither branch runs and the list stays as it is.
        if (groups != null && groups.size() > 0 && selectedFilters.size() > 0)
        {

            // Loops over filters on the outside, so matches are grouped by filter order. With
            // ["Open","Converted"] and statuses [Converted, Open, Open], the list shows the two
            // Open groups first, then the Converted one.
            for (int k = 0; k < selectedFilters.size(); k++)
            {
                for (int i = 0; i < groups.size(); i++)
                {
                    if (groups
                            .get(i)
                            .getInwardedVechicle_Parent()
                            .getBookingStatus()
                            .equalsIgnoreCase(
                                    selectedFilters.get(k)))
                    {
                        filteredGroups.add(groups.get(i));
                    }

                }
            }

            groupAdapter = new InwardedVehicleAdapter(getActivity(),
                    filteredGroups);
            groupListView.setAdapter(groupAdapter);
        }
        else if (selectedFilters.size() == 0)
        {
            groupAdapter = new InwardedVehicleAdapter(getActivity(),
                    groups);
            groupListView.setAdapter(groupAdapter);

        }
    }

    /**
     * Starts the search task with this fragment as the callback; onResult or onError handles the
     * outcome.
     */
    private void executeQuoteSearch(String custName, String phoneNo,
                                    String vhardt, String vhreg, String custCode, String must_run_new_call, String chasisno)
    {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new ServiceCallTask(AppConstants.RequestType.JOB_QUOTE_SERACH, this, getActivity()).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, custName, phoneNo, vhardt,
                vhreg, custCode, must_run_new_call, chasisno);
    }

    /**
     * Makes one group per quote, in the same order. The parent holds header fields such as name,
     * registration and booking status, which is what applyStatusFilter compares. The child holds
     * contact, vehicle, dealer and quote details.
     */
    private ArrayList<InwardedVechicleGroup> buildGroups()
    {

        ArrayList<InwardedVechicleGroup> list = new ArrayList<InwardedVechicleGroup>();

        for (int i = 0; i < jobQuotesList.size(); i++)
        {
            InwardedVechicleGroup gru = new InwardedVechicleGroup();
            InwardedVechicle_Parent parent = new InwardedVechicle_Parent();
            InwardedVechicleChild child = new InwardedVechicleChild();
            child.setPhoneNo(jobQuotesList.get(i).getMobno());
            child.setModel(jobQuotesList.get(i).getModel());
            child.setVpart(jobQuotesList.get(i).getVpart());
            child.setEngineNo(jobQuotesList.get(i).getEngno());
            child.setCustomerCode(jobQuotesList.get(i).getKunnr());
            child.setChassisNo(jobQuotesList.get(i).getChsno());
            child.setAddress(jobQuotesList.get(i).getAddrs());
            child.setReportingDate(jobQuotesList.get(i).getRepdt());
            child.setReportingTime(jobQuotesList.get(i).getReptm());
            child.setKilometers(jobQuotesList.get(i).getKmetr());
            child.setZhour(jobQuotesList.get(i).getZhour());
            parent.setName(jobQuotesList.get(i).getName1());
            parent.setRegno(jobQuotesList.get(i).getVhreg());
            child.setStreet(jobQuotesList.get(i).getStreet());
            child.setCity(jobQuotesList.get(i).getCity());
            child.setDistrict(jobQuotesList.get(i).getDistrict());
            child.setRegion(jobQuotesList.get(i).getRegion());
            child.setCountry(jobQuotesList.get(i).getCountry());
            child.setPstlz(jobQuotesList.get(i).getPstlz());
            child.setAppdt(jobQuotesList.get(i).getAppdt());
            child.setApptm(jobQuotesList.get(i).getApptm());

            child.setDlrcd(jobQuotesList.get(i).getDlrcd());
            child.setDlrnm(jobQuotesList.get(i).getDlrnm());
            child.setSaorg(jobQuotesList.get(i).getSaorg());
            child.setVbeln(jobQuotesList.get(i).getDbmno());
            child.setQutNo(jobQuotesList.get(i).getQutno());
            // vkgrp, vkbur and warranty are always set to empty strings, not taken from the quote.
            child.setVkgrp("");
            child.setVkbur("");
            child.setAwtyp(jobQuotesList.get(i).getAwtyp());

            parent.setDriver(jobQuotesList.get(i).getDrvnm());
            parent.setDriver_phone_no(jobQuotesList.get(i).getDrvph());
            parent.setRegno(jobQuotesList.get(i).getVhreg());

            parent.setBookingStatus(jobQuotesList.get(i).getStats());
            parent.setServiceName(jobQuotesList.get(i).getSernm());
            parent.setServicePhNum(jobQuotesList.get(i).getSerph());
            parent.setChdate(jobQuotesList.get(i).getChdate());
            parent.setChtime(jobQuotesList.get(i).getChtime());

            parent.setGstnNum(jobQuotesList.get(i).getGstno());
            parent.setSapGstn(jobQuotesList.get(i).getSapgstn());
            parent.setWarranty("");
            gru.setInwardedVechicle_Parent(parent);
            gru.setInwardedVechicleChild(child);
            list.add(gru);
        }

        return list;
    }

    /**
     * Returning true tells the list the click was handled, so tapping a header does not run the
     * default expand or collapse.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l)
    {
        return true;
    }

    @Override
    public void onResult(Object args, AppConstants.RequestType requestType)
    {
        // Closes the shared loading dialog only if one is showing, so a result that arrives
        // without a dialog does not fail here.
        if (DeviceUtils.loadingDialog != null
                && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        // Unchecked cast: args must be an ArrayList of JobQuotes or null. A null or empty result
        // goes to the no-data branch.
        jobQuotesList = (ArrayList<JobQuotes>) args;

        // A non-empty result rebuilds groups and the adapter, shows the count and labels, and may
        // update suggestions. Any checked box is not reapplied to the new list.
        if (jobQuotesList != null && jobQuotesList.size() > 0)
        {
            noDataText.setVisibility(View.GONE);
            groupListView.setVisibility(View.VISIBLE);
            groups = buildGroups();
            groupAdapter = new InwardedVehicleAdapter(getActivity(), groups);
            groupListView.setAdapter(groupAdapter);
            matchingResultsValue.setText("" + jobQuotesList.size());
            custNameLabel.setText(filterText);
            populateSuggestions(jobQuotesList);

        }
        else
        {
            // The no-data view replaces the list, but groups keeps its previous value.
            matchingResultsValue.setText("" + 0);
            custNameLabel.setText(filterText);
            noDataText.setVisibility(View.VISIBLE);
            groupListView.setVisibility(View.GONE);
        }
    }


    /**
     * Adds each quote's values to the suggestion lists, then removes duplicates through a HashSet,
     * which does not keep the original order. Lists keep growing across results, so older
     * suggestions stay.
     */
    public void populateSuggestions(ArrayList<JobQuotes> couponsList)
    {


        // Runs only when the first quote's flag reads "false", ignoring case; any other value
        // leaves every suggestion list unchanged.
        if (couponsList != null
                && couponsList.size() > 0
                && !couponsList.get(0).getIsSearchLovRequired().isEmpty()
                && couponsList.get(0).getIsSearchLovRequired()
                .equalsIgnoreCase("false"))
        {
            for (JobQuotes jobQuotes : couponsList)
            {
                // Builds the "name(code)" format that the drop-down handler splits at '(' and the
                // search regex reads the code from.
                customerList.add(jobQuotes.getName1() + "(" + jobQuotes.getKunnr() + ")");
                phoneStrings.add(jobQuotes.getMobno());
                vehicleStrings.add(jobQuotes.getVhreg());
                statusStrings.add(jobQuotes.getStats());
                chasisStrings.add(jobQuotes.getChsno());
            }

            // Each field is deduplicated and then handed to its auto-complete box separately.
            Set<String> custSet = new HashSet<>(customerList);
            customerList.clear();
            customerList.addAll(custSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), custNameInput, customerList);

            Set<String> chasisSet = new HashSet<>(chasisStrings);
            chasisStrings.clear();
            chasisStrings.addAll(chasisSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), chasisEditText, chasisStrings);

            Set<String> phoneSet = new HashSet<>(phoneStrings);
            phoneStrings.clear();
            phoneStrings.addAll(phoneSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), phoneNoInput, phoneStrings);

            Set<String> vehicleSet = new HashSet<>(vehicleStrings);
            vehicleStrings.clear();
            vehicleStrings.addAll(vehicleSet);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), vehicleNumberInput, vehicleStrings);

        }

    }

    /**
     * Each time the fragment is shown again, the toolbar and drawer are set for this screen and
     * every piece of search state is reset.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            // The cast requires the object returned by getActivity() to be a MainActivity; anything else
            // throws ClassCastException.
            MainActivity ma = (MainActivity) getActivity();
            // Shows the back arrow and the search icon, and locks the drawer closed while this
            // screen is visible.
            ma.drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ma.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // A new list replaces selectedFilters; uncheckFilterBoxes below also empties it, since
            // setChecked does not fire the boxes' click listeners.
            selectedFilters = new ArrayList<>();
            // Drops old results so a filter cannot act on them, and shows an empty list.
            groups = new ArrayList<>();
            groupAdapter = new InwardedVehicleAdapter(getActivity(), groups);
            groupListView.setAdapter(groupAdapter);

            matchingResultsValue.setVisibility(View.GONE);
            matchingResultsLabel.setVisibility(View.GONE);
            filteredByLabel.setVisibility(View.GONE);
            custNameLabel.setVisibility(View.GONE);
            // The overlay becomes visible again, without an animation, with all labels hidden.
            overlayLayout.setVisibility(View.VISIBLE);
            clearInputFields();
            uncheckFilterBoxes();
        }
    }

    /**
     * Closes the loading dialog and shows the message text as a short toast; the current list and
     * labels stay unchanged.
     */
    @Override
    public void onError(String arg0, int arg1)
    {
        if (DeviceUtils.loadingDialog != null
                && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        Toast.makeText(getActivity(), arg0, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the phone box's maximum length from its first character.
     */
    private class SearchInputWatcher implements TextWatcher
    {
        private EditText inputEditText;

        public SearchInputWatcher(EditText editText)
        {
            inputEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // A phone number starting with 0 may be one digit longer
            if (inputEditText.getId() == R.id.act_phoneNo)
            {
                // Decides only when the text is exactly one character long; the limit then holds
                // until the box is back to one character. Typing "0" allows 11 characters, and any
                // other first character allows 10.
                if (inputEditText.getText().toString().length() == 1)
                {
                    if (inputEditText.getText().toString().equals("0"))
                    {
                        InputFilter[] fArray1 = new InputFilter[1];
                        fArray1[0] = new InputFilter.LengthFilter(11);
                        // setFilters replaces every existing filter on the box with this one
                        // length filter.
                        inputEditText.setFilters(fArray1);
                    }
                    else
                    {
                        InputFilter[] fArray2 = new InputFilter[1];
                        fArray2[0] = new InputFilter.LengthFilter(10);
                        inputEditText.setFilters(fArray2);
                    }
                }
            }
        }
    }

}
