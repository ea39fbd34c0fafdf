/*
 * Dagger factory that produces the version name. Each get call takes a Context from its provider
 * and passes it to AndroidModule.provideVersionName. It keeps no value between calls, and it turns
 * a null result into a NullPointerException instead of handing null to the injection site.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidModule_ProvideVersionNameFactory implements Factory<String> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideVersionNameFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    String provided = module.provideVersionName(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideVersionNameFactory(module, contextProvider);
  }
}
