/*
 * Wraps a suspend request function as a Paging 3 source of EntryRecords. It loads pages numbered
 * from 1, always 10 at a time, and pages only forward. Code 1000 with a non-null result becomes a
 * page, and anything else becomes an error.
 */
package com.lanrozo.ui.entry.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.EntryRecords
import com.lanrozo.bean.PageData

import java.io.IOException

import retrofit2.HttpException

class EntryPagingSource(
    private val request: suspend (page: Int, pageSize: Int) -> ApiResult<PageData<EntryRecords>>
) : PagingSource<Int, EntryRecords>() {

    /**
     * The first load has a null key and so fetches page 1. params.loadSize is ignored, so even the
     * larger initial load asks for 10 items.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EntryRecords> {
        return try {
            // paging3 开始加载的页数为 1
            val position = params.key ?: 1
            // 调用网络请求，获取数据
            val result = request(position, 10)
            // A response counts as success only if it has both code 1000 and a body. Otherwise the
            // server's msg becomes the error.
            if (result.code == 1000 && result.result != null) {

                val records = result.result.records
                val nextKey = if (result.result.isLastPage) {
                    null //没有更多数据了
                } else {
                    position + 1 // 请求下一页的索引
                }
                // prevKey is always null, so the list only grows downward. For example, if page 3
                // is not the last page, nextKey is 4.
                LoadResult.Page(
                    data = records,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Throwable(result.msg))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Because prevKey is always null, the refresh key comes from the nearest page's nextKey minus
     * 1. For example, nextKey 4 gives page 3. If that page was the last one, nextKey is null, so
     * the key is null and paging restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, EntryRecords>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
