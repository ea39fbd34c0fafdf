/*
 * One to-do list entry. id identifies the list, as ListBean.titleId does for its items; title is
 * shown, and unCompleteCount is 0 when unset.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * One to-do list with the number of its unfinished items.
 */
public class TodoMainModel {

    private int id;
    private String title;
    private int unCompleteCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnCompleteCount() {
        return unCompleteCount;
    }

    public void setUnCompleteCount(int unCompleteCount) {
        this.unCompleteCount = unCompleteCount;
    }
}
