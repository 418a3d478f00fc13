package app.renravex;

import app.callbacks.ResultCallback;
import android.content.Context;
import android.text.TextUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.DashboardCountModel;
import com.al.serviceappqa.models.GatePass;
import com.al.serviceappqa.models.GatePassRoot;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.models.WarrantySet;
import com.al.serviceappqa.postModels.ValidationJQPostRoot;
import com.al.serviceappqa.postModels.Zvbak_job;
import com.al.serviceappqa.postModels.Zvbak_vbap;
import com.al.serviceappqa.retrofit.ApiInterface;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.DeviceUtils;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;
import app.network.ApiClient;
import app.network.CredentialStore;
import app.offline.OfflineDbHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingRepository {

    /**
     * This one static context is shared by every instance. The validation paths cast it to
     * MainActivity or EstimateActivity, so it must hold one of those activities, not an
     * application context.
     */
    private static Context appContext;

    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();
    public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();

    public static ArrayList<CustomerDetailsModel> customerDetails;
    private ArrayList<PartsLOv> activePartsLovs = new ArrayList<>();
    private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();

    private ArrayList<InwardedVehiclesModel> inwardedVehicles2 = new ArrayList<>();
    private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
    private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();

    /**
     * This stays null until the first gate pass reply, which fetchGatePasses can return before any
     * reply arrives.
     */
    private ArrayList<GatePass> gatePasses = null;

    private ArrayList<DashboardCountModel> dashboardCounts = new ArrayList<>();

    private ArrayList<WarrantySet> warrantySets = new ArrayList<>();

    /**
     * This sends the checked quote rows and jobs of a job quote for server-side validation. On
     * success it continues to the save step; on failure it shows an alert. The callback and
     * requestType parameters are not used in this path.
     */
    public ArrayList<CommonModel> validateElreNix(final JobQuotesSave jobQuotesSave, final ResultCallback callback, final AppConstants.RequestType requestType) {

        String username, password;
        CredentialStore credentialStore = new CredentialStore();
        username = credentialStore.getUsername();
        password = credentialStore.getPassword();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(username, password).create(ApiInterface.class);

        final ArrayList<CommonModel> resultList = new ArrayList<>();
        final CommonModel[] commonModels = {new CommonModel()};

        final ValidationJQPostRoot root = new ValidationJQPostRoot();
        root.getD().setISrpid(jobQuotesSave.getISrpid());
        root.getD().setIOrdno(jobQuotesSave.getDbmno());
        root.getD().setVbeln(jobQuotesSave.getDbmno());
        root.getD().setFailuredate(jobQuotesSave.getZzfailure_dt());

        if (jobQuotesSave.gettVbapSet().size() != 0) {

            ArrayList<Long> val = new ArrayList<>();
            ArrayList<Zvbak_vbap> zvbak_vbaps = new ArrayList<>();
            int n = 0;
            long returnMax = 0;
            RenraVexFragment2 f = MainActivity.estimateFragment;
            RenraVexFragment3 f2 = MainActivity.createRenraVexFragment;
            // The running position counter n starts from the first quote item's Lsitm, and the
            // item numbers of the remaining rows feed returnMax. Only the first fragment that
            // reports W() is used. If neither does, n stays 0 and returnMax stays 0.
            if ((f instanceof RenraVexFragment2) && f.W()) {
                if (f.quoteItems != null && f.quoteItems.size() > 0) {
                    n = Integer.parseInt(f.quoteItems.get(0).getLsitm());
                    for (int i = 1; i < f.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(f.quoteItems.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            } else if ((f2 instanceof RenraVexFragment3) && f2.W()) {
                if (f2.quoteItems != null && f2.quoteItems.size() > 0) {
                    n = Integer.parseInt(f2.quoteItems.get(0).getLsitm());
                    for (int i = 1; i < f2.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(f2.quoteItems.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f2.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            }

            for (int i = 0; i < jobQuotesSave.gettVbapSet().size(); i++) {
                TVbapSet tVbapSet = jobQuotesSave.gettVbapSet().get(i);
                // Only rows marked checked are sent. The comparison ignores case, so "TRUE" also
                // counts, and a null flag throws before any row is built.
                if (tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    Zvbak_vbap zvbak_vbap = new Zvbak_vbap();
                    zvbak_vbap.setVbeln(jobQuotesSave.getDbmno());

                    if (!TextUtils.isEmpty(tVbapSet.getJobs())) {
                        // This pads the job number to six digits and writes it back onto the
                        // caller's TVbapSet, so the caller's object sees "000045" after the call.
                        // Padding again is harmless because "000045" parses back to 45. A
                        // non-numeric value throws NumberFormatException.
                        String formatted = String.format(Locale.getDefault(), "%06d", Integer.parseInt(tVbapSet.getJobs()));
                        tVbapSet.setJobs(formatted);
                    }
                    zvbak_vbap.setJobs(tVbapSet.getJobs());

                    // The quantity goes through BigDecimal so that "05" is sent as "5". A
                    // non-numeric or null quantity throws here, before the request is made.
                    zvbak_vbap.setZmeng("" + new BigDecimal(tVbapSet.getZmeng()));
                    zvbak_vbap.setLabval(tVbapSet.getLabval());
                    zvbak_vbap.setItobjid(tVbapSet.getLabval());
                    zvbak_vbap.setDescr1(tVbapSet.getDescr1());
                    zvbak_vbap.setItcat(tVbapSet.getItcat());
                    String posnr = "";
                    // Rows without a posnr get the next free position in steps of 10. With Lsitm
                    // "20", two new rows become "000030" and "000040". A row keeps its own posnr,
                    // zero-padded, only when it has one and returnMax is non-zero; every other
                    // case also takes the next step of n.
                    if ((TextUtils.isEmpty(tVbapSet.getPosnr()) && returnMax == 0)) {
                        n = n + 10;
                        posnr = String.format(Locale.getDefault(), "%06d", n);
                    } else if ((!TextUtils.isEmpty(tVbapSet.getPosnr()) && (returnMax != 0))) {
                        posnr = String.format(Locale.getDefault(), "%06d", Long.valueOf(Long.valueOf(tVbapSet.getPosnr())));
                    } else {
                        n = n + 10;
                        posnr = String.format(Locale.getDefault(), "%06d", n);
                    }

                    zvbak_vbap.setPosnr(posnr);
                    zvbak_vbap.setMatnr40(tVbapSet.getMatnr40());
                    zvbak_vbap.setMatnr18(tVbapSet.getMatnr18());
                    zvbak_vbap.setLbrcat("");
                    zvbak_vbap.setAwtyp(tVbapSet.getAwtyp());

                    if (!TextUtils.isEmpty(tVbapSet.getTasknr())) {
                        String formatted = String.format(Locale.getDefault(), "%06d", Integer.parseInt(tVbapSet.getTasknr()));
                        tVbapSet.setTasknr(formatted);
                    }
                    zvbak_vbap.setTasknr(tVbapSet.getTasknr());
                    zvbak_vbap.setJobdesc(tVbapSet.getJobdesc());
                    zvbak_vbap.setZzccv(tVbapSet.getZzccv());
                    zvbak_vbaps.add(zvbak_vbap);
                }
            }
            root.getD().setZvbak_vbap(zvbak_vbaps);

        }

        if (jobQuotesSave.gettJobSet().size() != 0) {
            ArrayList<Zvbak_job> zvbak_jobs = new ArrayList<>();
            for (int i = 0; i < jobQuotesSave.gettJobSet().size(); i++) {
                Zvbak_job zvbak_job = new Zvbak_job();
                TJobSet tJobSet = jobQuotesSave.gettJobSet().get(i);
                zvbak_job.setVbeln(jobQuotesSave.getDbmno());
                zvbak_job.setJobType(tJobSet.getJobType());

                if (!TextUtils.isEmpty(tJobSet.getJobnr())) {
                    String formatted = String.format(Locale.getDefault(), "%06d", Integer.parseInt(tJobSet.getJobnr()));
                    tJobSet.setJobnr(formatted);
                }

                zvbak_jobs.add(zvbak_job);
            }
            root.getD().setZvbak_job(zvbak_jobs);
        }

        Call<ResponseBody> call = apiInterface.validateRenraVex("XMLHttpRequest", root);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    String res = null;
                    try {
                        res = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The server reply is read as text, not parsed as XML. The +8 skips the length
                    // of "<d:Type>" itself. A reply with no Type element is treated as success
                    // ("S").
                    if (res.contains("<d:Type>")) {
                        String subString = res.substring(res.indexOf("<d:Type>") + 8, res.indexOf("</d:Type>"));
                        searchFilter = subString;
                    } else {
                        searchFilter = "S";
                    }
                    // The +11 is the length of "<d:Message>". When the tag is absent, searchQuery
                    // is not reassigned and keeps whatever value it already held.
                    if (res.contains("<d:Message>")) {
                        String subString = res.substring(res.indexOf("<d:Message>") + 11, res.indexOf("</d:Message>"));
                        searchQuery = subString;
                    }

                    // The list was already returned to the caller, so this entry appears only
                    // after the reply arrives.
                    commonModels[0] = new CommonModel();
                    commonModels[0].setType(searchFilter);
                    commonModels[0].setMessage(searchQuery);
                    resultList.add(commonModels[0]);
                    // appContext must be one of the two activities. The MainActivity cast is tried
                    // first, and a ClassCastException falls through to the EstimateActivity path.
                    // The two paths finish a successful validation with different save methods.
                    try {
                        ((MainActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only type "E" counts as a failure. Any other type, including one
                                // the server did not send, goes on to save. The loading dialog is
                                // dismissed only on failure and is left showing while the save
                                // runs.
                                if (searchFilter.equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + searchQuery, R.drawable.alert_warning_icon);
                                } else {
                                    saveRenraVexSecond(appContext, searchQuery, R.drawable.alert_success_icon, jobQuotesSave);
                                }
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (searchFilter.equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + searchQuery, R.drawable.alert_warning_icon);
                                } else {
                                    saveRenraVexDefault(appContext, searchQuery, R.drawable.alert_success_icon, jobQuotesSave);
                                }
                            }
                        });
                    }
                } else {

                    // Retrofit leaves the body null for non-2xx replies, so server errors also
                    // show the network time-out message here.
                    if (DeviceUtils.loadingDialog != null) {
                        if (DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                    }

                    searchFilter = "E";
                    searchQuery = "Server response time out, due to poor network connectivity!!";
                    CommonModel commonModel = new CommonModel();
                    commonModel.setType(searchFilter);
                    commonModel.setMessage(searchQuery);
                    resultList.add(commonModel);
                    try {
                        ((MainActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + searchQuery, R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + searchQuery, R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // The call is cancelled before the dialog and the error entry are handled.
                call.cancel();

                if (DeviceUtils.loadingDialog != null) {
                    if (DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                }

                searchFilter = "E";
                searchQuery = "Server response time out, due to poor network connectivity!!";
                CommonModel commonModel = new CommonModel();
                commonModel.setType(searchFilter);
                commonModel.setMessage(searchQuery);
                resultList.add(commonModel);

                try {
                    ((MainActivity) appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceUtils.loadingDialog != null) {
                                if (DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                            }
                            AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + searchQuery, R.drawable.alert_warning_icon);
                        }
                    });
                } catch (Exception e) {
                    ((EstimateActivity) appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceUtils.loadingDialog != null) {
                                if (DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                            }
                            AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + searchQuery, R.drawable.alert_warning_icon);
                        }
                    });
                }

            }
        });
        // The request runs asynchronously, so this list is normally still empty when returned.
        // Callers must read it after the reply, or rely on the dialogs shown from the callbacks.
        return resultList;
    }

    /**
     * This builds the same validation payload as validateElreNix and numbers positions the same
     * way. The reply is handed to ValidationCallback along with type.
     */
    public ArrayList<CommonModel> validateRenraVexWithCallback(final JobQuotesSave saveRequest,
                                                                final ResultCallback resultCallback,
                                                                final AppConstants.RequestType requestType,
                                                                final int type) {

        String username, password;
        CredentialStore credentialStore = new CredentialStore();
        username = credentialStore.getUsername();
        password = credentialStore.getPassword();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(username, password).create(ApiInterface.class);
        final ArrayList<CommonModel> response = new ArrayList<>();
        final CommonModel[] commonModels = {new CommonModel()};
        final ValidationJQPostRoot root = new ValidationJQPostRoot();
        root.getD().setISrpid(saveRequest.getISrpid());
        root.getD().setIOrdno(saveRequest.getDbmno());
        root.getD().setVbeln(saveRequest.getDbmno());
        root.getD().setFailuredate(saveRequest.getZzfailure_dt());
        if (saveRequest.gettVbapSet().size() != 0) {
            ArrayList<Long> val = new ArrayList<>();
            ArrayList<Zvbak_vbap> zvbak_vbaps = new ArrayList<>();
            int n = 0;
            long returnMax = 0;
            RenraVexFragment2 f = MainActivity.estimateFragment;
            RenraVexFragment3 f2 = MainActivity.createRenraVexFragment;
            if ((f instanceof RenraVexFragment2) && f.W()) {
                // This variant seeds n from the second quote item rather than the first. In this
                // branch the read happens before the null and size check, so an empty or null
                // quoteItems throws here.
                n = Integer.parseInt(f.quoteItems.get(1).getLsitm());
                if (f.quoteItems != null && f.quoteItems.size() > 0) {
                    for (int i = 1; i < f.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(f.quoteItems.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            } else if ((f2 instanceof RenraVexFragment3) && f2.W()) {
                if (f2.quoteItems != null && f2.quoteItems.size() > 0) {
                    // Here the second quote item is read after the null check. A list with only
                    // one item still throws IndexOutOfBoundsException.
                    n = Integer.parseInt(f2.quoteItems.get(1).getLsitm());
                    for (int i = 1; i < f2.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(f2.quoteItems.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f2.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            }
            for (int i = 0; i < saveRequest.gettVbapSet().size(); i++) {
                TVbapSet tVbapSet = saveRequest.gettVbapSet().get(i);
                if (tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    Zvbak_vbap zvbak_vbap = new Zvbak_vbap();
                    zvbak_vbap.setVbeln(saveRequest.getDbmno());
                    if (!TextUtils.isEmpty(tVbapSet.getJobs())) {
                        String formatted = String.format(Locale.getDefault(), "%06d", Integer.parseInt(tVbapSet.getJobs()));
                        tVbapSet.setJobs(formatted);
                    }
                    zvbak_vbap.setJobs(tVbapSet.getJobs());
                    zvbak_vbap.setZmeng("" + new BigDecimal(tVbapSet.getZmeng()));
                    zvbak_vbap.setLabval(tVbapSet.getLabval());
                    zvbak_vbap.setItobjid(tVbapSet.getLabval());
                    zvbak_vbap.setDescr1(tVbapSet.getDescr1());
                    zvbak_vbap.setItcat(tVbapSet.getItcat());
                    String posnr = "";
                    if ((TextUtils.isEmpty(tVbapSet.getPosnr()) && returnMax == 0)) {
                        n = n + 10;
                        posnr = String.format(Locale.getDefault(), "%06d", n);
                    } else if ((!TextUtils.isEmpty(tVbapSet.getPosnr()) && (returnMax != 0))) {
                        posnr = String.format(Locale.getDefault(), "%06d", Long.valueOf(Long.valueOf(tVbapSet.getPosnr())));
                    } else {
                        n = n + 10;
                        posnr = String.format(Locale.getDefault(), "%06d", n);
                    }

                    zvbak_vbap.setPosnr(posnr);
                    zvbak_vbap.setMatnr40(tVbapSet.getMatnr40());
                    zvbak_vbap.setMatnr18(tVbapSet.getMatnr18());
                    zvbak_vbap.setLbrcat("");
                    zvbak_vbap.setAwtyp(tVbapSet.getAwtyp());
                    if (!TextUtils.isEmpty(tVbapSet.getTasknr())) {
                        String formatted = String.format(Locale.getDefault(), "%06d", Integer.parseInt(tVbapSet.getTasknr()));
                        tVbapSet.setTasknr(formatted);
                    }
                    zvbak_vbap.setTasknr(tVbapSet.getTasknr());
                    zvbak_vbap.setJobdesc(tVbapSet.getJobdesc());
                    zvbak_vbap.setZzccv(tVbapSet.getZzccv());
                    zvbak_vbaps.add(zvbak_vbap);
                }
            }
            root.getD().setZvbak_vbap(zvbak_vbaps);
        }

        if (saveRequest.gettJobSet().size() != 0) {
            ArrayList<Zvbak_job> zvbak_jobs = new ArrayList<>();
            for (int i = 0; i < saveRequest.gettJobSet().size(); i++) {
                Zvbak_job zvbak_job = new Zvbak_job();
                TJobSet tJobSet = saveRequest.gettJobSet().get(i);
                zvbak_job.setVbeln(saveRequest.getDbmno());
                zvbak_job.setJobType(tJobSet.getJobType());
                if (!TextUtils.isEmpty(tJobSet.getJobnr())) {
                    String formatted = String.format(Locale.getDefault(), "%06d", Integer.parseInt(tJobSet.getJobnr()));
                    tJobSet.setJobnr(formatted);
                }
                zvbak_jobs.add(zvbak_job);
            }
            root.getD().setZvbak_job(zvbak_jobs);
        }

        Call<ResponseBody> call = apiInterface.validateRenraVex("XMLHttpRequest", root);
        // ValidationCallback receives this repository, the holder array and the list that is
        // returned below, so any entries it adds arrive after this method has returned.
        call.enqueue(new ValidationCallback(this, commonModels, response, saveRequest, type));
        return response;
    }

    /**
     * This requests the gate passes of the logged-in user through an OData-style filter. The
     * filter takes the user from CredentialStore, not from the username parameter.
     */
    public ArrayList<GatePass> fetchGatePasses(final String username, final String operatorType, final ResultCallback callback) throws UnsupportedEncodingException {
        String devType = DeviceUtils.getDeviceType(appContext);
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // Values are joined into the filter string inside single quotes, so a quote character in
        // any of them changes the filter text.
        String filterSrpId = "ISrpid eq '" + credentialStore.getUsername() + "' and IOrdno eq '" + operatorType + "' and IAppver eq '04.03.2024' and IDevid eq '" + DeviceUtils.getAndroidId(appContext) + "' and IDevtype eq '" + devType + "'";
        Call<GatePassRoot> loginCall = apiInterface.gatePassExit(filterSrpId, "json");
        loginCall.enqueue(new Callback<GatePassRoot>() {
            @Override
            public void onResponse(Call<GatePassRoot> call, Response<GatePassRoot> response) {
                // Each reply replaces both lists before the body is checked, so an empty reply
                // still leaves fresh empty lists.
                gatePasses = new ArrayList<>();
                secondaryGatePasses = new ArrayList<>();
                if (response.body() != null) {
                    gatePasses = response.body().getD().getResults();
                    AppConstants.RequestType requestType = AppConstants.RequestType.GATEPASS_EXIT;
                    callback.onSuccess(gatePasses, requestType);
                } else {
                    if (DeviceUtils.loadingDialog != null) {
                        if (DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                    }
                    // Every failure, with or without a reply, is reported as "Failed" with code
                    // 500 whatever the real status was. The dialog is dismissed only on these
                    // paths; on success, closing it is left to the callback.
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<GatePassRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null) {
                    if (DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                }
                callback.onError("Failed", 500);

            }
        });
        // This returns before the request completes: it gives null on the first call, or the list
        // from an earlier reply. The current result arrives only through callback.onSuccess.
        return gatePasses;
    }

    /**
     * Categories come from the offline database, not the server. The empty list created first is
     * replaced by the query result.
     */
    public ArrayList<CategoryModel> getCategories() throws UnsupportedEncodingException {
        ArrayList<CategoryModel> response = new ArrayList<>();
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(appContext);
        response = offlineDbHelper.queryCategories();
        return response;
    }

    /**
     * Colour sets are read from the offline database in the same way. Nothing in this method
     * throws the declared UnsupportedEncodingException.
     */
    public ArrayList<ColorSetModel> getColorSets() throws UnsupportedEncodingException {
        ArrayList<ColorSetModel> response = new ArrayList<>();
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(appContext);
        response = offlineDbHelper.queryColorSets();
        return response;
    }
}
