/*
 * Builds StaffListModelParserImpl objects for Dagger, giving each one a StaffDataProvider and a
 * StaffModelParser. Unlike the argument-free factories, it stores the two providers and queries
 * them only when get runs, so each get asks both providers again rather than reusing earlier
 * results.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.dataprovider.StaffDataProvider;
import ru.cydatra.android.domain.modelparser.StaffModelParser;

public final class StaffListModelParserImpl_Factory implements Factory<StaffListModelParserImpl> {
  private final Provider<StaffDataProvider> staffDataProvider;

  private final Provider<StaffModelParser> staffModelParserProvider;

  public StaffListModelParserImpl_Factory(Provider<StaffDataProvider> staffDataProvider_,
      Provider<StaffModelParser> staffModelParserProvider_) {
    this.staffDataProvider = staffDataProvider_;
    this.staffModelParserProvider = staffModelParserProvider_;
  }

  @Override
  public StaffListModelParserImpl get() {
    // The data provider is resolved before the parser, in constructor-parameter order; if either
    // provider throws, no StaffListModelParserImpl is built.
    return newInstance(staffDataProvider.get(), staffModelParserProvider.get());
  }

  public static StaffListModelParserImpl_Factory create(Provider<StaffDataProvider> staffDataProvider,
      Provider<StaffModelParser> staffModelParserProvider) {
    return new StaffListModelParserImpl_Factory(staffDataProvider, staffModelParserProvider);
  }

  public static StaffListModelParserImpl newInstance(StaffDataProvider staffDataProvider,
      StaffModelParser staffModelParser) {
    // This path bypasses the providers, so callers that already hold both dependencies can
    // construct the parser directly.
    return new StaffListModelParserImpl(staffDataProvider, staffModelParser);
  }
}
