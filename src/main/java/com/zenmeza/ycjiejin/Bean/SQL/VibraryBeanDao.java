package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIBRARY_BEAN".
*/
public class VibraryBeanDao extends AbstractDao<VibraryBean, Long> {

    public static final String TABLENAME = "VIBRARY_BEAN";

    /**
     * Properties of entity VibraryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VibraryID = new Property(1, String.class, "vibraryID", false, "VIBRARY_ID");
        public final static Property VibraryName = new Property(2, String.class, "vibraryName", false, "VIBRARY_NAME");
        public final static Property VibraryType = new Property(3, String.class, "vibraryType", false, "VIBRARY_TYPE");
        public final static Property VibraryValue = new Property(4, String.class, "vibraryValue", false, "VIBRARY_VALUE");
        public final static Property VibraryTime = new Property(5, String.class, "vibraryTime", false, "VIBRARY_TIME");
        public final static Property VibraryRemark = new Property(6, String.class, "vibraryRemark", false, "VIBRARY_REMARK");
    }

    public VibraryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VibraryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIBRARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIBRARY_ID\" TEXT UNIQUE ," + // 1: vibraryID
                "\"VIBRARY_NAME\" TEXT," + // 2: vibraryName
                "\"VIBRARY_TYPE\" TEXT," + // 3: vibraryType
                "\"VIBRARY_VALUE\" TEXT," + // 4: vibraryValue
                "\"VIBRARY_TIME\" TEXT," + // 5: vibraryTime
                "\"VIBRARY_REMARK\" TEXT);"); // 6: vibraryRemark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIBRARY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VibraryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vibraryID = entity.getVibraryID();
        if (vibraryID != null) {
            stmt.bindString(2, vibraryID);
        }
 
        String vibraryName = entity.getVibraryName();
        if (vibraryName != null) {
            stmt.bindString(3, vibraryName);
        }
 
        String vibraryType = entity.getVibraryType();
        if (vibraryType != null) {
            stmt.bindString(4, vibraryType);
        }
 
        String vibraryValue = entity.getVibraryValue();
        if (vibraryValue != null) {
            stmt.bindString(5, vibraryValue);
        }
 
        String vibraryTime = entity.getVibraryTime();
        if (vibraryTime != null) {
            stmt.bindString(6, vibraryTime);
        }
 
        String vibraryRemark = entity.getVibraryRemark();
        if (vibraryRemark != null) {
            stmt.bindString(7, vibraryRemark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VibraryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vibraryID = entity.getVibraryID();
        if (vibraryID != null) {
            stmt.bindString(2, vibraryID);
        }
 
        String vibraryName = entity.getVibraryName();
        if (vibraryName != null) {
            stmt.bindString(3, vibraryName);
        }
 
        String vibraryType = entity.getVibraryType();
        if (vibraryType != null) {
            stmt.bindString(4, vibraryType);
        }
 
        String vibraryValue = entity.getVibraryValue();
        if (vibraryValue != null) {
            stmt.bindString(5, vibraryValue);
        }
 
        String vibraryTime = entity.getVibraryTime();
        if (vibraryTime != null) {
            stmt.bindString(6, vibraryTime);
        }
 
        String vibraryRemark = entity.getVibraryRemark();
        if (vibraryRemark != null) {
            stmt.bindString(7, vibraryRemark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VibraryBean readEntity(Cursor cursor, int offset) {
        VibraryBean entity = new VibraryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vibraryID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vibraryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vibraryType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vibraryValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vibraryTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // vibraryRemark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VibraryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVibraryID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVibraryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVibraryType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVibraryValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVibraryTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVibraryRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VibraryBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VibraryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VibraryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
