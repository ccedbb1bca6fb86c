/*
 * Holds a display string as a literal, a string resource with format arguments, or nothing, and
 * resolves it to text on demand; a resource resolved with a null context yields an empty string.
 */
package ru.cydatra.android.utils

import android.content.Context
import androidx.annotation.StringRes

sealed class StringValue {
    data class DynamicString(val value: String) : StringValue()

    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any
    ) : StringValue()

    object Empty : StringValue()

    fun asString(context: Context?): String {
        return when (this) {
            is StringResource -> context?.getString(resId, *args) ?: ""
            is DynamicString -> value
            is Empty -> ""
        }
    }
}
