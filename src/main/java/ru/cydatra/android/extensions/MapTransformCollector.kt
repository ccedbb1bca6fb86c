/*
 * Passes each value unchanged to the wrapped collector, suspending until that collector's emit
 * completes.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.FlowCollector

private class MapTransformCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        return collector.emit(value)
    }

}
