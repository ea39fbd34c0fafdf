/*
 * Dagger factory for OkHttpClient. On every get call it resolves the Context, version name and
 * version code from their providers and passes them, in that order, to
 * NetworkModule.provideOkHttpClient. Each get builds a fresh client through the module, and the
 * factory caches nothing. A null from the module becomes a NullPointerException.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<Integer> versionCodeProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(contextProvider.get(), versionNameProvider.get(), versionCodeProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  // Argument order must match the constructor: context, version name, version code.
  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, versionNameProvider, versionCodeProvider);
  }
}
