package app.api;

import java.util.List;

import pc.b_2;

import rc.e_2;
import rc.f_2;
import rc.l_2;
import rc.o;
import rc.q;
import rc.s_2;
import rc.t_2;

import u9.AppConfig;
import u9.BaseResponse;
import u9.Category;
import u9.LoginResponse;
import u9.Offer;
import u9.PromoBanner;
import u9.RewardHistoryItem;
import u9.Reward;
import u9.SpinStatus;
import u9.Story;

import zb.w_2;

/**
 * Paths have no leading slash, so they resolve under the base URL path, which RetrofitProvider
 * requires to end in '/'. A leading slash would drop that path.
 */
public interface ApiService {
    @o("api/v1/checkPromo")
    @e_2
    b_2<BaseResponse> checkPromo(
            @rc.c_2("data") String data);

    @o("api/v1/checkRefer")
    @e_2
    b_2<BaseResponse> checkRefer(
            @rc.c_2("data") String data);

    @o("api/v1/credit_spin")
    @e_2
    b_2<SpinStatus> creditSpin(
            @rc.c_2("data") String data);

    @o("api/v1/gloin")
    @e_2
    b_2<LoginResponse> loginByGloin(
            @rc.c_2("data") String data);

    @o("api/v1/login")
    @e_2
    b_2<LoginResponse> login(
            @rc.c_2("data") String data);

    @o("api/v1/redeem")
    @e_2
    b_2<BaseResponse> redeem(
            @rc.c_2("data") String data);

    @o("api/v1/signup")
    @l_2
    b_2<BaseResponse> signUp(
            @q w_2.c_2 profilePicture,
            @t_2("data") String data);

    @o("api/v1/submit_custom_offer")
    @l_2
    b_2<BaseResponse> submitCustomOffer(
            @q w_2.c_2 screenshot,
            @t_2("id") String appId,
            @t_2("mid") String merchantId);

    @o("api/v1/reset-password")
    b_2<BaseResponse> resetPassword(
            @t_2("email") String email);

    @o("api/v1/update_password")
    b_2<BaseResponse> updatePassword(
            @t_2("email") String email,
            @t_2("password") String password);

    @o("api/v1/verify-otp")
    b_2<BaseResponse> verifyOtp(
            @t_2("otp") String otp,
            @t_2("email") String email);

    @f_2("api/v1/category")
    b_2<List<Category>> getCategories();

    @f_2("api/v1/checkspin/{id}")
    b_2<SpinStatus> checkSpin(
            @s_2("id") String userId);

    @f_2("api/v1/config")
    b_2<AppConfig> getConfig();

    @f_2("api/v1/custom_offer/{id}")
    b_2<List<Offer>> getCustomOffers(@s_2("id") String UId);

    @f_2("api/v1/promoBanner")
    b_2<PromoBanner> getPromoBanner();

    @f_2("api/v1/PromotionBanner")
    b_2<PromoBanner> getPromotionBanner();

    @f_2("api/v1/redeem_history/{id}")
    b_2<List<RewardHistoryItem>> getRedeemHistory(@s_2("id") String userId);

    @f_2("api/v1/rewards_by_id/{id}")
    b_2<List<Reward>> getRewardsById(
            @s_2("id") String userId);

    /**
     * The int is placed into the path as decimal text; for example, page 2 gives api/v1/stories/2.
     */
    @f_2("api/v1/stories/{page}")
    b_2<List<Story>> getStories(@s_2("page") int page);

    @f_2("api/v1/storiesByCat/{cat}/{page}")
    b_2<List<Story>> getStoriesByCategory(
            @s_2("cat") String categoryId,
            @s_2("page") int page);

    @f_2("api/v1/storiesByTrend/{page}")
    b_2<List<Story>> getStoriesByTrend(@s_2("page") int page);

    @f_2("api/v1/updateView/{id}")
    b_2<BaseResponse> updateView(
            @s_2("id") String storyId);

}
