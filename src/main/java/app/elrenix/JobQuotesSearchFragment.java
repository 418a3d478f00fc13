/*
 * Searches job quotes by customer, phone number, vehicle registration, status and chassis number,
 * and lists each returned quote as an expandable row. A slide-in overlay holds the inputs. Its
 * search button builds the "filtered by" label, takes the customer id from the chosen drop-down
 * entry, empties the list and starts runSerach, whose answer comes back through onResult or
 * onError. onResult turns the JobQuotes into adapter groups with createDummyData, adds new
 * customer suggestions and hands the results to RenraVexSearchFragment when one is found. The
 * status checkboxes edit statuses, and applyCheckBoxFilter rebuilds the adapter from arrayOfKeys.
 */
package app.elrenix;

import android.app.Dialog;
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

import androidx.fragment.app.Fragment;

import app.callbacks.ResultCallback;
import app.adapters.InwardedVehicleAdapter;
import app.async.ServiceCallTask;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.models.InwardedVechicleChild;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.InwardedVechicle_Parent;
import com.al.serviceappqa.models.JobQuotes;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements ResultCallback so the ServiceCallTask started in runSerach reports back to onResult
 * or onError on this fragment.
 */
public class JobQuotesSearchFragment extends Fragment implements ResultCallback,ExpandableListView.OnGroupClickListener{
    private ExpandableListView resultsListView;
    private InwardedVehicleAdapter resultsAdapter;
    private LinearLayout overlay_layout;
    private View.OnClickListener searchListener;
    /**
     * Full list of groups from the last result, before any status filtering; it is replaced with
     * new lists rather than edited, so applyCheckBoxFilter can always rebuild from it.
     */
    private ArrayList<InwardedVechicleGroup> arrayOfKeys = new ArrayList<>();
    private Button btnImgSearch;
    private Button btnSearch;
    private CheckBox checkbox_converted, checkbox_expired, checkbox_open;
    /**
     * Last list delivered to onResult; createDummyData reads it to build the groups.
     */
    private ArrayList<JobQuotes> jobQuotes = new ArrayList<>();
    /**
     * Position of the most recently expanded group, or -1 while none has been expanded.
     */
    private int lastClickedItemIndex = -1;

    private TextView tv_matchingResult;
    private TextView tv_matchingResult_value,tv_custName;
    private TextView tv_filteredby,tv_no_data_found;
    private AutoCompleteTextView act_custName,act_phoneNo,act_vehicle_number,act_status,act_chasis;
    /**
     * Name part of the drop-down entry the user picked, the text before '('; it stays empty unless
     * an entry was picked.
     */
    private String customerName="";
    /**
     * Whole picked drop-down entry in "name(code)" form; the search listener checks it against
     * suggestions and pulls the customer id out of it.
     */
    private String selectedSuggestion ="";
    /**
     * Label built when a search starts, naming each field that had text; onResult shows it once
     * the answer arrives.
     */
    private String filteredBy;
    /**
     * Status names whose checkbox is ticked; each checkbox adds its name when ticked and removes
     * it when unticked, and callers clear it whenever they untick the boxes in code.
     */
    private ArrayList<String> statuses = new ArrayList<>();
    /**
     * Drop-down entries in "name(code)" form; onResult is the only place that adds to it, skipping
     * entries already present, and the shown code never clears it.
     */
    private ArrayList<String> suggestions=new ArrayList<>();

    private ArrayList<String> tv_custNameArray = new ArrayList<>();


    private ArrayList<String> jobs=new ArrayList<>();
    private ArrayList<String> keywords=new ArrayList<>();

    private ArrayList<String> openbooking_keywords=new ArrayList<>();


    /**
     * setChecked does not run the boxes' OnClickListeners, so statuses is not updated here and
     * each caller clears it separately.
     */
    private void uncheck_checkboxes() {
        checkbox_converted.setChecked(false);
        checkbox_expired.setChecked(false);
        checkbox_open.setChecked(false);
    }

    /**
     * Clears the input fields and the picked suggestion; checkboxes and statuses stay as they are.
     */
    private void CancelSearch(){
        act_custName.setText("");
        act_phoneNo.setText("");
        act_vehicle_number.setText("");
        act_status.setText("");
        act_chasis.setText("");
        customerName = "";
        selectedSuggestion ="";
    }

    /**
     * Does the same clearing as CancelSearch; the show-overlay listener uses it so the overlay
     * always opens with blank fields.
     */
    private void ResetAllFieldsOnBookingAddShow(){
        act_custName.setText("");
        act_phoneNo.setText("");
        act_vehicle_number.setText("");
        act_status.setText("");
        act_chasis.setText("");
        customerName = "";
        selectedSuggestion ="";
    }

    /**
     * Shows only groups whose booking status matches a ticked status, ignoring case, without
     * touching arrayOfKeys, so unticking every box can bring back the full list. Example: statuses
     * ["Open","Expired"] and groups with Expired, Open, Open gives Open, Open, Expired, ordered by
     * statuses first and by list position second. If arrayOfKeys is empty while statuses is not,
     * neither branch runs and the current adapter stays.
     */
    private void applyCheckBoxFilter() {
        ArrayList<InwardedVechicleGroup> filteredListViewEntries = new ArrayList<>();
        if (arrayOfKeys != null && arrayOfKeys.size() > 0 && statuses.size() > 0) {
            for (int i = 0; i < statuses.size(); i++) {
                for (int j = 0; j < arrayOfKeys.size(); j++) {
                    if (arrayOfKeys.get(j).getInwardedVechicle_Parent().getBookingStatus().equalsIgnoreCase(statuses.get(i))) {
                        filteredListViewEntries.add(arrayOfKeys.get(j));
                    }
                }
            }
            resultsAdapter = new InwardedVehicleAdapter(getActivity(), filteredListViewEntries);
            resultsListView.setAdapter(resultsAdapter);
        } else if (statuses.size() == 0) {
            resultsAdapter = new InwardedVehicleAdapter(getActivity(), arrayOfKeys);
            resultsListView.setAdapter(resultsAdapter);

        }
    }
    /**
     * Runs the JOB_QUOTE_SERACH request on the thread pool with the seven strings in this order;
     * the search listener passes "true" as the sixth and onHiddenChanged passes "false".
     */
    private void runSerach(String customerName, String phoneNo, String status, String vehicleNo,
                           String custId, String str, String chassisNo) {
        ServiceCallTask serviceCall = new ServiceCallTask(AppConstants.RequestType.JOB_QUOTE_SERACH,
                this, getActivity());
        serviceCall.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, customerName,
                phoneNo, status, vehicleNo, custId, str, chassisNo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.jq_jobquotes_listview_search, container,
                false);

        resultsListView = (ExpandableListView) view.findViewById(R.id.lvExp);
        initializeInputs(view);
        initShowOverlayListener();
        initSearchListener();
        // The three init calls above must run first, or null listeners would be set here;
        // btnSearch only opens the overlay, while btnImgSearch runs the search.
        btnSearch.setOnClickListener(showOverlayListener);
        btnImgSearch.setOnClickListener(searchListener);

        // jobQuotes is still empty here, so the first adapter shows no rows until onResult fills
        // it.
        arrayOfKeys = createDummyData();

        resultsAdapter = new InwardedVehicleAdapter(getActivity(),
                arrayOfKeys);

        resultsListView.setAdapter(resultsAdapter);

        // Tapping the transparent background closes the overlay through overlayClickListener,
        // which is likewise set up just before use.
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_transparent_background);
        initOverlayListener();
        ll.setOnClickListener(overlayClickListener);

        // Removing the default indicator leaves the expand state to the group's own
        // expand-indicator flag.
        resultsListView.setGroupIndicator(null);
        resultsListView.setOnGroupClickListener(this);
        // Keeps at most one group open: expanding group 5 while group 2 is open collapses 2 and
        // records 5 in lastClickedItemIndex.
        resultsListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastClickedItemIndex != -1) {
                    if (groupPosition != lastClickedItemIndex) {
                        resultsListView.collapseGroup(lastClickedItemIndex);
                    }
                }
                lastClickedItemIndex = groupPosition;
                // Reads the group from the adapter's own list, which may be the status-filtered
                // one, so positions match what is on screen.
                InwardedVechicleGroup inwardedVechicleGroup = resultsAdapter.getGroupList().get(groupPosition);
                inwardedVechicleGroup.setExpandIndecator(true);
                resultsAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }
    private void initializeInputs(View view){
        tv_no_data_found = (TextView)view.findViewById(R.id.no_data_found);
        overlay_layout = (LinearLayout) view.findViewById(R.id.openBooking_overlayout);
        btnImgSearch = (Button) view.findViewById(R.id.imgbtnVerLayoutSearch);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        tv_matchingResult_value = (TextView) view.findViewById(R.id.tv_matchingResults_value);
        tv_custName = (TextView) view.findViewById(R.id.tv_custName);
        act_custName = (AutoCompleteTextView) view.findViewById(R.id.act_custName);
        // Only the phone field's watcher acts on input; the name and chassis watchers do nothing,
        // because afterTextChanged checks the view id.
        act_custName.addTextChangedListener(new InputLengthWatcher(act_custName));
        act_phoneNo = (AutoCompleteTextView) view.findViewById(R.id.act_phoneNo);
        act_phoneNo.addTextChangedListener(new InputLengthWatcher(act_phoneNo));
        act_chasis = (AutoCompleteTextView) view.findViewById(R.id.act_chasis);
        act_chasis.addTextChangedListener(new InputLengthWatcher(act_chasis));
        act_vehicle_number = (AutoCompleteTextView) view.findViewById(R.id.act_vehicle_number);
        act_status = (AutoCompleteTextView) view.findViewById(R.id.act_status);
        tv_matchingResult = (TextView) view.findViewById(R.id.tv_matchingResults);
        tv_filteredby = (TextView) view.findViewById(R.id.tv_filteredby);
        checkbox_converted = (CheckBox) view.findViewById(R.id.checkbox_converted);
        checkbox_expired = (CheckBox) view.findViewById(R.id.checkbox_expired);
        checkbox_open = (CheckBox) view.findViewById(R.id.checkbox_open);

        // Each checkbox listener updates statuses from the box's new state and then filters again
        // at once, without a new request.
        checkbox_converted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox_converted.isChecked()) {
                    statuses.add("Converted");
                } else {
                    statuses.remove("Converted");
                }
                applyCheckBoxFilter();
            }
        });
        checkbox_expired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox_expired.isChecked()) {
                    statuses.add("Expired");
                } else {
                    statuses.remove("Expired");
                }
                applyCheckBoxFilter();
            }
        });
        checkbox_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox_open.isChecked()) {
                    statuses.add("Open");
                } else {
                    statuses.remove("Open");
                }
                applyCheckBoxFilter();
            }
        });

        // Picking "ABC(123)" stores the whole entry in selectedSuggestion, sets customerName to
        // "ABC" and puts just "ABC" in the field.
        act_custName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedSuggestion = parent.getItemAtPosition(position).toString();
                // Depends on the entry containing '(', which holds for every entry onResult
                // builds; without one, indexOf gives -1 and substring throws.
                customerName = parent.getItemAtPosition(position).toString().substring(0, parent.getItemAtPosition(position).toString().indexOf('('));
                act_custName.setText(customerName);
            }
        });
    }
    private void initSearchListener() {
        searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Names are added in a fixed field order and joined with " , "; for example, phone
                // and chassis filled gives "Phone No. , Chasis No", and no filled fields leave it
                // empty.
                filteredBy = "";
                if (act_custName.getText().toString().length() > 0) {
                    filteredBy = "Customer Name";
                }
                if (act_phoneNo.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(filteredBy)) {
                        filteredBy = filteredBy + " , Phone No.";
                    } else {
                        filteredBy = "Phone No.";
                    }
                }
                if (act_vehicle_number.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(filteredBy)) {
                        filteredBy = filteredBy + " , Vehicle Regn No";
                    } else {
                        filteredBy = "Vehicle Regn No";
                    }
                }
                if (act_status.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(filteredBy)) {
                        filteredBy = filteredBy + " , Status";
                    } else {
                        filteredBy = "Status";
                    }
                }
                if (act_chasis.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(filteredBy)) {
                        filteredBy = filteredBy + " , Chasis No";
                    } else {
                        filteredBy = "Chasis No";
                    }
                }


                // The result labels are shown before validation and hidden again if the customer
                // check below rejects the search.
                tv_matchingResult_value.setVisibility(View.VISIBLE);
                tv_matchingResult.setVisibility(View.VISIBLE);
                tv_filteredby.setVisibility(View.VISIBLE);
                tv_custName.setVisibility(View.VISIBLE);

                // The customer id is the text inside the last pair of parentheses of the selected suggestion
                String regex = "\\(([^)]+)\\)";
                // Takes the last parenthesised group: "ABC(123)" gives "123", and an empty
                // selectedSuggestion leaves custId empty.
                Matcher matcher = Pattern.compile(regex).matcher(selectedSuggestion);
                String custId = "";
                while (matcher.find()) {
                    custId = matcher.group(1);
                }

                // A typed name is accepted only when the picked entry is one of the suggestions;
                // typing a name without picking from the drop-down leaves selectedSuggestion
                // empty, so the search is refused, every input and filter is reset, and no request
                // is sent.
                if (!TextUtils.isEmpty(act_custName.getText().toString())) {
                    if (suggestions == null || !suggestions.contains(selectedSuggestion)) {
                        Toast.makeText(getActivity(), "Please select customer name from given drop down", Toast.LENGTH_SHORT).show();
                        tv_matchingResult_value.setVisibility(View.GONE);
                        tv_matchingResult.setVisibility(View.GONE);
                        tv_filteredby.setVisibility(View.GONE);
                        tv_custName.setVisibility(View.GONE);
                        CancelSearch();
                        uncheck_checkboxes();
                        statuses.clear();
                        return;
                    }
                    overlay_layout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                    overlay_layout.setVisibility(View.INVISIBLE);
                    // A new empty list clears the old rows while the request is running; onResult
                    // fills the list again.
                    arrayOfKeys = new ArrayList<>();
                    resultsAdapter = new InwardedVehicleAdapter(getActivity(), arrayOfKeys);
                } else {
                    // With no name typed, any earlier pick is dropped so the request carries no
                    // customer filter.
                    customerName = "";
                    custId = "";
                    overlay_layout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                    overlay_layout.setVisibility(View.INVISIBLE);
                    arrayOfKeys = new ArrayList<>();
                    resultsAdapter = new InwardedVehicleAdapter(getActivity(),arrayOfKeys);
                }

                resultsListView.setAdapter(resultsAdapter);
                // Sends the name part of the pick, not the typed text, plus the other fields as
                // typed, with only the chassis number trimmed.
                runSerach(customerName, "" + act_phoneNo.getText().toString(),
                        "" + act_status.getText().toString(), "" + act_vehicle_number.getText().toString(), "" + custId, "true", "" + act_chasis.getText().toString().trim());
                // Inputs and status filters are reset once the request is queued, so the new
                // result is shown unfiltered.
                CancelSearch();
                uncheck_checkboxes();
                statuses.clear();
            }
        };
    }



    /**
     * Tapping outside the overlay closes it and clears the inputs without searching.
     */
    private void initOverlayListener() {
        overlayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlay_layout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
                overlay_layout.setVisibility(View.INVISIBLE);
                CancelSearch();
            }
        };
    }

    /**
     * Both are set by their init methods during onCreateView, before any view is wired to them.
     */
    private View.OnClickListener overlayClickListener;
    private View.OnClickListener showOverlayListener;

    private void initShowOverlayListener() {
        showOverlayListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the field for a new list holding the same groups; the adapter currently on
                // screen keeps its own reference.
                arrayOfKeys = new ArrayList<>(arrayOfKeys);
                overlay_layout.setVisibility(View.VISIBLE);
                overlay_layout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
                ResetAllFieldsOnBookingAddShow();
            }
        };
    }

    /**
     * Turns each entry of jobQuotes into one group, in order: the parent holds the header data
     * (name, registration, driver, status, service contact, change date and time, GST numbers) and
     * a single child holds the contact, vehicle, address, dealer and document fields. An empty
     * jobQuotes gives an empty list, which is why the call in onCreateView shows no rows.
     */
    private ArrayList<InwardedVechicleGroup> createDummyData() {
        ArrayList<InwardedVechicleGroup> array = new ArrayList<>();
        for (int j = 0; j < jobQuotes.size(); j++) {
            InwardedVechicleGroup inwardedVechicleGroup = new InwardedVechicleGroup();
            InwardedVechicle_Parent inwardedVechicle_parent = new InwardedVechicle_Parent();
            InwardedVechicleChild inwardedVechicleChild = new InwardedVechicleChild();
            inwardedVechicleChild.setPhoneNo(jobQuotes.get(j).getMobno());
            inwardedVechicleChild.setModel(jobQuotes.get(j).getModel());
            inwardedVechicleChild.setVpart(jobQuotes.get(j).getVpart());
            inwardedVechicleChild.setEngineNo(jobQuotes.get(j).getEngno());
            inwardedVechicleChild.setCustomerCode(jobQuotes.get(j).getKunnr());
            inwardedVechicleChild.setChassisNo(jobQuotes.get(j).getChsno());
            inwardedVechicleChild.setAddress(jobQuotes.get(j).getAddrs());
            inwardedVechicleChild.setReportingDate(jobQuotes.get(j).getRepdt());
            inwardedVechicleChild.setReportingTime(jobQuotes.get(j).getReptm());
            inwardedVechicleChild.setKilometers(jobQuotes.get(j).getKmetr());
            inwardedVechicleChild.setZhour(jobQuotes.get(j).getZhour());
            inwardedVechicleChild.setDocumentDate(jobQuotes.get(j).getDocumentdate());
            inwardedVechicleChild.setSaldat(jobQuotes.get(j).getSaldt());
            inwardedVechicle_parent.setName(jobQuotes.get(j).getName1());
            inwardedVechicle_parent.setRegno(jobQuotes.get(j).getVhreg());
            inwardedVechicleChild.setStreet(jobQuotes.get(j).getStreet());
            inwardedVechicleChild.setCity(jobQuotes.get(j).getCity());
            inwardedVechicleChild.setDistrict(jobQuotes.get(j).getDistrict());
            inwardedVechicleChild.setRegion(jobQuotes.get(j).getRegion());
            inwardedVechicleChild.setCountry(jobQuotes.get(j).getCountry());
            inwardedVechicleChild.setPstlz(jobQuotes.get(j).getPstlz());
            inwardedVechicleChild.setAppdt(jobQuotes.get(j).getAppdt());
            inwardedVechicleChild.setApptm(jobQuotes.get(j).getApptm());
            inwardedVechicleChild.setDlrcd(jobQuotes.get(j).getDlrcd());
            inwardedVechicleChild.setDlrnm(jobQuotes.get(j).getDlrnm());
            inwardedVechicleChild.setSaorg(jobQuotes.get(j).getSaorg());
            inwardedVechicleChild.setVbeln(jobQuotes.get(j).getDbmno());
            inwardedVechicleChild.setQutNo(jobQuotes.get(j).getQutno());
            // vkgrp and vkbur are always set to empty strings, because the quote supplies no
            // values for them.
            inwardedVechicleChild.setVkgrp("");
            inwardedVechicleChild.setVkbur("");
            inwardedVechicleChild.setAwtyp(jobQuotes.get(j).getAwtyp());
            inwardedVechicleChild.setFleetCounterUnit(jobQuotes.get(j).getFleetCounterUnit());
            inwardedVechicle_parent.setDriver(jobQuotes.get(j).getDrvnm());
            inwardedVechicle_parent.setDriver_phone_no(jobQuotes.get(j).getDrvph());
            inwardedVechicle_parent.setRegno(jobQuotes.get(j).getVhreg());
            // This status is the value applyCheckBoxFilter compares against the ticked checkbox
            // names.
            inwardedVechicle_parent.setBookingStatus(jobQuotes.get(j).getStats());
            inwardedVechicle_parent.setServiceName(jobQuotes.get(j).getSernm());
            inwardedVechicle_parent.setServicePhNum(jobQuotes.get(j).getSerph());
            inwardedVechicle_parent.setChdate(jobQuotes.get(j).getChdate());
            inwardedVechicle_parent.setChtime(jobQuotes.get(j).getChtime());
            inwardedVechicle_parent.setGstnNum(jobQuotes.get(j).getGstno());
            inwardedVechicle_parent.setSapGstn(jobQuotes.get(j).getSapgstn());

            ArrayList<InwardedVechicleChild> chList = new ArrayList<InwardedVechicleChild>();
            inwardedVechicleGroup.setInwardedVechicle_Parent(inwardedVechicle_parent);
            inwardedVechicleGroup.setInwardedVechicleChild(inwardedVechicleChild);
            array.add(inwardedVechicleGroup);
        }
        return array;
    }

    /**
     * Closes the overlay and clears its inputs only when it is visible, and turns the list back
     * on; returns true when it closed something and false when the overlay was already hidden.
     */
    public boolean hideOverlay() {
        if (overlay_layout.getVisibility() == View.VISIBLE) {
            overlay_layout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
            overlay_layout.setVisibility(View.INVISIBLE);
            CancelSearch();
            resultsListView.setEnabled(true);
            resultsListView.setClickable(true);
            return true;
        }
        return false;
    }

    @Override
    public void onResult(Object object, AppConstants.RequestType type) {
        //Dismiss loading dialog
        Dialog loadingDialog = DeviceUtils.loadingDialog;
        // The loading dialog is dismissed before the isAdded check, so it closes even when the
        // result is dropped.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        // A result that arrives after the screen was left has no view to fill.
        if (!isAdded()) {
            return;
        }

        // Expects this request type to deliver an ArrayList of JobQuotes; any other object type
        // makes this cast throw.
        jobQuotes = (ArrayList<JobQuotes>) object;
        // A null or empty answer shows a count of "0" with the filter label and the no-data
        // message; arrayOfKeys and suggestions stay as they were.
        if (jobQuotes == null || jobQuotes.size() <= 0) {
            tv_matchingResult_value.setText("0");
            tv_custName.setText(filteredBy);
            tv_no_data_found.setVisibility(View.VISIBLE);
            resultsListView.setVisibility(View.GONE);
            return;
        }
        tv_no_data_found.setVisibility(View.GONE);
        resultsListView.setVisibility(View.VISIBLE);
        // Rebuilds the groups from the new quotes; statuses was cleared when the search started,
        // so the full list is shown.
        arrayOfKeys = createDummyData();
        resultsAdapter = new InwardedVehicleAdapter(getActivity(), arrayOfKeys);
        resultsListView.setAdapter(resultsAdapter);
        tv_matchingResult_value.setText("" + jobQuotes.size());
        tv_custName.setText(filteredBy);

        // The drop-down offers each customer once, as "name(code)", the form that the item-click
        // handler and the search listener split apart again.
        for (JobQuotes jobQuote : jobQuotes) {
            // Two quotes for customer ABC with code 123 give one entry, "ABC(123)".
            if (!suggestions.contains(jobQuote.getName1() + "(" + jobQuote.getKunnr() + ")")) {
                suggestions.add(jobQuote.getName1() + "(" + jobQuote.getKunnr() + ")");
            }
        }
        // The drop-down is set up again on each result with the full, growing suggestions list.
        AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), act_custName, suggestions);

        // The same results are passed on only when the lookup returns a RenraVexSearchFragment.
        // Otherwise nothing more happens.
        Fragment renravex_frag = getFragmentManager().findFragmentByTag(
                RenraVexSearchFragment.class.getSimpleName());
        // The instanceof test is false for null as well, so only a real RenraVexSearchFragment
        // receives the quotes.
        if (renravex_frag != null && renravex_frag instanceof RenraVexSearchFragment) {
            ((RenraVexSearchFragment) renravex_frag).populateSuggestions(jobQuotes);
        }
    }

    /**
     * Shows the error text as a toast and replaces the list with the no-data message; the previous
     * rows and filters are left as they were.
     */
    @Override
    public void onError(String s, int i) {
        Dialog loadingDialog = DeviceUtils.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        tv_no_data_found.setVisibility(View.VISIBLE);
        resultsListView.setVisibility(View.GONE);
    }

    /**
     * Returning true marks a tap on a group header as handled, so ExpandableListView does not
     * expand or collapse the group on that tap.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
    }

    /**
     * Each time the fragment is shown again, it clears filters, rows and labels, then runs a
     * request with every criterion empty so the list is refilled from scratch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            statuses = new ArrayList<>();
            arrayOfKeys = new ArrayList<>();
            resultsAdapter = new InwardedVehicleAdapter(getActivity(), arrayOfKeys);
            resultsListView.setAdapter(resultsAdapter);
            tv_matchingResult_value.setVisibility(View.GONE);
            tv_matchingResult.setVisibility(View.GONE);
            tv_filteredby.setVisibility(View.GONE);
            tv_custName.setVisibility(View.GONE);
            // This is the only request with all criteria empty and "false" as the sixth argument;
            // its answer goes through the same onResult path as a normal search.
            runSerach("", "", "", "", "", "false", "");
            overlay_layout.setVisibility(View.INVISIBLE);
            CancelSearch();
            uncheck_checkboxes();
        }
    }

    /**
     * Limits the phone field's maximum length based on its first character; for every other field
     * it does nothing.
     */
    private class InputLengthWatcher implements TextWatcher {
        private EditText autoCompleteTextView;

        public InputLengthWatcher(EditText autoCompleteTextView) {
            this.autoCompleteTextView = autoCompleteTextView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Phone numbers starting with 0 may be one digit longer
            if (autoCompleteTextView.getId() == R.id.act_phoneNo) {
                // Runs each time the text is exactly one character long, including after deleting
                // back to one digit: "0" allows 11 characters and any other first character allows
                // 10. setFilters replaces every existing filter on the field with this single
                // length limit.
                if (autoCompleteTextView.getText().toString().length() == 1) {
                    InputFilter[] fArray = new InputFilter[1];
                    if (autoCompleteTextView.getText().toString().equals("0")) {
                        fArray[0] = new InputFilter.LengthFilter(11);
                    } else {
                        fArray[0] = new InputFilter.LengthFilter(10);
                    }
                    autoCompleteTextView.setFilters(fArray);
                }
            }
        }
    }
}
