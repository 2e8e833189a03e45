package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOG_BEAN".
*/
public class LogBeanDao extends AbstractDao<LogBean, Long> {

    public static final String TABLENAME = "LOG_BEAN";

    /**
     * Properties of entity LogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LogID = new Property(1, String.class, "logID", false, "LOG_ID");
        public final static Property LogName = new Property(2, String.class, "logName", false, "LOG_NAME");
        public final static Property LogLevel = new Property(3, int.class, "logLevel", false, "LOG_LEVEL");
        public final static Property LogTime = new Property(4, String.class, "logTime", false, "LOG_TIME");
        public final static Property LogTimeMillis = new Property(5, long.class, "logTimeMillis", false, "LOG_TIME_MILLIS");
    }

    public LogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOG_ID\" TEXT UNIQUE ," + // 1: logID
                "\"LOG_NAME\" TEXT," + // 2: logName
                "\"LOG_LEVEL\" INTEGER NOT NULL ," + // 3: logLevel
                "\"LOG_TIME\" TEXT," + // 4: logTime
                "\"LOG_TIME_MILLIS\" INTEGER NOT NULL );"); // 5: logTimeMillis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String logID = entity.getLogID();
        if (logID != null) {
            stmt.bindString(2, logID);
        }
 
        String logName = entity.getLogName();
        if (logName != null) {
            stmt.bindString(3, logName);
        }
        stmt.bindLong(4, entity.getLogLevel());
 
        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(5, logTime);
        }
        stmt.bindLong(6, entity.getLogTimeMillis());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String logID = entity.getLogID();
        if (logID != null) {
            stmt.bindString(2, logID);
        }
 
        String logName = entity.getLogName();
        if (logName != null) {
            stmt.bindString(3, logName);
        }
        stmt.bindLong(4, entity.getLogLevel());
 
        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(5, logTime);
        }
        stmt.bindLong(6, entity.getLogTimeMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LogBean readEntity(Cursor cursor, int offset) {
        LogBean entity = new LogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // logID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logName
            cursor.getInt(offset + 3), // logLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logTime
            cursor.getLong(offset + 5) // logTimeMillis
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LogBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogLevel(cursor.getInt(offset + 3));
        entity.setLogTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogTimeMillis(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LogBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LogBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
