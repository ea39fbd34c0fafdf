/*
 * Injection targets: an implementing component fills the injected members of ParentActivity and
 * TFragment instances.
 */
package com.belbevan.www.jizhang.di;

import com.belbevan.www.jizhang.base.ParentActivity;
import com.belbevan.www.jizhang.base.TFragment;

public interface ViewInjector {

    void inject(ParentActivity parentActivity);

    void inject(TFragment tFragment);
}
