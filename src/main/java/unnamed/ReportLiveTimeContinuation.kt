package unnamed

import androidx.collection.ArrayMap
import com.lanrozo.bean.ApiResult

// 🔥 अंदरूनी कोरूटाइन: लाइव का शुरू और खत्म होने का समय भेजें
internal suspend fun reportLiveTime(repo: ApiRepository, liveId: Int, startTime: String, endTime: String): ApiResult<*> {
    // ArrayMap holds mixed value types, so liveId stays an Int and the times stay Strings.
    val map = ArrayMap<String, Any>()
    map.put("liveId", liveId)
    map.put("startTime", startTime)
    map.put("endTime", endTime)

    // सर्वर को लाइव समय की रिपोर्ट भेजो
    return ApiRepository.getApiService(repo).reportLiveTime(map)
}
