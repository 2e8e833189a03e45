package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_BEAN".
*/
public class GroupBeanDao extends AbstractDao<GroupBean, Long> {

    public static final String TABLENAME = "GROUP_BEAN";

    /**
     * Properties of entity GroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupID = new Property(1, String.class, "groupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
        public final static Property SortNum = new Property(3, int.class, "sortNum", false, "SORT_NUM");
        public final static Property GroupTime = new Property(4, String.class, "groupTime", false, "GROUP_TIME");
        public final static Property GroupRemark = new Property(5, String.class, "groupRemark", false, "GROUP_REMARK");
    }

    public GroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT UNIQUE ," + // 1: groupID
                "\"GROUP_NAME\" TEXT," + // 2: groupName
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 3: sortNum
                "\"GROUP_TIME\" TEXT," + // 4: groupTime
                "\"GROUP_REMARK\" TEXT);"); // 5: groupRemark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(2, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String groupTime = entity.getGroupTime();
        if (groupTime != null) {
            stmt.bindString(5, groupTime);
        }
 
        String groupRemark = entity.getGroupRemark();
        if (groupRemark != null) {
            stmt.bindString(6, groupRemark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(2, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(3, groupName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String groupTime = entity.getGroupTime();
        if (groupTime != null) {
            stmt.bindString(5, groupTime);
        }
 
        String groupRemark = entity.getGroupRemark();
        if (groupRemark != null) {
            stmt.bindString(6, groupRemark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupBean readEntity(Cursor cursor, int offset) {
        GroupBean entity = new GroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupName
            cursor.getInt(offset + 3), // sortNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // groupRemark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortNum(cursor.getInt(offset + 3));
        entity.setGroupTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
