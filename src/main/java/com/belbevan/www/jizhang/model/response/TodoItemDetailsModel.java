/*
 * Carries one to-do list and the rows shown for it. The response fills title and list with
 * ListBean items of type 0. The client adds rows of type 1 through the two short constructors, and
 * the adapter library picks each row's layout from getItemType. ListBean is Parcelable, with
 * writeToParcel and the Parcel constructor mirroring each other.
 */
package com.belbevan.www.jizhang.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A to-do list: its title and its items.
 */
public class TodoItemDetailsModel {

    private String title;
    /**
     * Rows of both kinds can sit in one list of this type, so code that wants only items should
     * check type.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A to-do item (type 0), carrying its list's id and title; or a row built by the client
     * (type 1): a group header with a title, or the separator with the finished count. isStar and
     * isComplete are 0/1; the times are epoch milliseconds.
     */
    public static class ListBean implements MultiItemEntity, Parcelable {

        private int id;
        /**
         * Id of the list an item belongs to; title holds that list's title on an item row and the
         * header text on a header row.
         */
        private int titleId;
        private String title;
        private String content;
        private String backup;
        /**
         * 0 or 1 rather than a boolean, so 1 - isStar toggles it, mapping 0 to 1 and 1 to 0.
         */
        private int isStar;
        private int isComplete;
        /**
         * Epoch milliseconds in longs; they can go straight into new Date(...).
         */
        private long createTime;
        private long updateTime;
        /**
         * 0 is the default and means an item, so only client rows need the constructors that set
         * type.
         */
        private int type;
        private int finishCount;

        public ListBean() {
        }

        /**
         * Builds a header row with only type and title set. A call with null as the second
         * argument picks this overload, since null cannot be an int.
         */
        public ListBean(int type, String title) {
            this.type = type;
            this.title = title;
        }

        /**
         * Builds the separator row with title null and finishCount set. A header has a title and
         * finishCount 0, and this is how the two type-1 rows are told apart.
         */
        public ListBean(int type, int finishCount) {
            this.type = type;
            this.finishCount = finishCount;
        }

        /**
         * Reads the eleven fields in the order writeToParcel writes them; both methods must change
         * together.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            titleId = in.readInt();
            title = in.readString();
            content = in.readString();
            backup = in.readString();
            isStar = in.readInt();
            isComplete = in.readInt();
            createTime = in.readLong();
            updateTime = in.readLong();
            type = in.readInt();
            finishCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(titleId);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(backup);
            dest.writeInt(isStar);
            dest.writeInt(isComplete);
            dest.writeLong(createTime);
            dest.writeLong(updateTime);
            dest.writeInt(type);
            dest.writeInt(finishCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Android framework looks this up by name to rebuild items, so it must stay public,
         * static and named CREATOR.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int getItemType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTitleId() {
            return titleId;
        }

        public void setTitleId(int titleId) {
            this.titleId = titleId;
        }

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

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        public int getIsStar() {
            return isStar;
        }

        public void setIsStar(int isStar) {
            this.isStar = isStar;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }
    }
}
