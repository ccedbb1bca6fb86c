/*
 * Has the same two cases as SponsorSigningActivityEvent: a signing message or an exception.
 */
package ru.cydatra.android.presentation.model.sponsor

sealed class SponsorSigningEvent {

    class SignResult(val message: String) : SponsorSigningEvent()
    class Error(val error: Exception) : SponsorSigningEvent()

}
