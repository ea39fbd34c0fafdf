/*
 * Plain mutable holder for one account entry's thirteen values, with a no-argument constructor and
 * one that sets every field at once. Each field has a getter and setter that read or write it
 * directly, with no checks or conversion.
 */
package com.belbevan.www.jizhang.model.sql.bean;

public class AccountsDao {
    /**
     * Starts as null rather than a number, so an object built with the no-argument constructor
     * reports no id until setId is called.
     */
    private Long id = null;
    private Long create_time;
    /**
     * The amount is kept as text and never parsed here, so its format is whatever the caller
     * stores.
     */
    private String money;
    /**
     * A primitive int, so it reads 0 when never set, while the Long fields read null.
     */
    private int account_type;
    private String backup;
    private String class_type_name;
    private Long class_type_id;
    private String main_class_type_name;
    /**
     * Unlike class_type_id, which is a Long, this id is an int: an unset main id reads 0 and an
     * unset class id reads null, and callers must test each the right way.
     */
    private int main_class_type_id;
    private String account_book_name;
    private Long account_time;
    private Long account_book_id;
    private String class_type_icon;

    /**
     * Leaves every reference field null, including id, and both int fields at 0.
     */
    public AccountsDao() {
    }

    /**
     * Arguments are assigned in declaration order; several neighbours share a type (account_time
     * and account_book_id are both Long), so swapping them at a call site compiles without error
     * and silently stores wrong values.
     */
    public AccountsDao(Long id, Long create_time, String money,
            int account_type, String backup, String class_type_name,
            Long class_type_id, String main_class_type_name,
            int main_class_type_id, String account_book_name,
            Long account_time, Long account_book_id, String class_type_icon) {
        this.id = id;
        this.create_time = create_time;
        this.money = money;
        this.account_type = account_type;
        this.backup = backup;
        this.class_type_name = class_type_name;
        this.class_type_id = class_type_id;
        this.main_class_type_name = main_class_type_name;
        this.main_class_type_id = main_class_type_id;
        this.account_book_name = account_book_name;
        this.account_time = account_time;
        this.account_book_id = account_book_id;
        this.class_type_icon = class_type_icon;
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

    /**
     * Never null, since the field is primitive; 0 means either unset or a stored 0.
     */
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

    /**
     * Returns 0 when unset, with no way to tell that apart from a stored 0.
     */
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

    public String getClass_type_icon() {
        return class_type_icon;
    }

    public void setClass_type_icon(String class_type_icon) {
        this.class_type_icon = class_type_icon;
    }
}
