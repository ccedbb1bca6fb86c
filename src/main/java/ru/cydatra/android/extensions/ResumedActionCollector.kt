/*
 * Turns a suspending action into a FlowCollector that runs the action on every emitted value.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.FlowCollector

internal class ResumedActionCollector<T>(private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action.invoke(value)
    }
}
