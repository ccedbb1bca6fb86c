/*
 * Supplies MessageModelParserImpl. Each get builds a new parser with no arguments, and create
 * always returns the same shared factory.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageModelParserImpl_Factory implements Factory<MessageModelParserImpl> {
  @Override
  public MessageModelParserImpl get() {
    return newInstance();
  }

  public static MessageModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageModelParserImpl newInstance() {
    return new MessageModelParserImpl();
  }

  // The JVM initialises this holder lazily and thread-safely when create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final MessageModelParserImpl_Factory INSTANCE = new MessageModelParserImpl_Factory();
  }
}
