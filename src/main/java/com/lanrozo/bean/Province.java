package com.lanrozo.bean;

import java.util.List;

/**
 * A province of assets/citylist.json, with its cities and each city's districts.
 */
public class Province {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        /**
         * These are the city's districts as plain names, with no level below them.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
