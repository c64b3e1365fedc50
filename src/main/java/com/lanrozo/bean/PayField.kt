/*
 * Mutable payment request fields; productList supersedes the deprecated productId and productType
 * pair.
 */
package com.lanrozo.bean

import android.os.Parcelable
import com.lanrozo.bean.pay.PayParams
import kotlinx.parcelize.Parcelize

class PayField {
    @Deprecated("Switch to use this.Product instead")
    var productId: String? = null
    var productList: List<Product>? = null
    var addressId: String? = null
    var orderRemark: String? = null
    var paymentMethod: String? = null
    var invoiceInformation: InvoiceInformation? = null
    var orderAttachParam: PayParams.OrderAttachParam? = null
    @Deprecated("Switch to use this.Product instead")
    var productType: Int? = null

    /**
     * Each product line carries its type, quantity and id as ints.
     */
    class Product(val productType: Int, val productQuantity: Int, val productId: Int) {
    }

    /**
     * Parcelable so invoice details can travel inside a Bundle.
     */
    @Parcelize
    class InvoiceInformation(var invoiceTitle: String, var invoiceNumber: String) : Parcelable
}
