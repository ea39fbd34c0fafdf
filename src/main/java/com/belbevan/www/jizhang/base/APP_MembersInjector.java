/*
 * Injects the fields of an APP: after a null check it runs the supertype injector, then sets
 * httpManager from the provider it was built with.
 */
package com.belbevan.www.jizhang.base;

import com.belbevan.www.jizhang.app.data.api.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APP_MembersInjector implements MembersInjector<APP> {
  private final MembersInjector<APP> supertypeInjector;
  private final Provider<HttpManager> httpManagerProvider;

  public APP_MembersInjector(
      MembersInjector<APP> supertypeInjector, Provider<HttpManager> httpManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public void injectMembers(APP instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the field set below is the last write.
    supertypeInjector.injectMembers(instance);
    // Takes one value from the provider on each call; whether that value is shared depends on the
    // provider's scope.
    instance.httpManager = httpManagerProvider.get();
  }

  public static MembersInjector<APP> create(
      MembersInjector<APP> supertypeInjector, Provider<HttpManager> httpManagerProvider) {
    return new APP_MembersInjector(supertypeInjector, httpManagerProvider);
  }
}
