/*
 * Wraps a suspend request function as a forward-only Paging source of TrainCourse, keyed by page
 * number from 1. Each load asks for ten records, reports a code other than 1000 or a null result
 * as an error, and stops paging when the response flags its last page.
 */
package com.lanrozo.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PageData
import com.lanrozo.bean.TrainCourse
import retrofit2.HttpException
import java.io.IOException

class TrainPagingSource(
    private val request: suspend (page: Int, pageSize: Int) -> ApiResult<PageData<TrainCourse>>,
) :
    PagingSource<Int, TrainCourse>() {

    override fun getRefreshKey(state: PagingState<Int, TrainCourse>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // prevKey is always null here, so the key comes from nextKey: a page loaded as 3 has
        // nextKey 4, giving 3; on the last page both keys are null and refresh restarts at page 1.
        return if (null != page) page.prevKey?.plus(1) ?: page.nextKey?.minus(1) else null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TrainCourse> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1

            val result = request(nextPageNumber, 10)

            if (result.code != 1000 || null == result.result) {
                return LoadResult.Error(Throwable(result.msg))
            }

            val data = result.result
            val list = data.records
            val key = if (data.isLastPage) null else nextPageNumber + 1

            LoadResult.Page(data = list, prevKey = null, nextKey = key)
        } catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        }
        catch (e: HttpException){
            LoadResult.Error(e)
        }
    }
}
