/*
 * Immutable pair of an integer amount and the unit string that goes with it.
 */
package com.lanrozo.bean.other;

public class YearOrMonth {
    private final int yearOrMonth;
    private final String unit;

    public YearOrMonth(int yearOrMonth, String unit) {
        this.yearOrMonth = yearOrMonth;
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public int getYearOrMonth() {
        return yearOrMonth;
    }
}
