package unnamed

import com.lanrozo.bean.course.Rank

// 🔥 अंदरूनी कोरूटाइन: दूसरी रैंक लाने के लिए
internal suspend fun secondRank(repo: ApiRepository): List<Rank> {
    // Asks getRank for 2 and returns only the result field.
    return ApiRepository.getApiService(repo).getRank(2).result
}
