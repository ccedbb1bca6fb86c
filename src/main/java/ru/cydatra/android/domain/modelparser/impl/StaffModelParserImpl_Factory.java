/*
 * Supplies StaffModelParserImpl objects to Dagger through one lazily built factory. Each get
 * returns a new, argument-free parser.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class StaffModelParserImpl_Factory implements Factory<StaffModelParserImpl> {
  @Override
  public StaffModelParserImpl get() {
    return newInstance();
  }

  public static StaffModelParserImpl_Factory create() {
    // The same factory object is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static StaffModelParserImpl newInstance() {
    return new StaffModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final StaffModelParserImpl_Factory INSTANCE = new StaffModelParserImpl_Factory();
  }
}
