/*
 * Base for list screens tied to a view model that is created lazily through ViewModelProvider from
 * the class a subclass returns. When the view is created, the fragment passes its arguments to the
 * view model's init, then lets subclasses set up views, then starts observing. Observation
 * collects the view model's loading flow and shows the activity's progress dialog for a non-null
 * value or dismisses it for null.
 */
package ru.cydatra.android.core.presentation.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.ListFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.core.presentation.uiconfigs.loading.LoadingConfig
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel

/**
 * @see androidx.fragment.app.ListFragment
 * @see ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
 *
 * Базовый класс для всех списков в приложении
 */
@Suppress("LeakingThis")
abstract class BaseListFragment<VM : BaseViewModel> : ListFragment() {

    /**
     * Lazy, so the provider is queried on first access and the same instance is reused after that.
     */
    val viewModel by lazy { getViewModelInstance() }

    /**
     * Получить класс VM
     * */
    abstract fun getViewModelType(): Class<VM>

    protected open fun getViewModelInstance(): VM {
        return ViewModelProvider(this).get(getViewModelType())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, init is skipped entirely.
        arguments?.let { viewModel.init(it) }
        setUpViews(view)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bundle is emptied but kept, so a recreated view calls init again with an empty
        // bundle.
        arguments?.clear()
    }

    open fun setUpViews(view: View) { }

    protected open fun observeViewModel() {
        // Collection is cancelled when the view drops below STARTED and restarts from scratch each
        // time it reaches STARTED again.
        doInScopeRepeated {
            viewModel.loading.collect {
                if (it == null) {
                    hideLoading()
                } else {
                    showLoading(it)
                }
            }
        }
    }

    protected fun doInScope(action: suspend () -> Unit) {
        // This uses the fragment's scope rather than the view's, so the work can outlive the view
        // until the fragment is destroyed.
        lifecycleScope.launch { action() }
    }

    protected fun doInScopeCreated(action: suspend () -> Unit) {
        lifecycleScope.launchWhenCreated { action() }
    }

    protected fun doInScopeStarted(action: suspend () -> Unit) {
        lifecycleScope.launchWhenStarted { action() }
    }

    /**
     * functional is repeating on specific lifecycle state.
     *
     * Repeats execution every time when the view lifecycle reaches state. [state] by default is [Lifecycle.State.STARTED].
     */
    protected fun doInScopeRepeated(
        state: Lifecycle.State = Lifecycle.State.STARTED,
        action: suspend () -> Unit
    ) {
        // viewLifecycleOwner throws when no view exists, so this works only between onCreateView
        // and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) { action() }
        }
    }

    protected fun doInScopeResumed(action: suspend () -> Unit) {
        lifecycleScope.launchWhenResumed { action() }
    }

    protected fun showLoading(config: LoadingConfig = LoadingConfig.defaultLoadingConfig) {
        CydatraActivity.showProgressDialog(requireActivity())
    }

    protected fun hideLoading() {
        CydatraActivity.dismissProgressDialog(requireActivity())
    }

    protected open fun onErrorReceived(error: Exception) {
        (requireActivity() as? CydatraActivity)
            ?.showExceptionDialog(error, null)
    }

    /**
     * Returns null when the host is another activity type; requireActivity still throws if the
     * fragment is detached.
     */
    protected fun cydatraActivity(): CydatraActivity? = requireActivity() as? CydatraActivity

    /**
     * Throws IllegalStateException when the host is not a CydatraActivity.
     */
    protected fun requireCydatraActivity(): CydatraActivity =
        cydatraActivity() ?: throw IllegalStateException("Fragment $this not attached to an activity.")

}
