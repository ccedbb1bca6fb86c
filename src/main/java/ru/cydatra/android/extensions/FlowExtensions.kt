package ru.cydatra.android.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * The transform only re-emits each mapped value unchanged, so the result behaves like map alone.
 */
inline fun <T, reified R> Flow<T>.asState(
    crossinline map: suspend T.() -> R
) : Flow<R> = map(map).transform { value -> emit(value) }

inline fun <T> Flow<T>.collectOnScope(
    scope: CoroutineScope,
    crossinline action: suspend (value: T) -> Unit
) {
    // The returned Job is discarded, so collection stops only when scope is cancelled or the flow
    // completes.
    scope.launch {
        collect { action(it) }
    }
}

inline fun <T> Flow<T>.collectRepeatingOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    crossinline action: suspend (value: T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the owner reaches state and is cancelled when it drops
        // below, so values emitted while stopped are not delivered; the launch ends with the
        // lifecycle scope.
        lifecycleOwner.repeatOnLifecycle(state) { collect { action(it) } }
    }
}
