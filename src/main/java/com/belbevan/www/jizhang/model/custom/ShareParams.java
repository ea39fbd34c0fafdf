/*
 * Carries share content (picture location, title, link, text and a file-picture flag) between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR is what the platform calls to rebuild an instance.
 */
package com.belbevan.www.jizhang.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareParams implements Parcelable {
    private String picUrl;

    private String title;

    private String url;

    private String text;

    private boolean isFilePic;

    public ShareParams(String picUrl, String title, String url, String text, boolean isFilePic) {
        this.picUrl = picUrl;
        this.title = title;
        this.url = url;
        this.text = text;
        this.isFilePic = isFilePic;
    }

    public boolean isFilePic() {
        return isFilePic;
    }

    public void setFilePic(boolean filePic) {
        isFilePic = filePic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.text);
        // The flag goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isFilePic ? (byte) 1 : (byte) 0);
    }

    public ShareParams() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: picUrl, title, url, text, then the flag
     * byte; reordering either side shifts every later field.
     */
    protected ShareParams(Parcel in) {
        this.picUrl = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.text = in.readString();
        // Any non-zero byte reads as true.
        this.isFilePic = in.readByte() != 0;
    }

    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel source) {
            return new ShareParams(source);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }
}
