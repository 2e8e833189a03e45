package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide access to the remote devices (REMOTE_DEV_BEAN table); initDbHelp must run before
 * any other method.
 */
public class RemoteDevBeanSqlUtil {
    private static final RemoteDevBeanSqlUtil ourInstance = new RemoteDevBeanSqlUtil();
    private RemoteDevBeanDao mRemoteDevBeanDao;
    private DaoSession mDaoSession;

    public static RemoteDevBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private RemoteDevBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"RemoteDevBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取RemoteDevBeanDao
        mRemoteDevBeanDao= mDaoSession.getRemoteDevBeanDao();
    }

    public void add(RemoteDevBean remoteDevBean){
        mRemoteDevBeanDao.insertOrReplace(remoteDevBean);
    }

    /**
     * Rewrites a stored device through its row id.
     */
    public void update(RemoteDevBean remoteDevBean){
        mRemoteDevBeanDao.update(remoteDevBean);
    }

    public void delByID(String remoteID){
        if (remoteID == null){
            remoteID="";
        }
        List<RemoteDevBean> remoteDevBeans = mRemoteDevBeanDao.queryBuilder().where(RemoteDevBeanDao.Properties.RemoteID.eq(remoteID)).list();
        if (remoteDevBeans.size() > 0){
            mRemoteDevBeanDao.deleteInTx(remoteDevBeans);
        }
    }

    public RemoteDevBean searchByID(String remoteID){
        if (remoteID == null){
            return null;
        }
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<RemoteDevBean> remoteDevBeans = mRemoteDevBeanDao.queryBuilder().where(RemoteDevBeanDao.Properties.RemoteID.eq(remoteID)).list();
        if (remoteDevBeans.size() > 0){
            return remoteDevBeans.get(0);
        } else {
            return null;
        }
    }

    public List<RemoteDevBean> searchAll(){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<RemoteDevBean> remoteDevBeanList = mRemoteDevBeanDao.queryBuilder().build().list();
        if (remoteDevBeanList == null){
            remoteDevBeanList = new ArrayList<>();
        }
        return  remoteDevBeanList;
    }

    public List<RemoteDevBean> searchAllByGroupID(String remoteGroupID){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<RemoteDevBean> remoteDevBeanList = mRemoteDevBeanDao.queryBuilder().where(RemoteDevBeanDao.Properties.RemoteGroupID.eq(remoteGroupID == null ? "" : remoteGroupID)).list();
        if (remoteDevBeanList == null){
            remoteDevBeanList = new ArrayList<>();
        }
        return  remoteDevBeanList;
    }

    /**
     * The devices outside the given group, those of no group included.
     */
    public List<RemoteDevBean> searchAllByGroupIDOther(String remoteGroupID){
        List<RemoteDevBean> remoteDevBeanList = new ArrayList<>();
        for (RemoteDevBean remoteDevBean : searchAll()) {
            if (remoteDevBean.getRemoteGroupID() == null || !remoteDevBean.getRemoteGroupID().equals(remoteGroupID)){
                remoteDevBeanList.add(remoteDevBean);
            }
        }
        return  remoteDevBeanList;
    }

    /**
     * The remote IDs of the devices in the given group.
     */
    public Set<String> searchAllByGroupIDSet(String remoteGroupID){
        Set<String> remoteIDSet = new HashSet<>();
        for (RemoteDevBean remoteDevBean : searchAllByGroupID(remoteGroupID)) {
            remoteIDSet.add(remoteDevBean.getRemoteID());
        }
        return  remoteIDSet;
    }

    /**
     * The devices of group "666": those with no group, with "666", or whose group no longer
     * exists.
     */
    public List<RemoteDevBean> searchAllUnGroup(){
        Set<String> groupIDSet = new HashSet<>();
        for (RemoteGroupBean remoteGroupBean : RemoteGroupBeanSqlUtil.getInstance().searchAll()) {
            groupIDSet.add(remoteGroupBean.getRemoteGroupID());
        }
        List<RemoteDevBean> remoteDevBeanList = new ArrayList<>();
        for (RemoteDevBean remoteDevBean : searchAll()) {
            String groupID = remoteDevBean.getRemoteGroupID();
            if (TextUtils.isEmpty(groupID) || groupID.equals("666") || !groupIDSet.contains(groupID)){
                remoteDevBeanList.add(remoteDevBean);
            }
        }
        return  remoteDevBeanList;
    }

}
