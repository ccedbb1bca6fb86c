/*
 * Members-injection method that the component implements for a NewsMasterDetailFragment instance.
 */
package ru.cydatra.android.presentation.view.news;

public interface NewsMasterDetailFragment_GeneratedInjector {
  void injectNewsMasterDetailFragment(NewsMasterDetailFragment newsMasterDetailFragment);
}
