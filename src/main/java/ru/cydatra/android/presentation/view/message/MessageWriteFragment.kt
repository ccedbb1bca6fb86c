/*
 * Shows the write-message form inside a ViewFlipper and sends it through MessageWriteViewModel.
 * The recipient and theme fields are pre-filled from the view model. A button click switches the
 * flipper to child 2 and passes the text, theme and recipient to sendMessage. The outcome comes
 * back as a MessageWriteEvent through the events flow, which is collected while the fragment is at
 * least STARTED. A send result switches the flipper to child 1, and an error returns it to child 0
 * and goes to onErrorReceived.
 */
package ru.cydatra.android.presentation.view.message

import android.view.View
import android.widget.Button
import android.widget.ViewFlipper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.R
import ru.cydatra.android.databinding.ActivityWriteMessageBinding
import ru.cydatra.android.presentation.model.message.MessageWriteEvent
import ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel

/**
 * Представление написания сообщений
 */
@AndroidEntryPoint
class MessageWriteFragment : Hilt_MessageWriteFragment<MessageWriteViewModel, ActivityWriteMessageBinding>() {

    companion object {
        const val DATA_KEY_RECIPIENT = "DATA_KEY_RECIPIENT"
        const val DATA_KEY_THEME = "DATA_KEY_THEME"
    }

    override fun getViewModelType(): Class<MessageWriteViewModel> = MessageWriteViewModel::class.java

    /**
     * Set in setUpViews from the binding root; the click listener and the event handlers
     * dereference it, so they rely on setUpViews having run first.
     */
    private var rootView: ViewFlipper? = null

    override fun getViewBindingType(): Class<ActivityWriteMessageBinding> = ActivityWriteMessageBinding::class.java

    override fun getViewBinding(): ActivityWriteMessageBinding = ActivityWriteMessageBinding.inflate(layoutInflater)

    fun consumeEvent(event: MessageWriteEvent) {
        when (event) {
            is MessageWriteEvent.SendResult -> onSendResultReceived()
            is MessageWriteEvent.Error -> {
                // The form (child 0) is shown again, so the message can be edited and resent.
                rootView?.displayedChild = 0
                onErrorReceived(event.error)
            }
        }
    }

    private fun onSendResultReceived() {
        // Child 1 is shown once the view model reports a send result.
        rootView!!.displayedChild = 1
    }

    override fun setUpViews(view: View) {
        // The binding root is the ViewFlipper whose children the click listener and event handlers
        // switch between.
        rootView = binding.root
        val fragmentWriteMessageRecipient = binding.editText1
        val fragmentWriteMessageTheme = binding.editText2
        val fragmentWriteMessageText = binding.editText3

        fragmentWriteMessageRecipient.setText(viewModel.recipient)
        fragmentWriteMessageTheme.setText(viewModel.theme)

        (view.findViewById<View>(R.id.button1) as Button).apply {

            setOnClickListener {
                // Child 2 is shown before sendMessage is called and stays until an event switches
                // to child 1 or back to child 0.
                this@MessageWriteFragment.rootView!!.displayedChild = 2
                // The argument order is text, theme, recipient, which is the reverse of the order
                // in which the fields are read above.
                viewModel.sendMessage(fragmentWriteMessageText.text.toString(),fragmentWriteMessageTheme.text.toString(),fragmentWriteMessageRecipient.text.toString() )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so events are handled only
            // while the fragment is at least started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event: MessageWriteEvent ->
                    this@MessageWriteFragment.consumeEvent(event)
                }
            }
        }
    }
}
