/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps to a path relative to the
 * base URL and yields an ApiCall wrapping the Gson-converted response body. Most write endpoints
 * send one form field named data. Uploads go as multipart parts with their other values in the
 * query string. Listing endpoints put identifiers or page numbers into the path.
 */
package app.api;

import java.util.List;

import app.model.BannerResponse;
import app.model.BaseResponse;
import app.model.Category;
import app.model.ConfigResponse;
import app.model.LoginResponse;
import app.model.Offer;
import app.model.RewardHistoryItem;
import app.model.Reward;
import app.model.SpinStatus;
import app.model.Story;
import app.network.ApiCall;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Like the other form-encoded POSTs here, the whole request goes in the single form field
     * data; Retrofit requires a FormUrlEncoded method to have at least one Field parameter.
     */
    @POST("api/v1/checkPromo")
    @FormUrlEncoded
    ApiCall<BaseResponse> checkPromo(
            @Field("data") String data);

    @POST("api/v1/checkRefer")
    @FormUrlEncoded
    ApiCall<BaseResponse> checkRefer(
            @Field("data") String data);

    @POST("api/v1/credit_spin")
    @FormUrlEncoded
    ApiCall<SpinStatus> creditSpin(
            @Field("data") String data);

    @POST("api/v1/gloin")
    @FormUrlEncoded
    ApiCall<LoginResponse> loginByGloin(
            @Field("data") String data);

    @POST("api/v1/login")
    @FormUrlEncoded
    ApiCall<LoginResponse> login(
            @Field("data") String data);

    @POST("api/v1/redeem")
    @FormUrlEncoded
    ApiCall<BaseResponse> redeem(
            @Field("data") String data);

    /**
     * The picture is a MultipartBody.Part, so the Part annotation carries no name and the part's
     * own headers supply it, while data travels in the URL rather than in the multipart body.
     */
    @POST("api/v1/signup")
    @Multipart
    ApiCall<BaseResponse> signUp(
            @Part MultipartBody.Part profilePicture,
            @Query("data") String data);

    @POST("api/v1/submit_custom_offer")
    @Multipart
    ApiCall<BaseResponse> submitCustomOffer(
            @Part MultipartBody.Part screenshot,
            @Query("id") String appId,
            @Query("mid") String merchantId);

    /**
     * Its only value is a query parameter, so this POST declares no body parameter.
     */
    @POST("api/v1/reset-password")
    ApiCall<BaseResponse> resetPassword(
            @Query("email") String email);

    /**
     * Mixes the two encodings: email goes in the query string and password in the form-encoded
     * body.
     */
    @POST("api/v1/update_password")
    @FormUrlEncoded
    ApiCall<BaseResponse> updatePassword(
            @Query("email") String email,
            @Field("password") String password);

    @POST("api/v1/verify-otp")
    ApiCall<BaseResponse> verifyOtp(
            @Query("otp") String otp,
            @Query("email") String email);

    @GET("api/v1/category")
    ApiCall<List<Category>> getCategories();

    @GET("api/v1/checkspin/{id}")
    ApiCall<SpinStatus> checkSpin(
            @Path("id") String userId);

    @GET("api/v1/config")
    ApiCall<ConfigResponse> getConfig();

    @GET("api/v1/custom_offer/{id}")
    ApiCall<List<Offer>> getCustomOffers(@Path("id") String UId);

    @GET("api/v1/promoBanner")
    ApiCall<BannerResponse> getPromoBanner();

    @GET("api/v1/PromotionBanner")
    ApiCall<BannerResponse> getPromotionBanner();

    @GET("api/v1/redeem_history/{id}")
    ApiCall<List<RewardHistoryItem>> getRedeemHistory(@Path("id") String userId);

    @GET("api/v1/rewards_by_id/{id}")
    ApiCall<List<Reward>> getRewardsById(
            @Path("id") String userId);

    /**
     * The page number is inserted into the path as text, so getStories(2) requests
     * api/v1/stories/2 relative to the base URL.
     */
    @GET("api/v1/stories/{page}")
    ApiCall<List<Story>> getStories(@Path("page") int page);

    /**
     * Each placeholder is filled by its name and the value is URL-encoded; category "5" with page
     * 1 gives api/v1/storiesByCat/5/1.
     */
    @GET("api/v1/storiesByCat/{cat}/{page}")
    ApiCall<List<Story>> getStoriesByCategory(
            @Path("cat") String categoryId,
            @Path("page") int page);

    @GET("api/v1/storiesByTrend/{page}")
    ApiCall<List<Story>> getStoriesByTrend(@Path("page") int page);

    @GET("api/v1/updateView/{id}")
    ApiCall<BaseResponse> updateView(
            @Path("id") String storyId);

}
