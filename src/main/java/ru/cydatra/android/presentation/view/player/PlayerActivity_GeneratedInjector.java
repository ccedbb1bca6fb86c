/*
 * Members-injection method that the component implements to fill a PlayerActivity instance.
 */
package ru.cydatra.android.presentation.view.player;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
