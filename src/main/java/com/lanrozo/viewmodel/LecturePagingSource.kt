/*
 * Feeds lecture pages to Paging by calling the supplied request function and turning its ApiResult
 * into a page or an error.
 */
package com.lanrozo.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.lecture.LectureEntity
import java.io.IOException
import retrofit2.HttpException

class LecturePagingSource(private val request: suspend (pageNum: Int, loadSize: Int) -> ApiResult<List<LectureEntity>>) :
    PagingSource<Int, LectureEntity>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LectureEntity> {
        return try {
            // A null key, as on the first load or a refresh with no anchor, starts at page 1.
            val pageNum = params.key ?: 1
            // The size is fixed at 10 whatever params.loadSize asks for.
            val loadSize = 10
            val data = request(pageNum, loadSize)
            // Only code 1000 with a non-null result becomes a page; anything else becomes an error
            // carrying data.msg.
            if (data.code == 1000 && data.result != null) {
                // With both keys null, Paging loads no page before or after this one.
                LoadResult.Page(
                    data = data.result!!,
                    prevKey = null,
                    nextKey = null
                )
            } else {
                LoadResult.Error(Throwable(data.msg))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (z: HttpException) {
            LoadResult.Error(z)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, LectureEntity>): Int? {
        val pageIndex = (state.anchorPosition ?: return null)
        // Refresh key is prevKey plus one or nextKey minus one, so prevKey 2 gives 3; with both
        // null it is null and reload starts at page 1.
        val closestPageToPosition = state.closestPageToPosition(pageIndex)
        return closestPageToPosition?.prevKey?.plus(1)
            ?: closestPageToPosition?.nextKey?.minus(1)
    }
}
