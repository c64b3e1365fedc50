/*
 * The host fields are set in onAttach, before any view exists, so code in layout() and init() can
 * use them; nothing here clears them after detach.
 */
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
 * Base of the fragments built from layout() with ButterKnife fields: the view is inflated and
 * bound, then init() runs. supportActivity and mContext are the host activity.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity supportActivity;
    protected Context mContext;

    private Unbinder unbinder;

    protected abstract int layout();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        supportActivity = requireActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it early and return the container instead of
        // the view.
        return inflater.inflate(layout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before init() so the subclass's ButterKnife fields are filled when init()
        // runs.
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later view of the same fragment starts from a fresh bind and is never
            // unbound twice.
            unbinder = null;
        }
    }
}
