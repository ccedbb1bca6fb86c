/*
 * Supplies PressConferenceListModelParserImpl objects to Dagger. The parser needs no arguments, so
 * one shared factory serves all callers, and each get builds a new parser.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class PressConferenceListModelParserImpl_Factory implements Factory<PressConferenceListModelParserImpl> {
  @Override
  public PressConferenceListModelParserImpl get() {
    return newInstance();
  }

  public static PressConferenceListModelParserImpl_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static PressConferenceListModelParserImpl newInstance() {
    return new PressConferenceListModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final PressConferenceListModelParserImpl_Factory INSTANCE = new PressConferenceListModelParserImpl_Factory();
  }
}
