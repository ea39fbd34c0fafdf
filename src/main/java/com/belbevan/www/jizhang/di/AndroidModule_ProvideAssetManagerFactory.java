/*
 * Builds the AssetManager binding by first pulling a Context from the injected provider and then
 * handing it to the module. A scoped provider around this factory decides whether the module is
 * called once or on every get.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAssetManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // The Context is fetched lazily, at the moment get runs, so the context provider is consulted
    // only when an AssetManager is actually requested; a null AssetManager from the module is
    // rejected.
    AssetManager provided = module.provideAssetManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssetManager> create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAssetManagerFactory(module, contextProvider);
  }
}
