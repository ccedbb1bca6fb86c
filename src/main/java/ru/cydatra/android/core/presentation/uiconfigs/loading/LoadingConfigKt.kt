/*
 * Extension helpers that set or clear a Loadable's loading state, either directly or around a
 * block of code.
 */
@file:JvmName("LoadingConfigKt")

package ru.cydatra.android.core.presentation.uiconfigs.loading

fun Loadable.hideLoading() {
    loading.value = null
}

fun Loadable.showLoading() {
    loading.value = LoadingConfig.defaultLoadingConfig
}

fun Loadable.showLoading(config: LoadingConfig) {
    loading.value = config
}

inline fun <T> Loadable.runWithLoading(
    config: LoadingConfig = LoadingConfig.defaultLoadingConfig,
    block: () -> T
): T {
    // Because hideLoading runs in finally, loading ends as null even when block throws, and an
    // inner call clears an outer one's indicator.
    return try {
        showLoading(config)
        block.invoke()
    } finally {
        hideLoading()
    }
}
