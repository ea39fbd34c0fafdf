/*
 * Maps one row of a local table of account books to fields with column-style names; the full
 * constructor fills every column at once, and the empty one leaves them to the setters.
 */
package com.belbevan.www.jizhang.model.sql.bean;

/**
 * One local account book (table ACCOUNT_BOOK_DAO).
 */
public class AccountBookDao {
    /**
     * Boxed, so it is null until set, unlike is_use, which starts at 0.
     */
    private Long id;
    private String book_name;
    private String backup;
    private Long create_time;
    private int is_use;

    public AccountBookDao() {
    }

    /**
     * Takes the columns in field order; id and create_time may be passed as null.
     */
    public AccountBookDao(Long id, String book_name, String backup, Long create_time, int is_use) {
        this.id = id;
        this.book_name = book_name;
        this.backup = backup;
        this.create_time = create_time;
        this.is_use = is_use;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }
}
