/*
 * Marks objects that can perform their own member injection through injectMembers.
 */
package com.belbevan.www.jizhang.di;

/**
 * Implemented by objects that inject their own members.
 */
public interface Injectable {
    void injectMembers();
}
