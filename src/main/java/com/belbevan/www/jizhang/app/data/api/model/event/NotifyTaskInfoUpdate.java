/*
 * Event whose only content is a class name string, set once in the constructor and read through
 * getClassName; nothing in it can change afterwards.
 */
package com.belbevan.www.jizhang.app.data.api.model.event;

/**
 * Posted after a to-do item changes; className names the screen that posted it, so that screen
 * can skip its own event.
 */
public class NotifyTaskInfoUpdate {

    private String className;

    public NotifyTaskInfoUpdate(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
