/*
 * greenDAO data-access class that maps VideoSeekBean to the VIDEO_SEEK_BEAN table with three
 * columns: COURSE_ID as a text primary key, USER_ID as nullable text and OLD_SEEK as a non-null
 * integer. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity into a statement, and readKey and the readEntity methods rebuild it from a cursor.
 * Because the key is course_id alone, a course has at most one row whatever user_id it holds.
 */
package com.lanrozo.bean.learn;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_SEEK_BEAN".
*/
public class VideoSeekBeanDao extends AbstractDao<VideoSeekBean, String> {

    public static final String TABLENAME = "VIDEO_SEEK_BEAN";

    /**
     * Properties of entity VideoSeekBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 match the cursor offsets used by readEntity, while statement
         * parameters run 1 to 3.
         */
        public final static Property Course_id = new Property(0, String.class, "course_id", true, "COURSE_ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property OldSeek = new Property(2, long.class, "oldSeek", false, "OLD_SEEK");
    }


    public VideoSeekBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoSeekBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table exists leaves it untouched instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_SEEK_BEAN\" (" + //
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: course_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"OLD_SEEK\" INTEGER NOT NULL );"); // 2: oldSeek
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_SEEK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoSeekBean entity) {
        // Clearing first means a null course_id or user_id leaves its parameter NULL instead of
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(1, course_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        // oldSeek is a primitive long, so it is always bound; a never-set value is stored as 0.
        stmt.bindLong(3, entity.getOldSeek());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoSeekBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(1, course_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        stmt.bindLong(3, entity.getOldSeek());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoSeekBean readEntity(Cursor cursor, int offset) {
        VideoSeekBean entity = new VideoSeekBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // course_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.getLong(offset + 2) // oldSeek
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoSeekBean entity, int offset) {
        // Overwrites an existing entity in place rather than building a new one; the non-null
        // OLD_SEEK column is read without a null check.
        entity.setCourse_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOldSeek(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(VideoSeekBean entity, long rowId) {
        // The key is course_id, not the SQLite row id, so rowId is ignored and the entity's own id
        // is returned.
        return entity.getCourse_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(VideoSeekBean entity) {
        if(entity != null) {
            return entity.getCourse_id();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(VideoSeekBean entity) {
        // Unlike getKey, this dereferences entity directly, so it expects a non-null argument.
        return entity.getCourse_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue updates for existing rows of this entity.
        return true;
    }
    
}
