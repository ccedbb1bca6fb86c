/*
 * Sealed result type: either a training update's string result or a wrapped exception.
 */
package ru.cydatra.android.presentation.model.player.training

sealed class TrainingEvent {

    class UpdateTrainingsResult(val result: String) : TrainingEvent()
    class Error(val error: Exception) : TrainingEvent()
}
