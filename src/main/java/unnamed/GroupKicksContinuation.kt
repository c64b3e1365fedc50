package unnamed

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.GroupMember
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 🔥 कई सदस्यों को एक साथ ग्रुप से निकालो
internal suspend fun groupKicks(repo: ApiRepository, members: List<GroupMember>, map: java.util.HashMap<String, String>): List<ApiResult<*>> = coroutineScope {
    val kickLanes = ArrayList<Deferred<ApiResult<*>>>()

    // जिन सदस्यों की आईडी नहीं है उन्हें छोड़ दो
    for (member in members) {
        // A member with a null groupMemberId gets no request and no result, so the output can be
        // shorter than members.
        val groupMemberId = member.groupMemberId ?: continue
        
        map["groupMemberId"] = groupMemberId

        // Every async shares the same map object that this loop writes "groupMemberId" into.
        val apiDeferred = async { 
            kickMember(repo, map, member) 
        }
        kickLanes.add(apiDeferred)
    }
    
    // सभी नतीजों का क्रम से इंतज़ार करके लिस्ट बनाओ
    kickLanes.map { it.await() }
}
