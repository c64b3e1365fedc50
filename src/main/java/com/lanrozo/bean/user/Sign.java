/*
 * Pairs a signed-in flag with a Date; both are mutable.
 */
package com.lanrozo.bean.user;

import java.util.Date;

public class Sign {
    private boolean isSign;
    private Date time;

    public Sign(boolean isSign, Date time) {
        this.isSign = isSign;
        // The Date is stored by reference, so later changes to the caller's Date show through
        // getTime.
        this.time = time;
    }

    public Date getTime() {
        return time;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
