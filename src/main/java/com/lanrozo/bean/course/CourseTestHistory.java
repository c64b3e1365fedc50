/*
 * Holds one finished course test: a score, an ExerciseTemp record and an album id, all fixed at
 * construction. ExerciseTemp bundles the list of Exercises, the album title and an int count named
 * rights. createTime has no setter or constructor argument in this class.
 */
package com.lanrozo.bean.course;

import com.lanrozo.bean.Exercises;

import java.util.List;

public class CourseTestHistory {
    private final int exerciseScore;
    private final ExerciseTemp exerciseRecord;
    private final String albumId;
    private String createTime;

    public CourseTestHistory(int exerciseScore, ExerciseTemp exerciseRecord, String albumId) {
        this.exerciseScore = exerciseScore;
        this.exerciseRecord = exerciseRecord;
        this.albumId = albumId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ExerciseTemp getExerciseRecord() {
        return exerciseRecord;
    }

    public int getExerciseScore() {
        return exerciseScore;
    }

    /**
     * Static nested class, so a record can be built before its CourseTestHistory. All three of its
     * fields are final.
     */
    public static class ExerciseTemp {

        private final List<Exercises> exercises;
        private final String albumTitle;
        private final int rights;

        public ExerciseTemp(List<Exercises> exercises, String albumTitle, int rights) {
            this.exercises = exercises;
            this.albumTitle = albumTitle;
            this.rights = rights;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public List<Exercises> getExercises() {
            return exercises;
        }

        public int getRights() {
            return rights;
        }
    }
}
