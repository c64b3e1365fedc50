/*
 * Holds one page of records of type T with its page number, page size and total, all filled
 * through setters and read back through getters.
 */
package com.lanrozo.bean;

import java.util.List;

public class PageData<T> {
    private int current;
    private List<T> records;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<T> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Compares current with total. With current 2 and total 5 it returns false, and with current 5
     * and total 5 it returns true. With both left at 0 it also returns true.
     */
    public boolean isLastPage() {
        return current >= total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
