/*
 * Supplies StructureListModelParserImpl objects to Dagger. Because the parser needs no
 * dependencies, one shared factory is reused, and each get builds a new instance.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

public final class StructureListModelParserImpl_Factory implements Factory<StructureListModelParserImpl> {
  @Override
  public StructureListModelParserImpl get() {
    return newInstance();
  }

  public static StructureListModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StructureListModelParserImpl newInstance() {
    return new StructureListModelParserImpl();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized by create.
     */
    private static final StructureListModelParserImpl_Factory INSTANCE = new StructureListModelParserImpl_Factory();
  }
}
