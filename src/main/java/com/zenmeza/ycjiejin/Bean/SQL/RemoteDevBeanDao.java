package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REMOTE_DEV_BEAN".
*/
public class RemoteDevBeanDao extends AbstractDao<RemoteDevBean, Long> {

    public static final String TABLENAME = "REMOTE_DEV_BEAN";

    /**
     * Properties of entity RemoteDevBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteID = new Property(1, String.class, "remoteID", false, "REMOTE_ID");
        public final static Property RemoteName = new Property(2, String.class, "remoteName", false, "REMOTE_NAME");
        public final static Property RemoteDetail = new Property(3, String.class, "remoteDetail", false, "REMOTE_DETAIL");
        public final static Property RemoteTime = new Property(4, String.class, "remoteTime", false, "REMOTE_TIME");
        public final static Property RemoteRemark = new Property(5, String.class, "remoteRemark", false, "REMOTE_REMARK");
        public final static Property RemoteGroupID = new Property(6, String.class, "remoteGroupID", false, "REMOTE_GROUP_ID");
        public final static Property RemoteGroupName = new Property(7, String.class, "remoteGroupName", false, "REMOTE_GROUP_NAME");
    }

    public RemoteDevBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RemoteDevBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_DEV_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" TEXT UNIQUE ," + // 1: remoteID
                "\"REMOTE_NAME\" TEXT," + // 2: remoteName
                "\"REMOTE_DETAIL\" TEXT," + // 3: remoteDetail
                "\"REMOTE_TIME\" TEXT," + // 4: remoteTime
                "\"REMOTE_REMARK\" TEXT," + // 5: remoteRemark
                "\"REMOTE_GROUP_ID\" TEXT," + // 6: remoteGroupID
                "\"REMOTE_GROUP_NAME\" TEXT);"); // 7: remoteGroupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_DEV_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteDevBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteID = entity.getRemoteID();
        if (remoteID != null) {
            stmt.bindString(2, remoteID);
        }
 
        String remoteName = entity.getRemoteName();
        if (remoteName != null) {
            stmt.bindString(3, remoteName);
        }
 
        String remoteDetail = entity.getRemoteDetail();
        if (remoteDetail != null) {
            stmt.bindString(4, remoteDetail);
        }
 
        String remoteTime = entity.getRemoteTime();
        if (remoteTime != null) {
            stmt.bindString(5, remoteTime);
        }
 
        String remoteRemark = entity.getRemoteRemark();
        if (remoteRemark != null) {
            stmt.bindString(6, remoteRemark);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(7, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(8, remoteGroupName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteDevBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remoteID = entity.getRemoteID();
        if (remoteID != null) {
            stmt.bindString(2, remoteID);
        }
 
        String remoteName = entity.getRemoteName();
        if (remoteName != null) {
            stmt.bindString(3, remoteName);
        }
 
        String remoteDetail = entity.getRemoteDetail();
        if (remoteDetail != null) {
            stmt.bindString(4, remoteDetail);
        }
 
        String remoteTime = entity.getRemoteTime();
        if (remoteTime != null) {
            stmt.bindString(5, remoteTime);
        }
 
        String remoteRemark = entity.getRemoteRemark();
        if (remoteRemark != null) {
            stmt.bindString(6, remoteRemark);
        }
 
        String remoteGroupID = entity.getRemoteGroupID();
        if (remoteGroupID != null) {
            stmt.bindString(7, remoteGroupID);
        }
 
        String remoteGroupName = entity.getRemoteGroupName();
        if (remoteGroupName != null) {
            stmt.bindString(8, remoteGroupName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemoteDevBean readEntity(Cursor cursor, int offset) {
        RemoteDevBean entity = new RemoteDevBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remoteID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remoteName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remoteDetail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remoteTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remoteRemark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remoteGroupID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // remoteGroupName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemoteDevBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemoteName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemoteDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemoteTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemoteRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemoteGroupID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemoteGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemoteDevBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemoteDevBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemoteDevBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
