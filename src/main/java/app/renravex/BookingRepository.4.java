package app.renravex;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.postModels.JobCardPostRoot;
import com.al.serviceappqa.postModels.TJobSetPost;
import com.al.serviceappqa.postModels.TVbapSetPost;
import com.al.serviceappqa.retrofit.ApiInterface;
import app.common.AlertDialogs;
import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;

import okhttp3.ResponseBody;

/**
 * Builds a job card request from a JobQuotesSave and posts it. The server's Type and Message come
 * back through a CommonModel entry and through dialogs on the hosting activity.
 */
public class BookingRepository {

    private static Context appContext;
    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();
    public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();
    private ArrayList<InwardedVehiclesModel> inwardedVehicles = new ArrayList<>();
    private ArrayList<OpenBookingModel> openBookings = new ArrayList<>();
    private ArrayList<Estimate> estimates = new ArrayList<>();
    public static ArrayList<CustomerDetailsModel> customerDetails;

    /**
     * Returns the list while it is still empty: the request is only enqueued here, and its one
     * CommonModel is added later in the callback. Callers that read the list right away see
     * nothing. The six-digit padding of Jobs, Tasknr and Jobnr is written back into the caller's
     * jobQuotesSave.
     */
    public ArrayList<CommonModel> saveRenraVex(JobQuotesSave jobQuotesSave) {
        final CredentialStore credentialStore = new CredentialStore();
        final ApiInterface apiInterface = ApiClient.getSmppClientWithGson(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
        ArrayList<CommonModel> commonModels = new ArrayList<>();

        JobCardPostRoot jobCardRequest = new JobCardPostRoot();
        jobCardRequest.getD().setICheck(jobQuotesSave.getICheck());
        jobCardRequest.getD().setICustvoice("");
        jobCardRequest.getD().setISrpid(jobQuotesSave.getISrpid());

        jobCardRequest.getD().setQutno(jobQuotesSave.getQutno());
        jobCardRequest.getD().setQmnum(jobQuotesSave.getQmnum());
        jobCardRequest.getD().setDbmno(jobQuotesSave.getDbmno());
        jobCardRequest.getD().setSourc(jobQuotesSave.getSourc());
        jobCardRequest.getD().setSrpid("");
        jobCardRequest.getD().setStats(jobQuotesSave.getStats());
        jobCardRequest.getD().setEngno(jobQuotesSave.getEngno());
        jobCardRequest.getD().setChsno(jobQuotesSave.getChsno());
        jobCardRequest.getD().setVhreg(jobQuotesSave.getVhreg());
        jobCardRequest.getD().setModel(jobQuotesSave.getModel());
        jobCardRequest.getD().setKunnr(jobQuotesSave.getKunnr());
        jobCardRequest.getD().setName1(jobQuotesSave.getName1());
        jobCardRequest.getD().setMobno(jobQuotesSave.getMobno());
        jobCardRequest.getD().setAddrs(jobQuotesSave.getAddrs());
        jobCardRequest.getD().setStreet(jobQuotesSave.getStreet());
        jobCardRequest.getD().setCity(jobQuotesSave.getCity());
        jobCardRequest.getD().setDistrict(jobQuotesSave.getDistrict());
        jobCardRequest.getD().setRegion(jobQuotesSave.getRegion());
        jobCardRequest.getD().setCountry(jobQuotesSave.getCountry());
        jobCardRequest.getD().setPstlz(jobQuotesSave.getPstlz());
        jobCardRequest.getD().setAppdt(jobQuotesSave.getAppdt());
        jobCardRequest.getD().setApptm(jobQuotesSave.getApptm());
        jobCardRequest.getD().setRepdt(jobQuotesSave.getRepdt());
        jobCardRequest.getD().setReptm(jobQuotesSave.getReptm());
        jobCardRequest.getD().setDrvnm(jobQuotesSave.getDrvnm());
        jobCardRequest.getD().setDrvph(jobQuotesSave.getDrvph());
        jobCardRequest.getD().setGSTno(jobQuotesSave.getGSTno());
        // A null or empty reading is sent as "0.0". Text that is not numeric throws
        // NumberFormatException before the request is built. For example, "12500" is sent as
        // "12500".
        BigDecimal kmetr = jobQuotesSave.getKmetr() != null && !jobQuotesSave.getKmetr().isEmpty()
                ? new BigDecimal(jobQuotesSave.getKmetr()) : new BigDecimal("0.0");
        BigDecimal zhour = jobQuotesSave.getZhour() != null && !jobQuotesSave.getZhour().isEmpty()
                ? new BigDecimal(jobQuotesSave.getZhour()) : new BigDecimal("0.0");
        jobCardRequest.getD().setKmetr("" + kmetr);
        jobCardRequest.getD().setZhour("" + zhour);
        jobCardRequest.getD().setDlrcd(jobQuotesSave.getDlrcd());
        jobCardRequest.getD().setDlrnm(jobQuotesSave.getDlrnm());
        jobCardRequest.getD().setSaorg(jobQuotesSave.getSaorg());
        jobCardRequest.getD().setSognm(jobQuotesSave.getSognm());
        jobCardRequest.getD().setEstim("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setSernm(jobQuotesSave.getSernm());
        jobCardRequest.getD().setSerph(jobQuotesSave.getSerph());
        jobCardRequest.getD().setVkgrp(jobQuotesSave.getVkgrp());
        jobCardRequest.getD().setVkbur(jobQuotesSave.getVkbur());
        jobCardRequest.getD().setAwtyp(jobQuotesSave.getAwtyp());

        // Header, items and jobs all carry Dbmno as Vbeln.
        jobCardRequest.getD().setVbeln(jobQuotesSave.getDbmno());
        jobCardRequest.getD().setWaerk("");
        jobCardRequest.getD().setZzscpnm(jobQuotesSave.getZzscpnm());
        jobCardRequest.getD().setZzscpph(jobQuotesSave.getZzscpph());
        jobCardRequest.getD().setZztaddt(jobQuotesSave.getZztaddt());
        jobCardRequest.getD().setZztadtm(jobQuotesSave.getZztadtm());
        jobCardRequest.getD().setZzfailure_dt(jobQuotesSave.getZzfailure_dt());
        jobCardRequest.getD().setFertig_dat(jobQuotesSave.getFertig_dat());
        jobCardRequest.getD().setFertig_time(jobQuotesSave.getFertig_time());
        jobCardRequest.getD().setSpart(jobQuotesSave.getSpart());
        jobCardRequest.getD().setAufart(jobQuotesSave.getAufart());

        jobCardRequest.getD().setKunnr_v("");
        // The totals go out as "0.00" whatever the item rates are. BigDecimal keeps the scale of
        // two, so the text is "0.00", not "0".
        jobCardRequest.getD().setTotalcost("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setTotallab("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setTotalpart("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setService_ad(jobQuotesSave.getService_ad());
        jobCardRequest.getD().setTech_ad(jobQuotesSave.getTech_ad());
        jobCardRequest.getD().setSupervisor(jobQuotesSave.getSupervisor());
        jobCardRequest.getD().setService_nm(jobQuotesSave.getService_nm());
        jobCardRequest.getD().setTech_nm(jobQuotesSave.getTech_nm());
        jobCardRequest.getD().setMobindex("1");

        // The item and job blocks are independent. An empty item list leaves TVbapSet unset on the
        // request.
        if (jobQuotesSave.gettVbapSet().size() != 0) {
            int itemNum = 0;
            long jobRecentNum = 0;

            ArrayList<Long> jobNums = new ArrayList<>();
            // The numbering seed comes from whichever of the two fragments passes its check, with
            // RenraVexFragment2 tried first. The instanceof test also rules out a null field.
            RenraVexFragment2 quoteFragment = MainActivity.estimateFragment;
            RenraVexFragment3 quoteFragment3 = MainActivity.createRenraVexFragment;
            if (quoteFragment instanceof RenraVexFragment2 && quoteFragment.W()) {
                if (quoteFragment.quoteItemList != null && quoteFragment.quoteItemList.size() > 0) {
                    // Entry 1 carries Lsitm, the last item number given out. Entry 0 is skipped
                    // both here and in the loop below. Lsitm must parse as an int.
                    itemNum = Integer.parseInt(quoteFragment.quoteItemList.get(1).getLsitm());
                    for (int i = 1; i < quoteFragment.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(quoteFragment.quoteItemList.get(i).getItemNo())) {
                            jobNums.add(Long.parseLong(quoteFragment.quoteItemList.get(i).getItemNo()));
                        }
                    }
                }
                // jobRecentNum is the maxOf result over the item numbers found. It stays 0 when
                // neither fragment matches, which sends every item down the renumbering path.
                jobRecentNum = maxOf(jobNums);
            } else if (quoteFragment3 instanceof RenraVexFragment3 && quoteFragment3.W()) {

                if (quoteFragment3.quoteItems != null && quoteFragment3.quoteItems.size() > 0) {
                    itemNum = Integer.parseInt(quoteFragment3.quoteItems.get(1).getLsitm());
                    for (int i = 1; i < quoteFragment3.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(quoteFragment3.quoteItems.get(i).getItemNo())) {
                            jobNums.add(Long.parseLong(quoteFragment3.quoteItems.get(i).getItemNo()));
                        }
                    }
                }
                jobRecentNum = maxOf(jobNums);
            }

            // Item level
            ArrayList<TVbapSetPost> tVbapSets = new ArrayList<>();
            for (int i = 0; i < jobQuotesSave.gettVbapSet().size(); i++) {
                TVbapSetPost tVbapSetPost = new TVbapSetPost();
                TVbapSet saveSet = jobQuotesSave.gettVbapSet().get(i);

                // Save selected jobs only
                if (saveSet.getIsChecked().equalsIgnoreCase("true")) {
                    tVbapSetPost.setVbeln(jobQuotesSave.getDbmno());
                    jobCardRequest.getD().setService_ad(jobQuotesSave.getService_ad());
                    if (!TextUtils.isEmpty(saveSet.getJobs())) {
                        // Pads to six digits, so "45" becomes "000045", and stores the padded text
                        // back on the caller's TVbapSet. Padding again gives the same result,
                        // since "000045" parses to 45. Text that is not numeric, or does not fit
                        // an int, throws NumberFormatException before anything is sent.
                        saveSet.setJobs(String.format(Locale.getDefault(), "%06d", Integer.parseInt(saveSet.getJobs())));
                    }
                    tVbapSetPost.setJobs(saveSet.getJobs());
                    tVbapSetPost.setZmeng(saveSet.getZmeng());
                    tVbapSetPost.setNetwr("" + new BigDecimal("0.00"));

                    tVbapSetPost.setLabval(saveSet.getLabval());
                    tVbapSetPost.setItobjid(saveSet.getLabval());
                    tVbapSetPost.setDescr1(saveSet.getDescr1());
                    // An empty rate is sent as "0".
                    tVbapSetPost.setKbetm(!TextUtils.isEmpty(saveSet.getRate()) ? "" + new BigDecimal(saveSet.getRate()) : "" + new BigDecimal("0"));
                    tVbapSetPost.setItcat(saveSet.getItcat());

                    // An item keeps its own Posnr only when it has one and an existing item number
                    // was found. Every other item gets a fresh number ten above the last one. With
                    // Lsitm "20", two new items become "000030" and "000040".
                    if ((TextUtils.isEmpty(saveSet.getPosnr()) ? "" : saveSet.getPosnr()).length() == 0 && jobRecentNum == 0) {
                        itemNum = itemNum + 10;
                        tVbapSetPost.setPosnr(String.format(Locale.getDefault(), "%06d", itemNum));
                    } else if ((TextUtils.isEmpty(saveSet.getPosnr()) ? "" : saveSet.getPosnr()).length() != 0 && jobRecentNum != 0) {
                        tVbapSetPost.setPosnr(String.format(Locale.getDefault(), "%06d", Long.parseLong(saveSet.getPosnr())));
                    } else {
                        itemNum = itemNum + 10;
                        tVbapSetPost.setPosnr(String.format(Locale.getDefault(), "%06d", itemNum));
                    }
                    tVbapSetPost.setMatnr40(saveSet.getMatnr40());
                    tVbapSetPost.setErdat(saveSet.getErdat());
                    tVbapSetPost.setErnam(saveSet.getErnam());
                    tVbapSetPost.setErzet(saveSet.getErzet());
                    tVbapSetPost.setLbrcat("");
                    tVbapSetPost.setAwtyp(saveSet.getAwtyp());
                    if (!TextUtils.isEmpty(saveSet.getTasknr())) {
                        saveSet.setTasknr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(saveSet.getTasknr())));
                    }
                    tVbapSetPost.setTasknr(saveSet.getTasknr());
                    tVbapSetPost.setJobdesc(saveSet.getJobdesc());
                    tVbapSetPost.setZzccv(saveSet.getZzccv());
                    if (saveSet.getAddlROT_Flag() != null) {
                        tVbapSetPost.setAddlROT_Flag(saveSet.getAddlROT_Flag());
                    } else {
                        tVbapSetPost.setAddlROT_Flag("");
                    }
                    tVbapSets.add(tVbapSetPost);
                }
            }
            jobCardRequest.getD().setTVbapSet(tVbapSets);
        }

        if (jobQuotesSave.gettJobSet().size() != 0) {
            ArrayList<TJobSetPost> tJobSets = new ArrayList<>();
            for (int i = 0; i < jobQuotesSave.gettJobSet().size(); i++) {
                TJobSetPost tJobSetPost = new TJobSetPost();
                TJobSet saveSet = jobQuotesSave.gettJobSet().get(i);
                tJobSetPost.setVbeln(jobQuotesSave.getDbmno());
                tJobSetPost.setJobType(saveSet.getJobType());
                if (!TextUtils.isEmpty(saveSet.getJobnr())) {
                    // Uses the same six-digit padding as Jobs and writes it back into the caller's
                    // TJobSet.
                    saveSet.setJobnr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(saveSet.getJobnr())));
                }
                tJobSetPost.setJobnr(saveSet.getJobnr());
                tJobSetPost.setDescr1(saveSet.getDescr1());
                tJobSetPost.setTdline(saveSet.getTdline());
                tJobSets.add(tJobSetPost);
            }
            jobCardRequest.getD().setTJobSet(tJobSets);

            // Device id, device type and app version are set on the request only when the job set
            // is non-empty.
            jobCardRequest.getD().setIDevid(DeviceUtils.getAndroidId(appContext));
            jobCardRequest.getD().setIDevtype(DeviceUtils.getDeviceType(appContext));
            jobCardRequest.getD().setIAppver("04.03.2024");
        }

        // The callback runs after saveRenraVex has already returned.
        apiInterface.saveJObCard("XMLHttpRequest", jobCardRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 502 is reported with the HTTP reason phrase. Every other status code goes on
                // to the body parsing below.
                if (response.code() == 502) {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + response.message(), R.drawable.alert_warning_icon);
                } else {
                    String body = null;
                    if (response.body() != null) {
                        try {
                            body = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        String finalMessage = body;
                        // Each field is cut from the raw XML text between the first opening tag
                        // and the first closing tag of that name. The "d:" prefix must match
                        // exactly.
                        if (body.contains("<d:Type>")) {
                            setSearchFilter(BookingRepository.this, finalMessage.substring(finalMessage.indexOf("<d:Type>") + "<d:Type>".length(), finalMessage.indexOf("</d:Type>")));
                        }
                        if (body.contains("<d:Message>")) {
                            setSearchQuery(BookingRepository.this, finalMessage.substring(finalMessage.indexOf("<d:Message>") + "<d:Message>".length(), finalMessage.indexOf("</d:Message>")));
                        }
                        // Dbmno falls back to "" when the tag is absent. It is only passed on in
                        // the EstimateActivity handling.
                        String dbmno = body.contains("<d:Dbmno>")
                                ? finalMessage.substring(finalMessage.indexOf("<d:Dbmno>") + "<d:Dbmno>".length(), finalMessage.indexOf("</d:Dbmno>"))
                                : "";

                        // The model copies the stored Type and Message, so the caller's list gets
                        // one entry per response.
                        CommonModel model = new CommonModel();
                        model.setType(getSearchFilter(BookingRepository.this));
                        model.setMessage(getSearchQuery(BookingRepository.this));
                        commonModels.add(model);

                        String finalBody = body;
                        // The cast to MainActivity picks the host. When the context is an
                        // EstimateActivity, the cast throws ClassCastException and the catch block
                        // runs the EstimateActivity handling instead.
                        try {
                            ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty Type counts as success.
                                    if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        String lsitm = "";
                                        // Lsitm stays "" when the response carries no such tag.
                                        if (finalBody.contains("<d:Lsitm>")) {
                                            lsitm = finalBody.substring(finalBody.indexOf("<d:Lsitm>") + "<d:Lsitm>".length(), finalBody.indexOf("</d:Lsitm>"));
                                        }
                                        // Fragments are looked up by their simple class name as
                                        // tag. RenraVexFragment3 takes precedence over
                                        // RenraVexFragment2.
                                        Fragment th = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                        Fragment f2 = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                        if (th != null && th instanceof RenraVexFragment3 && th.W()) {
                                            RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) th;
                                            renraVexFragment3.enableButtons();
                                            if (renraVexFragment3.quoteItems != null && renraVexFragment3.quoteItems.size() > 0) {
                                                // Writing the returned Lsitm into entry 1 is what
                                                // the next save reads to seed item numbering.
                                                // Without it the next save would count on from the
                                                // old last item number.
                                                renraVexFragment3.quoteItems.get(1).setLsitm(lsitm);
                                            }
                                            renraVexFragment3.openInspectionReport();
                                        } else if (f2 != null && f2 instanceof RenraVexFragment2 && f2.W()) {
                                            RenraVexFragment2 jq2 = (RenraVexFragment2) f2;
                                            jq2.enableActionButtons();
                                            if (jq2.quoteItemList != null && jq2.quoteItemList.size() > 0) {
                                                jq2.quoteItemList.get(1).setLsitm(lsitm);
                                            }
                                            jq2.openInspectionReport();
                                        }
                                        showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave);
                                    }
                                    // "E" is the only failure type. Any other non-empty Type takes
                                    // the success branch.
                                    if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                    } else {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        String lsitm = "";
                                        if (finalBody.contains("<d:Lsitm>")) {
                                            lsitm = finalBody.substring(finalBody.indexOf("<d:Lsitm>") + "<d:Lsitm>".length(), finalBody.indexOf("</d:Lsitm>"));
                                        }
                                        Fragment th = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                        Fragment f2 = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                        if (th != null && th instanceof RenraVexFragment3 && th.W()) {
                                            RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) th;
                                            renraVexFragment3.enableButtons();
                                            if (renraVexFragment3.quoteItems != null && renraVexFragment3.quoteItems.size() > 0) {
                                                renraVexFragment3.quoteItems.get(1).setLsitm(lsitm);
                                            }
                                            renraVexFragment3.openInspectionReport();
                                        } else if (f2 != null && f2 instanceof RenraVexFragment2 && f2.W()) {
                                            RenraVexFragment2 jq2 = (RenraVexFragment2) f2;
                                            jq2.enableActionButtons();
                                            if (jq2.quoteItemList != null && jq2.quoteItemList.size() > 0) {
                                                jq2.quoteItemList.get(1).setLsitm(lsitm);
                                            }
                                            jq2.openInspectionReport();
                                        }
                                        showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave);
                                    }
                                }
                            });
                        } catch (Exception exception) {
                            String finalDbmno = dbmno;
                            ((EstimateActivity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        // pdfReady is set true on success. It is set false only on
                                        // an "E" response while the activity is still open.
                                        EstimateActivity.pdfReady = true;
                                        showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave, finalDbmno);
                                    }
                                    if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        // Skips the alert when the activity is finishing, so no
                                        // dialog is shown on a window that is closing.
                                        if (!((EstimateActivity) getContext()).isFinishing()) {
                                            EstimateActivity.pdfReady = false;
                                            AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                        }
                                    } else {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        EstimateActivity.pdfReady = true;
                                        showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave, finalDbmno);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Cancels the failed call and clears the loading dialog before reporting the
                // failure.
                call.cancel();
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // Every transport failure is reported as type "E" with the same timeout message,
                // whatever the Throwable was.
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");

                CommonModel model = new CommonModel();
                model.setType(getSearchFilter(BookingRepository.this));
                model.setMessage(getSearchQuery(BookingRepository.this));
                commonModels.add(model);

                if (jobQuotesSave.getICheck().equals("C")) {
                    try {
                        ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception exception) {
                        ((EstimateActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                } else {
                    try {
                        ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception exception) {
                        ((EstimateActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }
            }
        });
        // This list is filled only when the callback fires.
        return commonModels;
    }

}
