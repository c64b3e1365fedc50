package com.lanrozo.mvp;

/** What every presenter of a contract offers: clear() drops its pending requests. */
public interface BasePresenter {
    /**
     * Cancels the requests started so far; requests started later are not affected.
     */
    void clear();
}
