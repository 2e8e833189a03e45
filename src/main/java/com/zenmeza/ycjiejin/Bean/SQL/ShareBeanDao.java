package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHARE_BEAN".
*/
public class ShareBeanDao extends AbstractDao<ShareBean, Long> {

    public static final String TABLENAME = "SHARE_BEAN";

    /**
     * Properties of entity ShareBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShareID = new Property(1, String.class, "shareID", false, "SHARE_ID");
        public final static Property ShareName = new Property(2, String.class, "shareName", false, "SHARE_NAME");
        public final static Property ShareDetail = new Property(3, String.class, "shareDetail", false, "SHARE_DETAIL");
        public final static Property ShareTime = new Property(4, String.class, "shareTime", false, "SHARE_TIME");
    }

    public ShareBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ShareBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHARE_ID\" TEXT UNIQUE ," + // 1: shareID
                "\"SHARE_NAME\" TEXT," + // 2: shareName
                "\"SHARE_DETAIL\" TEXT," + // 3: shareDetail
                "\"SHARE_TIME\" TEXT);"); // 4: shareTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShareBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shareID = entity.getShareID();
        if (shareID != null) {
            stmt.bindString(2, shareID);
        }
 
        String shareName = entity.getShareName();
        if (shareName != null) {
            stmt.bindString(3, shareName);
        }
 
        String shareDetail = entity.getShareDetail();
        if (shareDetail != null) {
            stmt.bindString(4, shareDetail);
        }
 
        String shareTime = entity.getShareTime();
        if (shareTime != null) {
            stmt.bindString(5, shareTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShareBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String shareID = entity.getShareID();
        if (shareID != null) {
            stmt.bindString(2, shareID);
        }
 
        String shareName = entity.getShareName();
        if (shareName != null) {
            stmt.bindString(3, shareName);
        }
 
        String shareDetail = entity.getShareDetail();
        if (shareDetail != null) {
            stmt.bindString(4, shareDetail);
        }
 
        String shareTime = entity.getShareTime();
        if (shareTime != null) {
            stmt.bindString(5, shareTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShareBean readEntity(Cursor cursor, int offset) {
        ShareBean entity = new ShareBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shareID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shareName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shareDetail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // shareTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShareBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShareID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShareName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShareTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShareBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShareBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShareBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
