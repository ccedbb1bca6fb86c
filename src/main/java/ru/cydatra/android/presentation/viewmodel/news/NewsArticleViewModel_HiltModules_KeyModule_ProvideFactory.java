/*
 * Wraps KeyModule.provide for NewsArticleViewModel as a Dagger Factory of String. Both get and
 * provide return the literal after checkNotNullFromProvides confirms it is non-null.
 */
package ru.cydatra.android.presentation.viewmodel.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsArticleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the single shared instance on the first create call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
