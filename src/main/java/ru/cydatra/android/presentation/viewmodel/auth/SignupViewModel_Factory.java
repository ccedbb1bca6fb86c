/*
 * Supplies SignupViewModel instances for dependency injection. Each get() pulls one SignUpUseCase
 * from the stored provider and passes it to the constructor through newInstance.
 */
package ru.cydatra.android.presentation.viewmodel.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.SignUpUseCase;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  public SignupViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public SignupViewModel get() {
    // Each call resolves the provider again and builds a new view model, so this factory caches no
    // instance.
    return newInstance(signUpUseCaseProvider.get());
  }

  public static SignupViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    return new SignupViewModel_Factory(signUpUseCaseProvider);
  }

  public static SignupViewModel newInstance(SignUpUseCase signUpUseCase) {
    return new SignupViewModel(signUpUseCase);
  }
}
