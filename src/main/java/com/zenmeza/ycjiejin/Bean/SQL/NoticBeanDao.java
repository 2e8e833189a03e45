package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NOTIC_BEAN".
*/
public class NoticBeanDao extends AbstractDao<NoticBean, Long> {

    public static final String TABLENAME = "NOTIC_BEAN";

    /**
     * Properties of entity NoticBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NoticID = new Property(1, String.class, "noticID", false, "NOTIC_ID");
        public final static Property NoticTitle = new Property(2, String.class, "noticTitle", false, "NOTIC_TITLE");
        public final static Property NoticText = new Property(3, String.class, "noticText", false, "NOTIC_TEXT");
        public final static Property NoticTime = new Property(4, String.class, "noticTime", false, "NOTIC_TIME");
    }

    public NoticBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NoticBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTIC_ID\" TEXT UNIQUE ," + // 1: noticID
                "\"NOTIC_TITLE\" TEXT," + // 2: noticTitle
                "\"NOTIC_TEXT\" TEXT," + // 3: noticText
                "\"NOTIC_TIME\" TEXT);"); // 4: noticTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String noticID = entity.getNoticID();
        if (noticID != null) {
            stmt.bindString(2, noticID);
        }
 
        String noticTitle = entity.getNoticTitle();
        if (noticTitle != null) {
            stmt.bindString(3, noticTitle);
        }
 
        String noticText = entity.getNoticText();
        if (noticText != null) {
            stmt.bindString(4, noticText);
        }
 
        String noticTime = entity.getNoticTime();
        if (noticTime != null) {
            stmt.bindString(5, noticTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String noticID = entity.getNoticID();
        if (noticID != null) {
            stmt.bindString(2, noticID);
        }
 
        String noticTitle = entity.getNoticTitle();
        if (noticTitle != null) {
            stmt.bindString(3, noticTitle);
        }
 
        String noticText = entity.getNoticText();
        if (noticText != null) {
            stmt.bindString(4, noticText);
        }
 
        String noticTime = entity.getNoticTime();
        if (noticTime != null) {
            stmt.bindString(5, noticTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NoticBean readEntity(Cursor cursor, int offset) {
        NoticBean entity = new NoticBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // noticID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // noticTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noticText
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // noticTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NoticBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoticID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNoticText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNoticTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NoticBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NoticBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
