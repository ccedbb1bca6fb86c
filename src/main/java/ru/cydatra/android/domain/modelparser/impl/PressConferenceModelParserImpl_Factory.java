/*
 * Supplies PressConferenceModelParserImpl objects to Dagger through one shared, argument-free
 * factory. Each get call constructs a separate parser.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class PressConferenceModelParserImpl_Factory implements Factory<PressConferenceModelParserImpl> {
  @Override
  public PressConferenceModelParserImpl get() {
    return newInstance();
  }

  public static PressConferenceModelParserImpl_Factory create() {
    // Java class initialization of the holder builds this single instance lazily and without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static PressConferenceModelParserImpl newInstance() {
    return new PressConferenceModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final PressConferenceModelParserImpl_Factory INSTANCE = new PressConferenceModelParserImpl_Factory();
  }
}
