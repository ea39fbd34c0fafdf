/*
 * Event holding a single page class name, fixed when it is built and read only through its getter.
 */
package com.belbevan.www.jizhang.app.data.api.model.event;

/**
 * Asks the page whose simple class name equals pageClass to close.
 */
public class NotifyPageClose {

    private String pageClass;

    public NotifyPageClose(String pageClass) {
        this.pageClass = pageClass;
    }

    public String getPageClass() {
        return pageClass;
    }
}
