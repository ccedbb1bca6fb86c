/*
 * Creates AppointmentModelParserImpl objects, which need no dependencies. get returns a new parser
 * on every call, while create always returns one shared factory.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentModelParserImpl_Factory implements Factory<AppointmentModelParserImpl> {
  @Override
  public AppointmentModelParserImpl get() {
    return newInstance();
  }

  public static AppointmentModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentModelParserImpl newInstance() {
    return new AppointmentModelParserImpl();
  }

  // With this holder class, the JVM initialises INSTANCE lazily and thread-safely on the first
  // create call, without explicit locking.
  private static final class InstanceHolder {
    private static final AppointmentModelParserImpl_Factory INSTANCE = new AppointmentModelParserImpl_Factory();
  }
}
