package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the user variables (VIBRARY_BEAN table); initDbHelp must run before any
 * other method.
 */
public class VibraryBeanSqlUtil {
    private static final VibraryBeanSqlUtil ourInstance = new VibraryBeanSqlUtil();
    private VibraryBeanDao mVibraryBeanDao;
    private DaoSession mDaoSession;

    public static VibraryBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private VibraryBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"VibraryBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取VibraryBeanDao
        mVibraryBeanDao= mDaoSession.getVibraryBeanDao();
    }

    public void add(VibraryBean vibraryBean){
        mVibraryBeanDao.insertOrReplace(vibraryBean);
    }

    public void delByID(String vibraryID){
        if (vibraryID == null){
            vibraryID="";
        }
        List<VibraryBean> vibraryBeans = mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryID.eq(vibraryID)).list();
        if (vibraryBeans.size() > 0){
            mVibraryBeanDao.deleteInTx(vibraryBeans);
        }
    }

    public VibraryBean searchByID(String vibraryID){
        if (vibraryID == null){
            return null;
        }
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<VibraryBean> vibraryBeans = mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryID.eq(vibraryID)).list();
        if (vibraryBeans.size() > 0){
            return vibraryBeans.get(0);
        } else {
            return null;
        }
    }

    public List<VibraryBean> searchAll(){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<VibraryBean> vibraryBeanList = mVibraryBeanDao.queryBuilder().build().list();
        if (vibraryBeanList == null){
            vibraryBeanList = new ArrayList<>();
        }
        return  vibraryBeanList;
    }

    public List<VibraryBean> searchByType(String vibraryType){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<VibraryBean> vibraryBeanList = mVibraryBeanDao.queryBuilder().where(VibraryBeanDao.Properties.VibraryType.eq(vibraryType == null ? "" : vibraryType)).list();
        if (vibraryBeanList == null){
            vibraryBeanList = new ArrayList<>();
        }
        return  vibraryBeanList;
    }

    /**
     * The variables a chosen one can be compared with: those of its type, other than itself. An
     * unknown ID gives an empty list.
     */
    public List<VibraryBean> searchByChoseID(String vibraryID){
        VibraryBean chose = searchByID(vibraryID);
        if (chose == null){
            return new ArrayList<>();
        }
        List<VibraryBean> vibraryBeanList = new ArrayList<>();
        for (VibraryBean vibraryBean : searchByType(chose.getVibraryType())) {
            if (!vibraryID.equals(vibraryBean.getVibraryID())){
                vibraryBeanList.add(vibraryBean);
            }
        }
        return  vibraryBeanList;
    }

}
