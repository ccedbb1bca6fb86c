/*
 * Builds the message screen entirely in code: a vertical layout holds a header and a frame, and a
 * MessageMasterDetailFragment is placed into that frame. The fragment receives the view model's
 * messages through its arguments bundle under DATA_KEY_MESSAGES, so the view model must already
 * hold them when setUpViews runs. Events from the view model's events flow are collected only
 * while the activity is at least STARTED, and each one is passed to consumeEvent.
 */
package ru.cydatra.android.presentation.view.message

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.presentation.model.message.MessageMasterDetailActivityEvent
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel
import ru.cydatra.android.views.HeaderView

/**
 * Общая Activit'и для Master-Detail паттерна отображения сообщений
 */
@AndroidEntryPoint
class MessageMasterDetailActivity : Hilt_MessageMasterDetailActivity<MessageMasterDetailActivityViewModel,ViewBinding>() {

    companion object {
        /**
         * Bundle key under which the message list is put into the fragment's arguments.
         */
        const val DATA_KEY_MESSAGES = "messages"
    }

    override fun getViewModelType(): Class<MessageMasterDetailActivityViewModel> = MessageMasterDetailActivityViewModel::class.java
    override fun setUpViews() {
        val masterLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.moon_background)
        }
        val header = HeaderView(this).apply {
            text = getString(R.string.messages)
        }
        masterLayout.addView(header)

        // The frame gets a fixed id because a fragment transaction addresses its container by view
        // id, and the replace call below uses this id.
        val fragment_container = FrameLayout(this).apply {
            id = 10101011
        }
        masterLayout.addView(fragment_container)

        val fragment = MessageMasterDetailFragment().apply {
            arguments = Bundle().apply {
                // putSerializable accepts only a Serializable, so the list is cast; the bundle
                // holds the list the view model has at this moment.
                putSerializable(DATA_KEY_MESSAGES, this@MessageMasterDetailActivity.viewModel.messages as Serializable)
            }
        }

        // The fragment is attached before setContentView, which works because commit is
        // asynchronous and the frame is in the hierarchy by the time the transaction runs.
        supportFragmentManager
            .beginTransaction()
            .replace(
                fragment_container.id,
                fragment
            )
            .commit()
        setContentView(masterLayout)
    }


    fun consumeEvent(event: MessageMasterDetailActivityEvent) {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, so events are not handled while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event: MessageMasterDetailActivityEvent ->
                    this@MessageMasterDetailActivity.consumeEvent(event)
                }
            }
        }
    }

    // The layout is built in code, so there is no binding
    override fun getViewBinding(): ViewBinding? = null

    /**
     * Reports the base ViewBinding interface as the type, which matches the null binding above.
     */
    override fun getViewBindingType(): Class<ViewBinding> = ViewBinding::class.java
}
