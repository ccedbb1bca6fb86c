/*
 * Creates BuyInShopUseCaseImpl for Dagger from a ShopRepository and an AppDispatchers. Nothing is
 * cached: get() asks both providers again and constructs a new use case each time it is called.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.ShopRepository;

public final class BuyInShopUseCaseImpl_Factory implements Factory<BuyInShopUseCaseImpl> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public BuyInShopUseCaseImpl_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the repository is resolved before the
   * dispatchers; any provider with side effects sees that order.
   */
  @Override
  public BuyInShopUseCaseImpl get() {
    return newInstance(shopRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers are stored untouched until get() runs.
   */
  public static BuyInShopUseCaseImpl_Factory create(Provider<ShopRepository> shopRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new BuyInShopUseCaseImpl_Factory(shopRepositoryProvider, dispatchersProvider);
  }

  public static BuyInShopUseCaseImpl newInstance(ShopRepository shopRepository,
      AppDispatchers dispatchers) {
    return new BuyInShopUseCaseImpl(shopRepository, dispatchers);
  }
}
