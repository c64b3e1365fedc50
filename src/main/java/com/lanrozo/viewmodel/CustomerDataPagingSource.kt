/*
 * Pages one store's customer data ten records at a time, starting at page 1 when Paging supplies
 * no key. The first successful page also hands the service-name list to titleGetBlock, and the
 * load waits for that suspend call to finish. Non-1000 codes, IO errors and HTTP errors become
 * LoadResult.Error, so Paging gets an error state instead of a thrown exception.
 */
package com.lanrozo.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanrozo.bean.CustomerDataTable.CustomerData
import java.io.IOException
import unnamed.ApiRepository
import retrofit2.HttpException

class CustomerDataPagingSource(
    private val repository: ApiRepository,
    private var storeId: Int,
    private val titleGetBlock: suspend (List<String>) -> Unit
) : PagingSource<Int, CustomerData>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomerData> {
        return try {
            val nextPageNumber = params.key ?: 1
            val response = repository.getCustomerData(
                storeId,
                nextPageNumber,
                10
            )
            if (response.code == 1000) {
                // The column titles are delivered with the first page only
                if (nextPageNumber == 1) {
                    titleGetBlock(response.result!!.allServiceNameList)
                }
                // Paging runs forward only: prevKey is always null, and nextKey stops at the page
                // the server marks as last.
                LoadResult.Page(
                    response.result!!.customerDataPage.records,
                    prevKey = null,
                    nextKey = if (response.result!!.isLastPage) null else nextPageNumber + 1
                )
            } else {
                LoadResult.Error(Throwable(response.msg))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CustomerData>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // Because prevKey is always null, the key comes from nextKey minus one: an anchor on
            // page 3 (nextKey 4) refreshes from 3, and on the last page both keys are null, so
            // refresh restarts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
