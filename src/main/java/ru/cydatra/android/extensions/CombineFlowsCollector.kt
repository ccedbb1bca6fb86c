/*
 * Forwards each value unchanged to the wrapped collector; emit returns once the downstream emit
 * finishes.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.FlowCollector

class CombineFlowsCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        return collector.emit(value)
    }

}
