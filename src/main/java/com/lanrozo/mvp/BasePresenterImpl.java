package com.lanrozo.mvp;

import io.reactivex.disposables.CompositeDisposable;

/** Holds the presenter's requests in mDisposables; clear() cancels them all. */
public class BasePresenterImpl implements BasePresenter {

    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void clear() {
        // clear, not dispose, so the presenter can still add requests afterwards.
        mDisposables.clear();
    }
}
