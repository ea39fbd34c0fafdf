/*
 * Dagger MembersInjector for TFragment. After the RxFragment injector runs, injectMembers assigns
 * toastHelper and apiService from the two providers passed to the constructor or to create.
 */
package com.belbevan.www.jizhang.base;

import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TFragment_MembersInjector implements MembersInjector<TFragment> {
  private final MembersInjector<RxFragment> supertypeInjector;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<ApiService> apiServiceProvider;

  public TFragment_MembersInjector(
      MembersInjector<RxFragment> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.toastHelperProvider = toastHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(TFragment instance) {
    // A null instance throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so superclass fields are set before TFragment's own.
    supertypeInjector.injectMembers(instance);
    instance.toastHelper = toastHelperProvider.get();
    // Each injection calls get() on the provider, so instances are shared only if the provider
    // scopes them.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<TFragment> create(
      MembersInjector<RxFragment> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new TFragment_MembersInjector(supertypeInjector, toastHelperProvider, apiServiceProvider);
  }
}
