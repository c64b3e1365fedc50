/*
 * Drives the chat panel of a live room. Each viewModel.liveData emission picks the live or the
 * replay layout, builds a ChatMsgAdapter for the matching RecyclerView and keeps a heart count in
 * tvPraise. Live messages come from the ImManager listener, which handleMessage turns into
 * ChatEntity rows and danmu calls on the shared LiveBrowseViewModel. Replay messages come page by
 * page through viewModel.getMsg and the chatMsg observer. The saveData and chatRecord observers
 * store and restore the chat with its heart count, and the listener lives from onViewCreated to
 * onDestroyView.
 */
package com.lanrozo.ui.live.action

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.property.viewBinding
import com.lanrozo.R
import com.lanrozo.bean.MsgParam
import com.lanrozo.bean.live.ChatEntity
import com.lanrozo.databinding.FragmentInteractItemBinding
import com.lanrozo.ui.live.adapter.ChatMsgAdapter
import com.lanrozo.viewmodel.LiveBrowseViewModel
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Random
import java.util.UUID
import unnamed.FrequencyControl
import unnamed.IMManager as ImManager
import unnamed.TextWatcherCallbacks
import unnamed.ToastUtils
import unnamed.ViewGroupUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Implements both refresh-layout listeners itself, so setChatMessage1 can register this fragment
 * on binding.swipe.
 */
class InteractItemFragment : Fragment(R.layout.fragment_interact_item), OnRefreshListener,
        OnLoadMoreListener {
    /**
     * Copied from liveData on each emission and handed to every adapter built afterwards.
     */
    private var anonymousComment = false
    /**
     * liveId kept as a String; onLoadMore, onRefresh and sendMessage parse it with toInt, and the
     * chatRecord observer compares it with a saved record's roomId.
     */
    private var roomId: String? = null

    /**
     * Page numbers start at 1: onRefresh resets to 1 and onLoadMore increments before asking, so
     * requests go page 1, 2, 3 with pageSize 20 each.
     */
    private var page = 1
    private var pageSize = 20

    /**
     * assistantUserId; handleMessage compares it with a message's groupId, and initEdit compares
     * it with the current user's id to pick multi-line input.
     */
    private var assistId: String? = null
    /**
     * Placeholder inflated once on the first empty result, then reused when it is added to or
     * removed from llShowEmpty's parent.
     */
    private var empty: View? = null

    private val viewModel: LiveBrowseViewModel by sharedViewModel()

    private val binding by viewBinding(FragmentInteractItemBinding::bind)

    /**
     * Gathers replay rows across pages; only onRefresh clears it, so each load-more appends and
     * setNewData always gets the whole list.
     */
    var chatEntity = arrayListOf<ChatEntity>()

    private var mChatMsgListAdapter: ChatMsgAdapter? = null
    /**
     * Created and configured with (1, 1) on the first praise call.
     */
    private var mLikeFrequeControl: FrequencyControl? = null
    /**
     * Raised by praise and the periodic task, replaced by a restored chatRecord, and saved with
     * the chat by saveChatData.
     */
    var heartCount = 0

    /**
     * Callbacks where the group, user or message is null or empty are dropped.
     */
    private val messageListener = object : ImManager.MessageListener {
        override fun onMessage(groupId: String?, userName: String?, message: String?) {
            if (!groupId.isNullOrEmpty() && !userName.isNullOrEmpty() && !message.isNullOrEmpty()) {
                handleMessage(groupId, userName, message)
            }
        }
    }

    /**
     * Row type is 2 when groupId equals assistId and 3 otherwise, so the 2 passed to the
     * constructor is always overwritten. Danmu level is 2 for the assistant, 1 when groupId equals
     * the current user's id (sendMessage's success path passes userId here), and 0 for anyone
     * else.
     */
    private fun handleMessage(groupId: String, userName: String, message: String) {
        val chatEntity = ChatEntity(userName, message, 2)
        if (TextUtils.equals(assistId, groupId)) {
            chatEntity.type = 2
            viewModel.receivedLiveMessageDanmu(message, 2)
        } else if (TextUtils.equals(viewModel.userInfo?.userId, groupId)) {
            chatEntity.type = 3
            viewModel.receivedLiveMessageDanmu(message, 1)
        } else {
            chatEntity.type = 3
            viewModel.receivedLiveMessageDanmu(message, 0)
        }
        // Requires the adapter to exist already; setChatMessage or setChatMessage1 creates it once
        // liveData is first observed, so a message arriving earlier is not added to the list.
        mChatMsgListAdapter?.addData(chatEntity)
    }

    private fun initEdit() {
        // Only when the current user is the assistant does the box allow up to 4 lines; everyone
        // else gets a single line.
        if (TextUtils.equals(viewModel.userInfo?.userId, assistId)) {
            binding.et.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.et.maxLines = 4
            binding.et.isSingleLine = false
        } else {
            binding.et.inputType = InputType.TYPE_CLASS_TEXT
            binding.et.maxLines = 1
            binding.et.isSingleLine = true
        }
        binding.et.requestFocus()
        // Null when the fragment has no context, and the ?. calls then skip hiding the keyboard.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        binding.et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    // Non-empty text only hides the keyboard here; nothing is sent. Empty text
                    // shows a toast, and returning true consumes the action in both cases.
                    EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                        val text = binding.et.text
                        if (text.isNotEmpty()) {
                            inputManager?.hideSoftInputFromWindow(binding.et.windowToken, 0)
                        } else {
                            ToastUtils.show(context, "输入内容不能为空！")
                        }
                        return true
                    }
                    // Hides the keyboard and returns false, so the widget still runs its default
                    // handling for SEND.
                    EditorInfo.IME_ACTION_SEND -> {
                        inputManager?.hideSoftInputFromWindow(binding.et.windowToken, 0)
                        return false
                    }
                    else -> return false
                }
            }
        })
        // Trimmed text decides which button shows: typing only spaces keeps tvPraise visible and
        // sure hidden.
        binding.et.addTextChangedListener(TextChangeWatcher(TextWatcherCallbacks {
            if (binding.et.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                binding.sure.visibility = View.VISIBLE
                binding.tvPraise.visibility = View.GONE
            } else {
                binding.sure.visibility = View.GONE
                binding.tvPraise.visibility = View.VISIBLE
            }
        }))
    }

    /**
     * Every call adds num heart animations, but heartCount grows only when canTrigger allows, so
     * rapid taps animate without counting each one.
     */
    private fun praise(num: Int = 1) {
        for (i in 0 until num) {
            binding.heartLayout.addHeart()
        }
        if (mLikeFrequeControl == null) {
            mLikeFrequeControl = FrequencyControl()
            mLikeFrequeControl!!.configure(1, 1)
        }
        if (mLikeFrequeControl!!.canTrigger()) {
            heartCount += num
            binding.tvPraise.text = "$heartCount"
        }
    }

    /**
     * Does nothing before an adapter exists. The first item is dropped from the list getData
     * returns before saving, since that slot holds the single row set by the mIMInitLivaData
     * observer.
     */
    private fun saveChatData() {
        val adapter = mChatMsgListAdapter ?: return
        val data = adapter.getData()
        if (data.size > 0) {
            data.removeAt(0)
        }
        viewModel.saveLiveChat(data, heartCount)
    }

    /**
     * Only hands the trimmed text to the view model; the IM send happens in sendMessage, which
     * runs on mMessageLivaData emissions.
     */
    private fun send() {
        //发送消息
        viewModel.sendMessage(binding.et.text.toString().trim { it <= ' ' })
    }

    //发送消息
    private fun sendMessage(message: String) {
        // The toast covers text that was empty after the trim in send.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.show(context, "请发送合适的内容")
            return
        }
        // The row is added only when the IM send succeeds, through handleMessage with the user's
        // own id; send errors are ignored.
        ImManager.sendMessage(message, viewModel.userInfo?.userNickname, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                handleMessage(viewModel.userInfo!!.userId, viewModel.userInfo!!.userNickname, message)

            }

            override fun onError(code: Int, desc: String) {
            }

            override fun onProgress(progress: Int) {
            }
        })
        // The keyboard is hidden, the box cleared and saveMsg called right away, whatever the IM
        // result turns out to be.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.hideSoftInputFromWindow(binding.et.windowToken, 0)
        binding.et.setText("")
        // Each message gets a new random UUID as its userHead.
        val userHead = UUID.randomUUID().toString()
        // A null roomId becomes 0; a liveId that is not numeric makes toInt throw
        // NumberFormatException.
        val roomId = this.roomId?.toInt() ?: 0
        val userNickname = viewModel.userInfo?.userNickname ?: ""
        val msgParam = MsgParam(roomId, message, userHead, userNickname)
        viewModel.saveMsg(msgParam)
    }

    private fun sendPeriodTask() {
        val random = Random()
        // Runs on the view's lifecycleScope, so the loop stops when the view is destroyed and a
        // recreated view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            // nextInt(10) yields 0 to 9, so each round adds 1 to 10 hearts; a draw of 7 adds 8,
            // and the next round comes after 10 seconds.
            while (true) {
                val addHeartCount = random.nextInt(10)
                heartCount += addHeartCount + 1
                binding.tvPraise.text = "$heartCount"
                delay(10_000)
            }
        }
    }

    /**
     * 初始化
     */
    private fun setChatMessage() {
        //聊天列表
        mChatMsgListAdapter = ChatMsgAdapter()
        // Called on every liveData emission with status 4, so each call replaces the earlier
        // adapter.
        binding.rv.layoutManager = LinearLayoutManager(context)
        mChatMsgListAdapter!!.bindToRecyclerView(binding.rv)
        mChatMsgListAdapter?.setAnonymousComment(anonymousComment)
        //聊天信息点击
        mChatMsgListAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mChatMsgListAdapter!!.getItem(position)
            // Types 4 and 5 are the failure rows set by the mIMInitLivaData observer, so tapping
            // them retries joining the IM group.
            when (item?.type) {
                5, 4 -> viewModel.joinIMGroup()
            }
        }
    }

    /**
     * 初始化
     */
    private fun setChatMessage1() {
        // swipe is nullable in the binding; if it is absent, no refresh runs, so getMsg is never
        // called for the replay.
        binding.swipe?.apply {
            this.setEnableRefresh(true)
            this.setEnableLoadMore(true)
            this.setOnRefreshListener(this@InteractItemFragment)
            this.setOnLoadMoreListener(this@InteractItemFragment)
            // The app sets no default header, and without one autoRefresh falls back to idle
            // before onRefresh, so the replay's saved chat was never asked for.
            setRefreshHeader(ClassicsHeader(context))
            // Triggers onRefresh, which clears chatEntity and requests page 1.
            autoRefresh()
        }
        //聊天列表
        mChatMsgListAdapter = ChatMsgAdapter()
        binding.rvPlayback.layoutManager = LinearLayoutManager(context)
        // This adapter, bound to rvPlayback, is the one the chatMsg observer fills.
        mChatMsgListAdapter!!.bindToRecyclerView(binding.rvPlayback)
        mChatMsgListAdapter?.setAnonymousComment(anonymousComment)
        //聊天信息点击
        mChatMsgListAdapter!!.setOnItemClickListener { _, _, position ->
            val item = mChatMsgListAdapter!!.getItem(position)
            when (item?.type) {
                5, 4 -> {
                    viewModel.joinIMGroup()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so that handleMessage cannot reach the adapter or binding of a view
        // that is gone.
        ImManager.removeMessageListener(messageListener)
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        // Nothing is requested while roomId is still null, though page has already been advanced.
        roomId?.let { viewModel.getMsg(it.toInt(), page, pageSize) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Cleared before page 1 so that a refresh replaces the list instead of appending to it.
        chatEntity.clear()
        page = 1
        roomId?.let { viewModel.getMsg(it.toInt(), page, pageSize) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvPraise.setOnClickListener { praise() }
        binding.sure.setOnClickListener { send() }
        viewModel.liveData.observe(viewLifecycleOwner) {
            anonymousComment = it.anonymousComment
            roomId = it.liveId
            assistId = it.assistantUserId
            // Status 4 selects the live layout; every other status shows the replay.
            if (it.liveStatus == 4) {
                //直播
                setChatMessage()
                binding.clPlayback.visibility = View.GONE
                binding.clLive.visibility = View.VISIBLE
            } else {
                //回放
                binding.clPlayback.visibility = View.VISIBLE
                binding.clLive.visibility = View.GONE
                setChatMessage1()
            }
        }
        viewModel.chatMsg.observe(viewLifecycleOwner) {
            //关闭刷新或加载
            if (binding.swipe?.isLoading == true) binding.swipe?.finishLoadMore()
            if (binding.swipe?.isRefreshing == true) binding.swipe?.finishRefresh()
            val root = binding.llShowEmpty.parent as ViewGroup
            //设置数据
            it.result?.records?.let { records ->
                for (b in records) {
                    val nickname = b.nickname
                    val mess = b.content
                    chatEntity.add(ChatEntity(nickname, mess, 3))
                }
            }
            // Tests the gathered list, not this page alone, so an empty later page keeps earlier
            // rows on screen.
            if (chatEntity.isEmpty()) {
                binding.llShowEmpty.visibility = View.VISIBLE
                binding.rvPlayback.visibility = View.GONE
                if (empty == null) {
                    empty = layoutInflater.inflate(R.layout.layout_no_data1, root, false)
                    empty!!.findViewById<TextView>(R.id.text).text = getString(R.string.no_information)
                }
                ViewGroupUtils.addChild(empty, root)
            } else {
                binding.llShowEmpty.visibility = View.GONE
                binding.rvPlayback.visibility = View.VISIBLE
                ViewGroupUtils.removeChild(root, empty)
                // Passes chatEntity itself, so the adapter shows the same list that later pages
                // append to.
                mChatMsgListAdapter?.setNewData(chatEntity)
            }
        }
        viewModel.mMessageLivaData.observe(viewLifecycleOwner) {
            sendMessage(it)
        }
        viewModel.chatRecord.observe(viewLifecycleOwner) {
            // A record saved for another room makes the view model clear it; a matching one
            // appends its chat and replaces heartCount.
            if (it?.roomId != roomId) viewModel.clearChatData()
            else {
                mChatMsgListAdapter!!.addData(it!!.chat)
                heartCount = it.heart
                binding.tvPraise.text = "$heartCount"
            }
        }
        viewModel.mIMInitLivaData.observe(viewLifecycleOwner) {
            // Codes 4 and 5 replace the list with a single retry row of the same type; code 2
            // shows a welcome row and then asks getLiveChat for saved chat. Other codes are
            // ignored.
            when (it) {
                4 -> {
                    val chatEntity = ChatEntity(null, "用户信息获取失败，请稍后重试", 4
                    )
                    mChatMsgListAdapter!!.setNewData(mutableListOf(chatEntity))
                }
                5 -> {
                    val chatEntity = ChatEntity(null, "加入互动失败，点击重试", 5)
                    mChatMsgListAdapter!!.setNewData(mutableListOf(chatEntity))
                }
                2 -> {
                    val chatEntity = ChatEntity("提示", "欢迎进入直播间", 2)
                    mChatMsgListAdapter!!.setNewData(mutableListOf(chatEntity))
                    viewModel.getLiveChat()
                }
            }
        }
        viewModel.saveData.observe(viewLifecycleOwner) {
            // A false emission does nothing.
            if (it) saveChatData()
        }
        // The listener, the input box and the periodic task start after all observers are
        // registered.
        ImManager.addMessageListener(messageListener)
        initEdit()
        sendPeriodTask()
    }

    /**
     * Forwards each TextWatcher callback to the matching lambda held in TextWatcherCallbacks, with
     * the same arguments.
     */
    class TextChangeWatcher constructor(private val callbacks: TextWatcherCallbacks) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            callbacks.afterTextChanged.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            callbacks.beforeTextChanged.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callbacks.onTextChanged.invoke(s, start, before, count)
        }
    }
}
