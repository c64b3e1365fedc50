/*
 * Stores a calendar date as year, zero-based month, day and week value, and formats the first
 * three as year-MM-dd, adding one to the month and zero-padding month and day to two digits.
 */
package com.lanrozo.bean.other;

public class DateEntity {
    //    公历的年
    private int year = 0;
    //    公历的月
    private int moth = 0;
    //    公历的日
    private int day = 0;
    //    星期
    private int week = 0;

    public DateEntity() {

    }

    public DateEntity(int year, int moth, int day, int week) {
        this.year = year;
        this.moth = moth;
        this.day = day;
        this.week = week;
    }

    /**
     * 格式化时间
     *
     * @return String 如: 2017-02-01
     */
    public String formatDate() {
        String month;
        // The stored month is zero-based, so it is shifted by one before padding: moth 0 gives
        // "01", moth 9 gives "10", moth 11 gives "12".
        if (getMonth() + 1 < 10) {
            month = "0" + (getMonth() + 1);
        } else {
            month = Integer.toString(getMonth() + 1);
        }
        String day;
        // Days below 10 get a leading zero, so 7 becomes "07" while 15 stays "15"; the year is not
        // padded and is printed as is.
        if (getDay() < 10) {
            day = "0" + this.getDay();
        } else {
            day = Integer.toString(this.getDay());
        }
        return this.getYear() + "-" + month + "-" + day;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return moth;
    }


    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int moth) {
        this.moth = moth;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
