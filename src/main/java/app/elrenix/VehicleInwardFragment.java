/*
 * Records a vehicle's arrival for service and sends it to the server as an inward. The user finds
 * a customer and vehicle through autocomplete suggestions built from the host activity's customer
 * details. A search sends a filter query, and the first matching master row fills and locks the
 * identity fields. Every editable field has a text watcher that copies its value into the shared
 * bookingModel, which validation reads and the async tasks send. Saving runs in stages: field
 * validation, registration prompts, two cropped photos, odometer re-entry and a warranty lookup,
 * whose OK sends the inward. A successful save then uploads both photos under the returned job
 * card number.
 */
package app.elrenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.adapter.CampaignDetailsAdapter;
import com.al.serviceappqa.adapter.IalertAdapter;
import com.al.serviceappqa.adapter.WarrantyDetailsAdapter;
import com.al.serviceappqa.models.CampaignDetails;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.DealerOutletModel;
import com.al.serviceappqa.models.IalertDetails;
import com.al.serviceappqa.models.InwardedVechicleChild;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.InwardedVechicle_Parent;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.ReportResponse;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.WarrantyDetails;
import com.al.serviceappqa.models.WarrantySet;
import com.al.serviceappqa.retrofit.ApiInterface;
import com.al.serviceappqa.utils.ZoomAppCompatImageView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.async.ServiceCallTask;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.common.StringUtils;
import app.renravex.BookingRepository;
import app.renravex.SessionManager;
import app.network.ApiClient;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks.ResultCallback;

/**
 * Serves as the click listener for the search icons, calendar icons, time field and buttons. Also
 * receives, through onResult, every reply from a ServiceCallTask it starts, and dispatches on the
 * request type. Callers must host it in MainActivity, because nearly every method casts
 * getActivity() to that class to reach tabs, the open booking and the user profile.
 */
public class VehicleInwardFragment extends Fragment implements View.OnClickListener,ResultCallback {
    private EditText reportingDateInput;

    private ImageView reportingCalendarIcon;
    private ImageView vehicleSearchIcon;
    private ImageView chassisSearchIcon;
    private ImageView engineSearchIcon;
    private ImageView customerCodeSearchIcon;
    private ImageView customerSearchIcon;
    private ImageView licExpCalendarIcon;
    private EditText reportingTimeInput;
    private EditText kilometersInput;
    private EditText hoursInput;
    private EditText cumulativeInput;
    private EditText kilometersSecInput;
    private EditText hoursSecInput;
    private EditText cumulativeSecInput;
    private Button saveButton;
    private UserProfile userProfile;
    private Button createQuoteButton;
    private TextView cancelText;
    private TextView kmLabel;
    private Button updateRegistrationButton;
    private EditText licExpDateInput;
    private EditText driverLicenseInput;
    private AutoCompleteTextView saleOrgView;
    private AutoCompleteTextView dealerOutletView;
    private EditText driverNameInput;
    private EditText driverPhoneInput;
    private EditText addressInput;
    private EditText serviceContactNameInput;
    private EditText serviceContactNumberInput;
    /**
     * pickerYear, pickerMonth and pickerDay are set to today's date each time a date picker opens,
     * and only seed that picker's starting date.
     */
    private Integer pickerYear;
    private Integer pickerMonth;

    private Integer pickerDay;
    /**
     * Holds the last filter expression built by searchCustomer. The same string is passed to the
     * CUSTOMER_MASTER_DATA task.
     */
    private String serviceQuery;
    /**
     * Keeps the open booking's own reporting date, because fillFromBooking then overwrites the
     * model's reporting date with today's.
     */
    private String savedReportingDate;
    /**
     * validateAndSave shows any non-empty pendingMessage as a warning and stops there, before the
     * registration-date and photo checks.
     */
    private ArrayList<String> pendingNames = new ArrayList<>();
    private String pendingMessage = "";
    private String pendingCode = "";

    private BookingRepository inwardService;
    private ArrayList<String> dealerOutletNames = new ArrayList<>();
    /**
     * Rebuilt empty at the start of each validateAndSave. validateOdometerInput and
     * showRegDateEntry append to the same list. The OK button of showAlertDialog reads it to
     * decide whether to continue into registration-date entry.
     */
    private ArrayList<String> validationErrors = new ArrayList<>();
    /**
     * Warnings block saving in the same way as errors, but they are listed without the "Please
     * enter" heading and end with "Before saving".
     */
    private ArrayList<String> warningMessages = new ArrayList<>();

    /**
     * A "file:" URI of the temp file from the most recent camera launch. onActivityResult parses
     * it as the crop source, so a second capture before the first result arrives would redirect
     * the first result's crop.
     */
    private String captureUri = "";
    /**
     * Each photo field is set only after its crop is recompressed and written back.
     * validateAndSave needs both before the odometer confirmation, and resetForm clears them.
     */
    private File regImageFile = null;
    private File odometerImageFile = null;

    /**
     * Floors for new readings, taken from the booking or master data. A new value must be strictly
     * greater. For example, with previousKm 15000, an entry of 15000 gives the "same" error, 14999
     * gives the "less" error and 15001 passes. A value of 0 means nothing was loaded, so only 0
     * and negative entries are rejected.
     */
    private  double previousKm = 0,previousSecKm = 0;

    ArrayList<DealerOutletModel> dealerOutlets = new ArrayList<>();

    /**
     * The model that the watchers write, validation reads and the save, update and warranty tasks
     * send. Its value comes from the activity's open booking, or a new instance from
     * fillFromCustomer or validateAndSave. When it is null, the watchers drop typed input.
     */
    public OpenBookingModel bookingModel;

    private ArrayList<String> pendingList = new ArrayList<>();
    private ArrayList<InwardedVehiclesModel> inwardedVehicles = new ArrayList<>();

    /**
     * Recomputed by hasUnsavedData on each call; onHiddenChanged also resets it.
     */
    private boolean hasInput = false;

    /**
     * Set by validateAndSave and showRegDateEntry when the registration date is before the sales
     * date. The alert OK handler uses it to route the user back to registration-date entry.
     */
    private boolean dateInvalid = false;

    /**
     * Maps an upper-cased but untrimmed customer name to the customer code of the last row seen
     * with that name. lookupCustomerCode reads it to add the code to a registration search.
     */
    private HashMap<String, String> customerCodeByName = new HashMap<>();
    /**
     * These maps feed the narrowed suggestions after a customer is chosen. Name keys are
     * upper-cased with Locale.US and trimmed, and code keys are trimmed. Their lists can hold
     * repeats until a selection handler dedupes them in place.
     */
    private HashMap<String, ArrayList<String>> licensesByName     = new HashMap<>();
    private HashMap<String, ArrayList<String>> vinsByName    = new HashMap<>();
    private HashMap<String, ArrayList<String>> enginesByName = new HashMap<>();
    private HashMap<String, ArrayList<String>> customerCodesByName = new HashMap<>();
    private HashMap<String, ArrayList<String>> licensesByCode          = new HashMap<>();
    private HashMap<String, ArrayList<String>> vinsByCode         = new HashMap<>();
    private HashMap<String, ArrayList<String>> enginesByCode      = new HashMap<>();
    private HashMap<String, ArrayList<String>> namesByCode        = new HashMap<>();
    private double previousHours,previousSecHours;
    /**
     * Set from integer parses of loaded readings; nothing shown in this class reads it back.
     */
    private int kmReading = 0;
    private int secKmReading = 0;

    /**
     * Counts successful photo uploads for the current save. INWARD_SAVE resets it to 0 before both
     * uploads start, and reaching 2 shows the success dialog and resets it again.
     */
    private int pendingUploads = 0;

    /**
     * Camera request codes 50 and 51 map to crop codes 52 and 53 in startCrop. onActivityResult
     * dispatches on all four, so they must stay distinct from each other.
     */
    private int regImageRequest = 50;
    private int odometerImageRequest = 51;
    private int regCropRequest = 52;
    private int odometerCropRequest = 53;
    private AppCompatButton captureRegButton;
    private AppCompatButton viewRegButton;
    private AppCompatButton captureOdoButton;
    private AppCompatButton viewOdoButton;

    private AutoCompleteTextView engineNoInput;
    private AutoCompleteTextView customerCodeInput;
    private EditText modelInput;
    private AutoCompleteTextView chassisNoInput;
    private AutoCompleteTextView regNoInput;
    private AutoCompleteTextView customerNameInput;
    private AutoCompleteTextView phoneInput;


    public VehicleInwardFragment() {

    }

    /**
     * Switches the activity's tab bars so only the vehicle-inward tabs show, selects the tab at
     * index 1 and shows the fragment registered under InwardSearchFragment's simple name. It then
     * clears this form, so a later return starts empty.
     */
    private void showSearchFragment(int type) {
        ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.hamburger);
        ((MainActivity) getActivity()).createInwardTabs.setVisibility(View.GONE);
        ((MainActivity) getActivity()).renraVexTabs.setVisibility(View.GONE);
        ((MainActivity) getActivity()).createRenraVexTabs.setVisibility(View.GONE);
        ((MainActivity) getActivity()).renraVexUpdateTabs.setVisibility(View.GONE);
        ((MainActivity) getActivity()).vehicleInwardTabs.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).vehicleInwardTabs.getTabAt(1).select();
        // findFragmentByTag returns null when no fragment was added with that tag, and
        // showFragment receives whatever comes back.
        Fragment searchFragment = getActivity().getSupportFragmentManager().findFragmentByTag(InwardSearchFragment.class.getSimpleName());
        ((MainActivity) getActivity()).showFragment(searchFragment, 0);
        resetForm();
    }


    /**
     * Writes the camera's full-size photo into a new cache file by passing its URI as
     * EXTRA_OUTPUT. The result then returns to onActivityResult under requestType. If the file
     * cannot be created, no camera opens and the user gets no message.
     */
    private void launchCamera(int requestType) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = createImageFile();
        if (imageFile != null) {
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(getContext(), "com.yalantis.ucrop" + ".provider",
                        imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestType);
        }
    }

    /**
     * Opens the uCrop screen with a fixed 1:1 aspect ratio. onActivityResult passes the same URI
     * as source and destination, so the crop overwrites the captured photo. The registration
     * camera code maps to regCropRequest and any other code maps to odometerCropRequest.
     */
    private void startCrop(Uri source, Uri destination, int requestType) {
        UCrop uCrop = UCrop.of(source, destination)
                .withAspectRatio(1, 1);
        uCrop.start(getContext(), this,
                requestType == regImageRequest ? regCropRequest : odometerCropRequest);

    }

    /**
     * Rebuilds the suggestion lists for the registration, chassis, engine, customer code and
     * customer name fields from the activity's customer details. It also fills the by-name and
     * by-code maps. The maps gain entries but are not cleared here, so each call (on show and on
     * reset) appends the same rows again.
     */
    private void populateSuggestions() {
        ArrayList<CustomerDetailsModel> customerDetailsModels;

        // When the list is null or empty, the loop is skipped and every field gets an empty
        // suggestion list, which clears old suggestions.
        customerDetailsModels = ((MainActivity) getActivity()).getCustomerDetails();
        ArrayList<String> customerCodes = new ArrayList<>();
        ArrayList<String> licenses = new ArrayList<>();
        ArrayList<String> engineCodes = new ArrayList<>();
        ArrayList<String> vins = new ArrayList<>();
        ArrayList<String> customerNames = new ArrayList<>();

        if (customerDetailsModels != null && customerDetailsModels.size() > 0) {
            for (int i = 0; i < customerDetailsModels.size(); i++) {
                vins.add(customerDetailsModels.get(i).getVhvin());
                customerCodes.add(customerDetailsModels.get(i).getKunnr());
                licenses.add(customerDetailsModels.get(i).getLicext());
                engineCodes.add(customerDetailsModels.get(i).getEngcode());
                customerNames.add(customerDetailsModels.get(i).getName1());
                // This key is upper-cased but not trimmed, unlike the map keys below. A later row
                // with the same name replaces the earlier code, so "X" with codes 100 then 200
                // looks up as 200.
                customerCodeByName.put(customerDetailsModels.get(i).getName1().toUpperCase(Locale.US),
                        customerDetailsModels.get(i).getKunnr());
                // The keys for the other maps are built from each row's name, upper-cased and
                // trimmed, and its trimmed code. A name entered as " x " is stored under "X".
                String customerName = customerDetailsModels.get(i).getName1().toUpperCase(Locale.US).trim();
                String customerCode = customerDetailsModels.get(i).getKunnr().trim();

                // For Customer Name
                // License
                if (!licensesByName.containsKey(customerName)) {
                    licensesByName.put(customerName, new ArrayList<String>());
                }
                licensesByName.get(customerName).add(customerDetailsModels.get(i).getLicext());

                // VIN
                if (!vinsByName.containsKey(customerName)) {
                    vinsByName.put(customerName, new ArrayList<String>());
                }
                vinsByName.get(customerName).add(customerDetailsModels.get(i).getVhvin());

                // Engine Code
                if (!enginesByName.containsKey(customerName)) {
                    enginesByName.put(customerName, new ArrayList<String>());
                }
                enginesByName.get(customerName).add(customerDetailsModels.get(i).getEngcode());

                // Customer Code
                if (!customerCodesByName.containsKey(customerName)) {
                    customerCodesByName.put(customerName, new ArrayList<String>());
                }
                customerCodesByName.get(customerName).add(customerDetailsModels.get(i).getKunnr());

                // For Customer Code
                // License
                if (!licensesByCode.containsKey(customerCode)) {
                    licensesByCode.put(customerCode, new ArrayList<String>());
                }
                licensesByCode.get(customerCode).add(customerDetailsModels.get(i).getLicext());

                // VIN
                if (!vinsByCode.containsKey(customerCode)) {
                    vinsByCode.put(customerCode, new ArrayList<String>());
                }
                vinsByCode.get(customerCode).add(customerDetailsModels.get(i).getVhvin());

                // Engine Code
                if (!enginesByCode.containsKey(customerCode)) {
                    enginesByCode.put(customerCode, new ArrayList<String>());
                }
                enginesByCode.get(customerCode).add(customerDetailsModels.get(i).getEngcode());

                // Customer Name
                if (!namesByCode.containsKey(customerCode)) {
                    namesByCode.put(customerCode, new ArrayList<String>());
                }
                namesByCode.get(customerCode).add(customerDetailsModels.get(i).getName1());
            }
        }
        // For License Number
        Set<String> lic = new HashSet<>();
        // Each list passes through a HashSet to drop repeats before it becomes an adapter. The
        // suggestion order is therefore the set's iteration order, not the order of the rows.
        lic.addAll(licenses);
        licenses.clear();
        licenses.addAll(lic);
        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), regNoInput, licenses);
        // For Chassis No
        Set<String> vin = new HashSet<>();
        vin.addAll(vins);
        vins.clear();
        vins.addAll(vin);
        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), chassisNoInput, vins);
        // For Engine Code
        Set<String> engine = new HashSet<>();
        engine.addAll(engineCodes);
        engineCodes.clear();
        engineCodes.addAll(engine);
        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), engineNoInput, engineCodes);
        // For Customer Code
        Set<String> custCode = new HashSet<>();
        custCode.addAll(customerCodes);
        customerCodes.clear();
        customerCodes.addAll(custCode);
        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), customerCodeInput, customerCodes);
        // Sale Org

        saleOrgView.setClickable(false);
        // The sales org field stays read-only here; the fill methods write the profile's org text
        // into it. resetForm re-enables it after calling this method, until the next call disables
        // it again.
        saleOrgView.setEnabled(false);

        //Dealer Outlet
        dealerOutletNames = new ArrayList<>();
        // Outlet names come from the static SessionManager.dealerOutlets list, not from the
        // activity. fillFromCustomer preselects the first entry after the dedupe below.
        for (int i = 0; i < SessionManager.dealerOutlets.size(); i++) {
            dealerOutletNames.add(SessionManager.dealerOutlets.get(i).getDesc());
        }

        Set<String> dlrOut = new HashSet<>();
        dlrOut.addAll(dealerOutletNames);
        dealerOutletNames.clear();
        dealerOutletNames.addAll(dlrOut);
        AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), dealerOutletView, dealerOutletNames);
        // For Customer Name
        ArrayList<String> custNames = new ArrayList<>();
        // Names are deduped only when some exist. An empty list is still passed on, so the name
        // field ends up with no suggestions.
        if (customerNames.size() > 0) {
            Set<String> custName = new HashSet<>();
            custName.addAll(customerNames);
            custNames.addAll(custName);
        }
        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), customerNameInput, custNames);
    }

    /**
     * This splits the warranty rows by flag into warranty ("W"), campaign ("C") and alert ("I")
     * lists, compared case-insensitively. Rows with any other flag are dropped. The list must be
     * non-null; onResult checks that before calling.
     */
    private void showWarrantyDialog(final Context context, ArrayList<WarrantySet> cwi) {
        // The dialog is built from a custom layout with a transparent window, so only the layout's
        // own background shows.
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.warranty_alert_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ArrayList<WarrantyDetails> warrantyDetails = new ArrayList<>();
        ArrayList<CampaignDetails> campaignDetails = new ArrayList<>();
        ArrayList<IalertDetails> ialertDetails = new ArrayList<>();

        if (cwi != null && cwi.size() > 0) {
            if (cwi.get(0).getType().equalsIgnoreCase("E")) {
               String msg = cwi.get(0).getMessage();
            } else {
                String wCaty = "";
                String cType = "";
                for (WarrantySet warranty : cwi) {
                    wCaty += warranty.getWcaty() + "\n";
                    cType += warranty.getCtype() + "\n";
                }
            }
        }
        // The three lists each go to their own RecyclerView; any list can be empty, and its
        // section then shows no rows.
        for (int i = 0; i < cwi.size(); i++) {
            if (cwi.get(i).getFlag().equalsIgnoreCase("W")) {
                WarrantyDetails warranty = new WarrantyDetails();
                warranty.setCtype(cwi.get(i).getCtype());
                warranty.setWcaty(cwi.get(i).getWcaty());
                warranty.setWcgrp(cwi.get(i).getWcgrp());
                warrantyDetails.add(warranty);
            } else if (cwi.get(i).getFlag().equalsIgnoreCase("C")) {
                CampaignDetails campaign = new CampaignDetails();
                campaign.setReason(cwi.get(i).getReason());
                campaign.setZcompnumber(cwi.get(i).getZcompnumber());
                campaignDetails.add(campaign);
            } else if (cwi.get(i).getFlag().equalsIgnoreCase("I")) {
                IalertDetails ialert = new IalertDetails();
                ialert.setErrorcode(cwi.get(i).getErrorcode());
                ialert.setErrorname(cwi.get(i).getErrorname());
                ialert.setSeverity(cwi.get(i).getSeverity());
                ialert.setSeverityname(cwi.get(i).getSeverityname());
                ialert.setUrl(cwi.get(i).getUrl());
                ialertDetails.add(ialert);
            }
        }
        RecyclerView wfRecyclerView = dialogView.findViewById(R.id.rv_warranty);
        RecyclerView cmRecyclerView = dialogView.findViewById(R.id.rv_campaign);
        RecyclerView ialRecyclerView = dialogView.findViewById(R.id.rv_ialert);

        WarrantyDetailsAdapter warrantyDetailsAdapter = new WarrantyDetailsAdapter(getActivity(), warrantyDetails);
        CampaignDetailsAdapter campaignDetailsAdapter = new CampaignDetailsAdapter(getActivity(), campaignDetails);
        // The alert adapter also receives bookingModel, so alert rows can use the current
        // booking's data.
        IalertAdapter ialertAdapter = new IalertAdapter(getActivity(), ialertDetails,bookingModel);

        wfRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wfRecyclerView.setAdapter(warrantyDetailsAdapter);
        cmRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cmRecyclerView.setAdapter(campaignDetailsAdapter);
        ialRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ialRecyclerView.setAdapter(ialertAdapter);

        alertDialog.setView(dialogView);
        // Touches outside do not close this dialog, but the back key still cancels it. In that
        // case the inward is not sent and the user must press save again.
        alertDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // This is the point where the inward is actually saved; its result returns in
                // onResult as INWARD_SAVE.
                ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.INWARD_SAVE,
                        VehicleInwardFragment.this, context);
                serviceCallTask.execute(bookingModel);
            }
        });
        alertDialog.show();
    }

    /**
     * Runs when save is pressed and advances the flow by one step each time. It gathers field
     * errors, then checks a chain of gates in order: missing registration number, field errors,
     * warnings, pendingMessage, missing registration date, missing registration photo and missing
     * odometer photo. Only the first open gate is acted on, so several presses may be needed. When
     * all pass, it opens the odometer confirmation, which leads on to the warranty check and the
     * save.
     */
    private void validateAndSave() {
        validationErrors = new ArrayList<>();
        warningMessages = new ArrayList<>();
        // A fresh model exists only when no customer was loaded. Its fields are all empty, so
        // every required check below fails.
        if (bookingModel == null) {
            bookingModel = new OpenBookingModel();
        }
        // Values are read from the model, not from the views. An entry only counts once its
        // watcher has copied it, which needs a non-null model at the moment of typing.
        if (StringUtils.isNullOrEmpty(bookingModel.getReportingDate())) {
            validationErrors.add("Reporting Date");
        }
        if (StringUtils.isNullOrEmpty(bookingModel.getReportingTime())) {
            validationErrors.add("Reporting Time");
        }

        // At least one primary reading is required. Only the reading that matches the model's
        // fleet counter unit is compared to its floor. With unit "HRS" and only kilometers filled,
        // neither comparison runs. With unit "KM" and kilometer "15000" against previousKm 15000,
        // the "same" error is added.
        if (StringUtils.isNullOrEmpty(bookingModel.getKilometer()) && StringUtils.isNullOrEmpty(bookingModel.getHour())) {
            validationErrors.add("Kilometers/Hours");
        } else if (!StringUtils.isNullOrEmpty(bookingModel.getKilometer()) && bookingModel.getFleetcounterunit().equalsIgnoreCase("KM")) {
            if (Double.parseDouble(bookingModel.getKilometer()) < previousKm) {
                validationErrors.add("KM value cannot be less than previous value: " + (int) previousKm);
            } else if (Double.parseDouble(bookingModel.getKilometer()) == previousKm) {
                validationErrors.add("KM value cannot be same as previous value: " + (int) previousKm);
            }
        } else if (!StringUtils.isNullOrEmpty(bookingModel.getHour()) && bookingModel.getFleetcounterunit().equalsIgnoreCase("HRS")) {
            if (Double.parseDouble(bookingModel.getHour()) < previousHours) {
                validationErrors.add("Hours value cannot be less than previous value: " + (int) previousHours);
            } else if (Double.parseDouble(bookingModel.getHour()) == previousHours) {
                validationErrors.add("Hours value cannot be same as previous value: " + (int) previousHours);
            }

        }

        // Secondary readings apply only when the vehicle part starts with "C". Any exception in
        // this block, such as a non-numeric reading, is caught and toasted. The remaining checks
        // in the block are then skipped, and validation continues with the driver fields.
        try {
            if (bookingModel.getVpart().startsWith("C")){
                if (StringUtils.isNullOrEmpty(bookingModel.getKilometerSec()) && StringUtils.isNullOrEmpty(bookingModel.getHourSec())) {
                    validationErrors.add("Secondary Kilometers/Hours");
                }

                // A lone secondary reading of zero counts as missing. For example, kilometerSec
                // "0" with hourSec empty adds "Secondary Kilometers/Hours".
                if (!StringUtils.isNullOrEmpty(bookingModel.getKilometerSec()) && StringUtils.isNullOrEmpty(bookingModel.getHourSec())) {
                    if(Double.parseDouble(bookingModel.getKilometerSec()) == 0) {
                        validationErrors.add("Secondary Kilometers/Hours");
                    }
                }

                if (StringUtils.isNullOrEmpty(bookingModel.getKilometerSec()) && !StringUtils.isNullOrEmpty(bookingModel.getHourSec())) {
                    if(Double.parseDouble(bookingModel.getHourSec()) == 0) {
                        validationErrors.add("Secondary Kilometers/Hours");
                    }
                }

                // As with the primary pair, each secondary reading must be strictly greater than
                // its floor for its own unit.
                if (!StringUtils.isNullOrEmpty(bookingModel.getKilometerSec()) && bookingModel.getFleetcounterunitSec().equalsIgnoreCase("KM")) {
                    if (Double.parseDouble(bookingModel.getKilometerSec()) < previousSecKm) {
                        validationErrors.add("Secondary KM value cannot be less than previous value: " + (int) previousSecKm);
                    } else if (Double.parseDouble(bookingModel.getKilometerSec()) == previousSecKm) {
                        validationErrors.add("Secondary KM value cannot be same as previous value: " + (int) previousSecKm);
                    }
                }

                if (!StringUtils.isNullOrEmpty(bookingModel.getHourSec()) && bookingModel.getFleetcounterunitSec().equalsIgnoreCase("HRS")) {
                    if (Double.parseDouble(bookingModel.getHourSec()) < previousSecHours) {
                        validationErrors.add("Secondary Hours value cannot be less than previous value: " + (int) previousSecHours);
                    } else if (Double.parseDouble(bookingModel.getHourSec()) == previousSecHours) {
                        validationErrors.add("Secondary Hours value cannot be same as previous value: " + (int) previousSecHours);
                    }

                }
            }
        }catch (Exception e){
            // The toast reports that the secondary checks were cut short, and no error is added
            // for it.
            e.printStackTrace();
            Toast.makeText(getActivity(),"Exception happends ",Toast.LENGTH_SHORT).show();
        }

        // Driver name, driver phone, sales org, dealer outlet and contact person are required.
        // Each missing one adds its label to the error list.
        if (StringUtils.isNullOrEmpty(bookingModel.getDriverName())) {
            validationErrors.add("Driver Name");
        }

        // Only length is checked, so "98765" fails with the "valid" message, while any string of
        // ten or more characters passes.
        if (StringUtils.isNullOrEmpty(bookingModel.getDriverPhoneNo())) {
            validationErrors.add("Driver Phone Number");
        } else if (bookingModel.getDriverPhoneNo().length() < 10) {
            validationErrors.add("Enter valid driver number");
        }
        // Filled by the sales org item click. The sales org watcher writes a single space into it
        // on every text change.
        if (StringUtils.isNullOrEmpty(bookingModel.getiSalesrepId())) {
            validationErrors.add("Sale Org");
        }
        // Filled by the outlet watcher, the outlet item click or the first outlet that
        // fillFromCustomer preselects.
        if (StringUtils.isNullOrEmpty(bookingModel.getDealerOutletName())) {
            validationErrors.add("Dealer Outlet");
        }
        if (StringUtils.isNullOrEmpty(bookingModel.getSername())) {
            validationErrors.add("Contact Person Name");
        }
        if (StringUtils.isNullOrEmpty(bookingModel.getSerphone())) {
            validationErrors.add("Contact Person Ph No.");
        } else if (bookingModel.getSerphone().length() < 10) {
            validationErrors.add("Enter valid Contact Person Ph No.");
        }
        // The date order check runs only when both dates are present. It adds its message only
        // when no other error was found, so the message appears alone. The alert's OK then opens
        // registration-date entry.
        if (!TextUtils.isEmpty(bookingModel.getRegDt()) && !TextUtils.isEmpty(bookingModel.getSaldt())) {


            // dateInvalid keeps its result after this method returns; showAlertDialog reads it
            // when the user dismisses the error.
            dateInvalid = isDateBefore(bookingModel.getRegDt(),bookingModel.getSaldt());

            if(dateInvalid && validationErrors.size() == 0) {
                validationErrors.add("Registration date shouldn't be less than Sales Date");

            }


        }


        // The reporting date and time are joined with a single space and passed to DateUtils. A
        // false result adds one combined error, whichever part is at fault.
        if(!DateUtils.isDateTimeNotInFuture(bookingModel.getReportingDate()+" "+bookingModel.getReportingTime())) {
            validationErrors.add("Please check Reporting Date and Time");
        }


        // A missing registration number takes priority over everything else. The date-and-number
        // dialog opens with flag "I", which stores the values without calling the server, so the
        // user must press save again.
        if (StringUtils.isNullOrEmpty(bookingModel.getVehicleRegNo())) {

            showRegDateDialog(getActivity(),"Registration Number","I");

        } else if (validationErrors.size() > 0) {
            // The error message starts with "Please enter" and lists each entry on its own line
            // after " -".
            String eMessage = "Please enter\n";
            for (int i = 0, n = validationErrors.size(); i < n; i++) {
                eMessage += "\n -" + validationErrors.get(i).toString();
            }
                showAlertDialog(getActivity(), eMessage, R.drawable.alert_warning_icon);

        }else if (warningMessages.size() > 0) {
            // Warnings use the same alert, with no heading and "Before saving" appended.
            String wMessage = "";
            for (int i = 0, n = warningMessages.size(); i < n; i++) {
                wMessage += "\n -" + warningMessages.get(i).toString();
            }
            wMessage += "\n Before saving";

            showAlertDialog(getActivity(), wMessage, R.drawable.alert_warning_icon);
        } else if (StringUtils.isNullOrEmpty(bookingModel.getVehicleRegNo())) {
            showRegNumberDialog(getActivity(),"Registration Number");
        } else if (!StringUtils.isNullOrEmpty(pendingMessage)) {
            // A non-empty pendingMessage blocks the save at this point, after the field checks.
            showAlertDialog(getActivity(), pendingMessage, R.drawable.alert_warning_icon);
        } else if (TextUtils.isEmpty(bookingModel.getRegDt())) {
            // With no registration date stored, the date-entry dialog opens. Its OK handler calls
            // validateAndSave again once the date is valid.
            showRegDateEntry(getActivity(),"Update Registration Date");
        }
        else if (regImageFile == null) {
            // Each photo comes from its camera-and-crop flow. They are checked in order,
            // registration first, so only one message shows per press.
            showAlertDialog(getActivity(), "Please take photo of registration number", R.drawable.alert_warning_icon);
        } else if (odometerImageFile == null) {
            showAlertDialog(getActivity(), "Please take photo of odometer reading", R.drawable.alert_warning_icon);
        } else {
            // All checks passed, so the user now re-enters the readings against the odometer photo
            // before anything is sent.
            showOdometerConfirm(getContext());
        }
    }



    /**
     * Uploads one of the two photos as a multipart form together with the job card number and a
     * document type. Type "OD" sends the odometer file and any other type sends the registration
     * file. Both files must exist, otherwise nothing is sent. The pair of calls made from
     * INWARD_SAVE completes when pendingUploads reaches 2.
     */
    private void uploadImages(String jobCardNumber, String type, File odoImageFile, File regImageFile, String systemMessage) {
        if (odoImageFile.exists() && regImageFile.exists()) {
            RequestBody archivalMedia = null;
            MultipartBody.Part fileToUpload = null;
            // The file part is always named "attachement", whichever photo is sent; only the
            // doctype part tells the server which photo it is.
            if (type.equalsIgnoreCase("OD")) {
                archivalMedia = RequestBody.create(
                        MediaType.parse("image/*"),
                        odoImageFile);
                fileToUpload = MultipartBody.Part.createFormData("attachement", odoImageFile.getName(), archivalMedia);
            } else {
                archivalMedia = RequestBody.create(
                        MediaType.parse("image/*"),
                        regImageFile);
                fileToUpload = MultipartBody.Part.createFormData("attachement", regImageFile.getName(), archivalMedia);
            }

            // The job card number and type go as text/plain parts next to the image part.
            RequestBody ID = RequestBody.create(MediaType.parse("text/plain"), jobCardNumber);
            RequestBody doctype = RequestBody.create(MediaType.parse("text/plain"), type);
           // The upload endpoint is given to the API method as a full URL, and the client is
           // created fresh for each call.
           Call<ReportResponse> reportResponse = ApiClient.getSmppClient("", "").create(ApiInterface.class).uploadCapturedImageForJobCardNo("https://uploads.example/Digiauth/rest/Digiservices/upload", ID, doctype, fileToUpload);

            try {
                // enqueue runs the request off the main thread. On Android, Retrofit delivers the
                // callbacks on the main thread, so they can touch dialogs and toasts.
                reportResponse.enqueue(new Callback<ReportResponse>() {
                    @Override
                    public void onFailure(Call<ReportResponse> call, Throwable t) {
                        // A failed call dismisses the shared progress dialog so the screen does
                        // not stay blocked. The other upload may still finish and count.
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        Toast.makeText(getActivity(), "A problem occurs in file upload..",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                        try {
                            // Success needs an HTTP success code and status "S" in both status
                            // fields of the body. A missing body throws inside this try and ends
                            // in the generic toast below.
                            if (response.isSuccessful()) {

                                if (response.body().getStatus().equalsIgnoreCase("S") && response.body().getSapStatus().equalsIgnoreCase("S")) {
                                    pendingUploads += 1;
                                    // Both uploads of one save must succeed before the success
                                    // dialog shows. The counter is compared to 2 because the two
                                    // calls can finish in either order.
                                    if (pendingUploads == 2) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        // The counter goes back to 0 before the success dialog,
                                        // whose OK returns to the search tab and resets the form.
                                        pendingUploads = 0;
                                        showSuccessDialog(getActivity(), systemMessage, R.drawable.alert_success_icon);
                                    }
                                } else {
                                    // A rejected upload leaves pendingUploads short of 2, so the
                                    // success dialog does not appear for this save.
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                    Toast.makeText(getActivity(), "Error in file upload to SAP",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                Toast.makeText(getActivity(), "A problem occurs in file upload..",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            // Any exception while reading the response, such as a null body, is
                            // logged under the "cropImage" tag and shown as a toast.
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            Log.e("cropImage", "Exception " + ex.getMessage());
                            Toast.makeText(getActivity(), "A problem occurs in file upload.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                // This catch covers exceptions thrown while enqueuing, not failures of the request
                // itself, which arrive in onFailure.
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                Toast.makeText(getActivity(), "A problem occurs in file upload...",
                        Toast.LENGTH_SHORT).show();
                Log.d("cropImage", "crop Image server upload type " + type + " Error" + e.getMessage());
            }
        }
    }

    /**
     * Fills the form from the activity's open booking when onHiddenChanged finds one. With a
     * customer name, it locks and greys the identity fields, sets the reporting date and time to
     * now, loads readings and their floors, and copies the driver, outlet and contact fields.
     * Without a name, it only unlocks fields and leaves their text. The setText calls fire the
     * field watchers, so the model receives the same values back.
     */
    private void fillFromBooking() {

        // Readings are unlocked first; the unit checks below then lock whichever of each pair does
        // not apply.
        if (bookingModel.getCustomerName() != null) {
            kilometersInput.setClickable(true);
            kilometersInput.setEnabled(true);
            kilometersSecInput.setClickable(true);
            kilometersSecInput.setEnabled(true);
            hoursInput.setClickable(true);
            hoursInput.setEnabled(true);
            hoursSecInput.setClickable(true);
            hoursSecInput.setEnabled(true);

            // Each identity field is disabled, made unfocusable and greyed so the loaded booking
            // cannot be edited in place. Clearing the form through cancel or reset unlocks them.
            customerNameInput.setText(bookingModel.getCustomerName());
            customerNameInput.setClickable(false);
            customerNameInput.setEnabled(false);
            customerNameInput.setFocusable(false);
            customerNameInput.setFocusableInTouchMode(false);
            // An empty adapter and a threshold of 1000 characters stop the locked name field from
            // ever showing a dropdown.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.cdm_auto_list, R.id.acTextView, new ArrayList<String>());
            customerNameInput.setAdapter(adapter);
            // setThreshold sets how many characters must be typed before suggestions appear, so
            // 1000 in practice disables them.
            customerNameInput.setThreshold(1000);
            customerNameInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            regNoInput.setText(bookingModel.getVehicleRegNo());
            // categoryFilter is a static field on MainActivity shared with other screens; it
            // tracks the loaded registration number and resetForm clears it.
            MainActivity.categoryFilter = bookingModel.getVehicleRegNo();
            regNoInput.setClickable(false);
            regNoInput.setEnabled(false);
            regNoInput.setFocusable(false);
            regNoInput.setFocusableInTouchMode(false);
            regNoInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            engineNoInput.setText(bookingModel.getEngineNo());
            engineNoInput.setClickable(false);
            engineNoInput.setEnabled(false);
            engineNoInput.setFocusable(false);
            engineNoInput.setFocusableInTouchMode(false);
            engineNoInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            chassisNoInput.setText(bookingModel.getChassisNo());
            chassisNoInput.setClickable(false);
            chassisNoInput.setEnabled(false);
            chassisNoInput.setFocusable(false);
            chassisNoInput.setFocusableInTouchMode(false);
            chassisNoInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            customerCodeInput.setText(bookingModel.getCustomerNo());
            customerCodeInput.setClickable(false);
            customerCodeInput.setEnabled(false);
            customerCodeInput.setFocusable(false);
            customerCodeInput.setFocusableInTouchMode(false);
            customerCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            phoneInput.setText(bookingModel.getMobileNo());
            phoneInput.setClickable(false);
            phoneInput.setEnabled(false);
            phoneInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            modelInput.setText(bookingModel.getModel());
            modelInput.setClickable(false);
            modelInput.setEnabled(false);
            modelInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            addressInput.setText(bookingModel.getAddress());
            addressInput.setClickable(false);
            addressInput.setEnabled(false);
            addressInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

            // The booking's reporting date is kept aside before today's date replaces it, because
            // the inward records the arrival time, not the booking time.
            savedReportingDate = bookingModel.getReportingDate();
            // The "dd-MM-yyyy" pattern matches what isDateBefore and the registration date pickers
            // parse. Today, for example, would show as day-month-year with zero padding.
            String pattern = "dd-MM-yyyy";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String reportingDate = simpleDateFormat.format(new Date());
            reportingDateInput.setText(reportingDate);
            bookingModel.setReportingDate(reportingDate);
            // The time shows in 12-hour form, such as "3:05 PM". The model stores DeviceUtils'
            // conversion of it with "00" appended as seconds.
            String patternTime = "h:mm a";
            SimpleDateFormat stf = new SimpleDateFormat(patternTime);
            String reportingTime = stf.format(new Date());
            reportingTimeInput.setText(reportingTime);
            bookingModel.setReportingTime(DeviceUtils.convert12HourToHHmm(reportingTime) + "00");
            // A reading is loaded only when the unit matches and the value is neither "0" nor
            // empty. A "0" reading leaves both fields blank and editable, with no floor set.
            if (bookingModel.getFleetcounterunit().equalsIgnoreCase("KM") && !bookingModel.getKilometer().equals("0") && !bookingModel.getKilometer().equals("")) {
                kilometersInput.setText(bookingModel.getKilometer());
                kmReading = Integer.parseInt(bookingModel.getKilometer());

                try {
                    // The loaded reading becomes the floor that a new reading must exceed; a value
                    // that does not parse leaves a floor of 0.
                    previousKm = Double.parseDouble(bookingModel.getKilometer());
                } catch (NumberFormatException ex) {
                    previousKm = 0;
                }
                // Kilometers and hours are exclusive: loading one clears and disables the other,
                // and the field watchers keep this rule while the user types.
                hoursInput.setText("");
                hoursInput.setClickable(false);
                hoursInput.setEnabled(false);
            } else if (bookingModel.getFleetcounterunit().equalsIgnoreCase("HRS") && !bookingModel.getHour().equals("0") && !bookingModel.getHour().equals("")) {
                // For hour-based vehicles the hours field gets the reading and its floor, and
                // kilometers is cleared and locked.
                hoursInput.setText(bookingModel.getHour());


                try {
                    previousHours = Double.parseDouble(bookingModel.getHour());
                } catch (NumberFormatException ex) {
                    previousHours = 0;
                }
                kilometersInput.setText("");
                kilometersInput.setClickable(false);
                kilometersInput.setEnabled(false);
            } else {
                // With no usable reading, both fields are cleared and left open so the user can
                // choose which one to fill.
                kilometersInput.setText("");
                kilometersInput.setClickable(true);
                kilometersInput.setEnabled(true);
                hoursInput.setText("");
                hoursInput.setClickable(true);
                hoursInput.setEnabled(true);
            }
            // Any kilometer text, whichever branch produced it, locks the hours field.
            if (kilometersInput.getText().toString().length() > 0) {
                hoursInput.setText("");
                hoursInput.setClickable(false);
                hoursInput.setEnabled(false);
            }


            // Vehicle parts that do not start with "C" have no secondary counter, so both
            // secondary inputs are disabled. Any text already in them stays.
            if (!bookingModel.getVpart().startsWith("C")) {

                hoursSecInput.setClickable(false);
                hoursSecInput.setEnabled(false);
                kilometersSecInput.setClickable(false);
                kilometersSecInput.setEnabled(false);

            } else {
                // The secondary pair follows the same rules as the primary pair, using the
                // secondary unit and the secondary floors.
                if (bookingModel.getFleetcounterunitSec().equalsIgnoreCase("KM") && !bookingModel.getKilometerSec().equals("0") && !bookingModel.getKilometerSec().equals("")) {
                    kilometersSecInput.setText(bookingModel.getKilometerSec());
                    secKmReading = Integer.parseInt(bookingModel.getKilometerSec());

                    try {
                        previousSecKm = Double.parseDouble(bookingModel.getKilometerSec());
                    } catch (NumberFormatException ex) {
                        previousSecKm = 0;
                    }
                    hoursSecInput.setText("");
                    hoursSecInput.setClickable(false);
                    hoursSecInput.setEnabled(false);
                } else if (bookingModel.getFleetcounterunitSec().equalsIgnoreCase("HRS") && !StringUtils.isNullOrEmpty(bookingModel.getHourSec()) && !bookingModel.getHourSec().equals("0")) {

                    // The inner null check is already covered by the isNullOrEmpty condition above
                    // it.
                    if (bookingModel.getHourSec() != null) {
                        hoursSecInput.setText(bookingModel.getHourSec());
                    }

                    try {
                        previousSecHours = Double.parseDouble(bookingModel.getHourSec());
                    } catch (NumberFormatException ex) {
                        previousSecHours = 0;
                    }
                    kilometersSecInput.setText("");
                    kilometersSecInput.setClickable(false);
                    kilometersSecInput.setEnabled(false);
                } else {
                    // Without a usable secondary reading, both secondary fields are cleared and
                    // editable.
                    kilometersSecInput.setText("");
                    kilometersSecInput.setClickable(true);
                    kilometersSecInput.setEnabled(true);
                    hoursSecInput.setText("");
                    hoursSecInput.setClickable(true);
                    hoursSecInput.setEnabled(true);
                }
            }
            // As with the primary pair, secondary kilometer text locks the secondary hours field.
            if (kilometersSecInput.getText().toString().length() > 0) {
                hoursSecInput.setText("");
                hoursSecInput.setClickable(false);
                hoursSecInput.setEnabled(false);
            }

            // These fields stay editable; their setText calls push the booking's values back into
            // the model through the watchers.
            driverLicenseInput.setText(bookingModel.getDriverLicNumber());
            licExpDateInput.setText(bookingModel.getLicExpDt());
            driverNameInput.setText(bookingModel.getDriverName());
            driverPhoneInput.setText(bookingModel.getDriverPhoneNo());
            // The sales org shows as "org - text" from the activity's user profile; it is left
            // unchanged when there is no profile.
            if (((MainActivity) getActivity()).userProfile != null) {
                saleOrgView.setText(((MainActivity) getActivity()).userProfile.getSaorg() + " - " + ((MainActivity) getActivity()).userProfile.getSatxt());
            }
            dealerOutletView.setText(bookingModel.getDealerOutletName());
            // The outlet field is set not clickable but stays enabled. It keeps its text and
            // watcher while tap handling is switched off.
            dealerOutletView.setClickable(false);
            dealerOutletView.setEnabled(true);
            serviceContactNameInput.setText(bookingModel.getSername());
            serviceContactNumberInput.setText(bookingModel.getSerphone());
            // Cumulative readings display as value then unit, for example "45000 KM". These fields
            // have no watcher, so the text is display only.
            cumulativeInput.setText(bookingModel.getCumrd() + " " + bookingModel.getFleetcounterunit());
            cumulativeSecInput.setText(bookingModel.getCumrdSec() + " " + bookingModel.getFleetcounterunitSec());
            // Removing the compound drawables hides the search icons drawn inside the locked
            // identity fields.
            customerNameInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            regNoInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            engineNoInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chassisNoInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            customerCodeInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Focus moves to the driver name, the first field the user still has to fill.
            driverNameInput.requestFocus();
        } else {
            // Without a loaded customer, the identity and reading fields are unlocked, but their
            // existing text is kept.
            customerNameInput.setClickable(true);
            customerNameInput.setEnabled(true);
            customerCodeInput.setFocusable(true);
            customerCodeInput.setFocusableInTouchMode(true);
            regNoInput.setClickable(true);
            regNoInput.setEnabled(true);
            regNoInput.setFocusable(true);
            regNoInput.setFocusableInTouchMode(true);
            engineNoInput.setClickable(true);
            engineNoInput.setEnabled(true);
            engineNoInput.setFocusable(true);
            engineNoInput.setFocusableInTouchMode(true);
            chassisNoInput.setClickable(true);
            chassisNoInput.setEnabled(true);
            chassisNoInput.setFocusable(true);
            chassisNoInput.setFocusableInTouchMode(true);
            customerCodeInput.setClickable(true);
            customerCodeInput.setEnabled(true);
            customerCodeInput.setFocusable(true);
            customerCodeInput.setFocusableInTouchMode(true);
            phoneInput.setClickable(true);
            phoneInput.setEnabled(true);
            modelInput.setClickable(true);
            modelInput.setEnabled(true);
            addressInput.setClickable(true);
            addressInput.setEnabled(true);

            hoursInput.setClickable(true);
            hoursInput.setEnabled(true);
            hoursSecInput.setClickable(true);
            hoursSecInput.setEnabled(true);
        }

    }


    /**
     * Returns true only when date1 is strictly earlier than date2, with both parsed as
     * "dd-MM-yyyy". Equal dates, later dates and text that fails to parse all return false. A
     * registration date one day before the sales date returns true, and the same day returns
     * false.
     */
    private boolean isDateBefore(String date1, String date2) {

        try {
            // Both parses use the same pattern. Comparing Date values compares whole instants, and
            // dates parsed with no time fall at local midnight.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date dateObj1 = simpleDateFormat.parse(date1);
            Date dateObj2 = new SimpleDateFormat("dd-MM-yyyy").parse(date2);
            if (dateObj1.after(dateObj2)) {
                System.out.println("Date1 is after Date2");
                return false;
            } else if (dateObj1.before(dateObj2)) {
                System.out.println("Date1 is before Date2");
                return true;
            } else if (dateObj1.equals(dateObj2)) {
                System.out.println("Date1 is equal Date2");
                return false;
            }
        } catch (ParseException parseException) {
            // A parse failure is only logged and falls through to false, so bad dates never block
            // a save through this check.
            parseException.printStackTrace();
        }

        // This point is reached only after a parse failure, since the three comparisons above
        // cover every pair of parsed dates.
        return false;
    }

    /**
     * Shrinks a cropped photo and records it as the registration or odometer image. The crop
     * output is resolved to a file path, decoded, re-encoded as JPEG at quality 50 in memory and
     * written back over the same file. The matching field is set only after the write finishes.
     */
    private void saveCroppedImage(Uri croppedUri, int croppedRequestType) {
        // uCrop's FileUtils resolves the content or file URI from UCrop.getOutput to a filesystem
        // path.
        File croppedImageFile = new File(FileUtils.getPath(getContext(), croppedUri));
        Bitmap bitmap = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(croppedImageFile);
            // The whole decoded bitmap is held in memory while it is re-encoded into the byte
            // buffer.
            bitmap = BitmapFactory.decodeStream(inputStream);
            ByteArrayOutputStream byImage = new ByteArrayOutputStream();
            // Quality 50 trades image detail for a smaller upload; the compressed bytes replace
            // the file's contents below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byImage);
            // Only the two crop request codes are handled; any other value decodes the image but
            // stores nothing.
            if (croppedRequestType == regCropRequest) {
                FileOutputStream fileOutputStream = null;
                try {
                    // Opening a FileOutputStream truncates the cropped file before the compressed
                    // bytes are written.
                    fileOutputStream = new FileOutputStream(croppedImageFile);
                    fileOutputStream.write(byImage.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The photo field is assigned only after write, flush and close succeed. A
                    // write error leaves the previous photo, or null, in place.
                    regImageFile = croppedImageFile;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // closeQuietly in finally covers a write that throws. Closing an already
                    // closed FileOutputStream does nothing.
                    closeQuietly(fileOutputStream);
                }
            } else if (croppedRequestType == odometerCropRequest) {
                Log.d("cropImage", " OdoMet image Croped ");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(croppedImageFile);
                    fileOutputStream.write(byImage.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    odometerImageFile = croppedImageFile;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(fileOutputStream);
                }
            }
        } catch (FileNotFoundException e) {
        } finally {
            // The input stream is closed whether decoding succeeded or not; a missing file is
            // ignored.
            closeQuietly(inputStream);
        }
    }

    /**
     * Closes any Closeable, does nothing for null, and logs an IOException instead of throwing it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Enables save and update-registration only when chassis number, customer code and engine
     * number all have text. For example, a loaded customer with an empty engine number keeps both
     * buttons disabled. Called after a search and after the form is filled or shown.
     */
    private void refreshSaveButtons() {
        boolean buttonStatus = false;

        if (!TextUtils.isEmpty(chassisNoInput.getText().toString()) &&
                !TextUtils.isEmpty(customerCodeInput.getText().toString()) &&
                !TextUtils.isEmpty(engineNoInput.getText().toString())) {
            buttonStatus = true;
        }
        // Both clickable and enabled are set together so the buttons look and act disabled.
        saveButton.setClickable(buttonStatus);
        saveButton.setEnabled(buttonStatus);
        updateRegistrationButton.setClickable(buttonStatus);
        updateRegistrationButton.setEnabled(buttonStatus);
    }

    /**
     * Fills and locks the form from one customer master row and builds a new bookingModel from it.
     * The new model replaces the one onResult just took from the activity. It copies identity
     * fields, dates, country and region, the reading with its unit and floor, the sales org and
     * the first dealer outlet, then refreshes the buttons.
     */
    private void fillFromCustomer(CustomerMasterData customerMasterData) {

        // A new model means values held only by the previous model, such as typed driver fields,
        // are not carried over unless a watcher fires again.
        bookingModel = new OpenBookingModel();
        customerNameInput.setText(customerMasterData.getName1());
        bookingModel.setCustomerName(customerMasterData.getName1());
        customerNameInput.setClickable(false);
        customerNameInput.setEnabled(false);
        customerNameInput.setFocusable(false);
        customerNameInput.setFocusableInTouchMode(false);
        customerNameInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        regNoInput.setText(customerMasterData.getLicext());
        // The registration number also goes into MainActivity's static categoryFilter for use
        // outside this screen.
        MainActivity.categoryFilter = customerMasterData.getLicext();
        bookingModel.setVehicleRegNo(customerMasterData.getLicext());
        regNoInput.setClickable(false);
        regNoInput.setEnabled(false);
        regNoInput.setFocusable(false);
        regNoInput.setFocusableInTouchMode(false);
        // Cumulative readings show as value and unit, such as "45000 KM", from the master row.
        cumulativeInput.setText(customerMasterData.getCumrd() + " " + customerMasterData.getFleetcounterunit());
        cumulativeSecInput.setText(customerMasterData.getCumrdSec() + " " + customerMasterData.getFleetcounterunitSec());
        regNoInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        engineNoInput.setText(customerMasterData.getEngcode());
        bookingModel.setEngineNo(customerMasterData.getEngcode());
        engineNoInput.setClickable(false);
        engineNoInput.setEnabled(false);
        engineNoInput.setFocusable(false);
        engineNoInput.setFocusableInTouchMode(false);
        engineNoInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        chassisNoInput.setText(customerMasterData.getVhvin());
        bookingModel.setChassisNo(customerMasterData.getVhvin());
        // The vehicle part decides below whether secondary readings apply; it must be non-null for
        // startsWith.
        bookingModel.setVpart(customerMasterData.getVpart());
        chassisNoInput.setClickable(false);
        chassisNoInput.setEnabled(false);
        chassisNoInput.setFocusable(false);
        chassisNoInput.setFocusableInTouchMode(false);
        chassisNoInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        customerCodeInput.setText(customerMasterData.getKunnr());
        bookingModel.setCustomerNo(customerMasterData.getKunnr());
        customerCodeInput.setClickable(false);
        customerCodeInput.setEnabled(false);
        customerCodeInput.setFocusable(false);
        customerCodeInput.setFocusableInTouchMode(false);
        customerCodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        phoneInput.setText(customerMasterData.getMobno());
        bookingModel.setMobileNo(customerMasterData.getMobno());
        phoneInput.setClickable(false);
        phoneInput.setEnabled(false);
        phoneInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        modelInput.setText(customerMasterData.getModel());
        bookingModel.setModel(customerMasterData.getModel());
        modelInput.setClickable(false);
        modelInput.setEnabled(false);
        modelInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        addressInput.setText(customerMasterData.getAddrs());
        bookingModel.setAddress(customerMasterData.getAddrs());
        addressInput.setClickable(false);
        addressInput.setEnabled(false);
        addressInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.clr_gray));

        // The reporting date and time become the current moment, in the same formats as
        // fillFromBooking.
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String reportingDate = simpleDateFormat.format(new Date());
        reportingDateInput.setText(reportingDate);
        bookingModel.setReportingDate(reportingDate);
        // The registration and sales dates feed the date order check in validateAndSave and the
        // minimum date of the registration pickers.
        bookingModel.setRegDt(customerMasterData.getRegDt());
        bookingModel.setSaldt(customerMasterData.getSaldt());
        bookingModel.setCountry(customerMasterData.getCountry());
        bookingModel.setRegion(customerMasterData.getRegion());

        String patternTime = "h:mm a";
        SimpleDateFormat stf = new SimpleDateFormat(patternTime);
        String reportingTime = stf.format(new Date());
        reportingTimeInput.setText(reportingTime);
        // The stored time is DeviceUtils' conversion of the 12-hour text with "00" seconds
        // appended.
        bookingModel.setReportingTime(DeviceUtils.convert12HourToHHmm(reportingTime) + "00");
        // getKmetr holds the reading for either unit. With unit "HRS" and kmetr "850", hours shows
        // 850, the model hour is "850" and previousHours is 850. A reading of "0" loads nothing
        // and leaves both fields open.
        if (customerMasterData.getFleetcounterunit().equalsIgnoreCase("KM") && !customerMasterData.getKmetr().equals("0")) {
            kilometersInput.setText(customerMasterData.getKmetr());
            kmReading = Integer.parseInt(customerMasterData.getKmetr());
            bookingModel.setKilometer(customerMasterData.getKmetr());
            try {
                previousKm = Double.parseDouble(bookingModel.getKilometer());
            } catch (NumberFormatException ex) {
                previousKm = 0;
            }
            hoursInput.setText("");
            hoursInput.setClickable(false);
            hoursInput.setEnabled(false);
        } else if (customerMasterData.getFleetcounterunit().equalsIgnoreCase("HRS") && !customerMasterData.getKmetr().equals("0")) {
            // For hour-based vehicles the same kmetr value goes into hours and becomes the hour
            // floor.
            hoursInput.setText(customerMasterData.getKmetr());
            bookingModel.setHour(customerMasterData.getKmetr());

            try {
                previousHours = Double.parseDouble(bookingModel.getHour());
            } catch (NumberFormatException ex) {
                previousHours = 0;
            }
            kilometersInput.setText("");
            kilometersInput.setClickable(false);
            kilometersInput.setEnabled(false);
        } else {
            kilometersInput.setText("");
            kilometersInput.setClickable(true);
            kilometersInput.setEnabled(true);
            hoursInput.setText("");
            hoursInput.setClickable(true);
            hoursInput.setEnabled(true);
        }
        // Any kilometer text locks hours, so only one primary reading can be entered.
        if (kilometersInput.getText().toString().length() > 0) {
            hoursInput.setText("");
            hoursInput.setClickable(false);
            hoursInput.setEnabled(false);
        }


        // Vehicle parts that do not start with "C" have no secondary counter, so both secondary
        // inputs are disabled.
        if (!bookingModel.getVpart().startsWith("C")) {

            hoursSecInput.setClickable(false);
            hoursSecInput.setEnabled(false);
            kilometersSecInput.setClickable(false);
            kilometersSecInput.setEnabled(false);

        } else {
            // getKmetrSec likewise holds the secondary reading for either unit; "0" loads nothing.
            if (customerMasterData.getFleetcounterunitSec().equalsIgnoreCase("KM") && !customerMasterData.getKmetrSec().equals("0")) {
                kilometersSecInput.setText(customerMasterData.getKmetrSec());
                kmReading = Integer.parseInt(customerMasterData.getKmetrSec());
                bookingModel.setKilometerSec(customerMasterData.getKmetrSec());

                try {
                    previousSecKm = Double.parseDouble(bookingModel.getKilometerSec());
                } catch (NumberFormatException ex) {
                    previousSecKm = 0;
                }
                hoursSecInput.setText("");
                hoursSecInput.setClickable(false);
                hoursSecInput.setEnabled(false);
            } else if (customerMasterData.getFleetcounterunitSec().equalsIgnoreCase("HRS") && !customerMasterData.getKmetrSec().equals("0")) {

                // A secondary hour reading fills hoursSec, sets its floor and locks the secondary
                // kilometer field.
                hoursSecInput.setText(customerMasterData.getKmetrSec());
                bookingModel.setHourSec(customerMasterData.getKmetrSec());

                try {
                    previousSecHours = Double.parseDouble(bookingModel.getHourSec());
                } catch (NumberFormatException ex) {
                    previousSecHours = 0;
                }
                kilometersSecInput.setText("");
                kilometersSecInput.setClickable(false);
                kilometersSecInput.setEnabled(false);
            } else {
                kilometersSecInput.setText("");
                kilometersSecInput.setClickable(true);
                kilometersSecInput.setEnabled(true);
                hoursSecInput.setText("");
                hoursSecInput.setClickable(true);
                hoursSecInput.setEnabled(true);
            }
        }
        if (kilometersSecInput.getText().toString().length() > 0) {
            hoursSecInput.setText("");
            hoursSecInput.setClickable(false);
            hoursSecInput.setEnabled(false);
        }

        // The displayed sales org comes from the user profile, while the model's sales org comes
        // from the master row.
        if (((MainActivity) getActivity()).userProfile != null) {
            saleOrgView.setText(((MainActivity) getActivity()).userProfile.getSaorg() + " - " + ((MainActivity) getActivity()).userProfile.getSatxt());
        }
        // Units are stored after the readings, and validateAndSave compares against them. Both
        // must be non-null there because equalsIgnoreCase is called on them.
        bookingModel.setSaorg(customerMasterData.getSalesorg());
        bookingModel.setFleetcounterunit(customerMasterData.getFleetcounterunit());
        bookingModel.setFleetcounterunitSec(customerMasterData.getFleetcounterunitSec());
        // The outlet field stays enabled but not clickable, keeping its text and watcher.
        dealerOutletView.setClickable(false);
        dealerOutletView.setEnabled(true);
        // The first outlet name is preselected. The list passed through a HashSet, so "first"
        // follows set order.
        if (dealerOutletNames != null && dealerOutletNames.size() > 0) {
            dealerOutletView.setText(dealerOutletNames.get(0).toString());
        }
        if (dealerOutletNames != null && dealerOutletNames.size() > 0) {
            bookingModel.setDealerOutletName(dealerOutletNames.get(0).toString());
            // The outlet code is set only when SessionManager's first outlet has the same
            // description, trimmed and ignoring case. For example, "Main" and " main " match,
            // while a different first entry leaves the code unset.
            if (SessionManager.dealerOutlets != null && SessionManager.dealerOutlets.size() > 0) {
                if (SessionManager.dealerOutlets.get(0).getDesc().trim().equalsIgnoreCase(dealerOutletNames.get(0).toString().trim())) {
                    bookingModel.setDealerOutletCode(SessionManager.dealerOutlets.get(0).getCode());
                }
            }
        }
        // Focus moves to the driver name, the first field the user still fills in.
        driverNameInput.requestFocus();

        refreshSaveButtons();
    }

    /**
     * Builds a customer-master filter from the first filled field and starts the lookup, whose
     * reply arrives in onResult as CUSTOMER_MASTER_DATA. The order is: registration with name,
     * registration alone, engine, chassis and customer code. Values are upper-cased, trimmed and
     * quote-escaped. A registration "ab12" gives "ISrpid eq '<login id>' and IVreg eq 'AB12'".
     */
    private void searchCustomer() {
        CustomerMasterData customerMasterData;
        customerMasterData = new CustomerMasterData();
        // With both registration and name filled, the name must resolve to a code through
        // customerCodeByName. If it does not, nothing is sent, and the registration-only search is
        // not tried.
        if (!TextUtils.isEmpty(regNoInput.getText().toString()) && !TextUtils.isEmpty(customerNameInput.getText().toString())) {
            // lookupCustomerCode returns "" for an unknown name, which the empty check below
            // treats as no match.
            String customerCode = lookupCustomerCode(customerNameInput.getText().toString().trim());
            String vehicleRegNum = regNoInput.getText().toString().toUpperCase().trim();
            if (!customerCode.isEmpty() && !vehicleRegNum.isEmpty()) {
                if (((MainActivity) getActivity()).userProfile != null) {
                    ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.CUSTOMER_MASTER_DATA, this, getActivity());
                    // Every filter includes the login id as ISrpid, and the same id is passed as
                    // the task's first argument.
                    serviceQuery = "ISrpid eq '" + ((MainActivity) getActivity()).userProfile.getiLoginId() + "' and IVreg eq '" + escapeFilterValue(vehicleRegNum) + "'and Ikunnr eq '" + escapeFilterValue(customerCode) + "'";
                    // THREAD_POOL_EXECUTOR lets this lookup run alongside other AsyncTasks instead
                    // of waiting behind them on the default serial executor.
                    serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((MainActivity) getActivity()).userProfile.getiLoginId(), serviceQuery);
                }
            }
        } else if (!TextUtils.isEmpty(regNoInput.getText().toString())) {
            // In these branches the task is created before the profile check, but it is only
            // executed when a profile exists.
            ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.CUSTOMER_MASTER_DATA, this, getActivity());
            if (((MainActivity) getActivity()).userProfile != null) {
                serviceQuery = "ISrpid eq '" + ((MainActivity) getActivity()).userProfile.getiLoginId()
                        + "' and IVreg eq '" + escapeFilterValue(regNoInput.getText().toString().toUpperCase().trim()) + "'";
                serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((MainActivity) getActivity()).userProfile.getiLoginId(), serviceQuery);
            }
        } else if (!TextUtils.isEmpty(engineNoInput.getText().toString())) {
            // Engine search is used only when registration is empty; the engine value is filtered
            // as IEngcd.
            ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.CUSTOMER_MASTER_DATA, this, getActivity());
            if (((MainActivity) getActivity()).userProfile != null) {
                serviceQuery = "ISrpid eq '" + ((MainActivity) getActivity()).userProfile.getiLoginId() + "' and IEngcd eq '" + escapeFilterValue(engineNoInput.getText().toString().toUpperCase().trim()) + "'";
                serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((MainActivity) getActivity()).userProfile.getiLoginId(), serviceQuery);
            }

        } else if (!TextUtils.isEmpty(chassisNoInput.getText().toString())) {
            // Chassis search is used only when registration and engine are both empty, as IChass.
            ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.CUSTOMER_MASTER_DATA, this, getActivity());
            if (((MainActivity) getActivity()).userProfile != null) {
                serviceQuery = "ISrpid eq '" + ((MainActivity) getActivity()).userProfile.getiLoginId() + "' and IChass eq '" + escapeFilterValue(chassisNoInput.getText().toString().toUpperCase().trim()) + "'";
                serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((MainActivity) getActivity()).userProfile.getiLoginId(), serviceQuery);
            }
        } else if (!TextUtils.isEmpty(customerCodeInput.getText().toString())) {
            // Customer code is the last choice, filtered as Ikunnr; with every field empty, no
            // request is made.
            ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.CUSTOMER_MASTER_DATA, this, getActivity());
            if (((MainActivity) getActivity()).userProfile != null) {
                serviceQuery = "ISrpid eq '" + ((MainActivity) getActivity()).userProfile.getiLoginId() + "' and Ikunnr eq '" + escapeFilterValue(customerCodeInput.getText().toString().toUpperCase().trim()) + "'";
                serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ((MainActivity) getActivity()).userProfile.getiLoginId(), serviceQuery);
            }
        }
        // Buttons reflect the fields at this moment, not the search result; fillFromCustomer
        // refreshes them again when data arrives.
        refreshSaveButtons();
    }

    /**
     * The value must be non-null. For example, "AB'12" becomes "AB''12", so the quote cannot end
     * the literal early.
     */
    private static String escapeFilterValue(String value) {
        // a quote inside a filter string literal is written as two quotes
        return value.replace("'", "''");
    }

    /**
     * Returns the customer code for the name in the name field, or "" when no match is found or
     * the map is empty.
     */
    private String lookupCustomerCode(String customerName) {
        HashMap<String, String> customers = customerCodeByName;
        // The key is the field text upper-cased with Locale.US and not trimmed, matching how
        // customerCodeByName is keyed. Stray spaces only match if the stored name had the same
        // spaces.
        String keyName = customerNameInput.getText().toString().toUpperCase(Locale.US);
        if (customers != null && customers.size() > 0) {
            if (customers.containsKey(keyName)) {
                return customers.get(keyName);
            }
        }
        // "" tells searchCustomer that the name did not resolve.
        return "";
    }

    /**
     * Creates an empty temp file in the app's cache directory for the camera to write into. It
     * records a "file:" URI for it in captureUri and returns the file, or null when creation
     * fails.
     */
    private File createImageFile() {
        // The prefix is "JPEG_" plus the current time in milliseconds; createTempFile adds random
        // characters and the ".jpeg" suffix.
        String timeStamp = "JPEG_" + System.currentTimeMillis() + "_";
        File image = null;
        // The cache directory is app-private and needs no storage permission, but the system may
        // clear it when space runs low.
        File storageDir = getContext().getCacheDir();
        try {
            image = File.createTempFile(timeStamp, ".jpeg", storageDir);
            // onActivityResult parses this string as the crop source, because the camera result
            // intent does not carry the output URI.
            captureUri = "file:" + image.getAbsolutePath();
        } catch (IOException exception) {

        }
        // A null return tells launchCamera to skip opening the camera.
        return image;
    }

    /**
     * Finds every view in the inflated layout and wires its listeners. Editable inputs get a
     * FieldTextWatcher that copies edits into bookingModel. Icons and buttons route to onClick or
     * to the photo handlers. Selecting a suggestion either starts a search or narrows the other
     * fields' suggestions.
     */
    private void bindViews(View view) {
        cancelText = (TextView) view.findViewById(R.id.inward_cancel);
        customerNameInput = view.findViewById(R.id.edtCustomerName);

        // The four search icons for registration, chassis, engine and customer code all call
        // searchCustomer. The name icon only narrows suggestions.
        vehicleSearchIcon = view.findViewById(R.id.search_vehicle);
        vehicleSearchIcon.setOnClickListener(this);
        chassisSearchIcon =view.findViewById(R.id.search_chasisno);
        chassisSearchIcon.setOnClickListener(this);
        engineSearchIcon = view.findViewById(R.id.search_engineNo);
        engineSearchIcon.setOnClickListener(this);
        customerCodeSearchIcon = view.findViewById(R.id.search_custoCode);
        customerCodeSearchIcon.setOnClickListener(this);
        customerSearchIcon = view.findViewById(R.id.search_customer_name);
        customerSearchIcon.setOnClickListener(this);
        captureRegButton = view.findViewById(R.id.bt_capture_reg_num);
        viewRegButton = view.findViewById(R.id.bt_view_reg_num);
        captureOdoButton = view.findViewById(R.id.bt_capture_odometer);
        viewOdoButton = view.findViewById(R.id.bt_view_odometer);


        // Watchers also fire on programmatic setText. Filling or clearing the form therefore
        // writes the same values into whatever bookingModel exists at that moment.
        customerNameInput.addTextChangedListener(new FieldTextWatcher(customerNameInput));
        regNoInput = view.findViewById(R.id.edtRegnNo);
        regNoInput.addTextChangedListener(new FieldTextWatcher(regNoInput));
        engineNoInput = view.findViewById(R.id.edtEngineNo);
        engineNoInput.addTextChangedListener(new FieldTextWatcher(engineNoInput));
        chassisNoInput = view.findViewById(R.id.edtChasisNo);
        chassisNoInput.addTextChangedListener(new FieldTextWatcher(chassisNoInput));
        customerCodeInput = view.findViewById(R.id.edtCustomerCode);
        customerCodeInput.addTextChangedListener(new FieldTextWatcher(customerCodeInput));
        phoneInput = view.findViewById(R.id.edtPhoneNumber);
        phoneInput.addTextChangedListener(new FieldTextWatcher(phoneInput));
        modelInput = view.findViewById(R.id.edtModel);
        modelInput.addTextChangedListener(new FieldTextWatcher(modelInput));
        addressInput = view.findViewById(R.id.edtCustomerAddress);
        addressInput.addTextChangedListener(new FieldTextWatcher(addressInput));
        reportingDateInput = (EditText) view.findViewById(R.id.edtReportingDate);
        reportingCalendarIcon = (ImageView) view.findViewById(R.id.img_calender_icon);
        reportingDateInput.addTextChangedListener(new FieldTextWatcher(reportingDateInput));

        reportingTimeInput = (EditText) view.findViewById(R.id.edtReportingTime);
        reportingTimeInput.addTextChangedListener(new FieldTextWatcher(reportingTimeInput));
        kilometersInput = (EditText) view.findViewById(R.id.edtKilometers);
        kilometersInput.addTextChangedListener(new FieldTextWatcher(kilometersInput));

        kilometersSecInput = (EditText) view.findViewById(R.id.edtKilometersSec);
        kilometersSecInput.addTextChangedListener(new FieldTextWatcher(kilometersSecInput));

        hoursInput = (EditText) view.findViewById(R.id.edtHours);
        hoursInput.addTextChangedListener(new FieldTextWatcher(hoursInput));

        hoursSecInput = (EditText) view.findViewById(R.id.edtHoursSec);
        hoursSecInput.addTextChangedListener(new FieldTextWatcher(hoursSecInput));

        licExpDateInput = (EditText) view.findViewById(R.id.edtLicExpDt);
        licExpCalendarIcon = (ImageView) view.findViewById(R.id.img_calender_icon_lic_exp);
        licExpDateInput.addTextChangedListener(new FieldTextWatcher(licExpDateInput));
        driverLicenseInput = (EditText) view.findViewById(R.id.edtLicNumber);
        driverLicenseInput.addTextChangedListener(new FieldTextWatcher(driverLicenseInput));
        // Cumulative fields get no watcher, so their text never reaches the model.
        cumulativeInput = (EditText) view.findViewById(R.id.edtCumulative);
        cumulativeSecInput = (EditText) view.findViewById(R.id.edtCumulativeSec);
        driverNameInput = (EditText) view.findViewById(R.id.edtDriverName);
        driverNameInput.addTextChangedListener(new FieldTextWatcher(driverNameInput));
        driverPhoneInput = (EditText) view.findViewById(R.id.edtDriverPhoneNumber);
        driverPhoneInput.addTextChangedListener(new FieldTextWatcher(driverPhoneInput));
        saleOrgView = (AutoCompleteTextView) view.findViewById(R.id.acTvSaleOrg);
        dealerOutletView = (AutoCompleteTextView) view.findViewById(R.id.acTvDealerOutlet);
        serviceContactNameInput = (EditText) view.findViewById(R.id.service_contact_name);
        serviceContactNameInput.addTextChangedListener(new FieldTextWatcher(serviceContactNameInput));
        serviceContactNumberInput = (EditText) view.findViewById(R.id.service_contact_number);
        serviceContactNumberInput.addTextChangedListener(new FieldTextWatcher(serviceContactNumberInput));
        kmLabel = view.findViewById(R.id.km_text);
        saveButton = (Button) view.findViewById(R.id.bt_save);
        updateRegistrationButton = (Button) view.findViewById(R.id.bt_update_registration);
        saveButton.setOnClickListener(this);
        updateRegistrationButton.setOnClickListener(this);
        // Create-quote starts disabled, and nothing in this class enables it; its click would
        // return to the search tab.
        createQuoteButton = (Button) view.findViewById(R.id.bt_create_quote);
        createQuoteButton.setClickable(false);
        createQuoteButton.setEnabled(false);
        createQuoteButton.setOnClickListener(this);

        // Capture buttons start the camera and crop flow. View buttons show the stored photo, or a
        // prompt when none has been taken.
        captureRegButton.setOnClickListener(v -> onCaptureRegClick(v));
        viewRegButton.setOnClickListener(v -> onViewRegClick(v));
        captureOdoButton.setOnClickListener(v -> onCaptureOdoClick(v));
        viewOdoButton.setOnClickListener(v -> onViewOdoClick(v));


        // The chosen sales org text becomes the sales rep id. The model must be non-null here,
        // unlike the outlet handler below.
        saleOrgView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                bookingModel.setiSalesrepId(parent.getItemAtPosition(position).toString());
            }
        });

        // A chosen outlet name goes into the model when one exists. The outlet watcher also writes
        // the trimmed text on every change.
        dealerOutletView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {

                if (bookingModel != null) {
                    bookingModel.setDealerOutletName(parent.getItemAtPosition(position).toString());
                }
            }

        });

        // The sales org watcher writes a single space into the sales rep id on any text change,
        // including the text set by the fill methods.
        saleOrgView.addTextChangedListener(new FieldTextWatcher(saleOrgView));
        dealerOutletView.addTextChangedListener(new FieldTextWatcher(dealerOutletView));

        reportingCalendarIcon.setOnClickListener(this);
        licExpCalendarIcon.setOnClickListener(this);
        reportingTimeInput.setOnClickListener(this);
        // Choosing a name narrows the registration, chassis, customer code and engine suggestions
        // to that customer's values. Each list is deduped in place before use. If "X" owns chassis
        // [v1, v1, v2], the chassis field then suggests v1 and v2 only.
        customerNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                // Update available customer code
                if (!TextUtils.isEmpty(customerNameInput.getText().toString())) {
                    // License
                    HashMap<String, ArrayList<String>> licenses = licensesByName;
                    // VIN
                    HashMap<String, ArrayList<String>> vins = vinsByName;
                    // Engine
                    HashMap<String, ArrayList<String>> engines = enginesByName;
                    // Customer Code
                    HashMap<String, ArrayList<String>> customerCodes = customerCodesByName;
                    // The key is built the same way as the by-name maps' keys, upper-cased with
                    // Locale.US and trimmed.
                    String key = customerNameInput.getText().toString().toUpperCase(Locale.US).trim();
                    if (licenses != null && licenses.size() > 0) {
                        if (licenses.containsKey(key)) {
                            // Deduping replaces the stored list's contents, so the map keeps the
                            // deduped list for later selections.
                            Set<String> lic = new HashSet<>();
                            lic.addAll(licenses.get(key));
                            licenses.get(key).clear();
                            licenses.get(key).addAll(lic);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), regNoInput, licenses.get(key));
                        }
                    }
                    if (vins != null && vins.size() > 0) {
                        if (vins.containsKey(key)) {
                            Set<String> v = new HashSet<>();
                            v.addAll(vins.get(key));
                            vins.get(key).clear();
                            vins.get(key).addAll(v);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), chassisNoInput, vins.get(key));
                        }
                    }
                    if (customerCodes != null && customerCodes.size() > 0) {
                        if (customerCodes.containsKey(key)) {
                            Set<String> custCode = new HashSet<>();
                            custCode.addAll(customerCodes.get(key));
                            customerCodes.get(key).clear();
                            customerCodes.get(key).addAll(custCode);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), customerCodeInput, customerCodes.get(key));
                        }
                    }
                    if (engines != null && engines.size() > 0) {
                        if (engines.containsKey(key)) {
                            Set<String> v = new HashSet<>();
                            v.addAll(engines.get(key));
                            engines.get(key).clear();
                            engines.get(key).addAll(v);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), engineNoInput, engines.get(key));
                        }
                    }
                }
            }
        });

        // Choosing a chassis, engine or registration suggestion starts the customer search at
        // once. searchCustomer uses whichever field comes first in its order, not necessarily the
        // one just chosen.
        chassisNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                searchCustomer();
            }
        });
        engineNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                searchCustomer();
            }
        });

        // Choosing a customer code narrows the registration, chassis, name and engine suggestions
        // to that code's values, deduping in place as the name handler does.
        customerCodeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                // Update available suggestions
                if (!TextUtils.isEmpty(customerCodeInput.getText().toString())) {
                    // License
                    HashMap<String, ArrayList<String>> licenses = licensesByCode;
                    // VIN
                    HashMap<String, ArrayList<String>> vins = vinsByCode;
                    // Engine
                    HashMap<String, ArrayList<String>> engines = enginesByCode;
                    // Customer Name
                    HashMap<String, ArrayList<String>> names = namesByCode;

                    // Code keys are only trimmed, since the codes were stored trimmed and not
                    // case-folded.
                    String key = customerCodeInput.getText().toString().trim();
                    if (licenses != null && licenses.size() > 0) {
                        if (licenses.containsKey(key)) {
                            Set<String> lic = new HashSet<>();
                            lic.addAll(licenses.get(key));
                            licenses.get(key).clear();
                            licenses.get(key).addAll(lic);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), regNoInput, licenses.get(key));
                        }
                    }
                    if (vins != null && vins.size() > 0) {
                        if (vins.containsKey(key)) {
                            Set<String> v = new HashSet<>();
                            v.addAll(vins.get(key));
                            vins.get(key).clear();
                            vins.get(key).addAll(v);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), chassisNoInput, vins.get(key));
                        }
                    }
                    // Names are stored as they came in, not upper-cased, so the name suggestions
                    // keep their original case.
                    if (names != null && names.size() > 0) {
                        if (names.containsKey(key)) {
                            Set<String> cname = new HashSet<>();
                            cname.addAll(names.get(key));
                            names.get(key).clear();
                            names.get(key).addAll(cname);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), customerNameInput, names.get(key));
                        }
                    }
                    if (engines != null && engines.size() > 0) {
                        if (engines.containsKey(key)) {
                            Set<String> v = new HashSet<>();
                            v.addAll(engines.get(key));
                            engines.get(key).clear();
                            engines.get(key).addAll(v);
                            AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), engineNoInput, engines.get(key));
                        }
                    }
                }
            }
        });

        // Selecting a registration from the suggestions searches immediately instead of waiting
        // for the search icon.
        regNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchCustomer();
            }
        });

        // Cancel asks before discarding when any field or photo is present. Otherwise it confirms
        // there is nothing to discard and resets anyway.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasUnsavedData counts on-screen text and photos, not whether the model changed.
                if (hasUnsavedData()) {
                    showConfirmDialog("Do you want to discard the changes?", "Yes", "No",
                            (dialog, which) -> {
                                // The fragment is looked up by its own simple class name as the
                                // tag, so it must have been added with that tag.
                                VehicleInwardFragment fragment = (VehicleInwardFragment) getActivity().getSupportFragmentManager().findFragmentByTag(VehicleInwardFragment.class.getSimpleName());
                                fragment.resetForm();
                                dialog.dismiss();
                            },
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                } else {
                    // The reset still runs when the form looked empty, clearing the locks and the
                    // model values.
                    showMessageDialog("No changes to discard", "OK", (dialog, which) -> {
                        VehicleInwardFragment fragment = (VehicleInwardFragment) getActivity().getSupportFragmentManager().findFragmentByTag(VehicleInwardFragment.class.getSimpleName());
                        fragment.resetForm();
                        dialog.dismiss();
                    });
                }
            }
        });
    }

    /**
     * The registration photo uses request code 50; the result goes through crop before it is
     * stored.
     */
    private void onCaptureRegClick(View v) {

        launchCamera(regImageRequest);
    }

    /**
     * Shows the cropped registration photo full screen, or a prompt if no crop has been saved yet.
     */
    private void onViewRegClick(View v) {

        if (regImageFile != null) {
            showThumbnail(regImageFile);
        } else {
            showAlertDialog(getContext(), "Please capture registration no image", R.drawable.alert_warning_icon);
        }


    }

    /**
     * The odometer photo uses request code 51 and follows the same capture and crop flow.
     */
    private void onCaptureOdoClick(View v) {

        launchCamera(odometerImageRequest);
    }

    /**
     * Shows the cropped odometer photo, or a prompt if none exists yet.
     */
    private void onViewOdoClick(View v) {

        if (odometerImageFile != null) {
            showThumbnail(odometerImageFile);
        } else {
            showAlertDialog(getContext(), "Please capture odometer image", R.drawable.alert_warning_icon);
        }
    }

    /**
     * Checks the readings re-entered in the odometer dialog. They must pass the same floor rules
     * as the form and match the form's values. On entry validationErrors is empty, because the
     * dialog opens only after validateAndSave found no errors. On success the verified readings go
     * into the model and the warranty lookup starts. The dialog closes after every attempt, pass
     * or fail.
     */
    void validateOdometerInput(EditText verify_primary_km, EditText verify_primary_hr, EditText verify_secondary_km, EditText verify_secondary_hr, AlertDialog dialog, View v) {
        // Validation for fill
        String fleetCounterUnit = "HRS";
        // Problems in the primary checks, such as non-numeric text or a null unit, are caught and
        // logged. The secondary checks still run.
        try {
            // At least one primary reading must be re-entered, whichever fields are enabled.
            if (StringUtils.isNullOrEmpty(verify_primary_km.getText().toString().trim()) && (StringUtils.isNullOrEmpty(verify_primary_hr.getText().toString().trim()))) {
                validationErrors.add("verify primary Kilometers/Hours");
            }
            // Floors apply per unit as in validateAndSave: with unit "KM" and previousKm 15000, a
            // re-entered 15000 fails as the same value.
            if (!StringUtils.isNullOrEmpty(verify_primary_km.getText().toString().trim()) && bookingModel.getFleetcounterunit().equalsIgnoreCase("KM")) {
                if (Double.parseDouble(verify_primary_km.getText().toString().trim()) < previousKm) {
                    validationErrors.add("verify primary KM value cannot be less than previous value: " + (int) previousKm);
                } else if (Double.parseDouble(verify_primary_km.getText().toString().trim()) == previousKm) {
                    validationErrors.add("verify primary KM value cannot be same as previous value: " + (int) previousKm);
                }
            }
            if (!StringUtils.isNullOrEmpty(verify_primary_hr.getText().toString().trim()) && bookingModel.getFleetcounterunit().equalsIgnoreCase("HRS")) {
                if (Double.parseDouble(verify_primary_hr.getText().toString().trim()) < previousHours) {
                    validationErrors.add("verify primary Hours value cannot be less than previous value: " + (int) previousHours);
                } else if (Double.parseDouble(verify_primary_hr.getText().toString().trim()) == previousHours) {
                    validationErrors.add("verify primary Hours value cannot be same as previous value: " + (int) previousHours);
                }
            }

            // The match compares text ignoring case, not numbers. A form value "15000" and a
            // re-entry "15000.0" count as a mismatch. An empty form field skips the check.
            if (verify_primary_km.getText().toString().trim().length() > 0 && kilometersInput.getText().length() > 0 && !kilometersInput.getText().toString().equalsIgnoreCase(verify_primary_km.getText().toString().trim())) {
                validationErrors.add("Primary KM mismatched reading");
            }
            if (verify_primary_hr.getText().toString().trim().length() > 0 && hoursInput.getText().length() > 0 && !hoursInput.getText().toString().equalsIgnoreCase(verify_primary_hr.getText().toString().trim())) {
                validationErrors.add("Primary Hours mismatched reading");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Secondary checks apply only to vehicle parts starting with "C". Errors in this block are
        // caught and toasted like those in validateAndSave.
        try {
            if (bookingModel.getVpart().startsWith("C")){
                if (StringUtils.isNullOrEmpty(verify_secondary_km.getText().toString().trim()) && (StringUtils.isNullOrEmpty(verify_secondary_hr.getText().toString().trim()))) {
                    validationErrors.add("Verify Secondary Kilometers/Hours");
                }

                // A lone secondary reading of zero counts as missing, as on the form.
                if (!StringUtils.isNullOrEmpty(verify_secondary_km.getText().toString().trim()) && (StringUtils.isNullOrEmpty(verify_secondary_hr.getText().toString().trim()))) {
                    if(Double.parseDouble(verify_secondary_km.getText().toString().trim()) == 0) {

                        validationErrors.add("Verify Secondary Kilometers/Hours");
                    }
                }

                if ((StringUtils.isNullOrEmpty(verify_secondary_km.getText().toString().trim())) && !(StringUtils.isNullOrEmpty(verify_secondary_hr.getText().toString().trim()))) {
                    if(Double.parseDouble(verify_secondary_hr.getText().toString().trim()) == 0) {

                        validationErrors.add("Verify Secondary Kilometers/Hours");
                    }
                }

                // Secondary floors are checked per secondary unit, again strictly greater than the
                // loaded value.
                if (!StringUtils.isNullOrEmpty(verify_secondary_km.getText().toString().trim()) && bookingModel.getFleetcounterunitSec().equalsIgnoreCase("KM")) {
                    if (Double.parseDouble(verify_secondary_km.getText().toString().trim()) < previousSecKm) {
                        validationErrors.add("Verify Secondary KM value cannot be less than previous value: " + (int) previousSecKm);
                    } else if (Double.parseDouble(verify_secondary_km.getText().toString().trim()) == previousSecKm) {
                        validationErrors.add("Verify Secondary KM value cannot be same as previous value: " + (int) previousSecKm);
                    }
                }
                if (!StringUtils.isNullOrEmpty(verify_secondary_hr.getText().toString().trim()) && bookingModel.getFleetcounterunitSec().equalsIgnoreCase("HRS")) {
                    if (Double.parseDouble(verify_secondary_hr.getText().toString().trim()) < previousSecHours) {
                        validationErrors.add("Verify Secondary Hours value cannot be less than previous value: " + (int) previousSecHours);
                    } else if (Double.parseDouble(verify_secondary_hr.getText().toString().trim()) == previousSecHours) {
                        validationErrors.add("Verify Secondary Hours value cannot be same as previous value: " + (int) previousSecHours);
                    }
                }

                // Secondary re-entries must match the form's secondary text exactly, ignoring
                // case, when both are present.
                if (verify_secondary_km.getText().toString().trim().length() > 0 && kilometersSecInput.getText().length() > 0 && !kilometersSecInput.getText().toString().equalsIgnoreCase(verify_secondary_km.getText().toString().trim())) {
                    validationErrors.add("Secondary KM mismatched reading");
                }
                if (verify_secondary_hr.getText().toString().trim().length() > 0 && hoursSecInput.getText().length() > 0 && !hoursSecInput.getText().toString().equalsIgnoreCase(verify_secondary_hr.getText().toString().trim())) {
                    validationErrors.add("Secondary Hours mismatched reading");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getActivity(),"Exception happends ",Toast.LENGTH_SHORT).show();
        }

        // Errors are shown with the same "Please enter" list as validateAndSave. The model is then
        // left unchanged and no lookup starts.
        if (validationErrors.size() > 0) {
            String eMessage = "Please enter\n";
            for (int i = 0, n = validationErrors.size(); i < n; i++) {
                eMessage += "\n -" + validationErrors.get(i).toString();
            }
            showAlertDialog(getActivity(), eMessage, R.drawable.alert_warning_icon);
        } else {
            // The verified values, including empty strings for unused fields, replace the model's
            // readings before the lookup and the save.
            bookingModel.setKilometer(verify_primary_km.getText().toString().trim());
            bookingModel.setHour(verify_primary_hr.getText().toString().trim());
            bookingModel.setKilometerSec(verify_secondary_km.getText().toString().trim());
            bookingModel.setHourSec(verify_secondary_hr.getText().toString().trim());

            // The update flag defaults to "I" unless a registration dialog already set one.
            if (TextUtils.isEmpty(bookingModel.getUpdateRegisFlag())) {
                bookingModel.setUpdateRegisFlag("I");
            }

            // The primary reading sent is the kilometer text when present, otherwise the hour
            // text. With km "15200" and hr "", the reading is "15200".
            String odoMetReading = (verify_primary_km.getText().toString() != null && !verify_primary_km.getText().toString().equals("") ? verify_primary_km.getText() : verify_primary_hr.getText()).toString();
            // counterUnit holds the secondary reading text, kilometers first and hours as the
            // fallback, not a unit name.
            String counterUnit = (verify_secondary_km.getText().toString() != null && !verify_secondary_km.getText().toString().equals("") ? verify_secondary_km.getText() : verify_secondary_hr.getText()).toString();
            // Update warranty set call with latest counter unit and reading
            if (!bookingModel.getFleetcounterunit().equalsIgnoreCase("") && !bookingModel.getFleetcounterunit().equalsIgnoreCase(null)) {
                // The model's unit wins when set. Otherwise "KM" is used if kilometers were
                // re-entered, and the default "HRS" is kept if not.
                fleetCounterUnit = bookingModel.getFleetcounterunit();
            } else {
                if (!verify_primary_km.getText().toString().equalsIgnoreCase("")) {
                    fleetCounterUnit = "KM";
                }
            }

            // Arguments are chassis, unit, primary reading, reporting date and secondary reading,
            // in that order. The task's consumer relies on this order.
            ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.WARRANTY_SET, this, getActivity());
            // The result returns in onResult as WARRANTY_SET, and its dialog's OK performs the
            // save.
            serviceCallTask.execute(bookingModel.getChassisNo(), fleetCounterUnit, odoMetReading, bookingModel.getReportingDate(), counterUnit);
        }
        // The dialog closes whether or not validation passed, so a failed check means pressing
        // save again.
        dialog.dismiss();

    }

    /**
     * Closes the odometer dialog without saving; the view argument is not used.
     */
    private static void dismissAlert(AlertDialog dialog, View v) {

        dialog.dismiss();
    }

    /**
     * Gives live feedback in the odometer dialog. Each verify field shows an error while its text
     * differs, ignoring case, from the matching reading on the form. The error clears once they
     * match or either side is empty.
     */
    private class OdometerVerifyWatcher implements TextWatcher {
        private EditText input;
        private Dialog dialog;
        private VehicleInwardFragment fragment;

        public OdometerVerifyWatcher(EditText input, Dialog dialog, VehicleInwardFragment fragment) {
            this.input = input;
            this.dialog = dialog;
            this.fragment = fragment;
        }

        public void afterTextChanged(Editable s) {
            // The field is identified by view id; each case compares against a different form
            // input through the fragment reference.
            switch (input.getId()) {
                case R.id.edt_verify_primary_hr:
                    // An early return keeps the error shown; falling through to the end clears it.
                    if (s.length() > 0 && fragment.hoursInput.getText().length() > 0
                            && !fragment.hoursInput.getText().toString().equalsIgnoreCase(s.toString())) {
                        input.setError("Entered reading not matched with Inward screen!!!");
                        return;
                    }
                    break;
                case R.id.edt_verify_primary_km:
                    if (s.length() > 0 && fragment.kilometersInput.getText().length() > 0
                            && !fragment.kilometersInput.getText().toString().equalsIgnoreCase(s.toString())) {
                        input.setError("Entered reading not matched with Inward screen!!!");
                        return;
                    }
                    break;
                case R.id.edt_verify_secondary_hr:
                    if (s.length() > 0 && fragment.hoursSecInput.getText().length() > 0
                            && !fragment.hoursSecInput.getText().toString().equalsIgnoreCase(s.toString())) {
                        input.setError("Entered reading not matched with Inward screen!!!");
                        return;
                    }
                    break;
                case R.id.edt_verify_secondary_km:
                    if (s.length() > 0 && fragment.kilometersSecInput.getText().length() > 0
                            && !fragment.kilometersSecInput.getText().toString().equalsIgnoreCase(s.toString())) {
                        input.setError("Entered reading not matched with Inward screen!!!");
                        return;
                    }
                    break;
                // Unknown ids return without touching the error state.
                default:
                    return;
            }
            // Reached when the texts match or either side is empty, so any earlier error is
            // removed.
            input.setError(null);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    /**
     * Copies each edit into the matching bookingModel field, keyed by the view id of the input it
     * was built for. Edits are dropped while the model is null. Most values are trimmed, but
     * address, customer code and phone are stored as typed. Reading fields also lock their partner
     * field, so only kilometers or hours can be entered per counter.
     */
    private class FieldTextWatcher implements TextWatcher {
        private EditText input;

        public FieldTextWatcher(EditText input) {
            this.input = input;
        }

        public void afterTextChanged(Editable s) {
            // The switch is on the input's id, so one class serves every field. A new field needs
            // both a case here and a watcher in bindViews.
            switch (input.getId()) {
                case R.id.acTvDealerOutlet:
                    if (bookingModel != null) {
                        bookingModel.setDealerOutletName(input.getText().toString().trim());
                    }
                    break;
                // Any change to the sales org text stores a single space as the sales rep id; the
                // item click handler then stores the chosen text.
                case R.id.acTvSaleOrg:
                    if (bookingModel != null) {
                        // The space is written whatever text the field now holds, including text
                        // set by the fill methods.
                        bookingModel.setiSalesrepId(" ");
                    }
                    break;
                case R.id.edtChasisNo:
                    if (bookingModel != null) {
                        bookingModel.setChassisNo(input.getText().toString().trim());
                    }
                    break;
                // Address, customer code and phone are stored untrimmed, unlike the other fields.
                case R.id.edtCustomerAddress:
                    if (bookingModel != null) {
                        bookingModel.setAddress(input.getText().toString());
                    }
                    break;
                case R.id.edtCustomerCode:
                    if (bookingModel != null) {
                        bookingModel.setCustomerNo(input.getText().toString());
                    }
                    break;
                case R.id.edtCustomerName:
                    if (bookingModel != null) {
                        bookingModel.setCustomerName(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtDriverName:
                    if (bookingModel != null) {
                        bookingModel.setDriverName(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtDriverPhoneNumber:
                    if (bookingModel != null) {
                        bookingModel.setDriverPhoneNo(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtEngineNo:
                    if (bookingModel != null) {
                        bookingModel.setEngineNo(input.getText().toString().trim());
                    }
                    break;
                // A non-empty hour reading disables primary kilometers, and clearing it re-enables
                // them. The other three reading cases apply the same rule to their own partner
                // fields.
                case R.id.edtHours:
                    if (bookingModel != null) {
                        bookingModel.setHour(input.getText().toString().trim());
                    }
                    // a primary hour reading locks the primary kilometer field
                    if (input.getText().toString().trim().length() > 0) {
                        kilometersInput.setClickable(false);
                        kilometersInput.setEnabled(false);
                    } else {
                        kilometersInput.setClickable(true);
                        kilometersInput.setEnabled(true);
                    }
                    break;
                case R.id.edtHoursSec:
                    if (bookingModel != null) {
                        bookingModel.setHourSec(input.getText().toString().trim());
                    }
                    // a secondary hour reading locks the secondary kilometer field
                    if (input.getText().toString().trim().length() > 0) {
                        kilometersSecInput.setClickable(false);
                        kilometersSecInput.setEnabled(false);
                    } else {
                        kilometersSecInput.setClickable(true);
                        kilometersSecInput.setEnabled(true);
                    }
                    break;
                case R.id.edtKilometers:
                    if (bookingModel != null) {
                        bookingModel.setKilometer(input.getText().toString().trim());
                    }
                    // a primary kilometer reading locks the primary hour field
                    if (input.getText().toString().trim().length() > 0) {
                        hoursInput.setClickable(false);
                        hoursInput.setEnabled(false);
                    } else {
                        hoursInput.setClickable(true);
                        hoursInput.setEnabled(true);
                    }
                    break;
                case R.id.edtKilometersSec:
                    if (bookingModel != null) {
                        bookingModel.setKilometerSec(input.getText().toString().trim());
                    }
                    // a secondary kilometer reading locks the secondary hour field
                    if (input.getText().toString().trim().length() > 0) {
                        hoursSecInput.setClickable(false);
                        hoursSecInput.setEnabled(false);
                    } else {
                        hoursSecInput.setClickable(true);
                        hoursSecInput.setEnabled(true);
                    }
                    break;
                case R.id.edtLicExpDt:
                    if (bookingModel != null) {
                        bookingModel.setLicExpDt(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtLicNumber:
                    if (bookingModel != null) {
                        bookingModel.setDriverLicNumber(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtPhoneNumber:
                    if (bookingModel != null) {
                        bookingModel.setMobileNo(input.getText().toString());
                    }
                    break;
                case R.id.edtRegnNo:
                    if (bookingModel != null) {
                        bookingModel.setVehicleRegNo(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtReportingDate:
                    if (bookingModel != null) {
                        bookingModel.setReportingDate(input.getText().toString().trim());
                    }
                    break;
                case R.id.edtReportingTime:
                    if (bookingModel != null) {
                        // The stored time is DeviceUtils' conversion of the displayed 12-hour text
                        // with "00" seconds appended.
                        bookingModel.setReportingTime(DeviceUtils.convert12HourToHHmm(reportingTimeInput.getText().toString()) + "00");
                    }
                    break;
                case R.id.service_contact_name:
                    if (bookingModel != null) {
                        bookingModel.setSername(input.getText().toString().trim());
                    }
                    break;
                case R.id.service_contact_number:
                    if (bookingModel != null) {
                        bookingModel.setSerphone(input.getText().toString().trim());
                    }
                    break;
                default:
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    /**
     * Shows a message with an icon in a custom layout. Its OK button also continues the
     * registration flow after a date-order error. If the date error is the only entry, or the list
     * is empty while dateInvalid is set, OK opens registration-date entry when a number exists and
     * number entry when it does not.
     */
    public void showAlertDialog(Context context, String message, int iconId) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.alert_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // set the custom dialog components - text, image and button
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.img_status);
        TextView text = (TextView) dialogView.findViewById(R.id.textView_alertText);

        text.setText(message);
        imageView.setImageResource(iconId);
        alertDialog.setView(dialogView);
        // Only the OK button closes the dialog, since outside touches are ignored.
        alertDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.button_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs on every alert's OK, including photo prompts. dateInvalid left true
                // from an earlier check therefore also routes here when the error list is empty.
                if(dateInvalid && validationErrors.size()==0){

                    // With a registration number stored, the user corrects the date; without one,
                    // the number is asked for first.
                    if(!StringUtils.isNullOrEmpty(bookingModel.getVehicleRegNo())){
                        showRegDateEntry(context,"Update Registration Date");
                    }else {
                        showRegNumberDialog(getActivity(),"Registration Number");
                    }


                }else if (dateInvalid && (validationErrors.size() == 1 && validationErrors.get(0).equals("Registration date shouldn't be less than Sales Date"))) {


                    // Same routing as above, for the case where the date message is the only error
                    // listed.
                    if(!StringUtils.isNullOrEmpty(bookingModel.getVehicleRegNo())){
                        showRegDateEntry(context,"Update Registration Date");
                    }else {
                        showRegNumberDialog(getActivity(),"Registration Number");
                    }

                }
                // The alert closes after any follow-up dialog is opened.
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Asks for both registration date and registration number, showing the sales date for
     * reference. OK requires both, stores them with the given flag and IRefflag "R", and updates
     * the registration field. Only flag "R" also sends INWARD_SAVE_UPDATE. validateAndSave passes
     * "I", which stores the values without a server call.
     */
    public void showRegDateDialog(Context context, String title, String flag) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.regn_validation_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialogView.findViewById(R.id.txt_title);
        EditText edtRegdt = dialogView.findViewById(R.id.edt_regdt);
        TextView edtsaldt = dialogView.findViewById(R.id.sales_date);
        // The sales date label is made visible, but shows text only when the model has a sales
        // date.
        edtsaldt.setVisibility(View.VISIBLE);
        EditText edtRegNum = dialogView.findViewById(R.id.edt_regNumber);
        tvTitle.setText(title);


        // Shows "Sales Date : " with the model's value, so the user can pick a registration date
        // on or after it.
        if(bookingModel!=null && bookingModel.getSaldt()!=null){
            edtsaldt.setText("Sales Date : "+bookingModel.getSaldt());
        }


        // Tapping the date field opens a picker starting at today; DateHelper writes the chosen
        // date back into the field.
        edtRegdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                pickerYear = mcurrentDate.get(Calendar.YEAR);
                pickerMonth = mcurrentDate.get(Calendar.MONTH);
                pickerDay = mcurrentDate.get(Calendar.DATE);

                // Each tap builds a new DateHelper and picker bound to this dialog's date field.
                DateHelper dateHelper = new DateHelper(edtRegdt);
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, pickerYear, pickerMonth, pickerDay);


                // The sales date is parsed as "dd-MM-yyyy" to midnight and used as the picker
                // minimum, so the sales day itself is allowed. A sales date that fails to parse
                // leaves the picker with no minimum.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = sdf.parse(bookingModel.getSaldt());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.DATE, 0);
                    date.setTime(mcurrentDate.getTime().getTime());
                    // setMinDate takes epoch milliseconds, so the parsed sales date sets the
                    // earliest day that can be chosen.
                    mDatePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mDatePicker.show();

            }
        });

        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);



        // Each empty field gets its own toast, date first, and the dialog stays open until both
        // are filled.
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is checked for emptiness only; the number can contain any characters.
                if (TextUtils.isEmpty(edtRegdt.getText().toString()) || TextUtils.isEmpty(edtRegNum.getText().toString())) {
                    if (TextUtils.isEmpty(edtRegdt.getText().toString())) {
                        Toast.makeText(getActivity(), "Please enter Registration Date!", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edtRegNum.getText().toString())) {
                        Toast.makeText(getActivity(), "Please enter Registration Number!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The dialog closes before the model is updated; a null model leaves the
                    // entered values unused.
                    alertDialog.dismiss();
                    if (bookingModel != null) {
                        bookingModel.setRegDt(edtRegdt.getText().toString());
                        bookingModel.setVehicleRegNo(edtRegNum.getText().toString());
                        // The flag records how the registration was set, and IRefflag "R" is set
                        // whenever this dialog stores values.
                        bookingModel.setUpdateRegisFlag(flag);
                        bookingModel.setIRefflag("R");
                       // Setting the form field fires its watcher, which stores the trimmed number
                       // over the untrimmed value just set.
                       regNoInput.setText(edtRegNum.getText().toString());

                        // Only flag "R" refreshes chassis and customer code from the form and
                        // sends the update at once. Its reply arrives as INWARD_SAVE_UPDATE.
                        if(flag.equalsIgnoreCase("R")){
                            regNoInput.setText(edtRegNum.getText().toString());
                            bookingModel.setChassisNo(chassisNoInput.getText().toString());
                            bookingModel.setCustomerNo(customerCodeInput.getText().toString());
                            new ServiceCallTask(AppConstants.RequestType.INWARD_SAVE_UPDATE, VehicleInwardFragment.this, getActivity()).execute(bookingModel);
                        }


                    }
                }

            }
        });

        alertDialog.show();
    }

    /**
     * Asks only for the registration number, reusing the date field of custom_dialogbox as the
     * input. OK accepts any text, even empty. It stores the text in the model, the form field and
     * MainActivity's static categoryFilter, then closes. bookingModel must be non-null because its
     * sales date is read while building.
     */
    public void showRegNumberDialog(Context context, String title) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.custom_dialogbox, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialogView.findViewById(R.id.txt_title);
        TextView tvMessage = dialogView.findViewById(R.id.header_text);
        // The layout's date field is reused for the number, so its calendar drawable is removed
        // and it is made focusable for typing.
        EditText edtRegNum = dialogView.findViewById(R.id.edt_regdt);
        TextView edtsaldt = dialogView.findViewById(R.id.sales_date);
        // The sales date label is filled but hidden, since it does not apply to number entry.
        edtsaldt.setVisibility(View.GONE);
        edtsaldt.setText("Sales Date: "+bookingModel.getSaldt());
        edtRegNum.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        edtRegNum.setFocusable(true);
        tvTitle.setText(title);
        tvMessage.setText("Registration number cannot be empty. Please enter registration number");
        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        // No emptiness check here: pressing OK with nothing entered stores an empty number.
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The model is written directly, and the registration field's watcher then writes
                // the trimmed form of the same text.
                bookingModel.setVehicleRegNo(edtRegNum.getText().toString());
                regNoInput.setText(edtRegNum.getText().toString());
                // The static filter shared with other screens follows the newly entered number.
                MainActivity.categoryFilter = edtRegNum.getText().toString();
            }
        });

        alertDialog.show();
    }

    /**
     * Opened by the update-registration button. It works like showRegDateDialog but starts with
     * the model's current registration date and number filled in. That button passes flag "I", so
     * OK stores the values without a server call. Flag "R" would also send INWARD_SAVE_UPDATE.
     */
    public void showUpdateRegDialog(Context context, String title, String flag) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.regn_validation_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialogView.findViewById(R.id.txt_title);
        EditText edtRegdt = dialogView.findViewById(R.id.edt_regdt);
        TextView edtsaldt = dialogView.findViewById(R.id.sales_date);
        edtsaldt.setVisibility(View.VISIBLE);
        EditText edtRegNum = dialogView.findViewById(R.id.edt_regNumber);
        tvTitle.setText(title);
        if(bookingModel!=null && bookingModel.getSaldt()!=null){
            edtsaldt.setText("Sales Date : "+bookingModel.getSaldt());
        }
        // Pre-filling reads the model directly, so a model must exist when the dialog opens.
        edtRegdt.setText(bookingModel.getRegDt());
        edtRegNum.setText(bookingModel.getVehicleRegNo());
        edtRegdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                pickerYear = mcurrentDate.get(Calendar.YEAR);
                pickerMonth = mcurrentDate.get(Calendar.MONTH);
                pickerDay = mcurrentDate.get(Calendar.DATE);

                DateHelper dateHelper = new DateHelper(edtRegdt);
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, pickerYear, pickerMonth, pickerDay);


                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = sdf.parse(bookingModel.getSaldt());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.DATE, 0);
                    date.setTime(mcurrentDate.getTime().getTime());
                    mDatePicker.getDatePicker().setMinDate(cal.getTimeInMillis());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mDatePicker.show();

            }
        });

        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);



        // Both fields must be non-empty; each missing value has its own toast and the dialog stays
        // open.
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edtRegdt.getText().toString()) || TextUtils.isEmpty(edtRegNum.getText().toString())) {
                    if (TextUtils.isEmpty(edtRegdt.getText().toString())) {
                        Toast.makeText(getActivity(), "Please enter Registration Date!", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(edtRegNum.getText().toString())) {
                        Toast.makeText(getActivity(), "Please enter Registration Number!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    alertDialog.dismiss();
                    if (bookingModel != null) {
                        bookingModel.setRegDt(edtRegdt.getText().toString());
                        bookingModel.setVehicleRegNo(edtRegNum.getText().toString());
                        // The chosen flag and IRefflag "R" are stored with the new date and number
                        // for the next save or update.
                        bookingModel.setUpdateRegisFlag(flag);
                        bookingModel.setIRefflag("R");


                        regNoInput.setText(edtRegNum.getText().toString());

                        // For "R", chassis and customer code are refreshed from the form so the
                        // update request identifies the vehicle.
                        if(flag.equalsIgnoreCase("R")){
                            regNoInput.setText(edtRegNum.getText().toString());
                            bookingModel.setChassisNo(chassisNoInput.getText().toString());
                            bookingModel.setCustomerNo(customerCodeInput.getText().toString());
                            new ServiceCallTask(AppConstants.RequestType.INWARD_SAVE_UPDATE, VehicleInwardFragment.this, getActivity()).execute(bookingModel);
                        }

                    }
                }

            }
        });

        alertDialog.show();
    }

    /**
     * Shows the server's success message. OK returns to the search tab through showSearchFragment,
     * which also resets this form for the next vehicle.
     */
    public void showSuccessDialog(Context context, String message, int iconId) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.alert_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // set the custom dialog components - text, image and button
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.img_status);
        TextView text = (TextView) dialogView.findViewById(R.id.textView_alertText);

        text.setText(message);
        imageView.setImageResource(iconId);
        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.button_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Leaving for the search tab also clears the form, so a saved inward cannot be
                // sent twice from the same screen.
                showSearchFragment(0);
            }
        });

        alertDialog.show();
    }

    /**
     * Shows a message whose OK only closes it. It is used for the update-registration result, so
     * the form stays as it is.
     */
    public void showInfoDialog(Context context, String message, int iconId) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.alert_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // set the custom dialog components - text, image and button
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.img_status);
        TextView text = (TextView) dialogView.findViewById(R.id.textView_alertText);

        text.setText(message);
        imageView.setImageResource(iconId);
        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.button_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        alertDialog.show();
    }

    /**
     * This asks for the registration date, stores it even if blank, and then goes to number entry
     * when the number is empty. It compares the dates when both are present and reopens itself
     * titled "Vehicle Inward" when a date is still missing. A valid pair runs validateAndSave
     * again, so the photo and odometer checks still apply.
     */
    public void showRegDateEntry(Context context, String title) {
        // The sales date is read from the model while building, so bookingModel must be non-null.
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.custom_dialogbox, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // set the custom dialog components - text, image and button
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialogView.findViewById(R.id.txt_title);
        EditText edtRegDate = dialogView.findViewById(R.id.edt_regdt);
        tvTitle.setText(title);
        ((TextView) dialogView.findViewById(R.id.header_text)).setText("Registration Date");

        TextView edtsaldt = dialogView.findViewById(R.id.sales_date);

        edtsaldt.setVisibility(View.VISIBLE);
        edtsaldt.setText("Sales Date: "+bookingModel.getSaldt());

        // Not focusable, so the keyboard never opens; the date can only be set through the picker.
        edtRegDate.setFocusable(false);
        // drawable resource shown at the end of the field
        edtRegDate.setCompoundDrawablesWithIntrinsicBounds(0,0,2131230843,0);
        edtRegDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                pickerYear = mcurrentDate.get(Calendar.YEAR);
                pickerMonth = mcurrentDate.get(Calendar.MONTH);
                pickerDay = mcurrentDate.get(Calendar.DATE);

                DateHelper dateHelper = new DateHelper(edtRegDate);
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, pickerYear, pickerMonth, pickerDay);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = sdf.parse(bookingModel.getSaldt());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.DATE, 0);
                    date.setTime(mcurrentDate.getTime().getTime());
                    mDatePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mDatePicker.show();
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes first, and any follow-up dialog below opens in its place.
                alertDialog.dismiss();
                // The field text, possibly empty, replaces the stored registration date before the
                // checks below.
                bookingModel.setRegDt(edtRegDate.getText().toString());

                // A missing registration number is asked for before the dates are compared.
                if(StringUtils.isNullOrEmpty(bookingModel.getVehicleRegNo())) {
                    showRegNumberDialog(getActivity(),"Registration Number");
                }else if (!TextUtils.isEmpty(bookingModel.getRegDt()) && !TextUtils.isEmpty(bookingModel.getSaldt())) {

                    // dateInvalid is stored for showAlertDialog. When it is true, the error is
                    // appended to validationErrors and no dialog follows.
                    dateInvalid = isDateBefore(bookingModel.getRegDt(),bookingModel.getSaldt());

                    if(dateInvalid) {
                        validationErrors.add("Registration date shouldn't be less than Sales Date");

                    }else {
                        // A valid date order resumes the save flow from the start, where the photo
                        // and odometer checks still apply.
                        validateAndSave();
                        alertDialog.dismiss();
                    }

                } else {
                    // With a date still missing, the dialog reopens under the title "Vehicle
                    // Inward" until a date is given.
                    showRegDateEntry(getActivity(),"Vehicle Inward");
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Shows the captured odometer photo (tap to enlarge) with four fields for re-entering the
     * readings. Proceed passes them to validateOdometerInput, and Cancel closes without saving.
     * odometerImageFile must be non-null, which validateAndSave ensures before calling.
     */
    public void showOdometerConfirm(Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        View dialogView = li.inflate(R.layout.odometer_confirm, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // set the custom dialog components - image and buttons
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping the preview opens the same file in the zoomable thumbnail dialog.
        ImageView verifyImageView = dialogView.findViewById(R.id.verify_uploaded_odometer);
        verifyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThumbnail(odometerImageFile);
            }
        });
        EditText verify_primary_km = (EditText) dialogView.findViewById(R.id.edt_verify_primary_km);
        EditText verify_primary_hr = (EditText) dialogView.findViewById(R.id.edt_verify_primary_hr);
        EditText verify_secondary_km = (EditText) dialogView.findViewById(R.id.edt_verify_secondary_km);
        EditText verify_secondary_hr = (EditText) dialogView.findViewById(R.id.edt_verify_secondary_hr);
        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        // The photo is shown from its file URI inside this app, so no FileProvider is needed here.
        verifyImageView.setImageURI(Uri.fromFile(odometerImageFile));

        // Proceed passes the four fields and the dialog, so validation can read the entries and
        // close the dialog when done.
        dialogView.findViewById(R.id.btn_confirm_proceed).setOnClickListener(v ->
                validateOdometerInput(verify_primary_km, verify_primary_hr, verify_secondary_km, verify_secondary_hr, alertDialog, v));

        // Cancel only dismisses, leaving the model's readings as they were.
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismissAlert(alertDialog, v);
        });

        // The watchers are added after show, and before the user types, so every keystroke is
        // checked live.
        alertDialog.show();

        // Each verify field is compared with its own form field by OdometerVerifyWatcher's id
        // switch.
        verify_primary_km.addTextChangedListener(new OdometerVerifyWatcher(verify_primary_km,alertDialog,this));
        verify_primary_hr.addTextChangedListener(new OdometerVerifyWatcher(verify_primary_hr,alertDialog,this));
        verify_secondary_km.addTextChangedListener(new OdometerVerifyWatcher(verify_secondary_km,alertDialog,this));
        verify_secondary_hr.addTextChangedListener(new OdometerVerifyWatcher(verify_secondary_hr,alertDialog,this));

        // Each verify field is enabled only while its form field is both enabled and clickable. A
        // reading locked by its partner, such as kilometers after hours were entered, cannot be
        // re-entered.
        if(kilometersInput.isEnabled() && kilometersInput.isClickable()){
            verify_primary_km.setClickable(true);
            verify_primary_km.setEnabled(true);
        }else {
            verify_primary_km.setClickable(false);
            verify_primary_km.setEnabled(false);
        }
        if(hoursInput.isEnabled() && hoursInput.isClickable()){
            verify_primary_hr.setClickable(true);
            verify_primary_hr.setEnabled(true);
        }else {
            verify_primary_hr.setClickable(false);
            verify_primary_hr.setEnabled(false);
        }
        if(kilometersSecInput.isEnabled() && kilometersSecInput.isClickable()){
            verify_secondary_km.setClickable(true);
            verify_secondary_km.setEnabled(true);
        }else {
            verify_secondary_km.setClickable(false);
            verify_secondary_km.setEnabled(false);
        }
        if(hoursSecInput.isEnabled() && hoursSecInput.isClickable()){
            verify_secondary_hr.setClickable(true);
            verify_secondary_hr.setEnabled(true);
        }else {
            verify_secondary_hr.setClickable(false);
            verify_secondary_hr.setEnabled(false);
        }


    }

    /**
     * Shows the image full size in a title-less dialog, using the zoomable view from the thumbnail
     * layout.
     */
    void showThumbnail(File file) {
        final Dialog settingsDialog = new Dialog(getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.thumbnail);
        ZoomAppCompatImageView imgPreview = settingsDialog.findViewById(R.id.thumbImage);
        imgPreview.setImageURI(Uri.fromFile(file));
        // A null background removes the default window frame around the preview.
        settingsDialog.getWindow().setBackgroundDrawable(null);
        settingsDialog.show();
    }

    /**
     * Uses the framework AlertDialog, not AppCompat. setCancelable(false) means the user must
     * press one of the two buttons, because back and outside taps do nothing.
     */
    public void showConfirmDialog(String message, String positiveButtonLabel, String negativeButtonLabel, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        new android.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveButtonLabel, onPositiveClickListener)
                .setNegativeButton(negativeButtonLabel, onNegativeClickListener)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Single-button form of the confirm dialog, also not cancellable, so the listener always runs
     * before it closes.
     */
    public void showMessageDialog(String message, String positiveButtonLabel, DialogInterface.OnClickListener onPositiveClickListener) {
        new android.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveButtonLabel, onPositiveClickListener)
                .setCancelable(false)
                .create().show();
    }


    /**
     * Routes activity results through the photo flow: a camera result starts a crop of the
     * captured file in place, and a crop result is recompressed and stored. Results that are not
     * RESULT_OK, such as a cancelled capture or crop, are ignored, and any earlier photo is kept.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri sourceUri, destinationUri;
        int requestType;
        // The camera result intent is not read; the photo is found through captureUri, the file
        // passed as EXTRA_OUTPUT.
        if (requestCode == regImageRequest && resultCode == Activity.RESULT_OK) {
            sourceUri = Uri.parse(captureUri);
            requestType = regImageRequest;
            // Source and destination are the same URI, so the crop replaces the original capture
            // in the cache file.
            startCrop(sourceUri, sourceUri, requestType);
        } else if (requestCode == odometerImageRequest && resultCode == Activity.RESULT_OK) {
            sourceUri = Uri.parse(captureUri);
            requestType = odometerImageRequest;
            startCrop(sourceUri, sourceUri, requestType);
        } else if (requestCode == regCropRequest && resultCode == Activity.RESULT_OK) {
            // UCrop.getOutput reads the cropped image URI from the result intent; saveCroppedImage
            // resolves it to the file to rewrite.
            destinationUri = UCrop.getOutput(data);
            requestType = regCropRequest;
            saveCroppedImage(destinationUri, requestType);
        } else if (requestCode == odometerCropRequest && resultCode == Activity.RESULT_OK) {
            destinationUri = UCrop.getOutput(data);
            requestType = odometerCropRequest;
            saveCroppedImage(destinationUri, requestType);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, loads the session profile and the repository, then wires the views.
     * Suggestions and booking data are loaded later in onHiddenChanged, when the fragment is
     * shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.vi_createnew_fragment, container, false);
        // The profile comes from SessionManager's instance; other methods use MainActivity's
        // profile instead.
        userProfile = SessionManager.getInstance();
        inwardService = new BookingRepository(getActivity());
        bindViews(view);
        return view;
    }

    /**
     * Any failed task shows the same retry alert. The message and error code are not shown to the
     * user.
     */
    @Override
    public void onError(String message, int errorCode) {
        AlertDialogs.showAlert(getActivity(), "Please try again!!!",R.drawable.alert_warning_icon);
    }

    /**
     * Returns true when any input field has text or either photo is present. The sales org field
     * and the cumulative fields are not counted. A form loaded from a booking counts as changed,
     * because the fill sets its reporting date and time.
     */
    public boolean hasUnsavedData() {
        hasInput = false;

        if (!TextUtils.isEmpty(customerNameInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(regNoInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(engineNoInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(chassisNoInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(customerCodeInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(modelInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(addressInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(reportingDateInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(reportingTimeInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(kilometersInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(kilometersSecInput.getText().toString())) {
            hasInput = true;
        }

        if (!TextUtils.isEmpty(hoursInput.getText().toString())) {
            hasInput = true;
        }

        if (!TextUtils.isEmpty(hoursSecInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(driverLicenseInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(licExpDateInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(driverNameInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(driverPhoneInput.getText().toString())) {
            hasInput = true;
        }


        if (!TextUtils.isEmpty(dealerOutletView.getText().toString())) {
            hasInput = true;
        }

        if (!TextUtils.isEmpty(serviceContactNameInput.getText().toString())) {
            hasInput = true;
        }
        if (!TextUtils.isEmpty(serviceContactNumberInput.getText().toString())) {
            hasInput = true;
        }
        // A captured photo counts as unsaved work even when every field is empty.
        if (regImageFile != null) {
            hasInput = true;
        }
        if (odometerImageFile != null) {
            hasInput = true;
        }
        return hasInput;
    }

    /**
     * Returns the screen to an empty, unlocked state. It clears both photos, rebuilds suggestions,
     * zeroes the reading floors and tells the activity no booking is open. Clearing fields fires
     * their watchers, which write empty values into the current bookingModel if one exists; the
     * model itself is kept.
     */
    public void resetForm() {
        // Dropping the photo references means the next save needs new captures; the old cache
        // files are left on disk.
        regImageFile = null;
        odometerImageFile = null;
        // Suggestions are rebuilt before fields are cleared. The maps keep their old entries and
        // gain the same rows again.
        populateSuggestions();
        // Zeroed floors mean any positive reading passes until a customer or booking is loaded
        // again.
        this.previousHours = 0;
        this.previousKm = 0;
        this.previousSecHours = 0;
        this.previousSecKm = 0;
        ((MainActivity) getActivity()).onOpenBookingSelected(null);
        // Each field is cleared and unlocked, undoing the locks and grey state set by
        // fillFromBooking and fillFromCustomer.
        customerNameInput.setText("");
        customerNameInput.setClickable(true);
        customerNameInput.setEnabled(true);
        customerNameInput.setFocusable(true);
        customerNameInput.setFocusableInTouchMode(true);
        customerNameInput.requestFocus();
        regNoInput.setText("");
        regNoInput.setClickable(true);
        regNoInput.setEnabled(true);
        regNoInput.setFocusable(true);
        regNoInput.setFocusableInTouchMode(true);
        engineNoInput.setText("");
        engineNoInput.setClickable(true);
        engineNoInput.setEnabled(true);
        engineNoInput.setFocusable(true);
        engineNoInput.setFocusableInTouchMode(true);
        chassisNoInput.setText("");
        chassisNoInput.setClickable(true);
        chassisNoInput.setEnabled(true);
        chassisNoInput.setFocusable(true);
        chassisNoInput.setFocusableInTouchMode(true);
        customerCodeInput.setText("");
        customerCodeInput.setClickable(true);
        customerCodeInput.setEnabled(true);
        customerCodeInput.setFocusable(true);
        customerCodeInput.setFocusableInTouchMode(true);
        phoneInput.setText("");
        phoneInput.setClickable(true);
        phoneInput.setEnabled(true);
        modelInput.setText("");
        modelInput.setClickable(true);
        modelInput.setEnabled(true);
        addressInput.setText("");
        addressInput.setClickable(true);
        addressInput.setEnabled(true);
        reportingDateInput.setText("");
        reportingDateInput.setClickable(true);
        reportingDateInput.setEnabled(true);
        reportingTimeInput.setText("");
        reportingTimeInput.setClickable(true);
        reportingTimeInput.setEnabled(true);
        kilometersInput.setText("");
        kilometersInput.setClickable(true);
        kilometersInput.setEnabled(true);
        kilometersSecInput.setText("");
        kilometersSecInput.setClickable(true);
        kilometersSecInput.setEnabled(true);
        cumulativeInput.setText("");
        cumulativeSecInput.setText("");
        hoursInput.setText("");
        hoursInput.setClickable(true);
        hoursInput.setEnabled(true);
        hoursSecInput.setText("");
        hoursSecInput.setClickable(true);
        hoursSecInput.setEnabled(true);
        driverLicenseInput.setText("");
        driverLicenseInput.setClickable(true);
        driverLicenseInput.setEnabled(true);
        licExpDateInput.setText("");
        licExpDateInput.setClickable(true);
        licExpDateInput.setEnabled(true);
        driverNameInput.setText("");
        driverNameInput.setClickable(true);
        driverNameInput.setEnabled(true);
        driverPhoneInput.setText("");
        driverPhoneInput.setClickable(true);
        driverPhoneInput.setEnabled(true);
        dealerOutletView.setText("");
        dealerOutletView.setClickable(true);
        dealerOutletView.setEnabled(true);
        // Sales org is cleared and re-enabled here, after populateSuggestions disabled it above.
        saleOrgView.setText("");

        saleOrgView.setClickable(true);
        saleOrgView.setEnabled(true);
        serviceContactNameInput.setText("");
        serviceContactNameInput.setClickable(true);
        serviceContactNameInput.setEnabled(true);
        serviceContactNumberInput.setText("");
        serviceContactNumberInput.setClickable(true);
        serviceContactNumberInput.setEnabled(true);
        // Save is enabled directly here rather than through refreshSaveButtons, so it stays
        // enabled while the required fields are empty.
        saveButton.setClickable(true);
        saveButton.setEnabled(true);
        // The shared static filter is cleared, since no registration is loaded any more.
        MainActivity.categoryFilter = "";

    }

    /**
     * Receives each ServiceCallTask reply started here and dispatches on its request type. Each
     * branch first dismisses the shared progress dialog. Save and update replies are read from
     * BookingRepository's static commonList, not from the returned object. Warranty,
     * customer-master and outlet replies arrive as the object itself.
     */
    @Override
    public void onResult(Object onTaskObject, AppConstants.RequestType requestType) {
        // Each request type that the tasks here start must have a case below, or its reply is
        // ignored.
        switch (requestType) {
            case INWARD_SAVE:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // A null reply means the save failed. An empty commonList shows nothing after the
                // progress dialog is dismissed.
                if (onTaskObject != null) {
                    // Only the first entry of the static list is read, so the previous call's list
                    // must have been replaced by this reply.
                    if (BookingRepository.commonList != null && BookingRepository.commonList.size() > 0) {
                        CommonModel commonModel = BookingRepository.commonList.get(0);
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        // Any type other than "E" counts as success. "E" shows the server's reason
                        // in the failure alert.
                        if (!commonModel.getType().equalsIgnoreCase("E")) {
                            pendingUploads = 0;
                            saveButton.setClickable(false);
                            saveButton.setEnabled(false);
                            // The job card number is the text after the last colon, with newlines
                            // removed. "Created:123" gives "123", and a message with no colon is
                            // used whole.
                            String[] jobResultString = commonModel.getMessage().replace("\n", "").split(":");
                            // Save is locked and a progress dialog opened before the uploads. The
                            // upload callbacks dismiss it on failure or after both succeed.
                            DeviceUtils.showCustomProgressDialog(getActivity(), R.string.creating_inward);
                            // Both uploads get the same job card number and both files; the type
                            // string picks which file each one sends.
                            uploadImages(jobResultString[jobResultString.length - 1], "OD", odometerImageFile, regImageFile, commonModel.getMessage());
                            uploadImages(jobResultString[jobResultString.length - 1], "RE", odometerImageFile, regImageFile, commonModel.getMessage());
                        } else {
                            // The failure alert includes the server's message as the reason.
                            AlertDialogs.showAlert(getActivity(), "Create Vehicle Inward Failed!! " + "\n Reason: " + commonModel.getMessage(),R.drawable.alert_warning_icon);
                        }
                    }
                } else {
                    AlertDialogs.showAlert(getActivity(), "Create Vehicle Inward Failed!!",R.drawable.alert_warning_icon);
                }
                break;
            case INWARD_SAVE_UPDATE:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                if (onTaskObject != null) {
                    if (BookingRepository.commonList != null && BookingRepository.commonList.size() > 0) {
                        CommonModel commonModel = BookingRepository.commonList.get(0);
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        // A successful registration update shows the server's message and leaves
                        // the form as it is.
                        if (!commonModel.getType().equalsIgnoreCase("E")) {

                            showInfoDialog(getActivity(),commonModel.getMessage(),R.drawable.alert_success_icon);

                        } else {
                            AlertDialogs.showAlert(getActivity(), "Update Registration Failed!! " + "\n Reason: " + commonModel.getMessage(),R.drawable.alert_warning_icon);
                        }
                    }
                } else {
                    AlertDialogs.showAlert(getActivity(), "Update Registration Failed!!",R.drawable.alert_warning_icon);
                }
                break;
            // The warranty reply is a list of WarrantySet rows. Its dialog's OK sends the actual
            // save.
            case WARRANTY_SET:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // A null reply opens no dialog, so the inward is not saved and the user must try
                // again.
                if (onTaskObject != null) {
                    ArrayList<WarrantySet> cwi = (ArrayList<WarrantySet>) onTaskObject;
                    showWarrantyDialog(getActivity(), cwi);
                }
                break;
            // Only the first master row is used, even when the search matched several.
            case CUSTOMER_MASTER_DATA:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                if (onTaskObject != null) {
                    ArrayList<CustomerMasterData> customerMasterDataResponse = (ArrayList<CustomerMasterData>) onTaskObject;
                    if (customerMasterDataResponse.size() > 0) {
                        CustomerMasterData customerMasterData = customerMasterDataResponse.get(0);
                        if (customerMasterData != null) {
                            // The activity's open booking is taken first, then fillFromCustomer
                            // replaces bookingModel with a new instance built from the row.
                            bookingModel = ((MainActivity) getActivity()).getOpenBooking();
                            fillFromCustomer(customerMasterData);
                        }
                    } else {
                        Toast.makeText(getActivity(), "No data found!!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // A refreshed customer detail list rebuilds every suggestion list and map.
            case CUSTOMER_DETAILS_EXTRA:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                populateSuggestions();
                break;
            // An outlet reply replaces the outlet names with each row's descr and rebuilds the
            // outlet field's suggestions. An empty reply keeps the old names.
            case DEALER_OUTLET:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                if (onTaskObject != null) {
                    dealerOutlets = (ArrayList<DealerOutletModel>) onTaskObject;
                    if (dealerOutlets.size() > 0) {
                        dealerOutletNames = new ArrayList<>();
                        for (int i = 0; i < dealerOutlets.size(); i++) {
                            dealerOutletNames.add(dealerOutlets.get(i).getDescr());
                        }
                        AutoCompleteHelper.setupAutoCompleteWithFocus(getActivity(), dealerOutletView, dealerOutletNames);
                    }
                }
                break;
            // The progress dialog check is repeated twice; the second finds it already closed.
            case INWARDEDVEHICLESSEARCH:
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // The list of inwarded vehicles is turned into group rows, each pairing a summary
                // parent with a detail child.
                inwardedVehicles = (ArrayList<InwardedVehiclesModel>) onTaskObject;

                ArrayList<InwardedVechicleGroup> pendingJobCards = new ArrayList<InwardedVechicleGroup>();

                // A null or empty list changes nothing, so the screen and tabs stay as they are.
                if (inwardedVehicles != null && inwardedVehicles.size() > 0) {
                    for (int i = 0; i < inwardedVehicles.size(); i++) {
                        InwardedVechicleGroup inwardedVehiclesGroup = new InwardedVechicleGroup();
                        InwardedVechicle_Parent parentDetails = new InwardedVechicle_Parent();
                        InwardedVechicleChild childDetails = new InwardedVechicleChild();

                        // Child rows hold vehicle, address, dealer, sales and document details;
                        // sales group, sales office and reference type are set to "".
                        childDetails.setPhoneNo(inwardedVehicles.get(i).getMobileNo());
                        childDetails.setModel(inwardedVehicles.get(i).getModel());
                        childDetails.setVpart(inwardedVehicles.get(i).getVpart());
                        childDetails.setDocumentDate(inwardedVehicles.get(i).getDocumentdate());
                        childDetails.setEngineNo(inwardedVehicles.get(i).getEngineNo());
                        childDetails.setCustomerCode(inwardedVehicles.get(i).getCustomerNo());
                        childDetails.setChassisNo(inwardedVehicles.get(i).getChassisNo());
                        childDetails.setAddress(inwardedVehicles.get(i).getAddress());
                        childDetails.setReportingDate(inwardedVehicles.get(i).getRepdt());
                        childDetails.setReportingTime(inwardedVehicles.get(i).getReptm());
                        childDetails.setKilometers(inwardedVehicles.get(i).getKmter());
                        childDetails.setZhour(inwardedVehicles.get(i).getZhour());
                        childDetails.setStreet(inwardedVehicles.get(i).getStreet());
                        childDetails.setCity(inwardedVehicles.get(i).getCity());
                        childDetails.setDistrict(inwardedVehicles.get(i).getDistrict());
                        childDetails.setRegion(inwardedVehicles.get(i).getRegion());
                        childDetails.setCountry(inwardedVehicles.get(i).getCountry());
                        childDetails.setPstlz(inwardedVehicles.get(i).getPostalCode());
                        childDetails.setAppdt(inwardedVehicles.get(i).getAppdt());
                        childDetails.setApptm(inwardedVehicles.get(i).getApptm());
                        childDetails.setDlrcd(inwardedVehicles.get(i).getDlrcd());
                        childDetails.setDlrnm(inwardedVehicles.get(i).getDlrnm());
                        childDetails.setSaorg(inwardedVehicles.get(i).getSaorg());
                        childDetails.setSognm(inwardedVehicles.get(i).getSognm());
                        childDetails.setEstim(inwardedVehicles.get(i).getEstim());
                        childDetails.setSernm(inwardedVehicles.get(i).getSername());
                        childDetails.setSerph(inwardedVehicles.get(i).getSerphone());
                        childDetails.setVbeln(inwardedVehicles.get(i).getDbmNo());
                        childDetails.setQutNo(inwardedVehicles.get(i).getQuotetNo());
                        childDetails.setVkgrp("");
                        childDetails.setVkbur("");
                        childDetails.setAwtyp("");
                        // Parent rows hold the summary: registration, customer, driver, service
                        // contact, booking status and warranty.
                        parentDetails.setRegno(inwardedVehicles.get(i).getVehicleRegNo());
                        parentDetails.setName(inwardedVehicles.get(i).getCustomerName());
                        parentDetails.setDriver(inwardedVehicles.get(i).getDrvnm());
                        parentDetails.setDriver_phone_no(inwardedVehicles.get(i).getDrvph());
                        parentDetails.setRegno(inwardedVehicles.get(i).getVehicleRegNo());
                        parentDetails.setServiceName(inwardedVehicles.get(i).getSername());
                        parentDetails.setServicePhNum(inwardedVehicles.get(i).getSerphone());
                        parentDetails.setBookingStatus(inwardedVehicles.get(i).getStats());
                        parentDetails.setWarranty(inwardedVehicles.get(i).getWrnty());

                        // Each group gets exactly one parent and one child, built from the same
                        // inwarded vehicle row.
                        inwardedVehiclesGroup.setInwardedVechicle_Parent(parentDetails);
                        inwardedVehiclesGroup.setInwardedVechicleChild(childDetails);
                        pendingJobCards.add(inwardedVehiclesGroup);
                    }

                    // Only the first group is handed to the activity as the pending inward, even
                    // when several came back.
                    if (pendingJobCards.size() > 0) {
                        ((MainActivity) getActivity()).setPendingInwardGroup(pendingJobCards.get(0));

                    }
                    ((MainActivity) getActivity()).vehicleInwardTabs.setVisibility(View.GONE);
                    ((MainActivity) getActivity()).renraVexTabs.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).renraVexTabs.setScrollPosition(0, 0, true);
                    // The action bar switches to the job quote title and icon before the quote
                    // fragment, found by its class-name tag, is shown.
                    MainActivity.actionBar.setTitle("Job Quote");
                    MainActivity.actionBar.setIcon(R.drawable.navig_renravex);
                    Fragment renraVexFragment = getActivity().getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                    ((MainActivity) getActivity()).showFragment(renraVexFragment, 0);
                }
                break;
        }
    }

    /**
     * Runs when the fragment is shown or hidden by the activity. On show it sets up the toolbar
     * and drawer, rebuilds suggestions, and loads the open booking if one exists. It then
     * refreshes the save buttons.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing happens when the fragment is hidden; all setup is for the moment it becomes
        // visible.
        if (!hidden) {
            ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
            ((MainActivity) getActivity()).searchIcon.setVisibility(View.GONE);
            // The drawer is locked closed while this screen shows; the toolbar shows a back arrow
            // and the search icon is hidden.
            MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            hasInput = false;
            // Suggestions are rebuilt on each show, so the maps gain the same rows again on every
            // visit.
            populateSuggestions();

            // With an open booking in the activity, the form is filled from it. Otherwise the
            // current fields and model stay as they were.
            if (((MainActivity) getActivity()).getOpenBooking() != null) {
                bookingModel = ((MainActivity) getActivity()).getOpenBooking();
                fillFromBooking();
            }
            // Buttons are refreshed last so they reflect any booking just loaded.
            refreshSaveButtons();
        }
    }

    /**
     * Dispatches clicks by view id: the search icons start a customer search, the name icon
     * narrows suggestions, the calendar icons and time field open pickers, and the three buttons
     * save, edit the registration or return to search.
     */
    @Override
    public void onClick(View view) {

        // The registration, chassis, engine and customer code icons all run the same search. It
        // uses the first filled field in searchCustomer's order, whichever icon was tapped.
        if (view.getId() ==R.id.search_vehicle || view.getId() ==R.id.search_chasisno || view.getId() ==R.id.search_engineNo
                || view.getId() ==R.id.search_custoCode ) {
            searchCustomer();
        } else if (view.getId() ==R.id.search_customer_name) {
            // Get available values
            if (!TextUtils.isEmpty(customerNameInput.getText().toString())) {
                // License
                HashMap<String, ArrayList<String>> licenses = licensesByName;
                // VIN
                HashMap<String, ArrayList<String>> vins = vinsByName;
                // Engine
                HashMap<String, ArrayList<String>> engines = enginesByName;
                // Customer Code
                HashMap<String, ArrayList<String>> customerCodes = customerCodesByName;

                // The name icon narrows the other fields' suggestions, as the name item click
                // does, using the upper-cased and trimmed name as the key.
                String key = customerNameInput.getText().toString().toUpperCase(Locale.US).trim();

                if (licenses != null && licenses.size() > 0) {
                    if (licenses.containsKey(key)) {
                        Set<String> lic = new HashSet<>();
                        lic.addAll(licenses.get(key));
                        licenses.get(key).clear();
                        licenses.get(key).addAll(lic);
                        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), regNoInput, licenses.get(key));
                    }
                }
                if (vins != null && vins.size() > 0) {
                    if (vins.containsKey(key)) {
                        Set<String> v = new HashSet<>();
                        v.addAll(vins.get(key));
                        vins.get(key).clear();
                        vins.get(key).addAll(v);
                        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), chassisNoInput, vins.get(key));
                    }
                }
                if (customerCodes != null && customerCodes.size() > 0) {
                    if (customerCodes.containsKey(key)) {
                        Set<String> custCode = new HashSet<>();
                        custCode.addAll(customerCodes.get(key));
                        customerCodes.get(key).clear();
                        customerCodes.get(key).addAll(custCode);
                        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), customerCodeInput, customerCodes.get(key));
                    }
                }
                if (engines != null && engines.size() > 0) {
                    if (engines.containsKey(key)) {
                        Set<String> v = new HashSet<>();
                        v.addAll(engines.get(key));
                        engines.get(key).clear();
                        engines.get(key).addAll(v);
                        AutoCompleteHelper.setupAutoCompleteThreshold(getActivity(), engineNoInput, engines.get(key));
                    }
                }
            }
        } else if (view.getId() ==R.id.img_calender_icon) {
            // The reporting date picker starts at today; DateHelper writes the chosen date into
            // the field.
            Calendar mcurrentDate = Calendar.getInstance();
            pickerYear = mcurrentDate.get(Calendar.YEAR);
            pickerMonth = mcurrentDate.get(Calendar.MONTH);
            pickerDay = mcurrentDate.get(Calendar.DATE);
            DateHelper dateHelper = new DateHelper(reportingDateInput);
            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, pickerYear, pickerMonth, pickerDay);

            // The maximum is set 10 seconds before now, so today can be picked and future days
            // cannot.
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 10000);
            mDatePicker.show();
            // This line runs right after show(), before the user picks, so it stores the old text.
            // The chosen date reaches the model later through the field's watcher.
            if (bookingModel != null && reportingDateInput != null) {
                bookingModel.setReportingDate(reportingDateInput.getText().toString());
            }
        } else if (view.getId() ==R.id.img_calender_icon_lic_exp) {
            Calendar mcurrentDate = Calendar.getInstance();
            pickerYear = mcurrentDate.get(Calendar.YEAR);
            pickerMonth = mcurrentDate.get(Calendar.MONTH);
            pickerDay = mcurrentDate.get(Calendar.DATE);
            DateHelper dateHelper = new DateHelper(licExpDateInput);
            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), dateHelper.onDateSetListener, pickerYear, pickerMonth, pickerDay);
            mDatePicker.show();
            // As with the reporting date, the chosen license expiry date reaches the model through
            // the field's watcher, not through this line.
            if (bookingModel != null && licExpDateInput != null) {
                bookingModel.setLicExpDt(licExpDateInput.getText().toString());
            }
        } else if (view.getId() ==R.id.edtReportingTime) {
            // The time picker writes into reportingTimeInput, and its watcher stores the converted
            // time in the model.
            DateHelper.showTimePicker(getActivity(), reportingTimeInput);
            // This runs before a time is chosen and re-stores the conversion of the current text.
            if (bookingModel != null && reportingTimeInput != null)
                bookingModel.setReportingTime(DeviceUtils.convert12HourToHHmm(reportingTimeInput.getText().toString()) + "00");
        } else if (view.getId() ==R.id.bt_save) {
            // Save runs the staged validation; each press advances to the next unmet requirement.
            validateAndSave();
        } else if (view.getId() ==R.id.bt_update_registration) {
            // Update registration opens the prefilled dialog with flag "I", which stores the new
            // date and number without a server call.
            showUpdateRegDialog(getActivity(),"Update Registration","I");
        } else if (view.getId() ==R.id.bt_create_quote) {
            showSearchFragment(0);
        }
    }

}
