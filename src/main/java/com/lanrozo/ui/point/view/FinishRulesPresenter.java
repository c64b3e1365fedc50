/*
 * Posts to a path the caller supplies to complete a rule task, with no callback or result
 * handling.
 */
package com.lanrozo.ui.point.view;

import com.lanrozo.network.RetrofitService;

public class FinishRulesPresenter {
    /**
     * 完成规则任务，参数直接作为请求路径
     */
    public void toComplete(String path) {
        RetrofitService.getInstance().postJava(path);
    }
}
