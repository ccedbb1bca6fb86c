/*
 * Supplies PlayerAdListModelParserImpl. create returns a single shared factory, and get constructs
 * a new parser on every call, since the parser has no dependencies.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerAdListModelParserImpl_Factory implements Factory<PlayerAdListModelParserImpl> {
  @Override
  public PlayerAdListModelParserImpl get() {
    return newInstance();
  }

  public static PlayerAdListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerAdListModelParserImpl newInstance() {
    return new PlayerAdListModelParserImpl();
  }

  // Initialised on first access from create, so the shared factory is built lazily and only once.
  private static final class InstanceHolder {
    private static final PlayerAdListModelParserImpl_Factory INSTANCE = new PlayerAdListModelParserImpl_Factory();
  }
}
