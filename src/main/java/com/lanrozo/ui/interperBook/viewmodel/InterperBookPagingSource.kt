/*
 * Pages home book listings into a Paging 3 pager by calling the injected request lambda with a
 * 1-based page number and a fixed page size of 10. Each successful response becomes a page that
 * links forward to the next page number until the server reports the last one. getRefreshKey
 * recovers the page around the scroll anchor.
 */
package com.lanrozo.ui.interperBook.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PageData
import com.lanrozo.bean.interpretBook.HomeInterperBook
import java.io.IOException
import retrofit2.HttpException

class InterperBookPagingSource(private val request: suspend (Int, Int) -> ApiResult<PageData<HomeInterperBook>>) :
    PagingSource<Int, HomeInterperBook>() {

    override fun getRefreshKey(state: PagingState<Int, HomeInterperBook>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // Since load never sets prevKey, this returns the anchor page's nextKey minus 1; nextKey 6
        // reloads page 5. A null result sends load back to page 1.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeInterperBook> {
        return try {
            // The first load has no key, so paging starts from page 1.
            val requestPage = params.key ?: 1
            val requestPageSize = 10
            val pageResult = request(requestPage, requestPageSize)
            val responseData = pageResult.result

            if (pageResult.code == 1000 && responseData != null) {
                LoadResult.Page(
                    data = responseData.records,
                    prevKey = null,
                    nextKey = if (responseData.isLastPage) null else requestPage + 1
                )
            } else {
                // Any code other than 1000, or a null result, becomes an error carrying the server
                // message. Only IOException and HttpException are caught; other exceptions
                // propagate.
                LoadResult.Error(Throwable(pageResult.msg))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
