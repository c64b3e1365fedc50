package unnamed

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.GroupMember
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 🔥 कई फ़ोन नंबरों को एक साथ ग्रुप में जॉइन कराओ
internal suspend fun groupJoin(repo: ApiRepository, tels: List<String>, map: java.util.HashMap<String, String>): List<ApiResult<GroupMember>> = coroutineScope {
    // Results come back in the same order as tels, one per number. An empty list returns an empty
    // list.
    val joinLanes = ArrayList<Deferred<ApiResult<GroupMember>>>()

    // हर फ़ोन नंबर के लिए अलग async रिक्वेस्ट शुरू करो
    for (targetTel in tels) {
        // Each number gets its own child coroutine. If one fails, coroutineScope cancels the
        // others and rethrows the error.
        val deferred = async {
            joinMember(repo, map, targetTel)
        }
        joinLanes.add(deferred)
    }
    
    // सभी नतीजों का क्रम से इंतज़ार करके लिस्ट बनाओ
    joinLanes.map { it.await() }
}
