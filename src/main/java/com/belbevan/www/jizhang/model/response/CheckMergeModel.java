/*
 * Holds two local record counts as plain ints; both read 0 until set, and nothing here checks them
 * for negatives or ties them together.
 */
package com.belbevan.www.jizhang.model.response;

public class CheckMergeModel {
    private int localAccountRecordNum;
    private int localTodoNum;

    public int getLocalTodoNum() {
        return localTodoNum;
    }

    public void setLocalTodoNum(int localTodoNum) {
        this.localTodoNum = localTodoNum;
    }

    public int getLocalAccountRecordNum() {
        return localAccountRecordNum;
    }

    public void setLocalAccountRecordNum(int localAccountRecordNum) {
        this.localAccountRecordNum = localAccountRecordNum;
    }
}
