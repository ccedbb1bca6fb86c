/*
 * Builds ShopViewModel instances for Dagger from a single Provider of BuyInShopUseCase. The
 * constructor and create() store it. Each get() fetches the use case and passes it to newInstance,
 * which calls the ShopViewModel constructor. The use case is not requested until get() runs.
 */
package ru.cydatra.android.presentation.viewmodel.structure.shop;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.BuyInShopUseCase;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<BuyInShopUseCase> buyInShopUseCaseProvider;

  public ShopViewModel_Factory(Provider<BuyInShopUseCase> buyInShopUseCaseProvider) {
    this.buyInShopUseCaseProvider = buyInShopUseCaseProvider;
  }

  @Override
  public ShopViewModel get() {
    return newInstance(buyInShopUseCaseProvider.get());
  }

  public static ShopViewModel_Factory create(
      Provider<BuyInShopUseCase> buyInShopUseCaseProvider) {
    return new ShopViewModel_Factory(buyInShopUseCaseProvider);
  }

  public static ShopViewModel newInstance(BuyInShopUseCase buyInShopUseCase) {
    return new ShopViewModel(buyInShopUseCase);
  }
}
