/*
 * Declares the Retrofit HTTP endpoints the app calls; Retrofit builds the implementation at
 * runtime, and each method returns a Call that the caller must execute or enqueue before any
 * request is sent. Most GET methods read OData entity sets and take their query options as plain
 * strings in the `$filter` and `$format` parameters. The POST methods send model objects,
 * converted by the converter set up when Retrofit is built, and return either a typed response or
 * a raw body. The methods that take a @Url receive their full address at call time and carry fixed
 * headers.
 */
package com.al.serviceappqa.retrofit;

import com.al.serviceappqa.models.CategoryRoot;
import com.al.serviceappqa.models.CheckLoginRequest;
import com.al.serviceappqa.models.CheckLoginResponse;
import com.al.serviceappqa.models.ColorSetRoot;
import com.al.serviceappqa.models.CustomerAdvisorRoot;
import com.al.serviceappqa.models.CustomerDetailsRoot;
import com.al.serviceappqa.models.CustomerMasterDataRoot;
import com.al.serviceappqa.models.CustomerVoiceRoot;
import com.al.serviceappqa.models.DashBoardModelRoot;
import com.al.serviceappqa.models.EncryptedReportProblemRequest;
import com.al.serviceappqa.models.EstimatesRoot;
import com.al.serviceappqa.models.EvirGetRoot;
import com.al.serviceappqa.models.EvirPostRoot;
import com.al.serviceappqa.models.FingerGetAccessResponse;
import com.al.serviceappqa.models.FingerVerifyRequest;
import com.al.serviceappqa.models.FingerVerifyResponse;
import com.al.serviceappqa.models.FloorSupervisorRoot;
import com.al.serviceappqa.models.ForgotPinRequest;
import com.al.serviceappqa.models.ForgotPinResponse;
import com.al.serviceappqa.models.GatePassRoot;
import com.al.serviceappqa.models.ImeiFingerRequest;
import com.al.serviceappqa.models.ImeiRequest;
import com.al.serviceappqa.models.ImeiResponse;
import com.al.serviceappqa.models.InwardedVehiclesRoot;
import com.al.serviceappqa.models.RenraVexModelRoot;
import com.al.serviceappqa.models.JobQuotesRoot;
import com.al.serviceappqa.models.JobStatusRoot;
import com.al.serviceappqa.models.JobTypeRoot;
import com.al.serviceappqa.models.LVtypeRoot;
import com.al.serviceappqa.models.LabourLubeRoot;
import com.al.serviceappqa.models.LoginMainModel;
import com.al.serviceappqa.models.OpenBookingsRoot;
import com.al.serviceappqa.models.PackageRoot;
import com.al.serviceappqa.models.PinAuthRequest;
import com.al.serviceappqa.models.PinAuthResponse;
import com.al.serviceappqa.models.QuoteItemsModelRoot;
import com.al.serviceappqa.models.RegistrationRequest;
import com.al.serviceappqa.models.RegistrationResponse;
import com.al.serviceappqa.models.RemarksRoot;
import com.al.serviceappqa.models.ReportResponse;
import com.al.serviceappqa.models.ResetPasswordRequest;
import com.al.serviceappqa.models.ResetPasswordResponse;
import com.al.serviceappqa.models.RootObject;
import com.al.serviceappqa.models.SendEmailRoot;
import com.al.serviceappqa.models.TechnicalAdvisorRoot;
import com.al.serviceappqa.models.ValidateQRRequest;
import com.al.serviceappqa.models.ValidateQRResponse;
import com.al.serviceappqa.models.VehicleHistoryRoot;
import com.al.serviceappqa.models.WarrantySetRoot;
import com.al.serviceappqa.postModels.HubblePostRoot;
import com.al.serviceappqa.postModels.InwardPostRootObject;
import com.al.serviceappqa.postModels.JobCardPostRoot;
import com.al.serviceappqa.postModels.ValidationJQPostRoot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Paths that begin with a slash are resolved from the root of the base URL's host, dropping any
 * path the base URL has. Paths without a leading slash are appended under the base URL's path, so
 * both styles here only reach the same server when the base URL has no path of its own.
 */
public interface ApiInterface {

    /**
     * The response comes back as a raw ResponseBody, so the caller parses it and must close it. A
     * null value for the X-Requested-With header is left out of the request rather than sent
     * empty.
     */
    @POST("/sap/opu/odata/SAP/ZSER_HUBBLE_SRV/ZHubbleSet")
    Call<ResponseBody> syncHubbleData(@Header("X-Requested-With")String withSource, @Body HubblePostRoot hubbleRequest);

    /**
     * The filter string is sent as written under the literal key `$filter`, with reserved
     * characters such as spaces percent-encoded by Retrofit. Passing null for either argument
     * drops that query option entirely, so the server falls back to its default format or returns
     * the unfiltered set.
     */
    @GET("/sap/opu/odata/SAP/ZGATE_EXIT_SRV/ZgatepassSet")
    Call<GatePassRoot> gatePassExit(@Query("$filter")String filter,
                                    @Query("$format") String format);

    /**
     * Takes only `$format` and no filter, so the whole color value list is returned in one
     * response; the two methods that follow work the same way.
     */
    @GET("sap/opu/odata/SAP/ZDBM_EVIR_VH_SRV/ZcolorSet")
    Call<ColorSetRoot> getColorSet(@Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZDBM_EVIR_VH_SRV/ZcategorySet")
    Call<CategoryRoot> getCategorySet(@Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZDBM_EVIR_VH_SRV/ZLVtypeSet")
    Call<LVtypeRoot> getLVtypeSet(@Query("$format") String format);

    /**
     * Like most GET methods here, the filter decides which rows come back, and the caller builds
     * the OData filter expression.
     */
    @GET("sap/opu/odata/SAP/ZDBM_PACK_LAB_SRV/ZpackageSet")
    Call<PackageRoot> getPackageSet(@Query("$filter")String filter, @Query("$format") String format);


    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZcusdetailsSet")
    Call<CustomerMasterDataRoot> getCustomerDataOnline(@Query("$filter")String filter,
                                                     @Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZcustlovSet")
    Call<CustomerDetailsRoot> getCustomerDetails(@Query("$filter")String filter,
                                                 @Query("$format") String format);
    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZVechile_historySet")
    Call<VehicleHistoryRoot> getVehicleHistory(@Query("$filter")String filter, @Query("$format")String format);

    @GET("sap/opu/odata/SAP/ZSER_DEV_WARR_SRV/ZwarrantySet")
    Call<WarrantySetRoot> getWarrantySet(@Query("$filter")String filter,
                                         @Query("$format") String format);
    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZjobquoteheaderSet")
    Call<JobQuotesRoot> getJobQuotes(@Query("$filter")String filter, @Query("$format")String format);
    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZJob_statusSet")
    Call<JobStatusRoot> getJobStatus(@Query("$filter")String filter, @Query("$format")String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/zopenbooking_searchSet")
    Call<OpenBookingsRoot> getOPenBookings(@Query("$filter")String filter, @Query("$format")String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/zvhl_inward_f4Set")
    Call<InwardedVehiclesRoot> getInwardedVehicles(@Query("$filter")String filter, @Query("$format")String format);

    /**
     * Posts the inward record as the request body and returns the raw response. The caller has to
     * read the outcome from that body itself, since no typed model is applied.
     */
    @POST("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZVhl_in_cnSet")
    Call<ResponseBody> inwardSave(@Header("X-Requested-With")String withSource, @Body InwardPostRootObject inwardPostRoot);


    @GET("sap/opu/odata/SAP/ZDBM_EVIR_VH_SRV/ZevirgetSet")
    Call<EvirGetRoot> getEvirGetSet(@Query("$filter")String filter, @Query("$format") String format);

    /**
     * The save goes to a different service path from the read above it, so the two endpoints can
     * change independently.
     */
    @POST("sap/opu/odata/SAP/ZEVIR_VH_SRV/TevirsaveSet")
    Call<ResponseBody> saveEvir(@Header("X-Requested-With")String withSource, @Body EvirPostRoot evirPostRoot);

    @POST("sap/opu/odata/SAP/ZSERV_DEV_SRV/TVbakSet")
    Call<ResponseBody> validateRenraVex(@Header("X-Requested-With")String withSource, @Body ValidationJQPostRoot validationJQPostRoot);

    /**
     * The id is inserted as one path segment and URL-encoded, so a slash inside it is sent as
     * `%2F` rather than adding a new segment. The caller therefore chooses which entity set or key
     * is read.
     */
    @GET("sap/opu/odata/SAP/ZSER_LOGIN_SRV/{id}")
    Call<LoginMainModel> getLoginDetails(@Path("id") String id, @Query("$format") String format);

    /**
     * Uses the same path-substitution pattern as the login lookup, but under the service path of
     * most other calls.
     */
    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/{id}")
    Call<DashBoardModelRoot> getDashBoardCount(@Path("id") String id, @Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZEstimateSet")
    Call<EstimatesRoot> getEstimates(@Query("$filter")String filter, @Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZcustvoiceSet")
    Call<CustomerVoiceRoot> getCustomerVoice(@Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZCustadvisorSet")
    Call<CustomerAdvisorRoot> getCustomerAdvisor(@Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZjobtypeSet")
    Call<JobTypeRoot> getJobTypeLov(@Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZFloorSurvisorSet")
    Call<FloorSupervisorRoot> getFloorSupervisor(@Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZTech_advisorSet")
    Call<TechnicalAdvisorRoot> getTechnicalAdvsior(@Query("$format") String format);

    /**
     * The response maps to the generically named RootObject model rather than a parts-specific
     * root type.
     */
    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZpartsSet")
    Call<RootObject> getPartsDetails(@Query("$filter")String filter, @Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZLabourSet")
    Call<LabourLubeRoot> getLabourSet(@Query("$filter")String filter, @Query("$format") String format);

 /**
  * The method name mentions job quotes, but the call reads the ZRenravexSet entity set into
  * RenraVexModelRoot.
  */
 @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZRenravexSet")
    Call<RenraVexModelRoot> getJobQuotesItem(@Query("$filter")String filter, @Query("$format") String format);

    @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZQUOTEITEMSet")
    Call<QuoteItemsModelRoot> getQuoteItemsSet(@Query("$filter")String filter, @Query("$format") String format);
    @POST("sap/opu/odata/SAP/ZSERV_DEV_SRV/TQuoteSet")
    Call<ResponseBody> saveJObCard(@Header("X-Requested-With")String withSource, @Body JobCardPostRoot jobCardPostRoot);

     @GET("sap/opu/odata/SAP/ZREMARKSTEXT_SRV/ZtextSet")
     Call<RemarksRoot> getRemarks(@Query("$filter")String filter, @Query("$format") String format);

      /**
       * This is a GET, so everything the server needs has to travel in the filter string, and
       * nothing is sent in a body.
       */
      @GET("sap/opu/odata/SAP/ZSERV_DEV_SRV/ZemailsentSet")
    Call<SendEmailRoot> sendEmail(@Query("$filter")String filter, @Query("$format") String format);

    @Headers({"Content-Type: application/json", "AppName: DigiservProd", "Version: 04.03.2024"})
    @POST
    Call<RegistrationResponse> newRegister(@Url String url, @Body RegistrationRequest registrationRequest);

    /**
     * Same pattern as registration: the caller passes the full URL, and the fixed header set goes
     * on every request.
     */
    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<ImeiResponse> hadPinService(@Url String url, @Body ImeiRequest imeiRequest);

    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<CheckLoginResponse> checkLoginService(@Url String url, @Body CheckLoginRequest request);

    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<FingerGetAccessResponse> fingerGetAccess(@Url String url,@Body ImeiFingerRequest request);

    /**
     * Pairs with the finger access call above it; each one takes its own request model and returns
     * its own response type.
     */
    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<FingerVerifyResponse> fingerVerifyAccess(@Url String url,@Body FingerVerifyRequest request);

    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<PinAuthResponse> pinAuthService(@Url String url,@Body PinAuthRequest request);

    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<ForgotPinResponse> forgotPinCall(@Url String url,@Body ForgotPinRequest request);

    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<ValidateQRResponse> validateQRService(@Url String url,@Body ValidateQRRequest request);

    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<ResetPasswordResponse> resetPasswordService(@Url String url,@Body ResetPasswordRequest request);


    @Headers({"Content-Type: application/json", "Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<ReportResponse>UpdateReportProblem(@Url String url, @Body EncryptedReportProblemRequest encryptedRequest);

    /**
     * There is no Content-Type in this header list, because Retrofit sets multipart/form-data with
     * a generated boundary; a fixed JSON type would replace it. The two named parts take
     * RequestBody values under the names jobcardNo and filetype. The unnamed image part has to be
     * a MultipartBody.Part, which carries its own form-data name and file name.
     */
    @Multipart
    @Headers({"Version: 04.03.2024", "AppName: DigiservProd"})
    @POST
    Call<ReportResponse> uploadCapturedImageForJobCardNo(@Url String url,
                                                         @Part("jobcardNo") RequestBody jobcardNo,
                                                         @Part("filetype") RequestBody filetype,
                                                         @Part MultipartBody.Part image);
}
