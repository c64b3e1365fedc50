package unnamed

import com.lanrozo.bean.course.Rank

// 🔥 अंदरूनी कोरूटाइन: तीसरी रैंक लाने के लिए
internal suspend fun thirdRank(repo: ApiRepository): List<Rank> {
    // Asks getRank for 3 and returns only the result field.
    return ApiRepository.getApiService(repo).getRank(3).result
}
