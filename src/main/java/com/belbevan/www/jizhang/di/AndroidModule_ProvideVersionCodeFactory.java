/*
 * Supplies the Integer version-code binding by passing the injected Context to the module's
 * provideVersionCode. The component wraps it in a ScopedProvider, so the module method runs once
 * per component.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideVersionCodeFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // The Integer return type allows null, so the check below turns a missing version code into an
    // immediate NullPointerException.
    Integer provided = module.provideVersionCode(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideVersionCodeFactory(module, contextProvider);
  }
}
