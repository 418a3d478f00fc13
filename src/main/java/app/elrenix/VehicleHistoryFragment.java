/*
 * Looks up a vehicle's service history by registration number or engine number and shows it in
 * five collapsible sections: customer, vehicle, warranty, previous job cards and pending services.
 * A search starts from the search button, from the keyboard's Done action in either input, or when
 * the fragment is shown again. Each search goes through a ServiceCallTask that is given this
 * fragment as its callback, so the reply arrives in onResult or onError. onResult sorts the
 * returned rows by their flag, fills the text views and builds adapters for the grid, the
 * expandable list and the recycler view. The job card list is sized by expanding every group,
 * measuring the rows and collapsing them again, and the group expand listener shares
 * expandedGroupIndex and totalChildCount with that code.
 */
package app.elrenix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.customviews.MyGridView;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.PreviousJobCardChild;
import com.al.serviceappqa.models.PreviousJobCardGroup;
import com.al.serviceappqa.models.PreviousJobCardModel;
import com.al.serviceappqa.models.PreviousJobCardParent;
import com.al.serviceappqa.models.VHWarrantyModel;
import com.al.serviceappqa.models.VehHistPendingServicesModel;
import com.al.serviceappqa.models.VehicleHistory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.callbacks.ResultCallback;
import app.adapters.ExpandableJobCardAdapter;
import app.adapters.PendingServicesAdapter;
import app.adapters.VHWarrantyAdapter;
import app.async.ServiceCallTask;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;

/**
 * Serves as the click listener for the five section headers and as the ResultCallback for the
 * vehicle history request, so both header taps and server replies come back into this class.
 */
public class VehicleHistoryFragment extends Fragment implements View.OnClickListener, ResultCallback {

    /**
     * Each section is made of one of these layouts, a down arrow, an up arrow and an underline.
     * When expanded, the layout is VISIBLE, the up arrow is VISIBLE, and the down arrow and
     * underline are INVISIBLE. When collapsed, the layout is GONE and the other three are the
     * reverse. Code that changes one of the four must change the rest.
     */
    private LinearLayout detailsLayout, customerDetailsLayout, vehicleDetailsLayout,projectJobLayout,pendingServicesLayout,
            resultsLayout, fleetSizeLayout, warrantyLayout;
    private ImageButton customerDownArrow, customerUpArrow, vehicleUpArrow, vehicleDownArrow, warrantyUpArrow, warrantyDownArrow,
            pendingServicesDownArrow,pendingServicesUpArrow, projectJobDownArrow,projectJobUpArrow;
    /**
     * Both inputs are read, trimmed, by every search path, and each path passes the engine number
     * first and the registration number second.
     */
    private AutoCompleteTextView engineNoInput, vehicleRegInput;
    private TextView customerName, customerId, phoneNumber, customerType, fleetSize, address, regNoText, chassisNoText, dateText,
            warrantyText, espValue, ewpValue, engineNoText, modelText,previousKmText, cumulativeKmText,amcKmText,
            amcPeriodText, amcText, searchButton;
    private View underlineCustomer, underlineVehicle, underlineProjectJob, underlinePendingServices, underlineWarranty;
    private MyGridView pendingServicesGrid;
    private RecyclerView warrantyList;
    private ExpandableListView previousJobList;
    /**
     * -1 means no group is tracked as open. The expand listener collapses the group stored here
     * when a different group expands, so user taps leave at most one group open.
     */
    private int expandedGroupIndex = -1;
    /**
     * Maps a job card's rjcID to its child rows. It is rebuilt only when a non-empty job card list
     * arrives, so an empty result leaves the previous map in place.
     */
    private HashMap<String, ArrayList<PreviousJobCardChild>> jobCardChildren = new HashMap<>();
    /**
     * This count is reset for each result and increases here and in the group expand listener. setListHeight adds 20
     * px per counted child on top of the measured height.
     */
    private int totalChildCount = 0;


    /**
     * This method is used to reset all fields to empty
     */
    private void resetViews() {
        // Both search inputs are cleared as well. After this reset, a search can only run once
        // input is given again or MainActivity.categoryFilter fills the registration field in
        // onHiddenChanged.
        engineNoInput.setText("");
        vehicleRegInput.setText("");
        customerName.setText("");
        customerId.setText("");
        phoneNumber.setText("");
        customerType.setText("");
        fleetSize.setText("");
        address.setText("");
        regNoText.setText("");
        chassisNoText.setText("");
        dateText.setText("");
        warrantyText.setText("");
        espValue.setText("");
        ewpValue.setText("");
        engineNoText.setText("");
        modelText.setText("");
        previousKmText.setText("");
        cumulativeKmText.setText("");
        amcKmText.setText("");
        amcPeriodText.setText("");
        amcText.setText("");
        // Every section is left collapsed, with the down arrow and underline visible and the up
        // arrow invisible. That is the same state onResult sets before it binds new data.
        detailsLayout.setVisibility(View.GONE);
        pendingServicesLayout.setVisibility(View.GONE);
        pendingServicesDownArrow.setVisibility(View.VISIBLE);
        pendingServicesUpArrow.setVisibility(View.INVISIBLE);
        underlinePendingServices.setVisibility(View.VISIBLE);
        projectJobLayout.setVisibility(View.GONE);
        projectJobDownArrow.setVisibility(View.VISIBLE);
        projectJobUpArrow.setVisibility(View.INVISIBLE);
        underlineProjectJob.setVisibility(View.VISIBLE);
        vehicleDetailsLayout.setVisibility(View.GONE);
        vehicleUpArrow.setVisibility(View.INVISIBLE);
        vehicleDownArrow.setVisibility(View.VISIBLE);
        underlineVehicle.setVisibility(View.VISIBLE);
        warrantyLayout.setVisibility(View.GONE);
        warrantyUpArrow.setVisibility(View.INVISIBLE);
        warrantyDownArrow.setVisibility(View.VISIBLE);
        underlineWarranty.setVisibility(View.VISIBLE);
        customerDetailsLayout.setVisibility(View.GONE);
        customerUpArrow.setVisibility(View.INVISIBLE);
        customerDownArrow.setVisibility(View.VISIBLE);
        underlineCustomer.setVisibility(View.VISIBLE);


    }


    /**
     * Only starts the request and never checks the inputs. The callers decide whether empty values
     * may be sent.
     */
    private void fetchVehicleHistory(String engineNoInput, String vehicleRegInput) {

        // Passing this fragment as the callback is what routes the reply to onResult or onError.
        // The engine number goes first and the registration number second.
        new ServiceCallTask(AppConstants.RequestType.VEHICLE_HISTORY, VehicleHistoryFragment.this, getActivity()).execute(engineNoInput, vehicleRegInput);
    }

    @SuppressLint("CutPasteId")
    private void bindViews(View view) {
        // detailsLayout and resultsLayout are both looked up by R.id.ll_2, so they hold the same
        // view and a visibility change through either one affects both. The CutPasteId suppression
        // above covers this repeated id.
        detailsLayout = view.findViewById(R.id.ll_2);
        RelativeLayout relCustomer = view.findViewById(R.id.rl_customerdetails);
        RelativeLayout relVehicle = view.findViewById(R.id.rl_vehicledetails);
        RelativeLayout relWarranty = view.findViewById(R.id.rl_warranty);
        RelativeLayout relProjectJob = view.findViewById(R.id.rl_project_job_details);
        RelativeLayout relPendingServices = view.findViewById(R.id.rl_pending_services);
        customerDetailsLayout = view.findViewById(R.id.included_customer_details);
        vehicleDetailsLayout = view.findViewById(R.id.included_vehicle_details);
        warrantyLayout = view.findViewById(R.id.included_warranty);
        projectJobLayout = view.findViewById(R.id.included_projectjob_details);
        pendingServicesLayout = view.findViewById(R.id.included_pendingservices_details);
        searchButton = view.findViewById(R.id.search_button);
        resultsLayout = view.findViewById(R.id.ll_2);
        engineNoInput = view.findViewById(R.id.editText_eng_no);
        vehicleRegInput = view.findViewById(R.id.editText_vehicle_reg);
        customerDownArrow = view.findViewById(R.id.imgbt_customerdownarrow);
        customerUpArrow = view.findViewById(R.id.imgbt_customeruparrow);
        vehicleDownArrow = view.findViewById(R.id.imgbt_vehicledetailsdownarrow);
        vehicleUpArrow = view.findViewById(R.id.imgbt_vehicledetailsuparrow);
        warrantyDownArrow = view.findViewById(R.id.imgbt_warrantyDownarrow);
        warrantyUpArrow = view.findViewById(R.id.imgbt_warranntyUpArrow);
        projectJobDownArrow = view.findViewById(R.id.imgbt_project_jobdownarrow);
        projectJobUpArrow = view.findViewById(R.id.imgbt_project_jobuparrow);
        pendingServicesDownArrow = view.findViewById(R.id.imgbt_pending_servicesdownarrow);
        pendingServicesUpArrow = view.findViewById(R.id.imgbt_pending_servicesuparrow);
        underlineCustomer = view.findViewById(R.id.view_underline2);
        underlineVehicle = view.findViewById(R.id.view_underline3);
        underlineWarranty = view.findViewById(R.id.view_underline9);
        underlineProjectJob = view.findViewById(R.id.view_underline4);
        underlinePendingServices = view.findViewById(R.id.view_underline8);
        customerName = view.findViewById(R.id.custName);
        customerId = view.findViewById(R.id.custId);
        phoneNumber = view.findViewById(R.id.phoneNumber);
        customerType = view.findViewById(R.id.tv_customer_type);
        fleetSize = view.findViewById(R.id.tv_fleet_size);
        address = view.findViewById(R.id.address);
        regNoText = view.findViewById(R.id.regNo);
        chassisNoText = view.findViewById(R.id.ChassisNo);
        dateText = view.findViewById(R.id.tv_date);
        warrantyText = view.findViewById(R.id.warranty);
        espValue = view.findViewById(R.id.tv_ESP_value);
        ewpValue = view.findViewById(R.id.tv_EWP_value);
        engineNoText = view.findViewById(R.id.tv_engine_no);
        modelText = view.findViewById(R.id.tv_model);
        previousKmText = view.findViewById(R.id.tv_previouskm);
        cumulativeKmText = view.findViewById(R.id.tv_cumulativekms);
        amcKmText = view.findViewById(R.id.tv_amc_km);
        amcPeriodText = view.findViewById(R.id.tv_amc_period);
        amcText = view.findViewById(R.id.tv_amc);
        LinearLayout amcKmLayout = view.findViewById(R.id.linear_amc_km);
        fleetSizeLayout = view.findViewById(R.id.linear_fleet_size);
        TextView previousKmTxt = view.findViewById(R.id.previous_km);
        TextView cumulativeKmsTxt = view.findViewById(R.id.cumulative_km);
        TextView amcKmTxt = view.findViewById(R.id.amc_km);
        pendingServicesGrid = view.findViewById(R.id.pendingservices_grid);
        warrantyList = view.findViewById(R.id.warranty_list);
        // A RecyclerView lays out nothing without a layout manager, so it is set here before
        // onResult attaches the warranty adapter.
        warrantyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        previousJobList = view.findViewById(R.id.prejoblist);
        // Taps on the section headers all go to this fragment's onClick, which picks the section
        // by view id.
        relCustomer.setOnClickListener(this);
        relVehicle.setOnClickListener(this);
        relWarranty.setOnClickListener(this);
        relProjectJob.setOnClickListener(this);
        relPendingServices.setOnClickListener(this);
    }

    /**
     * This method is used to set Pending services list data
     */
    private void setPendingServices(ArrayList<VehHistPendingServicesModel> pendingServicesList) {
        // A new adapter is built for every result, which replaces whatever the grid showed for the
        // previous search.
        PendingServicesAdapter pendingServicesAdapter = new PendingServicesAdapter(getActivity(), pendingServicesList);
        pendingServicesGrid.setAdapter(pendingServicesAdapter);
    }

    /**
     * This method is used to set Previous Job Card list data
     */
    private void setPreviousJobs(ArrayList<PreviousJobCardModel> jobCardList){
        // Stays null when the input list is null or empty. The adapter below is then built with
        // null parents and with the jobCardChildren map left from an earlier result.
        ArrayList<PreviousJobCardParent> parentArrayList = null;
        ArrayList<PreviousJobCardChild> jobChildList;
        ArrayList<PreviousJobCardGroup> jobCardGroup;

        if (jobCardList != null && jobCardList.size() > 0) {
            jobChildList = new ArrayList<>();
            jobCardGroup = new ArrayList<>();
            ArrayList<PreviousJobCardParent> parentList = new ArrayList<>();
            // Each incoming row becomes exactly one parent and one child that share the row's
            // rjcID. Several rows of the same job card therefore give duplicate parents, which the
            // next step removes.
            for(int i = 0; i < jobCardList.size(); i++){
                PreviousJobCardGroup group = new PreviousJobCardGroup();
                PreviousJobCardParent jobCardParent = new PreviousJobCardParent();
                PreviousJobCardChild jobCardChild = new PreviousJobCardChild();

                jobCardChild.setCustomerVoice(jobCardList.get(i).getCustomerVoice());
                jobCardChild.setMaterialNumber(jobCardList.get(i).getMaterialNumber());
                jobCardChild.setItems(jobCardList.get(i).getItems());
                jobCardChild.setRjcID(jobCardList.get(i).getRjcID());
                jobCardChild.setQuantity(jobCardList.get(i).getQuantity());

                jobCardParent.setHeaderCustVoice(jobCardList.get(i).getHeaderCustVoice());
                jobCardParent.setRjcID(jobCardList.get(i).getRjcID());
                jobCardParent.setDate(jobCardList.get(i).getDate());
                String kmID = jobCardList.get(i).getKmsID();
                // All whitespace is stripped from the kilometre value, for example "12 345"
                // becomes "12345", so rows that differ only in spacing compare equal during
                // de-duplication.
                jobCardParent.setKmsID(kmID.replaceAll("\\s+", ""));
                jobCardParent.setFleetCounterUnit(jobCardList.get(i).getFleetCounterUnit());
                jobCardParent.setBranchName(jobCardList.get(i).getBranchName());

                parentList.add(jobCardParent);
                jobChildList.add(jobCardChild);
                group.setPreviousJobCardParent(jobCardParent);
                group.setPreviousJobCardChild(jobCardChild);
                jobCardGroup.add(group);
            }

            parentArrayList = new ArrayList<>();

            // To remove duplicate parents from job card list
            for (PreviousJobCardParent parents : parentList) {
                boolean alreadyAdded = false;
                for (PreviousJobCardParent parent : parentArrayList) {
                    if (parent.getRjcID().equals(parents.getRjcID()) &&
                            parent.getKmsID().equals(parents.getKmsID()) && parent.getDate().equals(parents.getDate())) {
                        alreadyAdded = true;
                    }
                }

                if (!alreadyAdded) {
                    parentArrayList.add(parents);
                }
            }


            jobCardChildren = new HashMap<>();
            // To map parent and its child
            for(int j = 0; j < parentArrayList.size(); j++){
                ArrayList<PreviousJobCardChild> childList = new ArrayList<>();
                for(int k = 0; k < jobChildList.size(); k++){
                    if(parentArrayList.get(j).getRjcID().equals(jobChildList.get(k).getRjcID())){
                        childList.add(jobChildList.get(k));
                    }
                }
                jobCardChildren.put(parentArrayList.get(j).getRjcID(), childList);
            }
        }

        ExpandableJobCardAdapter jobCardAdapter = new ExpandableJobCardAdapter(getActivity(), parentArrayList, jobCardChildren);
        previousJobList.setAdapter(jobCardAdapter);
        // This reads back the adapter the list actually uses. If it is null, the method returns
        // before the expand and measure steps, with the listener already installed.
        ListAdapter listAdapter = previousJobList.getAdapter();

        // Because this listener is set before the expand loop below, every expandGroup call in
        // that loop also runs through it. The loop clears expandedGroupIndex before each call, so
        // nothing is collapsed, and each call adds that group's child count to totalChildCount.
        previousJobList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the previously open group when a different one expands. The expand
                // loop below sets the index to -1 before each call, so it skips this collapse.
                if (expandedGroupIndex != -1 && groupPosition != expandedGroupIndex) {
                    previousJobList.collapseGroup(expandedGroupIndex);
                }
                expandedGroupIndex = groupPosition;

                PreviousJobCardParent parent = jobCardAdapter.getParents().get(groupPosition);
                // Marks the parent as expanded and refreshes the adapter so the group row can
                // redraw its indicator.
                parent.setExpandIndecator(true);
                jobCardAdapter.notifyDataSetChanged();
                int count = jobCardAdapter.getChildrenCount(groupPosition);
                // Every expansion adds this group's child count, including the expansions done by
                // the loop below.
                totalChildCount = totalChildCount + count;
            }
        });

        if(listAdapter == null)
        {
            return;
        }
        int groupCount = jobCardAdapter.getGroupCount();
        // Reset before summing, so counts from an earlier result do not carry over.
        totalChildCount = 0;

        try {
            for (int i = 0; i < parentArrayList.size(); i++) {
                int count = jobCardAdapter.getChildrenCount(i);
                totalChildCount = totalChildCount + count;
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }


        // Captured before the expand loop, so the counts the listener adds during that loop are
        // not passed on to setListHeight.
        int measuredChildCount = totalChildCount;
        for (int i = 1; i <= groupCount; i++) {
            // Clearing the index before each expandGroup call makes every group stay expanded, so
            // setListHeight measures all child rows.
            expandedGroupIndex = -1;
            previousJobList.expandGroup(i-1);
        }

        setListHeight(previousJobList, groupCount, measuredChildCount);
        // setListHeight has collapsed every group, so -1 again matches the visible state for the
        // user's first tap.
        expandedGroupIndex = -1;
    }

    /**
     * This method is used to set previous job card list height
     */
    private void setListHeight(ExpandableListView expandableListView, int groupCount, int childCount) {
        ExpandableListAdapter listAdapter = expandableListView.getExpandableListAdapter();
        int totalHeight = 0;
        // The list's current width is wrapped in an UNSPECIFIED spec, so rows are measured without
        // a width limit.
        int headerSpec = View.MeasureSpec.makeMeasureSpec(expandableListView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null,
                    expandableListView);
            groupItem.measure(headerSpec, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            // Child rows count only for expanded groups. setPreviousJobs expands every group
            // before calling this method, so every child is measured.
            if (expandableListView.isGroupExpanded(i)) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null,
                            expandableListView);
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(headerSpec, 0));

                    // Each child row is measured with no size constraint in either direction, so
                    // it reports the height it wants for its content.
                    listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                    totalHeight += listItem.getMeasuredHeight();
                    System.out.println("totalHeight"+totalHeight);


                    /*
                     * Extra space added per child item
                     * */
                    int heightIncrease = 80;
                    totalHeight += heightIncrease;
                }
            }
        }

            ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
            // One divider sits between each pair of groups, so groupCount - 1 dividers are added.
            int height = totalHeight
                    + (expandableListView.getDividerHeight() * (listAdapter
                    .getGroupCount() - 1));

            // When there are no groups, for example, totalHeight is 0 and the divider term is zero
            // or negative, so the height falls back to 100.
            if (height < 10)
                height = 100;
            // Worked example: two groups 50 px high, one 40 px child each, a 2 px divider and
            // childCount 2 give 2 × (50 + 40 + 80) = 340, plus 2 for the divider, plus 40, for
            // 382. The final height set below is then 412.
            height = height + ((childCount * 20));

            params.height = height + 30;
            expandableListView.setLayoutParams(params);
            expandableListView.requestLayout();

            /*
             * Collapse all groups after the height has been set
             * */
            for (int i = 1; i <= listAdapter.getGroupCount(); i++) {
                previousJobList.collapseGroup(i-1);
            }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootview = inflater.inflate(R.layout.jq_vehicle_history, container, false);
        // Must run before the listeners below, because they use the fields it assigns.
        bindViews(rootview);

        // Done on either input starts a search. Unlike the search button, this path sends the
        // trimmed values even when both are empty.
        engineNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                if (keyCode == EditorInfo.IME_ACTION_DONE) {
                    fetchVehicleHistory(engineNoInput.getText().toString().trim(), vehicleRegInput.getText().toString().trim());
                }
                // Returning false leaves the editor action unconsumed, so the system's default
                // handling for it still runs.
                return false;
            }
        });

        vehicleRegInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                if (keyCode == EditorInfo.IME_ACTION_DONE) {
                    fetchVehicleHistory(engineNoInput.getText().toString().trim(), vehicleRegInput.getText().toString().trim());
                }
                return false;
            }
        });


        // To get Vehicle History details based on given input
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old results are hidden first, so they do not stay on screen while the new
                // request is running or after a refused search.
                resultsLayout.setVisibility(View.GONE);

                // One non-empty field is enough. The empty field is still sent, as an empty
                // string.
                if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                    fetchVehicleHistory(engineNoInput.getText().toString().trim(), vehicleRegInput.getText().toString().trim());
                } else {
                    Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootview;
    }

    @Override
    public void onResult(Object data, AppConstants.RequestType requestType) {
        // The shared loading dialog is dismissed whenever it is showing, before the reply is
        // inspected.
        Dialog loadingDialog = DeviceUtils.loadingDialog;
        if(loadingDialog != null && loadingDialog.isShowing()){
            DeviceUtils.dismissLoadingDialog();
        }

        // A null reply changes nothing on screen and shows no message.
        if(data != null){
            ArrayList<VehicleHistory> vehHistory = ((ArrayList<VehicleHistory>) data);
            if (vehHistory.size() > 0) {
                // Every section starts collapsed for a new result, the same state resetViews sets,
                // so the user expands each one on demand.
                detailsLayout.setVisibility(View.VISIBLE);
                projectJobLayout.setVisibility(View.GONE);
                projectJobDownArrow.setVisibility(View.VISIBLE);
                projectJobUpArrow.setVisibility(View.INVISIBLE);
                underlineProjectJob.setVisibility(View.VISIBLE);
                pendingServicesLayout.setVisibility(View.GONE);
                pendingServicesDownArrow.setVisibility(View.VISIBLE);
                pendingServicesUpArrow.setVisibility(View.INVISIBLE);
                underlinePendingServices.setVisibility(View.VISIBLE);
                vehicleDetailsLayout.setVisibility(View.GONE);
                vehicleUpArrow.setVisibility(View.INVISIBLE);
                vehicleDownArrow.setVisibility(View.VISIBLE);
                underlineVehicle.setVisibility(View.VISIBLE);
                warrantyLayout.setVisibility(View.GONE);
                warrantyUpArrow.setVisibility(View.INVISIBLE);
                warrantyDownArrow.setVisibility(View.VISIBLE);
                underlineWarranty.setVisibility(View.VISIBLE);
                customerDetailsLayout.setVisibility(View.GONE);
                customerUpArrow.setVisibility(View.INVISIBLE);
                customerDownArrow.setVisibility(View.VISIBLE);
                underlineCustomer.setVisibility(View.VISIBLE);

                // These lists are local and freshly made for each reply, so rows from a previous
                // search never mix in. The local warrantyList hides the RecyclerView field of the
                // same name until the adapter is set at the end.
                ArrayList<PreviousJobCardModel> jobCardList = new ArrayList<>();
                ArrayList<VehHistPendingServicesModel> pendingServicesList = new ArrayList<>();
                ArrayList<VHWarrantyModel> warrantyList = new ArrayList<>();

                resultsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < vehHistory.size(); i++) {

                    // Rows are sorted by their flag, compared without regard to case. J rows
                    // become job cards, P rows pending services and W rows warranty entries; a C
                    // row fills the customer fields and a V row the vehicle fields. Other flags
                    // are ignored.
                    if (vehHistory.get(i).getFlag().equalsIgnoreCase("J")) {
                        PreviousJobCardModel jobCardModel = new PreviousJobCardModel();

                        jobCardModel.setRjcID(vehHistory.get(i).getJcnum());
                        jobCardModel.setDate(vehHistory.get(i).getCdate());
                        jobCardModel.setKmsID(vehHistory.get(i).getKmetr());
                        jobCardModel.setCustomerVoice(vehHistory.get(i).getCustomervoice());
                        jobCardModel.setMaterialNumber(vehHistory.get(i).getLabourvalueparc());
                        jobCardModel.setItems(vehHistory.get(i).getLabpartdesc());
                        jobCardModel.setFleetCounterUnit(vehHistory.get(i).getFleetcounterunit());
                        jobCardModel.setHeaderCustVoice(vehHistory.get(i).getCustvoice());
                        jobCardModel.setQuantity(vehHistory.get(i).getQuantity());
                        jobCardModel.setBranchName(vehHistory.get(i).getBranchname());

                        jobCardList.add(jobCardModel);
                    } else if (vehHistory.get(i).getFlag().equalsIgnoreCase("P")) {
                        VehHistPendingServicesModel pendingServicesModel = new VehHistPendingServicesModel();

                        pendingServicesModel.setDate(vehHistory.get(i).getLdate());
                        pendingServicesModel.setKilometers(vehHistory.get(i).getKmetr());
                        pendingServicesModel.setText1(vehHistory.get(i).getSname());
                        pendingServicesModel.setStatus(vehHistory.get(i).getStats());
                        pendingServicesModel.setFleetCounterUnit(vehHistory.get(i).getFleetcounterunit());

                        pendingServicesList.add(pendingServicesModel);


                    } else if (vehHistory.get(i).getFlag().equalsIgnoreCase("W")) {
                        // The first W row first inserts a row of column labels. Two W rows
                        // therefore give three entries: the labels, then the two data rows in
                        // reply order.
                        if(warrantyList.size() == 0) {
                            VHWarrantyModel warrantyModel = new VHWarrantyModel();

                            warrantyModel.setWtyCat("Wrty. Cat.");
                            warrantyModel.setWtyPeriod("Wrty. period");
                            warrantyModel.setWtyStartDt("Wrty. Start Date");
                            warrantyModel.setCntFrom("Cnt From");
                            warrantyModel.setCntTo("Cnt To");
                            warrantyModel.setHrsFrom("Hrs From");
                            warrantyModel.setHrsTo("Hrs To");

                            warrantyList.add(warrantyModel);
                        }

                        VHWarrantyModel warrantyModel = new VHWarrantyModel();

                        warrantyModel.setWtyCat(vehHistory.get(i).getWtytype());
                        warrantyModel.setWtyPeriod(vehHistory.get(i).getWtyrtime());
                        warrantyModel.setWtyStartDt(vehHistory.get(i).getWtydate());
                        warrantyModel.setCntFrom(vehHistory.get(i).getOutputfrom());
                        warrantyModel.setCntTo(vehHistory.get(i).getOutputto());
                        warrantyModel.setHrsFrom(vehHistory.get(i).getCnthrfrom());
                        warrantyModel.setHrsTo(vehHistory.get(i).getCnthrto());


                        warrantyList.add(warrantyModel);
                    } else if (vehHistory.get(i).getFlag().equalsIgnoreCase("C")) {
                        VehicleHistory mVehicleHistory = vehHistory.get(i);
                        // " - " is appended to the name, so it reads as "name - " ahead of the
                        // customer id text.
                        customerName.setText(mVehicleHistory.getName1() + " - ");
                        customerId.setText(mVehicleHistory.getKunnr());
                        phoneNumber.setText(mVehicleHistory.getMobno());
                        customerType.setText(mVehicleHistory.getCtype());
                        // The fleet size row is shown only when the value is non-empty, and hidden
                        // otherwise.
                        if (!TextUtils.isEmpty(mVehicleHistory.getFltsz())) {
                            fleetSize.setText(mVehicleHistory.getFltsz());
                            fleetSizeLayout.setVisibility(View.VISIBLE);
                        } else {
                            fleetSizeLayout.setVisibility(View.GONE);
                        }
                        address.setText(mVehicleHistory.getAddrs());
                    } else if (vehHistory.get(i).getFlag().equalsIgnoreCase("V")) {
                        VehicleHistory mVehicleHistory = vehHistory.get(i);
                        regNoText.setText(mVehicleHistory.getVhreg());
                        chassisNoText.setText(mVehicleHistory.getChsno());
                        try {
                            // If the sale date cannot be parsed, the exception is printed and
                            // dateText keeps the text it already had.
                            dateText.setText(DateUtils.formatRelativeDate(mVehicleHistory.getSaldt()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        warrantyText.setText(mVehicleHistory.getWrnty());
                        espValue.setText(mVehicleHistory.getZzesp());
                        ewpValue.setText(mVehicleHistory.getZzewp());
                        engineNoText.setText(mVehicleHistory.getEngno());
                        modelText.setText(mVehicleHistory.getModel());

                        // The fleet counter unit is appended after a space, for example "1200 km"
                        // when the unit is "km".
                        previousKmText.setText(mVehicleHistory.getPrekm()+" "+mVehicleHistory.getFleetcounterunit());
                        cumulativeKmText.setText(mVehicleHistory.getCumkm()+" "+mVehicleHistory.getFleetcounterunit());
                        amcPeriodText.setText(mVehicleHistory.getAmcpr());
                        amcText.setText(mVehicleHistory.getAmcat());
                    }
                }

                // The grid and job card list are bound only after every row has been sorted,
                // because each needs the complete list for this reply.
                setPendingServices(pendingServicesList);
                setPreviousJobs(jobCardList);
                VHWarrantyAdapter warrantyAdapter = new VHWarrantyAdapter(getActivity(), warrantyList);
                // this.warrantyList is the RecyclerView field, not the local list of warranty
                // entries.
                this.warrantyList.setAdapter(warrantyAdapter);

            } else {
                // An empty reply hides the results and asks the user for valid details.
                resultsLayout.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Please enter valid details", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(String message, int responseCode) {
        // Only the server or task message is shown. The results layout and the fields keep their
        // current state.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_customerdetails:
                // A section toggles only when one of the inputs has text. Otherwise the same
                // prompt as the search button is shown.
                if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                    // The current visibility decides the direction, so each tap swaps the layout,
                    // both arrows and the underline between the collapsed and expanded states.
                    if (customerDetailsLayout.getVisibility() == View.VISIBLE) {
                        customerDetailsLayout.setVisibility(View.GONE);
                        customerUpArrow.setVisibility(View.INVISIBLE);
                        customerDownArrow.setVisibility(View.VISIBLE);
                        underlineCustomer.setVisibility(View.VISIBLE);
                    } else {
                        customerDetailsLayout.setVisibility(View.VISIBLE);
                        customerUpArrow.setVisibility(View.VISIBLE);
                        customerDownArrow.setVisibility(View.INVISIBLE);
                        underlineCustomer.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rl_vehicledetails:
                // Same gate and toggle as the customer section, applied to the vehicle details
                // views.
                if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                    if (vehicleDetailsLayout.getVisibility() == View.VISIBLE) {
                        vehicleDetailsLayout.setVisibility(View.GONE);
                        vehicleUpArrow.setVisibility(View.INVISIBLE);
                        vehicleDownArrow.setVisibility(View.VISIBLE);
                        underlineVehicle.setVisibility(View.VISIBLE);
                    } else {
                        vehicleDetailsLayout.setVisibility(View.VISIBLE);
                        vehicleUpArrow.setVisibility(View.VISIBLE);
                        vehicleDownArrow.setVisibility(View.INVISIBLE);
                        underlineVehicle.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rl_warranty:
                // Same gate and toggle, applied to the warranty views.
                if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                    if (warrantyLayout.getVisibility() == View.VISIBLE) {
                        warrantyLayout.setVisibility(View.GONE);
                        warrantyUpArrow.setVisibility(View.INVISIBLE);
                        warrantyDownArrow.setVisibility(View.VISIBLE);
                        underlineWarranty.setVisibility(View.VISIBLE);
                    } else {
                        warrantyLayout.setVisibility(View.VISIBLE);
                        warrantyUpArrow.setVisibility(View.VISIBLE);
                        warrantyDownArrow.setVisibility(View.INVISIBLE);
                        underlineWarranty.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rl_project_job_details:
                // Same gate and toggle, applied to the job card views.
                if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                    if (projectJobLayout.getVisibility() == View.VISIBLE) {
                        projectJobLayout.setVisibility(View.GONE);
                        projectJobDownArrow.setVisibility(View.VISIBLE);
                        projectJobUpArrow.setVisibility(View.INVISIBLE);
                        underlineProjectJob.setVisibility(View.VISIBLE);
                    } else {
                        projectJobLayout.setVisibility(View.VISIBLE);
                        projectJobDownArrow.setVisibility(View.INVISIBLE);
                        projectJobUpArrow.setVisibility(View.VISIBLE);
                        underlineProjectJob.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rl_pending_services:
                // Same gate and toggle, applied to the pending services views.
                if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                    if (pendingServicesLayout.getVisibility() == View.VISIBLE) {
                        pendingServicesLayout.setVisibility(View.GONE);
                        pendingServicesDownArrow.setVisibility(View.VISIBLE);
                        pendingServicesUpArrow.setVisibility(View.INVISIBLE);
                        underlinePendingServices.setVisibility(View.VISIBLE);
                    } else {
                        pendingServicesLayout.setVisibility(View.VISIBLE);
                        pendingServicesDownArrow.setVisibility(View.INVISIBLE);
                        pendingServicesUpArrow.setVisibility(View.VISIBLE);
                        underlinePendingServices.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it adjusts the activity's toolbar state, clears
        // the screen, rebuilds the auto-complete lists and may start a search at once.
        if(!hidden){
            ((MainActivity) getActivity()).searchIcon.setVisibility(View.GONE);
            ((MainActivity) getActivity()).setRenraVexCreateFlag(true);
            // Both inputs are cleared here, before the auto-complete setup and the category filter
            // step below.
            resetViews();
            // Auto-suggest lists for registration and engine numbers

            Set<String> uniqueList = new HashSet<>();
            // Customer details held by MainActivity supply the suggestion values. A null or empty
            // list leaves every suggestion list empty.
            ArrayList<CustomerDetailsModel> customerList = ((MainActivity) getActivity()).getCustomerDetails();
            ArrayList<String> vehicleNoList = new ArrayList<>();
            ArrayList<String> licNoUniqueList = new ArrayList<>();
            ArrayList<String> engNoList = new ArrayList<>();
            ArrayList<String> vineoList = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            if(customerList != null && customerList.size() > 0){
                for(int i =0; i < customerList.size(); i++){
                    vineoList.add(customerList.get(i).getVhvin());
                    vehicleNoList.add(customerList.get(i).getKunnr());
                    licNoUniqueList.add(customerList.get(i).getLicext());
                    engNoList.add(customerList.get(i).getEngcode());
                    nameList.add(customerList.get(i).getName1());
                }

            }

            // The registration values are de-duplicated by passing them through a HashSet, which
            // also drops their original order. For example, [A, B, A] becomes two entries in an
            // unspecified order.
            uniqueList.addAll(licNoUniqueList);
            licNoUniqueList.clear();
            licNoUniqueList.addAll(uniqueList);

            // Engine codes are de-duplicated the same way before being attached to the engine
            // input.
            Set<String> uniqueEngList = new HashSet<>();
            uniqueEngList.addAll(engNoList);
            engNoList.clear();
            engNoList.addAll(uniqueEngList);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), vehicleRegInput, licNoUniqueList);
            AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), engineNoInput, engNoList);

            // A non-empty MainActivity.categoryFilter is copied into the registration input, which
            // then drives the automatic search below.
            if(!TextUtils.isEmpty(MainActivity.categoryFilter)){
                vehicleRegInput.setText(MainActivity.categoryFilter);
            }
            // Old results stay hidden until the new reply arrives.
            resultsLayout.setVisibility(View.GONE);

            // Because resetViews has just cleared both inputs, a search starts here only when
            // categoryFilter filled the registration field. Otherwise the prompt toast is shown.
            if (!TextUtils.isEmpty(vehicleRegInput.getText().toString().trim()) || !TextUtils.isEmpty(engineNoInput.getText().toString().trim())) {
                fetchVehicleHistory(engineNoInput.getText().toString().trim(), vehicleRegInput.getText().toString().trim());
            } else {
                Toast.makeText(getActivity(), "Please enter Vehicle Regn No. or Engine No.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
