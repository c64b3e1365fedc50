// Stand-in for the LinkedME deep-link SDK's LinkedME (not served here): the switches are
// accepted; no deep link arrives from outside, so none is ever opened by it.
package com.microquation.linkedme.android;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public void setPrivacyStatus(boolean agreed) {
    }

    public void setImmediate(boolean immediate) {
    }
}
