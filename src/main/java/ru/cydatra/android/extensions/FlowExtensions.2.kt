package ru.cydatra.android.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

// Re-emits every upstream value unchanged.
inline fun <T> Flow<T>.mapFlow(): Flow<T> = transform {
    // Each value is passed through as-is, so the result has the same elements, order and
    // completion as the source.
    emit(it)
}
