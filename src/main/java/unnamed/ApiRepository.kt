/*
 * Exposes the remote calls of ApiService as suspend functions, each of which runs its request
 * inside withContext(Dispatchers.IO) and returns only after the call completes. Most functions
 * hand their arguments straight to one service method. Some first pack separate arguments into a
 * request map under fixed keys. Group invites, group removals, the stay-time ranking and the home
 * screen start several requests at once with async, then await them all before returning. pay and
 * getGroupDetail change the returned object before passing it on. The only state is the injected
 * service, so calls need no particular order.
 */
package unnamed

import androidx.collection.ArrayMap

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import java.util.Collections

/**
 * Holds no caches or mutable fields. Anything the service throws comes back out of withContext
 * into the caller's coroutine, and no method here catches it.
 */
class ApiRepository(private val apiService: ApiService) : Repository {
    suspend fun getMenuList(): ApiResult<SelfInfo> =
        withContext(Dispatchers.IO) { apiService.getMenuList() }

    /**
     * Yearly store figures for one shop. The shop id and year go to the service unchanged.
     */
    suspend fun getStoreData(shopId: Int, year: Int): ApiResult<List<StoreData>> =
        withContext(Dispatchers.IO) { apiService.getStoreData(shopId, year) }

    /**
     * month is nullable and is forwarded as null when absent; what a null month means is left to
     * ApiService.getStaffData.
     */
    suspend fun getStaffData(shopId: Int, staffId: Int, year: Int, month: Int?): ApiResult<List<StoreData>> =
        withContext(Dispatchers.IO) { apiService.getStaffData(shopId, staffId, year, month) }

    suspend fun getStaffList(shopId: Int): ApiResult<List<BeauticianStuff>> =
        withContext(Dispatchers.IO) { apiService.getStaffList(shopId) }

    suspend fun login(loginParam: LoginParam): ApiResult<UserData> =
        withContext(Dispatchers.IO) { apiService.login(loginParam) }

    suspend fun getAlbumData(albumId: String): ApiResult<AlbumData> =
        withContext(Dispatchers.IO) { apiService.getAlbum(albumId) }

    /**
     * The return type is not declared, so it is whatever apiService.collectAlbum returns; the same
     * holds for collectTeach and collectConsult.
     */
    suspend fun collectAlbum(
            albumId: String
    ) = withContext(Dispatchers.IO) { apiService.collectAlbum(albumId) }

    suspend fun collectTeach(albumId: String) =
            withContext(Dispatchers.IO) { apiService.collectInterpretBook(albumId) }

    /**
     * Paging is one-based only by convention of the caller; pageNo and pageSize are passed through
     * without checks here.
     */
    suspend fun getRefreshPagingParamTeachHistory(pageNo: Int, pageSize: Int): ApiResult<PageData<BookTeachBean>> =
            withContext(Dispatchers.IO) { apiService.getBookVideoProgressList(pageNo, pageSize) }

    suspend fun getNoticeData(): ApiResult<Notice> =
        withContext(Dispatchers.IO) { apiService.getDialogNotice() }

    suspend fun getAddress(): ApiResult<List<Address>> =
        withContext(Dispatchers.IO) { apiService.getAddressList() }

    suspend fun getCustomerAnalysis(shopId: Int): ApiResult<ProfileAnalysis> =
            withContext(Dispatchers.IO) { apiService.getCustomerAnalysis(shopId) }

    suspend fun applyAgentState(): ApiResult<ApplyForAgentResult> =
        withContext(Dispatchers.IO) { apiService.applyForAgent() }

    suspend fun getInterpretBook(): ApiResult<List<HomeInterperBook>> =
        withContext(Dispatchers.IO) { apiService.getInterpretBookIndexList() }

    suspend fun getInterperBookData(pageNo: Int, pageSize: Int): ApiResult<PageData<HomeInterperBook>> =
            withContext(Dispatchers.IO) { apiService.getInterpretBookPage(pageNo, pageSize) }

    suspend fun getRefreshPagingParamCollect(pageNo: Int, pageSize: Int): ApiResult<PageData<HomeInterperBook>> =
            withContext(Dispatchers.IO) { apiService.getCollectedInterpretBooks(pageNo, pageSize) }

    suspend fun getTeachVideo(): ApiResult<List<TeachInfo>> =
            withContext(Dispatchers.IO) { apiService.getTeachVideos() }

    /**
     * cache may be null; homeData below always calls the same service method with null.
     */
    suspend fun getHomeData(cache: String?): ApiResult<HomeData> =
        withContext(Dispatchers.IO) { apiService.getHomeData(cache) }

    suspend fun getBooks(): ApiResult<BookList> =
        withContext(Dispatchers.IO) { apiService.getBookIndexList() }

    suspend fun getCollegeData(type: Int): ApiResult<List<AlbumData>> =
        withContext(Dispatchers.IO) { apiService.getAlbumsByType(type) }

    suspend fun getTrainData(pageNo: Int, pageSize: Int): ApiResult<PageData<TrainCourse>> =
            withContext(Dispatchers.IO) { apiService.getTrainingList(pageNo, pageSize) }

    suspend fun getCustomerData(shopId: Int, pageNo: Int, pageSize: Int): ApiResult<CustomerDataTable> =
            withContext(Dispatchers.IO) { apiService.getCustomerData(shopId, pageNo, pageSize) }

    suspend fun getConsultantData(pageNo: Int, pageSize: Int): ApiResult<PageData<Consultant>> =
            withContext(Dispatchers.IO) { apiService.getConsultants(pageNo, pageSize) }


    suspend fun purchasedOnlineRecord(): ApiResult<List<AlbumData>> =
            withContext(Dispatchers.IO) { apiService.getPurchasedAlbums() }

    suspend fun getConsultInfo(consultId: String): ApiResult<ConsultCaseData> =
            withContext(Dispatchers.IO) { apiService.getConsultCase(consultId) }

    suspend fun collectConsult(consultId: String) =
            withContext(Dispatchers.IO) { apiService.collectConsultCase(consultId) }

    suspend fun getInterpretBookDetails(interpretId: String): ApiResult<InterperBookDetails> =
            withContext(Dispatchers.IO) { apiService.getInterpretBookDetails(interpretId) }

    /**
     * The album id is sent under the key courseId. mapOf keeps insertion order, so the body lists
     * courseId before courseProgress, and the Float progress is boxed as Any.
     */
    suspend fun reportProgress(albumId: String, progress: Float): ApiResult<Any> =
            withContext(Dispatchers.IO) {
                apiService.postPlayProgress(mapOf("courseId" to albumId, "courseProgress" to progress))
            }

    suspend fun saveMsg(loginParam: MsgParam): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.postChatMsg(loginParam) }

    /**
     * Chat history for one live session, fetched one page at a time with the caller's page number
     * and size.
     */
    suspend fun getMsg(liveId: Int, pageNo: Int, pageSize: Int): ApiResult<ChatMsgEntity> =
            withContext(Dispatchers.IO) { apiService.getChatMsgPage(liveId, pageNo, pageSize) }

    suspend fun weekBroadcastData(): ApiResult<WeekEntity> =
        withContext(Dispatchers.IO) { apiService.getWeeklyList() }

    suspend fun getVersionData(): ApiResult<VersionData> =
        withContext(Dispatchers.IO) { apiService.getVersion() }

    suspend fun getHomeShow(): ApiResult<List<HomeShow>> =
        withContext(Dispatchers.IO) { apiService.getShortcuts() }

    suspend fun getAllNote(pageNo: Int, pageSize: Int): ApiResult<PageData<NoteByAlbum>> =
        withContext(Dispatchers.IO) { apiService.getNotesByAlbum(pageNo, pageSize) }

    suspend fun getTargetNote(albumId: String): ApiResult<List<NoteByCourse>> =
        withContext(Dispatchers.IO) { apiService.getNotesOfAlbum(albumId) }

    suspend fun deleteNote(noteId: String): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.deleteNote(noteId) }

    /**
     * Builds a mutable HashMap body with two String values. Unlike the mapOf bodies above, entry
     * order in this map is not guaranteed.
     */
    suspend fun addNote(courseId: String, noteContent: String): ApiResult<Note> =
        withContext(Dispatchers.IO) {
            apiService.saveNote(hashMapOf("courseId" to courseId, "noteContent" to noteContent))
        }

    suspend fun getPositionList(): ApiResult<List<CourseColumn>> =
        withContext(Dispatchers.IO) { apiService.getCourseColumnList() }

    suspend fun getPositionData(columnType: Int): ApiResult<CourseColumnDetail> =
        withContext(Dispatchers.IO) { apiService.getCourseColumnInfo(columnType) }

    /**
     * Forwards pptId to apiService.lockPpt as it is.
     */
    suspend fun unlock(pptId: Int): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.lockPpt(pptId) }

    /**
     * staySeconds stays an Int inside the Map<String, Any> body, so whatever serializes the
     * request sees a number, not a string.
     */
    suspend fun reportStay(albumId: String, staySeconds: Int): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            apiService.postAlbumStayTime(mapOf("albumId" to albumId, "staySeconds" to staySeconds))
        }

    /**
     * With the default null, no column status is supplied and the service decides which live
     * columns come back.
     */
    suspend fun getLiveList(columnStatus: Int? = null): ApiResult<List<LiveColumnData>> =
        withContext(Dispatchers.IO) { apiService.getLiveColumnIndex(columnStatus) }

    suspend fun getLiveTopicDetail(columnId: Int): ApiResult<LiveTopicCatalog> =
        withContext(Dispatchers.IO) { apiService.getLiveTopicCatalog(columnId) }

    suspend fun getLiveColumn(columnId: Int): ApiResult<LiveColumnData> =
        withContext(Dispatchers.IO) { apiService.getLiveColumnInfo(columnId) }

    suspend fun getLiveData(liveId: String): ApiResult<LiveItem> =
        withContext(Dispatchers.IO) { apiService.getLiveInfo(liveId) }

    suspend fun getHomeLiveTopic(): ApiResult<List<HomeLiveTopic>> =
        withContext(Dispatchers.IO) { apiService.getColumnShortcuts() }

    suspend fun search(keyword: String): ApiResult<List<AlbumData>> =
        withContext(Dispatchers.IO) { apiService.searchAlbums(keyword) }

    suspend fun getHotSearch(): ApiResult<List<SearchKeyword>> =
        withContext(Dispatchers.IO) { apiService.getHotSearchKeywords() }

    /**
     * Called with no arguments, this asks for page 1 with 3 entries, which is the small hot-course
     * list.
     */
    suspend fun getHotCourse(pageNo: Int = 1, pageSize: Int = 3): ApiResult<PageData<AlbumData>> =
        withContext(Dispatchers.IO) { apiService.getAlbumIndex(pageNo, pageSize) }

    suspend fun getLectureData(): ApiResult<List<LectureEntity>> =
        withContext(Dispatchers.IO) { apiService.getLectureIndex() }

    suspend fun getSpellGroupData(
        lectureStatus: String,
        pageNo: Int,
        pageSize: Int
    ): ApiResult<PageData<SpellGroupEntity>> =
        withContext(Dispatchers.IO) { apiService.getSpellGroupPage(lectureStatus, pageNo, pageSize) }

    suspend fun getRecordsData(
        lectureStatus: String,
        pageNo: Int,
        pageSize: Int
    ): ApiResult<PageData<EntryRecords>> =
        withContext(Dispatchers.IO) { apiService.getEntryRecords(lectureStatus, pageNo, pageSize) }

    suspend fun getParkCode(): ApiResult<List<ParkInfo>> =
        withContext(Dispatchers.IO) { apiService.getParkingCodes() }

    /**
     * Both the phone number and the captcha type go as String values in one HashMap body.
     */
    suspend fun sendCaptcha(tel: String, type: String): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.sendCaptcha(hashMapOf("tel" to tel, "type" to type)) }

    suspend fun getUserData(): ApiResult<UserData> =
        withContext(Dispatchers.IO) { apiService.getUserInfo() }

    suspend fun purchasedOfflineRecord(
        pageNo: Int,
        pageSize: Int
    ): ApiResult<PageData<TrainCourse>> =
        withContext(Dispatchers.IO) { apiService.getTrainingPurchaseRecords(pageNo, pageSize) }

    suspend fun rechargeInfo(): ApiResult<List<RechargeInfo>> =
        withContext(Dispatchers.IO) { apiService.getRechargeProducts() }

    suspend fun getGroups(): ApiResult<List<Group>> =
        withContext(Dispatchers.IO) { apiService.getGroupList() }

    /**
     * createGroup builds its body in an ArrayMap<String, Any> so the member id array can sit
     * beside the two strings without conversion.
     */
    suspend fun createGroup(
        groupName: String,
        groupAvatar: String,
        ids: Array<String>
    ): ApiResult<Group> {
        val map = ArrayMap<String, Any>()
        map["groupName"] = groupName
        map["groupAvatar"] = groupAvatar
        // The Array<String> is stored as the value itself; how it is encoded is left to
        // ApiService.createGroup.
        map["newGroupMemberIds"] = ids
        return withContext(Dispatchers.IO) { apiService.createGroup(map) }
    }

    suspend fun getUserInfo(userTel: String): ApiResult<UserData> =
        withContext(Dispatchers.IO) { apiService.getUserInfoByTel(userTel) }

    suspend fun playConfirm(liveId: String): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.postLivePlay(liveId) }

    suspend fun coursePay(albumId: String): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.purchaseAlbum(mapOf("albumId" to albumId)) }

    suspend fun getCustomerInfo(tel: String): ApiResult<CustomerSearch> =
        withContext(Dispatchers.IO) { apiService.queryCustomerByTel(tel) }

    /**
     * The id parameter is named albumId but travels under the key videoId, paired with progress as
     * a Float.
     */
    suspend fun reportBookProgress(albumId: String, progress: Float): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            apiService.postBookVideoProgress(mapOf("videoId" to albumId, "progress" to progress))
        }

    /**
     * liveId stays an Int while the start and end times are passed as caller-formatted strings;
     * nothing here checks that endTime follows startTime.
     */
    suspend fun reportLiveWatch(
        liveId: Int,
        startTime: String,
        endTime: String
    ): ApiResult<Any> =
        withContext(Dispatchers.IO) {
            apiService.postLiveStayTime(mapOf("liveId" to liveId, "startTime" to startTime, "endTime" to endTime))
        }

    /**
     * groupId is turned into a String so the body is a HashMap of Strings, matching what quitGroup
     * and the bulk helpers send.
     */
    suspend fun joinGroup(groupId: Int, tel: String): ApiResult<GroupMember> =
        withContext(Dispatchers.IO) {
            apiService.addGroupMember(hashMapOf("groupId" to groupId.toString(), "newGroupMemberTel" to tel))
        }

    /**
     * With memberId left null, the body carries only groupId. With a memberId, groupMemberId is
     * added, which is the same shape removeGroupMembers sends once per member.
     */
    suspend fun quitGroup(groupId: Int, memberId: String? = null): ApiResult<Any> {
        val map = hashMapOf("groupId" to groupId.toString())
        memberId?.let {
            map["groupMemberId"] = it
        }
        return withContext(Dispatchers.IO) { apiService.quitGroup(map) }
    }

    suspend fun deleteGroupData(groupId: String): ApiResult<Any> =
        withContext(Dispatchers.IO) { apiService.deleteSpellGroup(groupId) }

    /**
     * Here groupId stays an Int, unlike the String form used by join and quit. A null name or
     * avatar leaves its key out, so passing both as null sends only groupId.
     */
    suspend fun editGroup(
        groupId: Int,
        name: String?,
        avatar: String?
    ): ApiResult<*> {
        val map = ArrayMap<String, Any>()
        map["groupId"] = groupId
        name?.let {
            map["groupName"] = it
        }
        avatar?.let {
            map["groupAvatar"] = it
        }
        return withContext(Dispatchers.IO) { apiService.updateGroup(map) }
    }

    /**
     * Sends one quitGroup request per member, all started before any is awaited. With an empty
     * list it makes no request and returns an empty list.
     */
    suspend fun removeGroupMembers(
        groupId: Int,
        members: MutableList<GroupMember>
    ): List<ApiResult<Any>> {
        // Shared template holding only groupId; each request copies it rather than writing into
        // it.
        val map = hashMapOf("groupId" to groupId.toString())
        return withContext(Dispatchers.IO) {
            members.map {
                async {
                    // HashMap(map) gives each concurrent async block its own body. Putting
                    // groupMemberId into the shared map would let the requests overwrite each
                    // other's member id.
                    apiService.quitGroup(HashMap(map).apply { put("groupMemberId", it.groupMemberId) })
                }
            }.map { it.await() }
        }
    }

    /**
     * Same pattern as removeGroupMembers, using addGroupMember. For tels [t1, t2], two requests
     * run at once and the returned list holds t1's result first, then t2's.
     */
    suspend fun inviteGroupMembers(
        groupId: Int,
        tels: MutableList<String>
    ): MutableList<ApiResult<GroupMember>> {
        val map = hashMapOf("groupId" to groupId.toString())
        return withContext(Dispatchers.IO) {
            tels.map {
                async {
                    apiService.addGroupMember(HashMap(map).apply { put("newGroupMemberTel", it) })
                }
            }.map { it.await() }.toMutableList()
        }
    }

    /**
     * pay places the order on the IO dispatcher and returns the service's ApiResult object itself,
     * after the apply block has run on it.
     */
    suspend fun pay(order: PayField): ApiResult<PayResult> = withContext(Dispatchers.IO) {
        // When the order result is present, the chosen paymentMethod from the request is copied
        // onto it. A null result is returned as is, with nothing set.
        apiService.placeOrder(order).apply {
            result?.setPaymentMethod(order.paymentMethod)
        }
    }

    /**
     * getGroupDetail fetches the group, then reorders its member list in place so the leader comes
     * first.
     */
    suspend fun getGroupDetail(groupId: Int): ApiResult<Group> = withContext(Dispatchers.IO) {
        val result = apiService.getGroupInfo(groupId)
        val members = result.result?.groupMembers
        // With no member list, the result is returned unchanged.
        if (members != null) {
            // Move the group leader to the top of the member list
            var index = -1
            // Finds the first member whose groupMemberId equals the group's groupLeaderId. If none
            // matches, index stays -1 and no reordering happens.
            for ((i, item) in members.withIndex()) {
                if (item.groupMemberId == (result.result as Group).groupLeaderId) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                // This is a swap, not a move. For [A, B, L, C] with leader L at index 2, the list
                // becomes [L, B, A, C]. The list returned by the service is changed directly, so
                // it has to support set. A leader already at index 0 swaps with itself and nothing
                // changes.
                Collections.swap(members, index, 0)
            }

        }
        result
    }

    suspend fun zeroDollarsPay(order: String): ApiResult<String> =
            withContext(Dispatchers.IO) { apiService.purchaseColumn(order) }

    /**
     * getStay loads the stay-time rankings for types 1 through 5 at the same time.
     */
    suspend fun getStay(): List<List<Rank>> = withContext(Dispatchers.IO) {
        // A null result becomes an empty list, so the returned outer list always has five entries.
        // Position i holds the ranking for type i + 1, even when some types are empty.
        val first = async { apiService.getAlbumStayTimeRank(1).result ?: emptyList() }
        val second = async { apiService.getAlbumStayTimeRank(2).result ?: emptyList() }
        val third = async { apiService.getAlbumStayTimeRank(3).result ?: emptyList() }
        val fourth = async { apiService.getAlbumStayTimeRank(4).result ?: emptyList() }
        val fifth = async { apiService.getAlbumStayTimeRank(5).result ?: emptyList() }
        // The awaits run in the fixed order first through fifth, so list order never depends on
        // which request finishes first. If one request throws, that exception is what the caller
        // gets.
        listOf(first.await(), second.await(), third.await(), fourth.await(), fifth.await())
    }

    /**
     * homeData requests the home data and the shortcut list at the same time. No cache value is
     * sent.
     */
    suspend fun homeData(): ApiResult<HomeData> = withContext(Dispatchers.IO) {
        val asyncHomeData = async { apiService.getHomeData(null) }
        val asyncShowData = async { apiService.getShortcuts() }
        // Waits for both requests, then calls combine on the home result with the shortcut result,
        // passing HomeDataMerger::mergeShows as the function that merges them.
        asyncHomeData.await().combine(asyncShowData.await(), HomeDataMerger::mergeShows)
    }
}
