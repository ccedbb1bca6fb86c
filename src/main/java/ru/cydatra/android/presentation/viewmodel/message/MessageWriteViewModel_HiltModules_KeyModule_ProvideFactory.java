/*
 * Wraps KeyModule.provide for MessageWriteViewModel as a Dagger Factory of String. Both get and
 * the static provide return the literal once checkNotNullFromProvides has confirmed it is
 * non-null.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageWriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageWriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageWriteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the one shared instance lazily, on the first create call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MessageWriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageWriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
