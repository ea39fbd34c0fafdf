/*
 * Dagger module giving one ToastHelper per ApplicationScope component, built from the injected
 * application Context.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import com.belbevan.www.jizhang.di.qualifier.ApplicationScope;
import com.belbevan.www.jizhang.utils.ToastHelper;

import dagger.Provides;

@dagger.Module
public class UtilsModule {

    @Provides
    @ApplicationScope
    ToastHelper provideToastHelper(Context context) {
        return new ToastHelper(context);
    }
}
