/*
 * Helpers that tie Flow collection to Android lifecycles or coroutine scopes, and that map or
 * combine flows, optionally into StateFlows. Each collecting function launches one coroutine and
 * returns its Job, so the caller can cancel collection. The StateFlow builders pass results
 * through a check on the reified type, then share them with stateIn and WhileSubscribed(timeout).
 * Upstream runs only while there are subscribers, and the StateFlow holds initial until the first
 * value arrives.
 */
package ru.cydatra.android.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * The result is a plain cold Flow, not a StateFlow, even though the name matches the scoped
 * overload.
 */
inline fun <T, reified R> Flow<T>.asState(
    crossinline map: suspend T.() -> R
) : Flow<R> = map(map).transform { value -> emit(value) }

// Re-emits every upstream value unchanged.
inline fun <T> Flow<T>.mapFlow(): Flow<T> = transform {
    emit(it)
}

/**
 * launchWhenResumed suspends collection while below RESUMED instead of cancelling it.
 */
fun <T> Flow<T>.collectWhenResumed(
    scope: LifecycleCoroutineScope,
    action: suspend (value: T) -> Unit
): Job = scope.launchWhenResumed {
    collect(action)
}

fun <T> Flow<T>.collectWhenCreated(
    scope: LifecycleCoroutineScope,
    action: suspend (value: T) -> Unit
): Job = scope.launchWhenCreated {
    collect(action)
}

fun <T> Flow<T>.collectRepeatingOnStart(
    lifecycleOwner: LifecycleOwner,
    action: suspend (value: T) -> Unit
): Job = collectRepeatingOnLifecycle(lifecycleOwner, Lifecycle.State.STARTED, action)

fun <T> Flow<T>.collectRepeatingOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    action: suspend (value: T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    // repeatOnLifecycle cancels the collect when the lifecycle drops below state and starts a
    // fresh collect when it returns.
    lifecycleOwner.repeatOnLifecycle(state) {
        collect(action)
    }
}

/**
 * This is not tied to any lifecycle; it runs until the scope or Job is cancelled or the flow
 * completes.
 */
fun <T> Flow<T>.collectOnScope(
    scope: CoroutineScope,
    action: suspend (value: T) -> Unit
): Job = scope.launch {
    collect(action)
}

inline fun <T, reified S> Flow<T>.mapFlow(
    scope: CoroutineScope,
    initial: S,
    crossinline combineArg: (value: T) -> S,
    timeout: Long = 0
): StateFlow<S> = this.map { combineArg(it) }.transform<S, S> { value ->
    // only values of the reified type are passed on
    if (value is S) emit(value)
}.stateIn(
    scope = scope,
    started = SharingStarted.WhileSubscribed(timeout),
    initialValue = initial
)

/**
 * Unlike mapFlow's 0, the 5000 ms default means a subscriber gap of 3000 ms keeps upstream running
 * instead of restarting it.
 */
inline fun <T, reified S> Flow<T>.asState(
    scope: CoroutineScope,
    initial: S,
    timeout: Long = 5000,
    crossinline map: suspend (value: T) -> S
): StateFlow<S> = this.map { map(it) }.transform<S, S> { value ->
    if (value is S) emit(value)
}.stateIn(
    scope = scope,
    started = SharingStarted.WhileSubscribed(timeout),
    initialValue = initial
)

inline fun <reified T, reified S> List<Flow<T>>.combineFlows(
    scope: CoroutineScope,
    initial: S,
    crossinline combineArg: (tupleValues: Array<T>) -> S,
    timeout: Long = 0
): StateFlow<S> {
    val flows = toList().toTypedArray()
    // combine emits only after every flow has emitted once, passing the latest values in list
    // order.
    return combine(*flows) { combineArg(it) }.transform<S, S> { value ->
        if (value is S) emit(value)
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(timeout),
        initialValue = initial
    )
}

inline fun <T, reified S> Flow<T>.mapFlow(
    crossinline combineArg: (value: T) -> S
): Flow<S> = this.map { combineArg(it) }.transform<S, S> { value ->
    if (value is S) emit(value)
}

inline fun <reified T, reified S> List<Flow<T>>.combineFlows(
    crossinline combineArg: (tupleValues: Array<T>) -> S
): Flow<S> {
    // Without stateIn, each collector starts its own combine of all flows.
    val flows = toList().toTypedArray()
    return combine(*flows) { combineArg(it) }.transform<S, S> { value ->
        if (value is S) emit(value)
    }
}
