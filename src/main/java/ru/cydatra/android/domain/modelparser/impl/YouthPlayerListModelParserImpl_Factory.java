/*
 * Supplies YouthPlayerListModelParserImpl objects to Dagger. A single shared factory serves all
 * callers, and each get constructs a new argument-free parser.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class YouthPlayerListModelParserImpl_Factory implements Factory<YouthPlayerListModelParserImpl> {
  @Override
  public YouthPlayerListModelParserImpl get() {
    return newInstance();
  }

  public static YouthPlayerListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YouthPlayerListModelParserImpl newInstance() {
    return new YouthPlayerListModelParserImpl();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create first touches InstanceHolder.
     */
    private static final YouthPlayerListModelParserImpl_Factory INSTANCE = new YouthPlayerListModelParserImpl_Factory();
  }
}
