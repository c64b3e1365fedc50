/*
 * Backs a search screen by running keyword searches and hot-keyword requests through the
 * repository and keeping the saved keyword history in the local database. Each result is published
 * through a LiveData that the UI observes. Every public method launches a coroutine in
 * viewModelScope with its own exception handler, so a failure becomes an error ApiResult, an empty
 * history or a log entry. Clearing or deleting history calls getRecord afterwards to republish the
 * list; saving a keyword does not.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.KeywordRecord
import com.lanrozo.bean.SearchKeyword
import com.lanrozo.db.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiRepository
import unnamed.AppLogger

class SearchViewModel(private val repository: ApiRepository, internal val database: AppDatabase) : ViewModel() {

    /**
     * The underscore fields are mutable and internal, and the public getters below expose the same
     * objects as read-only LiveData.
     */
    internal val _loadObserver = MutableLiveData<ApiResult<List<AlbumData>>>()
    internal val _hotObserver = MutableLiveData<ApiResult<List<SearchKeyword>>>()
    internal val _historyObserver = MutableLiveData<List<KeywordRecord>>()

    val historyObserver: LiveData<List<KeywordRecord>>
        get() = _historyObserver

    val hotObserver: LiveData<ApiResult<List<SearchKeyword>>>
        get() = _hotObserver

    val loadObserver: LiveData<ApiResult<List<AlbumData>>>
        get() = _loadObserver

    /**
     * 清空搜索记录
     */
    fun clearRecord() {
        val handler = CoroutineExceptionHandler { _, throwable -> AppLogger.e(throwable) }
        viewModelScope.launch(handler) {
            withContext(Dispatchers.IO) {
                database.keywordDao().clearAll()
            }
            getRecord()
        }
    }

    /**
     * 获取搜索记录
     */
    fun getRecord() {
        // On failure the history is reset to an empty list instead of being logged.
        val handler = CoroutineExceptionHandler { _, _ -> _historyObserver.value = emptyList() }
        viewModelScope.launch(handler) {
            val data = withContext(Dispatchers.IO) {
                database.keywordDao().getData()
            }
            // A null result from getData is published as an empty list, so observers never receive
            // null here.
            _historyObserver.postValue(data ?: emptyList())
        }
    }

    /**
     * 热搜词
     */
    fun getSearchHot() {
        // The error message is wrapped in an ApiResult, so observers get failures through the same
        // LiveData as successful results.
        val handler = CoroutineExceptionHandler { _, throwable ->
            _hotObserver.postValue(ApiResult(throwable.message))
        }
        viewModelScope.launch(handler) {
            _hotObserver.postValue(repository.getHotSearch())
        }
    }

    /**
     * 删除搜索记录
     */
    fun removeRecord(record: KeywordRecord) {
        val handler = CoroutineExceptionHandler { _, throwable -> AppLogger.e(throwable) }
        viewModelScope.launch(handler) {
            withContext(Dispatchers.IO) {
                database.keywordDao().deleteRecord(record)
            }
            // Waits 300 ms after the delete before the history is re-read and republished.
            delay(300)
            getRecord()
        }
    }

    /**
     * 保存搜索记录
     */
    fun saveRecord(keyword: String) {
        val handler = CoroutineExceptionHandler { _, throwable -> AppLogger.e(throwable) }
        viewModelScope.launch(handler) {
            withContext(Dispatchers.IO) {
                // Each call inserts a record built from the keyword alone, and the observed
                // history stays unchanged until getRecord runs again.
                database.keywordDao().insertRecord(KeywordRecord(keyword))
            }
        }
    }

    /**
     * 搜索
     */
    fun search(keyword: String) {
        // Same error wrapping as getSearchHot, but failures go to loadObserver.
        val handler = CoroutineExceptionHandler { _, throwable ->
            _loadObserver.postValue(ApiResult(throwable.message))
        }
        viewModelScope.launch(handler) {
            _loadObserver.postValue(repository.search(keyword))
        }
    }
}
