/*
 * Event holding one connectivity flag fixed at construction; BaseActivity reloads a failed page
 * when it receives true.
 */
package com.belbevan.www.jizhang.app.data.api.model.event;

/**
 * Network state; true means connected.
 */
public class NotifyNetStateChange {

    private boolean state;

    public NotifyNetStateChange(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
