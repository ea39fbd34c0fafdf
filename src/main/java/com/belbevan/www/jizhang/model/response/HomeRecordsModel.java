/*
 * Holds the home screen's month view of the current book as returned, plus a flat row list the
 * client derives from it. accoutsModel nests records under days, each AccoutsModelBean holding its
 * accouts. list instead holds AccoutsBean rows of two kinds told apart by itemType, which the
 * adapter library reads through MultiItemEntity to choose a row layout. Only AccoutsBean is
 * Parcelable, so a single record or title row can be put into a Parcel while the month and day
 * holders cannot. No method here computes anything: totals and percentages arrive as strings and
 * are kept as given.
 */
package com.belbevan.www.jizhang.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One month of records of the current book, grouped by day (newest day first). Amounts are
 * decimal strings. list is filled by the client from accoutsModel, never by the server.
 */
public class HomeRecordsModel {

    /**
     * Month label as a string; nothing here parses it or checks its format.
     */
    private String monthDate;
    /**
     * Month totals are decimal strings, so arithmetic needs parsing first, for instance with
     * BigDecimal, which keeps "12.30" exact where a float cannot hold 0.3 exactly.
     */
    private String monthIncome;
    private String monthOutcome;
    /**
     * Name and id of the book the month belongs to; the id is a plain int and reads 0 when never
     * set.
     */
    private String currentAccountBook;
    private int currentAccountBookId;
    /**
     * Both are strings and stay null until set, so check them before parsing.
     */
    private String budgetSurplus;
    private String surplusPercent;
    /**
     * Server shape: one entry per day, newest first as the class comment says, each with that
     * day's records.
     */
    private List<AccoutsModelBean> accoutsModel;
    /**
     * Flat row list for the adapter; it stays null until the client sets it. If each day
     * contributes one title row (itemType 0) followed by its records (itemType 1), two days with 2
     * and 1 records give 5 rows: title, record, record, title, record.
     */
    private List<AccoutsModelBean.AccoutsBean> list;

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getMonthOutcome() {
        return monthOutcome;
    }

    public void setMonthOutcome(String monthOutcome) {
        this.monthOutcome = monthOutcome;
    }

    public String getCurrentAccountBook() {
        return currentAccountBook;
    }

    public void setCurrentAccountBook(String currentAccountBook) {
        this.currentAccountBook = currentAccountBook;
    }

    public int getCurrentAccountBookId() {
        return currentAccountBookId;
    }

    public void setCurrentAccountBookId(int currentAccountBookId) {
        this.currentAccountBookId = currentAccountBookId;
    }

    public String getBudgetSurplus() {
        return budgetSurplus;
    }

    public void setBudgetSurplus(String budgetSurplus) {
        this.budgetSurplus = budgetSurplus;
    }

    public String getSurplusPercent() {
        return surplusPercent;
    }

    public void setSurplusPercent(String surplusPercent) {
        this.surplusPercent = surplusPercent;
    }

    public List<AccoutsModelBean> getAccoutsModel() {
        return accoutsModel;
    }

    public void setAccoutsModel(List<AccoutsModelBean> accoutsModel) {
        this.accoutsModel = accoutsModel;
    }

    public List<AccoutsModelBean.AccoutsBean> getList() {
        return list;
    }

    public void setList(List<AccoutsModelBean.AccoutsBean> list) {
        this.list = list;
    }

    /**
     * One day: its date (no spaces), the day's totals and its records.
     */
    public static class AccoutsModelBean {

        /**
         * Day key; the title row built for this day carries a date, income and outcome of its own
         * in AccoutsBean.
         */
        private String date;
        /**
         * Day totals as decimal strings, kept apart from the month totals; nothing here checks
         * that the days add up to the month.
         */
        private String income;
        private String outcome;
        /**
         * Records of this day; null until set, so check it before iterating.
         */
        private List<AccoutsBean> accouts;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getOutcome() {
            return outcome;
        }

        public void setOutcome(String outcome) {
            this.outcome = outcome;
        }

        public List<AccoutsBean> getAccouts() {
            return accouts;
        }

        public void setAccouts(List<AccoutsBean> accouts) {
            this.accouts = accouts;
        }

        /**
         * One record (itemType 1), or a day title row built by the client (itemType 0, with date,
         * income and outcome). accountTime is in epoch seconds; accountType 1 支出, 2 收入.
         */
        public static class AccoutsBean implements MultiItemEntity, Parcelable {

            /**
             * Chooses the row kind through getItemType. It defaults to 0, the title-row kind, so a
             * record must carry 1 or be given it with setItemType before it reaches the adapter,
             * or it is drawn as a day title.
             */
            private int itemType;
            /**
             * date, income and outcome matter only on title rows; on a record they stay null
             * unless set.
             */
            private String date;
            private String income;
            private String outcome;
            /**
             * From here on the fields describe a record; on a title row they keep their defaults
             * of 0, null and false.
             */
            private int id;
            /**
             * Epoch seconds in an int. Date and Calendar.setTimeInMillis expect milliseconds, so
             * multiply as a long, as in 1000L * accountTime. In int arithmetic, 1000 * accountTime
             * overflows for any time later than about 24.8 days after the epoch, because
             * 2147483647 / 1000 is 2147483 seconds.
             */
            private int accountTime;
            /**
             * Text forms of the account and creation times, kept as received; nothing here derives
             * them from accountTime.
             */
            private String accountTimeStr;
            private String createTimeStr;
            /**
             * 0 is the unset default and matches neither 支出 nor 收入.
             */
            private int accountType;
            /**
             * Amount as a decimal string; nothing here fixes whether it carries a sign, so take
             * the direction from accountType.
             */
            private String money;
            /**
             * Category id, name and icon as received; the icon is a string, and nothing here
             * resolves it to an image.
             */
            private int classTypeId;
            private String classTypeName;
            private String classTypeIcon;
            private String mainClassTypeName;
            private String accountBookName;
            private String backup;
            /**
             * UI state held on the row. It is written into the Parcel too, so a copy rebuilt from
             * a Parcel keeps it.
             */
            private boolean isExpand;

            public AccoutsBean() {
            }

            /**
             * Reads the seventeen fields in the order writeToParcel writes them. The two methods
             * must change together, or every later field is read from the wrong slot.
             */
            protected AccoutsBean(Parcel in) {
                itemType = in.readInt();
                date = in.readString();
                income = in.readString();
                outcome = in.readString();
                id = in.readInt();
                accountTime = in.readInt();
                accountTimeStr = in.readString();
                createTimeStr = in.readString();
                accountType = in.readInt();
                money = in.readString();
                classTypeId = in.readInt();
                classTypeName = in.readString();
                classTypeIcon = in.readString();
                mainClassTypeName = in.readString();
                accountBookName = in.readString();
                backup = in.readString();
                // One byte carries the boolean: 1 or 0 is written, and any nonzero byte reads as
                // true.
                isExpand = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(itemType);
                dest.writeString(date);
                dest.writeString(income);
                dest.writeString(outcome);
                dest.writeInt(id);
                dest.writeInt(accountTime);
                dest.writeString(accountTimeStr);
                dest.writeString(createTimeStr);
                dest.writeInt(accountType);
                dest.writeString(money);
                dest.writeInt(classTypeId);
                dest.writeString(classTypeName);
                dest.writeString(classTypeIcon);
                dest.writeString(mainClassTypeName);
                dest.writeString(accountBookName);
                dest.writeString(backup);
                dest.writeByte((byte) (isExpand ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Framework entry point for rebuilding from a Parcel; it must stay public and static
             * and keep the name CREATOR.
             */
            public static final Creator<AccoutsBean> CREATOR = new Creator<AccoutsBean>() {
                @Override
                public AccoutsBean createFromParcel(Parcel in) {
                    return new AccoutsBean(in);
                }

                @Override
                public AccoutsBean[] newArray(int size) {
                    return new AccoutsBean[size];
                }
            };

            /**
             * Returns the same value setItemType stores; the adapter library picks the row layout
             * from it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getOutcome() {
                return outcome;
            }

            public void setOutcome(String outcome) {
                this.outcome = outcome;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAccountTime() {
                return accountTime;
            }

            public void setAccountTime(int accountTime) {
                this.accountTime = accountTime;
            }

            public String getAccountTimeStr() {
                return accountTimeStr;
            }

            public void setAccountTimeStr(String accountTimeStr) {
                this.accountTimeStr = accountTimeStr;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getClassTypeId() {
                return classTypeId;
            }

            public void setClassTypeId(int classTypeId) {
                this.classTypeId = classTypeId;
            }

            public String getClassTypeName() {
                return classTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                this.classTypeName = classTypeName;
            }

            public String getClassTypeIcon() {
                return classTypeIcon;
            }

            public void setClassTypeIcon(String classTypeIcon) {
                this.classTypeIcon = classTypeIcon;
            }

            public String getMainClassTypeName() {
                return mainClassTypeName;
            }

            public void setMainClassTypeName(String mainClassTypeName) {
                this.mainClassTypeName = mainClassTypeName;
            }

            public String getAccountBookName() {
                return accountBookName;
            }

            public void setAccountBookName(String accountBookName) {
                this.accountBookName = accountBookName;
            }

            public String getBackup() {
                return backup;
            }

            public void setBackup(String backup) {
                this.backup = backup;
            }

            public boolean isExpand() {
                return isExpand;
            }

            public void setExpand(boolean expand) {
                isExpand = expand;
            }
        }
    }
}
