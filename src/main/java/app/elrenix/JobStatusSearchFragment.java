/*
 * Shows the job-status results of a background service search and narrows them on the device by
 * status description. The overlay's search button checks the customer entry, empties the list and
 * starts a ServiceCallTask with this fragment as its ResultCallback. onResult stores the returned
 * list, rebuilds the customer drop-down, sets each floating button's label to a per-status count,
 * and then calls updateJobList. The checkboxes and floating buttons only edit selectedStatuses and
 * call updateJobList, so filtering never calls the service again. bindViews must run before
 * resetJobList, because resetJobList uses the RecyclerView that bindViews looks up.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AppConstants.RequestType;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;
import app.common.KeyboardUtils;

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

/*
 * This fragment shows the job status search results.
 * The list can be filtered by status, customer name, phone number and vehicle number.
 */

public class JobStatusSearchFragment extends Fragment implements
		ResultCallback, View.OnClickListener {
	private RecyclerView recyclerView;
	private JobStatusAdapter adapter;
	private View rootView;
	private Button searchButton;
	/**
	 * The text of statusView goes to the service as the status search parameter. It is separate
	 * from the checkbox and button filter, which works only on the rows already loaded.
	 */
	private AutoCompleteTextView customerNameView, phoneNumberView, statusView,
			vehicleNumberView;

	/**
	 * selectedCustomerItem keeps the whole drop-down entry in the form "name(code)", and
	 * selectedCustomerName keeps only the part before '('. Both start as "" and clearSearchFields
	 * sets them back to "".
	 */
	private String selectedCustomerName = "", selectedCustomerItem = "";

	private RelativeLayout mainLayout;
	private FloatingActionButton fabMech, fabParts, fabWork, fabPendingBilling,
			fabPendingDelivery,fabPendingFinalCheck,fabNameNotDecided;
	public FloatingActionMenu fabMenu;

	/**
	 * Holds the last unfiltered service result. resetJobList replaces it with an empty list, and
	 * onResult replaces it with the returned object, which may be null.
	 */
	private List<JobStatus> jobStatusList;
	private ArrayList<JobStatus> filteredJobs = new ArrayList<JobStatus>();
	/**
	 * These are status descriptions, compared case-insensitively with getOrderstsdesc. An empty
	 * list means no filter, so every loaded job is shown.
	 */
	public ArrayList<String> selectedStatuses = new ArrayList<String>();
	/**
	 * Entries are only ever added here, in onResult, so the drop-down keeps customers from every
	 * earlier result as well as the current one.
	 */
	private ArrayList<String> customerSuggestions = new ArrayList<String>();
	private LinearLayout llTransparentBackground;
	private android.view.View.OnClickListener overlayClickListener;

	private ArrayList<String> customerNames = new ArrayList<String>(),
			phoneNumbers = new ArrayList<String>(),
			vehicleNumbers = new ArrayList<String>();

	private LinearLayout overlayLayout;
	public CheckBox checkMechNotAllocated, checkPartsNotRequested,
			checkPartsNotIssued, checkWorkNotComp, checkPendingBilling,
			checkPendingDelivery;

	/**
	 * Per-status counts for the floating-button labels. onResult sets them to zero and counts them
	 * again for each result, so they describe only the latest list.
	 */
	private int mechanicNotAllocatedCount = 0, partsNotIssuedCount = 0,
			workNotCompletedCount = 0, pendingBillingCount = 0,
			pendingDeliveryCount = 0,pendingFinalCheckCount =0,pendingReleaseCount =0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.jobstatus_search_fragment,
				container, false);
		
		// Records on MainActivity's static field which screen is showing.
		MainActivity.currentScreen = "status";
		bindViews(rootView);
		
		resetJobList();
		return rootView;

	}

	/**
	 * Rebuilds the adapter instead of changing the old one's data. The outer loop runs over the
	 * selected statuses and the inner one over the jobs, so rows are grouped in selection order.
	 * For example, selecting "Work not completed" and then "Pending for Billing", with jobs A
	 * (billing), B (work) and C (work), gives B, C, A. A status listed twice would add its jobs
	 * twice.
	 */
	private void updateJobList() {
		filteredJobs = new ArrayList<JobStatus>();
		if (jobStatusList != null && jobStatusList.size() > 0
				&& selectedStatuses.size() > 0) {
			for (int i = 0; i < selectedStatuses.size(); i++) {
				for (int j = 0; j < jobStatusList.size(); j++) {
					if (jobStatusList.get(j).getOrderstsdesc()
							.equalsIgnoreCase(selectedStatuses.get(i))) {
						filteredJobs.add(jobStatusList.get(j));
					}
				}
			}

			adapter = new JobStatusAdapter(getActivity(), filteredJobs);

			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			// The same RecyclerView is reused for every rebuild. This check stops each rebuild
			// from stacking one more divider decoration on it.
			if (recyclerView.getItemDecorationCount() == 0)
				recyclerView.addItemDecoration(new DividerItemDecoration(
						recyclerView.getContext(), DividerItemDecoration.VERTICAL));
			recyclerView.setAdapter(adapter);
		} else if (selectedStatuses.size() == 0) {

			adapter = new JobStatusAdapter(getActivity(), jobStatusList);

			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			if (recyclerView.getItemDecorationCount() == 0)
				recyclerView.addItemDecoration(new DividerItemDecoration(
						recyclerView.getContext(), DividerItemDecoration.VERTICAL));
			recyclerView.setAdapter(adapter);

		}
	}

	/*
	 * Creates the listener that closes the filter overlay and clears the
	 * search fields.
	 */
	private void createOverlayClickListener() {
		// The animation is set before the overlay is hidden so that it slides out. This path
		// clears the search fields but leaves the status filters as they are.
		overlayClickListener = new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getOverlayLayout(JobStatusSearchFragment.this)
						.setAnimation(
								AnimationUtils.loadAnimation(getActivity(),
										R.anim.slide_out_right));
				getOverlayLayout(JobStatusSearchFragment.this).setVisibility(
						View.INVISIBLE);
				clearSearchFields();
			}
		};
	}

	private void bindViews(View view) {
		// The list uses the platform id android.R.id.list, so the layout must give the
		// RecyclerView that id.
		recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
		searchButton = (Button) view.findViewById(R.id.btn_search);
		// Must be bound before setupSearchListener runs below, because that method looks up its
		// button inside this layout.
		overlayLayout = (LinearLayout) view.findViewById(R.id.overlayLayout);
		checkMechNotAllocated = (CheckBox) view
				.findViewById(R.id.checkbox_MechNotAllocated);
		checkPartsNotRequested = (CheckBox) view
				.findViewById(R.id.checkbox_PartsNotRequested);
		checkPartsNotIssued = (CheckBox) view
				.findViewById(R.id.checkbox_PartsNotIssued);
		checkWorkNotComp = (CheckBox) view
				.findViewById(R.id.checkbox_WorkNotComp);
		checkPendingBilling = (CheckBox) view
				.findViewById(R.id.checkbox_PendindBilling);
		checkPendingDelivery = (CheckBox) view
				.findViewById(R.id.checkbox_PendindDelivery);
		customerNameView = (AutoCompleteTextView) view
				.findViewById(R.id.act_custmName);
		customerNameView
				.addTextChangedListener(new CustomerNameWatcher(customerNameView));
		phoneNumberView = (AutoCompleteTextView) view
				.findViewById(R.id.act_phNo);
		vehicleNumberView = (AutoCompleteTextView) view
				.findViewById(R.id.act_vehicle_num);
		statusView = (AutoCompleteTextView) view.findViewById(R.id.act_status);
		fabMenu = (FloatingActionMenu) view.findViewById(R.id.menu_yellow);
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
		
		// While the menu is open, the main layout gets a translucent gray background that covers
		// the list, and the background is set back when the menu closes.
		fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {

			@Override
			public void onMenuToggle(boolean open) {
				if (open) {
					getMainLayout(JobStatusSearchFragment.this)
							.setBackgroundResource(R.color.gray_tran);
				} else {
					getMainLayout(JobStatusSearchFragment.this)
							.setBackgroundResource(R.color.tran);
				}
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the overlay first and then starts its slide-in animation.
				getOverlayLayout(JobStatusSearchFragment.this).setVisibility(
						View.VISIBLE);
				getOverlayLayout(JobStatusSearchFragment.this)
						.setAnimation(
								AnimationUtils.loadAnimation(getActivity(),
										R.anim.slide_in_right));

			}
		});

		// Initialize search button click listener
		setupSearchListener();

		llTransparentBackground = (LinearLayout) view
				.findViewById(R.id.ll_transparent_background);
		// Builds the listener before it is set, because setOnClickListener takes whatever the
		// field holds at this moment.
		createOverlayClickListener();
		llTransparentBackground.setOnClickListener(overlayClickListener);

		// Each checkbox adds its status on check and removes it on uncheck, then filters again.
		// ArrayList.remove takes out only the first matching string. Each string must match a
		// server status description, ignoring case.
		checkMechNotAllocated.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (checkMechNotAllocated.isChecked()) {
					selectedStatuses.add("Mechanic not allocated");

				} else {
					selectedStatuses.remove("Mechanic not allocated");
				}
				refreshJobList(JobStatusSearchFragment.this);
			}
		});

		// "Parts not requested" can be filtered here, but onResult does not count it and no
		// floating button sets it.
		checkPartsNotRequested.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkPartsNotRequested.isChecked()) {
					selectedStatuses.add("Parts not requested");

				} else {
					selectedStatuses.remove("Parts not requested");
				}
				refreshJobList(JobStatusSearchFragment.this);
			}
		});

		checkPartsNotIssued.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkPartsNotIssued.isChecked()) {
					selectedStatuses.add("Parts not issued fully");

				} else {
					selectedStatuses.remove("Parts not issued fully");
				}
				refreshJobList(JobStatusSearchFragment.this);
			}
		});

		checkWorkNotComp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkWorkNotComp.isChecked()) {
					selectedStatuses.add("Work not completed");

				} else {
					selectedStatuses.remove("Work not completed");
				}
				refreshJobList(JobStatusSearchFragment.this);
			}
		});

		checkPendingBilling.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkPendingBilling.isChecked()) {
					selectedStatuses.add("Pending for Billing");

				} else {
					selectedStatuses.remove("Pending for Billing");
				}
				refreshJobList(JobStatusSearchFragment.this);
			}
		});

		checkPendingDelivery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkPendingDelivery.isChecked()) {
					selectedStatuses.add("Pending for Delivery");

				} else {
					selectedStatuses.remove("Pending for Delivery");
				}
				refreshJobList(JobStatusSearchFragment.this);
			}
		});

		// Suggestions built in onResult always contain '(', so indexOf finds it and the substring
		// keeps the name. For example, "Customer A(10023)" stores the whole text as the item and
		// "Customer A" as the name, and the field then shows only the name.
		customerNameView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				setSelectedCustomerItem(JobStatusSearchFragment.this, parent
						.getItemAtPosition(position).toString());
				setSelectedCustomerName(JobStatusSearchFragment.this, parent
						.getItemAtPosition(position).toString()
						.substring(0,
								parent.getItemAtPosition(position).toString()
										.indexOf('(')));
				getCustomerNameView(JobStatusSearchFragment.this).setText(
						getSelectedCustomerName(JobStatusSearchFragment.this));

			}
		});

	}

	/*
	 * Sets up the overlay's search button, which validates the input and
	 * starts the job status search.
	 */
	private void setupSearchListener() {
		// The button is looked up in overlayLayout, not in rootView, so it must be a child of the
		// overlay.
		Button searchBtn = (Button) overlayLayout
				.findViewById(R.id.imgbtnVerLayoutSearch);

		// Set Ok button click listener
		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				String customerNumber = "";

				// Captures the text inside a pair of parentheses. The loop keeps the last match,
				// so "Customer A(10023)" yields "10023". If no item was picked, the item is "" and
				// the customer number stays "".
				String regex = "\\(([^)]+)\\)";

				Matcher matcher = Pattern.compile(regex).matcher(
						getSelectedCustomerItem(JobStatusSearchFragment.this));
				while (matcher.find()) {
					customerNumber = matcher.group(1);
				}
				// Validate custName selected from DropDown
				if (!TextUtils.isEmpty(getCustomerNameView(
						JobStatusSearchFragment.this).getText().toString())
						&& (getCustomerSuggestions(JobStatusSearchFragment.this) == null || !getCustomerSuggestions(
								JobStatusSearchFragment.this).contains(
								getSelectedCustomerItem(JobStatusSearchFragment.this)))) {
					Toast.makeText(getActivity(),
							"Please select customer name from given drop down",
							Toast.LENGTH_SHORT).show();
				} else // Cust Name matched in Suggestions
				{
					getOverlayLayout(JobStatusSearchFragment.this)
							.setAnimation(
									AnimationUtils.loadAnimation(getActivity(),
											R.anim.slide_out_right));

					getOverlayLayout(JobStatusSearchFragment.this)
							.setVisibility(View.INVISIBLE);
					// Empties the list before the request, so old rows do not stay on screen while
					// the new result is loading.
					resetJobList();
					// Arguments are positional, and the unused ones are sent as "". The name sent
					// is the one picked from the drop-down, not the field text, so typed text
					// reaches the service only through a pick.
					startJobStatusSearch(
							getSelectedCustomerName(JobStatusSearchFragment.this),
							"",
							getPhoneNumberView(JobStatusSearchFragment.this)
									.getText().toString(),
							"",
							"",
							"",
							"",
							getStatusView(JobStatusSearchFragment.this)
									.getText().toString(),
							getVehicleNumberView(JobStatusSearchFragment.this)
									.getText().toString(), "", customerNumber,
							"true");
				}

				// Clear search fields and filters
				clearSearchFields();
				// Both calls run whether or not validation passed, so a rejected entry is wiped
				// too. clearFilters also empties the selection, so the next result shows
				// unfiltered.
				clearFilters();
				KeyboardUtils.hideKeyboard(getActivity(),
						getRootView(JobStatusSearchFragment.this));
			}

		});
	}

	/**
	 * Removes repeated statuses by passing them through a HashSet, so the order of the list
	 * afterwards is not kept.
	 */
	private void removeDuplicateStatuses() {
		Set<String> set = new HashSet<String>();
		set.addAll(selectedStatuses);

		selectedStatuses.clear();
		selectedStatuses.addAll(set);
	}

	private class CustomerNameWatcher implements TextWatcher {

		private EditText editText;

		public CustomerNameWatcher(EditText view) {

			editText = view;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only reads the watched view's id, so text changes have no effect through this
			// watcher.
			editText.getId();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

	}

	// ---------------------------------------------------------------------------------------------
	// Getters
	// -----------------------------------------------------------------------------------
	static View getRootView(JobStatusSearchFragment activity) {
		return activity.rootView;
	}

	static AutoCompleteTextView getCustomerNameView(
			JobStatusSearchFragment activity) {
		return activity.customerNameView;
	}

	static AutoCompleteTextView getPhoneNumberView(
			JobStatusSearchFragment activity) {
		return activity.phoneNumberView;
	}

	static AutoCompleteTextView getStatusView(JobStatusSearchFragment activity) {
		return activity.statusView;
	}

	static AutoCompleteTextView getVehicleNumberView(
			JobStatusSearchFragment activity) {
		return activity.vehicleNumberView;
	}

	static String getSelectedCustomerItem(JobStatusSearchFragment activity) {
		return activity.selectedCustomerItem;
	}

	static String getSelectedCustomerName(JobStatusSearchFragment activity) {
		return activity.selectedCustomerName;
	}

	/**
	 * Returns the live list, not a copy, so later additions in onResult are visible through it.
	 */
	static ArrayList getCustomerSuggestions(JobStatusSearchFragment activity) {
		return activity.customerSuggestions;
	}

	static LinearLayout getOverlayLayout(JobStatusSearchFragment activity) {
		return activity.overlayLayout;
	}

	static RelativeLayout getMainLayout(JobStatusSearchFragment activity) {
		return activity.mainLayout;
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Setters
	// ------------------------------------------------------------------------------------------------------------
	static void setSelectedCustomerItem(JobStatusSearchFragment activity,
			String selectedCustomerItem) {
		activity.selectedCustomerItem = selectedCustomerItem;
	}

	static void setSelectedCustomerName(JobStatusSearchFragment activity,
			String selectedCustomerName) {
		activity.selectedCustomerName = selectedCustomerName;
	}

	/*
	 * This method makes the Job Status filter unchecked.
	 */
	public void clearFilters() {
		// setChecked does not fire the checkboxes' click listeners, so the selection is not
		// changed by these calls. That is why the list is reset separately at the end.
		checkMechNotAllocated.setChecked(false);
		checkPartsNotRequested.setChecked(false);
		checkPartsNotIssued.setChecked(false);
		checkWorkNotComp.setChecked(false);
		checkPendingBilling.setChecked(false);
		checkPendingDelivery.setChecked(false);

		// Makes each checkbox clickable and enabled again, whatever state any other code left it
		// in.
		checkMechNotAllocated.setClickable(true);
		checkPartsNotRequested.setClickable(true);
		checkPartsNotIssued.setClickable(true);
		checkWorkNotComp.setClickable(true);
		checkPendingBilling.setClickable(true);
		checkPendingDelivery.setClickable(true);

		checkMechNotAllocated.setEnabled(true);
		checkPartsNotRequested.setEnabled(true);
		checkPartsNotIssued.setEnabled(true);
		checkWorkNotComp.setEnabled(true);
		checkPendingBilling.setEnabled(true);
		checkPendingDelivery.setEnabled(true);

		// Assigns a new list instead of clearing the old one, so any code still holding the old
		// public list keeps the old contents.
		selectedStatuses = new ArrayList<String>();

	}

	/*
	 * This method clears the values from the search fields.
	 */
	public void clearSearchFields() {
		customerNameView.setText("");
		phoneNumberView.setText("");
		statusView.setText("");
		vehicleNumberView.setText("");
		// Resetting these makes the search-button regex find no customer number and the name check
		// accept an empty field.
		selectedCustomerName = "";
		selectedCustomerItem = "";
	}

	/*
	 * Reapplies the status filter to the job list.
	 */
	static void refreshJobList(JobStatusSearchFragment s) {
		// A static bridge that the checkbox listeners call to filter again against the current
		// selection.
		s.updateJobList();
	}

	/*
	 * Starts the job status search in the background.
	 */
	public void startJobStatusSearch(String custName, String custEmail,
			String phoneNo, String mobileNo, String mechanicName,
			String maxRows, String orderNo, String status, String vehicleNo,
			String orderDate, String customerNumber, String isParts) {

		// Initializing service task to search job data
		ServiceCallTask task = new ServiceCallTask(
				RequestType.JOB_STATUS_SEARCH, this, getActivity());
		// Runs on the thread-pool executor, so this search does not queue behind other AsyncTasks.
		// The twelve strings are passed in this fixed order, and the result comes back through
		// onResult or onError on this fragment.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, custName,
				custEmail, phoneNo, mobileNo, mechanicName, maxRows, orderNo,
				status, vehicleNo, orderDate, customerNumber, isParts);

	}

	/*
	 * Hides the filter panel if it is visible; returns whether it was visible.
	 */
	public boolean hideSearchOverlay() {
		// Returns true only when it actually hid the overlay. Unlike the other ways of closing, it
		// re-enables the list and leaves the search fields untouched.
		if (getOverlayLayout(JobStatusSearchFragment.this).getVisibility() == View.VISIBLE) {
			getOverlayLayout(JobStatusSearchFragment.this).setAnimation(
					AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right));
			getOverlayLayout(JobStatusSearchFragment.this).setVisibility(
					View.INVISIBLE);
			recyclerView.setEnabled(true);
			recyclerView.setClickable(true);
			return true;
		}
		return false;
	}

	public void resetJobList() {
		// Uses an empty list, not null, so a later updateJobList with no selection shows an empty
		// adapter.
		jobStatusList = new ArrayList<JobStatus>();

		adapter = new JobStatusAdapter(getActivity(), jobStatusList);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		if (recyclerView.getItemDecorationCount() == 0)
			recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView
					.getContext(), DividerItemDecoration.VERTICAL));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onError(String messgae, int requestCode) {
		// Closes a loading dialog if one is showing, then shows the service message as a toast.
		if (DeviceUtils.loadingDialog != null
				&& DeviceUtils.loadingDialog.isShowing())
			DeviceUtils.dismissLoadingDialog();
		Toast.makeText(getActivity(), messgae, Toast.LENGTH_SHORT).show();
	}

	/*
	 * This method stores and displays the job items to the screen and updates
	 * the job list.
	 */
	@Override
	public void onResult(Object object, RequestType requestType) {

		// The stored list is emptied before the isAdded check, so a result that arrives after the
		// fragment was detached still leaves the list empty.
		jobStatusList = new ArrayList<JobStatus>();
		if (DeviceUtils.loadingDialog != null
				&& DeviceUtils.loadingDialog.isShowing())
			DeviceUtils.dismissLoadingDialog();
		// A result that arrives after the screen was left has no view to fill.
		if (!isAdded())
			return;

		// An unchecked cast: the object must be an ArrayList of JobStatus. When it is null,
		// everything below is skipped and the screen keeps its current adapter.
		jobStatusList = (ArrayList<JobStatus>) object;

		if (jobStatusList != null) {

			adapter = new JobStatusAdapter(getActivity(), jobStatusList);

			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			if (recyclerView.getItemDecorationCount() == 0)
				recyclerView
				.addItemDecoration(new DividerItemDecoration(recyclerView
						.getContext(), DividerItemDecoration.VERTICAL));
			recyclerView.setAdapter(adapter);

			// The drop-down offers each customer once, as "name(code)", the form that the
			// item-click handler and the search listener split apart again.
			for (JobStatus jobStatus : jobStatusList) {
				if (!customerSuggestions.contains(jobStatus.getName1() + "(" + jobStatus.getKunnr() + ")"))
					customerSuggestions.add(jobStatus.getName1() + "(" + jobStatus.getKunnr() + ")");
			}
			// Attaches the drop-down again with the grown suggestion list after each result.
			AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), customerNameView, customerSuggestions);

			// Passes the same list to a JobStatusFragment, but only if one is registered under its
			// simple class name.
			Fragment f = getFragmentManager().findFragmentByTag(
					JobStatusFragment.class.getSimpleName());
			if (f != null && f instanceof JobStatusFragment) {
				((JobStatusFragment) f).populateSuggestions(jobStatusList);
			}

			if (DeviceUtils.loadingDialog != null
					&& DeviceUtils.loadingDialog.isShowing())
				DeviceUtils.dismissLoadingDialog();

			// The counts restart at zero. The else-if chain counts each job at most once, and
			// statuses outside the chain are not counted. For example, three jobs whose
			// descriptions equal "work not completed", ignoring case, make the label "Work not
			// completed (3)".
			mechanicNotAllocatedCount = 0;
			partsNotIssuedCount = 0;
			workNotCompletedCount = 0;
			pendingBillingCount = 0;
			pendingDeliveryCount = 0;
			pendingFinalCheckCount = 0;
			pendingReleaseCount = 0;
			for (JobStatus job : jobStatusList) {
				if (job.getOrderstsdesc().equalsIgnoreCase(
						"Mechanic not allocated"))
					mechanicNotAllocatedCount++;
				else if (job.getOrderstsdesc().equalsIgnoreCase(
						"Parts not issued fully"))
					partsNotIssuedCount++;
				else if (job.getOrderstsdesc().equalsIgnoreCase(
						"Work not completed"))
					workNotCompletedCount++;
				else if (job.getOrderstsdesc().equalsIgnoreCase(
						"Pending for Delivery"))
					pendingDeliveryCount++;
				else if (job.getOrderstsdesc().equalsIgnoreCase(
						"Pending for Billing"))
					pendingBillingCount++;
				else if (job.getOrderstsdesc().equalsIgnoreCase(
						"Pending for Final Check"))
					pendingFinalCheckCount++;
				else if (job.getOrderstsdesc().equalsIgnoreCase(
						"Pending for Release"))
					pendingReleaseCount++;
			}

			fabMech.setLabelText("Mechanic not allocated ("
					+ mechanicNotAllocatedCount + ")");
			fabParts.setLabelText("Parts not issued fully ("
					+ partsNotIssuedCount + ")");
			fabWork.setLabelText("Work not completed (" + workNotCompletedCount
					+ ")");
			fabPendingDelivery.setLabelText("Pending for Delivery ("
					+ pendingDeliveryCount + ")");
			fabPendingBilling.setLabelText("Pending for Billing ("
					+ pendingBillingCount + ")");
			fabPendingFinalCheck.setLabelText("Pending for Final Check ("
					+ pendingFinalCheckCount + ")");
			// This button is labeled and filtered as "Pending for Release", which is what its
			// click case adds.
			fabNameNotDecided.setLabelText("Pending for Release ("
					+ pendingReleaseCount + ")");


			// Applies the current selection to the new list. After an overlay search the selection
			// was cleared, so the full result shows.
			updateJobList();
		}
	}

	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);

		// The framework passes true when the fragment becomes hidden, so this branch runs when it
		// is shown again. It closes any menu that was left open.
		if (!isVisibleToUser) {
			if (fabMenu.isOpened()) {
				fabMenu.close(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Clears first, so a floating button leaves exactly one status selected and unchecks all
		// the checkboxes. For ids not listed, default returns after this, leaving the selection
		// empty without filtering the list again.
		clearFilters();

		switch (v.getId()) {
		case R.id.fab_mech:

			selectedStatuses.add("Mechanic not allocated");

			break;

		case R.id.fab_parts:

			selectedStatuses.add("Parts not issued fully");

			break;

		case R.id.fab_work:

			selectedStatuses.add("Work not completed");

			break;

		case R.id.fab_pending_billing:

			selectedStatuses.add("Pending for Billing");

			break;

		case R.id.fab_pending_delivery:

			selectedStatuses.add("Pending for Delivery");

			break;
			
		case R.id.fab_pending_final_check:

			selectedStatuses.add("Pending for Final Check");

			break;
			
		case R.id.fab_name_not_decided:

			selectedStatuses.add("Pending for Release");

			break;

		default:
			return;

		}
		// Runs before filtering, so a status listed twice cannot add the same jobs twice. The menu
		// is closed once the list shows the chosen status.
		removeDuplicateStatuses();
		updateJobList();
		fabMenu.close(true);
	}
}
