/*
 * Groups the standard coroutine dispatchers for IO, main-thread and CPU-bound work in one object.
 */
package ru.cydatra.android.core.network

import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    val io = Dispatchers.IO

    val main = Dispatchers.Main

    val default = Dispatchers.Default
}
