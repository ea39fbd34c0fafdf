/*
 * Maps one row of a local table of account categories; the full constructor sets all six columns
 * in declaration order, and the empty one leaves them to the setters.
 */
package com.belbevan.www.jizhang.model.sql.bean;

/**
 * One local account category (table ACCOUNT_TYPE_DAO). type 1 is expense, 2 income.
 */
public class AccountTypeDao {
    /**
     * id and create_time are boxed and stay null until set; type and user_type are primitive and
     * start at 0, which is neither the expense nor the income value.
     */
    private Long id;
    private Long create_time;
    private int type;
    private String type_icon;
    private String type_name;
    private int user_type;

    public AccountTypeDao() {
    }

    /**
     * type_icon comes before type_name and both are Strings, so swapping them compiles without
     * error.
     */
    public AccountTypeDao(Long id, Long create_time, int type, String type_icon,
            String type_name, int user_type) {
        this.id = id;
        this.create_time = create_time;
        this.type = type;
        this.type_icon = type_icon;
        this.type_name = type_name;
        this.user_type = user_type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_icon() {
        return type_icon;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
