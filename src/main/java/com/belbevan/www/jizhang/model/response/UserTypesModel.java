/*
 * Holds one account category for list and picker screens: its id, display name and icon source,
 * plus three view flags that the screens toggle. Identity rests on the id alone. That lets lists
 * find, remove or de-duplicate an item by id even after its name, icon or flags have changed.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * An account category (or a parent category). typeIcon is a full URL or a mipmap base name.
 * isSelect, isUnused and isShowTitle are screen state only. Two models are equal when their ids
 * are.
 */
public class UserTypesModel {

    private int id;
    private String typeName;
    private String typeIcon;
    private boolean isSelect;
    private boolean isUnused;
    private boolean isShowTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isUnused() {
        return isUnused;
    }

    public void setUnused(boolean unused) {
        isUnused = unused;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * Compares only id, so a model with the same id but a different name counts as equal; null or
     * another type gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserTypesModel && ((UserTypesModel) o).id == id;
    }

    /**
     * Returns id itself, so equal models always share a hash and HashSet or HashMap lookups stay
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * The text a wheel picker shows for this item.
     */
    @Override
    public String toString() {
        return typeName;
    }
}
