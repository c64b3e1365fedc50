package com.lanrozo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrozo.bean.ApiResult
import com.lanrozo.bean.PayField
import com.lanrozo.bean.book.Address
import com.lanrozo.bean.pay.PayResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import unnamed.ApiRepository

//确认订单页ViewModel
class OrderConfirmViewModel(private val repository: ApiRepository) : ViewModel() {
    private val _addressData = MutableLiveData<Address>()
    private val _loadObserver = MutableLiveData<ApiResult<PayResult>>()

    /** The delivery address the order goes to; null until one is loaded or picked. */
    val addressData: LiveData<Address>
        get() = _addressData
    val loadObserver: LiveData<ApiResult<PayResult>>
        get() = _loadObserver

    /** Loads the user's addresses and takes the default one (status 2), else the first. */
    fun fetchData() {
        // Errors are dropped: a failed load leaves addressData as it was and posts no message.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            repository.getAddress().onResult { list ->
                (list.firstOrNull { it.addressStatus == 2 } ?: list.firstOrNull())?.let { _addressData.postValue(it) }
            }
        }
    }

    fun setAddress(address: Address?) {
        // Null is ignored and the current address stays. This uses setValue, so call it on the
        // main thread only.
        address?.let { _addressData.value = it }
    }

    /** Places the order (productType 2 lines) to the chosen address; the server prices it. */
    fun pay(products: List<PayField.Product>, paymentMethod: String, remark: String, invoice: PayField.InvoiceInformation?) {
        val field = PayField().apply {
            productList = products
            // The address is read when pay is called. With no address yet, the order goes out with
            // a null addressId.
            addressId = _addressData.value?.addressId?.toString()
            orderRemark = remark
            this.paymentMethod = paymentMethod
            invoiceInformation = invoice
        }
        // A failed request reaches loadObserver as an ApiResult holding only the message.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> _loadObserver.postValue(ApiResult(e.message)) }) {
            _loadObserver.postValue(repository.pay(field))
        }
    }
}
