/*
 * A plain holder for one app market entry with no logic: each setter stores its value as given,
 * each getter returns it, and nothing links the three fields.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * An app market: its package, the text shown for it, and whether the app is on sale there.
 */
public class AppMarketInfoModel {

    /**
     * Defaults to false, so an entry whose flag was never set reads as not on sale.
     */
    private boolean isOnline;
    private String packageName;
    private String channelDesc;

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = channelDesc;
    }
}
