package com.lanrozo.ui.learn.adapter;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;

/**
 * Hot search word chip; the "" prefix shows null as "null".
 */
public class HomeHotSearchAdapter extends c_2<String, e_2> {
    public HomeHotSearchAdapter() {
        super(R.layout.item_hot_search);
    }

    @Override
    protected void convert(e_2 helper, String item) {
        helper.a(R.id.tv_hot_word, "" + item);
    }

}
