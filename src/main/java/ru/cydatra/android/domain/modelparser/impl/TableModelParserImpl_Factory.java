/*
 * Supplies TableModelParserImpl objects to Dagger through a single shared factory. Each get builds
 * a new parser, since it takes no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class TableModelParserImpl_Factory implements Factory<TableModelParserImpl> {
  @Override
  public TableModelParserImpl get() {
    return newInstance();
  }

  public static TableModelParserImpl_Factory create() {
    // The factory instance is built on first access.
    return InstanceHolder.INSTANCE;
  }

  public static TableModelParserImpl newInstance() {
    return new TableModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final TableModelParserImpl_Factory INSTANCE = new TableModelParserImpl_Factory();
  }
}
