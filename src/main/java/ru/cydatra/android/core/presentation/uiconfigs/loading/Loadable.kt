/*
 * Exposes the shared loading state; the helpers set it to null to hide the indicator.
 */
package ru.cydatra.android.core.presentation.uiconfigs.loading

import kotlinx.coroutines.flow.MutableStateFlow

interface Loadable {
    val loading: MutableStateFlow<LoadingConfig?>
}
