package com.lanrozo.lelink;

import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class Util {

    /** Whether the two are the same receiver; false when either is missing. */
    public static boolean isContains(LelinkServiceInfo info, LelinkServiceInfo other) {
        // Receivers are compared by name only, so two receivers with the same name count as one.
        return info != null && other != null && TextUtils.equals(info.getName(), other.getName());
    }
}
