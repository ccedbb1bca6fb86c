/*
 * Supplies MatchFutureListModelParserImpl, which takes no constructor arguments. One shared
 * factory instance hands out a new parser on each get call.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchFutureListModelParserImpl_Factory implements Factory<MatchFutureListModelParserImpl> {
  @Override
  public MatchFutureListModelParserImpl get() {
    return newInstance();
  }

  public static MatchFutureListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchFutureListModelParserImpl newInstance() {
    return new MatchFutureListModelParserImpl();
  }

  // This class is loaded only when create first reads INSTANCE, which gives lazy, thread-safe
  // creation of the shared factory.
  private static final class InstanceHolder {
    private static final MatchFutureListModelParserImpl_Factory INSTANCE = new MatchFutureListModelParserImpl_Factory();
  }
}
