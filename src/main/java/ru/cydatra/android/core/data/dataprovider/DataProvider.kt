/*
 * Suspending contract that returns a value of type T for an integer id.
 */
package ru.cydatra.android.core.data.dataprovider

interface DataProvider<T> {
    suspend fun provide(id: Int): T
}
