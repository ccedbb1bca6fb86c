/*
 * Supplies TransferInfoModelParserImpl objects to Dagger through one lazily built factory. Each
 * get constructs a new parser with no arguments.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class TransferInfoModelParserImpl_Factory implements Factory<TransferInfoModelParserImpl> {
  @Override
  public TransferInfoModelParserImpl get() {
    return newInstance();
  }

  public static TransferInfoModelParserImpl_Factory create() {
    // The holder class delays building the shared factory until this first call.
    return InstanceHolder.INSTANCE;
  }

  public static TransferInfoModelParserImpl newInstance() {
    return new TransferInfoModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final TransferInfoModelParserImpl_Factory INSTANCE = new TransferInfoModelParserImpl_Factory();
  }
}
