/*
 * Members-injection method that the component implements to fill a MessageWriteActivity instance.
 */
package ru.cydatra.android.presentation.view.message;

public interface MessageWriteActivity_GeneratedInjector {
  void injectMessageWriteActivity(MessageWriteActivity messageWriteActivity);
}
