/*
 * A generic base screen that pairs an Activity with a lazily created view model and an optional
 * view binding. During creation the binding is stored, its root set as content, the view model
 * initialized from saved state or else intent extras, and then setUpViews and observeViewModel run
 * in that order. The view model writes its state back in onSaveInstanceState. The doInScope
 * helpers launch coroutines in lifecycleScope, and observeViewModel uses one to toggle the
 * progress dialog from the loading flow.
 */
package ru.cydatra.android.core.presentation.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.core.presentation.uiconfigs.loading.LoadingConfig
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, B : ViewBinding> : CydatraActivity() {

    abstract fun getViewModelType(): Class<VM>

    abstract fun getViewBindingType(): Class<B>

    /**
     * Returning null means no content view is set and binding throws, so such subclasses must use
     * bindingOrNull.
     */
    open fun getViewBinding(): B? = null

    private var realBinding: B? = null

    /**
     * The first access builds it through getViewModelInstance, which subclasses may override, and
     * later reads return the same object.
     */
    val viewModel: VM by lazy {
        getViewModelInstance()
    }

    protected open fun getViewModelInstance(): VM {
        return ViewModelProvider(this).get(getViewModelType())
    }

    val binding: B
        get() = realBinding ?: throw IllegalStateException(
            "Trying to access the binding outside of the view lifecycle."
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is captured before super.onCreate so it exists before CydatraActivity's
        // creation callbacks run; a null binding means no content view is set here.
        realBinding = getViewBinding()
        super.onCreate(savedInstanceState)
        // The parent check keeps the root from being set again when onCydatraActivityCreated
        // already attached it.
        realBinding?.let { binding ->
            if (binding.root.parent == null) setContentView(binding.root)
        }
    }

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        // CydatraActivity.onCreate calls this inside super.onCreate, so the content is set here,
        // before the subclass's setup looks its views up.
        realBinding?.let { setContentView(it.root) }
        // Saved state wins, so after recreation intent extras are ignored, and a first launch
        // without extras never calls init.
        if (savedInstanceState != null) {
            viewModel.init(savedInstanceState)
        } else {
            val extras = intent.extras
            if (extras != null) viewModel.init(extras)
        }
        setUpViews()
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveInstanceState(outState)
    }

    open fun setUpViews() {}

    protected open fun observeViewModel() {
        doInScopeRepeated {
            // A null config hides the dialog and any other config shows it.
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
        lifecycleScope.launch {
            action()
        }
    }

    protected fun doInScopeCreated(action: suspend () -> Unit) {
        lifecycleScope.launchWhenCreated {
            action()
        }
    }

    protected fun doInScopeStarted(action: suspend () -> Unit) {
        lifecycleScope.launchWhenStarted {
            action()
        }
    }

    protected fun doInScopeResumed(action: suspend () -> Unit) {
        lifecycleScope.launchWhenResumed {
            action()
        }
    }

    /**
     * Unlike the launchWhen helpers, which only pause the block, this cancels it below state and
     * restarts it from the beginning on return.
     */
    protected fun doInScopeRepeated(state: Lifecycle.State = Lifecycle.State.STARTED, action: suspend () -> Unit) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                action()
            }
        }
    }

    protected fun showLoading(config: LoadingConfig = LoadingConfig.defaultLoadingConfig) {
        showProgressDialog(this)
    }

    protected fun hideLoading() {
        dismissProgressDialog(this)
    }

    /**
     * Lets subclasses test for a binding without the exception the binding getter throws.
     */
    protected val bindingOrNull: B?
        get() = realBinding
}
