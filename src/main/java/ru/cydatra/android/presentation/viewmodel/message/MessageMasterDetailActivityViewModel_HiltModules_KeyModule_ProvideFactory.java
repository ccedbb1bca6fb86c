/*
 * Serves KeyModule's key as a Dagger Factory of String. get() and the static provide() return the
 * module's value once it passes a null check, and create() returns one shared factory.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageMasterDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageMasterDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null, instead
    // of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(MessageMasterDetailActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized by create(); the holder initializes once,
     * so every caller receives this same object.
     */
    private static final MessageMasterDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageMasterDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
