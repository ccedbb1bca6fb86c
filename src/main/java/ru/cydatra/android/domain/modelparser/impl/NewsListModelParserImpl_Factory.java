/*
 * Supplies NewsListModelParserImpl. The parser needs no dependencies, so get simply constructs a
 * new one, and create reuses one shared factory.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsListModelParserImpl_Factory implements Factory<NewsListModelParserImpl> {
  @Override
  public NewsListModelParserImpl get() {
    return newInstance();
  }

  public static NewsListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsListModelParserImpl newInstance() {
    return new NewsListModelParserImpl();
  }

  // INSTANCE is created once, when this holder class is first loaded by a call to create.
  private static final class InstanceHolder {
    private static final NewsListModelParserImpl_Factory INSTANCE = new NewsListModelParserImpl_Factory();
  }
}
