package unnamed

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.group.GroupMember

// 🔥 अंदरूनी Coroutine: एक सदस्य को ग्रुप जॉइन कराने के लिए
internal suspend fun joinMember(repo: ApiRepository, map: java.util.HashMap<String, String>, tel: String): ApiResult<GroupMember> {
    // The caller's map is changed in place, so the "newGroupMemberTel" key stays set after this
    // returns.
    val apiService = ApiRepository.getApiService(repo)
    
    // इस सदस्य का फ़ोन नंबर मैप में डालो
    map["newGroupMemberTel"] = tel
    
    // सर्वर को ग्रुप जॉइन रिक्वेस्ट भेजो
    return apiService.joinGroup(map)
}
