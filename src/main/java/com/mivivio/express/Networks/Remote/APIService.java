/*
 * Declares the HTTP requests the app makes, as a Retrofit service interface. Each method describes
 * one request: its verb, a path relative to the base URL, how the body is encoded, the key names,
 * and the type the response body is converted into. Most methods POST form-encoded bodies whose
 * keys come from @Field annotations, several send multipart bodies so an image file can travel
 * alongside text parts, and a few are GET requests with no parameters. Every method returns a Call
 * that does nothing until execute() or enqueue() runs it, and a given Call object can run only
 * once. Many paths are reached by more than one method, which differ in the keys sent or in the
 * Java type the same reply is parsed into.
 */
package com.mivivio.express.Networks.Remote;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Model.AccountExpenseDataModel;
import com.mivivio.express.Networks.Model.AccountIncomeDataModel;
import com.mivivio.express.Networks.Model.AutoClubDataModel;
import com.mivivio.express.Networks.Model.BloodRequstDataModel;
import com.mivivio.express.Networks.Model.ContactRestoreDataModel;
import com.mivivio.express.Networks.Model.ECOShoppingCategoryDetailModel;
import com.mivivio.express.Networks.Model.ECOShoppingCustomerInfoModel;
import com.mivivio.express.Networks.Model.ECOShoppingHomeCategoryModel;
import com.mivivio.express.Networks.Model.ECOShoppingProductDetailsModel;
import com.mivivio.express.Networks.Model.ECOShoppingProductModel;
import com.mivivio.express.Networks.Model.ECOShoppingProductSearchModel;
import com.mivivio.express.Networks.Model.ECOShoppingSlideDataModel;
import com.mivivio.express.Networks.Model.EmployeeDataModel;
import com.mivivio.express.Networks.Model.ForgetPasswordModel;
import com.mivivio.express.Networks.Model.FreeGameListDataModel;
import com.mivivio.express.Networks.Model.FundTransferReportDataModel;
import com.mivivio.express.Networks.Model.GameQuestDataModel;
import com.mivivio.express.Networks.Model.GenerationDataModel;
import com.mivivio.express.Networks.Model.GenerationDetailsDataModel;
import com.mivivio.express.Networks.Model.HomeCategoryModel;
import com.mivivio.express.Networks.Model.HomeSpecialOfferModel;
import com.mivivio.express.Networks.Model.InboxDataModel;
import com.mivivio.express.Networks.Model.IncomeBalaceReportDataModel;
import com.mivivio.express.Networks.Model.LiveLatLonRequest;
import com.mivivio.express.Networks.Model.LoginModel;
import com.mivivio.express.Networks.Model.MailDetailsModel;
import com.mivivio.express.Networks.Model.MatchingReportDataModel;
import com.mivivio.express.Networks.Model.MemberAdminDataModel;
import com.mivivio.express.Networks.Model.NoticeDataModel;
import com.mivivio.express.Networks.Model.OTPForgetPasswordModel;
import com.mivivio.express.Networks.Model.OTPMainModel;
import com.mivivio.express.Networks.Model.OutboxDataModel;
import com.mivivio.express.Networks.Model.PIPClubDataModel;
import com.mivivio.express.Networks.Model.PaymentMethodModel;
import com.mivivio.express.Networks.Model.ProductListDataModel;
import com.mivivio.express.Networks.Model.ProductSearchModel;
import com.mivivio.express.Networks.Model.ProfileInformationModel;
import com.mivivio.express.Networks.Model.PurchaseDetailsModel;
import com.mivivio.express.Networks.Model.PurchaseListDataModel;
import com.mivivio.express.Networks.Model.RePurchaseCommissionDataModel;
import com.mivivio.express.Networks.Model.SearchModel;
import com.mivivio.express.Networks.Model.SendToSearchModel;
import com.mivivio.express.Networks.Model.TSNFCategoryDetailsModel;
import com.mivivio.express.Networks.Model.TeamInfoDataModel;
import com.mivivio.express.Networks.Model.TrainingServiceNewsDataModel;
import com.mivivio.express.Networks.Model.WithdrawReportDataModel;
import com.mivivio.express.activity.SpecialProduct.data.SpReferModel;
import com.mivivio.express.activity.WithdrwMethodCall.ModelClass.MethodSelectData;
import com.mivivio.express.activity.allservice.data.AccountData;
import com.mivivio.express.activity.allservice.data.BuyModel;
import com.mivivio.express.activity.allservice.data.OfferData;
import com.mivivio.express.activity.allservice.data.OfferDetails;
import com.mivivio.express.activity.allservice.data.RewordModel;
import com.mivivio.express.activity.allservice.data.ServiceData;
import com.mivivio.express.activity.allservice.data.ServiceDetails;
import com.mivivio.express.activity.allservice.data.ServiceMapData;
import com.mivivio.express.activity.allservice.data.ServicePointDetail;
import com.mivivio.express.activity.allservice.data.Tutorial;
import com.mivivio.express.activity.part3.data.JoinProductModel;
import com.mivivio.express.fragments.joinAcceptReq.JoinRequestModel;
import com.mivivio.express.model.AcceptedWithdrawModel;
import com.mivivio.express.model.AdModel;
import com.mivivio.express.model.AgentModel;
import com.mivivio.express.model.DownloadsModel;
import com.mivivio.express.model.IncomeDetailsModel;
import com.mivivio.express.model.InternetPakageModel;
import com.mivivio.express.model.LoginOtpModel;
import com.mivivio.express.model.OwnFundInfo;
import com.mivivio.express.model.ProductAcceptModel;
import com.mivivio.express.model.ProfessionDetailsModel;
import com.mivivio.express.model.ProfessionsModel;
import com.mivivio.express.model.ProfileModel;
import com.mivivio.express.model.RankDetailsModel;
import com.mivivio.express.model.RankGalleryModel;
import com.mivivio.express.model.ReportTrackModel;
import com.mivivio.express.model.SalesMainModel;
import com.mivivio.express.model.SpecialNoticeModel;
import com.mivivio.express.model.TopupRateModel;
import com.mivivio.express.model.TopupReportModel;
import com.mivivio.express.model.TopupUserInfo;
import com.mivivio.express.model.TrackingPeopleModel;
import com.mivivio.express.model.TrainingReportModel;
import com.mivivio.express.model.VoucherDetailsModel;
import com.mivivio.express.model.VoucherModel;
import com.mivivio.express.model.WithdrawAcceptModel;
import com.mivivio.express.newdesign.other.AccountModel;
import com.mivivio.express.newdesign.other.NewWalletBalance;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {








    /**
     * Retrofit writes the five fields into the body in parameter order, e.g.
     * user_name=u1&password=p1&category=c1&geo=g1&device_id=d1. A null argument drops its key from
     * the body entirely instead of sending an empty value. The converter on the Retrofit instance
     * parses the reply into LoginModel.
     */
    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(@Field("user_name") String user_name,
                                  @Field("password") String password,
                                  @Field("category") String category,
                                  @Field("geo") String geo,
                                  @Field("device_id") String device_id);

    /**
     * A two-key form post that carries a user name and a mobile number but no password, unlike
     * getLoginData above. Its reply is read as LoginOtpModel rather than LoginModel.
     */
    @FormUrlEncoded
    @POST("api/login_otp.php")
    Call<LoginOtpModel> getOtpData(@Field("user_name") String user_name,
                                   @Field("mobile") String mobile);

    /**
     * The reply is kept as a raw Gson JsonObject, so callers read each status key by name. For a
     * key the reply does not contain, JsonObject.get returns null rather than throwing, so callers
     * should check for null before reading a value.
     */
    @FormUrlEncoded
    @POST("api/construction.php")
    Call<JsonObject> getMaintenanceStatus(@Field("user_id") String user_id,
                                          @Field("password") String password);

    /**
     * Only com_code is sent. Because the path is relative, this request itself resolves against
     * the base URL the Retrofit instance was built with. A Retrofit instance's base URL cannot be
     * changed after it is built, so targeting a different host takes a new instance.
     */
    @FormUrlEncoded
    @POST("api/base.php")
    Call<JsonObject> setBaseUrl(@Field("com_code") String com_code);

   /**
    * This uses the same path and keys as getAllEmployeeList below. The two differ only in the Java
    * type the reply is parsed into, so the caller picks the model by choosing which method to
    * call.
    */
   @FormUrlEncoded
   @POST("api/teacher_list.php")
   Call<MemberAdminDataModel> getAdminList(@Field("user_id") String user_id,
                                           @Field("category") String category);


   /**
    * This shares teacher_list.php and its user_id/category keys with getAdminList. Here the body
    * is parsed as EmployeeDataModel, and Gson leaves any model field with no matching key in the
    * reply at its default value.
    */
   @FormUrlEncoded
   @POST("api/teacher_list.php")
   Call<EmployeeDataModel> getAllEmployeeList(@Field("user_id") String user_id,
                                              @Field("category") String category);

    /**
     * Sends the user_name/password/category triple that many calls below repeat, with no extra
     * keys. The reply maps to ProfileInformationModel, a different model from the ProfileModel
     * that getProfileInfo returns.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(@Field("user_name") String user_name,
                                                 @Field("password") String password,
                                                 @Field("category") String category);

    /**
     * Adds mail_id to the credential triple to single out one message. The reply is parsed as
     * MailDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/mail_details.php")
    Call<MailDetailsModel> getDetailsMail(@Field("user_name") String user_name,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("mail_id") String mail_id);

 /**
  * limit is declared as a String, so a caller paging with an int must convert it first. For
  * example, String.valueOf(20) sends limit=20. Nothing here checks that the string holds a number.
  */
 @FormUrlEncoded
    @POST("api/product_list.php")
 Call<ProductListDataModel> getProductList(@Field("user_name") String user_name,
                      @Field("category") String category,
                      @Field("limit") String limit);

 /**
  * Retrofit form-encodes the search text, so characters such as & or = inside it are escaped and
  * cannot split the body into extra keys. The user_name and category keys match those of
  * getProductList.
  */
 @FormUrlEncoded
 @POST("api/product_search.php")
 Call<ProductSearchModel> getProductSearchList(@Field("user_name") String user_name,
                                         @Field("category") String category,
                                         @Field("search") String search);

 /**
  * The keys here are user_id and profession, not the user_name/category pair used by the product
  * calls above. The reply is parsed as ProfessionDetailsModel.
  */
 @FormUrlEncoded
 @POST("api/professional_list.php")
 Call<ProfessionDetailsModel> getProfessionDetails(@Field("user_id") String user_id,
                                         @Field("profession") String profession);

 /**
  * A single-key form post. Its ProfessionsModel result is a separate type from the
  * ProfessionDetailsModel that getProfessionDetails returns.
  */
 @FormUrlEncoded
 @POST("api/professions.php")
 Call<ProfessionsModel> getProfessionList(@Field("user_id") String user_id);


 /**
  * This posts to the same path as getVoucherList further down. It sends user_name/category/limit
  * instead of user_id/month/year/limit and parses the reply as PurchaseListDataModel instead of
  * VoucherModel.
  */
 @FormUrlEncoded
 @POST("api/purchase_list.php")
 Call<PurchaseListDataModel> getPurchaseList(@Field("user_name") String user_name,
                      @Field("category") String category,
                      @Field("limit") String limit);

 /**
  * The report calls from here through getWithdrawReport share one shape: the credential triple
  * plus limit, with each parsed into its own report model. Only the path and the result type
  * change between them.
  */
 @FormUrlEncoded
 @POST("api/repurchase_income.php")
 Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field("user_name") String user_name,
                                                          @Field("password") String password,
                                                          @Field("category") String category,
                                                          @Field("limit") String limit);

 /**
  * Same four keys, in the same order, as getRepurchaseCommisionList. Only the path and the
  * MatchingReportDataModel result differ.
  */
 @FormUrlEncoded
 @POST("api/matching_list.php")
 Call<MatchingReportDataModel> getMatchingList(@Field("user_name") String user_name,
                                                                @Field("password") String password,
                                                                @Field("category") String category,
                                                                @Field("limit") String limit);

 /**
  * Again the credential triple plus limit, here posted to auto_club.php and parsed as
  * AutoClubDataModel.
  */
 @FormUrlEncoded
 @POST("api/auto_club.php")
 Call<AutoClubDataModel> getAutoClubBonusList(@Field("user_name") String user_name,
                                                                @Field("password") String password,
                                                                @Field("category") String category,
                                                                @Field("limit") String limit);

    /**
     * Same four-key layout as the club and matching reports above, parsed into PIPClubDataModel.
     */
    @FormUrlEncoded
    @POST("api/pip_club.php")
    Call<PIPClubDataModel> getPIPClubReportList(@Field("user_name") String user_name,
                                            @Field("password") String password,
                                            @Field("category") String category,
                                            @Field("limit") String limit);

 /**
  * The limit string passes through unchanged, so paging is decided entirely by the caller. The
  * reply is parsed as WithdrawReportDataModel.
  */
 @FormUrlEncoded
 @POST("api/withdraw_report.php")
 Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String user_name,
                                            @Field("password") String password,
                                            @Field("category") String category,
                                            @Field("limit") String limit);


 /**
  * Keyed by user_id plus limit alone, with no password or category, unlike the report calls just
  * above.
  */
 @FormUrlEncoded
 @POST("api/training_report.php")
 Call<TrainingReportModel> getTrainingReports(@Field("user_id") String user_id,
                                                @Field("limit") String limit);

 /**
  * This is the form-encoded twin of submitFundTransferWithImage on the same path. Here image is an
  * ordinary text field, so it can carry a string value but never file bytes. All eleven keys go
  * out in parameter order, and any null argument is left out of the body.
  */
 @FormUrlEncoded
 @POST("api/fund_transfer.php")
 Call<JsonObject> submitFundTransfer(@Field("user_name") String user_name,
                                      @Field("password") String password,
                                      @Field("image") String image,
                                      @Field("category") String category,
                                      @Field("type") String type,
                                      @Field("receiver_id") String receiver_id,
                                      @Field("amount") String amount,
                                      @Field("payment_charge") String payment_charge,
                                      @Field("commend") String commend,
                                      @Field("geo") String geo,
                                      @Field("device_id") String device_id);

 @Multipart
 @POST("api/fund_transfer.php")
 Call<JsonObject> submitFundTransferWithImage(@Part("user_name") RequestBody user_name,
                                              @Part("password") RequestBody password,
                                              @Part MultipartBody.Part image,
                                              @Part("category") RequestBody category,
                                              @Part("type") RequestBody type,
                                              @Part("receiver_id") RequestBody receiver_id,
                                              @Part("amount") RequestBody amount,
                                              @Part("payment_charge") RequestBody payment_charge,
                                              @Part("commend") RequestBody commend,
                                              @Part("geo") RequestBody geo,
                                              @Part("device_id") RequestBody device_id);

 /**
  * A form-encoded call with exactly the eleven keys of submitFundTransfer, differing only in its
  * path, fund_transfer2.php.
  */
 @FormUrlEncoded
 @POST("api/fund_transfer2.php")
 Call<JsonObject> submitNewFundTransfer(@Field("user_name") String user_name,
                                        @Field("password") String password,
                                        @Field("image") String image,
                                        @Field("category") String category,
                                        @Field("type") String type,
                                        @Field("receiver_id") String receiver_id,
                                        @Field("amount") String amount,
                                        @Field("payment_charge") String payment_charge,
                                        @Field("commend") String commend,
                                        @Field("geo") String geo,
                                        @Field("device_id") String device_id);

 /**
  * The multipart partner of submitNewFundTransfer. Its part layout matches
  * submitFundTransferWithImage, including the self-named file part in third position.
  */
 @Multipart
 @POST("api/fund_transfer2.php")
 Call<JsonObject> submitNewFundTransferWithImage(@Part("user_name") RequestBody user_name,
                                                 @Part("password") RequestBody password,
                                                 @Part MultipartBody.Part image,
                                                 @Part("category") RequestBody category,
                                                 @Part("type") RequestBody type,
                                                 @Part("receiver_id") RequestBody receiver_id,
                                                 @Part("amount") RequestBody amount,
                                                 @Part("payment_charge") RequestBody payment_charge,
                                                 @Part("commend") RequestBody commend,
                                                 @Part("geo") RequestBody geo,
                                                 @Part("device_id") RequestBody device_id);

 /**
  * The form-encoded variant for fund_transfer3.php. Its keys and their order match
  * submitFundTransfer exactly.
  */
 @FormUrlEncoded
 @POST("api/fund_transfer3.php")
 Call<JsonObject> submitNewShopFundTransfer(@Field("user_name") String user_name,
                                            @Field("password") String password,
                                            @Field("image") String image,
                                            @Field("category") String category,
                                            @Field("type") String type,
                                            @Field("receiver_id") String receiver_id,
                                            @Field("amount") String amount,
                                            @Field("payment_charge") String payment_charge,
                                            @Field("commend") String commend,
                                            @Field("geo") String geo,
                                            @Field("device_id") String device_id);

 /**
  * The multipart partner of submitNewShopFundTransfer, using the shared eleven-part layout with
  * the file as the third part.
  */
 @Multipart
 @POST("api/fund_transfer3.php")
 Call<JsonObject> submitNewShopFundTransferWithImage(@Part("user_name") RequestBody user_name,
                                                     @Part("password") RequestBody password,
                                                     @Part MultipartBody.Part image,
                                                     @Part("category") RequestBody category,
                                                     @Part("type") RequestBody type,
                                                     @Part("receiver_id") RequestBody receiver_id,
                                                     @Part("amount") RequestBody amount,
                                                     @Part("payment_charge") RequestBody payment_charge,
                                                     @Part("commend") RequestBody commend,
                                                     @Part("geo") RequestBody geo,
                                                     @Part("device_id") RequestBody device_id);

 /**
  * A smaller transfer request with six keys. It sends no category, type, image, commend or
  * device_id, so it cannot share argument lists with the transfer calls above.
  */
 @FormUrlEncoded
 @POST("api/fund_transfer4.php")
 Call<JsonObject> submitCwalletTransfer(@Field("user_name") String user_name,
                                        @Field("password") String password,
                                        @Field("receiver_id") String receiver_id,
                                        @Field("amount") String amount,
                                        @Field("payment_charge") String payment_charge,
                                        @Field("geo") String geo);

 /**
  * Keyed by user_id rather than user_name. It is parsed as FundTransferReportDataModel, the same
  * model getAgentTransferReport uses for transfer_report2.php.
  */
 @FormUrlEncoded
 @POST("api/transfer_report.php")
 Call<FundTransferReportDataModel> getFundTransferReport(@Field("user_id") String user_id,
                                                         @Field("limit") String limit,
                                                         @Field("type") String type);



 /**
  * Sends eight keys, with withdraw_charge and payment_charge as two separate fields. Amounts
  * travel as strings exactly as the caller formats them, so 100 and 100.00 reach the endpoint as
  * different text.
  */
 @FormUrlEncoded
 @POST("api/withdraw.php")
 Call<JsonObject> submitWithdraw(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("payment_id") String payment_id,
                                    @Field("withdraw_charge") String withdraw_charge,
                                    @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge,
                                    @Field("device_id") String device_id);

 /**
  * A three-key post identified by user_id. It carries no password or device_id, unlike
  * submitWithdraw.
  */
 @FormUrlEncoded
 @POST("api/withdraw_request.php")
 Call<JsonObject> submitRequestWithdraw(@Field("user_id") String user_id,
                                        @Field("leader") String leader,
                                        @Field("payment_id") String payment_id);

 /**
  * Sends account_name, bank and account_number together with the credential triple and an id key.
  * The reply stays a raw JsonObject.
  */
 @FormUrlEncoded
 @POST("api/online_payment_submit.php")
 Call<JsonObject> submitOnlinePayment(@Field("user_name") String user_name,
                                      @Field("password") String password,
                                      @Field("category") String category,
                                      @Field("id") String id,
                                      @Field("account_name") String account_name,
                                      @Field("bank") String bank,
                                      @Field("account_number") String account_number);

 /**
  * Posts the user_name/category pair with a blood value. cancelBloodRequest and getBloodReport
  * below reach the blood endpoints with user_id alone.
  */
 @FormUrlEncoded
 @POST("api/blood.php")
 Call<JsonObject> submitBloodRequest(@Field("user_name") String user_name,
                                     @Field("category") String category,
                                     @Field("blood") String blood);

 /**
  * A single-key post, with no category or blood value and no credentials.
  */
 @FormUrlEncoded
 @POST("api/blood_cancel.php")
 Call<JsonObject> cancelBloodRequest(@Field("user_id") String user_id);

 /**
  * Also keyed only by user_id. Its reply is left as a JsonObject, unlike bloodRequestList, which
  * has its own model.
  */
 @FormUrlEncoded
 @POST("api/blood_report.php")
 Call<JsonObject> getBloodReport(@Field("user_id") String user_id);

 /**
  * Sends both user_id and user_name, plus category. Passing null for either id drops that key from
  * the body.
  */
 @FormUrlEncoded
 @POST("api/bloods.php")
 Call<BloodRequstDataModel> bloodRequestList(@Field("user_id") String user_id,
                                             @Field("user_name") String user_name,
                                             @Field("category") String category);

 /**
  * The single-key calls from here through getIncomePurchaseReportStatus3 post only id. The expense
  * variants parse into AccountExpenseDataModel and the income variants into
  * AccountIncomeDataModel.
  */
 @FormUrlEncoded
 @POST("api/accounts_expense.php")
 Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(@Field("id") String id);

 /**
  * Same id-only body and AccountExpenseDataModel result as the previous call, posted to
  * accounts_expense2.php.
  */
 @FormUrlEncoded
 @POST("api/accounts_expense2.php")
 Call<AccountExpenseDataModel> getExpenseBalanceReportStatus2(@Field("id") String id);

 /**
  * The path string, not the method name, picks the target: this method posts to
  * accounts_expense4.php.
  */
 @FormUrlEncoded
 @POST("api/accounts_expense4.php")
 Call<AccountExpenseDataModel> getExpenseBalanceReportStatusPart3(@Field("id") String id);

 /**
  * This method posts to accounts_expense3.php, so getExpenseBalanceReportStatusPart3 and this
  * method hit different scripts.
  */
 @FormUrlEncoded
 @POST("api/accounts_expense3.php")
 Call<AccountExpenseDataModel> getExpensePurchaseReportStatus3(@Field("id") String id);

 /**
  * The first of the income variants. It posts only id and parses the reply into
  * AccountIncomeDataModel.
  */
 @FormUrlEncoded
 @POST("api/accounts_income.php")
 Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(@Field("id") String id);

 @FormUrlEncoded
 @POST("api/accounts_income2.php")
 Call<AccountIncomeDataModel> getIncomeBalanceReportStatus2(@Field("id") String id);

 /**
  * The annotation sends this request to accounts_income4.php, mirroring the Part3 expense call
  * above.
  */
 @FormUrlEncoded
 @POST("api/accounts_income4.php")
 Call<AccountIncomeDataModel> getIncomeBalanceReportStatusPart3(@Field("id") String id);

 /**
  * This one targets accounts_income3.php, the counterpart of getExpensePurchaseReportStatus3.
  */
 @FormUrlEncoded
 @POST("api/accounts_income3.php")
 Call<AccountIncomeDataModel> getIncomePurchaseReportStatus3(@Field("id") String id);

 /**
  * date and status are plain strings and no date format is applied here, so the caller's text is
  * sent unchanged.
  */
 @FormUrlEncoded
 @POST("api/send_geo_notify.php")
 Call<JsonObject> sendEnterExitData(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("date") String date,
                                    @Field("status") String status);

 /**
  * Sends user_id only and parses the reply as ProfileModel, a different type from getProfileData's
  * result.
  */
 @FormUrlEncoded
 @POST("api/myprofile.php")
 Call<ProfileModel> getProfileInfo(@Field("user_id") String user_id);

 /**
  * check.php is shared by three methods, each with a different first key (refer_check,
  * placement_hand or user_check) and the key user. Which of those keys is present is what tells
  * the requests apart in the body. The Java parameter user_id goes out under the key user.
  */
 @FormUrlEncoded
 @POST("api/check.php")
 Call<JsonObject> getRefferelID(@Field("refer_check") String refer_check,
                                @Field("user") String user_id);

 /**
  * The placement_hand variant of the check.php request. As in the other two variants, the second
  * value is sent as user.
  */
 @FormUrlEncoded
 @POST("api/check.php")
 Call<JsonObject> getPlacementHand(@Field("placement_hand") String placement_hand,
                                @Field("user") String user_id);

 /**
  * The user_check variant, with the same user key and the same raw JsonObject reply.
  */
 @FormUrlEncoded
 @POST("api/check.php")
 Call<JsonObject> checkExistinigUser(@Field("user_check") String user_check,
                                    @Field("user") String user_id);

 /**
  * rbp_list.php serves four lookups, and each level adds the IDs of the levels above it. For
  * example, getThanaList sends thana_check with District_ID, Division_ID and Country_ID. These
  * mixed-case keys are sent exactly as written.
  */
 @FormUrlEncoded
 @POST("api/rbp_list.php")
 Call<JsonObject> getCountryList(@Field("country_check") String country_check);

 /**
  * Adds Country_ID to the division_check key.
  */
 @FormUrlEncoded
 @POST("api/rbp_list.php")
 Call<JsonObject> getDivisionList(@Field("division_check") String division_check,
                                  @Field("Country_ID") String Country_ID);

 /**
  * Sends district_check with both parent IDs, Division_ID before Country_ID.
  */
 @FormUrlEncoded
 @POST("api/rbp_list.php")
 Call<JsonObject> getDistrictList(@Field("district_check") String district_check,
                                  @Field("Division_ID") String Division_ID,
                                  @Field("Country_ID") String Country_ID);

 /**
  * The deepest lookup, carrying four keys: thana_check plus the district, division and country
  * IDs.
  */
 @FormUrlEncoded
 @POST("api/rbp_list.php")
 Call<JsonObject> getThanaList(@Field("thana_check") String thana_check,
                                  @Field("District_ID") String District_ID,
                                  @Field("Division_ID") String Division_ID,
                                  @Field("Country_ID") String Country_ID);

 /**
  * A multipart upload with four parts: the user_name and password text parts, a self-named file
  * part built by the caller, and a type text part.
  */
 @Multipart
 @POST("api/nid_update.php")
 Call<JsonObject> uploadNidImage(@Part("user_name") RequestBody user_name,
                                 @Part("password") RequestBody password,
                                 @Part MultipartBody.Part image,
                                 @Part("type") RequestBody type);

 /**
  * Sends user_id only and parses the reply as JoinProductModel.
  */
 @FormUrlEncoded
 @POST("api/joining_package.php")
 Call<JoinProductModel> getJoiningThird(@Field("user_id") String user_id);

 /**
  * Shares JoinProductModel with getJoiningThird but posts to joining_package2.php and adds
  * company.
  */
 @FormUrlEncoded
 @POST("api/joining_package2.php")
 Call<JoinProductModel> getJoiningSpecial(@Field("user_id") String user_id,
                                          @Field("company") String company);



 /**
  * Sends twenty-three text parts and one file part. Parts are appended in parameter order, so the
  * file lands between placement_hand and first_password. first_password and re_password are sent
  * as separate parts, and nothing in this interface compares them.
  */
 @Multipart
 @POST("api/join.php")
 Call<JsonObject> submitJoiningForm(@Part("user_name") RequestBody user_name,
                                    @Part("password") RequestBody password,
                                    @Part("category") RequestBody category,
                                    @Part("user") RequestBody user,
                                    @Part("email") RequestBody email,
                                    @Part("name") RequestBody name,
                                    @Part("mobile") RequestBody mobile,
                                    @Part("gender") RequestBody gender,
                                    @Part("agent") RequestBody agent,
                                    @Part("country") RequestBody country,
                                    @Part("division") RequestBody division,
                                    @Part("distict") RequestBody distict,
                                    @Part("thana") RequestBody thana,
                                    @Part("nid") RequestBody nid,
                                    @Part("referral_id") RequestBody referral_id,
                                    @Part("product") RequestBody product,
                                    @Part("placement_id") RequestBody placement_id,
                                    @Part("placement_hand") RequestBody placement_hand,
                                    @Part MultipartBody.Part image,
                                    @Part("first_password") RequestBody first_password,
                                    @Part("re_password") RequestBody re_password,
                                    @Part("type") RequestBody type,
                                    @Part("purchase_type") RequestBody purchase_type,
                                    @Part("euser") RequestBody euser);



 /**
  * The form-encoded twin of submitJoiningForm on join.php, with the same twenty-four keys in the
  * same order. Here image becomes a text field instead of a file part.
  */
 @FormUrlEncoded
 @POST("api/join.php")
 Call<JsonObject> submitJoiningFormTwo(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("user") String user,
                                    @Field("email") String email,
                                    @Field("name") String name,
                                    @Field("mobile") String mobile,
                                    @Field("gender") String gender,
                                    @Field("agent") String agent,
                                    @Field("country") String country,
                                    @Field("division") String division,
                                    @Field("distict") String distict,
                                    @Field("thana") String thana,
                                    @Field("nid") String nid,
                                    @Field("referral_id") String referral_id,
                                    @Field("product") String product,
                                    @Field("placement_id") String placement_id,
                                    @Field("placement_hand") String placement_hand,
                                    @Field("image") String image,
                                    @Field("first_password") String first_password,
                                    @Field("re_password") String re_password,
                                       @Field("type") String type,
                                       @Field("purchase_type") String purchase_type,
                                       @Field("euser") String euser);





 /**
  * A GET with no parameters, so there is no body or query string and every call requests the same
  * URL.
  */
 @GET("api/menu.php")
 Call<JsonObject> getMenuData();

 /**
  * Sends rank and limit, parsed as RankDetailsModel.
  */
 @FormUrlEncoded
 @POST("api/rank_gallerys.php")
 Call<RankDetailsModel> getRankDetails(@Field("rank") String rank,
                                       @Field("limit") String limit);

 /**
  * Same keys and result type as getRankDetails, posted to rank_gallerys3.php instead.
  */
 @FormUrlEncoded
 @POST("api/rank_gallerys3.php")
 Call<RankDetailsModel> getRankDetails3(@Field("rank") String rank,
                                       @Field("limit") String limit);

 /**
  * Sends old_password, new_password and again_password alongside the credential triple, six keys
  * in all. Any check that the new and repeated values match is not done by this interface.
  */
 @FormUrlEncoded
 @POST("api/password.php")
 Call<JsonObject> changePassword(@Field("user_name") String user_name,
                               @Field("password") String password,
                               @Field("category") String category,
                               @Field("old_password") String old_password,
                               @Field("new_password") String new_password,
                               @Field("again_password") String again_password);

 /**
  * A parameterless GET whose reply is parsed as RankGalleryModel.
  */
 @GET("api/rank_gallery.php")
 Call<RankGalleryModel> getRankGalleryList();

 /**
  * Identical to getRankGalleryList except for its path, rank_gallery3.php.
  */
 @GET("api/rank_gallery3.php")
 Call<RankGalleryModel> getRankGalleryList3();

 /**
  * Sends user_id, limit and search. getDeliveredProducts and getProductsStatus use the same three
  * keys and parse into the same ProductAcceptModel.
  */
 @FormUrlEncoded
 @POST("api/product_accept.php")
 Call<ProductAcceptModel> getProductToAcceptList(@Field("user_id") String user_id,
                                                 @Field("limit") String limit,
                                                 @Field("search") String search);

 /**
  * Same body shape and result type as getProductToAcceptList, posted to product_delivered.php.
  */
 @FormUrlEncoded
 @POST("api/product_delivered.php")
 Call<ProductAcceptModel> getDeliveredProducts(@Field("user_id") String user_id,
                                                 @Field("limit") String limit,
                                                 @Field("search") String search);

 /**
  * Sends voucher and signal with user_id, and leaves the reply as a raw JsonObject.
  */
 @FormUrlEncoded
 @POST("api/agent_product_action.php")
 Call<JsonObject> productSubmit(@Field("user_id") String user_id,
                                @Field("voucher") String voucher,
                                @Field("signal") String signal);

    /**
     * The third ProductAcceptModel request with the user_id/limit/search keys.
     */
    @FormUrlEncoded
    @POST("api/agent_product_status.php")
    Call<ProductAcceptModel> getProductsStatus(@Field("user_id") String user_id,
                                           @Field("limit") String limit,
                                           @Field("search") String search);


 /**
  * Sends seven keys. subject and message are form-encoded, so line breaks or & inside them are
  * escaped rather than breaking the body.
  */
 @FormUrlEncoded
 @POST("api/mail.php")
 Call<JsonObject> getMailSendData(@Field("user_name") String user_name,
                                  @Field("password") String password,
                                  @Field("category") String category,
                                  @Field("receiver_id") String receiver_id,
                                  @Field("receiver_category") String receiver_category,
                                  @Field("subject") String subject,
                                  @Field("message") String message);

    /**
     * Adds message_id and type to the credential triple.
     */
    @FormUrlEncoded
    @POST("api/read.php")
    Call<JsonObject> getReadMailData(@Field("user_name") String user_name,
                                 @Field("password") String password,
                                 @Field("category") String category,
                                 @Field("message_id") String message_id,
                                 @Field("type") String type);

 /**
  * The credential triple plus limit, parsed as InboxDataModel.
  */
 @FormUrlEncoded
 @POST("api/inbox.php")
 Call<InboxDataModel> getInboxData(@Field("user_name") String user_name,
                                   @Field("password") String password,
                                   @Field("category") String category,
                                   @Field("limit") String limit);

 /**
  * Same four keys as getInboxData, parsed into OutboxDataModel.
  */
 @FormUrlEncoded
 @POST("api/outbox.php")
 Call<OutboxDataModel> getOutboxData(@Field("user_name") String user_name,
                                   @Field("password") String password,
                                   @Field("category") String category,
                                   @Field("limit") String limit);

    /**
     * Same four-key shape again, posted to notice.php and parsed into NoticeDataModel.
     */
    @FormUrlEncoded
    @POST("api/notice.php")
    Call<NoticeDataModel> getNoticeData(@Field("user_name") String user_name,
                                     @Field("password") String password,
                                     @Field("category") String category,
                                     @Field("limit") String limit);

 /**
  * ids, quantitys and prices are each a single string, so a multi-item order must be packed into
  * them by the caller. Nothing here checks that the three hold the same number of entries.
  */
 @FormUrlEncoded
 @POST("api/order_submit.php")
 Call<JsonObject> placeOrder(@Field("user_name") String user_name,
                                     @Field("category") String category,
                                     @Field("ids") String ids,
                                     @Field("quantitys") String quantitys,
                                     @Field("prices") String prices);

 /**
  * withdraw_info.php is also reached by getWithdrawInfoNew, which adds a type key. This form sends
  * member_id alone.
  */
 @FormUrlEncoded
 @POST("api/withdraw_info.php")
 Call<JsonObject> getWithdrawInfo(@Field("member_id") String member_id);

    /**
     * Sends member_id only, to withdraw_info3.php.
     */
    @FormUrlEncoded
 @POST("api/withdraw_info3.php")
 Call<JsonObject> getWithdrawInfo3(@Field("member_id") String member_id);


    /**
     * A single-key post with the member_id key, to fund_transfer_info4.php.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info4.php")
    Call<JsonObject> getCwalletTransferInfo(@Field("member_id") String member_id);

    /**
     * Shares its path with getWithdrawInfo, but type is declared first, so it precedes member_id
     * in the body.
     */
    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfoNew(@Field("type") String type,
                                     @Field("member_id") String member_id);


    /**
     * Sends member_id, type and receiver, and parses the reply as SendToSearchModel.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info1.php")
    Call<SendToSearchModel> getSendToList(@Field("member_id") String member_id,
                                          @Field("type") String type,
                                          @Field("receiver") String receiver);

    /**
     * search and whom are both free strings. The reply is parsed as SearchModel.
     */
    @FormUrlEncoded
    @POST("api/search.php")
    Call<SearchModel> searchUser(@Field("search") String search,
                                 @Field("whom") String whom);

    /**
     * The info calls from here through getnewShopFundTransferInfo each send member_id and type and
     * keep the reply as a JsonObject. Only the numbered path differs.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info.php")
    Call<JsonObject> getFundTransferInfo(@Field("member_id") String member_id,
                                          @Field("type") String type);

    /**
     * Targets fund_transfer_info2.php with the member_id and type keys.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info2.php")
    Call<JsonObject> getnewFundTransferInfo(@Field("member_id") String member_id,
                                         @Field("type") String type);

    /**
     * Targets fund_transfer_info3.php with the same two keys.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info3.php")
    Call<JsonObject> getnewShopFundTransferInfo(@Field("member_id") String member_id,
                                            @Field("type") String type);

    /**
     * A parameterless GET, so every call fetches the same URL.
     */
    @GET("api/fund_transfer_method.php")
    Call<JsonObject> getFundTransferMethods();

    /**
     * Same as getFundTransferMethods but for fund_transfer_method2.php.
     */
    @GET("api/fund_transfer_method2.php")
    Call<JsonObject> getFundTransferMethods2();

    /**
     * The third parameterless method-list GET, for fund_transfer_method3.php.
     */
    @GET("api/fund_transfer_method3.php")
    Call<JsonObject> getFundTransferMethods3();

    //   Report Track
    @FormUrlEncoded
    @POST("api/track_id.php")
    Call<ReportTrackModel> getReportDetails(@Field("user_id") String user_id,
                                              @Field("Trn_Id") String Trn_Id);

    // All Agent List
    @GET("api/agent_list.php")
    Call<AgentModel> getAgentList();

    /**
     * The accounts calls here each send id alone and parse into IncomeBalaceReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(@Field("id") String id);

    /**
     * Posts to accounts2.php with the same id-only body and result model.
     */
    @FormUrlEncoded
    @POST("api/accounts2.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus2(@Field("id") String id);

    /**
     * The path is accounts4.php, whatever the Part3 suffix of the method name suggests.
     */
    @FormUrlEncoded
    @POST("api/accounts4.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatusPart3(@Field("id") String id);

    /**
     * The path is accounts3.php, so the Purchase3 and Part3 methods hit different scripts.
     */
    @FormUrlEncoded
    @POST("api/accounts3.php")
    Call<IncomeBalaceReportDataModel> getPurchaseStatus3(@Field("id") String id);

    /**
     * The Java parameter user_name goes out under the key user_id. A caller reading only the
     * signature should expect a user id in that position.
     */
    @FormUrlEncoded
    @POST("api/report.php")
    Call<IncomeDetailsModel> getIncomeDetails(@Field("user_id") String user_name,
                                              @Field("title") String title,
                                              @Field("limit") String limit);


    /**
     * Declares the same path, keys and result type as getAccountDetails below, so the two build
     * identical requests. The user_name parameter is sent as user_id.
     */
    @FormUrlEncoded
    @POST("api/srv_report.php")
    Call<IncomeDetailsModel> srvIncomeDetails(@Field("user_id") String user_name,
                                              @Field("title") String title,
                                              @Field("limit") String limit);

    /**
     * The Java parameter title is sent under the key search, and user_name under user_id. The
     * reply is parsed as RewordModel.
     */
    @FormUrlEncoded
    @POST("api/srv_reward.php")
    Call<RewordModel> getReword(@Field("user_id") String user_name,
                                @Field("search") String title,
                                @Field("limit") String limit);

    /**
     * Sends id only and parses the reply as AccountData.
     */
    @FormUrlEncoded
    @POST("api/srv_accounts.php")
    Call<AccountData> getAccountData(@Field("id") String id);

    /**
     * Has the same path, keys and IncomeDetailsModel result as srvIncomeDetails above.
     */
    @FormUrlEncoded
    @POST("api/srv_report.php")
    Call<IncomeDetailsModel> getAccountDetails(@Field("user_id") String user_name,
                                              @Field("title") String title,
                                @Field("limit") String limit);

   /**
    * Sends twelve keys, one per profile field. A null argument leaves that key out, which is not
    * the same as sending an empty value.
    */
   @FormUrlEncoded
   @POST("api/profile_edit.php")
   Call<JsonObject> submitProfileInfo(@Field("user_id") String user_id,
                                      @Field("name") String name,
                                      @Field("mobile") String mobile,
                                      @Field("birth") String birth,
                                      @Field("address") String address,
                                      @Field("profession") String profession,
                                      @Field("nid") String nid,
                                      @Field("father_name") String father_name,
                                      @Field("mother_name") String mother_name,
                                      @Field("facebook") String facebook,
                                      @Field("blood") String blood,
                                      @Field("nominee") String nominee);

   /**
    * Sends five keys, including term and geo. The reply stays a raw JsonObject.
    */
   @FormUrlEncoded
   @POST("api/profession_submit.php")
   Call<JsonObject> submitProfession(@Field("user_id") String user_id,
                                     @Field("profession") String profession,
                                     @Field("note") String note,
                                     @Field("term") String term,
                                     @Field("geo") String geo);

   /**
    * A two-key post of user_id and product.
    */
   @FormUrlEncoded
   @POST("api/migration.php")
   Call<JsonObject> submitMigration(@Field("user_id") String user_id,
                                    @Field("product") String product);

   /**
    * A multipart upload with user_name and password text parts, the caller's self-named file part,
    * and a category text part.
    */
   @Multipart
   @POST("api/profile_update.php")
   Call<JsonObject> uploadProfileImage(@Part("user_name") RequestBody user_name,
                                   @Part("password") RequestBody password,
                                   @Part MultipartBody.Part image,
                                   @Part("category") RequestBody category);

 /**
  * Sends work_id and money with user_id. The reply is parsed as AdModel, the same type getAdList
  * returns.
  */
 @FormUrlEncoded
 @POST("api/worksubmit.php")
 Call<AdModel> submitAd(@Field("user_id") String user_id,
                        @Field("work_id") String work_id,
                        @Field("money") String money);

 /**
  * Sends user_id only and shares AdModel with submitAd.
  */
 @FormUrlEncoded
 @POST("api/adslist2.php")
 Call<AdModel> getAdList(@Field("user_id") String user_id);

 /**
  * Sends name, mobile, email and url as single strings per request, so backing up many contacts
  * takes either many calls or packed strings.
  */
 @FormUrlEncoded
 @POST("api/mobile_number_upload.php")
 Call<JsonObject> backupContacts(@Field("user_name") String user_name,
                                 @Field("category") String category,
                                 @Field("name") String name,
                                 @Field("mobile") String mobile,
                                 @Field("email") String email,
                                 @Field("url") String url);

   /**
    * Shares mobile_number_download.php and its four keys with restoreAllContacts. This one parses
    * the reply as ContactRestoreDataModel.
    */
   @FormUrlEncoded
   @POST("api/mobile_number_download.php")
   Call<ContactRestoreDataModel> restoreContactList(@Field("user_name") String user_name,
                                                    @Field("category") String category,
                                                    @Field("last_number") String last_number,
                                                    @Field("url") String url);

 /**
  * Builds the same request as restoreContactList but keeps the reply as a raw JsonObject.
  */
 @FormUrlEncoded
 @POST("api/mobile_number_download.php")
 Call<JsonObject> restoreAllContacts(@Field("user_name") String user_name,
                                     @Field("category") String category,
                                     @Field("last_number") String last_number,
                                     @Field("url") String url);

  /**
   * The parameter Serial is sent under the key id. The two generation calls below repeat this with
   * only the path changed.
   */
  @FormUrlEncoded
  @POST("api/generation.php")
  Call<GenerationDataModel> getGeneration(@Field("id") String Serial);

  /**
   * Same as getGeneration but posted to generation2.php.
   */
  @FormUrlEncoded
  @POST("api/generation2.php")
  Call<GenerationDataModel> getGenerationSecond(@Field("id") String Serial);

  /**
   * Posted to generation3.php, with Serial again sent as id.
   */
  @FormUrlEncoded
  @POST("api/generation3.php")
  Call<GenerationDataModel> getGenerationThird(@Field("id") String Serial);

 /**
  * The parameter Serial goes out as user_id, and the reply is parsed into AccountModel.
  */
 @FormUrlEncoded
 @POST("api/account_summary.php")
 Call<AccountModel> getAccIncome(@Field("user_id") String Serial);

 /**
  * Sends user_id only and parses the reply as NewWalletBalance.
  */
 @FormUrlEncoded
 @POST("api/balance_show.php")
 Call<NewWalletBalance> getWalletsData(@Field("user_id") String user_id);

 /**
  * Sends id only and parses the reply as TeamInfoDataModel.
  */
 @FormUrlEncoded
 @POST("api/team_info.php")
 Call<TeamInfoDataModel> getTeamInfoData(@Field("id") String id);

    /**
     * serial_id is sent as serial, followed by member_id and limit. The two calls below differ
     * only in their path.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(@Field("serial") String serial_id,
                                                              @Field("member_id") String member_id,
                                                              @Field("limit") String limit);

    /**
     * Same three keys as getGenerationDetailsList, posted to generation_details2.php.
     */
    @FormUrlEncoded
    @POST("api/generation_details2.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsSecondList(@Field("serial") String serial_id,
                                                              @Field("member_id") String member_id,
                                                              @Field("limit") String limit);

    /**
     * The third variant, posted to generation_details3.php, again with serial_id sent as serial.
     */
    @FormUrlEncoded
    @POST("api/generation_details3.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsThirdList(@Field("serial") String serial_id,
                                                              @Field("member_id") String member_id,
                                                              @Field("limit") String limit);

    /**
     * Sends limit before branch and parses the reply as DownloadsModel.
     */
    @FormUrlEncoded
    @POST("api/video.php")
    Call<DownloadsModel> getVideos(@Field("limit") String limit,
                                       @Field("branch") String branch);

 /**
  * Sends type and limit, with the reply parsed into TrainingServiceNewsDataModel.
  */
 @FormUrlEncoded
 @POST("api/training_service_category.php")
 Call<TrainingServiceNewsDataModel> getTrainingServiceNews(@Field("type") String type,
                                                           @Field("limit") String limit);

 /**
  * Adds category between type and limit, and parses the reply as TSNFCategoryDetailsModel.
  */
 @FormUrlEncoded
 @POST("api/training_service.php")
 Call<TSNFCategoryDetailsModel> getTSNFCategoryDetails(@Field("type") String type,
                                                       @Field("category") String category,
                                                       @Field("limit") String limit);

 /**
  * Sends user_id and operator, and reads the reply as InternetPakageModel.
  */
 @FormUrlEncoded
 @POST("api/load_package.php")
 Call<InternetPakageModel> getInternetPakage(@Field("user_id") String user_id,
                                                           @Field("operator") String operator);

 /**
  * Sends country, operator and amount with user_id. The reply is parsed as TopupRateModel.
  */
 @FormUrlEncoded
 @POST("api/load_rate.php")
 Call<TopupRateModel> getLoadRate(@Field("user_id") String user_id,
                                  @Field("country") String country,
                                  @Field("operator") String operator,
                                  @Field("amount") String amount);

 /**
  * Sends eight keys, including password, number and amount. The amount string is sent exactly as
  * the caller formats it.
  */
 @FormUrlEncoded
 @POST("api/load_request.php")
 Call<JsonObject> submitFlaxiload(@Field("user_id") String user_id,
                                  @Field("password") String password,
                                  @Field("number") String number,
                                  @Field("amount") String amount,
                                  @Field("type") String type,
                                  @Field("operator") String operator,
                                  @Field("category") String category,
                                  @Field("country") String country);

 /**
  * Sends eleven keys, adding name, bank, branch and account to the top-up fields. It carries no
  * category key, unlike submitFlaxiload.
  */
 @FormUrlEncoded
 @POST("api/load_request2.php")
 Call<JsonObject> submitBankingOtherCountry(@Field("user_id") String user_id,
                                            @Field("name") String name,
                                            @Field("bank") String bank,
                                            @Field("branch") String branch,
                                  @Field("password") String password,
                                  @Field("number") String number,
                                  @Field("amount") String amount,
                                  @Field("type") String type,
                                  @Field("operator") String operator,
                                  @Field("account") String account,
                                  @Field("country") String country);

//   Top Up Report
 @FormUrlEncoded
 @POST("api/load_report.php")
 Call<TopupReportModel> getTopupReport(@Field("user_id") String user_id,
                                       @Field("type") String type,
                                       @Field("limit") String limit);

    /**
     * Overloads the three-argument getTopupReport just above on the same load_report.php path.
     * Java picks the overload by argument count, and this form sends no type key at all.
     */
    @FormUrlEncoded
    @POST("api/load_report.php")
    Call<TopupReportModel> getTopupReport(@Field("user_id") String user_id,
                                          @Field("limit") String limit);

 /**
  * Sends user_id and category. An overload below drops category while keeping the same path.
  */
 @FormUrlEncoded
 @POST("api/load_permission.php")
 Call<TopupUserInfo> getTopupInfo(@Field("user_id") String user_id, @Field("category") String category);

    /**
     * The one-argument overload of getTopupInfo, with no category key in the body.
     */
    @FormUrlEncoded
    @POST("api/load_permission.php")
    Call<TopupUserInfo> getTopupInfo(@Field("user_id") String user_id);

 /**
  * Same keys and TopupUserInfo result as the two-argument getTopupInfo, posted to
  * load_permission2.php.
  */
 @FormUrlEncoded
 @POST("api/load_permission2.php")
 Call<TopupUserInfo> getTopupInfo2(@Field("user_id") String user_id, @Field("category") String category);

    /**
     * A ten-key form post in which image is a text field. It has no type key, unlike
     * submitAgentWithdraw.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw3.php")
    Call<JsonObject> submitAgentWithdraw3(@Field("user_name") String user_name,
                                            @Field("password") String password,
                                            @Field("image") String image,
                                            @Field("category") String category,
                                            @Field("payment_id") String payment_id,
                                            @Field("withdraw_charge") String withdraw_charge,
                                            @Field("amount") String amount,
                                            @Field("payment_charge") String payment_charge,
                                            @Field("agent") String agent,
                                            @Field("geo") String geo);


   /**
    * The multipart twin of submitAgentWithdraw on agent_withdraw.php. The caller-built file part
    * is the third part and carries its own name and file name.
    */
   @Multipart
   @POST("api/agent_withdraw.php")
   Call<JsonObject> submitAgentWithdrawWithNid(@Part("user_name") RequestBody user_name,
                                      @Part("password") RequestBody password,
                                      @Part MultipartBody.Part image,
                                      @Part("category") RequestBody category,
                                      @Part("payment_id") RequestBody payment_id,
                                      @Part("withdraw_charge") RequestBody withdraw_charge,
                                      @Part("amount") RequestBody amount,
                                      @Part("payment_charge") RequestBody payment_charge,
                                      @Part("agent") RequestBody agent,
                                      @Part("type") RequestBody type,
                                      @Part("geo") RequestBody geo);

   /**
    * The form-encoded twin of submitAgentWithdrawWithNid, with the same eleven keys in the same
    * order. Here image is plain text.
    */
   @FormUrlEncoded
   @POST("api/agent_withdraw.php")
   Call<JsonObject> submitAgentWithdraw(@Field("user_name") String user_name,
                                            @Field("password") String password,
                                            @Field("image") String image,
                                            @Field("category") String category,
                                            @Field("payment_id") String payment_id,
                                            @Field("withdraw_charge") String withdraw_charge,
                                            @Field("amount") String amount,
                                            @Field("payment_charge") String payment_charge,
                                            @Field("agent") String agent,
                                            @Field("type") String type,
                                            @Field("geo") String geo);

   /**
    * Sends user_id, limit, method and search, and parses the reply as WithdrawAcceptModel.
    */
   @FormUrlEncoded
   @POST("api/agent_withdraw_accept.php")
   Call<WithdrawAcceptModel> getWithdrawAcceptList(@Field("user_id") String user_id,
                                                   @Field("limit") String limit,
                                                   @Field("method") String method,
                                                   @Field("search") String search);
    /**
     * Same four keys and model as getWithdrawAcceptList, posted to agent_withdraw_accept_new.php.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept_new.php")
    Call<WithdrawAcceptModel> getnewWithdrawAcceptList(@Field("user_id") String user_id,
                                                    @Field("limit") String limit,
                                                    @Field("method") String method,
                                                    @Field("search") String search);

 /**
  * Sends condition and id with user_id. The reply stays a JsonObject.
  */
 @FormUrlEncoded
 @POST("api/agent_withdraw_accept2.php")
 Call<JsonObject> submitWithdrawAccept(@Field("user_id") String user_id,
                                       @Field("condition") String condition,
                                       @Field("id") String id);

 /**
  * Sends user_id, limit and search, and parses the reply as AcceptedWithdrawModel.
  */
 @FormUrlEncoded
 @POST("api/agent_withdraw_accepts.php")
 Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(@Field("user_id") String user_id,
                                                      @Field("limit") String limit,
                                                      @Field("search") String search);

 /**
  * The own-fund info calls each send user_id alone and parse into OwnFundInfo. Only the numbered
  * path varies.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer_info.php")
 Call<OwnFundInfo> getOwnFundInfo(@Field("user_id") String user_id);

    /**
     * Same request as getOwnFundInfo, posted to own_fund_transfer_info4.php.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer_info4.php")
    Call<OwnFundInfo> getOwnFundInfo4(@Field("user_id") String user_id);

 /**
  * Six keys go out in parameter order, with amount before type.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer.php")
 Call<JsonObject> submitWonTransfer(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("amount") String amount,
                                    @Field("type") String type,
                                    @Field("device_id") String device_id);

 /**
  * Has the same key order as submitWonTransfer, posted to own_fund_transfer4.php.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer4.php")
 Call<JsonObject> submitWonTransfer4(@Field("user_name") String user_name,
                                     @Field("password") String password,
                                     @Field("category") String category,
                                     @Field("amount") String amount,
                                     @Field("type") String type,
                                     @Field("device_id") String device_id);

 /**
  * This signature takes type before amount, the reverse of submitWonTransfer. Positional arguments
  * copied between the two would swap those values.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer2.php")
 Call<JsonObject> submitAgentWonTransfer(@Field("user_name") String user_name,
                                         @Field("password") String password,
                                         @Field("category") String category,
                                         @Field("type") String type,
                                         @Field("amount") String amount);

 /**
  * Shares submitAgentWonTransfer's order, type then amount. It has no device_id key.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer3.php")
 Call<JsonObject> submitAgentWonTransfer3(@Field("user_name") String user_name,
                                         @Field("password") String password,
                                         @Field("category") String category,
                                         @Field("type") String type,
                                         @Field("amount") String amount);

 /**
  * Sends user_id only and parses the reply as OwnFundInfo.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer_info2.php")
 Call<OwnFundInfo> getAgentOwnFundInfo(@Field("user_id") String user_id);

 /**
  * Same as getAgentOwnFundInfo, posted to own_fund_transfer_info3.php.
  */
 @FormUrlEncoded
 @POST("api/own_fund_transfer_info3.php")
 Call<OwnFundInfo> getAgentOwnFundInfo3(@Field("user_id") String user_id);

 /**
  * Sends user_id and limit with no type key. It reuses FundTransferReportDataModel.
  */
 @FormUrlEncoded
 @POST("api/transfer_report2.php")
 Call<FundTransferReportDataModel> getAgentTransferReport(@Field("user_id") String user_id,
                                                         @Field("limit") String limit);

 /**
  * limit is the only key, so no user identity is sent with this request.
  */
 @FormUrlEncoded
 @POST("api/track_list.php")
 Call<TrackingPeopleModel> getTrackList(@Field("limit") String limit);

    /**
     * Another limit-only request, left as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/trainer_list.php")
    Call<JsonObject> getTrainerList(@Field("limit") String limit);

 /**
  * Sends the credential triple alone, with no extra keys.
  */
 @FormUrlEncoded
 @POST("api/get_geo.php")
 Call<JsonObject> getGeoLatLong(@Field("user_name") String user_name,
                                @Field("password") String password,
                                @Field("category") String category);

 /**
  * Two keys, id and user_id, declared on one line. The trees calls below reuse this exact body.
  */
 @FormUrlEncoded
 @POST("api/tree.php")
 Call<JsonObject> getTreeData(@Field("id") String id, @Field("user_id") String user_id);

    /**
     * Same two keys as getTreeData, posted to trees.php.
     */
    @FormUrlEncoded
    @POST("api/trees.php")
    Call<JsonObject> getTreesData(@Field("id") String id, @Field("user_id") String user_id);

    /**
     * Same body again, posted to trees2.php.
     */
    @FormUrlEncoded
    @POST("api/trees2.php")
    Call<JsonObject> getTreesData2(@Field("id") String id, @Field("user_id") String user_id);

 /**
  * Sends voucher alone and parses the reply as PurchaseDetailsModel.
  */
 @FormUrlEncoded
 @POST("api/voucher_report.php")
 Call<PurchaseDetailsModel> getVoucherReport(@Field("voucher") String voucher);

    /**
     * Shares voucher_report.php with getVoucherReport, but adds user_id and parses the reply as
     * VoucherDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/voucher_report.php")
    Call<VoucherDetailsModel> getVoucherDetails(@Field("user_id") String user_id,
                                            @Field("voucher") String voucher);

    /**
     * month and year are separate strings. Together with limit they make this body different from
     * getPurchaseList on the same path.
     */
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<VoucherModel> getVoucherList(@Field("user_id") String user_id,
                                              @Field("month") String month,
                                              @Field("year") String year,
                                              @Field("limit") String limit);


 /**
  * Sends category, limit and type, and parses the reply as ECOShoppingCategoryDetailModel.
  */
 @FormUrlEncoded
 @POST("api/category_wise_prodict.php")
 Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String category,
                                                                 @Field("limit") String limit,
                                                               @Field("type") String type);

 /**
  * Sends product_id and type.
  */
 @FormUrlEncoded
 @POST("api/product_details.php")
 Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Field("product_id") String product_id,
                                                           @Field("type") String type);

 /**
  * The parameter devide_id is sent under the key device_id. Eight keys go out in parameter order,
  * with type last.
  */
 @FormUrlEncoded
 @POST("api/cart_submit.php")
 Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(@Field("unique_id") String unique_id,
                                            @Field("device_id") String devide_id,
                                            @Field("name") String name,
                                            @Field("mobile") String mobile,
                                            @Field("address") String address,
                                            @Field("refer") String refer,
                                            @Field("password") String password,
                                                          @Field("type") String type);


     /**
      * The shop home calls each send type alone. Each parses the reply into its own model.
      */
     @FormUrlEncoded
     @POST("api/home_page.php")
     Call<ECOShoppingProductModel> getEcoHomeProducts(@Field("type") String type);

 /**
  * A type-only post parsed as ECOShoppingHomeCategoryModel.
  */
 @FormUrlEncoded
 @POST("api/home_page_category.php")
 Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories(@Field("type") String type);

 /**
  * A type-only post parsed as ECOShoppingSlideDataModel.
  */
 @FormUrlEncoded
 @POST("api/slide.php")
 Call<ECOShoppingSlideDataModel> getEcoSlideList(@Field("type") String type);

 /**
  * A type-only post to category_wise_product.php. getEcoProductsByCategory posts to
  * category_wise_prodict.php, a different path string.
  */
 @FormUrlEncoded
 @POST("api/category_wise_product.php")
 Call<HomeCategoryModel> getProductByCategoryHome(@Field("type") String type);

    /**
     * A type-only post parsed as HomeSpecialOfferModel.
     */
    @FormUrlEncoded
    @POST("api/home_special_category.php")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts(@Field("type") String type);

 /**
  * The search text is form-encoded alongside type, so characters such as & inside it are escaped.
  */
 @FormUrlEncoded
 @POST("api/search_product.php")
 Call<ECOShoppingProductSearchModel> getEcoProductSearchList(@Field("search") String search,
                                   @Field("type") String type);

 /**
  * Eighteen keys go out in parameter order. Any null argument is dropped, so an optional value
  * such as size or color can be omitted by passing null.
  */
 @FormUrlEncoded
 @POST("api/cart_insert.php")
 Call<JsonObject> submitEcoOrder(@Field("unique_id") String unique_id,
                                 @Field("product_id") String product_id,
                                 @Field("quantity") String quantity,
                                 @Field("point") String point,
                                 @Field("size") String size,
                                 @Field("color") String color,
                                 @Field("special_price") String special_price,
                                 @Field("money") String money,
                                 @Field("device_id") String device_id,
                                 @Field("user_id") String user_id,
                                 @Field("ship_cost") String ship_cost,
                                 @Field("payment_method") String payment_method,
                                 @Field("trans_id") String trans_id,
                                 @Field("agent") String agent,
                                 @Field("name") String name,
                                 @Field("mobile") String mobile,
                                 @Field("address") String address,
                                 @Field("type") String type);

//   Live Request Track List
 @FormUrlEncoded
 @POST("api/live_request.php")
 Call<LiveLatLonRequest> getLiveLatLongListEmployee(@Field("user_name") String user_name,
                                                    @Field("password") String password,
                                                    @Field("category") String category,
                                                    @Field("whom") String whom,
                                                    @Field("whom_id") String whom_id,
                                                    @Field("for") String ffFor);

 /**
  * email_check.php is reached by three methods with different keys. This one sends only user_check
  * and parses the reply as ForgetPasswordModel.
  */
 @FormUrlEncoded
 @POST("api/email_check.php")
 Call<ForgetPasswordModel> sendVerifyCode(@Field("user_check") String user_check);

 /**
  * Sends user and code. Sharing email_check.php with the other two methods, the set of keys is
  * what distinguishes this request.
  */
 @FormUrlEncoded
 @POST("api/email_check.php")
 Call<JsonObject> submitVerifyCode(@Field("user") String user,
                                   @Field("code") String code);

 /**
  * new is a Java keyword and cannot name a parameter, so the value sits in newPassword while the
  * key on the wire stays new. again follows geo in the body.
  */
 @FormUrlEncoded
 @POST("api/email_check.php")
 Call<JsonObject> submitForgetPassword(@Field("user") String user,
                                       @Field("new") String newPassword,
                                       @Field("geo") String geo,
                                       @Field("again") String again);

 /**
  * otp.php serves two methods. This one sends user_id and fund_transfer and parses the reply as
  * OTPMainModel.
  */
 @FormUrlEncoded
 @POST("api/otp.php")
 Call<OTPMainModel> getOTPCode(@Field("user_id") String user_id,
                               @Field("fund_transfer") String fund_transfer);

 /**
  * Shares otp.php with getOTPCode but sends password_check and user_name. The reply is parsed as
  * OTPForgetPasswordModel.
  */
 @FormUrlEncoded
 @POST("api/otp.php")
 Call<OTPForgetPasswordModel> getForgetOTPCode(@Field("password_check") String password_check,
                                               @Field("user_name") String user_name);



 /**
  * Sends token and device_id with user_id.
  */
 @FormUrlEncoded
 @POST("api/push_notification.php")
 Call<JsonObject> sendFirebaseToken(@Field("user_id") String user_id,
                                    @Field("token") String token,
                                    @Field("device_id") String device_id);

 /**
  * Sends ten keys, including the division, district and thana strings.
  */
 @FormUrlEncoded
 @POST("api/apply.php")
 Call<JsonObject> submitFranchiseApplication(@Field("service_id") String service_id,
                                             @Field("user_id") String user_id,
                                             @Field("type") String type,
                                             @Field("division") String division,
                                             @Field("district") String district,
                                             @Field("thana") String thana,
                                             @Field("name") String name,
                                             @Field("address") String address,
                                             @Field("license") String license,
                                             @Field("category") String category);

 /**
  * geo and geodata are two separate string keys, sent after whom and whom_id.
  */
 @FormUrlEncoded
 @POST("api/geofence.php")
 Call<JsonObject> sendGeoLatLong(@Field("whom") String whom,
                                    @Field("whom_id") String whom_id,
                                    @Field("geo") String geo,
                                    @Field("geodata") String geodata);

 /**
  * Sends user_id and limit, and parses the reply as FreeGameListDataModel.
  */
 @FormUrlEncoded
 @POST("api/game_selection.php")
 Call<FreeGameListDataModel> getFreeGameList(@Field("user_id") String user_id,
                                             @Field("limit") String limit);

 /**
  * Sends game_id only and parses the reply as GameQuestDataModel.
  */
 @FormUrlEncoded
 @POST("api/game_list.php")
 Call<GameQuestDataModel> getFreeGameQuestions(@Field("game_id") String game_id);

//  Special notice
 @FormUrlEncoded
 @POST("api/special-notice.php")
 Call<SpecialNoticeModel> getSpecialNotice(@Field("user_id") String user_id);

 /**
  * Sends user_id only and parses the reply as SpReferModel.
  */
 @FormUrlEncoded
 @POST("api/special-refer-list.php")
 Call<SpReferModel> getSpReferList(@Field("user_id") String user_id);


    /**
     * The parameter sp_id is sent under the key id, between user_id and condition.
     */
    @FormUrlEncoded
    @POST("api/special_product_accept.php")
    Call<JsonObject> RequestSpecialProductStatus(@Field("user_id") String user_id,
                                                 @Field("id") String sp_id,
                                                 @Field("condition") String condition);

    /**
     * The special-product and join list calls each send user_id, limit and search and parse into
     * JoinRequestModel.
     */
    @FormUrlEncoded
    @POST("api/special_product_request.php")
    Call<JoinRequestModel> RequestSpecialProductList(@Field("user_id") String user_id,
                                                     @Field("limit") String limit,
                                                     @Field("search") String search);

    /**
     * Same body and model as RequestSpecialProductList, posted to special_product_report.php.
     */
    @FormUrlEncoded
    @POST("api/special_product_report.php")
    Call<JoinRequestModel> RequestSpecialProductReport(@Field("user_id") String user_id,
                                                       @Field("limit") String limit,
                                                       @Field("search") String search);

    /**
     * Same three keys, posted to join_request.php.
     */
    @FormUrlEncoded
    @POST("api/join_request.php")
    Call<JoinRequestModel> RequestJOinList(@Field("user_id") String user_id,
                                           @Field("limit") String limit,
                                           @Field("search") String search);

    /**
     * Here the parameter sp_id is sent under the key user_id, unlike RequestSpecialProductStatus,
     * where sp_id goes out as id.
     */
    @FormUrlEncoded
    @POST("api/join_request_accept.php")
    Call<JsonObject> RequestJOinStatus(@Field("user_id") String sp_id,
                                       @Field("id") String id,
                                       @Field("condition") String condition);

    /**
     * Reuses JoinRequestModel with the user_id/limit/search body.
     */
    @FormUrlEncoded
    @POST("api/join_accept_report.php")
    Call<JoinRequestModel> RequestJOinStatusList(@Field("user_id") String user_id,
                                                 @Field("limit") String limit,
                                                 @Field("search") String search);


    /**
     * Sends thirteen keys. target_date is a plain string, so its format is whatever the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("api/trainer_apply.php")
    Call<JsonObject> submitTrainerRequest(@Field("user_id") String user_id,
                                     @Field("training_category") String training_category,
                                     @Field("title") String title,
                                     @Field("details") String details,
                                     @Field("trainer") String trainer,
                                     @Field("charge") String charge,
                                     @Field("duration") String duration,
                                     @Field("venue") String venue,
                                     @Field("seat") String seat,
                                     @Field("target_date") String target_date,
                                     @Field("division") String division,
                                     @Field("district") String district,
                                     @Field("thana") String thana);



    /**
     * Sends video_id only and parses the reply as Tutorial.
     */
    @FormUrlEncoded
    @POST("api/tutorial.php")
    Call<Tutorial> getTutorial(@Field("video_id") String video_id);


    /**
     * Sends type and euser.
     */
    @FormUrlEncoded
    @POST("api/join_form.php")
    Call<JsonObject> getJoiningFormFields(@Field("type") String type,@Field("euser") String euser);

    /**
     * Sends user_id only, to join_form2.php.
     */
    @FormUrlEncoded
    @POST("api/join_form2.php")
    Call<JsonObject> getJoiningSecondFormFields(@Field("user_id") String user_id);

    /**
     * Sends five keys, with code after company.
     */
    @FormUrlEncoded
  @POST("api/special_pack.php")
    Call<JsonObject> submitSpPackForm(@Field("user_id") String user_id,
                            @Field("referral_id") String referral_id,
                            @Field("agent_id") String agent_id,
                                      @Field("company") String company,
                                      @Field("code") String code);

    /**
     * The parameters take user_name before user_id. submitJoiningForm3 below reverses that order,
     * so its arguments cannot be passed positionally in the same order.
     */
    @FormUrlEncoded
   @POST("api/join2.php")
    Call<JsonObject> submitJoiningForm2(@Field("user_name") String user_name,
                              @Field("user_id") String user_id,
                              @Field("referral_id") String referral_id,
                              @Field("product") String product);

    /**
     * Takes user_id first and adds code and agent_id. The body follows this parameter order.
     */
    @FormUrlEncoded
   @POST("api/join3.php")
    Call<JsonObject> submitJoiningForm3(@Field("user_id") String user_id,
                              @Field("user_name") String user_name,
                              @Field("referral_id") String referral_id,
                              @Field("code") String code,
                              @Field("agent_id") String agent_id);

   // get payment method list

    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String member_id);

    /**
     * Builds the same request as getPaymentMethodList above but keeps the reply as a JsonObject.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String member_id);

    /**
     * The third method on online_payment.php with member_id. Only the result type,
     * MethodSelectData, differs.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<MethodSelectData> getbtnPaymentMethod(@Field("member_id") String member_id);


    /**
     * A parameterless GET whose reply stays a JsonObject.
     */
    @GET("api/institute.php")
    Call<JsonObject> getConpanyInfo();


    /**
     * Sends user_id only and keeps the reply as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/welcome_speech.php")
    Call<JsonObject> getTextToSpeech(@Field("user_id") String user_id);


    /**
     * Sends user_id and id, and parses the reply as SalesMainModel.
     */
    @FormUrlEncoded
    @POST("api/uni_tree.php")
    Call<SalesMainModel> getSalesReport(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * Same keys and model as getSalesReport, posted to uni_tree2.php.
     */
    @FormUrlEncoded
    @POST("api/uni_tree2.php")
    Call<SalesMainModel> getUniTree2(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * Sends facebook with user_id.
     */
    @FormUrlEncoded
    @POST("api/facebook_update.php")
    Call<JsonObject> submitFb(@Field("user_id") String user_id,
                              @Field("facebook") String facebook);

//    #Service Provider
    @FormUrlEncoded
    @POST("api/srv_make.php")
    Call<JsonObject> makeOwnService(@Field("user_name") String user_name,
                                    @Field("password") String password,
                                    @Field("service_name") String service_name,
                                    @Field("details") String details,
                                    @Field("min_disc") String min_disc,
                                    @Field("expire") String expire,
                                    @Field("facebook") String facebook,
                                    @Field("youtube") String youtube,
                                    @Field("comm") String comm,
                                    @Field("refer") String refer,
                                    @Field("1gn") String gn1,
                                    @Field("2gn") String gn2,
                                    @Field("3gn") String gn3,
                                    @Field("4gn") String gn4,
                                    @Field("5gn") String gn5,
                                    @Field("6gn") String gn6,
                                    @Field("7gn") String gn7,
                                    @Field("8gn") String gn8,
                                    @Field("9gn") String gn9,
                                    @Field("10gn") String gn10,
                                    @Field("service_maker") String service_maker,
                                    @Field("provider_refer") String provider_refer,
                                    @Field("cash_back") String cash_back);

    /**
     * Sends text, finish_reason and index as strings, so a numeric index must be converted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/srv_ai.php")
    Call<JsonObject> sendAIData(@Field("user_id") String user_id,
                                @Field("text") String text,
                                @Field("finish_reason") String finish_reason,
                                @Field("index") String index);

    /**
     * Sends user_id only and keeps the reply as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/srv_speech.php")
    Call<JsonObject> getSpeech(@Field("user_id") String user_id);

    /**
     * A user_id-only post whose reply stays a JsonObject.
     */
    @FormUrlEncoded
    @POST("api/srv_offer_count.php")
    Call<JsonObject> getOfferCount(@Field("user_id") String user_id);

    /**
     * Sends offer_id with user_id and parses the reply as OfferDetails.
     */
    @FormUrlEncoded
    @POST("api/srv_offer_details.php")
    Call<OfferDetails> getOfferDetails(@Field("user_id") String user_id,
                                       @Field("offer_id") String offer_id);

    /**
     * Sends user_name and password only, with no category, and parses the reply as BuyModel.
     */
    @FormUrlEncoded
    @POST("api/srv_buy_list.php")
    Call<BuyModel> buyServiceList(@Field("user_name") String user_name,
                                  @Field("password") String password);

    /**
     * Sends user_id only and keeps the reply as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/srv_make_info.php")
    Call<JsonObject> getServiceInfo(@Field("user_id") String user_id);

    /**
     * Sends the user_name/password pair and parses the reply as ServiceData.
     */
    @FormUrlEncoded
    @POST("api/srv_make_list.php")
    Call<ServiceData> getServiceList(@Field("user_name") String user_name,
                                     @Field("password") String password);

    /**
     * Sends service_id with user_id and parses the reply as ServiceDetails.
     */
    @FormUrlEncoded
    @POST("api/srv_make_details.php")
    Call<ServiceDetails> getServiceDetails(@Field("user_id") String user_id,
                                     @Field("service_id") String service_id);

    /**
     * Sends the same user_name/password pair as buyServiceList but keeps the reply as a
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("api/srv_buy_info.php")
    Call<JsonObject> serviceInfo(@Field("user_name") String user_name,
                                     @Field("password") String password);

    /**
     * Sends service_id only and parses the reply as ServiceMapData.
     */
    @FormUrlEncoded
    @POST("api/srv_point_list.php")
    Call<ServiceMapData> getServiceMapList(@Field("service_id") String service_id);

    /**
     * Sends point_id only and parses the reply as ServicePointDetail.
     */
    @FormUrlEncoded
    @POST("api/srv_point_detail.php")
    Call<ServicePointDetail> getServicePointDetails(@Field("point_id") String point_id);

    /**
     * Sends user_id and limit, and parses the reply as OfferData.
     */
    @FormUrlEncoded
    @POST("api/srv_offer_list.php")
    Call<OfferData> getOfferList(@Field("user_id") String user_id,
                                 @Field("limit") String limit);

    /**
     * Sends amount, method and tranx_id after the user_name/password pair. The amount goes out
     * exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("api/srv_buy.php")
    Call<JsonObject> buyService(@Field("user_name") String user_name,
                                     @Field("password") String password,
                                     @Field("amount") String amount,
                                     @Field("method") String method,
                                     @Field("tranx_id") String tranx_id);


}
