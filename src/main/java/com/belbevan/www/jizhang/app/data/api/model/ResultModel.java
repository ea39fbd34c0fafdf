/*
 * Carries a request response as a numeric code, a message and a payload of type T, each read and
 * written through plain accessors.
 */
package com.belbevan.www.jizhang.app.data.api.model;

/**
 * 普通请求返回Model
 **/
public class ResultModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 是否请求成功
     */
    public boolean isSuccess() {
        // Only code 1 counts as success, so any other value, including the default 0 of an unset
        // code, is a failure.
        return this.code == 1;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
