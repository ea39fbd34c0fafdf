/*
 * Keeps two strings as received: qqNum is for display and qqGroupKey is passed on when joining;
 * nothing here checks either format.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * QQ群信息: the group number shown and the key used to join it.
 */
public class QqGroupInfoResp {

    private String qqNum;
    private String qqGroupKey;

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public void setQqGroupKey(String qqGroupKey) {
        this.qqGroupKey = qqGroupKey;
    }
}
