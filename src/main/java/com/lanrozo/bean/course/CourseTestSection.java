/*
 * Adapts ExerciseOptions to a sectioned list adapter. One constructor makes a header row with a
 * title, and the other wraps one option as an item row.
 */
package com.lanrozo.bean.course;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanrozo.bean.ExerciseOptions;

public class CourseTestSection extends SectionEntity<ExerciseOptions> {
    public CourseTestSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseTestSection(ExerciseOptions exercise) {
        super(exercise);
    }
}
