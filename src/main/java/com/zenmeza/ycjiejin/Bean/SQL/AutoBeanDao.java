/*
 * Maps AutoBean objects to rows of the AUTO_BEAN SQLite table for greenDAO, which calls these
 * overrides when it inserts, updates, loads or deletes entities. Properties fixes each field's
 * ordinal and column name. That ordinal is the cursor offset in readEntity and, plus one, the
 * parameter index in bindValues, so all three must change together. Three object-valued fields (an
 * ExecuteBean, a string list and an ActionBean list) are stored as TEXT through converter
 * instances held by the DAO, and booleans are stored as 0/1 integers. Keys that SQLite generates
 * come back into the entity through updateKeyAfterInsert.
 */
package com.zenmeza.ycjiejin.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AUTO_BEAN".
*/
public class AutoBeanDao extends AbstractDao<AutoBean, Long> {

    /**
     * createTable and dropTable spell this table name out literally, so renaming it means changing
     * all three places.
     */
    public static final String TABLENAME = "AUTO_BEAN";

    /**
     * Properties of entity AutoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and is mapped to "_id". readKey and
         * readEntity read it at cursor offset + 0, and bindValues binds it at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property AutoType = new Property(2, String.class, "autoType", false, "AUTO_TYPE");
        public final static Property AutoName = new Property(3, String.class, "autoName", false, "AUTO_NAME");
        public final static Property AutoIcon = new Property(4, String.class, "autoIcon", false, "AUTO_ICON");
        public final static Property AutoRemark = new Property(5, String.class, "autoRemark", false, "AUTO_REMARK");
        public final static Property GroupID = new Property(6, String.class, "groupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(7, String.class, "groupName", false, "GROUP_NAME");
        /**
         * The primitive int and boolean properties (ordinals 8 to 11, 15 and 19) have NOT NULL
         * columns because a primitive field cannot hold null, so their binds have no null check.
         */
        public final static Property RepeatNum = new Property(8, int.class, "repeatNum", false, "REPEAT_NUM");
        public final static Property IsAs = new Property(9, boolean.class, "isAs", false, "IS_AS");
        public final static Property IsEnable = new Property(10, boolean.class, "isEnable", false, "IS_ENABLE");
        public final static Property IsTop = new Property(11, boolean.class, "isTop", false, "IS_TOP");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserID = new Property(13, String.class, "userID", false, "USER_ID");
        public final static Property Password = new Property(14, String.class, "password", false, "PASSWORD");
        public final static Property SortNum = new Property(15, int.class, "sortNum", false, "SORT_NUM");
        /**
         * Ordinals 16 to 18 are declared String.class because the column holds the converter's
         * text form, while the entity field holds an ExecuteBean or a list.
         */
        public final static Property ExecuteBean = new Property(16, String.class, "executeBean", false, "EXECUTE_BEAN");
        public final static Property ImgList = new Property(17, String.class, "imgList", false, "IMG_LIST");
        public final static Property ActionList = new Property(18, String.class, "actionList", false, "ACTION_LIST");
        public final static Property IsQuickerAuto = new Property(19, boolean.class, "isQuickerAuto", false, "IS_QUICKER_AUTO");
        public final static Property BgColorRgb = new Property(20, String.class, "bgColorRgb", false, "BG_COLOR_RGB");
    }

    /**
     * Each converter is used in both directions: convertToDatabaseValue when binding and
     * convertToEntityProperty when reading. Both are called only for non-null values, so a null
     * field is stored as SQL NULL and read back as null.
     */
    private final ExecuteBean_Converter executeBeanConverter = new ExecuteBean_Converter();
    private final String_Converter imgListConverter = new String_Converter();
    private final ActionBean_Converter actionListConverter = new ActionBean_Converter();

    public AutoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also hands the owning DaoSession to AbstractDao.
     */
    public AutoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true yields CREATE TABLE IF NOT EXISTS "AUTO_BEAN" (...), which does
        // nothing if the table already exists. With false, SQLite raises an error when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, the rowid alias, so the row id an insert returns is the key.
        // AUTO_ID is UNIQUE, so an INSERT OR REPLACE carrying an existing AUTO_ID removes the old
        // row and stores the new one. The column order here follows the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"AUTO_TYPE\" TEXT," + // 2: autoType
                "\"AUTO_NAME\" TEXT," + // 3: autoName
                "\"AUTO_ICON\" TEXT," + // 4: autoIcon
                "\"AUTO_REMARK\" TEXT," + // 5: autoRemark
                "\"GROUP_ID\" TEXT," + // 6: groupID
                "\"GROUP_NAME\" TEXT," + // 7: groupName
                "\"REPEAT_NUM\" INTEGER NOT NULL ," + // 8: repeatNum
                "\"IS_AS\" INTEGER NOT NULL ," + // 9: isAs
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 10: isEnable
                "\"IS_TOP\" INTEGER NOT NULL ," + // 11: isTop
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"USER_ID\" TEXT," + // 13: userID
                "\"PASSWORD\" TEXT," + // 14: password
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 15: sortNum
                "\"EXECUTE_BEAN\" TEXT," + // 16: executeBean
                "\"IMG_LIST\" TEXT," + // 17: imgList
                "\"ACTION_LIST\" TEXT," + // 18: actionList
                "\"IS_QUICKER_AUTO\" INTEGER NOT NULL ," + // 19: isQuickerAuto
                "\"BG_COLOR_RGB\" TEXT);"); // 20: bgColorRgb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a prepared insert or update statement, one parameter per column at
     * ordinal + 1, because SQLite parameters start at 1. The SQLiteStatement overload below
     * repeats the same steps for Android's native statement type, so any column change must be
     * made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoBean entity) {
        // The statement is reused across entities. Clearing first turns every parameter left
        // unbound below into NULL instead of the previous entity's value, which is how null fields
        // reach the table.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and therefore NULL, which lets SQLite assign the next rowid on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
 
        String autoType = entity.getAutoType();
        if (autoType != null) {
            stmt.bindString(3, autoType);
        }
 
        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(4, autoName);
        }
 
        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(5, autoIcon);
        }
 
        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(6, autoRemark);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getRepeatNum());
        // Booleans are stored as 1 or 0, the form that readEntity decodes with getShort != 0. For
        // example, isAs true binds 1L at parameter 10.
        stmt.bindLong(10, entity.getIsAs() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(14, userID);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
        stmt.bindLong(16, entity.getSortNum());
 
        ExecuteBean executeBean = entity.getExecuteBean();
        if (executeBean != null) {
            // The converter runs only for a non-null ExecuteBean, and its string goes to parameter
            // 17, which is ordinal 16.
            stmt.bindString(17, executeBeanConverter.convertToDatabaseValue(executeBean));
        }
 
        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(18, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        List<ActionBean> actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(19, actionListConverter.convertToDatabaseValue(actionList));
        }
        // isQuickerAuto uses the same 1/0 encoding, and AutoBeanSqlUtil.searchAllQuicker filters
        // on this column.
        stmt.bindLong(20, entity.getIsQuickerAuto() ? 1L: 0L);
 
        String bgColorRgb = entity.getBgColorRgb();
        if (bgColorRgb != null) {
            stmt.bindString(21, bgColorRgb);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement version, here for
     * android.database.sqlite.SQLiteStatement, and the clearBindings call plays the same role.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
 
        String autoType = entity.getAutoType();
        if (autoType != null) {
            stmt.bindString(3, autoType);
        }
 
        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(4, autoName);
        }
 
        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(5, autoIcon);
        }
 
        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(6, autoRemark);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getRepeatNum());
        stmt.bindLong(10, entity.getIsAs() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(14, userID);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
        stmt.bindLong(16, entity.getSortNum());
 
        ExecuteBean executeBean = entity.getExecuteBean();
        if (executeBean != null) {
            stmt.bindString(17, executeBeanConverter.convertToDatabaseValue(executeBean));
        }
 
        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(18, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        List<ActionBean> actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(19, actionListConverter.convertToDatabaseValue(actionList));
        }
        stmt.bindLong(20, entity.getIsQuickerAuto() ? 1L: 0L);
 
        String bgColorRgb = entity.getBgColorRgb();
        if (bgColorRgb != null) {
            stmt.bindString(21, bgColorRgb);
        }
    }

    /**
     * Reads only the primary key, at column offset, so a NULL column gives a null key rather than
     * 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new AutoBean from the cursor row whose first entity column is at offset, passing
     * all 21 values to the constructor in ordinal order. At offset 0, id is column 0 and
     * bgColorRgb is column 20; at offset 5 they shift to 5 and 25. Nullable columns are checked
     * with isNull so SQL NULL becomes Java null, and primitive columns are read directly.
     */
    @Override
    public AutoBean readEntity(Cursor cursor, int offset) {
        AutoBean entity = new AutoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autoType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // autoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // autoIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // autoRemark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupName
            cursor.getInt(offset + 8), // repeatNum
            cursor.getShort(offset + 9) != 0, // isAs
            cursor.getShort(offset + 10) != 0, // isEnable
            cursor.getShort(offset + 11) != 0, // isTop
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // password
            cursor.getInt(offset + 15), // sortNum
            cursor.isNull(offset + 16) ? null : executeBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)), // executeBean
            cursor.isNull(offset + 17) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 17)), // imgList
            cursor.isNull(offset + 18) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // actionList
            cursor.getShort(offset + 19) != 0, // isQuickerAuto
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // bgColorRgb
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance through its setters, using the same decoding as the
     * constructor path, so the framework can reload an object it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, AutoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAutoType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAutoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAutoRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepeatNum(cursor.getInt(offset + 8));
        // getShort != 0 turns the stored 1/0 back into a boolean, so any non-zero value counts as
        // true.
        entity.setIsAs(cursor.getShort(offset + 9) != 0);
        entity.setIsEnable(cursor.getShort(offset + 10) != 0);
        entity.setIsTop(cursor.getShort(offset + 11) != 0);
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPassword(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSortNum(cursor.getInt(offset + 15));
        entity.setExecuteBean(cursor.isNull(offset + 16) ? null : executeBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setImgList(cursor.isNull(offset + 17) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setActionList(cursor.isNull(offset + 18) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setIsQuickerAuto(cursor.getShort(offset + 19) != 0);
        entity.setBgColorRgb(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * The new rowid is written into the entity because _id is the rowid alias. For example, if
     * SQLite assigns rowid 7, getId() returns 7 afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(AutoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(AutoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so entity must be non-null. An entity whose id is
     * still null counts as not yet stored.
     */
    @Override
    public boolean hasKey(AutoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true because the entity has setters, which readEntity(Cursor, AutoBean, int) needs
     * to update an instance in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
