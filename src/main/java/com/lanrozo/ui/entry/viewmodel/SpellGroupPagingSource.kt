/*
 * Turns a suspend request for spell-group data into a Paging 3 source. Pages are numbered from 1
 * and loaded forward only, 10 per request. The ApiResult code decides whether a load yields a page
 * or an error.
 */
package com.lanrozo.ui.entry.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PageData
import com.lanrozo.bean.SpellGroupEntity

import java.io.IOException

import retrofit2.HttpException

class SpellGroupPagingSource(
    private val request: suspend (page: Int, pageSize: Int) -> ApiResult<PageData<SpellGroupEntity>>
) : PagingSource<Int, SpellGroupEntity>() {

    /**
     * A null key means the initial load, which starts at page 1. The requested page size is fixed
     * at 10 whatever params asks for.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SpellGroupEntity> {
        return try {
            // paging3 开始加载的页数为 1
            val position = params.key ?: 1
            // 调用网络请求，获取数据
            val result = request(position, 10)
            // Code 1000 without a result body is still treated as an error, using result.msg.
            if (result.code == 1000 && result.result != null) {

                val records = result.result.records
                // When isLastPage is true, nextKey is null, which stops appending. For example,
                // page 5 marked last yields nextKey null.
                val nextKey = if (result.result.isLastPage) {
                    null //没有更多数据了
                } else {
                    position + 1 // 请求下一页的索引
                }
                LoadResult.Page(
                    data = records,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Throwable(result.msg))
            }
        } catch (e: IOException) {
            // IOException and HttpException become LoadResult.Error. Other exceptions are not
            // caught here.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * prevKey is never set, so this always falls back to nextKey - 1. For example, nextKey 2 gives
     * refresh page 1. A last page gives null, so paging reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SpellGroupEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
