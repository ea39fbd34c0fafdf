/*
 * Dagger factory for Retrofit's Converter.Factory: each get call fetches a Gson from its provider
 * and passes it to ApiModule.provideConverterFactory, keeping no result itself. A null from the
 * module is rejected with a NullPointerException, so injection sites never see null.
 */
package com.belbevan.www.jizhang.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideConverterFactoryFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    Converter.Factory provided = module.provideConverterFactory(gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  // Same as calling the constructor.
  public static Factory<Converter.Factory> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }
}
