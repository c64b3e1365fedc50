/*
 * Describes the stored CourseTestHistory entity: its class, a database name, five properties with
 * id first, the id getter and the factory that makes CourseTestHistoryCursor. Each overriding
 * method returns one of these static values. CourseTestHistoryCursor reads its property ids and
 * its id getter from here, so the two classes must change together.
 */
package com.lanrozo.bean.course;

import com.lanrozo.http.dao.ExerciseConverter;

import e.a.d_2;
import e.a.i_2;
import e.a.l.n.c_2;
import e.a.n.b_2;

import java.util.List;

/**
 * 题库答题历史的Property
 */
public final class CourseTestHistory_ implements d_2<CourseTestHistory> {

    public static final Class<CourseTestHistory> __ENTITY_CLASS = CourseTestHistory.class;
    public static final String __DB_NAME = "CourseTestHistory";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "CourseTestHistory";
    public static final b_2<CourseTestHistory> __CURSOR_FACTORY = new CourseTestHistoryCursor.Factory();
    @c_2
    public static final CourseTestHistoryIdGetter __ID_GETTER = new CourseTestHistoryIdGetter();
    /**
     * This must stay above the property fields. Java runs static initialisers in text order, and
     * each property is built with __INSTANCE, which would still be null if this line moved below
     * them.
     */
    public static final CourseTestHistory_ __INSTANCE = new CourseTestHistory_();

    // 下边的属性在CourseTestHistoryCursor中也会使用.
    public static final i_2<CourseTestHistory> id = new i_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final i_2<CourseTestHistory> albumTitle = new i_2<>(__INSTANCE, 1, 2, String.class, "albumTitle");
    public static final i_2<CourseTestHistory> testTime = new i_2<>(__INSTANCE, 2, 3, String.class, "testTime");
    public static final i_2<CourseTestHistory> right = new i_2<>(__INSTANCE, 3, 4, int.class, "right");
    /**
     * exercises is declared as a String column together with ExerciseConverter and List. This
     * matches the cursor, which converts the List before writing it.
     */
    public static final i_2<CourseTestHistory> exercises = new i_2<>(__INSTANCE, 4, 5, String.class, "exercises", false, "exercises", ExerciseConverter.class, List.class);

    /**
     * A new property is only returned by U if it is also listed here.
     */
    public static final i_2<CourseTestHistory>[] __ALL_PROPERTIES = new i_2[]{
            id,
            albumTitle,
            testTime,
            right,
            exercises
    };
    public static final i_2<CourseTestHistory> __ID_PROPERTY = id;

    @Override
    public Class<CourseTestHistory> W() {
        return __ENTITY_CLASS;
    }

    /**
     * X and Z return the same __DB_NAME value.
     */
    @Override
    public String X() {
        return __DB_NAME;
    }

    @Override
    public i_2<CourseTestHistory>[] U() {
        return __ALL_PROPERTIES;
    }

    @Override
    public i_2<CourseTestHistory> T() {
        return __ID_PROPERTY;
    }

    @Override
    public e.a.n.c_2<CourseTestHistory> S() {
        return __ID_GETTER;
    }

    @Override
    public b_2<CourseTestHistory> Y() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String Z() {
        return __DB_NAME;
    }

    @Override
    public int a0() {
        return 1;
    }

    @c_2
    public static final class CourseTestHistoryIdGetter implements e.a.n.c_2<CourseTestHistory> {
        @Override
        public long a(CourseTestHistory entity) {
            // This returns the entity's id field, the same field that CourseTestHistoryCursor.F
            // overwrites with the id it gets back.
            return entity.id;
        }
    }
}
