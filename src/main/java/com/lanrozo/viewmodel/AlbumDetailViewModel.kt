/*
 * Drives an album detail screen. getData fetches the album into loadObserver, and collect,
 * getLastPlayPosition, reportStay and saveCurrentPlayPosition return early until that holds a
 * result. The course being played is kept in browseObserver: play sets it, and reportProgress and
 * saveCurrentPlayPosition read it. Database work moves to Dispatchers.IO, while the launches
 * themselves run in viewModelScope, and the collect icon follows the album's collect flag.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.R
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.AlbumRecord
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.CourseData
import com.lanrozo.db.AppDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiRepository
import unnamed.AppLogger

class AlbumDetailViewModel(
    private val repository: ApiRepository,
    private val database: AppDatabase
) : ViewModel() {

    val broadcastObserver = MutableLiveData<Pair<String, Any?>>()

    private val _loadObserver = MutableLiveData<ApiResult<AlbumData>>()
    val loadObserver: LiveData<ApiResult<AlbumData>>
        get() = _loadObserver

    private val _browseObserver = MutableLiveData<CourseData>()
    val browseObserver: LiveData<CourseData>
        get() = _browseObserver

    /**
     * Starts as the uncollected icon; it is posted rather than set, so the value arrives later on
     * the main thread.
     */
    val collectButtonRes = MutableLiveData<Int>().apply { postValue(R.drawable.ic_collect) }

    /**
     * Maps the flag to an icon (true gives the collected drawable, false the plain one). It writes
     * .value directly, so it must run on the main thread, as the viewModelScope launches here do
     * by default.
     */
    private fun setCollectStatus(collectStatus: Boolean = false) {
        collectButtonRes.value = when (collectStatus) {
            true -> R.drawable.ic_collected
            false -> R.drawable.ic_collect
        }
    }

    /**
     * 收藏专辑
     */
    fun collect() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> AppLogger.e(e) }) {
            val albumData = _loadObserver.value?.result ?: return@launch
            // The local flag flips only when the request succeeds, and the icon is refreshed from
            // the flag either way, so a failed call redraws the unchanged state.
            repository.collectAlbum(albumData.albumId).onSuccess { _, _ ->
                albumData.collectStatus = !albumData.collectStatus
            }
            setCollectStatus(albumData.collectStatus)
        }
    }

    /**
     * 获取专辑详情
     * @param value String
     */
    fun getData(value: String) {
        // Any thrown error becomes an ApiResult carrying the message, so observers see a failure
        // rather than nothing.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            _loadObserver.postValue(ApiResult(e.message))
        }) {
            val result = repository.getAlbumData(value)
            _loadObserver.postValue(result)
            // A missing result counts as not collected.
            setCollectStatus(result.result?.collectStatus ?: false)
        }
    }

    /**
     * 获取最后一次播放的视频
     */
    fun getLastPlayPosition() {
        // Defaults to the first course, or null when the list is empty. A stored record's last
        // course replaces that default. Both the catch block and the handler still play the
        // default, so a database error does not leave nothing playing.
        val album = loadObserver.value?.result ?: return
        var playMedia = album.courseList.getOrNull(0)

        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            AppLogger.e(e)
            playMedia?.let { play(it) }
        }) {
            try {
                withContext(
                    Dispatchers.IO
                ) {
                    database.albumRecordDao().query(album.albumId)
                }?.let { playMedia = it.last }

                playMedia?.let { play(it) }
            } catch (e: Exception) {
                AppLogger.e(e)
                playMedia?.let { play(it) }
            }
        }
    }

    /**
     * 播放
     * @param data CourseData
     */
    fun play(data: CourseData) {
        // Skips posting when the same courseId is already current. The check reads .value, which
        // does not yet reflect a postValue still pending.
        if (_browseObserver.value?.courseId == data.courseId) return
        _browseObserver.postValue(data)
    }

    /**
     * 上报学习进度
     * @param progress Float
     */
    fun reportProgress(progress: Float) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> AppLogger.e(e) }) {
            // Nothing is reported until a course has been placed in browseObserver.
            val courseData = _browseObserver.value ?: return@launch
            val totalMillis = TimeUnit.SECONDS.toMillis(courseData.vodPlayInfo.duration.toLong())
            // Callers already pass the watched fraction (0..1), the form the server keeps.
            val percent = progress
            repository.reportProgress(courseData.courseId, percent)
        }
    }

    /**
     * 上报停留时间
     * @param time Long
     */
    fun reportStay(time: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> AppLogger.e(e) }) {
            _loadObserver.value?.result?.albumId?.let {
                // toInt keeps only the low 32 bits, so values beyond Int range wrap.
                repository.reportStay(it, time.toInt())
            }
        }
    }

    /**
     * 保存当前播放数据
     */
    fun saveCurrentPlayPosition() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> AppLogger.e(e) }) {
            val albumId = _loadObserver.value?.result?.albumId ?: return@launch
            val position = _browseObserver.value ?: return@launch
            // The record is written under the album id, which is the key getLastPlayPosition later
            // queries with.
            val saveObj = AlbumRecord(albumId, position)

            try {
                withContext(
                    Dispatchers.IO
                ) {
                    database.albumRecordDao().insert(saveObj)
                }
            } catch (e: Exception) {
                AppLogger.e(e)
            }
        }
    }

    /**
     * Sets the value synchronously, so it must be called on the main thread. Each call replaces
     * the previous event pair.
     */
    fun setBroadcast(event: String, data: Any? = null) {
        broadcastObserver.value = event to data
    }
}
