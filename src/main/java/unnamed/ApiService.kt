/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with no state of its own. Each
 * suspend method builds one request from its annotations and arguments, and the converter turns
 * the JSON reply into the declared type, in most cases an ApiResult around a payload. Paged lists
 * mostly take pageNo and pageSize as query parameters and answer with PageData. Callers get an
 * implementation from a Retrofit instance built with a base URL and a JSON converter, and can call
 * the methods in any order.
 */
package unnamed

import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.BookList
import com.lanrozo.bean.ConsultCaseData
import com.lanrozo.bean.Consultant
import com.lanrozo.bean.CourseColumn
import com.lanrozo.bean.CourseColumnDetail
import com.lanrozo.bean.CustomerDataTable
import com.lanrozo.bean.CustomerSearch
import com.lanrozo.bean.EntryRecords
import com.lanrozo.bean.HomeData
import com.lanrozo.bean.HomeLiveTopic
import com.lanrozo.bean.HomeShow
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.bean.LiveItem
import com.lanrozo.bean.LiveTopicCatalog
import com.lanrozo.bean.LoginParam
import com.lanrozo.bean.Msg.ChatMsgEntity
import com.lanrozo.bean.MsgParam
import com.lanrozo.bean.Note
import com.lanrozo.bean.NoteByAlbum
import com.lanrozo.bean.NoteByCourse
import com.lanrozo.bean.PageData
import com.lanrozo.bean.ParkInfo
import com.lanrozo.bean.PayField
import com.lanrozo.bean.ProfileAnalysis
import com.lanrozo.bean.RechargeInfo
import com.lanrozo.bean.SearchKeyword
import com.lanrozo.bean.SpellGroupEntity
import com.lanrozo.bean.TrainCourse
import com.lanrozo.bean.UserData
import com.lanrozo.bean.VersionData
import com.lanrozo.bean.book.Address
import com.lanrozo.bean.course.Rank
import com.lanrozo.bean.group.Group
import com.lanrozo.bean.group.GroupMember
import com.lanrozo.bean.interpretBook.BookTeachBean
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.bean.lecture.LectureEntity
import com.lanrozo.bean.other.Notice
import com.lanrozo.bean.pay.PayResult
import com.lanrozo.bean.user.ApplyForAgentResult
import com.lanrozo.bean.user.BeauticianStuff
import com.lanrozo.bean.user.SelfInfo
import com.lanrozo.bean.user.StoreData
import com.lanrozo.bean.user.TeachInfo
import com.lanrozo.bean.week.WeekEntity
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths without a leading slash resolve under the base URL's path, and ones starting with /
 * resolve from the host root. A suspend method returning a body type throws HttpException on a
 * non-2xx response instead of returning. No wildcards in the signatures (ApiResult's T is out), so
 * Gson reads the nested types of the results (PageData's records) as they are declared.
 */
@JvmSuppressWildcards
interface ApiService {
     @GET("yuzhilaiMall/book/indexList")
     suspend fun getBookIndexList(): ApiResult<BookList>
     @GET("course/column/list")
     suspend fun getCourseColumnList(): ApiResult<List<CourseColumn>>
     /**
      * albumType goes into the query, so albumType 2 requests
      * yuzhilaiCourse/album/listByType?albumType=2 under the base URL.
      */
     @GET("yuzhilaiCourse/album/listByType")
     suspend fun getAlbumsByType(@Query("albumType") albumType: Int): ApiResult<List<AlbumData>>
     /**
      * columnType is put into the path, so columnType 3 requests course/column/info/3.
      */
     @GET("course/column/info/{columnType}")
     suspend fun getCourseColumnInfo(@Path("columnType") columnType: Int): ApiResult<CourseColumnDetail>
     @GET("yuzhilaiCourse/album/{albumId}")
     suspend fun getAlbum(@Path("albumId") albumId: String): ApiResult<AlbumData>
     /**
      * The caller chooses the Cache-Control value per request, and passing null makes Retrofit
      * leave the header off.
      */
     @GET("yuzhilaiCourse/homepage")
     suspend fun getHomeData(@Header("Cache-Control") cacheControl: String?): ApiResult<HomeData>
     @GET("yuzhilaiUser/info")
     suspend fun getUserInfo(): ApiResult<UserData>
     /**
      * The payload is typed Any, so Gson reads whatever data comes back as generic maps, lists,
      * strings or numbers.
      */
     @POST("yuzhilaiCommon/sms/sendCaptcha")
     suspend fun sendCaptcha(@Body params: Map<String, String>): ApiResult<Any>
     @GET("yuzhilaiCommon/version")
     suspend fun getVersion(): ApiResult<VersionData>
     @POST("yuzhilaiUser/login/app")
     suspend fun login(@Body params: LoginParam): ApiResult<UserData>
     /**
      * Retrofit URL-encodes userTel into the path segment, because encoded is left false.
      */
     @GET("yuzhilaiUser/info/byTel/{userTel}")
     suspend fun getUserInfoByTel(@Path("userTel") userTel: String): ApiResult<UserData>
     /**
      * It starts with a slash, so unlike getUserInfo it ignores any path the base URL has.
      */
     @GET("/yuzhilaiUser/info/base")
     suspend fun getUserBaseInfo(): ApiResult<UserData>
     @GET("yuzhilaiUser/address")
     suspend fun getAddressList(): ApiResult<List<com.lanrozo.bean.book.Address>>
     /**
      * Same path as postAccountDeletion, but it is sent as DELETE with no body.
      */
     @DELETE("/yuzhilaiUser/info/delete")
     suspend fun deleteAccount(): ApiResult<Any>
     /**
      * Both shopId and year are non-null Ints, so every call sends both parameters.
      */
     @GET("data13/shop/data13")
     suspend fun getStoreData(@Query("shopId") shopId: Int, @Query("year") year: Int): ApiResult<List<StoreData>>
     @GET("yuzhilaiCourse/homepage/search/hot")
     suspend fun getHotSearchKeywords(): ApiResult<List<SearchKeyword>>
     @GET("yuzhilaiCourse/homepage/search")
     suspend fun searchAlbums(@Query("keyword") keyword: String): ApiResult<List<AlbumData>>
     /**
      * Paging goes in the query, so pageNo 1 and pageSize 20 give
      * album/index?pageNo=1&pageSize=20, and Gson fills PageData's records with AlbumData.
      */
     @GET("yuzhilaiCourse/album/index")
     suspend fun getAlbumIndex(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<AlbumData>>
     @GET("yuzhilaiCourse/album/purchase/list")
     suspend fun getPurchasedAlbums(): ApiResult<List<AlbumData>>
     @GET("yuzhilaiCourse/album/stayTime/{albumType}")
     suspend fun getAlbumStayTimeRank(@Path("albumType") albumType: Int): ApiResult<List<Rank>>
     /**
      * Values are non-null Any, so each entry is written, and Gson serializes mixed numbers and
      * strings by their runtime types.
      */
     @POST("yuzhilaiCourse/course/playProgress")
     suspend fun postPlayProgress(@Body coursePlayProgress: Map<String, Any>): ApiResult<Any>
     @POST("yuzhilaiMall/live/chatMsg/info")
     suspend fun postChatMsg(@Body map: MsgParam): ApiResult<Any>
     /**
      * It is paged by query like the other lists, but the reply is parsed as a ChatMsgEntity and
      * not as PageData.
      */
     @GET("yuzhilaiMall/live/chatMsg/page")
     suspend fun getChatMsgPage(@Query("liveId") liveId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<com.lanrozo.bean.Msg.ChatMsgEntity>
     /**
      * The leading slash sends this to the host root, while getStoreData's data13 path resolves
      * under the base URL's path.
      */
     @GET("/data13/shop/customers/data")
     suspend fun getCustomerData(@Query("shopId") shopId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<CustomerDataTable>
     @GET("/data13/shop/customers/analysis")
     suspend fun getCustomerAnalysis(@Query("shopId") shopId: Int): ApiResult<ProfileAnalysis>
     /**
      * month is nullable, and Retrofit drops a null query value, so such a request carries only
      * shopId, staffId and year.
      */
     @GET("data13/shop/staff/data13")
     suspend fun getStaffData(@Query("shopId") shopId: Int, @Query("staffId") staffId: Int, @Query("year") year: Int, @Query("month") month: Int?): ApiResult<List<StoreData>>
     @GET("data13/shop/staff/list")
     suspend fun getStaffList(@Query("shopId") shopId: Int): ApiResult<List<BeauticianStuff>>
     @PUT("ppt/info/lock/{pptId}")
     suspend fun lockPpt(@Path("pptId") pptId: Int): ApiResult<Any>
     @retrofit2.http.Streaming
     @GET
     suspend fun downloadFile(@Url fileUrl: String): ResponseBody
     @GET("yuzhilaiCourse/case/info/{caseId}")
     suspend fun getConsultCase(@Path("caseId") caseId: String): ApiResult<ConsultCaseData>
     /**
      * This is a POST with only a path value, so Retrofit sends an empty body.
      */
     @POST("yuzhilaiCourse/case/collect/{caseId}")
     suspend fun collectConsultCase(@Path("caseId") caseId: String): ApiResult<Any>
     /**
      * Each map entry becomes its own query parameter on the DELETE request, and an empty map
      * sends none.
      */
     @DELETE("yuzhilaiUser/group/quit")
     suspend fun quitGroup(@QueryMap params: Map<String, String>): ApiResult<Any>
     @GET("/lecture/index")
     suspend fun getLectureIndex(): ApiResult<List<LectureEntity>>
     @GET("course/note/page/album")
     suspend fun getNotesByAlbum(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<NoteByAlbum>>
     @GET("course/note/list/album/{albumId}")
     suspend fun getNotesOfAlbum(@Path("albumId") albumId: String): ApiResult<List<NoteByCourse>>
     @DELETE("course/note/info/{noteId}")
     suspend fun deleteNote(@Path("noteId") noteId: String): ApiResult<Any>
     @POST("course/note/info")
     suspend fun saveNote(@Body params: Map<String, String>): ApiResult<Note>
     @POST("yuzhilaiCourse/album/collect/{albumId}")
     suspend fun collectAlbum(@Path("albumId") albumId: String): ApiResult<Any>
     /**
      * The value type is nullable, unlike postPlayProgress, so callers can add keys with null
      * values. Whether those keys appear in the JSON depends on the converter's Gson settings.
      */
     @POST("yuzhilaiCourse/album/stayTime")
     suspend fun postAlbumStayTime(@Body params: Map<String, Any?>): ApiResult<Any>
     @POST("yuzhilaiCourse/album/purchase")
     suspend fun purchaseAlbum(@Body params: Map<String, Any>): ApiResult<Any>
     /**
      * A null columnStatus omits the parameter, so the request reaches column/index with no query.
      */
     @GET("yuzhilaiMall/column/index")
     suspend fun getLiveColumnIndex(@Query("columnStatus") columnStatus: Int?): ApiResult<List<LiveColumnData>>
     @GET("yuzhilaiMall/column/info/{columnId}")
     suspend fun getLiveColumnInfo(@Path("columnId") columnId: Int): ApiResult<LiveColumnData>
     /**
      * It sits beside getLiveColumnInfo under column/ but calls the info3 path and parses a
      * LiveTopicCatalog.
      */
     @GET("yuzhilaiMall/column/info3/{columnId}")
     suspend fun getLiveTopicCatalog(@Path("columnId") columnId: Int): ApiResult<LiveTopicCatalog>
     @GET("yuzhilaiMall/column/weekly/list")
     suspend fun getWeeklyList(): ApiResult<WeekEntity>
     /**
      * The parameter named albumId fills {columnId}, because only the annotation decides the
      * binding. The payload is read as a String.
      */
     @POST("/yuzhilaiMall/column/purchase/{columnId}")
     suspend fun purchaseColumn(@Path("columnId") albumId: String): ApiResult<String>
     /**
      * liveId is the only input, and it is placed into the path.
      */
     @GET("yuzhilaiMall/live/info/{liveId}")
     suspend fun getLiveInfo(@Path("liveId") liveId: String?): ApiResult<LiveItem>
     @POST("live/statistics/play/{liveId}")
     suspend fun postLivePlay(@Path("liveId") liveId: String): ApiResult<Any>
     @POST("live/statistics/stay")
     suspend fun postLiveStayTime(@Body params: Map<String, Any?>): ApiResult<Any>
     @GET("yuzhilaiMall/bonus/applyForAgent")
     suspend fun applyForAgent(): ApiResult<ApplyForAgentResult>
     @DELETE("/lectureApply/group/info/{groupId}")
     suspend fun deleteSpellGroup(@Path("groupId") groupId: String): ApiResult<Any>
     /**
      * The Kotlin parameter applyStatus is sent under the query name groupStatus.
      */
     @GET("/lectureApply/group/page")
     suspend fun getSpellGroupPage(@Query("groupStatus") applyStatus: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<SpellGroupEntity>>
     @GET("/counselor/page")
     suspend fun getConsultants(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<com.lanrozo.bean.Consultant>>
     /**
      * Here applyStatus keeps its own name in the query, unlike getSpellGroupPage.
      */
     @GET("/lectureApply/records")
     suspend fun getEntryRecords(@Query("applyStatus") applyStatus: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<com.lanrozo.bean.EntryRecords>>
     @POST("/yuzhilaiMall/order/place")
     suspend fun placeOrder(@Body data: PayField): ApiResult<PayResult>
     @POST("yuzhilaiUser/group")
     suspend fun createGroup(@Body params: Map<String, Any?>): ApiResult<Group>
     /**
      * The Int id fills {groupId}, so id 12 requests yuzhilaiUser/group/info/12.
      */
     @GET("yuzhilaiUser/group/info/{groupId}")
     suspend fun getGroupInfo(@Path("groupId") id: Int): ApiResult<Group>
     @GET("yuzhilaiUser/group/list")
     suspend fun getGroupList(): ApiResult<List<Group>>
     @POST("yuzhilaiUser/group/addMember")
     suspend fun addGroupMember(@Body params: Map<String, Any>): ApiResult<GroupMember>
     /**
      * The result is star-projected, so callers can read the payload only as Any?.
      */
     @PUT("yuzhilaiUser/group")
     suspend fun updateGroup(@Body params: Map<String, Any?>): ApiResult<*>
     /**
      * It takes the same body shape as postPlayProgress but posts to a path from the host root.
      */
     @POST("/interpretBookVideo/progress/info")
     suspend fun postBookVideoProgress(@Body coursePlayProgress: Map<String, Any>): ApiResult<Any>
     @GET("/interpretBookVideo/progress/list")
     suspend fun getBookVideoProgressList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<BookTeachBean>>
     @GET("offline/teachVideo/list")
     suspend fun getTeachVideos(): ApiResult<List<TeachInfo>>
     @GET("offline/parkingCode/list")
     suspend fun getParkingCodes(): ApiResult<List<ParkInfo>>
     @GET("offline/menu/list")
     suspend fun getMenuList(): ApiResult<SelfInfo>
     @GET("yuzhilaiCourse/dialog")
     suspend fun getDialogNotice(): ApiResult<Notice>
     @GET("columnShortcut/index")
     suspend fun getColumnShortcuts(): ApiResult<List<HomeLiveTopic>>
     @GET("shortcut/index")
     suspend fun getShortcuts(): ApiResult<List<HomeShow>>
     @GET("balance/product/list")
     suspend fun getRechargeProducts(): ApiResult<List<RechargeInfo>>
     /**
      * Collected books and the paged index both return HomeInterperBook items inside PageData.
      */
     @GET("/interpretBook/collect")
     suspend fun getCollectedInterpretBooks(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<HomeInterperBook>>
     @GET("/interpretBook/index/list")
     suspend fun getInterpretBookIndexList(): ApiResult<List<HomeInterperBook>>
     @GET("/interpretBook/index/page")
     suspend fun getInterpretBookPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<HomeInterperBook>>
     @GET("/interpretBook/index/info/{interpretId}")
     suspend fun getInterpretBookDetails(@Path("interpretId") interpretId: String): ApiResult<InterperBookDetails>
     @POST("/interpretBook/collect/{interpretId}")
     suspend fun collectInterpretBook(@Path("interpretId") interpretId: String): ApiResult<Any>
     @GET("/training/purchaseRecord")
     suspend fun getTrainingPurchaseRecords(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<TrainCourse>>
     @GET("/training/list")
     suspend fun getTrainingList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ApiResult<PageData<TrainCourse>>
     @POST("/yuzhilaiUser/info/delete")
     suspend fun postAccountDeletion(): ApiResult<Any>
     /**
      * The phone number is URL-encoded into the path, and the reply is a single CustomerSearch,
      * not a list.
      */
     @GET("/weshow/client/query/tel/{tel}")
     suspend fun queryCustomerByTel(@Path("tel") tel: String): ApiResult<com.lanrozo.bean.CustomerSearch>
}
