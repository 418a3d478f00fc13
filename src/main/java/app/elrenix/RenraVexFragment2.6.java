package app.elrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callbacks.ResultCallback;
import app.common.ArrowPopupWindow;
import app.common.AutoCompleteHelper;
import app.common.DateUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * SimpleDateFormat is built without an explicit Locale, so formatted and parsed text follows the
 * device default.
 */
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {

    private TextView customerNameText, customerCodeText, customerPhoneText, reportingDateText, reportingTimeText, modelNoText, chassisNoText, registrationNoText, engineNoText,
            kilometersText, hourView, driverNameText, driverPhoneText, addressText, serviceContactNameText, serviceContactNoText, orderNumText;

    private LinearLayout container, detailsLayout;
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();
    public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourItems = new ArrayList<>();
    private Context context;
    private int selectedIndex2;
    private AutoCompleteTextView customerVoiceInput, customerAdvisorField, technicalAdvisorField, floorSupervisorField, jobTypeInput;
    private ImageView arrowIcon;
    private EditText customerVoiceField, plannedDateField, plannedTimeField, failureDateField, customerInput, customerGstnEdit;
    private String warrantyText = "", customerVoice = "";
    public static ArrowPopupWindow popupWindow;
    private ArrayList<LabourLubeModel> labourLubeSelectedList = new ArrayList<>();
    private ArrayList<LabourLubeModel> labourLubeFilteredList = new ArrayList<>();
    private RenraVexCreateNewModel currentQuote;
    private ArrayList<QuoteItemsModel> otherQuoteItems = new ArrayList<>();
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();
    private String lastFailureDate;

    /**
     * Copies the selected vehicle into the static jobQuotesSave and onto the header views. Qmnum
     * and Sourc are always blank, and ICheck is always "Q".
     */
    private void fillFromVehicle(InwardedVechicleGroup vehicleGroup) {

        jobQuotesSave.setICheck("Q");
        jobQuotesSave.setICustvoice(customerVoice);
        jobQuotesSave.setQutno(vehicleGroup.getInwardedVechicleChild().getQutNo());
        jobQuotesSave.setQmnum("");
        jobQuotesSave.setDbmno("");
        jobQuotesSave.setSourc("");

        // A missing login id is stored as empty strings, so both Srpid fields are never null.
        if (MainActivity.getInstance().getLoginId() != null) {
            jobQuotesSave.setSrpid(MainActivity.getInstance().getLoginId());
            jobQuotesSave.setISrpid(MainActivity.getInstance().getLoginId());
        } else {
            jobQuotesSave.setSrpid("");
            jobQuotesSave.setISrpid("");
        }

        jobQuotesSave.setEngno(vehicleGroup.getInwardedVechicleChild().getEngineNo());
        jobQuotesSave.setChsno(vehicleGroup.getInwardedVechicleChild().getChassisNo());
        jobQuotesSave.setVhreg(vehicleGroup.getInwardedVechicle_Parent().getRegno());
        jobQuotesSave.setModel(vehicleGroup.getInwardedVechicleChild().getModel());
        jobQuotesSave.setKunnr(vehicleGroup.getInwardedVechicleChild().getCustomerCode());
        jobQuotesSave.setName1(vehicleGroup.getInwardedVechicle_Parent().getName());
        jobQuotesSave.setMobno(vehicleGroup.getInwardedVechicleChild().getPhoneNo());
        jobQuotesSave.setAddrs(vehicleGroup.getInwardedVechicleChild().getAddress());
        jobQuotesSave.setStreet(vehicleGroup.getInwardedVechicleChild().getStreet());
        jobQuotesSave.setCity(vehicleGroup.getInwardedVechicleChild().getCity());
        jobQuotesSave.setDistrict(vehicleGroup.getInwardedVechicleChild().getDistrict());
        jobQuotesSave.setRegion(vehicleGroup.getInwardedVechicleChild().getRegion());
        jobQuotesSave.setCountry(vehicleGroup.getInwardedVechicleChild().getCountry());
        jobQuotesSave.setPstlz(vehicleGroup.getInwardedVechicleChild().getPstlz());
        jobQuotesSave.setAppdt(vehicleGroup.getInwardedVechicleChild().getAppdt());
        jobQuotesSave.setApptm(vehicleGroup.getInwardedVechicleChild().getApptm());
        jobQuotesSave.setRepdt(vehicleGroup.getInwardedVechicleChild().getReportingDate());
        jobQuotesSave.setDrvnm(vehicleGroup.getInwardedVechicle_Parent().getDriver());
        jobQuotesSave.setDrvph(vehicleGroup.getInwardedVechicle_Parent().getDriver_phone_no());
        jobQuotesSave.setReptm(vehicleGroup.getInwardedVechicleChild().getReportingTime());
        jobQuotesSave.setKmetr(vehicleGroup.getInwardedVechicleChild().getKilometers());
        // Reptm is set a second time to the same reporting time.
        jobQuotesSave.setReptm(vehicleGroup.getInwardedVechicleChild().getReportingTime());
        jobQuotesSave.setZhour(vehicleGroup.getInwardedVechicleChild().getZhour());
        jobQuotesSave.setDlrcd(vehicleGroup.getInwardedVechicleChild().getDlrcd());
        jobQuotesSave.setDlrnm(vehicleGroup.getInwardedVechicleChild().getDlrnm());
        jobQuotesSave.setSaorg(vehicleGroup.getInwardedVechicleChild().getSaorg());
        jobQuotesSave.setSognm(vehicleGroup.getInwardedVechicleChild().getSognm());
        jobQuotesSave.setEstim(vehicleGroup.getInwardedVechicleChild().getEstim());
        jobQuotesSave.setSernm(vehicleGroup.getInwardedVechicleChild().getSernm());
        jobQuotesSave.setSerph(vehicleGroup.getInwardedVechicleChild().getSerph());
        jobQuotesSave.setVkgrp(vehicleGroup.getInwardedVechicleChild().getVkgrp());
        jobQuotesSave.setVkbur(vehicleGroup.getInwardedVechicleChild().getVkbur());
        jobQuotesSave.setAwtyp(vehicleGroup.getInwardedVechicleChild().getAwtyp());
        jobQuotesSave.setZzscpnm(vehicleGroup.getInwardedVechicle_Parent().getServiceName());
        jobQuotesSave.setZzscpph(vehicleGroup.getInwardedVechicle_Parent().getServicePhNum());
        // This replaces the empty Dbmno set above, so Dbmno and Vbeln both end up holding the
        // order number.
        jobQuotesSave.setDbmno(vehicleGroup.getInwardedVechicleChild().getVbeln());
        jobQuotesSave.setVbeln(vehicleGroup.getInwardedVechicleChild().getVbeln());


        // The order number appears in both customerInput and orderNumText.
        customerInput.setText(vehicleGroup.getInwardedVechicleChild().getVbeln());
        customerNameText.setText(vehicleGroup.getInwardedVechicle_Parent().getName());
        customerCodeText.setText(vehicleGroup.getInwardedVechicleChild().getCustomerCode());
        customerPhoneText.setText(vehicleGroup.getInwardedVechicleChild().getPhoneNo());
        try {
            // If parsing fails, the exception is only printed and reportingDateText keeps whatever
            // text it had before.
            reportingDateText.setText(DateUtils.formatRelativeDate(vehicleGroup.getInwardedVechicleChild().getReportingDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        reportingTimeText.setText(vehicleGroup.getInwardedVechicleChild().getReportingTime());
        modelNoText.setText(vehicleGroup.getInwardedVechicleChild().getModel());
        chassisNoText.setText(vehicleGroup.getInwardedVechicleChild().getChassisNo());
        registrationNoText.setText(vehicleGroup.getInwardedVechicle_Parent().getRegno());
        // The registration number is also written to the static MainActivity.categoryFilter, where
        // it is visible outside this fragment.
        MainActivity.categoryFilter = vehicleGroup.getInwardedVechicle_Parent().getRegno();
        engineNoText.setText(vehicleGroup.getInwardedVechicleChild().getEngineNo());
        // The reading and its unit are joined with one space, so 12500 and "KM" show as "12500
        // KM".
        kilometersText.setText(vehicleGroup.getInwardedVechicleChild().getKilometers() + " " + vehicleGroup.getInwardedVechicleChild().getFleetCounterUnit());
        hourView.setText(vehicleGroup.getInwardedVechicleChild().getZhour());
        driverNameText.setText(vehicleGroup.getInwardedVechicle_Parent().getDriver());
        driverPhoneText.setText(vehicleGroup.getInwardedVechicle_Parent().getDriver_phone_no());
        addressText.setText(vehicleGroup.getInwardedVechicleChild().getAddress());
        serviceContactNameText.setText(vehicleGroup.getInwardedVechicle_Parent().getServiceName());
        serviceContactNoText.setText(vehicleGroup.getInwardedVechicle_Parent().getServicePhNum());
        orderNumText.setText(vehicleGroup.getInwardedVechicleChild().getVbeln());

        // A known GSTN is shown read-only; otherwise the user may enter one
        if (!TextUtils.isEmpty(vehicleGroup.getInwardedVechicle_Parent().getGstnNum())) {
            customerGstnEdit.setText(vehicleGroup.getInwardedVechicle_Parent().getGstnNum());
            customerGstnEdit.setEnabled(false);
            customerGstnEdit.setClickable(false);
        } else {
            customerGstnEdit.setEnabled(true);
            customerGstnEdit.setClickable(true);
        }

    }

    /**
     * Clears the header and input views and sets the planned date to tomorrow. It leaves
     * jobQuotesSave and the item lists untouched.
     */
    private void resetForm() {
        customerNameText.setText("");
        customerCodeText.setText("");
        customerPhoneText.setText("");
        reportingDateText.setText("");
        reportingTimeText.setText("");
        modelNoText.setText("");
        chassisNoText.setText("");
        registrationNoText.setText("");
        engineNoText.setText("");
        kilometersText.setText("");
        hourView.setText("");
        driverNameText.setText("");
        driverPhoneText.setText("");
        addressText.setText("");
        warrantyText = "";
        container.removeAllViews();

        customerVoiceField.setText("");
        plannedDateField.setText("");
        plannedTimeField.setText("");
        jobTypeInput.setText("");
        customerAdvisorField.setText("");
        technicalAdvisorField.setText("");
        floorSupervisorField.setText("");
        failureDateField.setText("");
        customerInput.setText("");
        customerGstnEdit.setText("");
        customerVoiceInput.setText("");

        // Formatting today and parsing it back drops the time of day, so the calendar starts at
        // midnight. If parsing fails, the calendar stays at the current time and still moves ahead
        // one day.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar.add rolls the month and year over, so the last day of a month gives the first
        // day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String nextDate = formatter.format(calendar.getTime());

        plannedDateField.setText(nextDate);
        // Uses a 12-hour clock with an AM/PM marker, so 15:05 shows as "3:05 PM". The planned time
        // is the current time, not rounded.
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        String time = format.format(new Date());
        plannedTimeField.setText(time);

        // Returns the details section to its collapsed state, with the down arrow showing.
        arrowIcon.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
        detailsLayout.setVisibility(View.GONE);
    }

    private ArrowPopupWindow buildPopup() {
        // Each call replaces the static popupWindow with a new instance.
        popupWindow = new ArrowPopupWindow(h(), getResources().getDimensionPixelSize(R.dimen.popup_width), false);
        TextView textView = new TextView(h());
        textView.setGravity(Gravity.CENTER);
        // An empty warranty text, or one that is exactly "-\n", is shown as "Post Warranty".
        textView.setText(
                !TextUtils.isEmpty(warrantyText) &&
                        !warrantyText.equals("-\n")
                        ? warrantyText : "Post Warranty"
        );
        // A plain float size is taken in sp.
        textView.setTextSize(16);
        // ARGB value: opaque blue.
        textView.setTextColor(0xFF0000FF);
        textView.setPadding(5, 5, 5, 5);
        popupWindow.setContentView(textView);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_bg));
        popupWindow.setArrowDrawable(R.drawable.pointer_icon);
        return popupWindow;
    }

    private void loadAdvisorList() {

        ArrayList<CustomerAdvisorModel> customerAdvisors = ((MainActivity) h()).getCustomerAdvisors();

        ArrayList<String> names = new ArrayList<>();

        // A null or empty advisor list still wires the field, just with no suggestions.
        if (customerAdvisors != null && customerAdvisors.size() > 0) {
            for (CustomerAdvisorModel model : customerAdvisors) {
                // Suggestions read "<ename> - <pernr>".
                names.add(model.getEname() + " - " + model.getPernr());
            }
        }

        AutoCompleteHelper.setupAutoCompleteWithFocus(
                h(),
                customerAdvisorField,
                names
        );
    }

    private void applyAdvisor() {

        // The field shows only the user's ename, without the " - <pernr>" suffix that the
        // suggestions carry.
        customerAdvisorField.setText(
                MainActivity.userProfile.getEname()
        );

        loadAdvisorList();

        // Update Job Quote
        jobQuotesSave.setService_nm(MainActivity.userProfile.getEname());
        // The returned array needs at least two elements. When the second one is empty, Service_ad
        // keeps its previous value.
        if (!TextUtils.isEmpty(((MainActivity) h()).getRoleAndPersonnelNumber()[1])) {
            jobQuotesSave.setService_ad(((MainActivity) h()).getRoleAndPersonnelNumber()[1]);
        }
    }

    private void loadSupervisorList() {

        ArrayList<FloorSupervisorModel> floorSupervisors = ((MainActivity) h()).getFloorSupervisors();

        ArrayList<String> names = new ArrayList<>();

        // A null or empty supervisor list still wires the field, just with no suggestions.
        if (floorSupervisors != null && floorSupervisors.size() > 0) {
            for (FloorSupervisorModel model : floorSupervisors) {
                names.add(model.getEname() + " - " + model.getPernr());
            }
        }

        AutoCompleteHelper.setupAutoCompleteWithFocus(
                h(),
                floorSupervisorField,
                names
        );
    }

    // ================= Labour / Lube / Parts =================

    private void buildQuoteModels(String customerVoice, ArrayList<LabourLubeModel> labourList) {
        // The Labour group is built from the labourItems field. Groups are added in the order
        // Labour, Lube, Parts, and an empty or null list adds no group at all.
        if (labourItems == null || labourItems.size() <= 0) {
        } else {
            // Labour List
            currentQuote = new RenraVexCreateNewModel();
            ArrayList<SubList> labourSubList = new ArrayList<>();
            currentQuote.setHeader("Labour");
            currentQuote.setCustomerVoice(customerVoice);
            for (int i = 0; i < labourItems.size(); i++) {
                SubList subList = new SubList();

                // Update Job Quotes
                TVbapSet tVbapSet = new TVbapSet();
                tVbapSet.setVbeln("");
                tVbapSet.setJobs("");
                tVbapSet.setZzcustV("");
                tVbapSet.setZmeng(labourItems.get(i).getZmeng());
                tVbapSet.setLabval(labourItems.get(i).getLabval());
                tVbapSet.setMatnr18(labourItems.get(i).getMatnr());
                tVbapSet.setDescr1(labourItems.get(i).getDescr1());
                tVbapSet.setItcat(labourItems.get(i).getItcat());
                tVbapSet.setMatnr40(labourItems.get(i).getMatnr());
                tVbapSet.setErnam("");
                tVbapSet.setErdat("");
                tVbapSet.setErzet("");
                tVbapSet.setPosnr("");
                tVbapSet.setLbrcat(labourItems.get(i).getLbrcat());
                tVbapSet.setAwtyp(labourItems.get(i).getAwtyp());
                tVbapSet.setTasknr("");
                tVbapSet.setJobdesc(labourItems.get(i).getDescr1());
                tVbapSet.setZzccv(customerVoice);
                // TVbapSet stores the flag as the string "false", while SubList takes a boolean.
                tVbapSet.setIsChecked("false");
                // Rows are appended to the shared static jobQuotesSave and nothing here clears it,
                // so each call adds its rows after those of earlier calls.
                jobQuotesSave.gettVbapSet().add(tVbapSet);

                // Below code for Sublist of Job Quote
                subList.setCount(labourItems.get(i).getZmeng());
                subList.setName(labourItems.get(i).getDescr1());
                subList.setNumber(labourItems.get(i).getLabval());
                subList.setRate(labourItems.get(i).getCurrency());
                subList.setMaterialGrp(labourItems.get(i).getMaterialgrroup());
                subList.setIsChecked(false);
                subList.setQuoteItems(false);
                labourSubList.add(subList);
            }
            currentQuote.setSubListArrayList(labourSubList);
            // renraVexList is never cleared here, so repeated calls keep adding groups to the same
            // list.
            renraVexList.add(currentQuote);
        }

        // The Lube group comes from labourLubeSelectedList; its rows mirror the Labour rows except
        // for Labval and SubList number.
        if (labourLubeSelectedList == null || labourLubeSelectedList.size() <= 0) {
        } else {
            // Update Job Quote
            currentQuote = new RenraVexCreateNewModel();
            ArrayList<SubList> lubeOilsSubList = new ArrayList<>();
            currentQuote.setHeader("Lube");
            currentQuote.setCustomerVoice(customerVoice);
            for (int i = 0; i < labourLubeSelectedList.size(); i++) {

                // Update Job Quotes
                TVbapSet tVbapSet = new TVbapSet();
                tVbapSet.setVbeln("");
                tVbapSet.setJobs("");
                tVbapSet.setZzcustV("");
                tVbapSet.setZmeng(labourLubeSelectedList.get(i).getZmeng());
                // For Lube and Parts the material number fills Labval as well as both Matnr
                // fields; only the Labour group copies a separate labour value.
                tVbapSet.setLabval(labourLubeSelectedList.get(i).getMatnr());
                tVbapSet.setMatnr18(labourLubeSelectedList.get(i).getMatnr());
                tVbapSet.setDescr1(labourLubeSelectedList.get(i).getDescr1());
                tVbapSet.setItcat(labourLubeSelectedList.get(i).getItcat());
                tVbapSet.setMatnr40(labourLubeSelectedList.get(i).getMatnr());
                tVbapSet.setErnam("");
                tVbapSet.setErdat("");
                tVbapSet.setErzet("");
                tVbapSet.setPosnr("");
                tVbapSet.setLbrcat(labourLubeSelectedList.get(i).getLbrcat());
                tVbapSet.setAwtyp(labourLubeSelectedList.get(i).getAwtyp());
                tVbapSet.setTasknr("");
                tVbapSet.setJobdesc(labourLubeSelectedList.get(i).getDescr1());
                tVbapSet.setZzccv(customerVoice);
                tVbapSet.setIsChecked("false");
                jobQuotesSave.gettVbapSet().add(tVbapSet);

                // Below code for Sublist of Job Quote
                SubList subList = new SubList();
                subList.setCount(labourLubeSelectedList.get(i).getZmeng());
                subList.setName(labourLubeSelectedList.get(i).getDescr1());
                subList.setNumber(labourLubeSelectedList.get(i).getMatnr());
                subList.setRate(labourLubeSelectedList.get(i).getCurrency());
                subList.setMaterialGrp(labourLubeSelectedList.get(i).getMaterialgrroup());
                subList.setIsChecked(false);
                subList.setQuoteItems(false);
                lubeOilsSubList.add(subList);
            }
            currentQuote.setSubListArrayList(lubeOilsSubList);
            renraVexList.add(currentQuote);
        }

        // The Parts group comes from labourLubeFilteredList.
        if (labourLubeFilteredList == null || labourLubeFilteredList.size() <= 0) {
        } else {
            // Update Job Quote
            currentQuote = new RenraVexCreateNewModel();
            ArrayList<SubList> otherSubList = new ArrayList<>();
            currentQuote.setHeader("Parts");
            currentQuote.setCustomerVoice(customerVoice);
            for (int i = 0; i < labourLubeFilteredList.size(); i++) {

                // Update Job Quotes
                TVbapSet tVbapSet = new TVbapSet();
                tVbapSet.setVbeln("");
                tVbapSet.setJobs("");
                tVbapSet.setZzcustV("");
                tVbapSet.setZmeng(labourLubeFilteredList.get(i).getZmeng());
                tVbapSet.setLabval(labourLubeFilteredList.get(i).getMatnr());
                tVbapSet.setMatnr18(labourLubeFilteredList.get(i).getMatnr());
                tVbapSet.setDescr1(labourLubeFilteredList.get(i).getDescr1());
                tVbapSet.setItcat(labourLubeFilteredList.get(i).getItcat());
                tVbapSet.setMatnr40(labourLubeFilteredList.get(i).getMatnr());
                tVbapSet.setErnam("");
                tVbapSet.setErdat("");
                tVbapSet.setErzet("");
                tVbapSet.setPosnr("");
                tVbapSet.setLbrcat(labourLubeFilteredList.get(i).getLbrcat());
                tVbapSet.setAwtyp(labourLubeFilteredList.get(i).getAwtyp());
                tVbapSet.setTasknr("");
                tVbapSet.setJobdesc(labourLubeFilteredList.get(i).getDescr1());
                tVbapSet.setZzccv(customerVoice);
                tVbapSet.setIsChecked("false");
                jobQuotesSave.gettVbapSet().add(tVbapSet);

                // Below code for Sublist of Job Quote
                SubList subList = new SubList();
                // A Parts row always shows a count of "1", while the TVbapSet row above still
                // carries the item's Zmeng.
                subList.setCount("1");
                // otherQuoteItems is read at the same index as labourLubeFilteredList, so it must
                // hold at least as many entries or get(i) throws IndexOutOfBoundsException; the
                // unit comes from it while every other field comes from the filtered list.
                subList.setUnit(otherQuoteItems.get(i).getUnit());
                subList.setName(labourLubeFilteredList.get(i).getDescr1());
                subList.setNumber(labourLubeFilteredList.get(i).getMatnr());
                subList.setRate(labourLubeFilteredList.get(i).getCurrency());
                subList.setMaterialGrp(labourLubeFilteredList.get(i).getMaterialgrroup());
                subList.setIsChecked(false);
                subList.setQuoteItems(false);
                otherSubList.add(subList);
            }
            currentQuote.setSubListArrayList(otherSubList);
            renraVexList.add(currentQuote);
        }

        // Update Job Quote
        UpdateRenraVexMainModel updateRenraVexMainModel = new UpdateRenraVexMainModel();
        updateRenraVexMainModel.setCustomerVoice(customerVoice);
        updateRenraVexMainModel.setRenraVexCreateNewModel(renraVexList);
        updateModels.add(updateRenraVexMainModel);

    }

}
