/*
 * Connects the assemble fetch, filtered by an order status, with a view that gets the result list
 * or a failure type and message.
 */
package com.lanrozo.ui.user.fragment;

import androidx.fragment.app.Fragment;

import com.lanrozo.bean.user.Assemble;

import java.util.List;

public class AssembleContract {
    public interface AssemblePresenter {
        void fetchAssemble(Fragment fragment, int orderStatus);
    }

    public interface AssembleView {
        void getSuccess(List<Assemble> data);

        void getFailure(int type, String message);
    }
}
