/*
 * Holds one page of a paged list response: the items of that page, its page number and the total
 * page count. They are filled and read through plain accessors and never checked against each
 * other.
 */
package com.belbevan.www.jizhang.app.data.api.model;

import java.util.List;

/**
 * 分页列表数据
 **/
public class BaseListModel<T> {

    private List<T> list;
    private int page;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
