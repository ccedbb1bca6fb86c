/*
 * Supplies MatchGroupTableModelParserImpl objects. The factory has no fields, so one shared
 * instance is reused, while get still builds a separate parser on every call.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchGroupTableModelParserImpl_Factory implements Factory<MatchGroupTableModelParserImpl> {
  @Override
  public MatchGroupTableModelParserImpl get() {
    return newInstance();
  }

  public static MatchGroupTableModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchGroupTableModelParserImpl newInstance() {
    return new MatchGroupTableModelParserImpl();
  }

  // Lazy holder: INSTANCE is created when create first runs, and class initialisation keeps this
  // thread-safe.
  private static final class InstanceHolder {
    private static final MatchGroupTableModelParserImpl_Factory INSTANCE = new MatchGroupTableModelParserImpl_Factory();
  }
}
