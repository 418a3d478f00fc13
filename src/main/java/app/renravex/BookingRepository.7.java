package app.renravex;

import android.content.Context;
import android.text.TextUtils;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;
import app.offline.OfflineDbHelper;
import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.CustomerMasterDataRoot;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.DashBoardModelRoot;
import com.al.serviceappqa.models.DashboardCountModel;
import com.al.serviceappqa.models.EVIRgetSetModel;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.EstimatesRoot;
import com.al.serviceappqa.models.EvirGetRoot;
import com.al.serviceappqa.models.GatePass;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.InwardedVehiclesRoot;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.RenraVexModelRoot;
import com.al.serviceappqa.models.JobStatus;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.retrofit.ApiInterface;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the OData search calls made through ApiClient with the credentials from CredentialStore.
 * Every method queues its call and returns at once. Results reach the caller only through
 * ResultCallback, and each response replaces the list fields rather than adding to them.
 */
public class BookingRepository {

    private static Context appContext;
    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();

    public ArrayList<RenraVexModel> jobQuotes = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();


    public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();

    public ArrayList<CustomerMasterData> filteredCustomers = new ArrayList<>();


    private ArrayList<PartsLOv> partsLovs = new ArrayList<>();
    private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
private ArrayList<InwardedVehiclesModel>inwardedVehicles2 = new ArrayList<>();
private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
private ArrayList<Estimate>estimates = null;
private ArrayList<JobStatus>jobStatuses = null;
private ArrayList<GatePass>gatePasses = null;
private ArrayList<GatePass>filteredGatePasses = null;
private ArrayList<JobStatus>jobStatusList = new ArrayList<>();



private ArrayList<DashboardCountModel>dashboardCounts = new ArrayList<>();
private ArrayList<RemarksModel>remarks = new ArrayList<>();

private ArrayList<CategoryModel> categories = new ArrayList<>();

private ArrayList<EVIRgetSetModel> evirItems = new ArrayList<>();







    /**
     * Results arrive only through resultCallback. The returned list is the one filteredCustomers
     * held when the call was queued. onResponse assigns new lists instead of filling that one, so
     * the returned list is empty or holds an earlier search.
     */
    public ArrayList<CustomerMasterData> fetchCustomers(String username, String mobileNo, ResultCallback resultCallback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(),credentialStore.getPassword()).create(ApiInterface.class);
        Call<CustomerMasterDataRoot>call = apiInterface.getCustomerDataOnline(mobileNo,"json");
        call.enqueue(new Callback<CustomerMasterDataRoot>() {
            @Override
            public void onFailure(Call<CustomerMasterDataRoot> call, Throwable t) {
                // Only the failure paths close the shared loading dialog in this class; the
                // success paths leave it as it is.
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Unable to fetch Email ID. Please try again later",500);

            }

            @Override
            public void onResponse(Call<CustomerMasterDataRoot> call, Response<CustomerMasterDataRoot> response) {
                // Both lists are replaced before the body is checked, so an error response still
                // clears the previous search.
                customerMasters = new ArrayList<>();
                filteredCustomers = new ArrayList<>();
                // Retrofit leaves body() null for non-2xx responses. Server errors are therefore
                // reported through onError with the fixed code 500, the same as transport
                // failures.
                if (response.body() != null) {
                    customerMasters = response.body().getD().getResults();


                    for (int i=0; i<customerMasters.size(); i++){

                        // Null sales org and text become empty strings, so these two fields are
                        // never null in the delivered results.
                        if (customerMasters.get(i).getSalesorg()==null){
                            customerMasters.get(i).setSalesorg("");
                        }

                        if (customerMasters.get(i).getStext()==null){
                            customerMasters.get(i).setStext("");
                        }

                        // Dates are rewritten in place on the response objects, from the compact
                        // server form to display form.
                        String regDate = DeviceUtils.formatCompactToDisplayDate(customerMasters.get(i).getRegDt());
                        customerMasters.get(i).setRegDt(regDate);
                        String salsDate = DeviceUtils.formatCompactToDisplayDate(customerMasters.get(i).getSaldt());
                        customerMasters.get(i).setSaldt(salsDate);

                        // Entries whose type is "E", in any case, stay in customerMasters but are
                        // not passed on. getType() must not be null here.
                        if (!customerMasters.get(i).getType().equalsIgnoreCase("E")){
                            filteredCustomers.add(customerMasters.get(i));
                        }


                    }

                    resultCallback.onSuccess(filteredCustomers, requestType);
                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Unable to fetch Email ID. Please try again later",500);

                }

            }
        });

        return filteredCustomers;

    }

    /**
     * Reads customer voices from the offline database through appContext, which must be set before
     * this is called. The empty list created first is replaced by the query result.
     */
    public ArrayList<CustomerVoiceModel> loadCustomerVoices(){
        ArrayList<CustomerVoiceModel> customerVoices = new ArrayList<>();
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(appContext);
        customerVoices = offlineDbHelper.queryCustomerVoices();

        return customerVoices;
    }

    /**
     * Results come through resultCallback under the requestType the caller passes in.
     */
    public ArrayList<DashboardCountModel> fetchDashboardCount(String kunnr, ResultCallback resultCallback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(),credentialStore.getPassword()).create(ApiInterface.class);
        // The key is the username from CredentialStore, not kunnr. It is quoted as an OData key,
        // e.g. user O'NEIL gives dashboard_countSet('O''NEIL').
        String value = "dashboard_countSet('"+escapeODataLiteral(credentialStore.getUsername())+"')";

        Call<DashBoardModelRoot>call = apiInterface.getDashBoardCount(value,"json");
        call.enqueue(new Callback<DashBoardModelRoot>() {
            @Override
            public void onFailure(Call<DashBoardModelRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }

            @Override
            public void onResponse(Call<DashBoardModelRoot> call, Response<DashBoardModelRoot> response) {
                // The list is replaced on every response, so it holds at most the one count model
                // from the latest successful call.
                setDashboardCounts(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {

                    getDashboardCounts(BookingRepository.this).add(response.body().getDashboardCountModel());

                    resultCallback.onSuccess(getDashboardCounts(BookingRepository.this), requestType);

                } else {


                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);

                }


            }
        });

        return dashboardCounts;
    }


    /**
     * Only customerName is upper-cased; mobile, quote number, vehicle number and customer go to
     * the server as given. Results arrive through resultCallback, always tagged ESTIMATE_SEARCH.
     * The returned value is the estimates field at the time the call is queued, which may be null.
     */
    public ArrayList<Estimate> searchEstimates(String customerName, String mobile, String quoteNo, String vrn, String customer, String isSearchLovRequired, ResultCallback resultCallback) throws UnsupportedEncodingException {
        // Normalize only customerName if it is not empty
        if (!TextUtils.isEmpty(customerName)) {
            customerName = customerName.toUpperCase();
        }

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // All five filters are always sent, joined with and, whether or not they were filled in.
        String query = "ICustomer eq '"+escapeODataLiteral(customerName)+"' and IKunnr eq '"+escapeODataLiteral(customer)+"' and IMobno eq '"+escapeODataLiteral(mobile)+"' and IQutno eq '"+escapeODataLiteral(quoteNo)+"' and IVhreg eq '"+escapeODataLiteral(vrn)+"'";


        Call<EstimatesRoot> call = apiInterface.getEstimates(query,"json");

        call.enqueue(new Callback<EstimatesRoot>() {
            @Override
            public void onResponse(Call<EstimatesRoot> call, Response<EstimatesRoot> response) {

                setEstimates2(BookingRepository.this, new ArrayList<>());
                setSecondaryEstimates(BookingRepository.this, new ArrayList<>());
                if (response.body()!=null){
                    setEstimates2(BookingRepository.this, response.body().getD().getResults());

                    for (int i=0; i<getEstimates2(BookingRepository.this).size(); i++){

                        String appointmentDate = DeviceUtils.formatCompactToDisplayDate(((Estimate) getEstimates2(BookingRepository.this).get(i)).getAppdt());
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setAppdt(appointmentDate);
                        String reportingDate = DeviceUtils.formatCompactToDisplayDate(((Estimate) getEstimates2(BookingRepository.this).get(i)).getRepdt());
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setRepdt(reportingDate);

                        if (!TextUtils.isEmpty(((Estimate) getEstimates2(BookingRepository.this).get(i)).getReptm())){
                            // The time arrives as digits without leading zeros, so it is padded to
                            // six places to restore HHmmss, e.g. 80000 becomes "080000" and then
                            // "08:00" before the 12-hour conversion. Non-numeric text makes
                            // parseInt throw inside the callback. A value above 999999 formats
                            // longer than six characters and keeps its raw text.
                            int tempREpTime = Integer.parseInt(((Estimate) getEstimates2(BookingRepository.this).get(i)).getReptm());
                            String repTime = String.format(Locale.getDefault(), "%06d", tempREpTime);



                            // Check if repTime has the required length
                            if (repTime.length() == 6) {
                                String hourStr = repTime.substring(0, 2);    // Extracts the hours
                                String minuteStr = repTime.substring(2, 4); // Extracts the minutes
                                String time24Hour = hourStr + ":" + minuteStr;
                                String time = DeviceUtils.convertHHmmTo12Hour(time24Hour);
                                ((Estimate) getEstimates2(BookingRepository.this).get(i)).setReptm(time);
                            }

                        }else {
                            ((Estimate) getEstimates2(BookingRepository.this).get(i)).setReptm("");
                        }

                       boolean isKiloMeter =  ((Estimate) getEstimates2(BookingRepository.this).get(i)).getDummyKmetr() instanceof BigDecimal;

                       // The kilometre and estimate values are read from the dummy fields and
                       // stored as their toString() text. Either one being null throws here.
                       String estimateKM = ((Estimate) getEstimates2(BookingRepository.this).get(i)).getDummyKmetr().toString();
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setKmetr(estimateKM);


                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setEstim(((Estimate) getEstimates2(BookingRepository.this).get(i)).getDummyEstim().toString());
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setIsSearchLovRequired(isSearchLovRequired);



                        // Type "E" entries are dropped from the delivered list, as in the other
                        // searches.
                        if (!((Estimate) getEstimates2(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                            getSecondaryEstimates(BookingRepository.this).add((Estimate) getEstimates2(BookingRepository.this).get(i));
                        }

                    }


                    AppConstants.RequestType requestType = AppConstants.RequestType.ESTIMATE_SEARCH;
                    resultCallback.onSuccess(getSecondaryEstimates(BookingRepository.this), requestType);

                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }

                    resultCallback.onError("Failed",500);
                }


            }

            @Override
            public void onFailure(Call<EstimatesRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                resultCallback.onError("Failed",500);


            }
        });

        return estimates;

    }


    /**
     * The document number is the only filter. The results are passed on unchanged, with no date
     * conversion or type filtering, tagged EVIR_GETSET. The returned value is the evirItems field
     * at the time the call is queued.
     */
    public ArrayList<EVIRgetSetModel> fetchEvirGetSet(String documentNumber, ResultCallback resultCallback) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        String encodedMobileNo = "IVbeln eq '" + escapeODataLiteral(documentNumber) + "'";



        Call<EvirGetRoot>call = apiInterface.getEvirGetSet(encodedMobileNo,"json");
        call.enqueue(new Callback<EvirGetRoot>() {
            @Override
            public void onFailure(Call<EvirGetRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }

            @Override
            public void onResponse(Call<EvirGetRoot> call, Response<EvirGetRoot> response) {
                setEvirItems(BookingRepository.this, new ArrayList<>());
                if (response.body()!=null) {
                    setEvirItems(BookingRepository.this, response.body().getD().getResults());
                    AppConstants.RequestType requestType = AppConstants.RequestType.EVIR_GETSET;
                    resultCallback.onSuccess(getEvirItems(BookingRepository.this), requestType);
                }else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);
                }
            }
        });

        return evirItems;
    }


    /**
     * Vehicle number and customer name are upper-cased before escaping; the other filters are sent
     * as given. The returned value is the inwardedVehicles2 field as it was when the call was
     * queued. Results come through resultCallback tagged INWARDEDVEHICLESSEARCH.
     */
    public ArrayList<InwardedVehiclesModel> searchInwardedVehicles(String customerName, String mobile, String secondaryStatus, String vehicleNo, String vehicleDate, String srpId, String customer, String isLovRequired, ResultCallback resultCallback) throws UnsupportedEncodingException {

        if (!TextUtils.isEmpty(vehicleNo)) {
            vehicleNo = vehicleNo.toUpperCase();
        }
        if (!TextUtils.isEmpty(customerName)) {
            customerName = customerName.toUpperCase();
        }

        // An empty date is sent as eight zeros rather than as an empty literal.
        if (TextUtils.isEmpty(vehicleDate)){
            vehicleDate = "00000000";
        }


        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // All seven filters are always sent, joined with and.
        String query = "ICustomer eq '"+escapeODataLiteral(customerName)+"' and IKunnr eq '"+escapeODataLiteral(customer)+"' and IMobno eq '"+escapeODataLiteral(mobile)+"'  and ISrpid eq '"+escapeODataLiteral(srpId)+"' and IStatus eq '"+escapeODataLiteral(secondaryStatus)+"' and IVehno eq '"+escapeODataLiteral(vehicleNo)+"' and IVhidt eq '"+escapeODataLiteral(vehicleDate)+"'";


            Call<InwardedVehiclesRoot> call = apiInterface.getInwardedVehicles(query,"json");

        call.enqueue(new Callback<InwardedVehiclesRoot>() {
            @Override
            public void onResponse(Call<InwardedVehiclesRoot> call, Response<InwardedVehiclesRoot> response) {

                setInwardedVehicles2(BookingRepository.this, new ArrayList<>());
                setSecondaryInwardedVehicles(BookingRepository.this, new ArrayList<>());

                if (response.body()!=null){
                    setInwardedVehicles2(BookingRepository.this, response.body().getD().getResults());
                    for (int i=0; i<getInwardedVehicles2(BookingRepository.this).size(); i++){
                        String appDate = DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getAppdt());
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setAppdt(appDate);
                        String apptme = ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getApptm();
                        // Unlike the reporting time, the appointment time is not zero-padded
                        // first. Only a value that is already six characters long is converted,
                        // and any other length keeps its raw text. A null value throws here.
                        if (apptme.length() == 6) {
                            String hourStr = apptme.substring(0, 2);    // Extracts the hours
                            String minuteStr = apptme.substring(2, 4); // Extracts the minutes
                            String time24Hour = hourStr + ":" + minuteStr;
                            String time = DeviceUtils.convertHHmmTo12Hour(time24Hour);
                            ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setApptm(time);

                        }
                        if (!TextUtils.isEmpty(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getReptm())){
                            // Same six-digit padding as for estimates, so "93000" is read as
                            // "093000" and becomes "09:30".
                            int tempREpTime = Integer.parseInt(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getReptm());
                            String repTime = String.format(Locale.getDefault(), "%06d", tempREpTime);

                            if (repTime != null && !repTime.isEmpty()) {
                                int intRepTime = Integer.parseInt(repTime);
                                repTime = String.format(Locale.getDefault(), "%06d", intRepTime);

                                String hourStr = repTime.substring(0, 2);    // Extracts the hours
                                String minuteStr = repTime.substring(2, 4); // Extracts the minutes
                                String time24Hour = hourStr + ":" + minuteStr;
                                String time = DeviceUtils.convertHHmmTo12Hour(time24Hour);
                                ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setReptm(time);
                            }

                        }else {
                            ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setReptm("");
                        }



                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setKmter(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getDummyKms().toString());
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setIsSearchLovRequired(isLovRequired);
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setEstim(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getDummyEstm().toString());

                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setAppdt(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getAppdt()));
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setSaldat(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getSaldat()));
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setRepdt(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getRepdt()));
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setFailDate(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getFailDate()));

                        // Type "E" entries stay out of the delivered list; getType() must not be
                        // null.
                        if (!((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                            getSecondaryInwardedVehicles(BookingRepository.this).add((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i));
                        }

                    }


                    AppConstants.RequestType requestType = AppConstants.RequestType.INWARDEDVEHICLESSEARCH;
                    resultCallback.onSuccess(getSecondaryInwardedVehicles(BookingRepository.this), requestType);

                }else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);
                }

            }

            @Override
            public void onFailure(Call<InwardedVehiclesRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }
        });

        return inwardedVehicles2;

    }

    /**
     * Results come through resultCallback under the caller's requestType. Only the appointment
     * date is reformatted and the kilometre value copied as text, and type "E" entries are left
     * out. The returned list is the jobQuotes2 held at queue time, not the one filled by the
     * response.
     */
    public ArrayList<RenraVexModel> fetchJobQuotes(String renraVexNo, ResultCallback resultCallback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
        String query = "IQutno eq '"+escapeODataLiteral(renraVexNo)+"'";
        Call<RenraVexModelRoot> call = apiInterface.getJobQuotesItem(query,"json");

        call.enqueue(new Callback<RenraVexModelRoot>() {
            @Override
            public void onFailure(Call<RenraVexModelRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }

            @Override
            public void onResponse(Call<RenraVexModelRoot> call, Response<RenraVexModelRoot> response) {
                jobQuotes = new ArrayList<>();
                jobQuotes2 = new ArrayList<>();

                if (response.body() != null) {
                    jobQuotes = response.body().getD().getResults();

                    for (int i=0; i<jobQuotes.size(); i++){
                        String createoDate = DeviceUtils.formatCompactToDisplayDate(jobQuotes.get(i).getAppoinmentDate());
                        jobQuotes.get(i).setAppoinmentDate(createoDate);
                        // getDummyKiloMeter() must not be null, or toString() throws inside the
                        // callback.
                        String KM = jobQuotes.get(i).getDummyKiloMeter().toString();
                        jobQuotes.get(i).setKiloMeter(KM);
                        if (!jobQuotes.get(i).getType().equalsIgnoreCase("E")) {
                            jobQuotes2.add(jobQuotes.get(i));
                        }
                    }



                    resultCallback.onSuccess(jobQuotes2, requestType);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);
                }
            }
        });

        return jobQuotes2;
    }

    /**
     * Doubles each single quote so the value stays inside an OData single-quoted literal, e.g.
     * O'Brien becomes O''Brien. A null value comes back as null, and string concatenation then
     * writes it into the filter as the text null.
     */
    private static String escapeODataLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }


}
