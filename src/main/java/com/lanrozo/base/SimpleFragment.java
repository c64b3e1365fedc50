package com.lanrozo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments built from getLayoutId() with ButterKnife fields: the view is inflated
 * and bound, then initEventAndData() runs. onSupportVisible() is called each time the fragment
 * comes into view (resumed and not hidden).
 */
public abstract class SimpleFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is attached once super.onAttach returns, so requireActivity() works here.
        // mActivity and mContext are null before onAttach.
        mActivity = requireActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming while hidden does not count as coming into view; onHiddenChanged reports it
        // later, when the fragment is shown.
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown while not resumed waits for onResume, so each coming into view calls
        // onSupportVisible once, not twice.
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /** The fragment has come into view. */
    public void onSupportVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding happens with the view because the fragment can outlive it; onViewCreated
            // binds the next view.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
