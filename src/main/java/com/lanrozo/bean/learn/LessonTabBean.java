package com.lanrozo.bean.learn;

import java.util.List;

/** The lesson tabs: the course modules (id and name) the lesson page lists. */
public class LessonTabBean {

    /**
     * There is no setter: null until filled from the data, and still null if the data has no
     * modules.
     */
    private List<LeanData.MarketModule> modules;

    public List<LeanData.MarketModule> getModules() {
        return modules;
    }
}
