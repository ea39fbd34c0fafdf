/*
 * Nested result for one month's listing. The top level carries month date, income and outcome
 * strings, the current account book's name and id, and a list of AccountModel groups. Each group
 * has its own date, income and outcome plus a list of Accouts entries. Accouts repeats the entry
 * fields of AccountsDao and adds an item type and group-style date and amounts, and it implements
 * the adapter library's MultiItemEntity so entries can sit in a multi-type list.
 */
package com.belbevan.www.jizhang.model.sql.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeSqlData {

    private String monthDate;
    private String monthIncome;
    private String monthOutcome;
    private String currentAccountBook;
    /**
     * A primitive long, so it reads 0 if never set, while the book name stays null.
     */
    private long currentAccountBookId;

    /**
     * The setter stores the given list reference itself, so later changes to the caller's list
     * show through the getter.
     */
    private List<AccountModel> accoutsModel;

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getMonthOutcome() {
        return monthOutcome;
    }

    public void setMonthOutcome(String monthOutcome) {
        this.monthOutcome = monthOutcome;
    }

    public String getCurrentAccountBook() {
        return currentAccountBook;
    }

    public void setCurrentAccountBook(String currentAccountBook) {
        this.currentAccountBook = currentAccountBook;
    }

    public long getCurrentAccountBookId() {
        return currentAccountBookId;
    }

    public void setCurrentAccountBookId(long currentAccountBookId) {
        this.currentAccountBookId = currentAccountBookId;
    }

    public List<AccountModel> getAccoutsModel() {
        return accoutsModel;
    }

    public void setAccoutsModel(List<AccountModel> accoutsModel) {
        this.accoutsModel = accoutsModel;
    }

    /**
     * One group in the month: a date string, income and outcome strings, and the entries that
     * belong under it.
     */
    public static class AccountModel {
        private String date;
        private String income;
        private String outcome;
        /**
         * Null until setAccouts is called; readers must handle a null list as well as an empty
         * one.
         */
        private List<Accouts> accouts;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<Accouts> getAccouts() {
            return accouts;
        }

        public void setAccouts(List<Accouts> accouts) {
            this.accouts = accouts;
        }
    }

    /**
     * Entry type for the list. It carries the same thirteen values as AccountsDao plus itemType,
     * date, income and outcome, and implements MultiItemEntity so a multi-type adapter can ask
     * each item which layout to use.
     */
    public static class Accouts implements MultiItemEntity {
        /**
         * Null by default, matching AccountsDao, so unsaved entries have no id.
         */
        private Long id = null;
        private Long create_time;
        private String money;
        private int account_type;
        private String backup;
        private String class_type_name;
        private Long class_type_id;
        private String main_class_type_name;
        private int main_class_type_id;
        private String account_book_name;
        private Long account_time;
        private Long account_book_id;
        private String class_type_icon;
        /**
         * Written only through setItemType and read only through getItemType; left at 0 when never
         * set, so such items are reported as type 0.
         */
        private int itemType;
        /**
         * These three mirror AccountModel's fields, letting a single Accouts carry a group's date
         * and amounts when items sit in one flat list.
         */
        private String date;
        private String income;
        private String outcome;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public String getClass_type_icon() {
            return class_type_icon;
        }

        public void setClass_type_icon(String class_type_icon) {
            this.class_type_icon = class_type_icon;
        }

        /**
         * The matching read is getItemType near the end of the class, which is the interface
         * override.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getClass_type_name() {
            return class_type_name;
        }

        public void setClass_type_name(String class_type_name) {
            this.class_type_name = class_type_name;
        }

        public Long getClass_type_id() {
            return class_type_id;
        }

        public void setClass_type_id(Long class_type_id) {
            this.class_type_id = class_type_id;
        }

        public String getMain_class_type_name() {
            return main_class_type_name;
        }

        public void setMain_class_type_name(String main_class_type_name) {
            this.main_class_type_name = main_class_type_name;
        }

        public int getMain_class_type_id() {
            return main_class_type_id;
        }

        public void setMain_class_type_id(int main_class_type_id) {
            this.main_class_type_id = main_class_type_id;
        }

        public String getAccount_book_name() {
            return account_book_name;
        }

        public void setAccount_book_name(String account_book_name) {
            this.account_book_name = account_book_name;
        }

        public Long getAccount_time() {
            return account_time;
        }

        public void setAccount_time(Long account_time) {
            this.account_time = account_time;
        }

        public Long getAccount_book_id() {
            return account_book_id;
        }

        public void setAccount_book_id(Long account_book_id) {
            this.account_book_id = account_book_id;
        }

        /**
         * Returns the value given to setItemType, or 0 if none; the multi-type adapter reads this
         * to pick each row's layout.
         */
        @Override
        public int getItemType() {
            return this.itemType;
        }
    }
}
