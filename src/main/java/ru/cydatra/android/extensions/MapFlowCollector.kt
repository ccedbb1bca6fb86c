/*
 * Calls transform once per incoming value, in order, and emits its result downstream; an exception
 * from transform propagates to the upstream flow.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.FlowCollector

class MapFlowCollector<T, R>(
    private val collector: FlowCollector<R>,
    private val transform: (T) -> R
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(transform(value))
    }

}
