package unnamed;

import com.lanrozo.bean.AlbumData;
import com.lanrozo.bean.BaseEntity;
import com.lanrozo.bean.ConsultCaseData;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.PageData;
import com.lanrozo.bean.ShortCourseData;
import com.lanrozo.bean.UserData;
import com.lanrozo.bean.book.Address;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.AlbumPlayHistory;
import com.lanrozo.bean.course.CourseTestHistory;
import com.lanrozo.bean.course.Rank;
import com.lanrozo.bean.group.ApplyGroup;
import com.lanrozo.bean.group.GroupMessage;
import com.lanrozo.bean.other.KD;
import com.lanrozo.bean.pay.AlipayInfo;
import com.lanrozo.bean.pay.PayParams;
import com.lanrozo.bean.pay.WXpayInfo;
import com.lanrozo.bean.user.ApplyForAgentResult;
import com.lanrozo.bean.user.Assemble;
import com.lanrozo.bean.user.Bonus;
import com.lanrozo.bean.user.Consumption;
import com.lanrozo.bean.user.InviteRecord;
import com.lanrozo.bean.user.InviteSite;
import com.lanrozo.bean.user.LearnRecord;
import com.lanrozo.bean.user.LiveTestHistory;
import com.lanrozo.bean.user.Order;
import com.lanrozo.bean.user.PushMessage;
import com.lanrozo.bean.user.SignData;
import com.lanrozo.bean.user.Store;
import com.lanrozo.bean.user.StoreData;
import com.lanrozo.bean.user.UserInfo;
import com.lanrozo.bean.user.WithdrawRecord;
import com.lanrozo.bean.user.WithdrawInfo;
import com.lanrozo.bean.distribute.Commission;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The requests the Java presenters make through ApiClient's getApi() and getService(), each an
 * Observable of the app's envelope (BaseEntity: code, msg, result). Where ApiService makes the same
 * request, the path is the same.
 */
public interface RxApiService {

    // user

    @PUT("yuzhilaiUser/info")
    Observable<BaseEntity<Object>> updateUserInfo(@Body Map<String, Object> params);

    /**
     * The phone number is part of the path, not a query parameter.
     */
    @GET("yuzhilaiUser/info/byTel/{userTel}")
    Observable<BaseEntity<UserData>> getUserByTel(@Path("userTel") String userTel);

    /**
     * One path for the address book; the HTTP method chooses list, add or update.
     */
    @GET("yuzhilaiUser/address")
    Observable<BaseEntity<List<Address>>> getAddresses();

    /**
     * RetryInterceptor never repeats a POST such as this, so a dropped add is not sent twice.
     */
    @POST("yuzhilaiUser/address")
    Observable<BaseEntity<Object>> addAddress(@Body Map<String, Object> params);

    @PUT("yuzhilaiUser/address")
    Observable<BaseEntity<Object>> updateAddress(@Body Map<String, Object> params);

    /**
     * The address is named by its id in the path.
     */
    @DELETE("yuzhilaiUser/address/{addressId}")
    Observable<BaseEntity<Object>> deleteAddress(@Path("addressId") int addressId);

    // study groups

    @GET("yuzhilaiUser/group/apply/{groupId}")
    Observable<BaseEntity<List<ApplyGroup>>> getApplyList(@Path("groupId") int groupId);

    @PUT("yuzhilaiUser/group/member")
    Observable<BaseEntity<Object>> updateGroupMemberStatus(@Body Map<String, Object> params);

    /**
     * The messages of one group, as a whole list with no paging.
     */
    @GET("yuzhilaiUser/group/message/{groupId}")
    Observable<BaseEntity<List<GroupMessage>>> getGroupMessages(@Path("groupId") int groupId);

    // albums, cases and short videos

    @GET("yuzhilaiCourse/album/{albumId}")
    Observable<BaseEntity<Album>> getAlbum(@Path("albumId") String albumId);

    /** The same request as ApiService.getHomeData, read as the older home screen's HomeData. */
    @GET("yuzhilaiCourse/homepage")
    Observable<BaseEntity<com.lanrozo.bean.course.HomeData>> getHomePage();

    /** The same request as ApiService.searchAlbums. */
    @GET("yuzhilaiCourse/homepage/search")
    Observable<BaseEntity<List<AlbumData>>> searchAlbums(@Query("keyword") String keyword);

    /** Collects a short video: the same request as collectShortVideo (its callers pass shortVideoId). */
    @POST("yuzhilaiCourse/shortVideo/collect/{shortVideoId}")
    Observable<BaseEntity<Object>> collectAlbum(@Path("shortVideoId") int shortVideoId);

    @GET("yuzhilaiCourse/album/collect")
    Observable<BaseEntity<PageData<AlbumData>>> getAlbums(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Page numbers as strings: Retrofit writes them into the query just as it writes the int ones.
     */
    @GET("yuzhilaiCourse/album/playHistory")
    Observable<BaseEntity<PageData<AlbumPlayHistory>>> getAlbumPlayHistory(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * GET with the album type in the path reads the rank; POST to the same base path records time.
     */
    @GET("yuzhilaiCourse/album/stayTime/{albumType}")
    Observable<BaseEntity<List<Rank>>> getLearnTimeRank(@Path("albumType") int albumType);

    @POST("yuzhilaiCourse/album/stayTime")
    Observable<BaseEntity<Object>> recordAlbumStay(@Body Map<String, Object> params);

    @POST("yuzhilaiCourse/course/playProgress")
    Observable<BaseEntity<Object>> updateCourseProgress(@Body Map<String, Object> params);

    /** The albums a user the agent invited has studied (cardNo is the user's id). */
    @GET("yuzhilaiMall/bonus/learnRecord")
    Observable<BaseEntity<List<LearnRecord>>> getLearnRecords(@Query("cardNo") String cardNo);

    /**
     * Three case lists share one answer type and differ only by path: page, collect and
     * playHistory.
     */
    @GET("yuzhilaiCourse/case/page")
    Observable<BaseEntity<PageData<ConsultCaseData>>> getCases(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("yuzhilaiCourse/case/collect")
    Observable<BaseEntity<PageData<ConsultCaseData>>> getConsultCases(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("yuzhilaiCourse/case/playHistory")
    Observable<BaseEntity<PageData<ConsultCaseData>>> getConsultCaseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Likewise the short video lists: page, collect and playHistory.
     */
    @GET("yuzhilaiCourse/shortVideo/page")
    Observable<BaseEntity<PageData<ShortCourseData>>> getShortCourseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sends no page number or size.
     */
    @GET("yuzhilaiCourse/shortVideo/collect")
    Observable<BaseEntity<PageData<ShortCourseData>>> getShortCourses();

    @GET("yuzhilaiCourse/shortVideo/playHistory")
    Observable<BaseEntity<PageData<ShortCourseData>>> getShortVideoList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("yuzhilaiCourse/shortVideo/like/{shortVideoId}")
    Observable<BaseEntity<Object>> likeShortVideo(@Path("shortVideoId") int shortVideoId);

    @POST("yuzhilaiCourse/shortVideo/collect/{shortVideoId}")
    Observable<BaseEntity<Object>> collectShortVideo(@Path("shortVideoId") int shortVideoId);

    // tests

    @POST("yuzhilaiCourse/test/history")
    Observable<BaseEntity<Object>> submitTestHistory(@Body CourseTestHistory courseTestHistory);

    /**
     * The same history path with and without a user id in the path; course tests are under
     * yuzhilaiCourse, live tests under yuzhilaiMall.
     */
    @GET("yuzhilaiCourse/test/history")
    Observable<BaseEntity<List<CourseTestHistory>>> getMyCourseTestHistory();

    @GET("yuzhilaiCourse/test/history/{userId}")
    Observable<BaseEntity<List<CourseTestHistory>>> getCourseTestHistory(@Path("userId") String userId);

    @GET("yuzhilaiMall/live/test/history")
    Observable<BaseEntity<List<LiveTestHistory>>> getMyLiveTestHistory();

    @GET("yuzhilaiMall/live/test/history/{userId}")
    Observable<BaseEntity<List<LiveTestHistory>>> getLiveTestHistory(@Path("userId") String userId);

    // live columns and messages

    @GET("yuzhilaiMall/column/info/{columnId}")
    Observable<BaseEntity<LiveColumnData>> getLiveColumn(@Path("columnId") String columnId);

    /** The same request as getLiveColumn, read as the older room's LiveColumn (rooms with replay urls). */
    @GET("yuzhilaiMall/column/info/{columnId}")
    Observable<BaseEntity<com.lanrozo.bean.live.LiveColumn>> getLiveColumnRooms(@Path("columnId") String columnId);

    /** The same request as ApiService.getLiveColumnIndex: the live columns, of one status when given. */
    @GET("yuzhilaiMall/column/index")
    Observable<BaseEntity<List<LiveColumnData>>> getLiveColumns(@Query("columnStatus") Integer columnStatus);

    /** The same request as ApiService.getLiveInfo, read as the room's status and counts only. */
    @GET("yuzhilaiMall/live/info/{liveId}")
    Observable<BaseEntity<com.lanrozo.bean.live.RoomStatus>> getRoomStatus(@Path("liveId") String liveId);

    /**
     * Page numbers as strings, as in getAlbumPlayHistory.
     */
    @GET("yuzhilaiCommon/message/page")
    Observable<BaseEntity<PageData<PushMessage>>> getPushMessages(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    // orders

    @GET("yuzhilaiMall/order/page")
    Observable<BaseEntity<PageData<Order>>> getOrders(@Query("orderStatus") int orderStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The same orderStatus filter as getOrders, without paging.
     */
    @GET("yuzhilaiMall/order/assemble")
    Observable<BaseEntity<List<Assemble>>> getAssembles(@Query("orderStatus") int orderStatus);

    /**
     * Read as KD directly, with no BaseEntity envelope around it.
     */
    @POST("yuzhilaiMall/order/express")
    Observable<KD> queryExpress(@Body Map<String, Object> params);

    /**
     * RetryInterceptor never repeats a POST, so a refund is not asked for twice.
     */
    @POST("yuzhilaiMall/order/refund")
    Observable<BaseEntity<Object>> applyRefund(@Body Map<String, Object> params);

    /** The same request as ApiService.placeOrder, answered with the Alipay order string. */
    @POST("yuzhilaiMall/order/place")
    Observable<BaseEntity<AlipayInfo>> placeAlipayOrder(@Body PayParams params);

    /** The same request as ApiService.placeOrder, answered with the signed WeChat Pay request. */
    @POST("yuzhilaiMall/order/place")
    Observable<BaseEntity<WXpayInfo>> placeWxPayOrder(@Body PayParams params);

    // agent back office

    @GET("yuzhilaiMall/bonus/applyForAgent")
    Observable<BaseEntity<ApplyForAgentResult>> getAgentApplyResult();

    /**
     * One path for the agent application: GET reads its result, POST applies, DELETE withdraws it.
     */
    @POST("yuzhilaiMall/bonus/applyForAgent")
    Observable<BaseEntity<Object>> applyAgent();

    @DELETE("yuzhilaiMall/bonus/applyForAgent")
    Observable<BaseEntity<Object>> cancelAgent();

    /**
     * Retrofit leaves out a null query parameter, so userTel, startTime and endTime can be passed
     * as null to leave them out.
     */
    @GET("yuzhilaiMall/bonus/invite/page")
    Observable<BaseEntity<PageData<InviteRecord>>> getInviteRecords(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("userTel") String userTel, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("yuzhilaiMall/bonus/order/list")
    Observable<BaseEntity<List<Order>>> getAllOrders();

    /**
     * The user id goes in the path; productType, being an int, is always sent.
     */
    @GET("yuzhilaiMall/bonus/order/list/{userId}")
    Observable<BaseEntity<List<Order>>> getUserOrders(@Path("userId") String userId, @Query("productType") int productType);

    /**
     * A null userId or month leaves that parameter out of the query.
     */
    @GET("yuzhilaiMall/bonus/consumption")
    Observable<BaseEntity<Consumption>> getConsumption(@Query("userId") String userId, @Query("month") String month);

    @GET("yuzhilaiMall/bonus/month")
    Observable<BaseEntity<Bonus>> getBonus(@Query("month") String month);

    // store big data

    @POST("data13/user/login")
    Observable<BaseEntity<String>> loginStore(@Body Map<String, String> params);

    @GET("data13/shop/list")
    Observable<BaseEntity<List<Store>>> getStores();

    /**
     * The store against the standard ({"standard", "current"}) for StoreHealthActivity. A null month
     * drops that query parameter, as in ApiService.getStaffData.
     */
    @GET("data13/shop/health")
    Observable<BaseEntity<Map<String, StoreData>>> getStoreData(@Query("shopId") int shopId, @Query("year") int year, @Query("month") Integer month);

    // sign-in of the older screens (the same requests as ApiService.sendCaptcha and login)

    @POST("yuzhilaiCommon/sms/sendCaptcha")
    Observable<BaseEntity<Object>> sendCaptcha(@Body Map<String, String> params);

    @POST("yuzhilaiUser/login/app")
    Observable<BaseEntity<UserInfo>> login(@Body Map<String, String> params);

    // user centre (the Me tab's sign-in for points and membership card)

    /** The same request as ApiService.getUserInfo. */
    @GET("yuzhilaiUser/info")
    Observable<BaseEntity<UserData>> getUserData();

    /**
     * Same path: GET reads the sign-in state, POST signs in; RetryInterceptor never repeats the
     * POST.
     */
    @GET("yuzhilaiUser/signIn")
    Observable<BaseEntity<SignData>> getSignData();

    @POST("yuzhilaiUser/signIn")
    Observable<BaseEntity<Object>> signIn();

    /** The invite link and poster pictures of 分享好友. */
    @GET("yuzhilaiUser/invite")
    Observable<BaseEntity<InviteSite>> getInviteSite();

    // commission, bonus cash-out and the Alipay account of the older screens (paths from the names,
    // beside the bonus requests)

    @GET("yuzhilaiMall/commission")
    Observable<BaseEntity<Commission>> getCommission();

    /**
     * Cash-outs are POSTs, which RetryInterceptor never repeats, so a dropped connection does not
     * send the request twice.
     */
    @POST("yuzhilaiMall/commission/withdraw")
    Observable<BaseEntity<Object>> withdrawCommission(@Body Map<String, Object> params);

    @GET("yuzhilaiMall/bonus/withdraw/info")
    Observable<BaseEntity<WithdrawInfo>> getWithdrawInfo();

    @POST("yuzhilaiMall/bonus/withdraw")
    Observable<BaseEntity<Object>> withdrawBonus(@Body Map<String, Object> params);

    @GET("yuzhilaiMall/bonus/withdraw/record")
    Observable<BaseEntity<List<WithdrawRecord>>> getWithdrawRecords();

    /**
     * The result is a bare string, read as it comes.
     */
    @GET("yuzhilaiUser/alipay/authInfo")
    Observable<BaseEntity<String>> getAliAuth();

    /**
     * Sent once, like every POST here.
     */
    @POST("yuzhilaiUser/alipay/bind")
    Observable<BaseEntity<Object>> bindAlipay(@Body Map<String, Object> params);
}
