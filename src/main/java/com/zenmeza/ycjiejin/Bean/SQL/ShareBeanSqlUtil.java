package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Process-wide access to the SHARE_BEAN table, opened by initDbHelp.
 */
public class ShareBeanSqlUtil {
    private static final ShareBeanSqlUtil ourInstance = new ShareBeanSqlUtil();
    private ShareBeanDao mShareBeanDao;
    private DaoSession mDaoSession;

    public static ShareBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private ShareBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"ShareBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取ShareBeanDao
        mShareBeanDao= mDaoSession.getShareBeanDao();
    }

}
