package unnamed

import com.lanrozo.bean.course.Rank

// 🔥 अंदरूनी कोरूटाइन: पहली रैंक लाने के लिए
internal suspend fun firstRank(repo: ApiRepository): List<Rank> {
    // Asks getRank for 1 and returns only the result field.
    return ApiRepository.getApiService(repo).getRank(1).result
}
