package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the GROUP_BEAN table; initDbHelp must run before any other method.
 */
public class GroupBeanSqlUtil {
    private static final GroupBeanSqlUtil ourInstance = new GroupBeanSqlUtil();
    private GroupBeanDao mGroupBeanDao;
    private DaoSession mDaoSession;

    public static GroupBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private GroupBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"GroupBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取GroupBeanDao
        mGroupBeanDao= mDaoSession.getGroupBeanDao();
    }

    public void add(GroupBean groupBean){
        mGroupBeanDao.insertOrReplace(groupBean);
    }

    /**
     * A new group is inserted (replacing any row with its groupID); an existing one is updated
     * through its row id.
     */
    public void add(GroupBean groupBean, boolean isNew){
        if (isNew || groupBean.getId() == null){
            mGroupBeanDao.insertOrReplace(groupBean);
        } else {
            mGroupBeanDao.update(groupBean);
        }
    }

    public void addList(List<GroupBean> groupBeanList){
        mGroupBeanDao.insertOrReplaceInTx(groupBeanList);
    }

    public void delByID(String groupID){
        if (groupID == null){
            groupID="";
        }
        List<GroupBean> groupBeans = mGroupBeanDao.queryBuilder().where(GroupBeanDao.Properties.GroupID.eq(groupID)).list();
        if (groupBeans.size() > 0){
            mGroupBeanDao.deleteInTx(groupBeans);
        }
    }

    public GroupBean searchByID(String groupID){
        if (groupID == null){
            return null;
        }
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<GroupBean> groupBeans = mGroupBeanDao.queryBuilder().where(GroupBeanDao.Properties.GroupID.eq(groupID)).list();
        if (groupBeans.size() > 0){
            return groupBeans.get(0);
        } else {
            return null;
        }
    }

    public List<GroupBean> searchAll(){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<GroupBean> groupBeanList = mGroupBeanDao.queryBuilder().orderAsc(GroupBeanDao.Properties.SortNum).build().list();
        if (groupBeanList == null){
            groupBeanList = new ArrayList<>();
        }
        return  groupBeanList;
    }

}
