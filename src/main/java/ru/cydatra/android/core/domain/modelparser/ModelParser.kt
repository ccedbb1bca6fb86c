/*
 * Suspending contract that turns string content into a value of type T.
 */
package ru.cydatra.android.core.domain.modelparser

interface ModelParser<T> {
    suspend fun parse(content: String): T
}
