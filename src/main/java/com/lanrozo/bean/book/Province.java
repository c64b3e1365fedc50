/*
 * Models a two-level place tree: a province name with its cities. Each nested City holds its own
 * name and a list of area names kept as strings.
 */
package com.lanrozo.bean.book;

import java.util.List;

public class Province {
    private List<City> cityList;
    private String name;

    public List<City> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested class, so a City can be built without a Province. Its areas are plain strings
     * with no further nesting.
     */
    public static class City {

        private List<String> areaList;
        private String name;

        public List<String> getAreaList() {
            return areaList;
        }

        public String getName() {
            return name;
        }

        public void setAreaList(List<String> areaList) {
            this.areaList = areaList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
