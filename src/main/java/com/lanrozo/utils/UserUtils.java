package com.lanrozo.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrozo.bean.UserData;
import com.lanrozo.bean.user.UserInfo;

import unnamed.UserPrefs;

/** The signed-in user (UserPrefs) as a UserInfo; null when nobody is signed in. */
public class UserUtils {

    public static UserInfo getUserInfo(Context context) {
        UserData user = UserPrefs.INSTANCE.getUserInfo();
        // Copied through JSON, so fields are matched by name and each call returns a new object.
        return user == null ? null : new Gson().fromJson(new Gson().toJson(user), UserInfo.class);
    }
}
