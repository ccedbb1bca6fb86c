/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() calls the static provide(), which
 * null-checks the module's key, and create() returns a single shared factory.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Should the module method return null, checkNotNullFromProvides throws a NullPointerException
    // here rather than passing it on.
    return Preconditions.checkNotNullFromProvides(MessageMasterDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder class initialization runs once, on the first create(), so all callers share this one
     * instance.
     */
    private static final MessageMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
