/*
 * Holds one option of an exercise: its index and value strings plus two flags, checked and
 * isRight. It parcels the two flags as bytes, followed by the two strings.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

public class ExerciseOptions implements Parcelable {

    public String index;
    public String value;
    public boolean checked;
    public boolean isRight;

    public ExerciseOptions(Parcel in) {
        // Each flag travels as a byte, written as 1 or 0; on read, any non-zero byte counts as
        // true. The flags must stay ahead of the strings on both sides.
        checked = in.readByte() != 0;
        isRight = in.readByte() != 0;
        index = in.readString();
        value = in.readString();
    }

    public static final Creator<ExerciseOptions> CREATOR = new Creator<ExerciseOptions>() {
        @Override
        public ExerciseOptions createFromParcel(Parcel in) {
            return new ExerciseOptions(in);
        }

        @Override
        public ExerciseOptions[] newArray(int size) {
            return new ExerciseOptions[size];
        }
    };

    public String getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * This method shares its name with the isRight field, which Java allows because fields and
     * methods live in separate namespaces. setRight is its setter.
     */
    public boolean isRight() {
        return isRight;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (isRight ? 1 : 0));
        dest.writeString(index);
        dest.writeString(value);
    }
}
