package com.lanrozo.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PageData
import java.io.IOException
import retrofit2.HttpException

class CommonPagingSource<T : Any>(
    private val fetch: suspend (Int) -> ApiResult<PageData<T>>
) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // A missing key means the first load, so numbering starts at page 1.
            val page = params.key ?: 1
            val result = fetch(page)
            // Only code 1000 with a non-null result counts as success; any other code becomes an
            // Error carrying the server message.
            if (result.code == 1000 && result.result != null) {
                val pageData = result.result
                // Page 3 that is not the last gives nextKey 4; a last page stops appending.
                val nextKey = if (pageData.isLastPage) null else page + 1
                // Loading runs forward only, so there is never a previous key.
                LoadResult.Page(
                    data = pageData.records,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Throwable(result.msg))
            }
        } catch (e: IOException) {
            // Only IOException and HttpException become Error results; any other exception
            // propagates out of load.
            LoadResult.Error(e)
        } catch (e: HttpException){
            LoadResult.Error(e)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * [PagingState.anchorPosition] is null if no pages have been loaded.
        //  * [LoadResult.Page.prevKey] is null if no pages preceding the
        //    closest page to [PagingState.anchorPosition] have been loaded.
        //  * [LoadResult.Page.nextKey] is null if no pages following the
        //    closest page to [PagingState.anchorPosition] have been loaded.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Either neighbour gives the same key: prevKey 2 or nextKey 4 both yield page 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
