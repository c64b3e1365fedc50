package com.lanrozo.ui.live.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.Msg.ChatMsgEntity
import com.lanrozo.bean.PageData

import java.io.IOException

import retrofit2.HttpException

/**
 * request takes (page, pageSize) and returns one page. Pages start at 1 and hold 10 records.
 */
class ChatPagingSource (private  val request: suspend (Int, Int) -> ApiResult<PageData<ChatMsgEntity>>):PagingSource<Int,ChatMsgEntity>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatMsgEntity> {
        return try {
            val page = params.key ?: 1
            val result = request(page as Int, 10)
            val data = result.result
            // Only code 1000 with a non-null body counts as success. Any other code becomes an
            // Error carrying the server msg.
            if (result.code == 1000 && data != null) {
                LoadResult.Page(
                    data = data.records,
                    prevKey = null, // Only paging forward.
                    nextKey = if (data.isLastPage) null else page + 1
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
     * prevKey is always null here, so nextKey - 1 is used: an anchor page with nextKey 4 refreshes
     * from page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatMsgEntity>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return state.anchorPosition?.let { state.closestPageToPosition(it) }
            ?.let { anchorPage -> anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1) }
    }
}
