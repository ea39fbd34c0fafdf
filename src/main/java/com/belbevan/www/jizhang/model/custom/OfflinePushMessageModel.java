/*
 * Read-only holder for a parsed offline push message: an extra string map plus a body with custom
 * and after_open values.
 */
package com.belbevan.www.jizhang.model.custom;

import java.util.Map;

/**
 * An offline push message as delivered in the notification-click intent's "body" JSON.
 */
public class OfflinePushMessageModel {
    /**
     * No setter or constructor assigns these fields, so they stay null unless set by reflection.
     */
    private Map<String, String> extra;
    private Body body;

    public Map<String, String> getExtra() {
        return extra;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String custom;
        private String after_open;

        public String getCustom() {
            return custom;
        }

        public String getAfter_open() {
            return after_open;
        }
    }
}
