package unnamed

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.HomeData

// 🔥 अंदरूनी Coroutine: होम का रिकमेंड डेटा लाने के लिए
internal suspend fun recommendData(repo: ApiRepository): ApiResult<HomeData> {
    // An empty string is passed as the only argument to getRecommendData.
    return ApiRepository.getApiService(repo).getRecommendData("")
}
