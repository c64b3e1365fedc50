package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrozo.bean.live.CommonJson
import com.lanrozo.bean.live.CustomMessage
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The live room's Tencent IM: the app user's account and the one chat group of the live room.
 * A chat line travels as a custom message holding the JSON of CommonJson<CustomMessage> with cmd
 * [CMD_TEXT], so the sender's nickname goes with the text. Custom data the server pushes to the
 * group asks the room to reload; members entering and leaving change the online count.
 */
object IMManager {
    /**
     * Every live room uses this one group.
     */
    const val GROUP_ID = "lanrozo_live"
    const val CMD_TEXT = "CustomTextMsg"

    interface MessageListener {
        /** userId is the sender's IM user id. */
        fun onMessage(userId: String?, userName: String?, message: String?)
    }

    interface SystemMessageCallback {
        fun onRefresh()

        /** count is the change: the number that entered, or -1 for one that left. */
        fun onCountChanged(count: Int)
    }

    private val gson = Gson()
    private val messageType = object : TypeToken<CommonJson<CustomMessage>>() {}.type
    private val messageListeners = mutableListOf<MessageListener>()
    private val systemCallbacks = mutableListOf<SystemMessageCallback>()
    private var onlineCountListener: ((Int) -> Unit)? = null

    init {
        // Registered once, when the object is first used; these listeners are never removed.
        V2TIMManager.getInstance().addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupCustomMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, customData: ByteArray?) {
                // Custom messages from other groups, or with no data, are ignored.
                if (groupID != GROUP_ID || customData == null) return
                val json = try {
                    // String(bytes) decodes UTF-8, matching toByteArray in sendMessage.
                    gson.fromJson<CommonJson<CustomMessage>>(String(customData), messageType)
                } catch (e: Exception) {
                    AppLogger.e(e)
                    null
                }
                // Unreadable JSON (null here) and other commands are dropped.
                if (json?.cmd != CMD_TEXT) return
                // The nickname carried in the message wins over the sender's IM profile name.
                val name = json.data?.nickName ?: sender?.nickName
                // The list is copied first so a listener may remove itself while being called.
                messageListeners.toList().forEach { it.onMessage(sender?.userID, name, json.data?.msg) }
            }
        })
        V2TIMManager.getInstance().addGroupListener(object : V2TIMGroupListener() {
            override fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo>?) {
                // This reports how many members entered, not the new total.
                if (groupID == GROUP_ID) systemCallbacks.toList().forEach { it.onCountChanged(memberList?.size ?: 0) }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                // Each leave event is one member, so the change is always -1.
                if (groupID == GROUP_ID) systemCallbacks.toList().forEach { it.onCountChanged(-1) }
            }

            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                // The payload is ignored; any server push just asks the room to reload.
                if (groupID == GROUP_ID) systemCallbacks.toList().forEach { it.onRefresh() }
            }
        })
    }

    fun isLoggedIn() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    /** The app's sign-in token is the IM signature. */
    fun login(userId: String, callback: V2TIMCallback) {
        // UserPrefs.userToken must be set before logging in.
        V2TIMManager.getInstance().login(userId, UserPrefs.userToken, callback)
    }

    fun setNickname(name: String?) {
        // The callback is null, so a failure to set the nickname goes unreported.
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(name) }, null)
    }

    fun joinGroup(callback: V2TIMCallback) {
        V2TIMManager.getInstance().joinGroup(GROUP_ID, null, object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess()
                // The count is fetched again once the group is joined.
                requestOnlineCount()
            }

            override fun onError(code: Int, desc: String) {
                callback.onError(code, desc)
            }
        })
    }

    /** The listener gets the group's online count now (once joined) and after each join. */
    fun setOnlineCountListener(listener: (Int) -> Unit) {
        onlineCountListener = listener
        // Before joining, this request fails silently; joinGroup asks again once joined.
        requestOnlineCount()
    }

    private fun requestOnlineCount() {
        V2TIMManager.getGroupManager().getGroupOnlineMemberCount(GROUP_ID, object : V2TIMValueCallback<Int> {
            override fun onSuccess(count: Int) {
                onlineCountListener?.invoke(count)
            }

            // Errors are dropped, and the listener keeps its last count.
            override fun onError(code: Int, desc: String) {
            }
        })
    }

    fun addSystemMessageCallback(callback: SystemMessageCallback) {
        // Adding the same callback twice has no effect.
        if (callback !in systemCallbacks) systemCallbacks += callback
    }

    fun removeSystemMessageCallback(callback: SystemMessageCallback) {
        systemCallbacks -= callback
    }

    fun addMessageListener(listener: MessageListener) {
        if (listener !in messageListeners) messageListeners += listener
    }

    fun removeMessageListener(listener: MessageListener) {
        messageListeners -= listener
    }

    fun sendMessage(message: String, nickname: String?, callback: V2TIMSendCallback<V2TIMMessage>) {
        val json = CommonJson<CustomMessage>().apply {
            cmd = CMD_TEXT
            data = CustomMessage().apply {
                msg = message
                nickName = nickname
            }
        }
        val manager = V2TIMManager.getMessageManager()
        // A null receiver with GROUP_ID sends to the group. onlineUserOnly is false, so the
        // message is kept rather than delivered only to members online now. No offline push info
        // is attached.
        manager.sendMessage(
            manager.createCustomMessage(gson.toJson(json).toByteArray()), null, GROUP_ID,
            V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, callback
        )
    }
}
