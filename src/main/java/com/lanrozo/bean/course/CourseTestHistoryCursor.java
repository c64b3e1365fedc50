/*
 * Writes CourseTestHistory entities through an ObjectBox Cursor. F collects the entity's
 * albumTitle, testTime, right value and exercise list, and turns the list into its database value
 * with ExerciseConverter. It then passes everything to collect313311 and stores the returned id
 * back on the entity. t reads the id through the getter taken from CourseTestHistory_, and Factory
 * builds this cursor from a transaction, a cursor handle and a BoxStore.
 */
package com.lanrozo.bean.course;

import com.lanrozo.http.dao.ExerciseConverter;

import e.a.l.n.c_2;
import e.a.n.b_2;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * CourseTestHistory的cursor
 */
public final class CourseTestHistoryCursor extends Cursor<CourseTestHistory> {

    public static final CourseTestHistory_.CourseTestHistoryIdGetter ID_GETTER = CourseTestHistory_.__ID_GETTER;
    /**
     * There is one converter per cursor instance, reused for every entity that F writes.
     */
    public final ExerciseConverter exercisesConverter = new ExerciseConverter();


    /**
     * These property ids are copied from CourseTestHistory_ when this class initialises, so those
     * properties must already exist by then.
     */
    public static final int __ID_albumTitle = CourseTestHistory_.albumTitle.c;
    public static final int __ID_testTime = CourseTestHistory_.testTime.c;
    public static final int __ID_right = CourseTestHistory_.right.c;
    public static final int __ID_exercises = CourseTestHistory_.exercises.c;


    @Override
    public final long t(CourseTestHistory entity) {
        return ID_GETTER.a(entity);
    }

    @Override
    public final long F(CourseTestHistory entity) {
        String albumTitle = entity.albumTitle;
        // A null field is paired with 0 instead of its property id; testTime and exercises follow
        // the same pattern below.
        int __id1 = albumTitle != null ? __ID_albumTitle : 0;
        String testTime = entity.testTime;
        int __id2 = testTime != null ? __ID_testTime : 0;
        List<Exercise> exercises = entity.exercises;
        int __id3 = exercises != null ? __ID_exercises : 0;

        //设置好要保存的对象的id
        long id = collect313311(this.cursor, entity.id, 3,
                __id1, albumTitle,
                __id2, testTime,
                __id3, exercises != null ? exercisesConverter.convertToDatabaseValue(exercises) : null,
                0, null, __ID_right, entity.right, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        //这个id作为这个数据插入数据库中的id,以后使用这个id来更新和查询
        entity.id = id;

        return id;
    }


    /**
     * Passing CourseTestHistory_.__INSTANCE to the superclass ties this cursor to the property set
     * declared there.
     */
    public CourseTestHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseTestHistory_.__INSTANCE, boxStore);
    }

    /**
     *
     * CourseTestHistoryCursor的工厂类,用于获取CourseTestHistoryCursor
     */
    @c_2
    public static final class Factory implements b_2<CourseTestHistory> {
        @Override
        public Cursor<CourseTestHistory> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new CourseTestHistoryCursor(tx, cursor, boxStore);
        }
    }

}
