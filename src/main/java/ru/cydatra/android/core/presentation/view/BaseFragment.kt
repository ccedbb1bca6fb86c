package ru.cydatra.android.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraFragment
import ru.cydatra.android.core.presentation.uiconfigs.loading.LoadingConfig
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel

/**
 * Base class of fragments with simple ViewModel accessing
 */
abstract class BaseFragment<VM : BaseViewModel, B : ViewBinding> : CydatraFragment() {

    abstract fun getViewModelType(): Class<VM>

    val viewModel: VM by lazy { getViewModelInstance() }

    /**
     * Initializes and returns the specific ViewModel
     */
    @Suppress("DEPRECATION")
    protected open fun getViewModelInstance(): VM = ViewModelProvider(this).get(getViewModelType())

    private var realBinding: B? = null

    open fun getViewBinding(): B? = null

    abstract fun getViewBindingType(): Class<B>

    val binding: B
        get() = realBinding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    protected val bindingOrNull: B?
        get() = realBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding defaults to null, so a subclass that does not override it makes binding.root
        // throw IllegalStateException here; the override must inflate a new binding on each call.
        realBinding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so after returning from the back stack init receives the
        // same arguments again unless onDestroyView has cleared them.
        arguments?.also(viewModel::init)

        setUpViews(view)

        observeViewModel()
    }

    override fun onDestroyView() {
        // Dropped before super so the binding, which holds the whole view tree, is not kept past
        // the view's lifetime; binding throws from here until the next onCreateView.
        realBinding = null

        super.onDestroyView()

        // Clearing after super means a view recreated later passes an empty, non-null Bundle to
        // viewModel.init rather than skipping it.
        arguments?.clear()
    }

    /**
     * Adjusts views and listeners. Implementer has to use this method in override function for initializing view.
     */
    open fun setUpViews(view: View) {}

    /**
     * Observes the loading state received from viewModel
     */
    @CallSuper
    protected open fun observeViewModel() {
        doInScopeRepeated {
            viewModel.loading.collect { loading ->
                if (loading == null) {
                    hideLoading()
                } else {
                    showLoading(loading)
                }
            }
        }
    }

    /**
     * Executing suspended action in lifecycle scope
     */
    protected fun doInScope(action: suspend () -> Unit) {
        lifecycleScope.launch { action() }
    }

    /**
     * Executing suspended action in lifecycle scope. The action will be run only when lifecycle state of
     * related lifecycle from created state
     */
    protected fun doInScopeCreated(action: suspend () -> Unit) {
        lifecycleScope.launchWhenCreated { action() }
    }

    /**
     * Executing suspended action in lifecycle scope. The action will be run only when lifecycle state of
     * related lifecycle from started state
     */
    protected fun doInScopeStarted(action: suspend () -> Unit) {
        lifecycleScope.launchWhenStarted { action() }
    }

    /**
     * Executing suspended action in lifecycle scope on the lifecycle state.
     * The action will be run on the inputted lifecycle state.
     */
    protected fun doInScopeRepeated(state: Lifecycle.State = Lifecycle.State.STARTED, action: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle owner, so the block is cancelled when the view is
            // destroyed and restarted each time it reaches the given state again; calling this
            // before onCreateView or after onDestroyView throws.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) { action() }
        }
    }

    /**
     * Executing suspended action in lifecycle scope. The action will be run only when lifecycle state of
     * related lifecycle from resumed state
     */
    protected fun doInScopeResumed(action: suspend () -> Unit) {
        lifecycleScope.launchWhenResumed { action() }
    }

    /**
     * Collecting paging flow in lifecycle scope. The action will be run only when lifecycle state of
     * related lifecycle from resumed state
     */
    fun <T : Any> Flow<PagingData<T>>.collectPaging(action: suspend (PagingData<T>) -> Unit) {
        // Uses the fragment's lifecycle, not the view's, so a collector started on each view
        // creation is added alongside earlier ones; collectLatest cancels handling of older
        // PagingData when a new one arrives.
        lifecycleScope.launchWhenResumed { this@collectPaging.collectLatest(action) }
    }

    /**
     * Displays progress
     */
    protected fun showLoading(config: LoadingConfig = LoadingConfig.defaultLoadingConfig) {
        // The config argument is not used; the same progress dialog is always shown.
        CydatraActivity.showProgressDialog(requireActivity())
    }

    /**
     * Hides progress
     */
    protected fun hideLoading() {
        CydatraActivity.dismissProgressDialog(requireActivity())
    }

    /**
     * Action on low level exception
     * @param error caught error
     */
    protected open fun onErrorReceived(error: Exception) {
        (requireActivity() as? CydatraActivity)?.showExceptionDialog(error, null)
    }

    /**
     * requireActivity throws when detached, so null here only means the host is not a
     * CydatraActivity.
     */
    protected fun cydatraActivity(): CydatraActivity? = requireActivity() as? CydatraActivity
    protected fun requireCydatraActivity(): CydatraActivity = cydatraActivity() ?: error("Fragment $this not attached to an activity.")
}
