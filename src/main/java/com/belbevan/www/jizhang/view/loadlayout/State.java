package com.belbevan.www.jizhang.view.loadlayout;

/**
 * Load states as plain int constants, each distinct, from 1 to 4.
 */
public interface State {
    //加载中
    int LOADING = 1;
    //成功
    int SUCCESS = 2;
    //失败
    int FAILED = 3;
    //无数据
    int NO_DATA = 4;
}
