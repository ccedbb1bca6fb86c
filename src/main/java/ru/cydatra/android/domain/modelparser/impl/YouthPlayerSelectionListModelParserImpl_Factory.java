/*
 * Supplies YouthPlayerSelectionListModelParserImpl objects to Dagger. The parser has no
 * dependencies, so one lazily built factory is reused, and each get call returns a new parser.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class YouthPlayerSelectionListModelParserImpl_Factory implements Factory<YouthPlayerSelectionListModelParserImpl> {
  @Override
  public YouthPlayerSelectionListModelParserImpl get() {
    return newInstance();
  }

  public static YouthPlayerSelectionListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YouthPlayerSelectionListModelParserImpl newInstance() {
    // Performs the same construction as get, for callers that bypass the factory.
    return new YouthPlayerSelectionListModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final YouthPlayerSelectionListModelParserImpl_Factory INSTANCE = new YouthPlayerSelectionListModelParserImpl_Factory();
  }
}
