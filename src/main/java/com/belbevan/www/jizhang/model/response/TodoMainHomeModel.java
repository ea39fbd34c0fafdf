/*
 * Feeds the to-do home screen: two counters, all and important, plus the lists in the order
 * received. The counters read 0 and list stays null when never set.
 */
package com.belbevan.www.jizhang.model.response;

import java.util.List;

/**
 * 待办首页: counts of unfinished items (all, and starred) and the to-do lists.
 */
public class TodoMainHomeModel {

    private int all;
    private int important;
    private List<TodoMainModel> list;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getImportant() {
        return important;
    }

    public void setImportant(int important) {
        this.important = important;
    }

    public List<TodoMainModel> getList() {
        return list;
    }

    public void setList(List<TodoMainModel> list) {
        this.list = list;
    }
}
