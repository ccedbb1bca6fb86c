/*
 * Supplies PlayerModelParserImpl. Each get call returns a new parser built with no arguments,
 * while create hands out the same shared factory.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModelParserImpl_Factory implements Factory<PlayerModelParserImpl> {
  @Override
  public PlayerModelParserImpl get() {
    return newInstance();
  }

  public static PlayerModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerModelParserImpl newInstance() {
    return new PlayerModelParserImpl();
  }

  // The JVM loads this holder on first use, which gives one lazily created, thread-safe factory.
  private static final class InstanceHolder {
    private static final PlayerModelParserImpl_Factory INSTANCE = new PlayerModelParserImpl_Factory();
  }
}
