package com.lanrozo.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One store of the store big data (data13/shop/list), passed between the store screens as the
 * "selected_store" and "store_list" extras.
 */
@Parcelize
class Store(val shopId: Int = 0, val shopName: String? = null) : Parcelable
