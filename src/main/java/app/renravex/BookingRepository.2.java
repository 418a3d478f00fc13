package app.renravex;


import android.content.Context;
import android.text.TextUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.EvirParentChildModel;
import com.al.serviceappqa.models.EvirPostRoot;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.TVehInsSet;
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

// Builds and sends the job card and EVIR save requests to the server and reports the results back
// through the shared helpers.
public class BookingRepository {

    private static Context appContext;
    private ArrayList<InwardedVehiclesModel> inwardedVehicles2 = new ArrayList<>();
    private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();
    public static ArrayList<CustomerDetailsModel> customerDetails;
    public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
    public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
    public ArrayList<PackageModel> packages2 = new ArrayList<>();

    /**
     * Builds the job card body from tm and sends it asynchronously. The returned list is empty
     * when this method returns. It is the same instance handed to RenraVexCallback, so anything
     * that callback adds appears only after the response arrives.
     */
    public ArrayList<CommonModel> saveJobCard(JobQuotesSave tm, int quoteRadioButtonFlag) {
        ArrayList<CommonModel> jobCardResult = new ArrayList<>();
        CredentialStore cs = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(cs.getUsername(), cs.getPassword()).create(ApiInterface.class);
        JobCardPostRoot jobCardPostRoot = new JobCardPostRoot();
        jobCardPostRoot.getD().setICheck(tm.getICheck());
        jobCardPostRoot.getD().setICustvoice("");
        jobCardPostRoot.getD().setISrpid(tm.getISrpid());
        jobCardPostRoot.getD().setQutno(tm.getQutno());
        jobCardPostRoot.getD().setQmnum(tm.getQmnum());
        jobCardPostRoot.getD().setDbmno(tm.getDbmno());
        jobCardPostRoot.getD().setSourc(tm.getSourc());
        jobCardPostRoot.getD().setSrpid("");
        jobCardPostRoot.getD().setStats(tm.getStats());
        jobCardPostRoot.getD().setEngno(tm.getEngno());
        jobCardPostRoot.getD().setChsno(tm.getChsno());
        jobCardPostRoot.getD().setVhreg(tm.getVhreg());
        jobCardPostRoot.getD().setModel(tm.getModel());
        jobCardPostRoot.getD().setKunnr(tm.getKunnr());
        jobCardPostRoot.getD().setName1(tm.getName1());
        jobCardPostRoot.getD().setMobno(tm.getMobno());
        jobCardPostRoot.getD().setAddrs(tm.getAddrs());
        jobCardPostRoot.getD().setStreet(tm.getStreet());
        jobCardPostRoot.getD().setCity(tm.getCity());
        jobCardPostRoot.getD().setDistrict(tm.getDistrict());
        jobCardPostRoot.getD().setRegion(tm.getRegion());
        jobCardPostRoot.getD().setCountry(tm.getCountry());
        jobCardPostRoot.getD().setPstlz(tm.getPstlz());
        jobCardPostRoot.getD().setAppdt(tm.getAppdt());
        jobCardPostRoot.getD().setApptm(tm.getApptm());
        jobCardPostRoot.getD().setRepdt(tm.getRepdt());
        jobCardPostRoot.getD().setReptm(tm.getReptm());
        jobCardPostRoot.getD().setDrvnm(tm.getDrvnm());
        jobCardPostRoot.getD().setDrvph(tm.getDrvph());
        jobCardPostRoot.getD().setGSTno(tm.getGSTno());
        // Odometer and hour readings default to "0.0" when null or empty. Otherwise the text goes
        // through BigDecimal, so a non-numeric value throws NumberFormatException before any
        // request is sent. For example, "1234.50" is sent back as "1234.50".
        BigDecimal odometerReading = new BigDecimal("0.0");
        BigDecimal gateInTime = new BigDecimal("0.0");
        if (tm.getKmetr() != null && !tm.getKmetr().isEmpty()) {
            odometerReading = new BigDecimal(tm.getKmetr());
        }
        if (tm.getZhour() != null && !tm.getZhour().isEmpty()) {
            gateInTime = new BigDecimal(tm.getZhour());
        }

        jobCardPostRoot.getD().setKmetr(odometerReading+"");
        jobCardPostRoot.getD().setZhour(gateInTime+"");
        jobCardPostRoot.getD().setDlrcd(tm.getDlrcd());
        jobCardPostRoot.getD().setDlrnm(tm.getDlrnm());
        jobCardPostRoot.getD().setSaorg(tm.getSaorg());
        jobCardPostRoot.getD().setSognm(tm.getSognm());
        // The estimate and the three totals below are always sent as "0.00", whatever the quote
        // holds.
        BigDecimal est = new BigDecimal("0.00");
        jobCardPostRoot.getD().setEstim(est+"");
        jobCardPostRoot.getD().setSernm(tm.getSernm());
        jobCardPostRoot.getD().setSerph(tm.getSerph());
        jobCardPostRoot.getD().setVkgrp(tm.getVkgrp());
        jobCardPostRoot.getD().setVkbur(tm.getVkbur());
        jobCardPostRoot.getD().setAwtyp(tm.getAwtyp());
        // The header document number reuses Dbmno, and every item and job row below carries the
        // same value.
        jobCardPostRoot.getD().setVbeln(tm.getDbmno());
        jobCardPostRoot.getD().setWaerk("");
        jobCardPostRoot.getD().setZzscpnm(tm.getZzscpnm());
        jobCardPostRoot.getD().setZzscpph(tm.getZzscpph());
        jobCardPostRoot.getD().setZztaddt(tm.getZztaddt());
        jobCardPostRoot.getD().setZztadtm(tm.getZztadtm());
        jobCardPostRoot.getD().setZzfailure_dt(tm.getZzfailure_dt());
        jobCardPostRoot.getD().setFertig_dat(tm.getFertig_dat());
        jobCardPostRoot.getD().setFertig_time(tm.getFertig_time());
        jobCardPostRoot.getD().setSpart(tm.getSpart());
        jobCardPostRoot.getD().setAufart(tm.getAufart());
        jobCardPostRoot.getD().setKunnr_v("");
        BigDecimal totalcost = new BigDecimal("0.00");
        jobCardPostRoot.getD().setTotalcost(totalcost+"");
        BigDecimal totallab = new BigDecimal("0.00");
        jobCardPostRoot.getD().setTotallab(totallab+"");
        BigDecimal totalpart = new BigDecimal("0.00");
        jobCardPostRoot.getD().setTotalpart(totalpart+"");
        jobCardPostRoot.getD().setService_ad(tm.getService_ad());
        jobCardPostRoot.getD().setTech_ad(tm.getTech_ad());
        jobCardPostRoot.getD().setSupervisor(tm.getSupervisor());
        jobCardPostRoot.getD().setService_nm(tm.getService_nm());
        jobCardPostRoot.getD().setTech_nm(tm.getTech_nm());
        jobCardPostRoot.getD().setMobindex("1");


        // Item rows are only built and attached when tm has at least one item, so an empty item
        // set sends no TVbapSet at all.
        if (tm.gettVbapSet().size() != 0) {
        int q = 0;
        long maxItemNumber = 0;
            RenraVexFragment2 fragment2 = MainActivity.estimateFragment;
            RenraVexFragment3 fragment3 = MainActivity.createRenraVexFragment;
            ArrayList<Long> itemNumbers = new ArrayList<>();
            // Item numbering continues from the quote list of whichever quote screen is showing
            if (fragment2 instanceof RenraVexFragment2 && fragment2.isVisible()){
                if (fragment2.quoteItemList != null && fragment2.quoteItemList.size()>0){
                    q = Integer.parseInt(fragment2.quoteItemList.get(1).getLsitm());
                    for (int k = 1; k<fragment2.quoteItemList.size(); k++){
                        if (!TextUtils.isEmpty(fragment2.quoteItemList.get(k).getItemNo())){
                            itemNumbers.add(Long.valueOf(fragment2.quoteItemList.get(k).getItemNo()));
                        }
                    }
                }
                maxItemNumber = maxOf(itemNumbers);
            }else if (fragment3 instanceof RenraVexFragment3 && fragment3.isVisible()){
                if (fragment3.quoteItems != null && fragment3.quoteItems.size()>0){
                    q = Integer.parseInt(fragment3.quoteItems.get(1).getLsitm());
                    for (int k = 1; k<fragment3.quoteItems.size(); k++){
                        if (!TextUtils.isEmpty(fragment3.quoteItems.get(k).getItemNo())){
                            itemNumbers.add(Long.valueOf(fragment3.quoteItems.get(k).getItemNo()));
                        }
                    }
                }
                maxItemNumber = maxOf(itemNumbers);
            }
        ArrayList<TVbapSetPost> tVbapSetArrayList = new ArrayList<>();
        for (int i = 0; i< tm.gettVbapSet().size(); i++){
            TVbapSetPost tVbapSet = new TVbapSetPost();
            // Only rows whose flag reads "true" (any case) are sent. Skipped rows do not use up a
            // position number.
            if (tm.gettVbapSet().get(i).getIsChecked().equalsIgnoreCase("true")) {
                tVbapSet.setVbeln(tm.getDbmno());
                jobCardPostRoot.getD().setService_ad(tm.getService_ad());
                if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getJobs())) {
                    // This writes back into the caller's model, zero-padding Jobs to six digits,
                    // for example "45" becomes "000045". Re-padding an already padded value leaves
                    // it unchanged, so repeated saves are stable. Non-numeric text throws
                    // NumberFormatException.
                    tm.gettVbapSet().get(i).setJobs(String.format(Locale.getDefault(), "%06d", Integer.parseInt(tm.gettVbapSet().get(i).getJobs())));
                }
                tVbapSet.setJobs(tm.gettVbapSet().get(i).getJobs());
                tVbapSet.setZmeng(tm.gettVbapSet().get(i).getZmeng());
                BigDecimal netvalue = new BigDecimal("0.00");
                tVbapSet.setNetwr(netvalue+"");
                tVbapSet.setLabval(tm.gettVbapSet().get(i).getLabval());
                tVbapSet.setItobjid(tm.gettVbapSet().get(i).getLabval());
                tVbapSet.setDescr1(tm.gettVbapSet().get(i).getDescr1());
                String labRate = "";
                // An empty rate is sent as "0". Otherwise the BigDecimal form of the text is sent,
                // for example "150.5" stays "150.5".
                if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getRate())) {
                    BigDecimal labrate = new BigDecimal(tm.gettVbapSet().get(i).getRate());
                    labRate = labRate + labrate;
                } else {
                    BigDecimal labrate = new BigDecimal("0");
                    labRate = labRate + labrate;
                }
                tVbapSet.setKbetm(labRate);
                tVbapSet.setItcat(tm.gettVbapSet().get(i).getItcat());
                // A row keeps its own Posnr only when it has one and existing item numbers were
                // found. Every other case takes the next step of 10 from q. For example, with
                // Lsitm "20", two new rows get "000030" and "000040".
                if (TextUtils.isEmpty(tm.gettVbapSet().get(i).getPosnr()) && maxItemNumber == 0) {
                    q = q + 10;
                    tVbapSet.setPosnr(String.format(Locale.getDefault(), "%06d", q));
                }else if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getPosnr()) && maxItemNumber != 0){
                    tVbapSet.setPosnr(String.format(Locale.getDefault(), "%06d", Long.valueOf(tm.gettVbapSet().get(i).getPosnr())));
                }
                else {
                    q = q + 10;
                    tVbapSet.setPosnr(String.format(Locale.getDefault(), "%06d", q));
                }
                tVbapSet.setMatnr40(tm.gettVbapSet().get(i).getMatnr40());
                tVbapSet.setErdat(tm.gettVbapSet().get(i).getErdat());
                tVbapSet.setErnam(tm.gettVbapSet().get(i).getErnam());
                tVbapSet.setErzet(tm.gettVbapSet().get(i).getErzet());
                tVbapSet.setLbrcat("");
                tVbapSet.setAwtyp(tm.gettVbapSet().get(i).getAwtyp());
                if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getTasknr())) {
                    // Tasknr is padded in place on the caller's model, following the same rule as
                    // Jobs.
                    tm.gettVbapSet().get(i).setTasknr(String.format(Locale.getDefault(), "%06d", Integer.parseInt(tm.gettVbapSet().get(i).getTasknr())));
                }
                tVbapSet.setTasknr(tm.gettVbapSet().get(i).getTasknr());
                tVbapSet.setJobdesc(tm.gettVbapSet().get(i).getJobdesc());
                tVbapSet.setZzccv(tm.gettVbapSet().get(i).getZzccv());
                // A null flag is sent as an empty string rather than being left out.
                if (tm.gettVbapSet().get(i).getAddlROT_Flag() != null) tVbapSet.setAddlROT_Flag(tm.gettVbapSet().get(i).getAddlROT_Flag());
                else tVbapSet.setAddlROT_Flag("");
                tVbapSetArrayList.add(tVbapSet);
            }
        }
        jobCardPostRoot.getD().setTVbapSet(tVbapSetArrayList);
        }
        // Job rows and the device identity fields are only set when tm has at least one job.
        if (tm.gettJobSet().size() != 0) {
        ArrayList<TJobSetPost> tJobSetArrayList = new ArrayList<>();
        for (int i = 0; i< tm.gettJobSet().size(); i++){
            TJobSetPost tJobSet = new TJobSetPost();
            tJobSet.setVbeln(tm.getDbmno());
            tJobSet.setJobType(tm.gettJobSet().get(i).getJobType());
            if (!TextUtils.isEmpty(tm.gettJobSet().get(i).getJobnr())) {
                // Jobnr is zero-padded to six digits in place on the caller's model. Non-numeric
                // text throws NumberFormatException.
                tm.gettJobSet().get(i).setJobnr(String.format(Locale.getDefault(),"%06d",Integer.parseInt(tm.gettJobSet().get(i).getJobnr())));
            }
            tJobSet.setJobnr(tm.gettJobSet().get(i).getJobnr());
            tJobSet.setDescr1(tm.gettJobSet().get(i).getDescr1());
            tJobSet.setTdline(tm.gettJobSet().get(i).getTdline());
            tJobSetArrayList.add(tJobSet);
        }
        jobCardPostRoot.getD().setTJobSet(tJobSetArrayList);
            String androidId = DeviceUtils.getAndroidId(appContext);
            String deviceType = DeviceUtils.getDeviceType(appContext);
            jobCardPostRoot.getD().setIDevid(androidId);
            jobCardPostRoot.getD().setIDevtype(deviceType);
            jobCardPostRoot.getD().setIAppver("04.03.2024");
        }
        Call<ResponseBody> call = apiInterface.saveJObCard("XMLHttpRequest",jobCardPostRoot);
        call.enqueue(new RenraVexCallback(this,jobCardResult,tm,quoteRadioButtonFlag));
        return jobCardResult;
    }

    /**
     * Sends one inspection row per child entry of every parent. The returned list is empty when
     * this method returns. It gains one entry when the call completes, except on a 502 or a null
     * body.
     */
    public ArrayList<CommonModel> saveEvirRecord(ArrayList<EvirParentChildModel> evirParentChildModels, String strEvir, String engineCode, String modelName) {
        CredentialStore cs = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(cs.getUsername(), cs.getPassword()).create(ApiInterface.class);
        ArrayList<CommonModel> evirList = new ArrayList<>();

        EvirPostRoot evirRecord = new EvirPostRoot();
        evirRecord.getD().setIVirno(strEvir);
        // A null or empty parent list still sends the request, with only the record number set.
        if (evirParentChildModels != null && evirParentChildModels.size()>0){
            for (int i=0; i< evirParentChildModels.size(); i++){
                if (evirParentChildModels.get(i).getChildLvTypeList() != null && evirParentChildModels.get(i).getChildLvTypeList().size()>0){
                    for (int j = 0; j<evirParentChildModels.get(i).getChildLvTypeList().size(); j++){
                        TVehInsSet tVehInsSet = new TVehInsSet();
                        tVehInsSet.setMandt("");
                        tVehInsSet.setVirno(strEvir);
                        tVehInsSet.setZvhic(evirParentChildModels.get(i).getChildLvTypeList().get(j).getZvhic());
                        tVehInsSet.setInsid(evirParentChildModels.get(i).getChildLvTypeList().get(j).getInsid());
                        tVehInsSet.setEngcd(engineCode);
                        tVehInsSet.setDdate("");
                        tVehInsSet.setDtime("");
                        tVehInsSet.setModel(modelName);
                        tVehInsSet.setDinpc("");
                        tVehInsSet.setTinpc("");
                        tVehInsSet.setInstx(evirParentChildModels.get(i).getChildLvTypeList().get(j).getInstx());
                        // Every selected colour is applied in turn. Comid and Comts end up holding
                        // the last selected entry. The colour flags accumulate, so two selected
                        // colours set two flags. Codes other than R, G or Y set no flag.
                        for (int k = 0; k<evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().size(); k++){
                            if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).isSelected()){
                                tVehInsSet.setComid(evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getComid());
                                if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getColorCode().equalsIgnoreCase("R")){
                                    tVehInsSet.setStred("X");
                                }else if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getColorCode().equalsIgnoreCase("G")){
                                    tVehInsSet.setStgre("X");
                                }else if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getColorCode().equalsIgnoreCase("Y")){
                                    tVehInsSet.setStyew("X");
                                }
                                tVehInsSet.setComts(evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getComts());
                            }
                        }
                        // The row is added even when no colour is selected, leaving its flags and
                        // comment unset.
                        evirRecord.getD().gettVehInsSetPostArrayList().add(tVehInsSet);
                    }
                }
            }
        }

        Call<ResponseBody> call = apiInterface.saveEvir("XMLHttpRequest", evirRecord);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call1, Response<ResponseBody> response) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())DeviceUtils.dismissLoadingDialog();
                // A 502 only shows an alert and adds nothing to evirList.
                if (response.code() == 502){
                    AlertDialogs.showAlert(getContext(),"EVIR save Failed!! Reason: "+response.message(), R.drawable.alert_warning_icon);
                }else {
                    String respEvir = null;
                    if (response.body() != null) {
                        try {
                            respEvir = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Type and message are cut from the first occurrence of each tag in the
                        // raw response text. 8 and 11 are the lengths of "<d:Type>" and
                        // "<d:Message>", so the cut starts right after the opening tag.
                        if (respEvir.contains("<d:Type>")) {
                            String retType = respEvir.substring(respEvir.indexOf("<d:Type>") + 8, respEvir.indexOf("</d:Type>"));
                            setSearchFilter(BookingRepository.this, retType);
                        }
                        if (respEvir.contains("<d:Message>")) {
                            String msg = respEvir.substring(respEvir.indexOf("<d:Message>") + 11, respEvir.indexOf("</d:Message>"));
                            setSearchQuery(BookingRepository.this, msg);
                        }
                        // The entry is built from the stored values rather than from the local
                        // strings, so it matches what other readers of these values see.
                        CommonModel evir = new CommonModel();
                        evir.setType(getSearchFilter(BookingRepository.this));
                        evir.setMessage(getSearchQuery(BookingRepository.this));
                        evirList.add(evir);
                        showSimpleAlert(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure is recorded as type "E" with a fixed connectivity message, so callers
                // can treat it like a server error entry.
                call.cancel();
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
                    DeviceUtils.dismissLoadingDialog();
                }
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                CommonModel evir = new CommonModel();
                evir.setType(getSearchFilter(BookingRepository.this));
                evir.setMessage(getSearchQuery(BookingRepository.this));
                evirList.add(evir);
                ((MainActivity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
                            DeviceUtils.dismissLoadingDialog();
                        }
                        AlertDialogs.showAlert(getContext(),"EVIR save Failed!! Reason: "+ getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                    }
                });
            }
        });
        return evirList;
    }

}
