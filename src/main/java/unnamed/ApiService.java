/*
 * Retrofit interface of every house API call, each returning an RxJava2 Observable that
 * ApiClient's converter fills from JSON. GET calls send their arguments as query parameters and
 * POST calls as form fields. Retrofit leaves out a query or field whose value is null, so an
 * unused filter can be passed as null. Presenters such as AttentionListPresenter pass each
 * Observable through ApiTransformer for threading and errors.
 */
package unnamed;

import com.velvenix.house.model.baen.AttentionListBean;
import com.velvenix.house.model.baen.CommentBean;
import com.velvenix.house.model.baen.DetailsNewHouseBean;
import com.velvenix.house.model.baen.DetailsResoldHouseBean;
import com.velvenix.house.model.baen.HomeHeadNewBean;
import com.velvenix.house.model.baen.HomeMenuBean;
import com.velvenix.house.model.baen.LatestNewsListBean;
import com.velvenix.house.model.baen.MapHousingDetailBean;
import com.velvenix.house.model.baen.MapSearchBean;
import com.velvenix.house.model.baen.NewHouseBean;
import com.velvenix.house.model.baen.ResoldHouseBean;
import com.velvenix.house.model.baen.SearchThinkBean;
import com.velvenix.house.model.baen.ShareBean;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * The house API. site is a site code or a city name; type and model ids are 113 news, 114 new
 * house, 116 resold, 117 rented.
 */
public interface ApiService {

    @GET("app/splash")
    Observable<ResultBean> getSplashImage();

    @GET("app/version")
    Observable<ResultBean> getLatestVersion();

    /**
     * Streaming keeps Retrofit from reading the whole file into memory, so the subscriber must
     * read and close the body itself.
     */
    @Streaming
    @GET("app/apk")
    Observable<ResponseBody> downloadApk();

    @GET("city/list")
    Observable<CityListBean> getCityList();

    @GET("home/headline")
    Observable<HomeHeadNewBean> getHeadNews(@Query("site") String site);

    @GET("home/menu")
    Observable<HomeMenuBean> getHomeMenu();

    @GET("news/category")
    Observable<NewsCategoryBean> getNewsCategories(@Query("site") String site);

    /**
     * The answer carries only data, with no total or page count.
     */
    @GET("news/list")
    Observable<LatestNewsListBean> getNewsList(@Query("site") String site, @Query("catid") String catId,
                                               @Query("keyword") String keyword, @Query("page") int page);

    @GET("house/filter")
    Observable<FilterConditionBean> getFilterConditions(@Query("type") int type, @Query("site") String site);

    /**
     * f1 to f3, more and sort carry the chosen filter values as strings; a null one is left out of
     * the URL.
     */
    @GET("house/new")
    Observable<NewHouseBean> getNewHouses(@Query("site") String site, @Query("f1") String filter1,
                                          @Query("f2") String filter2, @Query("f3") String filter3,
                                          @Query("more") String more, @Query("sort") String sort,
                                          @Query("keyword") String keyword, @Query("page") int page);

    @GET("house/resold")
    Observable<ResoldHouseBean> getResoldHouses(@Query("site") String site, @Query("f1") String filter1,
                                                @Query("f2") String filter2, @Query("f3") String filter3,
                                                @Query("more") String more, @Query("sort") String sort,
                                                @Query("keyword") String keyword, @Query("page") int page);

    /**
     * Rented houses come back in the same ResoldHouseBean shape as resold ones, so both lists can
     * share row code.
     */
    @GET("house/rent")
    Observable<ResoldHouseBean> getRentingHouses(@Query("site") String site, @Query("f1") String filter1,
                                                 @Query("f2") String filter2, @Query("f3") String filter3,
                                                 @Query("more") String more, @Query("sort") String sort,
                                                 @Query("keyword") String keyword, @Query("page") int page);

    @GET("search/think")
    Observable<SearchThinkBean> getSearchThink(@Query("site") String site, @Query("keyword") String keyword,
                                               @Query("modelid") int modelId);

    @GET("map/list")
    Observable<MapSearchBean> getMapHouses(@Query("site") String site);

    @GET("map/detail")
    Observable<MapHousingDetailBean> getMapHousingDetail(@Query("id") String id);

    @GET("house/new/detail")
    Observable<DetailsNewHouseBean> getNewHouseDetails(@Query("id") String id);

    @GET("house/resold/detail")
    Observable<DetailsResoldHouseBean> getResoldDetails(@Query("id") String id);

    @GET("house/rent/detail")
    Observable<DetailsResoldHouseBean> getRentingDetails(@Query("id") String id);

    /**
     * modelId and id together name the listing or article whose comments come back; uid is the
     * asking user.
     */
    @GET("comment/list")
    Observable<CommentBean> getComments(@Query("modelid") int modelId, @Query("id") String id, @Query("uid") String uid);

    /**
     * FormUrlEncoded is required for Field parameters. Here the target id is sent as an int, so a
     * String id must be parsed first.
     */
    @FormUrlEncoded
    @POST("comment/commit")
    Observable<ResultBean> commitComment(@Field("uid") String uid, @Field("type") int type, @Field("id") int id,
                                         @Field("replyto") String replyTo, @Field("content") String content);

    @FormUrlEncoded
    @POST("comment/praise")
    Observable<ResultBean> praiseComment(@Field("uid") String uid, @Field("id") String commentId);

    @GET("attention/state")
    Observable<ResultBean> getAttentionState(@Query("uid") String uid, @Query("id") String id);

    /**
     * Sends only uid and id, with no wanted state, so the server decides the change;
     * getAttentionState reads the current state.
     */
    @FormUrlEncoded
    @POST("attention/toggle")
    Observable<ResultBean> toggleAttention(@Field("uid") String uid, @Field("id") String id);

    /**
     * AttentionListPresenter starts at page 1 and counts up from there.
     */
    @GET("attention/list")
    Observable<AttentionListBean> getAttentionList(@Query("uid") String uid, @Query("page") int page);

    @GET("share/info")
    Observable<ShareBean> getShareData(@Query("type") int type, @Query("id") String id);

    /**
     * Asks the server to send a code to mobile; login and bindMobile then take that code.
     */
    @FormUrlEncoded
    @POST("user/authcode")
    Observable<ResultBean> sendAuthCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginBean> login(@Field("mobile") String mobile, @Field("code") String code, @Field("city") String city);

    /**
     * Attaches a mobile to an existing uid with a sent code and answers with the same LoginBean as
     * login.
     */
    @FormUrlEncoded
    @POST("user/bind")
    Observable<LoginBean> bindMobile(@Field("uid") String uid, @Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<ResultBean> logout(@Field("uid") String uid);
}
