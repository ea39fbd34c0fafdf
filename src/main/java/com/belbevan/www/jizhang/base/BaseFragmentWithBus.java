/*
 * Adds nothing to BaseFragment; subclasses use its raw, unparameterised binding type.
 */
package com.belbevan.www.jizhang.base;

public abstract class BaseFragmentWithBus extends BaseFragment {
}
