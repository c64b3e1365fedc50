/*
 * @Parcelize generates the Parcelable code that carries this button's image, redirect URL and
 * column id.
 */
package com.lanrozo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LiveFloatingButton(
        val buttonImg: String,
        val redirectUrl: String,
        val columnId: Int
) : Parcelable
