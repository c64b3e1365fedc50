package unnamed

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.GroupMember

// 🔥 अंदरूनी Coroutine: किसी एक सदस्य को ग्रुप से निकालने के लिए
internal suspend fun kickMember(repo: ApiRepository, map: java.util.HashMap<String, String>, member: GroupMember): ApiResult<*> {
    val apiService = ApiRepository.getApiService(repo)
    
    // रिस्पांस के साथ निकाला गया सदस्य जोड़ो
    val result = apiService.kickGroupMember(map)
    // The member is attached to the result so the caller can tell which member each response
    // belongs to.
    result.ext = member
    
    return result
}
