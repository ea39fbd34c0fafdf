/*
 * Holds the details for one account type: summary fields such as the total, the record count and
 * book and type names, plus an items list of individual records as ItemsBean. All state is plain
 * fields with getters and setters; nothing is computed here, so the total is never checked against
 * the items.
 */
package com.belbevan.www.jizhang.model.response;

import java.util.List;

public class ClassTypeDetailsModel {

    /**
     * Money is kept as a String, so callers must parse it before any arithmetic, and this class
     * never rounds or formats it.
     */
    private String allMoney;
    /**
     * Reads 0 if never set; it is stored on its own and is not derived from items.size().
     */
    private int accountNums;
    private int mainAccountTypeId;
    private String accountBookName;
    private String mainAccountTypeName;
    private int accountType;
    private String accountTypeName;
    private String accountTypeIcon;
    private int accountTypeId;
    /**
     * Null until set; getItems returns this same list, so changes made through it change this
     * model.
     */
    private List<ItemsBean> items;
    public String getAccountBookName() {
        return accountBookName;
    }

    public void setAccountBookName(String accountBookName) {
        this.accountBookName = accountBookName;
    }


    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public int getAccountNums() {
        return accountNums;
    }

    public void setAccountNums(int accountNums) {
        this.accountNums = accountNums;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    public String getAccountTypeIcon() {
        return accountTypeIcon;
    }

    public void setAccountTypeIcon(String accountTypeIcon) {
        this.accountTypeIcon = accountTypeIcon;
    }

    public int getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(int accountTypeId) {
        this.accountTypeId = accountTypeId;
    }
    public String getMainAccountTypeName() {
        return mainAccountTypeName;
    }

    public void setMainAccountTypeName(String mainAccountTypeName) {
        this.mainAccountTypeName = mainAccountTypeName;
    }
    public int getMainAccountTypeId() {
        return mainAccountTypeId;
    }

    public void setMainAccountTypeId(int mainAccountTypeId) {
        this.mainAccountTypeId = mainAccountTypeId;
    }


    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One record in the items list; static, so it can be created without an outer instance.
     */
    public static class ItemsBean {

        private int id;
        /**
         * A String like allMoney, with the same need to parse before use.
         */
        private String money;
        /**
         * Both times are held as ready-made strings; nothing here parses or orders them.
         */
        private String accountTimeStr;
        private String backup;
        private String createTimeStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAccountTimeStr() {
            return accountTimeStr;
        }

        public void setAccountTimeStr(String accountTimeStr) {
            this.accountTimeStr = accountTimeStr;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
