/*
 * Holds one system message as received, with no logic. Callers read type to decide the action and
 * createTime to show when the message was sent.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * 系统消息. createTime is in epoch milliseconds; type 1 opens the add-record screen, 2 offers
 * the bill export, anything else only informs.
 */
public class SystemMsgModel {

    private String title;
    private String content;
    /**
     * Milliseconds, unlike the seconds used by record times, so it can go straight to new
     * Date(createTime).
     */
    private long createTime;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
