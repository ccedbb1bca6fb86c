/*
 * Sealed shop outcomes: ShopResult is a singleton with no payload, and Error wraps the exception.
 */
package ru.cydatra.android.presentation.model.structure.shop

sealed class ShopEvent {
    object ShopResult : ShopEvent()

    class Error(val error: Exception) : ShopEvent()
}
