package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Process-wide access to the NOTIC_BEAN table, opened by initDbHelp.
 */
public class NoticBeanSqlUtil {
    private static final NoticBeanSqlUtil ourInstance = new NoticBeanSqlUtil();
    private NoticBeanDao mNoticBeanDao;
    private DaoSession mDaoSession;

    public static NoticBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private NoticBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"NoticBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取NoticBeanDao
        mNoticBeanDao= mDaoSession.getNoticBeanDao();
    }

}
