package app.renravex;

import app.callbacks.ResultCallback;
import android.content.Context;
import android.text.TextUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.SendEmailModel;
import com.al.serviceappqa.models.SendEmailRoot;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.postModels.InwardPostRootObject;
import com.al.serviceappqa.postModels.ValidationJQPostRoot;
import com.al.serviceappqa.postModels.Zvbak_job;
import com.al.serviceappqa.postModels.Zvbak_vbap;
import com.al.serviceappqa.retrofit.ApiInterface;

import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;
import app.network.ApiClient;
import app.network.CredentialStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

/**
 * Builds the request bodies for inward booking, estimate e-mail and job-quote validation, and
 * sends them asynchronously. Each method returns before its response arrives; results come later
 * through ResultCallback or through the lists it returns.
 */
public class BookingRepository {

    public static ArrayList<CustomerDetailsModel> customerDetails;
    public static ArrayList<CommonModel> commonList;

    private static Context appContext;
    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();
    public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();
    private ArrayList<PartsLOv> activePartsLovs = new ArrayList<>();
    private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
    private ArrayList<InwardedVehiclesModel> inwardedVehicles2 = new ArrayList<>();
    private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
    private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();

    /**
     * Sends the inward booking asynchronously. The returned list is the shared static commonList,
     * which is still empty at return and gets its single result only when the response arrives.
     * The same list is also handed to resultCallback.
     */
    public ArrayList<CommonModel> submitInward(OpenBookingModel inwardModel, ResultCallback resultCallback,
                                               AppConstants.RequestType requestType) {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.createXmlClient(credentialStore.getUserName(), credentialStore.getPassword()).create(ApiInterface.class);

        // commonList is replaced before the null check, so even a call with a null model discards
        // the previous results.
        commonList = new ArrayList<>();

        if (inwardModel == null) {
            return null;
        }
        // A kilometre reading takes precedence for the unit. If both readings are empty, the model
        // keeps whatever unit it already had.
        if (!TextUtils.isEmpty(inwardModel.getKilometer())) {
            inwardModel.setFleetcounterunit("KM");
        } else if (!TextUtils.isEmpty(inwardModel.getHour())) {
            inwardModel.setFleetcounterunit("HRS");
        }
        InwardPostRootObject inwardPostRootObject = new InwardPostRootObject();

        inwardPostRootObject.getD().setEQutno("");

        inwardPostRootObject.getD().setQutno("");  //Quotation No
        inwardPostRootObject.getD().setQmnum("");
        inwardPostRootObject.getD().setDbmno(inwardModel.getDbmNo());
        inwardPostRootObject.getD().setSourc(inwardModel.getSource());
        inwardPostRootObject.getD().setSrpid(inwardModel.getiSalesrepId());
        inwardPostRootObject.getD().setStats(inwardModel.getStats());
        inwardPostRootObject.getD().setEngno(inwardModel.getEngineNo());
        inwardPostRootObject.getD().setChsno(inwardModel.getChassisNo());
        inwardPostRootObject.getD().setVhreg(inwardModel.getVehicleRegNo());
        inwardPostRootObject.getD().setModel(inwardModel.getModel());

        inwardPostRootObject.getD().setKunnr(inwardModel.getCustomerNo());
        inwardPostRootObject.getD().setName1(inwardModel.getCustomerName());  //Customer Name
        inwardPostRootObject.getD().setMobno(inwardModel.getMobileNo());
        inwardPostRootObject.getD().setAddrs(inwardModel.getAddress());
        inwardPostRootObject.getD().setStreet(inwardModel.getStreet());
        inwardPostRootObject.getD().setCity(inwardModel.getCity());
        inwardPostRootObject.getD().setFlag("I");
        inwardPostRootObject.getD().setDistrict(inwardModel.getDistrict());
        inwardPostRootObject.getD().setRegion(inwardModel.getRegion());
        inwardPostRootObject.getD().setCountry(inwardModel.getCountry());
        inwardPostRootObject.getD().setPstlz(inwardModel.getPostalCode());
        inwardPostRootObject.getD().setAppdt(DateUtils.formatDate(inwardModel.getAppoinmentDate(), "yyyyMMdd"));
        inwardPostRootObject.getD().setApptm(DeviceUtils.formatTime(inwardModel.getAppoinmentTime()) + "00");
        inwardPostRootObject.getD().setRepdt(DateUtils.formatDate(inwardModel.getReportingDate(), "yyyyMMdd"));//yyyyMMdd
        inwardPostRootObject.getD().setRegdate(DateUtils.formatDate(inwardModel.getRegDt(), "yyyyMMdd"));//yyyyMMdd
        inwardPostRootObject.getD().setReptm(inwardModel.getReportingTime());
        inwardPostRootObject.getD().setDriverLicNumber(inwardModel.getDriverLicNumber());
        inwardPostRootObject.getD().setLicExpDt(DateUtils.formatDate(inwardModel.getLicExpDt(), "yyyyMMdd"));
        inwardPostRootObject.getD().setDrvnm(inwardModel.getDriverName());
        inwardPostRootObject.getD().setDrvph(inwardModel.getDriverPhoneNo());
        inwardPostRootObject.getD().setIRefflag(inwardModel.getIRefflag());
        inwardPostRootObject.getD().setMobindex("1");

        // Readings are parsed with BigDecimal, so "1200" is sent as "1200" and a missing reading
        // as "0.0". A non-numeric reading throws NumberFormatException before any request is sent.
        BigDecimal kilometersec = inwardModel.getKilometer() != null && !inwardModel.getKilometer().isEmpty()
                ? new BigDecimal(inwardModel.getKilometer()) : new BigDecimal("0.0");
        BigDecimal hoursec = inwardModel.getHour() != null && !inwardModel.getHour().isEmpty()
                            ? new BigDecimal(inwardModel.getHour()) : new BigDecimal("0.0");
        // A non-empty hour reading is sent in Kmetr in place of the kilometre reading.
        if (TextUtils.isEmpty(inwardModel.getHour())) {
            inwardPostRootObject.getD().setKmetr(kilometersec + "");
        } else {
            inwardPostRootObject.getD().setKmetr(hoursec + "");
        }
        BigDecimal kilometer = inwardModel.getKilometerSec() != null && !inwardModel.getKilometerSec().isEmpty()
                ? new BigDecimal(inwardModel.getKilometerSec()) : new BigDecimal("0.0");
        BigDecimal hour = inwardModel.getHourSec() != null && !inwardModel.getHourSec().isEmpty()
                ? new BigDecimal(inwardModel.getHourSec()) : new BigDecimal("0.0");
        // The secondary reading follows the same rule, with the hour value sent whenever it is
        // present.
        if (TextUtils.isEmpty(inwardModel.getHourSec())) {
            inwardPostRootObject.getD().setKmetrSec(kilometer + "");
        } else {
            inwardPostRootObject.getD().setKmetrSec(hour + "");
        }

        // The secondary unit is only set when given; otherwise the post object keeps its own
        // value.
        if (inwardModel.getFleetcounterunitSec() != null) {
            inwardPostRootObject.getD().setFleetcounterunitSec(inwardModel.getFleetcounterunitSec());
        }
        inwardPostRootObject.getD().setFleetcounterunit(inwardModel.getFleetcounterunit());
        inwardPostRootObject.getD().setDlrcd(inwardModel.getDealerOutletCode());
        inwardPostRootObject.getD().setDlrnm(inwardModel.getDealerOutletName());
        inwardPostRootObject.getD().setSaorg("");

        inwardPostRootObject.getD().setEstim("0.00");
        inwardPostRootObject.getD().setCurrency("INR");
        inwardPostRootObject.getD().setType("");
        inwardPostRootObject.getD().setMessage("");
        inwardPostRootObject.getD().setSognm("");
        inwardPostRootObject.getD().setSernm(inwardModel.getSername());
        inwardPostRootObject.getD().setSerph(inwardModel.getSerphone());
        inwardPostRootObject.getD().setVkgrp("");
        inwardPostRootObject.getD().setAwtyp("");
        inwardPostRootObject.getD().setOrderstsdesc("");
        inwardPostRootObject.getD().setIDevid(DeviceUtils.getDeviceId(appContext));
        inwardPostRootObject.getD().setIDevtype(DeviceUtils.getDeviceType(appContext));
        inwardPostRootObject.getD().setIAppver("04.03.2024");

        // Retrofit runs this call in the background and, on Android, delivers the callbacks on the
        // main thread.
        apiInterface.inwardSave("XMLHttpRequest", inwardPostRootObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String Message = "";
                    // The response XML is read by plain string search. An empty element such as
                    // "<d:Message/>" means no text. Otherwise the text between the tags is taken,
                    // and 11 is the length of "<d:Message>", so "<d:Message>Saved</d:Message>"
                    // yields "Saved".
                    if (!responseData.contains("<d:Message/>")) {
                        String MessageRef = responseData.substring(responseData.indexOf("<d:Message>") + 11,
                                responseData.indexOf("</d:Message>"));
                        Message = MessageRef;
                    }
                    String Message_V1 = "";
                    if (!responseData.contains("<d:Message_V1/>")) {
                        // 14 is the length of "<d:Message_V1>".
                        String Message_V1Ref = responseData.substring(responseData.indexOf("<d:Message_V1>") + 14,
                                responseData.indexOf("</d:Message_V1>"));
                        Message_V1 = Message_V1Ref;
                    }
                    // 8 is the length of "<d:Type>".
                    String TypeModel = responseData.substring(responseData.indexOf("<d:Type>") + 8,
                            responseData.indexOf("</d:Type>"));
                    // Both parts are always joined with a newline, so two empty messages give
                    // "\n".
                    String combinedMessge = Message + "\n" + Message_V1;

                    CommonModel resultModel = new CommonModel();
                    resultModel.setType(TypeModel);
                    resultModel.setMessage(combinedMessge);
                    commonList.add(resultModel);
                    resultCallback.onResult(commonList, requestType);
                } else {
                    // A missing body is reported with the fixed code 500, not the actual HTTP
                    // status.
                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                    resultCallback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                resultCallback.onError("Failed", 500);
            }
        });

        return commonList;
    }

    /**
     * Always returns "" at once. The real result, the server messages, is delivered through
     * resultCallback.
     */
    public String sendEstimateEmail(String userId, String emailId, String phoneNo, String landlinePhone, String vbeln,
                                    String checkuser, ResultCallback resultCallback, AppConstants.RequestType requestType,
                                    String Employeeid, String Phone, String Ldlnephone, String msgtext) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.createJsonClient(credentialStore.getUserName(), credentialStore.getPassword()).create(ApiInterface.class);

        // Every value is escaped before it goes into the OData filter. Note the field mapping:
        // Ldlnephone goes to IDriverno, Employeeid to ILuser, and Phone to ILphne. A null value is
        // written as the text null between the quotes.
        String filter = "IEmpUserid eq '" + escapeFilterValue(userId) + "' and ICheck eq '" + escapeFilterValue(checkuser)
                + "' and IVbeln eq '" + escapeFilterValue(vbeln) + "' and IDriverno eq '" + escapeFilterValue(Ldlnephone)
                + "' and IEmpEmailid eq '" + escapeFilterValue(emailId) + "' and ILuser eq '" + escapeFilterValue(Employeeid)
                + "'and IPhno eq '" + escapeFilterValue(phoneNo) + "' and ILphne eq '" + escapeFilterValue(Phone)
                + "' and IMsgtext eq '" + escapeFilterValue(msgtext) + "'";

        apiInterface.sendEmail(filter, "json").enqueue(new Callback<SendEmailRoot>() {
            @Override
            public void onResponse(Call<SendEmailRoot> call, Response<SendEmailRoot> response) {
                ArrayList<SendEmailModel> customerModels = new ArrayList<>();
                if (response.body() != null) {
                    customerModels = response.body().getD().getResults();
                    String Message = "";
                    // Each message is prefixed with a newline, so ["A", "B"] gives "\nA\nB", and
                    // an empty result list gives "".
                    for (int i = 0; i < customerModels.size(); i++) {
                        Message = Message + "\n" + customerModels.get(i).getMessage();
                    }
                    resultCallback.onResult(Message, requestType);
                } else {
                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                    resultCallback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<SendEmailRoot> call, Throwable t) {
                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                resultCallback.onError("Failed", 500);
            }
        });
        return "";
    }

    // Doubles single quotes so a value cannot end the OData string literal early.
    private static String escapeFilterValue(String value) {
        // For example, O'Neil becomes O''Neil. Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Only the job-quote object is used; the context, message and icon arguments are ignored.
     */
    public void saveRenraVexDefault(Context context, String message, int resourceId, JobQuotesSave renraVexObject) {
        uploadJobCard(renraVexObject);
    }

    /**
     * Only the job-quote object is used; the context, message and icon arguments are ignored.
     */
    public void saveRenraVexSecond(Context context, String message, int resourceId, JobQuotesSave renraVexObject) {
        saveRenraVex(renraVexObject);
    }

    /**
     * Only the job-quote object and the page indicator are used.
     */
    public void saveRenraVexIndexed(Context context, String message, int resourceId, JobQuotesSave renraVexObject, int pageIndicator) {
        saveJobCard(renraVexObject, pageIndicator);
    }

    /**
     * Validates the quote on the server and, unless the reply type is "E", saves it through
     * saveRenraVexDefault. The returned list is empty at return and gets one result once the call
     * completes.
     */
    public ArrayList<CommonModel> validateRenraVex(JobQuotesSave renraVexObject, ResultCallback resultCallback,
                                               AppConstants.RequestType requestType) {

        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.createXmlClient(credentialStore.getUserName(), credentialStore.getPassword()).create(ApiInterface.class);

        ArrayList<CommonModel> mBookings = new ArrayList<>();

        ValidationJQPostRoot validationJQPostRoot = new ValidationJQPostRoot();

        validationJQPostRoot.getD().setISrpid(renraVexObject.getISrpid());
        validationJQPostRoot.getD().setIOrdno(renraVexObject.getDbmno());
        validationJQPostRoot.getD().setVbeln(renraVexObject.getDbmno());
        validationJQPostRoot.getD().setFailuredate(renraVexObject.getZzfailure_dt());
    
        if (renraVexObject.gettVbapSet().size() != 0) {
            int newPOSNR = 0;
            long largePosnr = 0;
            ArrayList<Long> posnrArray = new ArrayList<>();
            RenraVexFragment2 viewPagerFragment = MainActivity.estimateFragment;
            RenraVexFragment3 viewPagerFragment2 = MainActivity.createRenraVexFragment;
            // The estimate fragment is checked first and the create fragment only if the first is
            // not ready. If neither is ready, both counters stay 0.
            if(viewPagerFragment instanceof RenraVexFragment2 && ((RenraVexFragment2) viewPagerFragment).isReady()){

                RenraVexFragment2 secondFragment = (RenraVexFragment2)viewPagerFragment;
                if (secondFragment.quoteItemList != null && secondFragment.quoteItemList.size() > 0) {
                    // The first quote item only supplies the base number from its Lsitm; the loop
                    // below starts at index 1, so that item's own item number is never collected.
                    // An empty or non-numeric Lsitm throws NumberFormatException here.
                    newPOSNR = Integer.parseInt(secondFragment.quoteItemList.get(0).getLsitm());
                    for (int i = 1; i < secondFragment.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(secondFragment.quoteItemList.get(i).getItemNo())) {
                            posnrArray.add(Long.valueOf(Long.valueOf(secondFragment.quoteItemList.get(i).getItemNo())));
                        }
                    }
                }
                largePosnr = maxOf(posnrArray);
            }
            else if(viewPagerFragment2 instanceof RenraVexFragment3 && ((RenraVexFragment3) viewPagerFragment2).isReady()){

                RenraVexFragment3 secondFragment = (RenraVexFragment3) viewPagerFragment2;
                if (secondFragment.quoteItems != null && secondFragment.quoteItems.size() > 0) {
                    newPOSNR = Integer.parseInt(secondFragment.quoteItems.get(0).getLsitm());
                    for (int i = 1; i < secondFragment.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(secondFragment.quoteItems.get(i).getItemNo())) {
                            posnrArray.add(Long.valueOf(Long.valueOf(secondFragment.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                largePosnr = maxOf(posnrArray);
            }

            ArrayList<Zvbak_vbap> itemDatas = new ArrayList<>();
            for (int u = 0; u < renraVexObject.gettVbapSet().size(); u++) {
                TVbapSet item = renraVexObject.gettVbapSet().get(u);

                // Only items marked "true", in any letter case, are sent for validation.
                if (item.getIsChecked().equalsIgnoreCase("true")) {
                    Zvbak_vbap itemData = new Zvbak_vbap();

                    itemData.setVbeln(renraVexObject.getDbmno());
                    // Zero-pads to six digits, so "5" becomes "000005". The value is written back
                    // onto the source item as well, so renraVexObject carries the padded job
                    // number when it is later passed to saveRenraVexDefault.
                    if(!TextUtils.isEmpty(item.getJobs()))
                        item.setJobs(String.format(Locale.getDefault(), "%06d", Integer.parseInt(item.getJobs())));
                    itemData.setJobs(item.getJobs());
                    // The quantity is normalised through BigDecimal, so "2.50" stays "2.50". A
                    // non-numeric quantity throws NumberFormatException.
                    itemData.setZmeng("" + new BigDecimal(item.getZmeng()));
                    itemData.setLabval(item.getLabval());
                    itemData.setItobjid(item.getLabval());
                    itemData.setDescr1(item.getDescr1());
                    itemData.setItcat(item.getItcat()); //item category
                    // Items without a number are numbered in steps of 10 after the last known item number
                    if (TextUtils.isEmpty(item.getPosnr()) && largePosnr == 0) {
                        newPOSNR = newPOSNR + 10;
                        itemData.setPosnr(String.format(Locale.getDefault(), "%06d", newPOSNR));
                    } else if (!TextUtils.isEmpty(item.getPosnr()) && largePosnr != 0) {
                        itemData.setPosnr(String.format(Locale.getDefault(), "%06d", Long.valueOf(Long.valueOf(item.getPosnr()))));
                    } else {
                        largePosnr = largePosnr + 10;
                        itemData.setPosnr(String.format(Locale.getDefault(), "%06d", Long.valueOf(largePosnr)));
                    }
                    itemData.setMatnr40(item.getMatnr40());
                    itemData.setMatnr18(item.getMatnr18());
                    itemData.setLbrcat("");//labour category
                    itemData.setAwtyp(item.getAwtyp());
                    // Task numbers are padded to six digits the same way and also written back
                    // onto the source item.
                    if(!TextUtils.isEmpty(item.getTasknr()))
                        item.setTasknr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(item.getTasknr())));
                    itemData.setTasknr(item.getTasknr());
                    itemData.setJobdesc(item.getJobdesc());
                    itemData.setZzccv(item.getZzccv());
                    itemDatas.add(itemData);
                }

            }
            validationJQPostRoot.getD().setZvbak_vbap(itemDatas);
        }
        if (renraVexObject.gettJobSet().size() != 0) {
            ArrayList<Zvbak_job> itemDatas = new ArrayList<>();
            for (int u = 0; u < renraVexObject.gettJobSet().size(); u++) {
                Zvbak_job itemData = new Zvbak_job();
                TJobSet item = renraVexObject.gettJobSet().get(u);

                itemData.setVbeln(renraVexObject.getDbmno());
                itemData.setJobType(item.getJobType());
                // Pads the job number to six digits on the source TJobSet entry, not on the posted
                // Zvbak_job. The padded value travels on with renraVexObject to
                // saveRenraVexDefault.
                if(!TextUtils.isEmpty(item.getJobnr()))
                    item.setJobnr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(item.getJobnr())));
                itemDatas.add(itemData);
            }
            validationJQPostRoot.getD().setZvbak_job(itemDatas);
        }

        // A one-element array lets the anonymous callback replace the result object, since a
        // captured local variable must be effectively final.
        final CommonModel[] mCommonList = {new CommonModel()};

        apiInterface.validateRenraVex("XMLHttpRequest", validationJQPostRoot).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A response without a Type element counts as success "S". Without a Message
                    // element the search query is left unchanged from its previous value.
                    if (responseData.contains("<d:Type>")) {
                        setSearchFilter(BookingRepository.this, responseData.substring(responseData.indexOf("<d:Type>") + 8, responseData.indexOf("</d:Type>")));
                    } else {
                        setSearchFilter(BookingRepository.this, "S");
                    }
                    if (responseData.contains("<d:Message>")) {
                        setSearchQuery(BookingRepository.this, responseData.substring(responseData.indexOf("<d:Message>") + 11, responseData.indexOf("</d:Message>")));
                    }
                    mCommonList[0] = new CommonModel();
                    mCommonList[0].setType(getSearchFilter(BookingRepository.this));
                    mCommonList[0].setMessage(getSearchQuery(BookingRepository.this));
                    mBookings.add(mCommonList[0]);

                    // The context is first cast to MainActivity. If it is another activity, the
                    // ClassCastException is caught and the same work is posted through
                    // EstimateActivity instead. Type "E" shows the failure alert; any other type
                    // goes on to save the quote.
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                    AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                } else {
                                    saveRenraVexDefault(BookingRepository.getContext(),
                                            getSearchQuery(BookingRepository.this),
                                            R.drawable.alert_success_icon,
                                            renraVexObject);

                                }
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) (BookingRepository.getContext())).runOnUiThread(new Runnable() {
                            public void run() {
                                if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                    AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                } else {
                                    saveRenraVexDefault(BookingRepository.getContext(),
                                            getSearchQuery(BookingRepository.this),
                                            R.drawable.alert_success_icon,
                                            renraVexObject);

                                }
                            }
                        });
                    }
                } else {
                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                    // A missing body is handled like a network failure: type "E" with the timeout
                    // message, followed by the failure alert.
                    setSearchFilter(BookingRepository.this, "E");
                    setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                    CommonModel resultModel = new CommonModel();
                    resultModel.setType(getSearchFilter(BookingRepository.this));
                    resultModel.setMessage(getSearchQuery(BookingRepository.this));
                    mBookings.add(resultModel);

                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) (BookingRepository.getContext())).runOnUiThread(new Runnable() {
                            public void run() {
                                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();

                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                // A transport failure is recorded the same way as a missing body, and the same
                // alert is shown.
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                CommonModel resultModel = new CommonModel();
                resultModel.setType(getSearchFilter(BookingRepository.this));
                resultModel.setMessage(getSearchQuery(BookingRepository.this));
                mBookings.add(resultModel);

                try {
                    ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                        public void run() {
                            if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                            AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                        }
                    });
                } catch (Exception e) {
                    ((EstimateActivity) (BookingRepository.getContext())).runOnUiThread(new Runnable() {
                        public void run() {
                            if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                            AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                        }
                    });
                }
            }
        });


        return mBookings;
    }
}
