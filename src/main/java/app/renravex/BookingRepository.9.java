package app.renravex;

import app.callbacks.ResultCallback;
import android.content.Context;
import android.text.TextUtils;
import app.common.AppConstants;
import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;
import app.offline.OfflineDbHelper;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.OpenBookingsRoot;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PackageRoot;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.QuoteItemsModelRoot;
import com.al.serviceappqa.models.RootObject;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.retrofit.ApiInterface;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository for booking, package, parts and quote lookups. Each loader enqueues one OData request
 * and reports through a ResultCallback. Each keeps the latest results in the list fields below,
 * which later responses replace.
 */
public class BookingRepository {

    private static BookingRepository instance = new BookingRepository();
    private static Context appContext;
    private static OfflineDbHelper dbHelper;

    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();
    private ArrayList<PartsLOv> partsLovs = new ArrayList<>();
    private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
    private ArrayList<VehicleHistory> vehicleHistories = new ArrayList<>();
    private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
    private ArrayList<OpenBookingModel> openBookings = null;
    private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();
    private String lastSearch;


    /**
     * Reads advisors from the offline database, which is opened anew for each query.
     */
    public ArrayList<TechnicalAdvisorModel> getTechnicalAdvisors() {
        ArrayList<TechnicalAdvisorModel> list = new ArrayList<>();
        list = new OfflineDbHelper(appContext).queryTechnicalAdvisors();

        // When the stored advisors are of type "E", customer advisors and floor supervisors are added instead.
        if (list.size() > 0) {
            // Only the first stored advisor's type is checked. When it is "E", the stored entries
            // stay in the list and customer advisors, then floor supervisors, are appended after
            // them.
            if (list.get(0).getType().equalsIgnoreCase("E")) {
                ArrayList<CustomerAdvisorModel> customerAdvisorModelArrayList = new OfflineDbHelper(appContext).queryCustomerAdvisors();
                ArrayList<FloorSupervisorModel> floorSupervisorModelArrayList = new OfflineDbHelper(appContext).queryFloorSupervisors();
                // Floor supervisors are appended only when at least one customer advisor exists.
                // With no customer advisors, the list is returned exactly as stored.
                if (null != customerAdvisorModelArrayList && customerAdvisorModelArrayList.size() > 0) {
                    for (CustomerAdvisorModel customerAdvisorModel : customerAdvisorModelArrayList) {
                        // Each field is copied by hand into a TechnicalAdvisorModel. A field added
                        // to the advisor models has to be copied in both loops or it is lost from
                        // the merged list.
                        TechnicalAdvisorModel technicalAdvisorModel = new TechnicalAdvisorModel();
                        technicalAdvisorModel.setAbkrs(customerAdvisorModel.getAbkrs());
                        technicalAdvisorModel.setPersk(customerAdvisorModel.getPersk());
                        technicalAdvisorModel.setPersg(customerAdvisorModel.getPersg());
                        technicalAdvisorModel.setBukrs(customerAdvisorModel.getBukrs());
                        technicalAdvisorModel.setOrgeh(customerAdvisorModel.getOrgeh());
                        technicalAdvisorModel.setBtrtl(customerAdvisorModel.getBtrtl());
                        technicalAdvisorModel.setWerks(customerAdvisorModel.getWerks());
                        technicalAdvisorModel.setPlstx(customerAdvisorModel.getPlstx());
                        technicalAdvisorModel.setPlans(customerAdvisorModel.getPlans());
                        technicalAdvisorModel.setEname(customerAdvisorModel.getEname());
                        technicalAdvisorModel.setPernr(customerAdvisorModel.getPernr());
                        technicalAdvisorModel.setISrpid(customerAdvisorModel.getISrpid());
                        technicalAdvisorModel.setType(customerAdvisorModel.getType());
                        technicalAdvisorModel.setMessage(customerAdvisorModel.getMessage());
                        list.add(technicalAdvisorModel);
                    }
                    for (FloorSupervisorModel floorSupervisorModel : floorSupervisorModelArrayList) {
                        TechnicalAdvisorModel technicalAdvisorModel = new TechnicalAdvisorModel();
                        technicalAdvisorModel.setAbkrs(floorSupervisorModel.getAbkrs());
                        technicalAdvisorModel.setPersk(floorSupervisorModel.getPersk());
                        technicalAdvisorModel.setPersg(floorSupervisorModel.getPersg());
                        technicalAdvisorModel.setBukrs(floorSupervisorModel.getBukrs());
                        technicalAdvisorModel.setOrgeh(floorSupervisorModel.getOrgeh());
                        technicalAdvisorModel.setBtrtl(floorSupervisorModel.getBtrtl());
                        technicalAdvisorModel.setWerks(floorSupervisorModel.getWerks());
                        technicalAdvisorModel.setPlstx(floorSupervisorModel.getPlstx());
                        technicalAdvisorModel.setPlans(floorSupervisorModel.getPlans());
                        technicalAdvisorModel.setEname(floorSupervisorModel.getEname());
                        technicalAdvisorModel.setPernr(floorSupervisorModel.getPernr());
                        technicalAdvisorModel.setISrpid(floorSupervisorModel.getISrpid());
                        technicalAdvisorModel.setType(floorSupervisorModel.getType());
                        technicalAdvisorModel.setMessage(floorSupervisorModel.getMessage());
                        list.add(technicalAdvisorModel);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Searches open bookings by the given filters. The results reach callback.onSuccess with
     * display-formatted dates, times and kilometers, and without type "E" entries.
     */
    public ArrayList<OpenBookingModel> searchOpenBookings(final String srepId, String kind, final String firstName, String model, String mobile, String lastName, final String booked, final ResultCallback callback) throws UnsupportedEncodingException {

        String searchValue = kind;

        if (TextUtils.isEmpty(kind)) {

            // An empty or null kind is sent as "00000000", not as an empty literal.
            searchValue = "00000000";

        }

        // lastName and model are uppercased before going into the filter. Null or empty values are
        // passed on as they are.
        if (!TextUtils.isEmpty(lastName)) {

            lastName = lastName.toUpperCase();
        }

        if (!TextUtils.isEmpty(model)) {

            model = model.toUpperCase();
        }

        CredentialStore credentialStore = new CredentialStore();

        // Credentials are read from a new CredentialStore on each request, not cached in this
        // class.
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // Every user value goes through escapeFilterValue so a quote inside it cannot end its
        // literal in the OData filter.
        String query = "ISreid eq '" + escapeFilterValue(srepId) + "' and IAppdt eq '" + escapeFilterValue(searchValue) + "' and IKunnr eq '" + escapeFilterValue(firstName) + "' and ICustname eq '" + escapeFilterValue(model) + "' and IMobno eq '" + escapeFilterValue(mobile) + "'  and IVehno eq '" + escapeFilterValue(lastName) + "'";

        // Retrofit on Android runs these callbacks on the main thread, so the fields below are
        // changed there.
        apiInterface.getOPenBookings(query, "json").enqueue(new Callback<OpenBookingsRoot>() {
            @Override
            public void onResponse(Call<OpenBookingsRoot> call, Response<OpenBookingsRoot> response) {

                // Both booking lists are replaced before the body is checked. After a failed
                // response they are empty, not left over from the previous search.
                setOpenBookings(BookingRepository.this, new ArrayList<OpenBookingModel>());
                setSecondaryOpenBookings(BookingRepository.this, new ArrayList<OpenBookingModel>());


                if (response.body() != null) {

                    setOpenBookings(BookingRepository.this, response.body().getD().getResults());

                    // Each booking is rewritten in place. Dates, times and the kilometer are
                    // turned into display strings before any filtering.
                    for (int bookingIndex = 0; bookingIndex < getOpenBookings(BookingRepository.this).size(); bookingIndex++) {

                        String date = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getAppoinmentDate();

                        String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                        ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setAppoinmentDate(formattedDate);

                        // "00000000" means no registration date and is shown as empty. The
                        // appointment date and Saldt below are formatted without this check.
                        if (((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getRegDt().equals("00000000")) {

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setRegDt("");


                        } else {

                            String date2 = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getRegDt();

                            String dateConvert = DeviceUtils.formatCompactToDisplayDate(date2);

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setRegDt(dateConvert);
                        }

                        String date3 = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getSaldt();
                        String dateConvert2 = DeviceUtils.formatCompactToDisplayDate(date3);
                        ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setSaldt(dateConvert2);


                        String appointmentTime = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getAppoinmentTime();

                        // Times arrive as HHmmss.
                        if (appointmentTime.length() == 6) {
                            String hh = appointmentTime.substring(0, 2);
                            String mm = appointmentTime.substring(2, 4);

                            String formattedTime = hh + ":" + mm;

                            String time12Hour = DeviceUtils.convertHHmmTo12Hour(formattedTime);

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setAppoinmentTime(time12Hour);
                        }

                        if (!TextUtils.isEmpty(((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getReportingTime())) {

                            // The reporting time is parsed as an integer and left-padded to six
                            // digits, so "93000" becomes "093000", then "09:30". Non-numeric text
                            // makes Integer.parseInt throw inside onResponse.
                            String reportingTime = String.format(Locale.getDefault(), "%06d", Integer.parseInt(((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getReportingTime()));


                            // Values longer than six digits fail this check and keep their
                            // original text.
                            if (reportingTime.length() == 6) {

                                String hh = reportingTime.substring(0, 2);
                                String mm = reportingTime.substring(2, 4);

                                String formattedTime = hh + ":" + mm;

                                String time12Hour = DeviceUtils.convertHHmmTo12Hour(formattedTime);

                                ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setReportingTime(time12Hour);
                            }


                        } else {

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setReportingTime("");
                        }
                        String meter = "";
                        // Only a BigDecimal meter reading is kept, as its toString text. Any other
                        // type, including null, leaves meter empty, and the kilometer is then set
                        // to "0".
                        if (((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getDummyKmetr() instanceof BigDecimal) {
                            BigDecimal kmetrValue = (BigDecimal) ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getDummyKmetr();
                            meter = kmetrValue.toString();
                        }

                        if (!TextUtils.isEmpty(meter)) {
                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setKilometer(meter);
                        } else {
                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setKilometer("0");
                        }

                        ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setIsSearchLovRequired(booked);

                        // Entries of type "E" are left out of the result.
                        if (!((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getType().equalsIgnoreCase("E")) {
                            getSecondaryOpenBookings(BookingRepository.this).add((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex));

                        }
                    }

                    // The request type is fixed for this search, unlike the other loaders, which
                    // pass the caller's requestType through.
                    callback.onSuccess(getSecondaryOpenBookings(BookingRepository.this), AppConstants.RequestType.VIOPENBOOKINGVERTICALSEARCH);


                } else {

                    // The loading dialog is dismissed here only on failure. On success, dismissing
                    // it is left to the callback.
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    // Every failure is reported as "Failed" with 500, whatever the real HTTP
                    // status or exception was.
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<OpenBookingsRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);

            }
        });


        // The request is only enqueued at this point, so this returns before any result arrives.
        // Callers get the formatted bookings only through the callback's onSuccess or onError.
        return openBookings2;
    }

    /**
     * Loads the packages for one document number. Results arrive only through the callback.
     */
    public ArrayList<PackageModel> getPackages(String documentNumber, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        String query = "IVbeln  eq '" + escapeFilterValue(documentNumber) + "'";

        apiInterface.getPackageSet(query, "json").enqueue(new Callback<PackageRoot>() {
            @Override
            public void onFailure(Call<PackageRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);

            }

            @Override
            public void onResponse(Call<PackageRoot> call, Response<PackageRoot> response) {

                // The fields get new lists rather than being cleared. Lists already handed to
                // earlier callbacks keep their contents.
                packages = new ArrayList<>();
                packages2 = new ArrayList<>();

                if (response.body() != null) {

                    packages = response.body().getD().getResults();

                    for (int index = 0; index < packages.size(); index++) {

                        // Packages of type "E" are left out of what the callback receives. The
                        // unfiltered list stays in packages.
                        if (!packages.get(index).getType().equalsIgnoreCase("E")) {

                            packages2.add(packages.get(index));


                        }

                    }

                    // The caller's requestType is passed back so one callback can tell which
                    // lookup answered.
                    callback.onSuccess(packages2, requestType);

                } else {


                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);
                }
            }
        });

        // The packages2 list returned here is the one that existed at call time. onResponse later
        // assigns a new list to the field, so the returned reference never holds this request's
        // results.
        return packages2;
    }

    /**
     * Loads the parts list for an srpId with no part code filter.
     */
    public ArrayList<PartsLOv> loadPartsDetails(String srpId, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();


        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // All five part fields are sent empty, so only srpId filters this lookup.
        String query = "IPart1 eq '" + "" + "' and IPart2 eq '" + "" + "' and IPart3 eq '" + "" + "' and IPart4 eq '" + "" + "' and IPart5 eq '" + "" + "' and ISrpid eq '" + escapeFilterValue(srpId) + "'";

        apiInterface.getPartsDetails(query, "json").enqueue(new Callback<RootObject>() {
            @Override
            public void onFailure(Call<RootObject> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);
            }

            @Override
            public void onResponse(Call<RootObject> call, Response<RootObject> response) {

                if (response.body() != null) {

                    setPartsLovs(BookingRepository.this, response.body().getD().getResults());

                    callback.onSuccess(getPartsLovs(BookingRepository.this), requestType);


                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);

                }

            }
        });


        return partsLovs;
    }

    /**
     * Loads parts matching one part code for an srpId.
     */
    public ArrayList<PartsLOv> loadPartsByCode(String srpId, String partCode, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {


        CredentialStore credentialStore = new CredentialStore();

        // partCode is uppercased and trimmed before use, so a null partCode throws before any
        // request is made.
        String trimmed = partCode.toUpperCase().trim();


        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
        // Only IPart1 carries the part code. The other part fields are sent empty, and srpId
        // narrows the lookup.
        String url = "IPart1 eq '" + escapeFilterValue(trimmed) + "' and IPart2 eq '" + "" + "' and IPart3 eq '" + "" + "' and IPart4 eq '" + "" + "' and IPart5 eq '" + "" + "' and ISrpid eq '" + escapeFilterValue(srpId) + "'";
        apiInterface.getPartsDetails(url, "json").enqueue(new Callback<RootObject>() {
            @Override
            public void onFailure(Call<RootObject> call, Throwable t) {


                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);
            }

            @Override
            public void onResponse(Call<RootObject> call, Response<RootObject> response) {

                // Both parts lists are replaced first, so an empty response body leaves them empty
                // rather than holding the previous lookup.
                setPartsLovs(BookingRepository.this, new ArrayList<PartsLOv>());
                setSecondaryPartsLovs(BookingRepository.this, new ArrayList<PartsLOv>());


                if (response.body() != null) {

                    setPartsLovs(BookingRepository.this, response.body().getD().getResults());


                    callback.onSuccess(getPartsLovs(BookingRepository.this), requestType);

                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }


                    callback.onError("Failed", 500);

                }

            }
        });


        return partsLovs;
    }

    /**
     * Loads quote items for a customer, vehicle and document. Dates, times, quantities and amounts
     * are normalised for display before the callback gets them.
     */
    public ArrayList<QuoteItemsModel> loadQuoteItems(String customerNumber, String vehicleNumber, String documentNumber, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        String query = "IKunnr eq '" + escapeFilterValue(customerNumber) + "' and IVehno eq '" + escapeFilterValue(vehicleNumber) + "' and Iorder eq '" + escapeFilterValue(documentNumber) + "'";

        apiInterface.getQuoteItemsSet(query, "json").enqueue(new Callback<QuoteItemsModelRoot>() {
            @Override
            public void onFailure(Call<QuoteItemsModelRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);
            }

            @Override
            public void onResponse(Call<QuoteItemsModelRoot> call, Response<QuoteItemsModelRoot> response) {

                setQuoteItems(BookingRepository.this, new ArrayList<QuoteItemsModel>());


                if (response.body() != null) {

                    setQuoteItems(BookingRepository.this, response.body().getD().getResults());

                    for (int index = 0; index < getQuoteItems(BookingRepository.this).size(); index++) {

                        // Quantity is round-tripped through "#.##" to keep at most two decimals,
                        // then stored via Double's string form. For example, "1.239" becomes
                        // "1.24", and "2.000" becomes "2", then 2.0, then "2.0".
                        Double qty = Double.parseDouble(String.valueOf(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getQuantity()));

                        DecimalFormat df = new DecimalFormat("#.##");
                        Double valueWith2Decimal = Double.valueOf(df.format(qty));

                        ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setQuantity(valueWith2Decimal + "");


                        // "00000000" marks an unset date and becomes empty. Any other value is
                        // reformatted for display. Failuredate and Lfdte below follow the same
                        // rule.
                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlannedcompitiondt().equals("00000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlannedcompitiondt("");

                        } else {


                            String date = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlannedcompitiondt();


                            String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlannedcompitiondt(formattedDate);
                        }

                        // "000000" marks an unset time and becomes empty. A six-character time
                        // becomes a 12-hour hh:mm, and other lengths are kept as they arrived.
                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlancomplitiontime().equals("000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlancomplitiontime("");

                        } else {

                            String s = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlancomplitiontime();

                            if (s.length() == 6) {
                                String hh = s.substring(0, 2);
                                String mm = s.substring(2, 4);

                                String formattedTime = hh + ":" + mm;

                                String time12Hour = DeviceUtils.convertHHmmTo12Hour(formattedTime);

                                ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlancomplitiontime(time12Hour);
                            }


                        }

                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getFailuredate().equals("00000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setFailuredate("");

                        } else {

                            String date = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getFailuredate();

                            String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setFailuredate(formattedDate);

                        }

                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLfdte().equals("00000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLfdte("");

                        } else {

                            String date = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLfdte();

                            String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLfdte(formattedDate);

                        }


                        // Each empty or null amount gets a default string. Labortax, parttax,
                        // parttotal and the ind taxes default to "0", while labortotal, lubetax
                        // and lubetotal default to "0.00". Non-empty values are written back
                        // unchanged.
                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortotal())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortotal(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortotal());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortotal("0.00");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetax("0.00");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetotal())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetotal(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetotal());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetotal("0.00");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttotal())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttotal(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttotal());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttotal("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndparttax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndparttax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndparttax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndparttax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlabtax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlabtax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlabtax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlabtax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlubetax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlubetax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlubetax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlubetax("0");

                        }

                    }

                    // Unlike bookings and packages, quote items are passed on without filtering
                    // out type "E".
                    callback.onSuccess(getQuoteItems(BookingRepository.this), requestType);


                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);

                }

            }
        });


        return quoteItems;
    }

    // Doubles single quotes so a value cannot close the quoted literal in an OData filter.
    private static String escapeFilterValue(String value) {
        // A null value comes back as null, and string concatenation then puts the text null
        // between the quotes. For example, O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

}
