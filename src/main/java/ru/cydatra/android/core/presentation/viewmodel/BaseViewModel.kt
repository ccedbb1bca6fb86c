/*
 * Gives view models a coroutine scope on the main dispatcher plus a loading state that subclasses
 * set and screens observe. Setting `loading` to a config means loading, and null means idle;
 * `isLoading` turns that into a boolean that is only computed while someone collects it. Clearing
 * the view model cancels the scope's job, which stops all work launched in `modelScope`.
 */
package ru.cydatra.android.core.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.core.presentation.uiconfigs.loading.Loadable
import ru.cydatra.android.core.presentation.uiconfigs.loading.LoadingConfig
import ru.cydatra.android.extensions.mapFlow

abstract class BaseViewModel : ViewModel(), Loadable {

    /**
     * A supervisor job lets one failed child coroutine fail alone without cancelling its siblings
     * or the scope.
     */
    protected var modelJob: CompletableJob = SupervisorJob()
    protected var modelScope: CoroutineScope = CoroutineScope(AppDispatchers.main + modelJob)

    /**
     * This must be declared before `isLoading`, because initializers run in declaration order and
     * `isLoading` reads both this and `modelScope`.
     */
    override val loading: MutableStateFlow<LoadingConfig?> = MutableStateFlow(null)

    // True while a loading config is set
    val isLoading: StateFlow<Boolean> = loading.mapFlow { it != null }
        .stateIn(
            scope = modelScope,
            started = SharingStarted.WhileSubscribed(DEFAULT_TIMEOUT),
            initialValue = false
        )

    open fun init(args: Bundle) {
    }

    open fun saveInstanceState(outState: Bundle) {
    }

    override fun onCleared() {
        super.onCleared()
        modelJob.cancel()
    }

    companion object {
        /**
         * The time in milliseconds (5 seconds) that `isLoading` keeps its upstream alive after its
         * last subscriber leaves.
         */
        const val DEFAULT_TIMEOUT = 5_000L
    }
}
