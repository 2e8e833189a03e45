package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the groups of remote devices (REMOTE_GROUP_BEAN table); initDbHelp must
 * run before any other method.
 */
public class RemoteGroupBeanSqlUtil {
    private static final RemoteGroupBeanSqlUtil ourInstance = new RemoteGroupBeanSqlUtil();
    private RemoteGroupBeanDao mRemoteGroupBeanDao;
    private DaoSession mDaoSession;

    public static RemoteGroupBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private RemoteGroupBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"RemoteGroupBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取RemoteGroupBeanDao
        mRemoteGroupBeanDao= mDaoSession.getRemoteGroupBeanDao();
    }

    public void add(RemoteGroupBean remoteGroupBean){
        mRemoteGroupBeanDao.insertOrReplace(remoteGroupBean);
    }

    public void delByID(String remoteGroupID){
        if (remoteGroupID == null){
            remoteGroupID="";
        }
        List<RemoteGroupBean> remoteGroupBeans = mRemoteGroupBeanDao.queryBuilder().where(RemoteGroupBeanDao.Properties.RemoteGroupID.eq(remoteGroupID)).list();
        if (remoteGroupBeans.size() > 0){
            mRemoteGroupBeanDao.deleteInTx(remoteGroupBeans);
        }
    }

    public List<RemoteGroupBean> searchAll(){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<RemoteGroupBean> remoteGroupBeanList = mRemoteGroupBeanDao.queryBuilder().orderAsc(RemoteGroupBeanDao.Properties.SortNum).build().list();
        if (remoteGroupBeanList == null){
            remoteGroupBeanList = new ArrayList<>();
        }
        return  remoteGroupBeanList;
    }

}
