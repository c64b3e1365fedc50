/*
 * Pairs a phone number with a password and reports whether either one is usable.
 */
package com.lanrozo.bean.user;

import android.text.TextUtils;

import unnamed.PhoneNumbers;

public class DataAccount {
    private String userPassword;
    private String userTel;

    public DataAccount() {

    }

    /**
     * True if userTel passes PhoneNumbers.isPhoneNumber or the password is non-empty;
     * TextUtils.isEmpty counts null as empty.
     */
    public boolean hasCredentials(){
        return PhoneNumbers.isPhoneNumber(userTel)|| !TextUtils.isEmpty(userPassword);
    }

    public DataAccount(String userTel, String userPassword) {
        this.userTel = userTel;
        this.userPassword = userPassword;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUserTel() {
        return userTel;
    }
}
