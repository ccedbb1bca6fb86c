/*
 * Wraps another FlowCollector and passes every emitted value on to it unchanged.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.FlowCollector

internal class ForwardingCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value)
    }
}
