/*
 * Holds the course-payment screen state: account lookup, balance payment and third-party payment
 * each launch a coroutine in viewModelScope with its own exception handler, so success and failure
 * both arrive as an ApiResult on the matching LiveData. The underscored fields are internal so
 * those handler classes can post errors into them, while the screen observes only the read-only
 * views.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PayField
import com.lanrozo.bean.UserData
import com.lanrozo.bean.pay.PayResult
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class CoursePayViewModel(private val repository: ApiRepository) : ViewModel() {
    private val _canPayObserver = MutableLiveData<Boolean>()
    /**
     * Star-typed so BalanceErrorHandler can post an ApiResult<Any> into the same LiveData that
     * carries coursePay results.
     */
    internal val _balancePayObserver = MutableLiveData<ApiResult<*>>()
    internal val _thirdPayObserver = MutableLiveData<ApiResult<PayResult>>()
    internal val _userObserver = MutableLiveData<ApiResult<UserData>>()

    val canPayObserver: LiveData<Boolean>
        get() = _canPayObserver
    val balancePayObserver: LiveData<ApiResult<*>>
        get() = _balancePayObserver
    val thirdPayObserver: LiveData<ApiResult<PayResult>>
        get() = _thirdPayObserver
    val userObserver: LiveData<ApiResult<UserData>>
        get() = _userObserver

    fun getAccount() {
        viewModelScope.launch(UserErrorHandler(this)) {
            _userObserver.postValue(repository.getUserData())
        }
    }

    fun pay(albumId: String) {
        viewModelScope.launch(BalanceErrorHandler(this)) {
            _balancePayObserver.postValue(repository.coursePay(albumId))
        }
    }

    fun setCanPay(can: Boolean){
        // Assigned through value rather than postValue, so this must be called on the main thread.
        _canPayObserver.value = can
    }

    /**
     * Builds the payment request with product type 10 and the album as product id; failures go to
     * ThirdPayErrorHandler.
     */
    fun pay(albumId: String, paymentMethod: String) {
        val field = PayField()
        field.productType = 10
        field.productId = albumId
        field.paymentMethod = paymentMethod
        viewModelScope.launch(ThirdPayErrorHandler(this)) {
            _thirdPayObserver.postValue(repository.pay(field))
        }
    }
}
