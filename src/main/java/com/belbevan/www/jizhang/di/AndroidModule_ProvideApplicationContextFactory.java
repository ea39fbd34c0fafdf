/*
 * Adapts the module's application-context provider method to Dagger's Factory interface, so the
 * component can wrap it in a scoped provider. Every call to get asks the module again.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module's result is checked on each call, and a null result fails at once with
    // NullPointerException.
    Context provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationContextFactory(module);
  }
}
