package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeza.ycjiejin.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the run log (LOG_BEAN table); initDbHelp must run before any other
 * method.
 */
public class LogBeanSqlUtil {
    private static final LogBeanSqlUtil ourInstance = new LogBeanSqlUtil();
    private LogBeanDao mLogBeanDao;
    private DaoSession mDaoSession;

    /**
     * The level a log line is shown with (LogBean.logLevel: 0 to 3).
     */
    public enum LogLevel {
        success(3);

        private final int level;

        LogLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public static LogBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private LogBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"LogBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取LogBeanDao
        mLogBeanDao= mDaoSession.getLogBeanDao();
    }

    public void add(LogBean logBean){
        mLogBeanDao.insertOrReplace(logBean);
    }

    public void addLog(String msg, LogLevel logLevel){
        add(new LogBean(null, TimeUtils.createID(), msg, logLevel.getLevel(), TimeUtils.getCurrentTime(), System.currentTimeMillis()));
    }

    public void delByID(String logID){
        if (logID == null){
            logID="";
        }
        List<LogBean> logBeans = mLogBeanDao.queryBuilder().where(LogBeanDao.Properties.LogID.eq(logID)).list();
        if (logBeans.size() > 0){
            mLogBeanDao.deleteInTx(logBeans);
        }
    }

    public void delAll(){
        mLogBeanDao.deleteAll();
    }

    /**
     * Newest line first.
     */
    public List<LogBean> searchAll(){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<LogBean> logBeanList = mLogBeanDao.queryBuilder().orderDesc(LogBeanDao.Properties.LogTimeMillis).build().list();
        if (logBeanList == null){
            logBeanList = new ArrayList<>();
        }
        return  logBeanList;
    }

}
