/*
 * Defines the application-wide Dagger graph from four modules under @ApplicationScope. It adds an
 * APP injection point to those inherited from ViewInjector.
 */
package com.belbevan.www.jizhang.di;

import com.belbevan.www.jizhang.base.APP;
import com.belbevan.www.jizhang.di.qualifier.ApplicationScope;

import dagger.Component;

@ApplicationScope
@Component(
        modules = {
                AndroidModule.class,
                NetworkModule.class,
                ApiModule.class,
                UtilsModule.class
        }
)
public interface ApplicationComponent extends ViewInjector{

    // Fills the APP instance's injected fields; the generated implementation supplies its
    // HttpManager.
    void inject(APP app);

}
