/*
 * Collects the given flow into this receiver collector, wrapping it in a CombineFlowsCollector
 * that passes values through.
 */
package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.combineFlowsTransform(flow: Flow<Any?>) {
    return flow.collect(CombineFlowsCollector(this))
}
