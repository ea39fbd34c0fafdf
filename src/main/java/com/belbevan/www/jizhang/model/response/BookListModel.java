/*
 * Lets one 账本 travel in an Android Parcel. writeToParcel flattens the six fields, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.belbevan.www.jizhang.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账本. isUsing marks the book new records go into; budget may be empty.
 */
public class BookListModel implements Parcelable {

    private int bookId;
    private String bookName;
    private int accountRecordNum;
    private boolean isUsing;
    private String backup;
    private String budget;

    public BookListModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names. Adding, removing or reordering a field in one method without the other shifts every
     * later value.
     */
    protected BookListModel(Parcel in) {
        bookId = in.readInt();
        bookName = in.readString();
        accountRecordNum = in.readInt();
        // The boolean travels as one byte; any nonzero byte reads as true, matching the 1 or 0
        // written.
        isUsing = in.readByte() != 0;
        backup = in.readString();
        budget = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeString(bookName);
        dest.writeInt(accountRecordNum);
        dest.writeByte((byte) (isUsing ? 1 : 0));
        dest.writeString(backup);
        dest.writeString(budget);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened object holds no file descriptors.
        return 0;
    }

    /**
     * The Android framework looks up this static field by name to rebuild instances, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<BookListModel> CREATOR = new Creator<BookListModel>() {
        @Override
        public BookListModel createFromParcel(Parcel in) {
            return new BookListModel(in);
        }

        @Override
        public BookListModel[] newArray(int size) {
            return new BookListModel[size];
        }
    };

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getAccountRecordNum() {
        return accountRecordNum;
    }

    public void setAccountRecordNum(int accountRecordNum) {
        this.accountRecordNum = accountRecordNum;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }
}
