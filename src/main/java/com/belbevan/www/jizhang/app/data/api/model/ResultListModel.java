/*
 * Holds a paged list response: a status code, a message and a BaseListModel page, with helpers
 * that read the page's fields.
 */
package com.belbevan.www.jizhang.app.data.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * List请求返回Model
 **/
public class ResultListModel<T> {

    private int code ;
    private String msg ;
    private BaseListModel<T> data ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns a fresh empty list when data is null, so callers can iterate without a null check.
     */
    public List<T> getList() {
        if (this.data != null) {
            return this.data.getList();
        } else return new ArrayList<>();
    }

    /**
     * 是否请求成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        // Only code 1 counts as success; any other value, including the default 0, is a failure.
        return this.code == 1;
    }


    /**
     * 是否是首页
     *
     * @return 是否是首页
     */
    public boolean isFirstPage() {
        return this.data != null && this.data.getPage() == 1;
    }

    /**
     * 是否是末页
     *
     * @return 是否是末页
     */
    public boolean isLastPage() {
        // Both page checks return false when data is null. A single-page result (page 1 of 1) is
        // both first and last, and page 3 of 3 is last.
        return this.data != null && this.data.getPage() == this.data.getTotalPage();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BaseListModel<T> getData() {
        return data;
    }

    public void setData(BaseListModel<T> data) {
        this.data = data;
    }
}
