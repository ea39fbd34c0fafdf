/*
 * Dagger factory for ToastHelper: each get call pulls a Context from its provider and calls
 * UtilsModule.provideToastHelper, which constructs a new helper every time. A null result raises a
 * NullPointerException instead of reaching the injection site.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import com.belbevan.www.jizhang.utils.ToastHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideToastHelperFactory implements Factory<ToastHelper> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideToastHelperFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastHelper get() {
    ToastHelper provided = module.provideToastHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  // Static counterpart of the constructor.
  public static Factory<ToastHelper> create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideToastHelperFactory(module, contextProvider);
  }
}
