package com.zenmeza.ycjiejin.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig autoBeanDaoConfig;
    private final DaoConfig groupBeanDaoConfig;
    private final DaoConfig logBeanDaoConfig;
    private final DaoConfig vibraryBeanDaoConfig;
    private final DaoConfig remoteDevBeanDaoConfig;
    private final DaoConfig remoteGroupBeanDaoConfig;
    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig noticBeanDaoConfig;
    private final DaoConfig shareBeanDaoConfig;

    private final AutoBeanDao autoBeanDao;
    private final GroupBeanDao groupBeanDao;
    private final LogBeanDao logBeanDao;
    private final VibraryBeanDao vibraryBeanDao;
    private final RemoteDevBeanDao remoteDevBeanDao;
    private final RemoteGroupBeanDao remoteGroupBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final NoticBeanDao noticBeanDao;
    private final ShareBeanDao shareBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        autoBeanDaoConfig = daoConfigMap.get(AutoBeanDao.class).clone();
        autoBeanDaoConfig.initIdentityScope(type);

        groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        vibraryBeanDaoConfig = daoConfigMap.get(VibraryBeanDao.class).clone();
        vibraryBeanDaoConfig.initIdentityScope(type);

        remoteDevBeanDaoConfig = daoConfigMap.get(RemoteDevBeanDao.class).clone();
        remoteDevBeanDaoConfig.initIdentityScope(type);

        remoteGroupBeanDaoConfig = daoConfigMap.get(RemoteGroupBeanDao.class).clone();
        remoteGroupBeanDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        noticBeanDaoConfig = daoConfigMap.get(NoticBeanDao.class).clone();
        noticBeanDaoConfig.initIdentityScope(type);

        shareBeanDaoConfig = daoConfigMap.get(ShareBeanDao.class).clone();
        shareBeanDaoConfig.initIdentityScope(type);

        autoBeanDao = new AutoBeanDao(autoBeanDaoConfig, this);
        groupBeanDao = new GroupBeanDao(groupBeanDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        vibraryBeanDao = new VibraryBeanDao(vibraryBeanDaoConfig, this);
        remoteDevBeanDao = new RemoteDevBeanDao(remoteDevBeanDaoConfig, this);
        remoteGroupBeanDao = new RemoteGroupBeanDao(remoteGroupBeanDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        noticBeanDao = new NoticBeanDao(noticBeanDaoConfig, this);
        shareBeanDao = new ShareBeanDao(shareBeanDaoConfig, this);

        registerDao(AutoBean.class, autoBeanDao);
        registerDao(GroupBean.class, groupBeanDao);
        registerDao(LogBean.class, logBeanDao);
        registerDao(VibraryBean.class, vibraryBeanDao);
        registerDao(RemoteDevBean.class, remoteDevBeanDao);
        registerDao(RemoteGroupBean.class, remoteGroupBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(NoticBean.class, noticBeanDao);
        registerDao(ShareBean.class, shareBeanDao);
    }
    
    public void clear() {
        autoBeanDaoConfig.clearIdentityScope();
        groupBeanDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
        vibraryBeanDaoConfig.clearIdentityScope();
        remoteDevBeanDaoConfig.clearIdentityScope();
        remoteGroupBeanDaoConfig.clearIdentityScope();
        searchBeanDaoConfig.clearIdentityScope();
        noticBeanDaoConfig.clearIdentityScope();
        shareBeanDaoConfig.clearIdentityScope();
    }

    public AutoBeanDao getAutoBeanDao() {
        return autoBeanDao;
    }

    public GroupBeanDao getGroupBeanDao() {
        return groupBeanDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    public VibraryBeanDao getVibraryBeanDao() {
        return vibraryBeanDao;
    }

    public RemoteDevBeanDao getRemoteDevBeanDao() {
        return remoteDevBeanDao;
    }

    public RemoteGroupBeanDao getRemoteGroupBeanDao() {
        return remoteGroupBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public NoticBeanDao getNoticBeanDao() {
        return noticBeanDao;
    }

    public ShareBeanDao getShareBeanDao() {
        return shareBeanDao;
    }

}
