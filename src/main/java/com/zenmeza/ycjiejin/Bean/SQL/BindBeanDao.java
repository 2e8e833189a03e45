package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.BallSDK.ActionEnum;
import com.zenmeza.ycjiejin.Bean.BindBean;

/** 
 * DAO for table "BIND_BEAN".
*/
public class BindBeanDao extends AbstractDao<BindBean, Long> {

    public static final String TABLENAME = "BIND_BEAN";

    /**
     * Properties of entity BindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BindID = new Property(1, String.class, "bindID", false, "BIND_ID");
        public final static Property BindName = new Property(2, String.class, "bindName", false, "BIND_NAME");
        public final static Property SortNum = new Property(3, int.class, "sortNum", false, "SORT_NUM");
        public final static Property BindTime = new Property(4, String.class, "bindTime", false, "BIND_TIME");
        public final static Property ActionEnum = new Property(5, String.class, "actionEnum", false, "ACTION_ENUM");
        public final static Property DetailBean = new Property(6, String.class, "detailBean", false, "DETAIL_BEAN");
    }

    private final ActionEnum_Converter actionEnumConverter = new ActionEnum_Converter();
    private final DetailBean_Converter detailBeanConverter = new DetailBean_Converter();

    public BindBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIND_ID\" TEXT UNIQUE ," + // 1: bindID
                "\"BIND_NAME\" TEXT," + // 2: bindName
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 3: sortNum
                "\"BIND_TIME\" TEXT," + // 4: bindTime
                "\"ACTION_ENUM\" TEXT," + // 5: actionEnum
                "\"DETAIL_BEAN\" TEXT);"); // 6: detailBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BindBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }
 
        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(5, bindTime);
        }
 
        ActionEnum actionEnum = entity.getActionEnum();
        if (actionEnum != null) {
            stmt.bindString(6, actionEnumConverter.convertToDatabaseValue(actionEnum));
        }
 
        DetailBean detailBean = entity.getDetailBean();
        if (detailBean != null) {
            stmt.bindString(7, detailBeanConverter.convertToDatabaseValue(detailBean));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BindBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bindID = entity.getBindID();
        if (bindID != null) {
            stmt.bindString(2, bindID);
        }
 
        String bindName = entity.getBindName();
        if (bindName != null) {
            stmt.bindString(3, bindName);
        }
        stmt.bindLong(4, entity.getSortNum());
 
        String bindTime = entity.getBindTime();
        if (bindTime != null) {
            stmt.bindString(5, bindTime);
        }
 
        ActionEnum actionEnum = entity.getActionEnum();
        if (actionEnum != null) {
            stmt.bindString(6, actionEnumConverter.convertToDatabaseValue(actionEnum));
        }
 
        DetailBean detailBean = entity.getDetailBean();
        if (detailBean != null) {
            stmt.bindString(7, detailBeanConverter.convertToDatabaseValue(detailBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BindBean readEntity(Cursor cursor, int offset) {
        BindBean entity = new BindBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bindID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bindName
            cursor.getInt(offset + 3), // sortNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bindTime
            cursor.isNull(offset + 5) ? null : actionEnumConverter.convertToEntityProperty(cursor.getString(offset + 5)), // actionEnum
            cursor.isNull(offset + 6) ? null : detailBeanConverter.convertToEntityProperty(cursor.getString(offset + 6)) // detailBean
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BindBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortNum(cursor.getInt(offset + 3));
        entity.setBindTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActionEnum(cursor.isNull(offset + 5) ? null : actionEnumConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setDetailBean(cursor.isNull(offset + 6) ? null : detailBeanConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BindBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BindBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BindBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
