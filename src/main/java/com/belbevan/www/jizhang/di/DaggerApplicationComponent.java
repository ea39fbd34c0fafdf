/*
 * Builds the application object graph by hand. Each binding is a module factory wrapped in
 * ScopedProvider, which caches the first result, so each object is created once per component.
 * Providers are wired in initialize in dependency order. The members injectors then push the
 * cached instances into ParentActivity, TFragment and APP through the inject methods.
 */
package com.belbevan.www.jizhang.di;

import android.content.Context;

import com.google.gson.Gson;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.base.APP;
import com.belbevan.www.jizhang.base.APP_MembersInjector;
import com.belbevan.www.jizhang.base.ParentActivity;
import com.belbevan.www.jizhang.base.ParentActivity_MembersInjector;
import com.belbevan.www.jizhang.base.TFragment;
import com.belbevan.www.jizhang.base.TFragment_MembersInjector;
import com.belbevan.www.jizhang.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Integer> provideVersionCodeProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private MembersInjector<ParentActivity> parentActivityMembersInjector;

  private MembersInjector<TFragment> tFragmentMembersInjector;

  private MembersInjector<APP> aPPMembersInjector;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ToastHelper> provideToastHelperProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<HttpManager> provideHttpManagerProvider;

  private Provider<String> provideVersionNameProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider field as it stands, so a provider
   * assigned after something that uses it would be captured as null. The application context
   * therefore comes first, since the toast helper, version name, version code and OkHttpClient all
   * need it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        ScopedProvider.create(AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));

    this.provideToastHelperProvider =
        ScopedProvider.create(UtilsModule_ProvideToastHelperFactory.create(
            builder.utilsModule, provideApplicationContextProvider));

    this.provideVersionNameProvider =
        ScopedProvider.create(AndroidModule_ProvideVersionNameFactory.create(
            builder.androidModule, provideApplicationContextProvider));

    this.provideVersionCodeProvider =
        ScopedProvider.create(AndroidModule_ProvideVersionCodeFactory.create(
            builder.androidModule, provideApplicationContextProvider));

    // The OkHttpClient receives the context and both version values; all three are already scoped,
    // so the client sees the same instances as every other consumer.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(NetworkModule_ProvideOkHttpClientFactory.create(
            builder.networkModule, provideApplicationContextProvider, provideVersionNameProvider, provideVersionCodeProvider));

    this.provideGsonProvider =
        ScopedProvider.create(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.provideConverterFactoryProvider =
        ScopedProvider.create(ApiModule_ProvideConverterFactoryFactory.create(
            builder.apiModule, provideGsonProvider));

    // Retrofit needs the scoped OkHttpClient and converter factory, so it follows both; ApiService
    // in turn follows Retrofit.
    this.provideRetrofitProvider =
        ScopedProvider.create(ApiModule_ProvideRetrofitFactory.create(
            builder.apiModule, provideOkHttpClientProvider, provideConverterFactoryProvider));

    this.provideApiServiceProvider =
        ScopedProvider.create(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));

    // MembersInjectors.noOp() is passed as the supertype injector, meaning nothing beyond the
    // toast helper and ApiService is injected into ParentActivity; TFragment gets the same two.
    this.parentActivityMembersInjector =
        ParentActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideToastHelperProvider, provideApiServiceProvider);

    this.tFragmentMembersInjector =
        TFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideToastHelperProvider, provideApiServiceProvider);

    // HttpManager shares the single scoped ApiService with the activity and fragment injectors.
    this.provideHttpManagerProvider =
        ScopedProvider.create(ApiModule_ProvideHttpManagerFactory.create(builder.apiModule, provideApiServiceProvider));

    // APP receives only the HttpManager provider.
    this.aPPMembersInjector =
        APP_MembersInjector.create(
            MembersInjectors.<APP>noOp(), provideHttpManagerProvider);
  }

  /**
   * This and the TFragment overload implement methods from ViewInjector, since
   * ApplicationComponent itself declares only inject(APP).
   */
  @Override
  public void inject(ParentActivity parentActivity) {
    parentActivityMembersInjector.injectMembers(parentActivity);
  }

  @Override
  public void inject(TFragment tFragment) {
    tFragmentMembersInjector.injectMembers(tFragment);
  }

  @Override
  public void inject(APP app) {
    aPPMembersInjector.injectMembers(app);
  }

  /**
   * Collects module instances before build. Each setter rejects null with NullPointerException,
   * and a later call replaces an earlier one.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    /**
     * Only androidModule is mandatory; build throws IllegalStateException without it. The network,
     * API and utils modules fall back to new instances, made with their no-argument constructors.
     */
    public ApplicationComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException("androidModule must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("networkModule");
      }
      this.networkModule = networkModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      if (utilsModule == null) {
        throw new NullPointerException("utilsModule");
      }
      this.utilsModule = utilsModule;
      return this;
    }
  }
}
