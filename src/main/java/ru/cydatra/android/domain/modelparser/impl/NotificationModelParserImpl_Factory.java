/*
 * Supplies NotificationModelParserImpl. One stateless factory is shared through create, and each
 * get call yields a separate parser built with no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModelParserImpl_Factory implements Factory<NotificationModelParserImpl> {
  @Override
  public NotificationModelParserImpl get() {
    return newInstance();
  }

  public static NotificationModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationModelParserImpl newInstance() {
    return new NotificationModelParserImpl();
  }

  // This holder delays creating the factory until create first runs, and class initialisation
  // makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final NotificationModelParserImpl_Factory INSTANCE = new NotificationModelParserImpl_Factory();
  }
}
