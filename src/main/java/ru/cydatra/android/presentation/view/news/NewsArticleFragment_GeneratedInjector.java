/*
 * Single members-injection method that the component implements to fill a NewsArticleFragment.
 */
package ru.cydatra.android.presentation.view.news;

public interface NewsArticleFragment_GeneratedInjector {
  void injectNewsArticleFragment(NewsArticleFragment newsArticleFragment);
}
