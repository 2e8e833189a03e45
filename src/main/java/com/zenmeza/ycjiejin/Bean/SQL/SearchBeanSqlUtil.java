package com.zenmeza.ycjiejin.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the search history (SEARCH_BEAN table); initDbHelp must run before any
 * other method.
 */
public class SearchBeanSqlUtil {
    private static final SearchBeanSqlUtil ourInstance = new SearchBeanSqlUtil();
    private SearchBeanDao mSearchBeanDao;
    private DaoSession mDaoSession;

    public static SearchBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private SearchBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"SearchBean-db",null);
        //获取可写数据库
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster=new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        //获取SearchBeanDao
        mSearchBeanDao= mDaoSession.getSearchBeanDao();
    }

    /**
     * KEY_WORD is UNIQUE, so searching a keyword again replaces its old row: it is kept once,
     * as the newest.
     */
    public void add(SearchBean searchBean){
        mSearchBeanDao.insertOrReplace(searchBean);
    }

    public void delByID(String keyWord){
        if (keyWord == null){
            keyWord="";
        }
        List<SearchBean> searchBeans = mSearchBeanDao.queryBuilder().where(SearchBeanDao.Properties.KeyWord.eq(keyWord)).list();
        if (searchBeans.size() > 0){
            mSearchBeanDao.deleteInTx(searchBeans);
        }
    }

    public void delAll(){
        mSearchBeanDao.deleteAll();
    }

    /**
     * Newest keyword first.
     */
    public List<SearchBean> searchAll(){
        if (mDaoSession != null){
            mDaoSession.clear();
        }
        List<SearchBean> searchBeanList = mSearchBeanDao.queryBuilder().orderDesc(SearchBeanDao.Properties.Id).build().list();
        if (searchBeanList == null){
            searchBeanList = new ArrayList<>();
        }
        return  searchBeanList;
    }

}
