package com.zenmeza.ycjiejin.Bean;

import android.content.Context;

import com.zenmeza.ycjiejin.Bean.SQL.BindBeanDao;
import com.zenmeza.ycjiejin.Bean.SQL.DaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the floating ball's bound actions (BIND_BEAN table); initDbHelp must run
 * before any other method.
 */
public class BindBeanSqlUtil {
    private static final BindBeanSqlUtil ourInstance = new BindBeanSqlUtil();
    private BindBeanDao mBindBeanDao;

    public static BindBeanSqlUtil getInstance() {
        return ourInstance;
    }


    private BindBeanSqlUtil() {

    }

    public void initDbHelp(Context context){

        //创建SQLite数据库
        DaoMaster.DevOpenHelper devOpenHelper=new DaoMaster.DevOpenHelper(context,"BindBean-db",null);
        //获取可写数据库
        Database db = devOpenHelper.getWritableDb();
        // BindBean holds a floating-ball action (BallSDK.ActionEnum), so its DAO is kept out of
        // DaoMaster's schema: the table is made here and the DAO built on its own config.
        BindBeanDao.createTable(db, true);
        mBindBeanDao = new BindBeanDao(new DaoConfig(db, BindBeanDao.class));
    }

    public void add(BindBean bindBean){
        mBindBeanDao.insertOrReplace(bindBean);
    }

    public void delByID(String bindID){
        if (bindID == null){
            bindID="";
        }
        List<BindBean> bindBeans = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).list();
        if (bindBeans.size() > 0){
            mBindBeanDao.deleteInTx(bindBeans);
        }
    }

    public BindBean searchByID(String bindID){
        if (bindID == null){
            return null;
        }
        List<BindBean> bindBeans = mBindBeanDao.queryBuilder().where(BindBeanDao.Properties.BindID.eq(bindID)).list();
        if (bindBeans.size() > 0){
            return bindBeans.get(0);
        } else {
            return null;
        }
    }

    public List<BindBean> searchAll(){
        List<BindBean> bindBeanList = mBindBeanDao.queryBuilder().orderAsc(BindBeanDao.Properties.SortNum).build().list();
        if (bindBeanList == null){
            bindBeanList = new ArrayList<>();
        }
        return  bindBeanList;
    }

}
