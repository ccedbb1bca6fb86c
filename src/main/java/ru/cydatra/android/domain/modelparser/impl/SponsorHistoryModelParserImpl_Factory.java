/*
 * Supplies SponsorHistoryModelParserImpl objects to Dagger. The parser takes no dependencies, so a
 * single lazily built factory is reused and each get returns a new parser.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class SponsorHistoryModelParserImpl_Factory implements Factory<SponsorHistoryModelParserImpl> {
  @Override
  public SponsorHistoryModelParserImpl get() {
    return newInstance();
  }

  public static SponsorHistoryModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SponsorHistoryModelParserImpl newInstance() {
    // Callers that skip the factory can use this static method to get the same construction as
    // get.
    return new SponsorHistoryModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final SponsorHistoryModelParserImpl_Factory INSTANCE = new SponsorHistoryModelParserImpl_Factory();
  }
}
