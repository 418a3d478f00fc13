package app.elrenix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AlertDialogs;
import app.common.AppConstants.RequestType;
import app.common.AutoCompleteHelper;
import app.common.DeviceUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Fragment for the second job quote screen. It fills the header and one view per customer voice
 * from service results delivered through ResultCallback.
 */
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment
        implements View.OnClickListener, ResultCallback {

    /**
     * Static state shared by every instance of this fragment.
     */
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();
    public static String lastJobNumber;
    private AutoCompleteTextView customerVoiceInput, customerAdvisorField, technicalAdvisorField, floorSupervisorField, jobTypeInput;
    private TextView customerNameText, customerCodeText, customerPhoneText, reportingDateText, reportingTimeText,
            modelNoText, chassisNoText, registrationNoText, engineNoText, kilometersText, hourView, driverNameText, driverPhoneText, addressText;
    private EditText customerVoiceField, failureDateField, plannedDateField, plannedTimeField, customerGstnEdit;
    private Button saveButton, estimateButton;
    private LinearLayout container;
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();
    public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourItems = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourLubeSelectedList = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourLubeFilteredList = new ArrayList<>();
    private ArrayList<QuoteItemsModel> labourQuoteItems = new ArrayList<>();
    private ArrayList<QuoteItemsModel> lubeQuoteItems = new ArrayList<>();
    private ArrayList<QuoteItemsModel> otherQuoteItems = new ArrayList<>();
    private String lastFailureDate;
    private String jobType;
    private ArrayList<PartsLOv> partsList = new ArrayList<>();
    public ArrayList<QuoteItemsModel> quoteItemList = new ArrayList<>();
    private ArrayList<CustomerVoiceModel> customerVoiceList = new ArrayList<>();
    private CustomerVoiceModel selectedCustomerVoice = new CustomerVoiceModel();
    private String warrantyText = "";
    private TextView addButton;
    private String customerVoice = "";
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobType = new JobTypeLov();
    private int selectedIndex2;
    private ArrayList<PartsLOv> partsFilterList = new ArrayList<>();
    private ArrayList<String> jobDescriptionList = new ArrayList<>();
    private ArrayList<String> customerVoiceNames = new ArrayList<>();
    private HashMap<String, CustomerVoiceModel> customerVoiceMap = new HashMap<>();
    private ArrayList<String> jobTypeNames = new ArrayList<>();
    private ArrayList<RemarksModel> remarksList = new ArrayList<>();
    private ArrayList<PackageModel> packageList = new ArrayList<>();

    @Override
    public void onResponse(Object resultData, RequestType requestType) {
        Dialog dialog;
        switch (requestType) {
            case JOBQUOTECREATENEW:
                dialog = DeviceUtils.loadingDialog;
                // The loading dialog is a static field on DeviceUtils. It is dismissed only if it
                // is showing, so a response that arrives after it was closed does no harm.
                if (dialog != null && dialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                ArrayList<Object> data3 = (ArrayList<Object>) resultData;
                ArrayList<RenraVexModel> tempRenraVexList = new ArrayList<>();
                RenraVexModel tempRenraVex = new RenraVexModel();
                if (data3 != null && data3.size() > 0) {
                    for (RenraVexModel item : (ArrayList<RenraVexModel>) resultData) {
                        tempRenraVex.setName(item.getName());
                        tempRenraVex.setCustomerNumber(item.getCustomerNumber());
                        tempRenraVex.setPersonalNumber(item.getPersonalNumber());
                        tempRenraVex.setReportingDate(item.getReportingDate());
                        tempRenraVex.setReportingTime(item.getReportingTime());
                        tempRenraVex.setModel(item.getModel());
                        tempRenraVex.setChasisNo(item.getChasisNo());
                        tempRenraVex.setVehicleRegNo(item.getVehicleRegNo());
                        tempRenraVex.setEngineNo(item.getEngineNo());
                        tempRenraVex.setKiloMeter(item.getKiloMeter());
                        tempRenraVex.setDriverPhoneNo(item.getDriverPhoneNo());
                        tempRenraVex.setAddress(item.getAddress());
                        tempRenraVexList.add(tempRenraVex);
                    }
                }
                // Only the first entry fills the header views. If the response is empty, the views
                // keep their previous text.
                if (tempRenraVexList.size() > 0) {
                    customerNameText.setText(tempRenraVexList.get(0).getName());
                    customerCodeText.setText(tempRenraVexList.get(0).getCustomerNumber());
                    customerPhoneText.setText(tempRenraVexList.get(0).getMobileNo());
                    reportingDateText.setText(tempRenraVexList.get(0).getReportingDate());
                    reportingTimeText.setText(tempRenraVexList.get(0).getReportingTime());
                    modelNoText.setText(tempRenraVexList.get(0).getModel());
                    chassisNoText.setText(tempRenraVexList.get(0).getChasisNo());
                    registrationNoText.setText(tempRenraVexList.get(0).getVehicleRegNo());
                    engineNoText.setText(tempRenraVexList.get(0).getEngineNo());
                    kilometersText.setText(tempRenraVexList.get(0).getKiloMeter());
                    hourView.setText(tempRenraVexList.get(0).getHour());
                    driverNameText.setText(tempRenraVexList.get(0).getDriverName());
                    driverPhoneText.setText(tempRenraVexList.get(0).getDriverPhoneNo());
                    addressText.setText(tempRenraVexList.get(0).getAddress());
                }
                break;
            case LABOUR_LUBE:
                dialog = DeviceUtils.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                ArrayList<LabourLubeModel> labourData = (ArrayList<LabourLubeModel>) resultData;
                boolean isFound = false;
                TextView existingVoiceText;
                // Skip if this customer voice is already shown in the container
                for (int j = 0; j < container.getChildCount(); j++) {
                    View customerView = container.getChildAt(j);
                    existingVoiceText = customerView.findViewById(R.id.tv_customer_voice);
                    // Matching is case-insensitive against customerVoice, the first name from the
                    // last search, rather than against the typed text used to label the new view.
                    if (customerVoice.equalsIgnoreCase(existingVoiceText.getText().toString())) {
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    // The working lists are fields that are reset before each fill. They must be
                    // populated before addCustomerVoiceView is called, because each new voice
                    // replaces the lists of the previous one.
                    renraVexList = new ArrayList<>();
                    labourItems = new ArrayList<>();
                    labourLubeSelectedList = new ArrayList<>();
                    labourLubeFilteredList = new ArrayList<>();
                    LabourLubeModel labourLubeModel = new LabourLubeModel();
                    if (labourData != null && labourData.size() > 0) {
                        for (int i = 0; i < labourData.size(); i++) {
                            labourLubeModel = ((LabourLubeModel) labourData.get(i));
                            // Rows are split by item category. P001 rows go to labour. P002 rows
                            // go to the selected list when their material group is "07" and to the
                            // filtered list otherwise. Any other category is dropped. Only rows
                            // for the selected voice's package are kept.
                            if (labourLubeModel.getItcat().equalsIgnoreCase("P001")) {
                                if (labourLubeModel.getPackageId().equals(selectedCustomerVoice.getPackageId())) {
                                    labourLubeModel.setAwtyp(selectedCustomerVoice.getAwtyp());
                                    labourItems.add(labourLubeModel);
                                }
                            } else if (labourLubeModel.getItcat().equalsIgnoreCase("P002")) {
                                if (labourLubeModel.getPackageId().equals(selectedCustomerVoice.getPackageId())) {
                                    if (labourLubeModel.getMaterialgrroup().equalsIgnoreCase("07")) {
                                        labourLubeModel.setAwtyp(selectedCustomerVoice.getAwtyp());
                                        labourLubeSelectedList.add(labourLubeModel);
                                    } else {
                                        labourLubeModel.setAwtyp(selectedCustomerVoice.getAwtyp());
                                        labourLubeFilteredList.add(labourLubeModel);
                                    }
                                }
                            }
                        }
                        // The view is added whenever the response has any rows, even if none
                        // matched the selected package and all three lists stay empty.
                        addCustomerVoiceView(customerVoiceInput.getText().toString(), labourData);
                    } else {
                        Toast.makeText(getActivity(), "No data found!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Codified customer voice already added!!", Toast.LENGTH_SHORT).show();
                }
                // The input is cleared on every path, including the duplicate and no-data cases.
                customerVoiceInput.setText("");
                break;
            case CUSTOMERVOICESEARCH:
                customerVoiceNames = new ArrayList<>();
                customerVoiceList = (ArrayList<CustomerVoiceModel>) resultData;
                if (customerVoiceList != null && customerVoiceList.size() > 0) {
                    // The first search result becomes the selected voice. LABOUR_LUBE later
                    // matches package ids against it and copies its awtyp, so a response to an
                    // older search can change which package is used.
                    selectedCustomerVoice = customerVoiceList.get(0);
                    customerVoice = customerVoiceList.get(0).getCustvoice();
                    for (int i = 0; i < customerVoiceList.size(); i++) {
                        // The first model seen for a voice name is kept across all searches, and
                        // later results with the same name do not replace it.
                        if (!customerVoiceMap.containsKey(customerVoiceList.get(i).getCustvoice())) {
                            customerVoiceMap.put(customerVoiceList.get(i).getCustvoice(), customerVoiceList.get(i));
                        }
                        customerVoiceNames.add(customerVoiceList.get(i).getCustvoice());
                    }
                }
                // Passing through a HashSet drops duplicate names but leaves the suggestion order
                // undefined.
                Set<String> customerVoiceNameSet = new HashSet<>();
                customerVoiceNameSet.addAll(customerVoiceNames);
                customerVoiceNames.clear();
                customerVoiceNames.addAll(customerVoiceNameSet);
                // Suggestions are updated only when the fragment is still attached and there is at
                // least one name, so an empty search keeps the old suggestions.
                if (customerVoiceNames != null && getActivity() != null) {
                    if (customerVoiceNames.size() > 0) {
                        AutoCompleteHelper.setupAutoComplete(getActivity(), customerVoiceInput, customerVoiceNames);
                    }
                }
                break;
            case JOB_TYPE:
                jobTypeList = (ArrayList<JobTypeLov>) resultData;
                jobTypeNames = new ArrayList<>();
                if (jobTypeList != null && jobTypeList.size() > 0) {
                    for (int i = 0; i < jobTypeList.size(); i++) {
                        jobTypeNames.add(jobTypeList.get(i).getJobtype() + " - " + jobTypeList.get(i).getJobtypedesc());
                    }
                }
                // This dedupe keeps the first occurrence and its order, unlike the HashSet dedupe
                // used for customer voices. Keeping the order matters because the reverse below
                // depends on it.
                ArrayList<String> jobTypeNames2 = new ArrayList<>();
                Iterator<String> it = jobTypeNames.iterator();
                while (it.hasNext()) {
                    String item = it.next();
                    if (jobTypeNames2.contains(item)) {
                        it.remove();
                    } else {
                        jobTypeNames2.add(item);
                    }
                }
                for (int i = 0; i < jobTypeNames.size(); i++) {
                }
                // warrantyText stays empty until a QUOTE_ITEMS response with at least two rows
                // sets it. Until then, or when the warranty lists produce nothing, the job type
                // suggestions are shown in reverse order.
                if (TextUtils.isEmpty(warrantyText) || warrantyText.length() <= 0) {
                    Collections.reverse(jobTypeNames2);
                }
                AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), jobTypeInput, jobTypeNames2);
                break;
            case PARTS_LOV:
                // Both parts lists are replaced by the response, which may be null.
                partsList = (ArrayList<PartsLOv>) resultData;
                break;
            case PARTS_LOV_FILTER:
                partsFilterList = (ArrayList<PartsLOv>) resultData;
                break;
            case QUOTE_ITEMS:
                updateModels = new ArrayList<>();
                renraVexList = new ArrayList<>();
                quoteItemList = (ArrayList<QuoteItemsModel>) resultData;
                if (quoteItemList != null && quoteItemList.size() > 0) {
                    // Row 0 acts as a status row. Only type "E" with this exact message locks
                    // Save, Estimate and Add and returns early, which also skips the REMARKS_SET
                    // and PACKAGE_SET calls. Any other "E" message falls through, re-enables the
                    // buttons and loads the quote as usual.
                    if (quoteItemList.get(0).getType().equalsIgnoreCase("E")) {
                        if (quoteItemList.get(0).getMessage().equalsIgnoreCase("Registration Number mismatch in Vehicle Master")) {
                            dialog = DeviceUtils.loadingDialog;
                            if (dialog != null && dialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            AlertDialogs.showAlert(getActivity(), quoteItemList.get(0).getMessage(), R.drawable.alert_warning_icon);
                            saveButton.setClickable(false);
                            saveButton.setEnabled(false);
                            estimateButton.setClickable(false);
                            estimateButton.setEnabled(false);
                            addButton.setClickable(false);
                            addButton.setEnabled(false);
                            return;
                        }
                    }
                    saveButton.setClickable(true);
                    saveButton.setEnabled(true);
                    estimateButton.setClickable(true);
                    estimateButton.setEnabled(true);
                    addButton.setClickable(true);
                    addButton.setEnabled(true);
                    // The header fields are read from row 1, so they need at least two rows. With
                    // only the status row the buttons are enabled but nothing is filled in.
                    if (quoteItemList != null && quoteItemList.size() > 1) {
                        plannedDateField.setText(quoteItemList.get(1).getPlannedcompitiondt());
                        plannedTimeField.setText(quoteItemList.get(1).getPlancomplitiontime());
                        // An empty job type leaves the field editable. A saved job type is shown
                        // as "code - description" and then locked and greyed, so it cannot be
                        // changed here.
                        if (TextUtils.isEmpty(quoteItemList.get(1).getJobtype())) {
                            jobTypeInput.setClickable(true);
                            jobTypeInput.setEnabled(true);
                            jobTypeInput.setTextColor(getActivity().getResources().getColor(R.color.clr_black));
                        } else {
                            if (jobTypeList != null && jobTypeList.size() > 0) {
                                for (int k = 0; k < jobTypeList.size(); k++) {
                                    if (jobTypeList.get(k).getJobtype().equals(quoteItemList.get(1).getJobtype())) {
                                        jobTypeInput.setText(jobTypeList.get(k).getJobtype() + " - " + jobTypeList.get(k).getJobtypedesc());
                                    }
                                }
                            }
                            jobTypeInput.setTextColor(getActivity().getResources().getColor(R.color.grey_mis));
                            jobTypeInput.setClickable(false);
                            jobTypeInput.setEnabled(false);
                        }
                        failureDateField.setText(quoteItemList.get(1).getFailuredate());
                        lastFailureDate = quoteItemList.get(1).getLfdte();
                        customerAdvisorField.setText(quoteItemList.get(1).getService_nm());
                        loadAdvisorList();
                        technicalAdvisorField.setText(quoteItemList.get(1).getTech_nm());
                        loadTechnicalAdvisor();
                        floorSupervisorField.setText(quoteItemList.get(1).getSupervisor_nm());
                        loadSupervisorList();
                        customerGstnEdit.setText(quoteItemList.get(1).getGSTno());
                        // Element 0 of getRoleAndPersonnelNumber is compared as a role. A "TA"
                        // user with no saved technical advisor gets it auto-filled, and an "SA"
                        // user with no saved service advisor gets the service advisor applied.
                        if (!TextUtils.isEmpty(((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0])) {
                            if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("TA") && TextUtils.isEmpty(quoteItemList.get(1).getTech_nm())) {
                                fillTechnicalAdvisor();
                            } else if (((MainActivity) getActivity()).getRoleAndPersonnelNumber()[0].equalsIgnoreCase("SA") && TextUtils.isEmpty(quoteItemList.get(1).getService_nm())) {
                                applyAdvisor();
                            }
                        }
                        // jobQuotesSave is static, so these advisor fields are shared by every
                        // instance of this fragment and remain after it is destroyed.
                        jobQuotesSave.setService_ad(quoteItemList.get(1).getService_ad());
                        jobQuotesSave.setTech_ad(quoteItemList.get(1).getTech_ad());
                        jobQuotesSave.setSupervisor(quoteItemList.get(1).getSupervisor());
                        jobQuotesSave.setService_nm(quoteItemList.get(1).getService_nm());
                        jobQuotesSave.setTech_nm(quoteItemList.get(1).getTech_nm());
                        jobQuotesSave.setService_nm(quoteItemList.get(1).getSupervisor_nm());
                        String jobTypeDescription = "";
                        // Warranty and warranty type strings are comma lists paired by position,
                        // with spaces around commas ignored. The warranty list needs at least as
                        // many entries as the type list. For example, warranty "12M, No data" with
                        // types "W1, W2" gives "W1-12M\nW2-\n"; a "No data" warranty becomes an
                        // empty value after the dash.
                        List<String> warranties = Arrays.asList(quoteItemList.get(1).getWarranty().split("\\s*,\\s*"));
                        List<String> warrantyTypes = Arrays.asList(quoteItemList.get(1).getWarrantyType().split("\\s*,\\s*"));
                        ArrayList<String> warrantiesTypesList = new ArrayList<>();
                        for (int i = 0; i < warrantyTypes.size(); i++) {
                            if (!warranties.get(i).equalsIgnoreCase("No data")) {
                                warrantiesTypesList.add(warrantyTypes.get(i) + "-" + warranties.get(i));
                            } else {
                                warrantiesTypesList.add(warrantyTypes.get(i) + "-" + "");
                            }
                        }
                        for (String typesList : warrantiesTypesList) {
                            jobTypeDescription += typesList += "\n";
                        }
                        warrantyText = jobTypeDescription;

                        jobType = quoteItemList.get(1).getJobtype();
                        // lastJobNumber is static and holds the job type code, not a job number.
                        lastJobNumber = jobType;
                        if (jobTypeList != null) {
                            for (int l = 0; l < jobTypeList.size(); l++) {
                                if (jobTypeList.get(l).getJobtype().equalsIgnoreCase(jobType)) {
                                    jobDescriptionList.add(jobTypeList.get(l).getJobnumber() + " : " + jobTypeList.get(l).getDescription());
                                }
                            }
                        }
                    }

                    if (quoteItemList != null && quoteItemList.size() > 0) {
                        renraVexList = new ArrayList<>();
                        labourQuoteItems = new ArrayList<>();
                        lubeQuoteItems = new ArrayList<>();
                        otherQuoteItems = new ArrayList<>();
                        ArrayList<String> customerVoicesList = new ArrayList<>();
                        QuoteItemsModel quoteItemsModel2 = new QuoteItemsModel();
                        // Item rows start at index 1. Row 0 holds only the status, while row 1 is
                        // both the first item and the source of the header fields above.
                        for (int z = 1; z < quoteItemList.size(); z++) {
                            customerVoicesList.add(quoteItemList.get(z).getCustomerVoiceName());
                        }
                        Set<String> customerVoiceNameSet2 = new HashSet<>();
                        customerVoiceNameSet2.addAll(customerVoicesList);
                        customerVoicesList.clear();
                        customerVoicesList.addAll(customerVoiceNameSet2);
                        if (customerVoicesList != null && customerVoicesList.size() > 0) {
                            for (int n = 0; n < customerVoicesList.size(); n++) {
                                // The lists are rebuilt for each voice name. A view is added only
                                // when at least one row for that voice is P001 or P002; rows with
                                // other categories are ignored.
                                labourQuoteItems = new ArrayList<>();
                                lubeQuoteItems = new ArrayList<>();
                                otherQuoteItems = new ArrayList<>();
                                for (int m = 1; m < quoteItemList.size(); m++) {
                                    quoteItemsModel2 = quoteItemList.get(m);
                                    if (quoteItemsModel2.getCustomerVoiceName().equalsIgnoreCase(customerVoicesList.get(n))) {
                                        if (quoteItemsModel2.getItemcat().equalsIgnoreCase("P001")) {
                                            labourQuoteItems.add(quoteItemsModel2);
                                        } else if (quoteItemsModel2.getItemcat().equalsIgnoreCase("P002")) {
                                            if (quoteItemsModel2.getMaterialgrp().equalsIgnoreCase("07")) {
                                                lubeQuoteItems.add(quoteItemsModel2);
                                            } else {
                                                otherQuoteItems.add(quoteItemsModel2);
                                            }
                                        }
                                    }
                                }
                                if (labourQuoteItems.size() > 0 || lubeQuoteItems.size() > 0 || otherQuoteItems.size() > 0) {
                                    addCustomerVoiceView2(customerVoicesList.get(n), quoteItemList);
                                }
                            }
                        }
                    }
                    Dialog dialog4 = DeviceUtils.loadingDialog;
                    if (dialog4 != null && dialog4.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    // Responses are chained: QUOTE_ITEMS starts REMARKS_SET with the chassis
                    // number, and REMARKS_SET then starts PACKAGE_SET with the vbeln. Package
                    // voices are only filtered against quoteItemList because that list is already
                    // filled by the time PACKAGE_SET answers.
                    ServiceCallTask callTask = new ServiceCallTask(RequestType.REMARKS_SET, this, getActivity());
                    callTask.execute(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getChassisNo());
                }
                break;
            case PACKAGE_SET:
                packageList = new ArrayList<>();
                ArrayList<Object> data5 = (ArrayList<Object>) resultData;
                if (data5 != null && data5.size() > 0) {
                    for (int ii = 0; ii < data5.size(); ii++) {
                        packageList = (ArrayList<PackageModel>) resultData;
                    }
                }
                ArrayList<String> customerVoicesList2 = new ArrayList<>();
                ArrayList<LabourLubeModel> labourLubeModels = new ArrayList<>();
                if (packageList != null && packageList.size() > 0) {
                    // If the first package row has type "E", no models are built and no views are
                    // added, but the loading dialog is still dismissed below.
                    if (!packageList.get(0).getType().equalsIgnoreCase("E")) {
                        for (int ii = 0; ii < packageList.size(); ii++) {
                            LabourLubeModel labourLubeModel = new LabourLubeModel();
                            labourLubeModel.setPackageId(packageList.get(ii).getPackageId());
                            labourLubeModel.setPackageIdExt(packageList.get(ii).getPackageIdExt());
                            labourLubeModel.setItcat(packageList.get(ii).getItcat());
                            labourLubeModel.setItcatt(packageList.get(ii).getItcatt());
                            labourLubeModel.setLbrcat(packageList.get(ii).getLbrcat());
                            labourLubeModel.setLabval(packageList.get(ii).getLabval());
                            labourLubeModel.setDescr1(packageList.get(ii).getDescr1());
                            labourLubeModel.setMatnr(packageList.get(ii).getMatnr());
                            labourLubeModel.setZmeng(packageList.get(ii).getValue());
                            labourLubeModel.setMaterialgrroup(packageList.get(ii).getMatkl());
                            labourLubeModel.setType(packageList.get(ii).getType());
                            labourLubeModel.setMessage(packageList.get(ii).getMessage());
                            labourLubeModels.add(labourLubeModel);
                        }
                    }
                }
                // Index 0 is skipped, so the first package row's PackageIdExt is collected only if
                // a later row repeats it.
                for (int z = 1; z < labourLubeModels.size(); z++) {
                    customerVoicesList2.add(labourLubeModels.get(z).getPackageIdExt());
                }
                Set<String> customerVoiceNameSet3 = new HashSet<>();
                customerVoiceNameSet3.addAll(customerVoicesList2);
                customerVoicesList2.clear();
                customerVoicesList2.addAll(customerVoiceNameSet3);
                if (customerVoicesList2.size() > 0) {
                    for (int n = 0; n < customerVoicesList2.size(); n++) {
                        boolean isFound2 = false;
                        if (quoteItemList != null && quoteItemList.size() > 0) {
                            for (int k = 0; k < quoteItemList.size(); k++) {
                                // A package whose PackageIdExt matches, ignoring case, the
                                // customer voice name of any quote row (row 0 included) is
                                // skipped, so voices already loaded from the saved quote are not
                                // added a second time.
                                if (quoteItemList.get(k).getCustomerVoiceName().equalsIgnoreCase(customerVoicesList2.get(n))) {
                                    isFound2 = true;
                                    break;
                                }
                            }
                        }
                        if (!isFound2) {
                            renraVexList = new ArrayList<>();
                            labourItems = new ArrayList<>();
                            labourLubeSelectedList = new ArrayList<>();
                            labourLubeFilteredList = new ArrayList<>();
                            LabourLubeModel labourLubeModel = new LabourLubeModel();
                            if (labourLubeModels.size() > 0) {
                                for (int i = 0; i < labourLubeModels.size(); i++) {
                                    labourLubeModel = labourLubeModels.get(i);
                                    if (labourLubeModel.getPackageIdExt().equalsIgnoreCase(customerVoicesList2.get(n))) {
                                        if (labourLubeModel.getItcat().equalsIgnoreCase("P001")) {
                                            labourItems.add(labourLubeModel);
                                        } else if (labourLubeModel.getItcat().equalsIgnoreCase("P002")) {
                                            if (labourLubeModel.getMaterialgrroup().equalsIgnoreCase("07")) {
                                                labourLubeSelectedList.add(labourLubeModel);
                                            } else {
                                                labourLubeFilteredList.add(labourLubeModel);
                                            }
                                        }
                                    }
                                }
                                addCustomerVoiceView(customerVoicesList2.get(n), labourLubeModels);
                            }
                        }
                    }
                }
                Dialog dialog5 = DeviceUtils.loadingDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                break;
            case REMARKS_SET:
                remarksList = (ArrayList<RemarksModel>) resultData;
                String remarks = "";
                if (remarksList != null && remarksList.size() > 0) {
                    for (int i = 0; i < remarksList.size(); i++) {
                        // Remark lines are joined with no separator, so "ab" and "cd" become
                        // "abcd". With no remarks the field is cleared to "".
                        remarks = remarks + remarksList.get(i).getTdline();
                    }
                }
                customerVoiceField.setText(remarks);
                Dialog dialog2 = DeviceUtils.loadingDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // PACKAGE_SET is requested even when no remarks came back.
                ServiceCallTask callTask2 = new ServiceCallTask(RequestType.PACKAGE_SET, this, getActivity());
                callTask2.execute(((MainActivity) getActivity()).getInwardGroup().getInwardedVechicleChild().getVbeln());
                break;
            case TECHNICAL_ADVISOR:
                ArrayList<TechnicalAdvisorModel> data6 = (ArrayList<TechnicalAdvisorModel>) resultData;
                ArrayList<String> technicalAdvisors = new ArrayList<>();
                if (data6 != null && data6.size() > 0) {
                    for (TechnicalAdvisorModel item : data6) {
                        // Entries take the form "ename - pernr". An empty or null result still
                        // sets up the field with an empty suggestion list.
                        technicalAdvisors.add(item.getEname() + " - " + item.getPernr());
                    }
                }
                AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), technicalAdvisorField, technicalAdvisors);
                break;
            default:
                break;
        }
    }
}
