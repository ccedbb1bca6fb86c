/*
 * Casts a Throwable to Exception; anything else, such as an Error, makes error() throw
 * IllegalStateException quoting its message.
 */
package ru.cydatra.android.extensions

fun Throwable.toException(): Exception {
    return this as? Exception ?: error("Невозможно преобразовать '$message' в Exception")
}
