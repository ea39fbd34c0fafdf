/*
 * Seeds the local greenDAO database with default account types and a default account book. init
 * moves the work off the calling thread through RxUtils.Schedulers_io and runs checkoutAccountType
 * before checkoutAccountBook; each writes only when its table counts zero rows, so repeated calls
 * add nothing once data exists. initZhichuSql and initShouruSql build the fixed category lists
 * that checkoutAccountType turns into rows, and TypeModel is the in-memory shape of one list
 * entry.
 */
package com.belbevan.www.jizhang.model.sql;

import android.util.Log;

import com.belbevan.www.jizhang.base.APP;
import com.belbevan.www.jizhang.greendao.dao.AccountBookDaoDao;
import com.belbevan.www.jizhang.greendao.dao.AccountTypeDaoDao;
import com.belbevan.www.jizhang.model.sql.bean.AccountBookDao;
import com.belbevan.www.jizhang.model.sql.bean.AccountTypeDao;
import com.belbevan.www.jizhang.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SqlHelper {
    public static void init() {
        // just(1) only triggers the chain and its value is ignored; the mapper returns true
        // because RxJava 2 does not allow a map function to return null.
        Observable.just(1).compose(RxUtils.<Integer>Schedulers_io()).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) throws Exception {
                // If checkoutAccountType throws, checkoutAccountBook is skipped and the error goes
                // to the subscriber's error handler, which prints it.
                checkoutAccountType();
                checkoutAccountBook();

                return true;
            }

        }).subscribe(o -> Log.e("", ""), e -> e.printStackTrace());
    }

    /**
     * 检查一次默认账本
     */
    private static void checkoutAccountBook() {
        AccountBookDaoDao accountBookDaoDao = APP.getApp().getDaoSession().getAccountBookDaoDao();
        if (accountBookDaoDao != null) {
            // Inserts one default book only while the table has no rows; once any book exists,
            // later init calls leave the table alone.
            if (accountBookDaoDao.queryBuilder().count() == 0) {
                AccountBookDao book = new AccountBookDao();
                book.setBackup("系统默认创建的账本");
                book.setBook_name("默认账本");
                book.setCreate_time(System.currentTimeMillis());
                book.setIs_use(1);
                accountBookDaoDao.insert(book);
            }
        }
    }

    /**
     * 分类表为空时写入默认的支出和收入分类
     */
    private static void checkoutAccountType() {
        AccountTypeDaoDao accountTypeDaoDao = APP.getApp().getDaoSession().getAccountTypeDaoDao();
        if (accountTypeDaoDao != null) {
            List<TypeModel> list1 = initShouruSql();
            List<TypeModel> list = initZhichuSql();
            // Seeding happens only on an empty table: 33 rows from initZhichuSql plus 5 from
            // initShouruSql, 38 rows in all, added to data in that order.
            if (accountTypeDaoDao.queryBuilder().count() == 0) {
                accountTypeDaoDao.deleteAll();
                List<AccountTypeDao> data = new ArrayList<>();

                AccountTypeDao daozhichu;
                for (TypeModel typeModel : list) {
                    daozhichu = new AccountTypeDao();
                    // The key is left null and the TypeModel id is never copied, so stored ids do
                    // not follow the list ids.
                    daozhichu.setId(null);
                    daozhichu.setCreate_time(System.currentTimeMillis());
                    // Rows from initZhichuSql are marked type 1; those from initShouruSql get type
                    // 2 below.
                    daozhichu.setType(1);
                    daozhichu.setType_icon(typeModel.path);
                    daozhichu.setType_name(typeModel.name);
                    daozhichu.setUser_type(0);
                    data.add(daozhichu);
                }

                for (TypeModel typeModel : list1) {
                    daozhichu = new AccountTypeDao();
                    daozhichu.setId(null);
                    daozhichu.setCreate_time(System.currentTimeMillis());
                    daozhichu.setType(2);
                    daozhichu.setType_icon(typeModel.path);
                    daozhichu.setType_name(typeModel.name);
                    daozhichu.setUser_type(0);
                    data.add(daozhichu);

                }
                try {
                    // insertInTx writes the whole batch in one transaction; a failure is caught
                    // and printed so checkoutAccountBook still runs, and the table stays empty for
                    // the next init to try again.
                    accountTypeDaoDao.insertInTx(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Builds a new list on each call, so callers may change it freely: 33 entries with ids
     * counting down from 33 to 1, each with a name and a path string that ends up in type_icon.
     */
    public static List<TypeModel> initZhichuSql() {
        List<TypeModel> data = new ArrayList<>();
        data.add(new TypeModel(33, "餐饮", "category_e_catering"));
        data.add(new TypeModel(32, "购物", "category_e_shopping"));
        data.add(new TypeModel(31, "日用", "category_e_commodity"));
        data.add(new TypeModel(30, "交通", "category_e_traffic"));
        data.add(new TypeModel(29, "蔬菜", "category_e_vegetable"));
        data.add(new TypeModel(28, "水果", "category_e_fruite"));
        data.add(new TypeModel(27, "零食", "category_e_snack"));
        data.add(new TypeModel(26, "运动", "category_e_sport"));
        data.add(new TypeModel(25, "娱乐", "category_e_entertainmente"));
        data.add(new TypeModel(24, "通讯", "category_e_communicate"));
        data.add(new TypeModel(23, "服饰", "category_e_dress"));
        data.add(new TypeModel(22, "美容", "category_e_beauty"));
        data.add(new TypeModel(21, "住房", "category_e_house"));
        data.add(new TypeModel(20, "居家", "category_e_home"));
        data.add(new TypeModel(19, "孩子", "category_e_child"));
        data.add(new TypeModel(18, "长辈", "category_e_elder"));
        data.add(new TypeModel(17, "社交", "category_e_social"));
        data.add(new TypeModel(16, "旅行", "category_e_travel"));
        data.add(new TypeModel(15, "烟酒", "category_e_smoke"));
        data.add(new TypeModel(14, "数码", "category_e_digital"));
        data.add(new TypeModel(13, "汽车", "category_e_car"));
        data.add(new TypeModel(12, "医疗", "category_e_medical"));
        data.add(new TypeModel(11, "书籍", "category_e_books"));
        data.add(new TypeModel(10, "学习", "category_e_study"));
        data.add(new TypeModel(9, "宠物", "category_e_pet"));

        data.add(new TypeModel(8, "礼金", "category_e_money"));
        data.add(new TypeModel(7, "礼物", "category_e_gift"));
        data.add(new TypeModel(6, "办公", "category_e_office"));

        data.add(new TypeModel(5, "维修", "category_e_repair"));

        data.add(new TypeModel(4, "捐赠", "category_e_donate"));

        data.add(new TypeModel(3, "彩票", "category_e_lottery"));

        data.add(new TypeModel(2, "亲友", "category_e_friend"));

        data.add(new TypeModel(1, "快递", "category_e_express"));
        return data;
    }

    /**
     * Five entries with ids 5 down to 1; these ids overlap the other list, for example id 2
     * appears in both, so an id is only unique within one list.
     */
    public static List<TypeModel> initShouruSql() {
        List<TypeModel> data = new ArrayList<>();
        data.add(new TypeModel(5, "工资", "category_i_wage"));
        data.add(new TypeModel(4, "兼职", "category_i_parttimework"));
        data.add(new TypeModel(3, "理财", "category_i_finance"));
        data.add(new TypeModel(2, "礼金", "category_i_money"));
        data.add(new TypeModel(1, "其他", "category_i_other"));
        return data;
    }

    /**
     * Mutable entry of a category list; isSelect is not set by the constructor and so starts
     * false.
     */
    public static class TypeModel {
        private String name;
        private String path;
        private long id;
        private boolean isSelect;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Arguments come as id, name, path, not in field order, so swapping name and path compiles
         * but stores the wrong values.
         */
        public TypeModel(long id, String name, String path) {
            this.name = name;
            this.id = id;
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
