/*
 * Members-injection contract that the component implements to fill a MessageWriteFragment.
 */
package ru.cydatra.android.presentation.view.message;

public interface MessageWriteFragment_GeneratedInjector {
  void injectMessageWriteFragment(MessageWriteFragment messageWriteFragment);
}
