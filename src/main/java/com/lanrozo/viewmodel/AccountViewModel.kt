/*
 * Runs three account requests for user data, recharge options and payment. Each runs in the
 * ViewModel scope with its own exception handler and is exposed through a read-only LiveData. The
 * handler posts an ApiResult built from the exception message into the same mutable field, so
 * observers get success and failure on one stream.
 */
package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PayField
import com.lanrozo.bean.RechargeInfo
import com.lanrozo.bean.UserData
import com.lanrozo.bean.pay.PayResult
import kotlinx.coroutines.launch
import unnamed.ApiRepository

//账户页ViewModel
class AccountViewModel(
    private val repository: ApiRepository
) : ViewModel() {

    /**
     * These mutable fields are public because the three exception handlers write failure results
     * into them.
     */
    val _rechargeObserver: MutableLiveData<ApiResult<List<RechargeInfo>>> = MutableLiveData()

    val _loadObserver: MutableLiveData<ApiResult<PayResult>> = MutableLiveData()

    val _userObserver: MutableLiveData<ApiResult<UserData>> = MutableLiveData()

    val userObserver: LiveData<ApiResult<UserData>>
        get() = _userObserver

    val loadObserver: LiveData<ApiResult<PayResult>>
        get() = _loadObserver

    val rechargeObserver: LiveData<ApiResult<List<RechargeInfo>>>
        get() = _rechargeObserver

    fun getAccount() {
        viewModelScope.launch (UserExceptionHandler(this)){
            _userObserver.postValue(repository.getUserData())
        }
    }

    fun getRechargeList() {
        viewModelScope.launch (RechargeExceptionHandler(this)) {
            _rechargeObserver.postValue(repository.rechargeInfo())
        }
    }

    fun pay(productId: String, paymentMethod: String) {
        // productType is fixed to 5 for every payment, and only the product and method come from
        // the caller.
        val payInfo = PayField().apply {
            productType = 5
            this.productId = productId
            this.paymentMethod = paymentMethod
        }
        viewModelScope.launch (LoadExceptionHandler(this)){
            _loadObserver.postValue(repository.pay(payInfo))
        }
    }
}
