/*
 * Holds a contact's name and number plus two UI flags, selected and checked, which both start
 * false.
 */
package com.lanrozo.bean.group;

import android.os.Parcel;

public class Contact {
    private String name, number;
    private boolean isSelected, isChecked;

    public Contact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Reads name, then number, then one byte for isChecked, where any nonzero byte means true.
     * isSelected is not read and stays false. Whatever writes the Parcel must use this exact
     * order.
     */
    public Contact(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.isChecked = in.readByte() != 0;
    }
}
