/*
 * Declares the one call that injects dependencies into a TrainingActivity.
 */
package ru.cydatra.android.presentation.view.player.training;

public interface TrainingActivity_GeneratedInjector {
  void injectTrainingActivity(TrainingActivity trainingActivity);
}
