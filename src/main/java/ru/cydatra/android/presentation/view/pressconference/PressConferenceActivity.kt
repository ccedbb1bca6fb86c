/*
 * Shows one press conference: a CommentFragment lists the conference's comments, a header shows
 * the title in upper case, and, for a writable conference, a spinner of tribunes and a button send
 * a new comment. The view model's event flow drives the round trip: a sent comment yields
 * CommentResult, which asks for a reload, and the reloaded conference restarts this activity with
 * fresh extras. A global layout listener shows the tutorial dialog once, guarded by a flag on the
 * view model.
 */
package ru.cydatra.android.presentation.view.pressconference

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityPressConferenceBinding
import ru.cydatra.android.model.comment.Comment
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.presentation.model.pressconference.PressConferenceActivityEvent
import ru.cydatra.android.presentation.view.comment.CommentFragment
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel
import ru.cydatra.android.tutorial.Tutorial

@AndroidEntryPoint
class PressConferenceActivity :
    Hilt_PressConferenceActivity<PressConferenceActivityViewModel, ActivityPressConferenceBinding>(),
    View.OnClickListener,
    CommentFragment.Parent,
    ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        /**
         * Extra keys that onConferenceResult writes when it relaunches this screen.
         */
        const val DATA_KEY_CONFERENCE = "DATA_KEY_CONFERENCE"
        const val DATA_KEY_TITLE = "DATA_KEY_TITLE"
    }

    override fun getViewBindingType() = ActivityPressConferenceBinding::class.java

    override fun getViewModelType() = PressConferenceActivityViewModel::class.java

    override fun getViewBinding() = ActivityPressConferenceBinding.inflate(layoutInflater)

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameLayout1, CommentFragment())
            .commit()

        // Both branches give the same result: a non-empty title is upper-cased in the default
        // locale, an empty title stays empty, and a null title sets null text.
        binding.textView2.text = if (!viewModel.title.isNullOrEmpty()) {
            viewModel.title!!.uppercase(Locale.getDefault())
        } else {
            viewModel.title?.uppercase(Locale.getDefault())
        }

        // For a read-only conference, relativeLayout1 is hidden and the button never gets a click
        // listener, so onClick cannot fire.
        if (viewModel.conference.isWritable) {
            val adapter = ArrayAdapter<Any>(this, R.layout.spinner_item_text)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Spinner positions follow tribune indices from 0, so position 2 is tribune 2; onClick
            // relies on this when it passes selectedItemPosition to getTribuneId.
            for (i in 0 until viewModel.conference.getTribunesCount()) {
                adapter.add(viewModel.conference.getTribune(i))
            }

            binding.spinner1.adapter = adapter
            binding.button1.setOnClickListener(this)
        } else {
            binding.relativeLayout1.visibility = View.GONE
        }

        // The listener is never removed, so it fires on every layout pass; the isTutorialShown
        // check keeps the dialog to one showing.
        binding.textView2.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Events are collected only while the activity is at least STARTED; collection stops
            // on stop and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(it: PressConferenceActivityEvent) {
        when (it) {
            is PressConferenceActivityEvent.CommentResult -> onCommentResultReceived()
            is PressConferenceActivityEvent.Error -> onErrorReceived(it.error)
            is PressConferenceActivityEvent.Conference -> onConferenceResult(it.conference)
        }
    }

    private fun onCommentResultReceived() {
        viewModel.loadPressConference()
    }

    // Restarts the screen with the freshly loaded conference
    private fun onConferenceResult(conference: PressConference) {
        // A new instance replaces this one, so the whole screen is rebuilt from the new
        // conference. The title is forwarded only when it is non-null.
        finish()
        val intent = Intent(this, PressConferenceActivity::class.java)
        intent.putExtra(DATA_KEY_CONFERENCE, conference)
        if (viewModel.title != null) intent.putExtra(DATA_KEY_TITLE, viewModel.title)
        startActivity(intent)
    }

    override fun getFederation(): Federation {
        throw AssertionError()
    }

    /**
     * The text is sent as typed, empty or not, with the id of the selected tribune.
     */
    override fun onClick(v: View) {
        viewModel.sendPressConferenceComment(
            binding.editText1.text.toString(),
            viewModel.conference.getTribuneId(binding.spinner1.selectedItemPosition)
        )
    }

    /**
     * Reads the comments from whatever conference the view model holds now.
     */
    override val comments: ArrayList<Comment>
        get() {
        return viewModel.conference.comments
    }

    override fun getMode(): Int {
        return CommentFragment.Parent.MODE_PRESSCONFERENCE
    }

    override fun onGlobalLayout() {
        if (!viewModel.isTutorialShown) {
            Tutorial.CONFERENCE.showTutorialDialog(this)
            viewModel.isTutorialShown = true
        }
    }
}
