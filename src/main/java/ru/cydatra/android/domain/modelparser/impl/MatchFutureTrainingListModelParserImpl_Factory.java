/*
 * Supplies MatchFutureTrainingListModelParserImpl objects through a single shared, stateless
 * factory. Each get builds a separate parser with its no-argument constructor.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchFutureTrainingListModelParserImpl_Factory implements Factory<MatchFutureTrainingListModelParserImpl> {
  @Override
  public MatchFutureTrainingListModelParserImpl get() {
    return newInstance();
  }

  public static MatchFutureTrainingListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Public and static, so a parser can be built directly by code that does not hold the factory.
  public static MatchFutureTrainingListModelParserImpl newInstance() {
    return new MatchFutureTrainingListModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final MatchFutureTrainingListModelParserImpl_Factory INSTANCE = new MatchFutureTrainingListModelParserImpl_Factory();
  }
}
