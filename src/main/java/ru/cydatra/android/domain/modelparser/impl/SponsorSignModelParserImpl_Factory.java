/*
 * Supplies SponsorSignModelParserImpl objects to Dagger with a single shared factory. Each get
 * creates a new parser, since the constructor has no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class SponsorSignModelParserImpl_Factory implements Factory<SponsorSignModelParserImpl> {
  @Override
  public SponsorSignModelParserImpl get() {
    return newInstance();
  }

  public static SponsorSignModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SponsorSignModelParserImpl newInstance() {
    return new SponsorSignModelParserImpl();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create call through holder-class initialization, then reused.
     */
    private static final SponsorSignModelParserImpl_Factory INSTANCE = new SponsorSignModelParserImpl_Factory();
  }
}
