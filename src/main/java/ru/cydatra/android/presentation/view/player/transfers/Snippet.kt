/*
 * Declares an object whose JVM static main does nothing.
 */
package ru.cydatra.android.presentation.view.player.transfers

import kotlin.jvm.JvmStatic

object Snippet {
    @JvmStatic
    fun main(args: Array<String>) {
    }
}
