/*
 * Supplies SupercupModelParserImpl objects to Dagger through a single reused factory. Each get
 * constructs a new parser with no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class SupercupModelParserImpl_Factory implements Factory<SupercupModelParserImpl> {
  @Override
  public SupercupModelParserImpl get() {
    return newInstance();
  }

  public static SupercupModelParserImpl_Factory create() {
    // The holder makes creation lazy and one-time.
    return InstanceHolder.INSTANCE;
  }

  public static SupercupModelParserImpl newInstance() {
    return new SupercupModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final SupercupModelParserImpl_Factory INSTANCE = new SupercupModelParserImpl_Factory();
  }
}
