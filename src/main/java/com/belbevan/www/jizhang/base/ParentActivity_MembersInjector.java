/*
 * Dagger MembersInjector for ParentActivity. injectMembers runs the RxAppCompatActivity injector
 * first, then assigns toastHelper, apiService and userService from the providers the constructor
 * holds.
 */
package com.belbevan.www.jizhang.base;

import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.belbevan.www.jizhang.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  private final MembersInjector<RxAppCompatActivity> supertypeInjector;
  private final Provider<ToastHelper> toastHelperProvider;
  /**
   * One provider feeds both apiService and userService. get() is called once per field, so whether
   * the two share an instance depends on the provider's scope.
   */
  private final Provider<ApiService> apiServiceAndUserServiceProvider;

  public ParentActivity_MembersInjector(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceAndUserServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.toastHelperProvider = toastHelperProvider;
    this.apiServiceAndUserServiceProvider = apiServiceAndUserServiceProvider;
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    // A null instance fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.toastHelper = toastHelperProvider.get();
    instance.apiService = apiServiceAndUserServiceProvider.get();
    instance.userService = apiServiceAndUserServiceProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ParentActivity> create(
      MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ApiService> apiServiceAndUserServiceProvider) {
    return new ParentActivity_MembersInjector(
        supertypeInjector, toastHelperProvider, apiServiceAndUserServiceProvider);
  }
}
