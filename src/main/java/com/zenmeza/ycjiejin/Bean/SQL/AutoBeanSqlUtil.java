/*
 * Gives one shared access point to the AUTO_BEAN table. initDbHelp opens the "AutoBean-db"
 * database and stores its session and AutoBeanDao, and every other method uses that DAO, so
 * initDbHelp must run first. add, delByID and delAll post a ChangeAutoBean event on the default
 * EventBus and call ExecuteSDK's checkListener after writing. searchByID and searchAll clear the
 * session cache first so they load fresh objects.
 */
package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenmeza.ycjiejin.ActionSDK.ExecuteSDK;
import com.zenmeza.ycjiejin.Bean.ChangeAutoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class AutoBeanSqlUtil {
    /**
     * This instance is created when the class loads, and its two fields stay null until initDbHelp
     * fills them.
     */
    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();
    private AutoBeanDao mAutoBeanDao;
    private DaoSession mDaoSession;

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private AutoBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"AutoBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取AutoBeanDao
        mAutoBeanDao= mDaoSession.getAutoBeanDao();
    }

    public void add(AutoBean groupBean){
        // Because of insertOrReplace, a bean with an existing id, or with an existing AUTO_ID
        // through the UNIQUE column, overwrites that row.
        mAutoBeanDao.insertOrReplace(groupBean);
        EventBus.getDefault().post(new ChangeAutoBean(true));
        ExecuteSDK.getInstance().checkListener();
    }

    public void addList(List<AutoBean> groupBeanList){
        // Writes the whole list in one transaction. Unlike add, it posts no ChangeAutoBean event
        // and only calls checkListener.
        mAutoBeanDao.insertOrReplaceInTx(groupBeanList);
        ExecuteSDK.getInstance().checkListener();
    }

    public void delByID(String autoID){
        // A null ID becomes "", so the query matches only rows whose AUTO_ID is the empty string.
        // Only the first match is deleted, and the event and checkListener fire even when nothing
        // matched.
        if (autoID == null){
            autoID="";
        }
        ArrayList<AutoBean> autoBeans = (ArrayList<AutoBean>) mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(autoID)).list();
        if (autoBeans.size() > 0){
            mAutoBeanDao.delete(autoBeans.get(0));
        }
        EventBus.getDefault().post(new ChangeAutoBean(true));
        ExecuteSDK.getInstance().checkListener();
    }

    public void delAll(){
        try {
            // A failure while loading or deleting is printed and swallowed, and the finally block
            // still posts the event and calls checkListener.
            List<AutoBean> all = mAutoBeanDao.queryBuilder().build().list();
            mAutoBeanDao.deleteInTx(all);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EventBus.getDefault().post(new ChangeAutoBean(true));
            ExecuteSDK.getInstance().checkListener();
        }
    }

    public AutoBean searchByID(String autoID){
        if (autoID == null){
            return null;
        }
        //清除会话缓存，保证读到最新数据
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        // When several rows match, the one with the highest SortNum is returned.
        ArrayList<AutoBean> autoBeans = (ArrayList<AutoBean>) mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(autoID)).orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (autoBeans.size() > 0){
            return autoBeans.get(0);
        } else {
            return null;
        }
    }

    /**
     * groudID must be non-null because equals is called on it. Any value other than "666" returns
     * that group's rows in ascending SortNum order, the opposite of the "666" branch.
     */
    public List<AutoBean> searchAllByGroup(String groudID){
        //"666"分组收集未分组或所属分组已不存在的自动化，并把它们归入该分组
        if (groudID.equals("666")){
            // For example, if "a" is the only group, autos whose groupID is null, "a", "b" and
            // "666" yield the null, "b" and "666" ones. The null and "b" ones are first saved with
            // "666", and each save goes through add and posts its own event. The order follows
            // searchAll, highest SortNum first.
            List<GroupBean> groupBeans = GroupBeanSqlUtil.getInstance().searchAll();
            Set<String> tolerateID = new HashSet<>();
            for (GroupBean groupBean : groupBeans) {
                tolerateID.add(groupBean.getGroupID());
            }
            List<AutoBean> rulesList = new ArrayList<>();
            List<AutoBean> autoBeans = AutoBeanSqlUtil.getInstance().searchAll();
            for (AutoBean autoBean : autoBeans) {
                String groupID = autoBean.getGroupID();
                if (TextUtils.isEmpty(groupID)){
                    autoBean.setGroupID("666");
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                    rulesList.add(autoBean);
                } else {
                    if (groupID.equals("666")){
                        rulesList.add(autoBean);
                    } else {
                        if (!tolerateID.contains(groupID)){
                            autoBean.setGroupID("666");
                            AutoBeanSqlUtil.getInstance().add(autoBean);
                            rulesList.add(autoBean);
                        }
                    }
                }
            }
            return  rulesList;
        } else {
            ArrayList<AutoBean> autoBeanList = (ArrayList<AutoBean>) mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.GroupID.eq(groudID)).orderAsc(AutoBeanDao.Properties.SortNum).list();
            if (autoBeanList == null){
                autoBeanList = new ArrayList<>();
            }
            return  autoBeanList;
        }
    }

    public List<AutoBean> searchAllByGroupNot(String groudID){
        // The automations outside the group, those without a group included.
        ArrayList<AutoBean> autoBeanList = (ArrayList<AutoBean>) mAutoBeanDao.queryBuilder().whereOr(AutoBeanDao.Properties.GroupID.notEq(groudID), AutoBeanDao.Properties.GroupID.isNull()).orderAsc(AutoBeanDao.Properties.SortNum).list();
        if (autoBeanList == null){
            autoBeanList = new ArrayList<>();
        }
        return  autoBeanList;
    }

    public List<AutoBean> searchAll(){
        //清除会话缓存，保证读到最新数据
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<AutoBean> autoBeanList = mAutoBeanDao.queryBuilder().orderDesc(AutoBeanDao.Properties.SortNum).build().list();
        if (autoBeanList == null){
            autoBeanList = new ArrayList<>();
        }
        return  autoBeanList;
    }

    public AutoBean searchByName(String name){
        // The name is wrapped in % for a substring LIKE, so any % or _ inside the name also acts
        // as a wildcard. "lamp" matches "Desk Lamp" because SQLite's LIKE ignores ASCII case by
        // default.
        ArrayList<AutoBean> autoBeans = (ArrayList<AutoBean>) mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoName.like("%"+name+"%")).orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (autoBeans.size() > 0){
            return autoBeans.get(0);
        } else {
            return null;
        }
    }

    public List<AutoBean> searchByNameList(String name){
        ArrayList<AutoBean> autoBeanList = (ArrayList<AutoBean>) mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoName.like("%"+name+"%")).orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (autoBeanList == null){
            autoBeanList = new ArrayList<>();
        }
        return  autoBeanList;
    }

    public List<AutoBean> searchAllQuicker(){
        // Returns only rows with the IS_QUICKER_AUTO flag set, highest SortNum first.
        List<AutoBean> autoBeanList = mAutoBeanDao.queryBuilder().orderDesc(AutoBeanDao.Properties.SortNum).where(AutoBeanDao.Properties.IsQuickerAuto.eq(true)).build().list();
        if (autoBeanList == null){
            autoBeanList = new ArrayList<>();
        }
        return  autoBeanList;
    }

    public void delByIDSet(Set<String> tolerateGroupID){
        // Each string is passed to delByID as an AUTO_ID, so every entry triggers its own event
        // and checkListener call.
        for (String groupBeanId : tolerateGroupID) {
            delByID(groupBeanId);
        }
    }

}
