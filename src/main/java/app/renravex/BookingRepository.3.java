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
 * Builds the job-card save payload from a JobQuotesSave, posts it with the stored credentials, and
 * reports the outcome through dialogs on whichever host activity is current. appContext is the
 * Context used for the device id and device type lookups.
 */
public class BookingRepository {

    private static Context appContext;

    private ArrayList<InwardedVehiclesModel> inwardedVehicles2 = new ArrayList<>();
    private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();
    private ArrayList<Estimate> estimates2 = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();
    public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();
    public static ArrayList<CustomerDetailsModel> customerDetails;
    public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();


    /**
     * Sends asynchronously and returns at once. The returned list is the same one the callback
     * fills, so it is empty on return. It gains one CommonModel (Type, Message) when a body
     * arrives or the call fails. A 502 reply adds none.
     */
    public ArrayList<CommonModel> uploadJobCard(JobQuotesSave jobQuotesSave_item) {
        // One-element arrays act as holders that the anonymous callback can capture, because
        // anonymous classes may only capture effectively final locals.
        final ApiInterface[] apiService = new ApiInterface[1];
        CredentialStore store = new CredentialStore();
        String userId = store.getUsername();
        String password = store.getPassword();
        apiService[0] = ApiClient.getSmppClientWithGson(userId, password).create(ApiInterface.class);
        final ArrayList[] job_card_responses = new ArrayList[1];
        String newstr;
        job_card_responses[0] = new ArrayList();

        JobCardPostRoot postRoot = new JobCardPostRoot();
        postRoot.getD().setICheck(jobQuotesSave_item.getICheck());
        postRoot.getD().setICustvoice("");
        postRoot.getD().setISrpid(jobQuotesSave_item.getISrpid());
        postRoot.getD().setQutno(jobQuotesSave_item.getQutno());
        postRoot.getD().setQmnum(jobQuotesSave_item.getQmnum());
        postRoot.getD().setDbmno(jobQuotesSave_item.getDbmno());
        postRoot.getD().setSourc(jobQuotesSave_item.getSourc());
        postRoot.getD().setSrpid("");
        postRoot.getD().setStats(jobQuotesSave_item.getStats());
        postRoot.getD().setEngno(jobQuotesSave_item.getEngno());
        postRoot.getD().setChsno(jobQuotesSave_item.getChsno());
        postRoot.getD().setVhreg(jobQuotesSave_item.getVhreg());
        postRoot.getD().setModel(jobQuotesSave_item.getModel());
        postRoot.getD().setKunnr(jobQuotesSave_item.getKunnr());
        postRoot.getD().setName1(jobQuotesSave_item.getName1());
        postRoot.getD().setMobno(jobQuotesSave_item.getMobno());
        postRoot.getD().setAddrs(jobQuotesSave_item.getAddrs());
        postRoot.getD().setStreet(jobQuotesSave_item.getStreet());
        postRoot.getD().setCity(jobQuotesSave_item.getCity());
        postRoot.getD().setDistrict(jobQuotesSave_item.getDistrict());
        postRoot.getD().setRegion(jobQuotesSave_item.getRegion());
        postRoot.getD().setCountry(jobQuotesSave_item.getCountry());
        postRoot.getD().setPstlz(jobQuotesSave_item.getPstlz());
        postRoot.getD().setAppdt(jobQuotesSave_item.getAppdt());
        postRoot.getD().setApptm(jobQuotesSave_item.getApptm());
        postRoot.getD().setRepdt(jobQuotesSave_item.getRepdt());
        postRoot.getD().setReptm(jobQuotesSave_item.getReptm());
        postRoot.getD().setDrvnm(jobQuotesSave_item.getDrvnm());
        postRoot.getD().setDrvph(jobQuotesSave_item.getDrvph());
        postRoot.getD().setGSTno(jobQuotesSave_item.getGSTno());
        // For kmetr and zhour, null or empty becomes 0.0. Any other text must parse as a decimal,
        // or the BigDecimal constructor throws NumberFormatException before anything is sent. For
        // example, "1250" is sent as "1250" and "" as "0.0".
        BigDecimal kmetr;
        BigDecimal zhour;
        if (jobQuotesSave_item.getKmetr() == null || jobQuotesSave_item.getKmetr().isEmpty()) {
            kmetr = new BigDecimal("0.0");
        } else {
            kmetr = new BigDecimal(jobQuotesSave_item.getKmetr());
        }
        if (jobQuotesSave_item.getZhour() == null || jobQuotesSave_item.getZhour().isEmpty()) {
            zhour = new BigDecimal("0.0");
        } else {
            zhour = new BigDecimal(jobQuotesSave_item.getZhour());
        }
        postRoot.getD().setKmetr(kmetr + "");
        postRoot.getD().setZhour(zhour + "");
        postRoot.getD().setDlrcd(jobQuotesSave_item.getDlrcd());
        postRoot.getD().setDlrnm(jobQuotesSave_item.getDlrnm());
        postRoot.getD().setSaorg(jobQuotesSave_item.getSaorg());
        postRoot.getD().setSognm(jobQuotesSave_item.getSognm());
        // Estim and the three totals are always sent as "0.00" whatever the input holds.
        postRoot.getD().setEstim((new BigDecimal("0.00")) + "");
        postRoot.getD().setSernm(jobQuotesSave_item.getSernm());
        postRoot.getD().setSerph(jobQuotesSave_item.getSerph());
        postRoot.getD().setVkgrp(jobQuotesSave_item.getVkgrp());
        postRoot.getD().setVkbur(jobQuotesSave_item.getVkbur());
        postRoot.getD().setAwtyp(jobQuotesSave_item.getAwtyp());
        postRoot.getD().setVbeln(jobQuotesSave_item.getDbmno());
        postRoot.getD().setWaerk("");
        postRoot.getD().setZzscpnm(jobQuotesSave_item.getZzscpnm());
        postRoot.getD().setZzscpph(jobQuotesSave_item.getZzscpph());
        postRoot.getD().setZztaddt(jobQuotesSave_item.getZztaddt());
        postRoot.getD().setZztadtm(jobQuotesSave_item.getZztadtm());
        postRoot.getD().setZzfailure_dt(jobQuotesSave_item.getZzfailure_dt());
        postRoot.getD().setFertig_dat(jobQuotesSave_item.getFertig_dat());
        postRoot.getD().setFertig_time(jobQuotesSave_item.getFertig_time());
        postRoot.getD().setSpart(jobQuotesSave_item.getSpart());
        postRoot.getD().setAufart(jobQuotesSave_item.getAufart());
        postRoot.getD().setKunnr_v("");
        postRoot.getD().setTotalcost(new BigDecimal("0.00") + "");
        postRoot.getD().setTotallab(new BigDecimal("0.00") + "");
        postRoot.getD().setTotalpart(new BigDecimal("0.00") + "");
        postRoot.getD().setService_ad(jobQuotesSave_item.getService_ad());
        postRoot.getD().setTech_ad(jobQuotesSave_item.getTech_ad());
        postRoot.getD().setSupervisor(jobQuotesSave_item.getSupervisor());
        postRoot.getD().setService_nm(jobQuotesSave_item.getService_nm());
        postRoot.getD().setTech_nm(jobQuotesSave_item.getTech_nm());
        postRoot.getD().setMobindex("1");
        // itemNo stays 0 unless a visible quote screen has items with item numbers. Its value
        // picks the Posnr rule below.
        long itemNo = 0;
        if (jobQuotesSave_item.gettVbapSet().size() != 0) {
            // Continue line-item numbering from the quote screen that is currently open
            int posnr = 0;
            ArrayList<Long> listData = new ArrayList<>();
            // A RenraVexFragment2 held in estimateFragment takes precedence when its W() is true.
            // Otherwise a RenraVexFragment3 in createRenraVexFragment is used when its W() is
            // true. If neither holds, posnr starts at 0 and itemNo stays 0.
            if (!(MainActivity.estimateFragment instanceof RenraVexFragment2) || !MainActivity.estimateFragment.W()) {
                if ((MainActivity.createRenraVexFragment instanceof RenraVexFragment3) && MainActivity.createRenraVexFragment.W()) {
                    if (MainActivity.createRenraVexFragment.quoteItems != null && MainActivity.createRenraVexFragment.quoteItems.size() > 0) {
                        // The starting posnr comes from Lsitm of the element at index 1, and the
                        // scan also starts at index 1, so element 0 never contributes. Lsitm must
                        // be integer text here or parseInt throws. The success path below writes
                        // the returned Lsitm back into this same element.
                        posnr = Integer.parseInt(MainActivity.createRenraVexFragment.quoteItems.get(1).getLsitm());
                        for (int i = 1; i < MainActivity.createRenraVexFragment.quoteItems.size(); i++) {
                            if (!TextUtils.isEmpty(MainActivity.createRenraVexFragment.quoteItems.get(i).getItemNo())) {
                                listData.add(Long.valueOf(Long.valueOf(MainActivity.createRenraVexFragment.quoteItems.get(i).getItemNo())));
                            }
                        }
                    }
                    // itemNo is the largest item number collected from the list.
                    itemNo = maxOf(listData);
                }
            } else {
                if (((RenraVexFragment2) MainActivity.estimateFragment).quoteItemList != null && ((RenraVexFragment2) MainActivity.estimateFragment).quoteItemList.size() > 0) {
                    posnr = Integer.parseInt(((RenraVexFragment2) MainActivity.estimateFragment).quoteItemList.get(1).getLsitm());
                    for (int i = 1; i < ((RenraVexFragment2) MainActivity.estimateFragment).quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(((RenraVexFragment2) MainActivity.estimateFragment).quoteItemList.get(i).getItemNo())) {
                            listData.add(Long.valueOf(Long.valueOf(((RenraVexFragment2) MainActivity.estimateFragment).quoteItemList.get(i).getItemNo())));
                        }
                    }
                }
                itemNo = maxOf(listData);
            }

            ArrayList<TVbapSetPost> tvbaps = new ArrayList<>();
            for (int x1 = 0; x1 < jobQuotesSave_item.gettVbapSet().size(); x1++) {
                TVbapSetPost tvbap = new TVbapSetPost();
                TVbapSet tVbapSet = jobQuotesSave_item.gettVbapSet().get(x1);
                // Only items whose isChecked text is "true", in any letter case, are posted.
                // Unchecked items are dropped from the payload.
                if (tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    tvbap.setVbeln(jobQuotesSave_item.getDbmno());
                    postRoot.getD().setService_ad(jobQuotesSave_item.getService_ad());
                    if (!TextUtils.isEmpty(tVbapSet.getJobs())) {
                        // Jobs is zero-padded to six digits and written back into the source item,
                        // so the caller's TVbapSet changes as well. For example, "45" becomes
                        // "000045". Non-numeric text throws NumberFormatException.
                        tVbapSet.setJobs(String.format(Locale.getDefault(), "%06d", Integer.parseInt(tVbapSet.getJobs())));
                    }
                    tvbap.setJobs(tVbapSet.getJobs());
                    tvbap.setZmeng(tVbapSet.getZmeng());
                    tvbap.setNetwr((new BigDecimal("0.00")) + "");
                    tvbap.setLabval(tVbapSet.getLabval());
                    // Itobjid carries the same value as Labval.
                    tvbap.setItobjid(tVbapSet.getLabval());
                    tvbap.setDescr1(tVbapSet.getDescr1());
                    // An empty rate is sent as "0"; any other rate must parse as a decimal.
                    if (!TextUtils.isEmpty(tVbapSet.getRate())) {
                        tvbap.setKbetm(new BigDecimal(tVbapSet.getRate()) + "");
                    } else {
                        tvbap.setKbetm((new BigDecimal("0")) + "");
                    }
                    tvbap.setItcat(tVbapSet.getItcat());
                    // A line keeps its own Posnr, padded to six digits, only when it has one and
                    // itemNo is non-zero. Every other line takes the next step of 10 after the
                    // running posnr. For example, Lsitm "20" followed by two new lines gives
                    // "000030" and then "000040".
                    if (TextUtils.isEmpty(tVbapSet.getPosnr()) && itemNo == 0) {
                        posnr = posnr + 10;
                        tvbap.setPosnr(String.format(Locale.getDefault(), "%06d", posnr));
                    } else if (!TextUtils.isEmpty(tVbapSet.getPosnr()) && itemNo != 0) {
                        newstr = String.format(Locale.getDefault(), "%06d", Long.valueOf(Long.valueOf(tVbapSet.getPosnr())));
                        tvbap.setPosnr(newstr);
                    } else {
                        posnr = posnr + 10;
                        newstr = String.format(Locale.getDefault(), "%06d", posnr);
                        tvbap.setPosnr(newstr);
                    }
                    tvbap.setMatnr40(tVbapSet.getMatnr40());
                    tvbap.setErdat(tVbapSet.getErdat());
                    tvbap.setErnam(tVbapSet.getErnam());
                    tvbap.setErzet(tVbapSet.getErzet());
                    tvbap.setLbrcat("");
                    tvbap.setAwtyp(tVbapSet.getAwtyp());
                    // Tasknr is padded in place the same way as Jobs.
                    if (!TextUtils.isEmpty(tVbapSet.getTasknr())) {
                        tVbapSet.setTasknr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(tVbapSet.getTasknr())));
                    }
                    tvbap.setTasknr(tVbapSet.getTasknr());
                    tvbap.setJobdesc(tVbapSet.getJobdesc());
                    tvbap.setZzccv(tVbapSet.getZzccv());

                    // A null flag is sent as an empty string.
                    if(tVbapSet.getAddlROT_Flag()!=null) {
                     tvbap.setAddlROT_Flag(tVbapSet.getAddlROT_Flag());
                    }else{
                     tvbap.setAddlROT_Flag("");
                    }

                    tvbaps.add(tvbap);
                }
            }
            postRoot.getD().setTVbapSet(tvbaps);
        }
        // Every TJobSet entry is posted, with no checked filter. Jobnr is padded to six digits in
        // place, as Jobs is.
        if (jobQuotesSave_item.gettJobSet().size() != 0) {
            ArrayList<TJobSetPost> tjobs = new ArrayList<>();
            for (int x1 = 0; x1 < jobQuotesSave_item.gettJobSet().size(); x1++) {
                TJobSetPost tvbap = new TJobSetPost();
                TJobSet tJobSet = jobQuotesSave_item.gettJobSet().get(x1);
                tvbap.setVbeln(jobQuotesSave_item.getDbmno());
                tvbap.setJobType(tJobSet.getJobType());
                if (!TextUtils.isEmpty(tJobSet.getJobnr())) {
                    tJobSet.setJobnr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(tJobSet.getJobnr())));
                }
                tvbap.setJobnr(tJobSet.getJobnr());
                tvbap.setDescr1(tJobSet.getDescr1());
                tvbap.setTdline(tJobSet.getTdline());
                tjobs.add(tvbap);
            }
            postRoot.getD().setTJobSet(tjobs);
            // Device id, device type and app version are set only when there is at least one
            // TJobSet entry.
            postRoot.getD().setIDevid(DeviceUtils.getAndroidId(appContext));
            postRoot.getD().setIDevtype(DeviceUtils.getDeviceType(appContext));
            postRoot.getD().setIAppver("04.03.2024");
        }

        // enqueue returns immediately. Retrofit delivers onResponse and onFailure on the Android
        // main thread.
        Call<ResponseBody> call2 = apiService[0].saveJObCard("XMLHttpRequest", postRoot);
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 502 is handled before the body is read, and the alert shows the HTTP reason
                // phrase.
                if (response.code() == 502) {
                    if (DeviceUtils.loadingDialog != null) {
                        if (DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                    }
                    AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + response.message(), R.drawable.alert_warning_icon);
                } else if (response.body() != null) {
                    String newstr = null;
                    try {
                        newstr = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String lineItem;
                    // The reply is scanned as text, not parsed as XML. Only the first occurrence
                    // of each tag is used. The offsets equal the opening-tag lengths: "<d:Type>"
                    // is 8 characters, "<d:Message>" is 11, and "<d:Dbmno>" and "<d:Lsitm>" are 9.
                    // For example, "<d:Type>S</d:Type>" yields "S".
                    if (newstr.contains("<d:Type>")) {
                        lineItem = "<d:Type>";
                        // Type and Message are kept through setSearchFilter and setSearchQuery and
                        // read back through the getters, including inside the runnables, rather
                        // than held in locals.
                        setSearchFilter(BookingRepository.this, newstr.substring(newstr.indexOf(lineItem) + 8, newstr.indexOf("</d:Type>")));
                    }
                    if (newstr.contains("<d:Message>")) {
                        lineItem = "<d:Message>";
                        setSearchQuery(BookingRepository.this, newstr.substring(newstr.indexOf(lineItem) + 11, newstr.indexOf("</d:Message>")));
                    }
                    String dmbrNo = "";
                    // dmbrNo stays "" when the tag is absent. Only the EstimateActivity path uses
                    // it, for the copy dialog.
                    if (newstr.contains("<d:Dbmno>")) {
                        String test = "<d:Dbmno>";
                        dmbrNo = newstr.substring(newstr.indexOf(test) + 9, newstr.indexOf("</d:Dbmno>"));
                    }

                    CommonModel commonModel = new CommonModel();
                    commonModel.setType(getSearchFilter(BookingRepository.this));
                    commonModel.setMessage(getSearchQuery(BookingRepository.this));
                    job_card_responses[0].add(commonModel);
                    // These are effectively final copies so the Runnables can capture them; newstr
                    // itself is assigned twice.
                    String finalNewstr = newstr;
                    String finalDmbrNo = dmbrNo;
                    // The MainActivity cast throws ClassCastException when the context is an
                    // EstimateActivity. The catch then runs the outcome handling on that activity
                    // instead, so this try/catch is what selects the host.
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty Type is treated as success.
                                if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    String lineItem = "";
                                    // Lsitm stays "" when the tag is absent, and that blank is
                                    // still written into element 1.
                                    if (finalNewstr.contains("<d:Lsitm>")) {
                                        String test = "<d:Lsitm>";
                                        lineItem = finalNewstr.substring(finalNewstr.indexOf(test) + 9, finalNewstr.indexOf("</d:Lsitm>"));
                                    }
                                    Fragment bookingsFragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                    Fragment fragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                    // Fragments are looked up by their class simple name as tag,
                                    // so they must be added under that tag to be found.
                                    // RenraVexFragment3 is preferred when its W() is true;
                                    // otherwise RenraVexFragment2 is used.
                                    if (bookingsFragment instanceof RenraVexFragment3 && bookingsFragment.W()) {
                                        ((RenraVexFragment3) bookingsFragment).enableButtons();
                                        if (((RenraVexFragment3) bookingsFragment).quoteItems != null && ((RenraVexFragment3) bookingsFragment).quoteItems.size() > 0) {
                                            ((RenraVexFragment3) bookingsFragment).quoteItems.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment3) bookingsFragment).refreshScreen();
                                    } else if (fragment instanceof RenraVexFragment2 && fragment.W()) {
                                        ((RenraVexFragment2) fragment).enableActionButtons();
                                        if (((RenraVexFragment2) fragment).quoteItemList != null && ((RenraVexFragment2) fragment).quoteItemList.size() > 0) {
                                            ((RenraVexFragment2) fragment).quoteItemList.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment2) fragment).refreshScreen();
                                    }
                                    // The refreshed screen and the enabled buttons come before the
                                    // success dialog.
                                    showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item);
                                }
                                // Only Type "E", in any letter case, counts as an error. Every
                                // other value, empty included, also reaches the success branch
                                // below.
                                if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                } else {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    String lineItem = "";
                                    if (finalNewstr.contains("<d:Lsitm>")) {
                                        String test = "<d:Lsitm>";
                                        lineItem = finalNewstr.substring(finalNewstr.indexOf(test) + 9, finalNewstr.indexOf("</d:Lsitm>"));
                                    }
                                    Fragment bookingsFragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                    Fragment fragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                    if (bookingsFragment instanceof RenraVexFragment3 && bookingsFragment.W()) {
                                        ((RenraVexFragment3) bookingsFragment).enableButtons();
                                        if (((RenraVexFragment3) bookingsFragment).quoteItems != null && ((RenraVexFragment3) bookingsFragment).quoteItems.size() > 0) {
                                            ((RenraVexFragment3) bookingsFragment).quoteItems.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment3) bookingsFragment).refreshScreen();
                                    } else if (fragment instanceof RenraVexFragment2 && fragment.W()) {
                                        ((RenraVexFragment2) fragment).enableActionButtons();
                                        if (((RenraVexFragment2) fragment).quoteItemList != null && ((RenraVexFragment2) fragment).quoteItemList.size() > 0) {
                                            ((RenraVexFragment2) fragment).quoteItemList.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment2) fragment).refreshScreen();
                                    }
                                    showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item);
                                }
                            }
                        });

                    } catch (Exception e) {
                        ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    // pdfReady is true after a successful reply on this path and
                                    // false after an "E" reply.
                                    EstimateActivity.pdfReady = true;

                                    showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item, finalDmbrNo);
                                }
                                if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    // The error alert is skipped when the activity is finishing,
                                    // because its window may already be going away.
                                    if (!((EstimateActivity) BookingRepository.getContext()).isFinishing()) {
                                        EstimateActivity.pdfReady = false;
                                        AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                    }
                                } else {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    EstimateActivity.pdfReady = true;
                                    showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item, finalDmbrNo);

                                }
                            }
                        });

                    }

                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The call is cancelled before the failure is reported.
                call.cancel();
                if (DeviceUtils.loadingDialog != null) {
                    if (DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                }
                // Any transport failure is reported as Type "E" with a fixed time-out message,
                // whatever the Throwable was.
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                CommonModel commonModel = new CommonModel();
                commonModel.setType(getSearchFilter(BookingRepository.this));
                commonModel.setMessage(getSearchQuery(BookingRepository.this));
                job_card_responses[0].add(commonModel);
                // Both ICheck branches show the same alert. Each tries MainActivity first and
                // falls back to EstimateActivity on a failed cast.
                if (jobQuotesSave_item.getICheck().equals("C")) {
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });

                    } catch (Exception ex) {
                        ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                } else {
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });

                    } catch (Exception ex) {
                        ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }
            }

        });

        return job_card_responses[0];
    }

}
