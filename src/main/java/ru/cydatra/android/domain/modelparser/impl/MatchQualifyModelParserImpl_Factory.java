/*
 * Supplies MatchQualifyModelParserImpl. create returns one shared factory, and each get call
 * constructs a new parser with no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchQualifyModelParserImpl_Factory implements Factory<MatchQualifyModelParserImpl> {
  @Override
  public MatchQualifyModelParserImpl get() {
    return newInstance();
  }

  public static MatchQualifyModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchQualifyModelParserImpl newInstance() {
    return new MatchQualifyModelParserImpl();
  }

  // INSTANCE is built lazily and thread-safely when this holder class is first initialised by
  // create.
  private static final class InstanceHolder {
    private static final MatchQualifyModelParserImpl_Factory INSTANCE = new MatchQualifyModelParserImpl_Factory();
  }
}
