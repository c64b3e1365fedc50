package unnamed

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.HomeShow

/**
 * 🔥 अंदरूनी Coroutine: होम का शो डेटा लाने के लिए
 */
internal suspend fun showData(repo: ApiRepository): ApiResult<List<HomeShow>> {
    // Returns the whole ApiResult so the caller can check its status.
    return ApiRepository.getApiService(repo).getShowData()
}
