/*
 * Carries the statistics screen's data for one time range in three layers. The first is the side
 * totals as strings. The second is a per-day series per side in StatisticsListBean. The third is,
 * per side, a list of parent categories (IncomelistBean), each holding its categories
 * (ChildrensBean). Income and outcome use the same types, so only the field a list sits in tells
 * its side. ChildrensBean is a MultiItemEntity, so category rows and client-built parent title
 * rows can share one adapter list. Nothing here computes sums or shares; all arrive as received.
 */
package com.belbevan.www.jizhang.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Statistics of a time range: totals, a daily series per side, and per side the parent
 * categories (largest first) with their categories.
 */
public class StatisticsMainModel {

    /**
     * Side totals as decimal strings; they are the base of the percent and percentInAll values
     * below.
     */
    private String income;
    private String outcome;
    /**
     * Daily series, one entry per day; both sides share the list type.
     */
    private List<StatisticsListBean> incomeStatisticsList;
    private List<StatisticsListBean> outcomeStatisticsList;
    /**
     * Parent categories per side, largest first as received; outcomelist reuses IncomelistBean,
     * whose name does not limit it to income.
     */
    private List<IncomelistBean> incomelist;
    private List<IncomelistBean> outcomelist;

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

    public List<StatisticsListBean> getIncomeStatisticsList() {
        return incomeStatisticsList;
    }

    public void setIncomeStatisticsList(List<StatisticsListBean> incomeStatisticsList) {
        this.incomeStatisticsList = incomeStatisticsList;
    }

    public List<StatisticsListBean> getOutcomeStatisticsList() {
        return outcomeStatisticsList;
    }

    public void setOutcomeStatisticsList(List<StatisticsListBean> outcomeStatisticsList) {
        this.outcomeStatisticsList = outcomeStatisticsList;
    }

    public List<IncomelistBean> getIncomelist() {
        return incomelist;
    }

    public void setIncomelist(List<IncomelistBean> incomelist) {
        this.incomelist = incomelist;
    }

    public List<IncomelistBean> getOutcomelist() {
        return outcomelist;
    }

    public void setOutcomelist(List<IncomelistBean> outcomelist) {
        this.outcomelist = outcomelist;
    }

    /**
     * One day of the series: the day's start in epoch seconds and the day's sum.
     */
    public static class StatisticsListBean {

        /**
         * Day start in epoch seconds held in a long, so day * 1000 gives milliseconds without int
         * overflow.
         */
        private long day;
        /**
         * Day sum as a float, unlike the string amounts elsewhere. It holds only about seven
         * significant digits, so 12345678.9 is stored as 12345679.
         */
        private float value;

        public long getDay() {
            return day;
        }

        public void setDay(long day) {
            this.day = day;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * A parent category: its sum and its share (percent) of the side's total.
     */
    public static class IncomelistBean {

        /**
         * Integer share of the side total. A parent of 300 in a side total of 1200 has 25; a
         * fractional share such as one third cannot be held and arrives as a whole number.
         */
        private int percent;
        private String allMoney;
        private String mainClassTypeName;
        /**
         * Categories of this parent, as ChildrensBean rows of type 0; null until set.
         */
        private List<ChildrensBean> childrens;

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getMainClassTypeName() {
            return mainClassTypeName;
        }

        public void setMainClassTypeName(String mainClassTypeName) {
            this.mainClassTypeName = mainClassTypeName;
        }

        public List<ChildrensBean> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ChildrensBean> childrens) {
            this.childrens = childrens;
        }

        /**
         * A category row (type 0), or a parent title row built by the client (type 1). percent is
         * the share within the parent, percentInAll the share of the side's total.
         */
        public static class ChildrensBean implements MultiItemEntity {

            /**
             * Row kind returned by getItemType. 0, the default, is a category row, so only title
             * rows need the int constructor, as in new ChildrensBean(1).
             */
            private int type;
            private int classTypeId;
            private String classTypeName;
            private String classTypeIcon;
            private String money;
            /**
             * Two shares of one category: within its parent as an int, and of the side total as a
             * float. For example, 150 in a parent of 300, in a side total of 1200, gives percent
             * 50 and percentInAll 12.5.
             */
            private int percent;
            private float percentInAll;
            /**
             * Side of the category as an int; 0 when never set.
             */
            private int accountType;
            private int mainCLassTypeId;
            /**
             * Row state kept only on this object; it defaults to false.
             */
            private boolean isClosed;

            public ChildrensBean() {
            }

            /**
             * Sets only the row kind; every other field stays at its default until set.
             */
            public ChildrensBean(int type) {
                this.type = type;
            }

            /**
             * Returns the same value as getType; the adapter library calls this one to choose the
             * layout.
             */
            @Override
            public int getItemType() {
                return type;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getPercent() {
                return percent;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public float getPercentInAll() {
                return percentInAll;
            }

            public void setPercentInAll(float percentInAll) {
                this.percentInAll = percentInAll;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public int getMainCLassTypeId() {
                return mainCLassTypeId;
            }

            public void setMainCLassTypeId(int mainCLassTypeId) {
                this.mainCLassTypeId = mainCLassTypeId;
            }

            public boolean isClosed() {
                return isClosed;
            }

            public void setClosed(boolean closed) {
                isClosed = closed;
            }
        }
    }
}
