/*
 * Wraps a flow lazily: work starts only on collect, which collects the source and emits transform
 * of each value through MapFlowCollector2.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MapFlow2<T, R>(private val flow: Flow<T>, private val transform: (T) -> R) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        return flow.collect(MapFlowCollector2(collector, transform))
    }

}
