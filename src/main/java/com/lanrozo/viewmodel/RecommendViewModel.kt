/*
 * Loads the sections of a recommendation home screen from ApiRepository and publishes each section
 * through its own LiveData holder. Each public getter starts one coroutine in viewModelScope. On
 * success the coroutine posts the repository's ApiResult to the matching holder. On failure a
 * nested CoroutineExceptionHandler writes an ApiResult built from the exception message into that
 * same holder, so observers read success and failure from one stream. Sections share no state and
 * can be requested in any order or repeatedly; the last result to arrive replaces the earlier one.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.HomeData
import com.lanrozo.bean.HomeLiveTopic
import com.lanrozo.bean.LiveColumnData
import com.lanrozo.bean.PageData
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.bean.lecture.LectureEntity
import com.lanrozo.bean.week.WeekEntity
import com.lanrozo.util.SingleLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.ApiRepository

/**
 * Every network fetch goes through the injected repository, and each fetch's result type matches
 * the LiveData it feeds.
 */
class RecommendViewModel constructor(private val repository: ApiRepository) : ViewModel() {

    /**
     * The private mutable holder is written only inside this class, and the public property below
     * exposes it read-only.
     */
    private val _data = MutableLiveData<ApiResult<HomeData>>()
    val data: LiveData<ApiResult<HomeData>>
        get() = _data

    /**
     * 刷新页面
     */
    fun getHomeData(isFirst: Boolean) {
        // Passing the handler into launch puts it in the context of the launched coroutine, so an
        // exception from homeData() goes to handleException. The postValue after it runs only when
        // the call returns normally.
        viewModelScope.launch(HomeDataErrorHandler(this)) {
            val response = repository.homeData()
            // postValue queues the value for the main thread, so this coroutine does not need to
            // run on the main thread to publish.
            _data.postValue(response)
        }
    }

    /**
     * Each handler keeps a reference to the view model so it can reach the private holder of its
     * own section; its key lets the coroutine context find it as the exception handler.
     */
    class HomeDataErrorHandler(private val model: RecommendViewModel) :
        CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The error result carries only exception.message, which can be null. The stack trace
            // and the exception type are not kept.
            model._data.value = ApiResult(exception.message)
        }
    }

    // ---------------------- 直播 专辑相关 -------------------------
    private val _liveState = SingleLiveData<ApiResult<LiveColumnData>>()
    /**
     * This property is exposed as SingleLiveData rather than narrowed to LiveData, unlike the
     * other sections.
     */
    val liveState: SingleLiveData<ApiResult<LiveColumnData>>
        get() = _liveState

    /**
     * 查询直播详情
     */
    fun getLiveStatus(columnId: Int) {
        // The columnId argument is passed straight to the repository. Results for different ids
        // all land in the same holder.
        viewModelScope.launch(LiveStatusErrorHandler(this)) {
            val response = repository.getLiveColumn(columnId)
            _liveState.postValue(response)
        }
    }

    class LiveStatusErrorHandler(private val model: RecommendViewModel) :
        CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._liveState.value = ApiResult(exception.message)
        }
    }

    /**
     * Hot courses arrive as a paged result, while hot lives below arrive as a plain list.
     */
    private val _hotCourse = MutableLiveData<ApiResult<PageData<AlbumData>>>()
    val hotCourse: LiveData<ApiResult<PageData<AlbumData>>>
        get() = _hotCourse
    private val _hotLive = MutableLiveData<ApiResult<List<LiveColumnData>>>()
    val hotLive: LiveData<ApiResult<List<LiveColumnData>>>
        get() = _hotLive

    /**
     * 列表查询热门课程-记录
     */
    private fun loadHotCourse() {
        // This method is private, so it runs only through getNewAndTopData.
        viewModelScope.launch(HotCourseErrorHandler(this)) {
            val response = repository.getHotCourse()
            _hotCourse.postValue(response)
        }
    }

    class HotCourseErrorHandler(private val model: RecommendViewModel) :
        CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._hotCourse.value = ApiResult(exception.message)
        }
    }

    /**
     * 列表查询热门直播
     */
    private fun loadHotLive() {
        viewModelScope.launch(HotLiveErrorHandler(this)) {
            // The fixed argument 2 is passed through to getLiveList unchanged.
            val response = repository.getLiveList(2)
            _hotLive.postValue(response)
        }
    }

    class HotLiveErrorHandler(private val model: RecommendViewModel) : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._hotLive.value = ApiResult(exception.message)
        }
    }

    /**
     * 获取列表接口
     */
    fun getNewAndTopData() {
        // The two loads run as separate coroutines with separate handlers. Because viewModelScope
        // is supervised, a failure in one does not cancel the other, and each holder updates on
        // its own schedule.
        loadHotCourse()
        loadHotLive()
    }


    // ---------------------- 直播头顶相关 -------------------------

    // 直播头图数据
    private val _topicData = MutableLiveData<ApiResult<List<HomeLiveTopic>>>()
    val topicData: LiveData<ApiResult<List<HomeLiveTopic>>>
        get() = _topicData

    /**
     * 直播顶部头图
     */
    fun getHomeTopic() {
        // This follows the same launch, fetch and post pattern. A failure is reported through
        // TopicErrorHandler to topicData.
        viewModelScope.launch(TopicErrorHandler(this)) {
            val response = repository.getHomeLiveTopic()
            _topicData.postValue(response)
        }
    }

    class TopicErrorHandler(private val model: RecommendViewModel) : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._topicData.value = ApiResult(exception.message)
        }
    }

    // ---------------------- 本周时讯相关 -------------------------
    // 本周时讯
    private val _weekBroadcastData = MutableLiveData<ApiResult<WeekEntity>>()
    val weekBroadcastData: LiveData<ApiResult<WeekEntity>>
        get() = _weekBroadcastData

    fun getWeekBroadcast() {
        // This follows the same pattern for the weekly data. A failure is reported through
        // WeekBroadcastErrorHandler.
        viewModelScope.launch(WeekBroadcastErrorHandler(this)) {
            val response = repository.weekBroadcastData()
            _weekBroadcastData.postValue(response)
        }
    }

    class WeekBroadcastErrorHandler(private val model: RecommendViewModel) :
        CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model._weekBroadcastData.value = ApiResult(exception.message)
        }
    }

    // --------------------- 微课 ------------------------

    private val _lectureObserver = MutableLiveData<ApiResult<List<LectureEntity>>>()
    val lectureObserver: LiveData<ApiResult<List<LectureEntity>>>
        get() = _lectureObserver

    fun getLecture() {
        viewModelScope.launch(LectureErrorHandler(this)) {
            val response = repository.getLectureData()
            _lectureObserver.postValue(response)
        }
    }

    class LectureErrorHandler(private val model: RecommendViewModel) : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Unlike the earlier handlers, this one posts the error with postValue, so it is
            // queued to the main thread rather than assigned directly.
            model._lectureObserver.postValue(ApiResult(exception.message))
        }
    }

    // --------------------- 解读 ------------------------

    private val _interpretBookObserver = MutableLiveData<ApiResult<List<HomeInterperBook>>>()
    val interpretBookObserver: LiveData<ApiResult<List<HomeInterperBook>>>
        get() = _interpretBookObserver

    fun getInterpretBook() {
        viewModelScope.launch(InterpretBookErrorHandler(this)) {
            val response = repository.getInterpretBook()
            _interpretBookObserver.postValue(response)
        }
    }

    class InterpretBookErrorHandler(private val model: RecommendViewModel) :
        CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // This handler also uses postValue, so the error for this section reaches observers
            // through the main-thread queue.
            model._interpretBookObserver.postValue(ApiResult(exception.message))
        }
    }


}
