// Stand-in for cretin WebViewUtils WebUtilsConfig: how OpenWebActivity's title bar looks.
package com.cretin.tools.openwebview;

import java.io.Serializable;

public class WebUtilsConfig implements Serializable {
    int backBtnRes;
    boolean showBackText = true;
    boolean showMoreBtn = true;
    boolean showTitleLine = true;
    boolean showTitleView = true;
    int titleBackgroundRes;
    int titleLineColor = 0xFFDDDDDD;
    int backTextColor;
    int titleTextColor;
    boolean stateBarTextColorDark = true;

    public WebUtilsConfig setBackBtnRes(int res) {
        backBtnRes = res;
        return this;
    }

    public WebUtilsConfig setShowBackText(boolean show) {
        showBackText = show;
        return this;
    }

    public WebUtilsConfig setShowMoreBtn(boolean show) {
        showMoreBtn = show;
        return this;
    }

    public WebUtilsConfig setShowTitleLine(boolean show) {
        showTitleLine = show;
        return this;
    }

    public WebUtilsConfig setShowTitleView(boolean show) {
        showTitleView = show;
        return this;
    }

    /** A colour resource for the title bar and status bar. */
    public WebUtilsConfig setTitleBackgroundRes(int res) {
        titleBackgroundRes = res;
        return this;
    }

    /** A colour value (not a resource). */
    public WebUtilsConfig setTitleLineColor(int color) {
        titleLineColor = color;
        return this;
    }

    /** A colour resource. */
    public WebUtilsConfig setBackTextColor(int colorRes) {
        backTextColor = colorRes;
        return this;
    }

    /** A colour resource. */
    public WebUtilsConfig setTitleTextColor(int colorRes) {
        titleTextColor = colorRes;
        return this;
    }

    public WebUtilsConfig setStateBarTextColorDark(boolean dark) {
        stateBarTextColorDark = dark;
        return this;
    }
}
