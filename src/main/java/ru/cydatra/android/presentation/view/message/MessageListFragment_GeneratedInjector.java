/*
 * Members-injection method that the component implements to fill a MessageListFragment.
 */
package ru.cydatra.android.presentation.view.message;

public interface MessageListFragment_GeneratedInjector {
  void injectMessageListFragment(MessageListFragment messageListFragment);
}
