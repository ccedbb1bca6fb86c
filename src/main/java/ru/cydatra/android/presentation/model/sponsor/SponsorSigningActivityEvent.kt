/*
 * Sealed outcome of a sponsor signing: a message string or a wrapped exception.
 */
package ru.cydatra.android.presentation.model.sponsor

sealed class SponsorSigningActivityEvent {

    class SignResult(val message: String) : SponsorSigningActivityEvent()
    class Error(val error: Exception) : SponsorSigningActivityEvent()
}
