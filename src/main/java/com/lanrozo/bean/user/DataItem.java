/*
 * List entry with a label, optional child labels and optional Float values; getItemType tells a
 * multi-type adapter whether it has children.
 */
package com.lanrozo.bean.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DataItem implements MultiItemEntity {
    private String item;
    private String[] childItems;
    private Float[] nums;

    public DataItem(String item) {
        this.item = item;
    }

    public DataItem(String item, String[] childItems) {
        this.item = item;
        this.childItems = childItems;
    }

    /**
     * Nothing ties nums to childItems, so their lengths may differ.
     */
    public DataItem(String item, String[] childItems, Float[] nums) {
        this(item, childItems);
        this.nums = nums;
    }

    public String[] getChildItems() {
        return childItems;
    }

    public String getItem() {
        return item;
    }

    public Float[] getNums() {
        return nums;
    }

    public void setChildItems(String[] childItems) {
        this.childItems = childItems;
    }

    public void setItem(String item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        // Non-null childItems, even an empty array, gives 1; the one-argument constructor leaves
        // it null, giving 0.
        return (childItems != null) ? 1 : 0;
    }
}
