/*
 * Declares an empty public class with no fields or methods.
 */
package com.belbevan.www.jizhang;

public class DataBindingInfo {
}
