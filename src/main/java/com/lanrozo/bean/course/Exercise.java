/*
 * Holds one exercise (album id, id, sort, topic text, type number and a list of ExerciseOptions)
 * and parcels it with its options nested inside. writeToParcel and the Parcel constructor use the
 * same six-value order. The options go through writeTypedList and createTypedArrayList with
 * ExerciseOptions.CREATOR, so that class's own write and read order must match as well.
 */
package com.lanrozo.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Exercise implements Parcelable {

    public String albumId;
    public int exerciseId;
    public int exerciseSort;
    public String exerciseTopic;
    public int exerciseType;
    public List<ExerciseOptions> exerciseOptions;

    /**
     * This is the only constructor. Its reads must follow writeToParcel's order, with the three
     * ints at positions two, three and five.
     */
    public Exercise(Parcel in) {
        albumId = in.readString();
        exerciseId = in.readInt();
        exerciseSort = in.readInt();
        exerciseTopic = in.readString();
        exerciseType = in.readInt();
        // Typed lists store no class names, so the CREATOR passed here must belong to the type
        // that was written. A null list comes back as null.
        exerciseOptions = in.createTypedArrayList(ExerciseOptions.CREATOR);
    }

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public String getAlbumId() {
        return albumId;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    /**
     * This returns the stored list itself, not a copy.
     */
    public List<ExerciseOptions> getExerciseOptions() {
        return exerciseOptions;
    }

    public int getExerciseSort() {
        return exerciseSort;
    }

    public String getExerciseTopic() {
        return exerciseTopic;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseOptions(List<ExerciseOptions> exerciseOptions) {
        this.exerciseOptions = exerciseOptions;
    }

    public void setExerciseSort(int exerciseSort) {
        this.exerciseSort = exerciseSort;
    }

    public void setExerciseTopic(String exerciseTopic) {
        this.exerciseTopic = exerciseTopic;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumId);
        dest.writeInt(exerciseId);
        dest.writeInt(exerciseSort);
        dest.writeString(exerciseTopic);
        dest.writeInt(exerciseType);
        dest.writeTypedList(exerciseOptions);
    }
}
