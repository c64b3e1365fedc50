/*
 * ViewModel behind an interpreted-book screen: it loads one book's details into LiveData, tracks
 * the video being watched, and drives the collect (favourite) icon. It also builds paged lists of
 * books, collected books and watch history. Each pager must be created with one of the refresh
 * methods before getCourse or getCourseHistory can return a stream. Play state is kept in a Room
 * table so that the last watched video can be restored. Network and database work runs in
 * viewModelScope coroutines, and errors there are logged or posted rather than thrown.
 */
package com.lanrozo.ui.interperBook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lanrozo.R
import com.lanrozo.bean.AlbumRecordTeach
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.interpretBook.BookTeachBean
import com.lanrozo.bean.interpretBook.HomeInterperBook
import com.lanrozo.bean.interpretBook.InterperBookDetails
import com.lanrozo.db.AppDatabase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ApiRepository
import unnamed.AppLogger

class InterperBookModel(
    private val repository: ApiRepository,
    private val database: AppDatabase
) : ViewModel() {

    private val _interpretBookObserver = MutableLiveData<ApiResult<InterperBookDetails>>()
    private val _browseObserver = MutableLiveData<InterperBookDetails.TeachVideo>()
    /**
     * Stays null until refreshPagingParam or getRefreshPagingParamCollect runs. Whichever of the
     * two ran last decides the data source that getCourse pages.
     */
    private var _paging: Pager<Int, HomeInterperBook>? = null
    private var _pagingHistory: Pager<Int, BookTeachBean>? = null
    val broadcastObserver = MutableLiveData<Pair<String, Any?>>()
    /**
     * Starts as the uncollected icon. setCollectStatus later replaces it synchronously.
     */
    val collectButtonRes: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        postValue(R.drawable.ic_collect)
    }

    fun getRefreshPagingParamTeachHistory(){
        // PagingConfig(10, 2) means pages of 10 items, with a new load starting when 2 items
        // remain. Each call replaces the pager, so getCourseHistory must be called again to
        // observe the new source.
        _pagingHistory = Pager(
            PagingConfig(
                10,
                2
            ), pagingSourceFactory = {
                BookHistoryPagingSource { page, sort ->
                    repository.getRefreshPagingParamTeachHistory(page, sort)
                }
            }
        )
    }


    fun getRefreshPagingParamCollect() {
        _paging = Pager(
            PagingConfig(
                10,
                2
            ), pagingSourceFactory = {
                InterperBookPagingSource { page, sort ->
                    repository.getRefreshPagingParamCollect(page, sort)
                }
            }
        )
    }

    val browseObserver: LiveData<InterperBookDetails.TeachVideo> get() = _browseObserver


    val interpretBookObserver: LiveData<ApiResult<InterperBookDetails>> get() =
        _interpretBookObserver

    /**
     * Every call builds a new cached flow and a new LiveData, so the UI should observe the result
     * once per pager. Before any pager is set up this returns null.
     */
    fun getCourse(): LiveData<PagingData<HomeInterperBook>>? = _paging?.flow?.cachedIn(
        viewModelScope
    )?.asLiveData(viewModelScope.coroutineContext)
    fun getCourseHistory(): LiveData<PagingData<BookTeachBean>>? = _pagingHistory?.flow?.cachedIn(
        viewModelScope
    )?.asLiveData(viewModelScope.coroutineContext)

    fun refreshPagingParam() {
        _paging = Pager(
            PagingConfig(
                10,
                2
            ), pagingSourceFactory = {
                InterperBookPagingSource { page, sort ->
                    repository.getInterperBookData(page, sort)
                }
            }
        )
    }

    fun setBroadcast(
        event: String,
        param: Any? = null
    ) {
        // Assigns with value rather than postValue, so callers must be on the main thread.
        broadcastObserver.value = event to param
    }

    fun saveCurrentPlayPosition() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable)
        }) {
            // Both the book and a played video must be present, otherwise nothing is saved.
            val teachId = _interpretBookObserver.value?.result?.interpretId
            val lastTeach = _browseObserver.value
            if (teachId != null && lastTeach != null) {
                // 在 IO 线程保存数据
                val record = AlbumRecordTeach(
                    teachId,lastTeach
                )
                try {
                    withContext(Dispatchers.IO) {
                        // The Room insert is moved off the main thread. If it fails, the error is
                        // only logged and the UI is not told.
                        database.albumRecordTeachDao().insert(record)
                    }
                } catch (ex: Exception) {
                    AppLogger.e(ex)
                }
            }
        }
    }

    fun reportProgress(progress: Float) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable)
        }) {
            // Does nothing until play has set a current video.
            val lastTeach = _browseObserver.value ?: return@launch
            val duration = lastTeach.vodPlayInfo.duration
            repository.reportBookProgress(
                lastTeach.videoId,
                progress
            )
        }
    }

    fun reportStay(times: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable)
        }) {
            val lastTeach = _interpretBookObserver.value?.result?.videoList
        }
    }

    private fun setCollectStatus(collect: Boolean = false) {
        // Writes value directly. This is fine inside viewModelScope coroutines, which run on the
        // main dispatcher.
        collectButtonRes.value = when (collect) {
            true -> {
                R.drawable.ic_collected
            }

            false -> {
                R.drawable.ic_collect
            }
        }
    }

    fun collectTeach() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable)
        }) {
            // The status is flipped on the details object itself, and only when the request
            // succeeds. The icon is then redrawn from the resulting status. For example, status 1
            // with a successful call becomes 0 and shows ic_collect, while a failed call leaves it
            // at 1 and keeps ic_collected.
            val teachBook = _interpretBookObserver.value?.result ?: return@launch
            val repo = repository.collectTeach(teachBook.interpretId)
            repo.onSuccess { data, _ ->
                if (teachBook.collectStatus == 1) {
                    teachBook.collectStatus = 0
                } else {
                    teachBook.collectStatus = 1
                }
            }
            if (teachBook.collectStatus == 1) {
                setCollectStatus(true)
            } else {
                setCollectStatus(false)
            }
        }
    }

    fun getInterpretBook(interpretId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _interpretBookObserver.postValue(ApiResult(throwable.message))
        }) {
            val repo = repository.getInterpretBookDetails(interpretId)
            _interpretBookObserver.postValue(
                repo
            )
            // The icon is set from the fetched result itself, because the posted value may not
            // have been delivered yet.
            setCollectStatus(repo.result?.collectStatus == 1)
        }
    }

    fun play(data: InterperBookDetails.TeachVideo) {
        val lastPlayObserve = _browseObserver.value
        val lastPlayId = lastPlayObserve?.videoId
        // Repeating the same videoId does not re-notify observers. Because postValue is
        // asynchronous, two quick calls can both pass this check.
        if (lastPlayId != data.videoId) {
            _browseObserver.postValue(data)
        }
    }

    fun getLastPlayPosition() {
        val wholeCatalogue = _interpretBookObserver.value?.result ?: return
        // The first video is the fallback when no saved record exists.
        var lastPlayData = wholeCatalogue.videoList?.getOrNull(0)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable)
            // Even when the coroutine fails, the fallback video is still played so playback always
            // starts.
            lastPlayData?.let {
                play(it)
            }
        }) {
            try {
                val lastPlayRecord = withContext(Dispatchers.IO) {
                    database.albumRecordTeachDao()
                        .queryByAlbumId(wholeCatalogue.interpretId)
                }
                if (lastPlayRecord != null) {
                    // A stored record for this interpretId overrides the fallback with the video
                    // watched last.
                    lastPlayData = lastPlayRecord.lastTeach
                }
                lastPlayData?.let {
                    play(it)
                }
            } catch (ex: Exception) {
                AppLogger.e(ex)
                lastPlayData?.let {
                    play(it)
                }
            }
        }
    }

}
