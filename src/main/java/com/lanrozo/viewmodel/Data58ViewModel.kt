/*
 * Holds the selected store id, staff member and year with optional month as LiveData, and loads
 * store data, the staff list and staff figures from ApiRepository in viewModelScope. Each load
 * call reads the current selections, returns quietly if a required one is missing, and posts the
 * repository's ApiResult. A failed load ends in its error handler, which writes the error into the
 * same LiveData.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.CustomerDataTable
import com.lanrozo.bean.user.BeauticianStuff
import com.lanrozo.bean.user.StoreData
import kotlinx.coroutines.launch
import unnamed.ApiRepository
import java.util.Calendar

class Data58ViewModel(private val repository: ApiRepository) : ViewModel() {
    /**
     * Null until refreshPagingParam runs, and replaced on every call to it.
     */
    private var _paging: Pager<Int, CustomerDataTable.CustomerData>? = null

    /**
     * Null before refreshPagingParam has run; each read wraps the current pager's flow in a new
     * cached LiveData.
     */
    val customerData: LiveData<PagingData<CustomerDataTable.CustomerData>>?
        get() = _paging?.flow?.cachedIn(viewModelScope)?.asLiveData(viewModelScope.coroutineContext)

    private val _storeId = MutableLiveData<Int>()

    val storeId: LiveData<Int>
        get() = _storeId

    internal val _storeData = MutableLiveData<ApiResult<List<StoreData>>>()

    val storeData: LiveData<ApiResult<List<StoreData>>>
        get() = _storeData

    val storeSelectedYear = MutableLiveData<Int>()

    private val _selectedStaff = MutableLiveData<BeauticianStuff>()

    val selectedStaff: LiveData<BeauticianStuff>
        get() = _selectedStaff

    /**
     * Starts at the current year and month; Calendar.MONTH counts from 0, hence the + 1, so March
     * gives 3. A null second part means a whole year.
     */
    private val _staffSelectedTime = MutableLiveData<Pair<Int, Int?>>(Calendar.getInstance().let {
        it.get(Calendar.YEAR) to it.get(Calendar.MONTH) + 1
    })

    val staffSelectedTime: LiveData<Pair<Int, Int?>>
        get() = _staffSelectedTime

    internal val _staffs = MutableLiveData<ApiResult<List<BeauticianStuff>>>()

    val staffs: LiveData<ApiResult<List<BeauticianStuff>>>
        get() = _staffs

    internal val _staffData = MutableLiveData<ApiResult<List<StoreData>>>()

    val staffData: LiveData<ApiResult<List<StoreData>>>
        get() = _staffData

    internal val _customerDataTitles = MutableLiveData<List<String>>()

    val customerTitles: LiveData<List<String>>
        get() = _customerDataTitles

    /**
     * Year 5 with month 3 gives "5年3月"; with a null month only "5年" is produced.
     */
    fun getTimeString(year: Int?, month: Int?): String = month?.let { "%d年%d月".format(year, it) }
        ?: "%d年".format(year)

    // One row per entry, followed by a row with the totals
    fun map(data: List<StoreData>, isMonth: Boolean = false) = mutableListOf<Array<String>>().run {
        // Running total: accumulate folds in every entry before the total row is appended.
        val sum = StoreData(0)
        addAll((data.mapIndexed { index, storeData ->
            sum.accumulate(storeData)
            // Labels count from 1, so two entries with isMonth false give 1月 and 2月, followed by
            // 总计.
            storeData.toStringArray("${index + 1}${if (isMonth) "号" else "月"}")
        }))
        add(sum.toStringArray("总计"))
        this
    }

    fun refreshPagingParam(id: Int) {
        _paging = Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 2
            )
        ) {
            // postValue lets the paging source report column titles from whatever thread it loads
            // on.
            CustomerDataPagingSource(repository, id) {
                _customerDataTitles.postValue(it)
            }
        }
    }

    /**
     * These setters assign .value, so they must be called on the main thread.
     */
    fun setSelectStaff(stuff: BeauticianStuff?) {
        _selectedStaff.value = stuff
    }

    fun setSelectTime(year: Int, month: Int?) {
        _staffSelectedTime.value = year to month
    }

    fun setStoreId(id: Int) {
        _storeId.value = id
    }

    fun loadStaffData() {
        // Returns silently until both a store id and a staff member are set; a null month in time
        // asks for a whole year.
        val storeId = _storeId.value ?: return
        val staffId = _selectedStaff.value?.staffId ?: return
        val time = _staffSelectedTime.value
        if (time != null) {
            viewModelScope.launch(StaffDataErrorHandler(this@Data58ViewModel)) {
                val staffData = repository.getStaffData(storeId, staffId, time.first, time.second)
                _staffData.postValue(staffData)
            }
        }

    }

    fun loadStaffs() {
        val storeId = _storeId.value ?: return
        viewModelScope.launch(StaffsErrorHandler(this@Data58ViewModel)) {
            _staffs.postValue(repository.getStaffList(storeId))
        }
    }

    fun loadStoreData() {
        val storeId = _storeId.value ?: return
        viewModelScope.launch(StoreDataErrorHandler(this@Data58ViewModel)) {
            // Sends 0 as the year when none has been selected.
            _storeData.postValue(
                repository.getStoreData(storeId, this@Data58ViewModel.storeSelectedYear.value ?: 0)
            )
        }
    }

    /**
     * A non-null month picks the month labels and a null month picks the year labels; isTitle
     * chooses between heading text and option text.
     */
    fun getTimeSelectMode(isTitle: Boolean, month: Int?) = month?.run {
        if (isTitle) "月份" else "按月"
    } ?: if (isTitle) "年份" else "按年"
}
