package renravex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.callbacks.ResultCallback;
import app.async.ServiceCallTask;
import app.common.AppConstants.RequestType;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// Fragment that shows and updates the job quote of an inwarded vehicle.
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment extends Fragment implements View.OnClickListener,
		ResultCallback {

	private View contentView;
	/**
	 * This is static, so it is shared by every instance. refreshScreen replaces it and
	 * buildUpdateModels appends to it.
	 */
	public static JobQuotesSave jobQuotesSave = new JobQuotesSave();

	private LinearLayout mainLayout;
	private TextView titleText;
	private RenraVexCreateNewModel job;
	private int position;

	private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<RenraVexCreateNewModel>();
	public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<UpdateRenraVexMainModel>();

	private ArrayList<LabourLubeModel> labourItems = new ArrayList<LabourLubeModel>();
	private ArrayList<LabourLubeModel> labourLubeSelectedList = new ArrayList<LabourLubeModel>();
	private ArrayList<QuoteItemsModel> labourQuoteItems = new ArrayList<QuoteItemsModel>();
	private ArrayList<QuoteItemsModel> lubeQuoteItems = new ArrayList<QuoteItemsModel>();
	private ArrayList<QuoteItemsModel> otherQuoteItems = new ArrayList<QuoteItemsModel>();
	private ArrayList<PartsLOv> partsList = new ArrayList<PartsLOv>();
	private ArrayList<CustomerVoiceModel> customerVoiceList = new ArrayList<CustomerVoiceModel>();
	private CustomerVoiceModel customerVoiceModel = new CustomerVoiceModel();
	private String warrenty = "", customerVoice = "";

	private Context context;
	private Button saveButton, estimateButton;

	private ArrayList<JobTypeLov> jobTypeList = new ArrayList<JobTypeLov>();
	private JobTypeLov jobTypeModel = new JobTypeLov();

	private ArrayList<String> customerVoices = new ArrayList<String>(),
			jobTypeLovArray = new ArrayList<String>();
	private EditText customerInput;
	private AutoCompleteTextView customerVoiceInput, jobTypeInput;
	private HashMap<String, CustomerVoiceModel> customerVoiceString = new HashMap<String, CustomerVoiceModel>();
	private ArrayList<RemarksModel> remarksList = new ArrayList<>();
	private ImageView clearCustVoiceIcon;

	/**
	 * Builds up to three groups, always in the order Labour, Lube, Parts, and skips a group whose
	 * item list is empty. Each item adds one row to the static jobQuotesSave payload and one
	 * display row. One update model is appended on every call, even when all three groups are
	 * empty.
	 */
	private void buildUpdateModels(String customerVoice,
			ArrayList<QuoteItemsModel> jobTypeList) {
		// Each call replaces renraVexList, but updateModels and the payload rows keep growing
		// until refreshScreen resets them.
		renraVexList = new ArrayList<RenraVexCreateNewModel>();
		if (labourItems != null && labourQuoteItems.size() > 0) {
			job = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<SubList>();
			job.setHeader("Labour");
			job.setCustomerVoice(customerVoice);
			for (int i = 0; i < labourQuoteItems.size(); i++) {
				SubList lube = new SubList();
				TVbapSet tVbapSet = new TVbapSet();
				tVbapSet.setVbeln("");
				tVbapSet.setJobs(labourQuoteItems.get(i).getJobnumber());
				tVbapSet.setZzcustV("");
				tVbapSet.setZmeng(labourQuoteItems.get(i).getQuantity());
				// In the Labour group the labour value goes to labval and the part number to
				// lbrcat. The Lube and Parts groups send the part number as labval, and only Parts
				// sends the labour value as lbrcat.
				tVbapSet.setLabval(labourQuoteItems.get(i).getLabourvalue());
				tVbapSet.setMatnr18(labourQuoteItems.get(i).getPartno());
				tVbapSet.setDescr1(labourQuoteItems.get(i).getDescription());
				tVbapSet.setItcat(labourQuoteItems.get(i).getItemcat());
				tVbapSet.setMatnr40(labourQuoteItems.get(i).getPartno());
				tVbapSet.setErnam("");
				tVbapSet.setErdat("");
				tVbapSet.setErzet("");
				tVbapSet.setPosnr(labourQuoteItems.get(i).getItemNo());
				tVbapSet.setLbrcat(labourQuoteItems.get(i).getPartno());
				tVbapSet.setAwtyp("");
				tVbapSet.setTasknr(labourQuoteItems.get(i).getJobnumber());
				tVbapSet.setJobdesc(labourQuoteItems.get(i).getDescription());
				tVbapSet.setZzccv(customerVoice);
				// Only items in material group 13 (case-insensitive) carry their amount as the
				// rate sent in the save payload, while the display row below always gets the
				// amount. getMaterialgrp() must not be null here.
				if (labourQuoteItems.get(i).getMaterialgrp()
						.equalsIgnoreCase("13")) {
					tVbapSet.setRate(labourQuoteItems.get(i).getAmount());
				}
				tVbapSet.setIsChecked("true");
				jobQuotesSave.gettVbapSet().add(tVbapSet);

				lube.setCount(labourQuoteItems.get(i).getQuantity());
				lube.setName(labourQuoteItems.get(i).getDescription());
				lube.setNumber(labourQuoteItems.get(i).getLabourvalue());
				lube.setRate(labourQuoteItems.get(i).getAmount());
				lube.setJobNumber(labourQuoteItems.get(i).getJobnumber());
				lube.setMaterialGrp(labourQuoteItems.get(i).getMaterialgrp());
				lube.setQuoteItems(true);
				lube.setIsChecked(true);
				// The flag must not be null. Only an exact "X" marks the row as an additional job;
				// any other value is sent as an empty flag.
				if (labourQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
					tVbapSet.setAddlROT_Flag("X");
					lube.setAddlChecked(true);
				} else {
					tVbapSet.setAddlROT_Flag("");
					lube.setAddlChecked(false);
				}

				list.add(lube);
			}
			job.setSubListArrayList(list);
			renraVexList.add(job);
		}
		if (labourLubeSelectedList != null && lubeQuoteItems.size() > 0) {
			job = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<SubList>();
			job.setHeader("Lube");
			job.setCustomerVoice(customerVoice);
			for (int i = 0; i < lubeQuoteItems.size(); i++) {
				TVbapSet tVbapSet = new TVbapSet();
				tVbapSet.setVbeln("");
				tVbapSet.setJobs(lubeQuoteItems.get(i).getJobnumber());
				tVbapSet.setZzcustV("");
				tVbapSet.setZmeng(lubeQuoteItems.get(i).getQuantity());
				tVbapSet.setLabval(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setMatnr18(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setDescr1(lubeQuoteItems.get(i).getDescription());
				tVbapSet.setItcat(lubeQuoteItems.get(i).getItemcat());
				tVbapSet.setMatnr40(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setErnam("");
				tVbapSet.setErdat("");
				tVbapSet.setErzet("");
				tVbapSet.setPosnr(lubeQuoteItems.get(i).getItemNo());
				tVbapSet.setLbrcat(lubeQuoteItems.get(i).getPartno());
				tVbapSet.setAwtyp("");
				tVbapSet.setTasknr(lubeQuoteItems.get(i).getJobnumber());
				tVbapSet.setJobdesc(lubeQuoteItems.get(i).getDescription());
				tVbapSet.setZzccv(customerVoice);
				tVbapSet.setIsChecked("true");
				if (lubeQuoteItems.get(i).getMaterialgrp()
						.equalsIgnoreCase("13")) {
					tVbapSet.setRate(lubeQuoteItems.get(i).getAmount());
				}
				jobQuotesSave.gettVbapSet().add(tVbapSet);
				SubList lube = new SubList();
				lube.setCount(lubeQuoteItems.get(i).getQuantity());
				lube.setName(lubeQuoteItems.get(i).getDescription());
				lube.setNumber(lubeQuoteItems.get(i).getPartno());
				lube.setRate(lubeQuoteItems.get(i).getAmount());
				lube.setJobNumber(lubeQuoteItems.get(i).getJobnumber());
				lube.setMaterialGrp(lubeQuoteItems.get(i).getMaterialgrp());
				lube.setIsChecked(true);
				if (lubeQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
					tVbapSet.setAddlROT_Flag("X");
					lube.setAddlChecked(true);
				} else {
					tVbapSet.setAddlROT_Flag("");
					lube.setAddlChecked(false);
				}
				lube.setQuoteItems(true);
				list.add(lube);
			}
			job.setSubListArrayList(list);
			renraVexList.add(job);
		}
		if (otherQuoteItems != null && otherQuoteItems.size() > 0) {
			job = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<SubList>();
			job.setHeader("Parts");
			job.setCustomerVoice(customerVoice);
			for (int i = 0; i < otherQuoteItems.size(); i++) {
				TVbapSet tVbapSet = new TVbapSet();
				tVbapSet.setVbeln("");
				tVbapSet.setJobs(otherQuoteItems.get(i).getJobnumber());
				tVbapSet.setZzcustV("");
				tVbapSet.setZmeng(otherQuoteItems.get(i).getQuantity());
				tVbapSet.setLabval(otherQuoteItems.get(i).getPartno());
				tVbapSet.setMatnr18(otherQuoteItems.get(i).getPartno());
				tVbapSet.setDescr1(otherQuoteItems.get(i).getDescription());
				tVbapSet.setItcat(otherQuoteItems.get(i).getItemcat());
				tVbapSet.setMatnr40(otherQuoteItems.get(i).getPartno());
				tVbapSet.setErnam("");
				tVbapSet.setErdat("");
				tVbapSet.setErzet("");
				tVbapSet.setPosnr(otherQuoteItems.get(i).getItemNo());
				tVbapSet.setLbrcat(otherQuoteItems.get(i).getLabourvalue());
				tVbapSet.setAwtyp("");
				tVbapSet.setTasknr(otherQuoteItems.get(i).getJobnumber());
				tVbapSet.setJobdesc(otherQuoteItems.get(i).getDescription());
				tVbapSet.setZzccv(customerVoice);
				tVbapSet.setIsChecked("true");
				if (otherQuoteItems.get(i).getMaterialgrp()
						.equalsIgnoreCase("13")) {
					tVbapSet.setRate(otherQuoteItems.get(i).getAmount());
				}
				jobQuotesSave.gettVbapSet().add(tVbapSet);
				SubList lube = new SubList();
				lube.setCount(otherQuoteItems.get(i).getQuantity());
				// Only the Parts group carries a unit on its display rows.
				lube.setUnit(otherQuoteItems.get(i).getUnit());
				lube.setName(otherQuoteItems.get(i).getDescription());
				lube.setNumber(otherQuoteItems.get(i).getPartno());
				lube.setRate(otherQuoteItems.get(i).getAmount());
				lube.setJobNumber(otherQuoteItems.get(i).getJobnumber());
				lube.setMaterialGrp(otherQuoteItems.get(i).getMaterialgrp());
				lube.setIsChecked(true);
				if (otherQuoteItems.get(i).getAddlROT_Flag().equals("X")) {
					tVbapSet.setAddlROT_Flag("X");
					lube.setAddlChecked(true);
				} else {
					tVbapSet.setAddlROT_Flag("");
					lube.setAddlChecked(false);
				}
				lube.setQuoteItems(true);
				list.add(lube);
			}
			job.setSubListArrayList(list);
			renraVexList.add(job);

		}
		UpdateRenraVexMainModel updateModel = new UpdateRenraVexMainModel();
		updateModel.setCustomerVoice(customerVoice);
		updateModel.setRenraVexCreateNewModel(renraVexList);
		updateModels.add(updateModel);
	}

	private void loadCustomerVoices(
			final ArrayList<CustomerVoiceModel> customervoices) {
		customerVoices = new ArrayList<>();
		customerVoiceList = new ArrayList<>();
		customerVoiceString = new HashMap<String, CustomerVoiceModel>();
		int j;

		// Keep only the voices that match the order type of the selected vehicle
		for (int i = 0; i < customervoices.size(); i++) {
			if (((MainActivity) getActivity()).getInwardGroup()
					.getInwardedVechicleChild().getAwtyp()
					.equals(customervoices.get(i).getAwtyp())) {
				customerVoiceList.add(customervoices.get(i));
			}
		}

		if (customerVoiceList != null && customerVoiceList.size() > 0) {
			// The first matching voice becomes the default voice and model.
			customerVoiceModel = customerVoiceList.get(0);
			customerVoice = customerVoiceList.get(0).getCustvoice();
			for (j = 0; j < customerVoiceList.size(); j++) {
				// When several models share the same voice text, the first one is kept for lookup.
				if (!customerVoiceString.containsKey(customerVoiceList.get(j)
						.getCustvoice())) {
					customerVoiceString.put(customerVoiceList.get(j)
							.getCustvoice(), customerVoiceList.get(j));
				}
				customerVoices.add(customerVoiceList.get(j).getCustvoice());
			}
		}

		// The HashSet removes duplicate texts but leaves the suggestion order unspecified.
		Set<String> set = new HashSet<String>();
		set.addAll(customerVoices);
		customerVoices.clear();
		customerVoices.addAll(set);
		// With no matching voices the input keeps whatever suggestions it already had.
		if (customerVoices != null && customerVoices.size() > 0 && getActivity() != null) {
			AutoCompleteHelper.setupAutoComplete(getActivity(), customerVoiceInput,
					customerVoices);
		}
	}

	private void loadJobTypes(final ArrayList<JobTypeLov> jobTypelovs) {

		jobTypeList = jobTypelovs;
		// This sorts the caller's list in place, because jobTypeList is the same reference. Job
		// numbers must parse as integers, or valueOf throws NumberFormatException.
		Collections.sort(jobTypeList, new Comparator<JobTypeLov>() {
			@Override
			public int compare(JobTypeLov lhs, JobTypeLov rhs) {
				return Integer.valueOf(lhs.getJobnumber()) - Integer.valueOf(rhs.getJobnumber());
			}
		});
		jobTypeLovArray = new ArrayList<>();

		if (jobTypeList != null && jobTypeList.size() > 0)
			for (int i = 0; i < jobTypeList.size(); i++) {
				jobTypeLovArray.add(jobTypeList.get(i).getJobtype() + " - "
						+ jobTypeList.get(i).getJobtypedesc());
			}

		// Drop duplicate entries while keeping their order
		ArrayList<String> jobTypeItems = new ArrayList<>();
		// iterator.remove() also drops repeats from jobTypeLovArray, so both lists end up holding
		// the same entries in sorted order.
		for (Iterator<String> iterator = jobTypeLovArray.iterator(); iterator.hasNext(); ) {
			String jobTypeItem = iterator.next();
			if (jobTypeItems.contains(jobTypeItem)) {
				iterator.remove();
			} else {
				jobTypeItems.add(jobTypeItem);
			}
		}

		// With no warranty value the list is shown in descending job number order. For example,
		// job numbers 3, 1, 2 sort to 1, 2, 3 and are shown as 3, 2, 1.
		if (TextUtils.isEmpty(warrenty) || (warrenty.length() <= 0)) {
			Collections.reverse(jobTypeItems);
		}

		AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), jobTypeInput,
				jobTypeItems);
	}

	public void refreshScreen() {
		loadAdvisorList();
		loadTechnicalAdvisor();
		loadSupervisorList();

		loadJobTypes(((MainActivity) context).getJobTypes());
		((MainActivity) getActivity()).drawerToggle.k(R.drawable.new_arrow_back);
		((MainActivity) getActivity()).searchIcon.setVisibility(View.GONE);
		// The drawer stays locked closed while this screen is shown.
		MainActivity.drawerLayout
				.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		MainActivity.autoRefresh = true;
		MainActivity.offlineMode = false;

		if (((MainActivity) getActivity()).getInwardGroup() != null
				&& !((MainActivity) getActivity()).renraVexCreateFlag) {

			loadCustomerVoices(((MainActivity) getActivity())
					.getCustomerVoices());
			partsList = ((MainActivity) getActivity()).getPartsList();

			// The payload and models are reset before the quote items request, so the response
			// builds on empty state and not on the previous vehicle's rows.
			jobQuotesSave = new JobQuotesSave();
			updateModels = new ArrayList<UpdateRenraVexMainModel>();
			renraVexList = new ArrayList<RenraVexCreateNewModel>();
			Fragment fragment = getActivity().getSupportFragmentManager()
					.findFragmentByTag(JobQuotesSearchFragment.class.getSimpleName());
			JobQuotesSearchFragment jobQuotesSearchFragment = null;
			if (fragment != null && fragment instanceof JobQuotesSearchFragment) {
				jobQuotesSearchFragment = (JobQuotesSearchFragment) fragment;
			}

			// The form is cleared before the vehicle's values are filled in, so that those values
			// are not wiped.
			resetForm();
			fillFromVehicle(((MainActivity) getActivity()).getInwardGroup());
			// The arguments are passed in this order: customer code, registration number, vbeln.
			new ServiceCallTask(RequestType.QUOTE_ITEMS,
					RenraVexFragment.this, getActivity())
					.execute(((MainActivity) getActivity()).getInwardGroup()
									.getInwardedVechicleChild().getCustomerCode(),
							((MainActivity) getActivity()).getInwardGroup()
									.getInwardedVechicle_Parent().getRegno(),
							((MainActivity) getActivity()).getInwardGroup()
									.getInwardedVechicleChild().getVbeln());

			// These static fields carry the vehicle's details to other screens, whatever their
			// names say. For example, dateFilter receives the quote number and jobTypeFilter the
			// customer code.
			MainActivity.customerFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent().getRegno();
			MainActivity.vehicleFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getVbeln();
			MainActivity.dateFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getQutNo();
			MainActivity.jobTypeFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild()
					.getCustomerCode();
			MainActivity.sortFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getPhoneNo();
			MainActivity.colorFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent()
					.getServicePhNum();
			MainActivity.voiceFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent()
					.getServiceName();
			MainActivity.advisorFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicle_Parent().getName();
			MainActivity.partsFilter = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getAddress();
			MainActivity.pendingSearch = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild().getDlrnm();
			MainActivity.pendingTitle = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild()
					.getReportingDate();
			MainActivity.pendingSubtitle = ((MainActivity) getActivity())
					.getInwardGroup().getInwardedVechicleChild()
					.getReportingTime();

			// Once a vehicle is chosen, the customer is fixed and the action buttons are enabled.
			// Without a vehicle only the customer input is opened, and the buttons keep their
			// previous state.
			customerInput.setEnabled(false);
			customerInput.setClickable(false);

			saveButton.setClickable(true);
			saveButton.setEnabled(true);

			estimateButton.setClickable(true);
			estimateButton.setEnabled(true);

		} else {
			customerInput.setEnabled(true);
			customerInput.setClickable(true);
		}
		loadJobTypes(((MainActivity) context).getJobTypes());

	}

	public void enableActionButtons() {
		this.estimateButton.setClickable(true);
		this.estimateButton.setEnabled(true);

		this.saveButton.setClickable(true);
		this.saveButton.setEnabled(true);
	}

	/**
	 * The pending action is set before the inspection fragment is shown, so that the host knows to
	 * come back to the job quote update.
	 */
	public void openInspectionReport() {
		((MainActivity) context).pendingNavAction = "UPDATE_RENRAVEX";
		((MainActivity) context).toolbarTitle
				.setText("Vehicle Inspection Report");
		((MainActivity) context).title = "Vehicle Inspection Report";
		((MainActivity) context).renraVexUpdateTabs.setVisibility(View.GONE);
		Fragment fragment = ((MainActivity) context)
				.getSupportFragmentManager().findFragmentByTag(
						EvirFragment.class.getSimpleName());
		((MainActivity) context).showFragment(fragment, 0);

	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Kept for the MainActivity casts in refreshScreen and openInspectionReport, so the host
		// must be a MainActivity.
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		contentView = inflater.inflate(R.layout.update_job_quote, container,
				false);
		// The views must be bound before refreshScreen runs, because it uses customerInput and
		// both buttons.
		bindViews(contentView);
		return contentView;
	}

	@Override
	public void onDialogAction(String requestType, int actionTypeOn) {
		// Both arguments are ignored. The loading dialog is dismissed only when it exists and is
		// showing.
		if (DeviceUtils.loadingDialog != null
				&& DeviceUtils.loadingDialog.isShowing()) {
			DeviceUtils.dismissLoadingDialog();
		}
	}

}
