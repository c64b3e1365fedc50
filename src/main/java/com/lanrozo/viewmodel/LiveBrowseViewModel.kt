/*
 * Backs a live-viewing screen. It loads the live item, unlocks a ppt, reports watch time, logs
 * into IM and joins a group, pages chat messages from the server, and saves or restores chat
 * history in a local database. Each action runs in a viewModelScope coroutine with its own
 * exception handler. Each handler either logs the error or posts a failure value into the matching
 * LiveData, so observers still get an outcome when a call throws. reportStay, saveLiveChat and
 * getLiveChat read liveId from liveData, so they need refreshLiveData to have posted an item
 * first.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.LiveChatData
import com.lanrozo.bean.LiveItem
import com.lanrozo.bean.Msg.ChatMsgEntity
import com.lanrozo.bean.MsgParam
import com.lanrozo.bean.UserData
import com.lanrozo.bean.live.ChatEntity
import com.lanrozo.db.AppDatabase
import com.tencent.imsdk.v2.V2TIMCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiRepository
import unnamed.AppLogger
import unnamed.IMManager
import unnamed.UserPrefs

class LiveBrowseViewModel(private val repository: ApiRepository, private val database: AppDatabase) :
  ViewModel() {
  /**
   * Read once when the model is built, so later changes in UserPrefs are not seen here.
   */
  val userInfo: UserData? = UserPrefs.userInfo

  private val _liveData = MutableLiveData<LiveItem>()
  val liveData: LiveData<LiveItem> get() = _liveData
  private val _errorData = MutableLiveData<String>()
  val errorData: LiveData<String> get() = _errorData
  /**
   * True after a successful unlock; false on an API failure or a thrown exception.
   */
  private val _mPptLockLivaData = MutableLiveData<Boolean>()
  val mPptLockLivaData: LiveData<Boolean> get() = _mPptLockLivaData
  /**
   * Holds the danmu text paired with its color.
   */
  private val _mDanmuLivaData = MutableLiveData<Pair<String, Int>>()
  val mDanmuLivaData: LiveData<Pair<String, Int>> get() = _mDanmuLivaData
  private val _mMessageLivaData = MutableLiveData<String>()
  val mMessageLivaData: LiveData<String> get() = _mMessageLivaData
  private val _mIMInitLivaData = MutableLiveData<Int>()
  val mIMInitLivaData: LiveData<Int> get() = _mIMInitLivaData

  private val _chatRecord = MutableLiveData<LiveChatData>()
  val chatRecord: LiveData<LiveChatData> get() = _chatRecord

  private val _saveData = MutableLiveData<Boolean>()
  val saveData: LiveData<Boolean> get() = _saveData
  /**
   * Only switches the flag to true. Nothing in this class resets it, so observers see at most one
   * change from this method.
   */
  fun saveChatData() {
    if (_saveData.value != true) {
      _saveData.value = true
    }
  }

  private val _chatMsg = MutableLiveData<ApiResult<ChatMsgEntity>>()
  val chatMsg: LiveData<ApiResult<ChatMsgEntity>>
    get() = _chatMsg

  private val _saveMsgData = MutableLiveData<ApiResult<Any>>()
  val saveMsgData: LiveData<ApiResult<Any>> get() = _saveMsgData

  fun refreshLiveData(liveId: String) {
    // The companion CoroutineExceptionHandler is passed as the context key. API failures and
    // thrown exceptions both end up as a message in errorData, so one observer covers both paths.
    viewModelScope.launch(RefreshExceptionHandler(CoroutineExceptionHandler, this)) {
      repository.getLiveData(liveId).apply { onSuccess { _, data ->
        _liveData.postValue(data)
      } }.onFailure { _, message ->
        _errorData.postValue(message)
      }
    }
  }

  /**
   * A thrown exception posts false just like an API failure, so the UI only needs the boolean.
   */
  fun unlock(pptId: Int) {
    viewModelScope.launch(UnlockExceptionHandler(CoroutineExceptionHandler, this)) {
      repository.unlock(pptId).apply { onSuccess { _, _ ->
        _mPptLockLivaData.postValue(true)
      } }.onFailure { _, _ ->
        _mPptLockLivaData.postValue(false)
      }
    }
  }

  fun reportStay(
    startTime: String,
    endTime: String
  ) {
    // Does nothing until liveData holds a liveId. The toInt conversion runs inside the coroutine,
    // so a non-numeric id is logged by the handler instead of crashing the caller.
    _liveData.value?.liveId?.let {
      viewModelScope.launch(ReportStayExceptionHandler(CoroutineExceptionHandler)) {
        repository.reportLiveWatch(
          it.toInt(), startTime,
          endTime
        )
      }
    }
  }

  fun receivedLiveMessageDanmu(message: String, color: Int) {
    _mDanmuLivaData.value = message to color
  }

  fun sendMessage(message: String) {
    _mMessageLivaData.value = message
  }

  /**
   * A missing user sets the same code as a failed login. When IM is already logged in, login is
   * skipped and the group is joined directly.
   */
  fun loginIMAccount() {
   if (userInfo==null){
     _mIMInitLivaData.value = 4
     return
   }
    if (!IMManager.isLoggedIn()) {
      IMManager.login(userInfo!!.userId, object : V2TIMCallback {
        override fun onError(code: Int, desc: String) {
          _mIMInitLivaData.value = 4
        }

        // The nickname is set and the group joined only after login succeeds, because joining
        // needs a logged-in session.
        override fun onSuccess() {
          IMManager.setNickname(userInfo!!.userNickname)
          joinIMGroup()
        }

      })
    } else {
      joinIMGroup()
    }
  }

  /**
   * Reports one code when the join fails and another when it succeeds, both in mIMInitLivaData
   * alongside the login failure code.
   */
  fun joinIMGroup(){
    IMManager.joinGroup(object : V2TIMCallback {
      override fun onError(code: Int, desc: String) {
        _mIMInitLivaData.value = 5
      }


      override fun onSuccess() {
        _mIMInitLivaData.value = 2
      }

    })

  }

  /**
   * The ApiResult is posted whether it is a success or a failure. A thrown exception is wrapped
   * into an ApiResult holding its message, so chatMsg always gets a value.
   */
  fun getMsg(liveId: Int,pageNo: Int,pageSize: Int){
    viewModelScope.launch(GetMsgExceptionHandler(CoroutineExceptionHandler,this)) {
      val result=repository.getMsg(liveId,pageNo,pageSize)
      _chatMsg.postValue(result)
    }
  }

  fun saveMsg(msgParam: MsgParam){
    viewModelScope.launch(SaveMsgExceptionHandler(CoroutineExceptionHandler,this)) {
      val result=repository.saveMsg(msgParam)
      _saveMsgData.postValue(result)
    }
  }

  /**
   * toMutableList makes a new list, so later changes to the caller's list don't alter the saved
   * record. The record is keyed by the current liveId and skipped when there is none.
   */
  fun saveLiveChat(data: List<ChatEntity>, lastPosition: Int) {
    liveData.value?.liveId?.let {
      val liveChatData = LiveChatData(it, data.toMutableList(), lastPosition)
      viewModelScope.launch(SaveLiveChatExceptionHandler(CoroutineExceptionHandler)) {
        withContext(Dispatchers.IO) {
          database.liveChatDao().insert(liveChatData)
        }
      }
    }

  }

  /**
   * Loads every stored record on IO, then keeps the first whose roomId equals the current liveId.
   * With no match, nothing is posted and chatRecord keeps its old value.
   */
  fun getLiveChat() {
    viewModelScope.launch(LiveChatExceptionHandler(CoroutineExceptionHandler)) {
      val list = withContext(Dispatchers.IO) {
        database.liveChatDao().getData()
      }

      list?.filter {
        it.roomId == liveData.value?.liveId
      }?.getOrNull(0)?.let {
        _chatRecord.postValue(it)
      }
    }

  }

  /**
   * The dao's clear call is given no room id, so it is not scoped to the current live.
   */
  fun clearChatData() {
    viewModelScope.launch(ClearChatExceptionHandler(CoroutineExceptionHandler)) {
      withContext(Dispatchers.IO) {
        database.liveChatDao().clear()
      }
    }
  }

  /**
   * Several handlers here only log, for operations whose failure the UI is never told about.
   */
  private class ClearChatExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      AppLogger.e(exception)
    }

  }

  private class LiveChatExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      AppLogger.e(exception)
    }

  }

  /**
   * Turns an exception into an ApiResult carrying only the message, matching what observers of
   * chatMsg already handle.
   */
  private class GetMsgExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: LiveBrowseViewModel
  ) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      model._chatMsg.value = ApiResult(exception.message)
    }

  }

  private class SaveMsgExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: LiveBrowseViewModel
  ) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      model._saveMsgData.postValue(ApiResult(exception.message))
    }

  }

  private class SaveLiveChatExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      AppLogger.e(exception)
    }

  }


  private class ReportStayExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      AppLogger.e(exception)
    }

  }

  private class RefreshExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: LiveBrowseViewModel
  ) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      model._errorData.postValue(exception.message)
    }

  }

  private class UnlockExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: LiveBrowseViewModel
  ) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      model._mPptLockLivaData.postValue(false)
    }

  }
}
