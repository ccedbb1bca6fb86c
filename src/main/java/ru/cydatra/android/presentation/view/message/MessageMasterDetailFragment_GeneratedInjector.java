/*
 * Single members-injection method that the component implements to fill a
 * MessageMasterDetailFragment.
 */
package ru.cydatra.android.presentation.view.message;

public interface MessageMasterDetailFragment_GeneratedInjector {
  void injectMessageMasterDetailFragment(MessageMasterDetailFragment messageMasterDetailFragment);
}
