/*
 * Builds TransferStatusViewModel objects for Dagger from a provider of SendPlayerOfferUseCase.
 * get() resolves the use case at call time and passes it to newInstance, which calls the
 * constructor. create() only stores the provider.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.SendPlayerOfferUseCase;

public final class TransferStatusViewModel_Factory implements Factory<TransferStatusViewModel> {
  private final Provider<SendPlayerOfferUseCase> sendPlayerOfferUseCaseProvider;

  public TransferStatusViewModel_Factory(
      Provider<SendPlayerOfferUseCase> sendPlayerOfferUseCaseProvider) {
    this.sendPlayerOfferUseCaseProvider = sendPlayerOfferUseCaseProvider;
  }

  @Override
  public TransferStatusViewModel get() {
    // The use case is looked up anew on each call, and every call constructs a separate
    // TransferStatusViewModel.
    return newInstance(sendPlayerOfferUseCaseProvider.get());
  }

  public static TransferStatusViewModel_Factory create(
      Provider<SendPlayerOfferUseCase> sendPlayerOfferUseCaseProvider) {
    return new TransferStatusViewModel_Factory(sendPlayerOfferUseCaseProvider);
  }

  /**
   * Takes a use case that is already resolved, so the view model can be built without a provider.
   * The argument is passed straight through with no check.
   */
  public static TransferStatusViewModel newInstance(
      SendPlayerOfferUseCase sendPlayerOfferUseCase) {
    return new TransferStatusViewModel(sendPlayerOfferUseCase);
  }
}
