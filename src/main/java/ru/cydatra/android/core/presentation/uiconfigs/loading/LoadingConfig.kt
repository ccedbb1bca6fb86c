/*
 * Marker type for loading indicator settings; its default getter builds a new ProgressBarConfig on
 * each access.
 */
package ru.cydatra.android.core.presentation.uiconfigs.loading

interface LoadingConfig {

    companion object {
        val defaultLoadingConfig: LoadingConfig
            get() = ProgressBarConfig()
    }
}
