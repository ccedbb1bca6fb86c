/*
 * Supplies MatchScheduleModelParserImpl. A single stateless factory is shared through create, and
 * each get call returns a newly constructed parser that needs no dependencies.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchScheduleModelParserImpl_Factory implements Factory<MatchScheduleModelParserImpl> {
  @Override
  public MatchScheduleModelParserImpl get() {
    return newInstance();
  }

  public static MatchScheduleModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchScheduleModelParserImpl newInstance() {
    return new MatchScheduleModelParserImpl();
  }

  // The holder class is initialised on first access, so the shared factory is created lazily and
  // exactly once.
  private static final class InstanceHolder {
    private static final MatchScheduleModelParserImpl_Factory INSTANCE = new MatchScheduleModelParserImpl_Factory();
  }
}
