/*
 * Supplies MatchGroupListModelParserImpl. create always returns the same stateless factory, and
 * each get call constructs a new parser that needs no dependencies.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchGroupListModelParserImpl_Factory implements Factory<MatchGroupListModelParserImpl> {
  @Override
  public MatchGroupListModelParserImpl get() {
    return newInstance();
  }

  public static MatchGroupListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchGroupListModelParserImpl newInstance() {
    return new MatchGroupListModelParserImpl();
  }

  // The JVM initialises this holder on its first use, so the shared factory is created once and
  // only when needed.
  private static final class InstanceHolder {
    private static final MatchGroupListModelParserImpl_Factory INSTANCE = new MatchGroupListModelParserImpl_Factory();
  }
}
