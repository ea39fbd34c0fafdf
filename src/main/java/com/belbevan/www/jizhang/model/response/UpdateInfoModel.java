/*
 * Holds the latest version's details, with no logic; each getter returns its field as set.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * Latest app version. size is in bytes; isForceupdate 0 means optional.
 */
public class UpdateInfoModel {

    /**
     * Download address as a string; nothing here checks it.
     */
    private String downurl;
    /**
     * Bytes held in a long; 5242880 bytes is 5 MB at 1024 × 1024 bytes per MB.
     */
    private long size;
    private int versionCode;
    private String versionName;
    /**
     * An int flag rather than a boolean, so checks compare it with 0.
     */
    private int isForceupdate;
    private String updateLog;

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getIsForceupdate() {
        return isForceupdate;
    }

    public void setIsForceupdate(int isForceupdate) {
        this.isForceupdate = isForceupdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }
}
