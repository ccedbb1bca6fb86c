/*
 * Shows a federation's comments in a hosted CommentFragment, which reads the federation, the
 * comment list and the mode back through the CommentFragment.Parent callbacks below. Setup shows
 * the optional title, wires the send button and installs the fragment. Three view-model flows are
 * collected while the activity is at least STARTED. A successful send triggers loadComments(0),
 * and a non-null comment list from that load restarts this activity with the new list in its
 * extras. Load and send errors open an exception dialog instead.
 */
package ru.cydatra.android.presentation.view.federation

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.launch
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityPressConferenceBinding
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.presentation.view.comment.CommentFragment
import ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel
import timber.log.Timber

@AndroidEntryPoint
class FederationCommentsActivity : Hilt_FederationCommentsActivity<FederationCommentsViewModel, ActivityPressConferenceBinding>(),
    View.OnClickListener,
    CommentFragment.Parent {

    override fun getViewModelType(): Class<FederationCommentsViewModel> =
        FederationCommentsViewModel::class.java

    override fun getViewBindingType(): Class<ActivityPressConferenceBinding> =
        ActivityPressConferenceBinding::class.java

    override fun getViewBinding(): ActivityPressConferenceBinding {
        return ActivityPressConferenceBinding.inflate(layoutInflater)
    }

    override fun setUpViews() {
        // Without a custom title argument, the title view is hidden rather than left with its
        // layout text.
        if (this.viewModel.argCustomTitle != null) {
            binding.textView2.text = this.viewModel.argCustomTitle!!.uppercase(Locale.getDefault())
        }
        else {
            binding.textView2.visibility = View.GONE
        }

        binding.button1.setOnClickListener(this)

        // Using replace means running setup again swaps the fragment instead of stacking a second
        // one, and commitAllowingStateLoss avoids an exception if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout1, CommentFragment())
            .commitAllowingStateLoss()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so events are handled
            // only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.comments.collect {
                    onCommentsReceived(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadResultEvents.collect {
                    consumeLoadResult(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendResultEvents.collect {
                    consumeSendResult(it)
                }
            }
        }
    }

    // region [Events consumers]

    private fun onCommentsReceived(comments: List<Comment>?) {
        // A null list is ignored, so only a completed load causes a restart.
        if (comments != null) {
            // The activity finishes and starts a fresh copy, carrying the same federation and
            // title plus the new list, so the fragment is rebuilt from the extras.
            finish()

            val intent = Intent(this, FederationCommentsActivity::class.java)
            intent.putExtra(DATA_KEY_FEDERATION, this.viewModel.argFederation as Serializable?)
            intent.putExtra(DATA_KEY_COMMENTS, comments as ArrayList)
            intent.putExtra(DATA_KEY_TITLE, this.viewModel.argCustomTitle)
            startActivity(intent)
        }
    }

    private fun consumeLoadResult(error: Exception?) {
        Timber.d("consumeLoadResult()")

        if (error != null) {
            showExceptionDialog(error, null)
        }
    }

    private fun consumeSendResult(error: Exception?) {
        Timber.d("consumeSendResult()")

        // A null error means the send succeeded, so the list is fetched again.
        if (error == null) {
            this.viewModel.loadComments(0)
        }
        else {
            showExceptionDialog(error, null)
        }
    }

    // endregion [Events consumers]

    // region [View.OnClickListener]

    override fun onClick(v: View) {
        // The field text is passed on as typed, with no trimming or empty check here.
        val text = binding.editText1.text.toString()
        this.viewModel.sendComment(text, 0, 1)
    }

    // endregion [View.OnClickListener]

    // region [CommentFragment.Parent]

    override fun getFederation(): Federation =
        this.viewModel.argFederation!!

    /**
     * The non-null assertion expects the activity to have been started with the comments extra, as
     * onCommentsReceived always does.
     */
    override val comments: ArrayList<Comment>
        get() = this.viewModel.argComments!!

    override fun getMode(): Int {
        return CommentFragment.Parent.MODE_FEDERATION
    }

    // endregion [CommentFragment.Parent]

    // region [Companion object]

    companion object {

        /**
         * onCommentsReceived writes the relaunch extras under these keys.
         */
        const val DATA_KEY_FEDERATION = "federation"
        const val DATA_KEY_COMMENTS = "comments"
        const val DATA_KEY_TITLE = "custom_title"
    }

    // endregion [Companion object]
}
