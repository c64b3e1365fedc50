/*
 * Parcelable with two nullable button strings and a non-null share flag, none defaulted.
 */
package com.lanrozo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ExtendInfo(
    var liveExtendsButtonText: String?,
    var liveExtendsButtonUrl: String?,
    var liveExtendsButtonUrlShare: Boolean
) : Parcelable
