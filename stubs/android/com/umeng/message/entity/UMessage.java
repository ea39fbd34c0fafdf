// Stand-in for Umeng push UMessage: a received push message.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
    public String custom;
    public String after_open;
}
