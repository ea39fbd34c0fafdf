/*
 * Builds the Retrofit binding from two providers, one for the OkHttpClient and one for the
 * converter factory. It forwards both to ApiModule.provideRetrofit. Retrofit is created only when
 * get is called, and only once under the component's ScopedProvider.
 */
package com.belbevan.www.jizhang.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are resolved in argument order, OkHttpClient first, and a null Retrofit
    // from the module raises NullPointerException.
    Retrofit provided = module.provideRetrofit(okHttpClientProvider.get(), converterFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  // The static create method is how the component builds this factory; it does no work beyond
  // storing the three references.
  public static Factory<Retrofit> create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, converterFactoryProvider);
  }
}
