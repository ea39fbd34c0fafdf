/*
 * Per-session holder of the two DAOs. For each DAO it copies the config from the master's map and
 * gives the copy the requested identity scope. It then builds the DAO on that copy and registers
 * it by entity class.
 */
package com.belbevan.www.jizhang.greendao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.belbevan.www.jizhang.model.sql.bean.AccountBookDao;
import com.belbevan.www.jizhang.model.sql.bean.AccountTypeDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountBookDaoDaoConfig;
    private final DaoConfig accountTypeDaoDaoConfig;

    private final AccountBookDaoDao accountBookDaoDao;
    private final AccountTypeDaoDao accountTypeDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set below belongs to this session only and is not shared
        // with other sessions. get returns null if DaoMaster did not register the class, and clone
        // then throws.
        accountBookDaoDaoConfig = daoConfigMap.get(AccountBookDaoDao.class).clone();
        accountBookDaoDaoConfig.initIdentityScope(type);

        accountTypeDaoDaoConfig = daoConfigMap.get(AccountTypeDaoDao.class).clone();
        accountTypeDaoDaoConfig.initIdentityScope(type);

        accountBookDaoDao = new AccountBookDaoDao(accountBookDaoDaoConfig, this);
        accountTypeDaoDao = new AccountTypeDaoDao(accountTypeDaoDaoConfig, this);

        // Registration lets the session's generic entity methods find the right DAO from the
        // entity's class.
        registerDao(AccountBookDao.class, accountBookDaoDao);
        registerDao(AccountTypeDao.class, accountTypeDaoDao);
    }
    
    public AccountBookDaoDao getAccountBookDaoDao() {
        return accountBookDaoDao;
    }

    public AccountTypeDaoDao getAccountTypeDaoDao() {
        return accountTypeDaoDao;
    }

}
