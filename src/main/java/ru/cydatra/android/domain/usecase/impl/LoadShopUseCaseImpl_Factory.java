/*
 * Supplies LoadShopUseCaseImpl to Dagger from two providers, a ShopRepository and the app
 * dispatchers, with no model parser.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.ShopRepository;

public final class LoadShopUseCaseImpl_Factory implements Factory<LoadShopUseCaseImpl> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only stores the providers; neither dependency is created until get is called.
   */
  public LoadShopUseCaseImpl_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Returns a new LoadShopUseCaseImpl on every call, passing the repository before the dispatchers
   * as the constructor expects.
   */
  @Override
  public LoadShopUseCaseImpl get() {
    return newInstance(shopRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadShopUseCaseImpl_Factory create(Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadShopUseCaseImpl_Factory(shopRepositoryProvider, dispatchersProvider);
  }

  public static LoadShopUseCaseImpl newInstance(ShopRepository shopRepository,
      AppDispatchers dispatchers) {
    return new LoadShopUseCaseImpl(shopRepository, dispatchers);
  }
}
