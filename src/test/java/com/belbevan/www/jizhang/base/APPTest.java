/*
 * Checks that starting the application fills the local greenDAO database with 38 categories, 33 of
 * type 1 and 5 of type 2, and one book named by the app, and that running onCreate again on the
 * same database adds none.
 */
package com.belbevan.www.jizhang.base;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.greendao.dao.AccountBookDaoDao;
import com.belbevan.www.jizhang.greendao.dao.AccountTypeDaoDao;
import com.belbevan.www.jizhang.greendao.dao.DaoSession;
import com.belbevan.www.jizhang.model.sql.bean.AccountBookDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class APPTest {

    @Test
    public void firstStartSeedsCategoriesAndBookOnce() {
        APP app = (APP) RuntimeEnvironment.getApplication();
        DaoSession session = app.getDaoSession();
        AccountTypeDaoDao types = session.getAccountTypeDaoDao();
        AccountBookDaoDao books = session.getAccountBookDaoDao();
        // The seeding finishes asynchronously, so the test polls until both counts are reached.
        Jobs.waitUntil(() -> types.count() == 38 && books.count() == 1);
        assertEquals(33, types.queryBuilder().where(AccountTypeDaoDao.Properties.Type.eq(1)).count());
        assertEquals(5, types.queryBuilder().where(AccountTypeDaoDao.Properties.Type.eq(2)).count());
        List<AccountBookDao> all = books.loadAll();
        assertEquals("默认账本", all.get(0).getBook_name());

        app.onCreate();   // a second start on the same storage
        // Gives any second seeding time to run before the counts are checked, so duplicates would
        // show up.
        Jobs.idle(500);
        assertEquals(38, types.count());
        assertEquals(1, books.count());
    }
}
