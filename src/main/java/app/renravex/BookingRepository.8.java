package app.renravex;

import app.callbacks.ResultCallback;
import android.content.Context;
import android.text.TextUtils;

import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.EVIRgetSetModel;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.JobQuotes;
import com.al.serviceappqa.models.JobQuotesRoot;
import com.al.serviceappqa.models.JobStatus;
import com.al.serviceappqa.models.JobStatusRoot;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LVtypeModel;
import com.al.serviceappqa.models.LVtypeRoot;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.LabourLubeRoot;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.retrofit.ApiInterface;
import app.common.AppConstants;
import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;
import app.offline.OfflineDbHelper;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingRepository {

    // ---- Context ----
    private static Context appContext;

    // ---- Static / shared state ----
    public static ArrayList<CommonModel> commonList;
    /**
     * This is static, so every BookingRepository instance shares the latest customer details, and
     * each getCustomerDetails call replaces them.
     */
    public static ArrayList<CustomerDetailsModel> customerDetails;

    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();

    // ---- Other fields used across repository methods ----
    private ArrayList<PartsLOv> partsLovs = new ArrayList<>();
    private ArrayList<PartsLOv> activePartsLovs = new ArrayList<>();
    private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
    private ArrayList<InwardedVehiclesModel> inwardedVehicles = new ArrayList<>();
    private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
    private ArrayList<JobQuotes> renraVexItems = new ArrayList<>();
    private ArrayList<Estimate> estimates2 = new ArrayList<>();
    /**
     * This starts as null, unlike the other lists, so callers of fetchJobStatus must handle a null
     * return.
     */
    private ArrayList<JobStatus> jobStatuses = null;
    private ArrayList<LVtypeModel> lvTypes = new ArrayList<>();
    private ArrayList<EVIRgetSetModel> evirItems = new ArrayList<>();

    // Doubles single quotes so a value cannot end the quoted literal of an OData filter
    private static String escapeFilterValue(String value) {
        // Null stays null, and string concatenation then puts the text "null" into the filter.
        // Example: O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList<JobQuotes> fetchJobQuotes(String customerName, String mobileNo, String status,
                                               String vehicleRegNo, String customerNo, String searchLovRequired,
                                               String chassisNo, ResultCallback callback)
            throws UnsupportedEncodingException {

        // Uppercase the vehicle number when provided
        if (!TextUtils.isEmpty(vehicleRegNo)) {
            // The vehicle number is uppercased before being placed in the filter, so the typed
            // case does not affect the search value.
            vehicleRegNo = vehicleRegNo.toUpperCase();
        }

        CredentialStore store = new CredentialStore();
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getJobQuotes(
                        "ICustomer eq '" + escapeFilterValue(customerName) +
                                "' and IKunnr eq '" + escapeFilterValue(customerNo) +
                                "' and IMobno eq '" + escapeFilterValue(mobileNo) +
                                "'and ISrpid eq '" + ((MainActivity) appContext).getSrpId() +
                                "' and IStatus eq '" + escapeFilterValue(status) +
                                "' and IVehno eq '" + escapeFilterValue(vehicleRegNo) +
                                "' and IChsno eq '" + escapeFilterValue(chassisNo) + "'",
                        "json")
                .enqueue(new Callback<JobQuotesRoot>() {
                    @Override
                    public void onResponse(Call<JobQuotesRoot> call, Response<JobQuotesRoot> response) {
                        // Both lists are replaced before the body is checked. A failed response
                        // then leaves them empty instead of still holding the previous search's
                        // rows.
                        setJobQuotes(BookingRepository.this, new ArrayList<>());
                        setSecondaryJobQuotes(BookingRepository.this, new ArrayList<>());

                        // Retrofit returns a null body for non-2xx responses. Every such response
                        // is reported as "Failed" with 500, whatever status the server actually
                        // sent.
                        if (response.body() != null) {
                            setJobQuotes(BookingRepository.this, response.body().getD().getResults());

                            for (int i = 0; i < getJobQuotes2(BookingRepository.this).size(); i++) {
                                String formatted;

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getAppdt());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setAppdt(formatted);

                                // Times of six digits keep their hours and minutes for display
                                String apptm = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getApptm();
                                // Only a six-digit time such as "143000" is reformatted: it
                                // becomes "14:30" and then a 12-hour string, and the seconds are
                                // dropped. Times of any other length stay exactly as received.
                                // getApptm() must not return null here.
                                if (apptm.length() == 6) {
                                    apptm = apptm.substring(0, 2) + ":" + apptm.substring(2, 4);
                                    formatted = DeviceUtils.convertHHmmTo12Hour(apptm);
                                    ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setApptm(formatted);
                                }

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getChdate());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setChdate(formatted);

                                String chtime = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getChtime();
                                // This follows the same six-digit rule as the appointment time. A
                                // value such as "0915" stays unformatted.
                                if (chtime.length() == 6) {
                                    chtime = chtime.substring(0, 2) + ":" + chtime.substring(2, 4);
                                    formatted = DeviceUtils.convertHHmmTo12Hour(chtime);
                                    ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setChtime(formatted);
                                }

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getRepdt());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setRepdt(formatted);

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getSaldt());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setSaldt(formatted);

                                // Pad the repair time to six digits before formatting it
                                if (!TextUtils.isEmpty(((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getReptm())) {
                                    // The raw repair time is parsed as an integer and left-padded
                                    // to six digits, so "93000" becomes "093000" and then "09:30".
                                    // A non-numeric value throws NumberFormatException from
                                    // parseInt.
                                    String reptmStr = String.format(
                                            Locale.getDefault(),
                                            "%06d",
                                            Integer.parseInt(((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getReptm()));
                                    // Values above 999999 format to more than six digits and keep
                                    // the unpadded text the server sent instead of a 12-hour time.
                                    if (reptmStr.length() == 6) {
                                        reptmStr = reptmStr.substring(0, 2) + ":" + reptmStr.substring(2, 4);
                                        formatted = DeviceUtils.convertHHmmTo12Hour(reptmStr);
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setReptm(formatted);
                                    }
                                } else {
                                    ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setReptm("");
                                }

                                // The kilometre reading is copied into Kmetr as a string. A null
                                // raw value throws on toString().
                                Object dummtKmetr = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getDummtKmetr();
                                String kmetrVal;
                                if (dummtKmetr instanceof BigDecimal) {
                                    kmetrVal = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getDummtKmetr().toString();
                                } else {
                                    kmetrVal = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getDummtKmetr().toString();
                                }
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setKmetr(kmetrVal);

                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setIsSearchLovRequired(searchLovRequired);

                                // Rows whose type is "E" stay in the full list but are left out of
                                // the list handed to the callback. A response holding only "E"
                                // rows therefore gives the callback an empty list, not an error.
                                if (!((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                                    getSecondaryJobQuotes(BookingRepository.this).add(getJobQuotes2(BookingRepository.this).get(i));
                                }
                            }
                            callback.onResult(getSecondaryJobQuotes(BookingRepository.this),
                                    AppConstants.RequestType.JOB_QUOTE_SERACH);
                        } else {
                            // Only the error paths here dismiss the loading dialog.
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            // Both a null body and a transport failure reach the caller as the
                            // same "Failed"/500 pair, so they cannot be told apart.
                            callback.onError("Failed", 500);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobQuotesRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }
                });

        // The request is asynchronous, so this returns before any response arrives. Results reach
        // the caller only through the callback. The returned list is whatever the field holds at
        // call time.
        return renraVexItems;
    }

    public ArrayList<JobStatus> fetchJobStatus(String customerName, String panelType, String mobileNo,
                                               String panScan, String reported, String reportDate,
                                               String status, String quoteNo, String vehicleRegNo,
                                               String workOrderNo, String customerId, String searchLovRequired,
                                               ResultCallback callback)
            throws UnsupportedEncodingException {

        if (!TextUtils.isEmpty(customerName)) {
            customerName.toUpperCase();
        }
        if (!TextUtils.isEmpty(vehicleRegNo)) {
            vehicleRegNo = vehicleRegNo.toUpperCase();
        }

        CredentialStore store = new CredentialStore();
        // ICustomer is filled from customerId, not customerName. IMehna, IPanif, IParnr, IPenfb
        // and IPenfd are always sent empty.
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getJobStatus(
                        "ICustomer eq '" + escapeFilterValue(customerId) +
                                "' and IMehna eq ''and IMobno eq '" + escapeFilterValue(mobileNo) +
                                "' and IPanif eq ''and IParnr eq '' and IPenfb eq ''and IPenfd eq ''and IQutno eq '"
                                + escapeFilterValue(quoteNo) +
                                "' and IVhreg eq '" + escapeFilterValue(vehicleRegNo) +
                                "' and  IWornc eq '" + escapeFilterValue(workOrderNo) + "'",
                        "json")
                .enqueue(new Callback<JobStatusRoot>() {
                    @Override
                    public void onResponse(Call<JobStatusRoot> call, Response<JobStatusRoot> response) {
                        setJobStatuses(BookingRepository.this, new ArrayList<>());
                        setSecondaryJobStatuses(BookingRepository.this, new ArrayList<>());

                        if (response.body() != null) {
                            setJobStatuses(BookingRepository.this, response.body().getD().getResults());

                            for (int i = 0; i < getJobStatuses(BookingRepository.this).size(); i++) {
                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setAppdt(
                                        DeviceUtils.formatCompactToDisplayDate(
                                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getAppdt()));
                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setRepdt(
                                        DeviceUtils.formatCompactToDisplayDate(
                                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getRepdt()));

                                if (!TextUtils.isEmpty(((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getReptm())) {
                                    String tm = String.format(
                                            Locale.getDefault(),
                                            "%06d",
                                            Integer.parseInt(((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getReptm()));
                                    if (tm.length() == 6) {
                                        tm = tm.substring(0, 2) + ":" + tm.substring(2, 4);
                                        ((JobStatus) getJobStatuses(BookingRepository.this).get(i))
                                                .setReptm(DeviceUtils.convertHHmmTo12Hour(tm));
                                    }
                                } else {
                                    ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setReptm("");
                                }

                                // Kmetr always gets the string form of the raw meter value,
                                // whatever its runtime type. A null raw value throws on
                                // toString().
                                Object kmetr = ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyKmetr();
                                if (kmetr instanceof BigDecimal) {
                                    ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setKmetr(
                                            ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyKmetr().toString());
                                } else {
                                    ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setKmetr(
                                            ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyKmetr().toString());
                                }

                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setEstim(
                                        String.valueOf(((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyEstim()));
                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setIsSearchLovRequired(searchLovRequired);

                                if (!((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                                    getSecondaryJobStatuses(BookingRepository.this).add(getJobStatuses(BookingRepository.this).get(i));
                                }
                            }
                            callback.onResult(getSecondaryJobStatuses(BookingRepository.this),
                                    AppConstants.RequestType.JOB_STATUS_SEARCH);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobStatusRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }
                });

        // This may return null when no earlier status response has set the list, because the field
        // starts as null.
        return jobStatuses;
    }

    public ArrayList<LVtypeModel> fetchLvTypes(String type, ResultCallback callback)
            throws UnsupportedEncodingException {

        CredentialStore store = new CredentialStore();
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getLVtypeSet("json")
                .enqueue(new Callback<LVtypeRoot>() {
                    @Override
                    public void onFailure(Call<LVtypeRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }

                    @Override
                    public void onResponse(Call<LVtypeRoot> call, Response<LVtypeRoot> response) {
                        setLvTypes(BookingRepository.this, new ArrayList<>());

                        // An empty result list still counts as success and is passed to the
                        // callback.
                        if (response.body() != null) {
                            setLvTypes(BookingRepository.this, response.body().getD().getResults());
                            callback.onResult(getLvTypes(BookingRepository.this), AppConstants.RequestType.LVTYPE_SET);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }
                });

        return lvTypes;
    }

    public ArrayList<LabourLubeModel> fetchLabourLubes(String packageId, String chasisNo,
                                                       ResultCallback callback, AppConstants.RequestType type)
            throws UnsupportedEncodingException {

        CredentialStore store = new CredentialStore();
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getLabourSet(
                        "IPackageid eq '" + escapeFilterValue(packageId) + "' and IChsno eq '"
                                + escapeFilterValue(chasisNo) + "'",
                        "json")
                .enqueue(new Callback<LabourLubeRoot>() {
                    @Override
                    public void onFailure(Call<LabourLubeRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }

                    @Override
                    public void onResponse(Call<LabourLubeRoot> call, Response<LabourLubeRoot> response) {
                        // New lists are assigned instead of clearing the old ones. A list already
                        // passed to a callback keeps its contents when a later request arrives.
                        labourLubes = new ArrayList<>();
                        labourLubeSelection = new ArrayList<>();

                        if (response.body() != null) {
                            labourLubes = response.body().getD().getResults();

                            for (int i = 0; i < labourLubes.size(); i++) {
                                // As with job quotes, "E" rows are dropped from the selection
                                // passed to the callback.
                                if (!labourLubes.get(i).getType().equalsIgnoreCase("E")) {
                                    labourLubeSelection.add(labourLubes.get(i));
                                }
                            }
                            callback.onResult(labourLubeSelection, type);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }
                });

        // onResponse assigns a new list object to this field, so the returned reference is the
        // selection list from before this request, not the one the callback will receive.
        return labourLubeSelection;
    }

    /**
     * Returns 0 for a null or empty list. Otherwise it returns the largest element, and because
     * the search starts at Long.MIN_VALUE, all-negative lists work: [-5, -2] gives -2. Elements
     * must not be null, since unboxing would throw.
     */
    public long maxOf(ArrayList<Long> items) {
        long max = 0L;
        if (items != null && items.size() > 0) {
            max = Long.MIN_VALUE;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) > max) {
                    max = items.get(i);
                }
            }
        }
        return max;
    }

    // ---- Local DB queries ----

    public ArrayList<CustomerAdvisorModel> getCustomerAdvisors() {
        ArrayList<CustomerAdvisorModel> advisors = new ArrayList<>();

        advisors = new OfflineDbHelper(appContext).queryCustomerAdvisors();

        if (advisors.size() > 0) {
            // An empty advisor list skips this check, so getType() is reached only when at least
            // one row exists.
            if (advisors.get(0).getType().equalsIgnoreCase("E")) {
                ArrayList<TechnicalAdvisorModel> techAdvisors =
                        new OfflineDbHelper(appContext).queryTechnicalAdvisors();
                ArrayList<FloorSupervisorModel> floorSupervisors =
                        new OfflineDbHelper(appContext).queryFloorSupervisors();

                if (advisors.size() > 0) {
                    // Append technical advisors
                    for (TechnicalAdvisorModel ta : techAdvisors) {
                        CustomerAdvisorModel adv = new CustomerAdvisorModel();
                        adv.setAbkrs(ta.getAbkrs());
                        adv.setPersk(ta.getPersk());
                        adv.setPersg(ta.getPersg());
                        adv.setBukrs(ta.getBukrs());
                        adv.setOrgeh(ta.getOrgeh());
                        adv.setBtrtl(ta.getBtrtl());
                        adv.setWerks(ta.getWerks());
                        adv.setPlstx(ta.getPlstx());
                        adv.setPlans(ta.getPlans());
                        adv.setEname(ta.getEname());
                        adv.setPernr(ta.getPernr());
                        adv.setISrpid(ta.getISrpid());
                        adv.setType(ta.getType());
                        adv.setMessage(ta.getMessage());
                        advisors.add(adv);
                    }
                    // Append floor supervisors
                    for (FloorSupervisorModel fs : floorSupervisors) {
                        CustomerAdvisorModel adv = new CustomerAdvisorModel();
                        adv.setAbkrs(fs.getAbkrs());
                        adv.setPersk(fs.getPersk());
                        adv.setPersg(fs.getPersg());
                        adv.setBukrs(fs.getBukrs());
                        adv.setOrgeh(fs.getOrgeh());
                        adv.setBtrtl(fs.getBtrtl());
                        adv.setWerks(fs.getWerks());
                        adv.setPlstx(fs.getPlstx());
                        adv.setPlans(fs.getPlans());
                        adv.setEname(fs.getEname());
                        adv.setPernr(fs.getPernr());
                        adv.setISrpid(fs.getISrpid());
                        adv.setType(fs.getType());
                        adv.setMessage(fs.getMessage());
                        advisors.add(adv);
                    }
                }
            }
        }
        return advisors;
    }

    public ArrayList<CustomerDetailsModel> getCustomerDetails(String id)
            throws UnsupportedEncodingException {
        customerDetails = new ArrayList<>();
        // The queried rows replace the shared static list instead of being appended to it.
        customerDetails = new OfflineDbHelper(appContext).queryCustomerDetails();
        return customerDetails;
    }

    public ArrayList<CustomerVoiceModel> getCustomerVoices() {
        ArrayList<CustomerVoiceModel> voices = new ArrayList<>();
        voices = new OfflineDbHelper(appContext).queryCustomerVoices();
        return voices;
    }

    /**
     * When the first floor supervisor row has type "E", customer advisors and then technical
     * advisors are copied field by field into FloorSupervisorModel entries. Only the first row's
     * type decides this. The result order is floor supervisors, customer advisors, technical
     * advisors.
     */
    public ArrayList<FloorSupervisorModel> getFloorSupervisors() {
        ArrayList<FloorSupervisorModel> floorSupervisors = new ArrayList<>();

        floorSupervisors = new OfflineDbHelper(appContext).queryFloorSupervisors();

        if (floorSupervisors.size() > 0) {
            if (floorSupervisors.get(0).getType().equalsIgnoreCase("E")) {
                ArrayList<CustomerAdvisorModel> advisors =
                        new OfflineDbHelper(appContext).queryCustomerAdvisors();
                ArrayList<TechnicalAdvisorModel> techAdvisors =
                        new OfflineDbHelper(appContext).queryTechnicalAdvisors();

                // This single check gates both loops. When there are no customer advisors,
                // technical advisors are not appended either, even if some exist.
                if (advisors != null && advisors.size() > 0) {
                    for (CustomerAdvisorModel ca : advisors) {
                        FloorSupervisorModel fs = new FloorSupervisorModel();
                        fs.setAbkrs(ca.getAbkrs());
                        fs.setPersk(ca.getPersk());
                        fs.setPersg(ca.getPersg());
                        fs.setBukrs(ca.getBukrs());
                        fs.setOrgeh(ca.getOrgeh());
                        fs.setBtrtl(ca.getBtrtl());
                        fs.setWerks(ca.getWerks());
                        fs.setPlstx(ca.getPlstx());
                        fs.setPlans(ca.getPlans());
                        fs.setEname(ca.getEname());
                        fs.setPernr(ca.getPernr());
                        fs.setISrpid(ca.getISrpid());
                        fs.setType(ca.getType());
                        fs.setMessage(ca.getMessage());
                        floorSupervisors.add(fs);
                    }
                    for (TechnicalAdvisorModel ta : techAdvisors) {
                        FloorSupervisorModel fs = new FloorSupervisorModel();
                        fs.setAbkrs(ta.getAbkrs());
                        fs.setPersk(ta.getPersk());
                        fs.setPersg(ta.getPersg());
                        fs.setBukrs(ta.getBukrs());
                        fs.setOrgeh(ta.getOrgeh());
                        fs.setBtrtl(ta.getBtrtl());
                        fs.setWerks(ta.getWerks());
                        fs.setPlstx(ta.getPlstx());
                        fs.setPlans(ta.getPlans());
                        fs.setEname(ta.getEname());
                        fs.setPernr(ta.getPernr());
                        fs.setISrpid(ta.getISrpid());
                        fs.setType(ta.getType());
                        fs.setMessage(ta.getMessage());
                        floorSupervisors.add(fs);
                    }
                }
            }
        }
        return floorSupervisors;
    }

    public ArrayList<JobTypeLov> getJobTypes() throws UnsupportedEncodingException {
        ArrayList<JobTypeLov> jobTypes = new ArrayList<>();

        jobTypes = new OfflineDbHelper(appContext).queryJobTypeLovs();
        return jobTypes;
    }

    public ArrayList<PartsLOv> getPartsLovs() throws UnsupportedEncodingException {
        partsLovs = new ArrayList<>();
        partsLovs = new OfflineDbHelper(appContext).queryPartsLovs();
        return partsLovs;
    }

}
