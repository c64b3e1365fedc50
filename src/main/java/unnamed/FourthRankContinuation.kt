package unnamed

import com.lanrozo.bean.course.Rank

// 🔥 अंदरूनी कोरूटाइन: चौथी रैंक लाने के लिए
internal suspend fun fourthRank(repo: ApiRepository): List<Rank> {
    // Asks getRank for 4 and returns only the result field.
    return ApiRepository.getApiService(repo).getRank(4).result
}
