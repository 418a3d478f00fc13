package app.renravex;

import android.text.TextUtils;

import app.callbacks.ResultCallback;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotes;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.RemarksRoot;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.models.VehicleHistoryRoot;
import com.al.serviceappqa.models.WarrantySet;
import com.al.serviceappqa.models.WarrantySetRoot;
import com.al.serviceappqa.retrofit.ApiInterface;

import app.common.AppConstants;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads job-quote lookups through OData-style filter queries; results arrive asynchronously
 * through the ResultCallback, and each callback also refreshes this repository's stored list.
 */
public class BookingRepository {
    private String searchFilter;
    public ArrayList<LabourLubeModel> labourLubes  =  new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection  =  new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes = new ArrayList<>();
    private ArrayList<PartsLOv> partsLovs = new ArrayList<>();
    private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
    private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
    private ArrayList<JobQuotes> jobQuotes3 = null;
    private ArrayList<JobQuotes> renraVexItems = new ArrayList<>();
    private ArrayList<Estimate> estimates = null;
    private ArrayList<WarrantySet> warrantySets = new ArrayList<>();
    private ArrayList<RemarksModel> remarks = new ArrayList<>();

    public ArrayList<RemarksModel> loadRemarks(String guId, final ResultCallback callback) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        // Credentials are read and a client is built on every call, so changed credentials apply
        // to the next request.
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // get options query

        String getOptions = "IChsno eq '" + escapeFilterLiteral(guId) + "'";

        apiInterface.getRemarks(getOptions,"json").enqueue(new Callback<RemarksRoot>() {
            @Override
            public void onResponse(Call<RemarksRoot> call, Response<RemarksRoot> response) {
                // An empty list is set before the body check, so a failed response does not keep
                // the previous load's results.
                setRemarks(BookingRepository.this, new ArrayList<>());
                // Retrofit gives a null body for non-2xx responses, so HTTP errors land in the
                // else branch and are all reported as 500.
                if (response.body() != null) {
                    setRemarks(BookingRepository.this, response.body().getD().getResults());
                    callback.onSuccess(getRemarks2(BookingRepository.this), AppConstants.RequestType.REMARKS_SET);
                } else {
                    // Error paths close the loading dialog here; on success it is left for the
                    // callback to close.
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<RemarksRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                callback.onError("Failed", 500);
            }

        });

        // enqueue returns before the response is handled, so this is the list held at call time,
        // not the new results; callers should use the callback.
        return remarks;
    }



    public ArrayList<VehicleHistory> loadVehicleHistory(String guId, String busModel, final ResultCallback callback) throws UnsupportedEncodingException {
        // A null busModel throws here, while a null guId skips the upper-casing and is sent as the
        // text null.
        String busMod = busModel.toUpperCase();

        if (!TextUtils.isEmpty(guId)) {
            guId = guId.toUpperCase();
        }


        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // get options query

        String getOptions = "IEngno eq '" + escapeFilterLiteral(guId) + "' and IVhreg eq '" + escapeFilterLiteral(busMod) + "'";

        apiInterface.getVehicleHistory(getOptions, "json").enqueue(new Callback<VehicleHistoryRoot>() {
            @Override
            public void onResponse(Call<VehicleHistoryRoot> call, Response<VehicleHistoryRoot> response) {
                setVehicleHistories(BookingRepository.this, new ArrayList<>());
                setSecondaryVehicleHistories(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {
                    setVehicleHistories(BookingRepository.this, response.body().getD().getResults());
                    for (int i = 0; i < getVehicleHistories(BookingRepository.this).size(); i++ ) {
                        // Fields are rewritten in place on the returned objects, turning compact
                        // dates into display dates and numeric fields into strings.
                        getVehicleHistories(BookingRepository.this).get(i).setCdate(DeviceUtils.formatCompactToDisplayDate(getVehicleHistories(BookingRepository.this).get(i).getCdate()));
                        getVehicleHistories(BookingRepository.this).get(i).setSaldt(DeviceUtils.formatCompactToDisplayDate(getVehicleHistories(BookingRepository.this).get(i).getSaldt()));
                        getVehicleHistories(BookingRepository.this).get(i).setAmkst(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyAmkst()));
                        getVehicleHistories(BookingRepository.this).get(i).setAmked(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyAmked()));
                        getVehicleHistories(BookingRepository.this).get(i).setWtyrtime(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyWtyrtime()));
                        getVehicleHistories(BookingRepository.this).get(i).setCumkm(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyCumkm()));
                        getVehicleHistories(BookingRepository.this).get(i).setPrekm(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyPrekm()));
                        String dateTemp = DeviceUtils.formatCompactToDisplayDate(getVehicleHistories(BookingRepository.this).get(i).getWtydate());
                        getVehicleHistories(BookingRepository.this).get(i).setWtydate(dateTemp);
                        String outputFrom = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyOutputFrom());
                        // Strips leading zeros but keeps one digit when the value is all zeros:
                        // "000120" becomes "120", "0000" becomes "0".
                        getVehicleHistories(BookingRepository.this).get(i).setOutputfrom(outputFrom.replaceFirst("^0+(?!$)", ""));
                        String outputTo = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyOutputto());
                        getVehicleHistories(BookingRepository.this).get(i).setOutputto(outputTo.replaceFirst("^0+(?!$)", ""));
                        String cntHrFrom = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getCnthrfrom());
                        getVehicleHistories(BookingRepository.this).get(i).setCnthrfrom(cntHrFrom.replaceFirst("^0+(?!$)", ""));
                        String cntHrTo = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getCnthrto());
                        getVehicleHistories(BookingRepository.this).get(i).setCnthrto(cntHrTo.replaceFirst("^0+(?!$)", ""));
                        // Entries of type "E", in either case, are kept in the full list but left
                        // out of what onSuccess receives. A null type throws here.
                        if (!getVehicleHistories(BookingRepository.this).get(i).getType().equalsIgnoreCase("E")) {
                            getSecondaryVehicleHistories(BookingRepository.this).add(getVehicleHistories(BookingRepository.this).get(i));
                        }
                    }
                    callback.onSuccess(getSecondaryVehicleHistories(BookingRepository.this), AppConstants.RequestType.VEHICLE_HISTORY);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<VehicleHistoryRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                callback.onError("Failed", 500);
            }

        });

        // Returned before the request completes, like the other loaders; the filtered results
        // reach the caller only through onSuccess.
        return vehicleHistories2;
    }

    public ArrayList<WarrantySet> loadWarrantySets(String vin, String odoUnit, String odoReading, String reDate, String paidSet, final ResultCallback callback) throws UnsupportedEncodingException {
        // The filter expects the date in compact yyyyMMdd form, not the display format passed in.
        String pReDate = DateUtils.convertToCompactDate(reDate, "yyyyMMdd");
        UserProfile up = SessionManager.getUserProfile();
        String up2 = "";
        // With no profile or login id, the query is still sent with an empty Isrpid rather than
        // failing.
        if (up != null && up.getiLoginId() != null) up2 = up.getiLoginId();
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // get options query

        String getOptions = "IVhvin eq '" + escapeFilterLiteral(vin) + "' and IMileageUom eq '" + escapeFilterLiteral(odoUnit) + "' and Isrpid eq '" + escapeFilterLiteral(up2) + "' and Imileage eq '" + escapeFilterLiteral(odoReading) + "' and Izzinwrddt eq '" + escapeFilterLiteral(pReDate) + "' and Izzsecread eq '" + escapeFilterLiteral(paidSet) + "'";

        apiInterface.getWarrantySet(getOptions,"json").enqueue(new Callback<WarrantySetRoot>() {
            @Override
            public void onResponse(Call<WarrantySetRoot> call, Response<WarrantySetRoot> response) {
              // Cleared before the body check, matching the other loaders.
              setWarrantySets(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {
                    setWarrantySets(BookingRepository.this, response.body().getD().getResults());
                    callback.onSuccess(getWarrantySets(BookingRepository.this), AppConstants.RequestType.WARRANTY_SET);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<WarrantySetRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                callback.onError("Failed", 500);
            }

        });

        return warrantySets;
    }

    /**
     * Doubles single quotes so a value cannot close the quoted filter literal early, e.g. O'Neil
     * becomes O''Neil. Null stays null, and string concatenation then writes it as the text null
     * inside the quotes.
     */
    private static String escapeFilterLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
