/*
 * Merges an array of flows into one flow of R using kotlinx's internal combineInternal. That call
 * keeps each flow's latest value and, once every flow has emitted, hands the array to combineArg
 * and emits its result. The suppressions permit the internal call and the array cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class CombineFlowsFlow2<T, R>(
    private val flowArray: Array<Flow<T>>,
    private val combineArg: (Array<T>) -> R
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        // Emits through the captured outer collector on each combined update.
        val transform: suspend FlowCollector<R>.(Array<T>) -> Unit = { collector.emit(combineArg(it)) }
        collector.combineInternal(
            flowArray,
            // Holds the latest value of each flow
            { arrayOfNulls<Any?>(flowArray.size) as Array<T?> },
            transform
        )
    }
}
