/*
 * Holds a list of plain keyword strings returned through one getter.
 */
package com.lanrozo.bean.learn;

import java.util.List;

public class HotSearchResult {

    private List<String> keywordList;

    public List<String> getKeywordList() {
        return keywordList;
    }
}
