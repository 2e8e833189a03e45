package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REMOTE_GROUP_BEAN".
*/
public class RemoteGroupBeanDao extends AbstractDao<RemoteGroupBean, Long> {

    public static final String TABLENAME = "REMOTE_GROUP_BEAN";

    /**
     * Properties of entity RemoteGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteGroupID = new Property(1, String.class, "remoteGroupID", false, "REMOTE_GROUP_ID");
        public final static Property RemoteGroupName = new Property(2, String.class, "remoteGroupName", false, "REMOTE_GROUP_NAME");
        public final static Property SortNum = new Property(3, int.class, "sortNum", false, "SORT_NUM");
        public final static Property RemoteGroupTime = new Property(4, String.class, "remoteGroupTime", false, "REMOTE_GROUP_TIME");
    }

    public RemoteGroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_GROUP_ID\" TEXT UNIQUE ," + // 1: remoteGroupID
                "\"REMOTE_GROUP_NAME\" TEXT," + // 2: remoteGroupName
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 3: sortNum
                "\"REMOTE_GROUP_TIME\" TEXT);"); // 4: remoteGroupTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteGroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(2, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(3, remoteGroupName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String remoteGroupTime = entity.getRemoteGroupTime();
        if (remoteGroupTime != null) {
            stmt.bindString(5, remoteGroupTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteGroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(2, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(3, remoteGroupName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String remoteGroupTime = entity.getRemoteGroupTime();
        if (remoteGroupTime != null) {
            stmt.bindString(5, remoteGroupTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemoteGroupBean readEntity(Cursor cursor, int offset) {
        RemoteGroupBean entity = new RemoteGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteGroupID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remoteGroupName
            cursor.getInt(offset + 3), // sortNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remoteGroupTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemoteGroupBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteGroupID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemoteGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortNum(cursor.getInt(offset + 3));
        entity.setRemoteGroupTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemoteGroupBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemoteGroupBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemoteGroupBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
