/*
 * Supplies PlayerTrainingModelParserImpl. The factory holds no state, so create reuses one
 * instance, and each get builds a separate parser with no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerTrainingModelParserImpl_Factory implements Factory<PlayerTrainingModelParserImpl> {
  @Override
  public PlayerTrainingModelParserImpl get() {
    return newInstance();
  }

  public static PlayerTrainingModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerTrainingModelParserImpl newInstance() {
    return new PlayerTrainingModelParserImpl();
  }

  // INSTANCE is created when create first touches this holder, lazily and thread-safely through
  // class initialisation.
  private static final class InstanceHolder {
    private static final PlayerTrainingModelParserImpl_Factory INSTANCE = new PlayerTrainingModelParserImpl_Factory();
  }
}
