/*
 * App Startup initializer that keeps the Context it is given, so one shared Picasso instance can
 * be built lazily on the first get() call.
 */
package ru.cydatra.android.initializer

import android.content.Context

import androidx.startup.Initializer

import com.squareup.picasso.Picasso

class PicassoInitializer : Initializer<Unit> {
    companion object {
        private lateinit var appContext: Context

        /**
         * Built once, on first access; calling get() before create() has run throws, because
         * appContext is still uninitialized.
         */
        private val instance by lazy { Picasso.Builder(appContext).build() }

        fun get(): Picasso {
            return instance
        }
    }

    override fun create(context: Context) {
        appContext = context
    }

    /**
     * No other initializers need to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
