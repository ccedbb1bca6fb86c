/*
 * Supplies CommentModelParserImpl. The parser takes no constructor arguments, so get simply builds
 * a new one each time it is called.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentModelParserImpl_Factory implements Factory<CommentModelParserImpl> {
  @Override
  public CommentModelParserImpl get() {
    return newInstance();
  }

  // Returns the single shared factory, which is enough because a factory with no fields has no
  // per-instance state.
  public static CommentModelParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentModelParserImpl newInstance() {
    return new CommentModelParserImpl();
  }

  private static final class InstanceHolder {
    private static final CommentModelParserImpl_Factory INSTANCE = new CommentModelParserImpl_Factory();
  }
}
