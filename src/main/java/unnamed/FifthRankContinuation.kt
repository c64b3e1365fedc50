package unnamed

import com.lanrozo.bean.course.Rank

// 🔥 अंदरूनी कोरूटाइन: पाँचवीं रैंक लाने के लिए
internal suspend fun fifthRank(repo: ApiRepository): List<Rank> {
    // Asks getRank for 5 and returns only the result field.
    return ApiRepository.getApiService(repo).getRank(5).result
}
