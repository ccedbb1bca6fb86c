/*
 * Shows a paged list of messages for a mode read from the fragment arguments. Taps go to the host,
 * which is the parent fragment if there is one and otherwise the activity. A long press stores the
 * message, and the context menu offers to delete it: the host is paused while the view model
 * deletes, and a deleted event or an error unpauses it. observeViewModel relies on setUpViews
 * having already set mMode and the lateinit adapter.
 */
package ru.cydatra.android.presentation.view.message

import android.view.ContextMenu
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.databinding.FragmentMessageListBinding
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.model.message.MessageListEvent
import ru.cydatra.android.presentation.view.message.adapters.MessageAdapter
import ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel

@AndroidEntryPoint
class MessageListFragment : Hilt_MessageListFragment<MessageListViewModel, FragmentMessageListBinding>() {

    private var mMode: Int = 0
    private var mParent: Callbacks? = null

    private var messagePosition: Int = 0
    private var mContextMessage: Message? = null
    private var mMessages: ArrayList<Message>? = null

    private lateinit var adapter: MessageAdapter

    override fun getViewBindingType(): Class<FragmentMessageListBinding> = FragmentMessageListBinding::class.java

    override fun getViewModelType(): Class<MessageListViewModel> = MessageListViewModel::class.java

    override fun getViewBinding(): FragmentMessageListBinding = FragmentMessageListBinding.inflate(layoutInflater)

    override fun setUpViews(view: View) {
        // The key matches DATA_KEY_MODE, and the mode falls back to -1 if the argument is missing.
        mMode = requireArguments().getInt("mode", -1)

        // The host must implement Callbacks, or the cast throws ClassCastException.
        mParent = if (parentFragment != null) {
            parentFragment as Callbacks?
        } else {
            activity as Callbacks?
        }

        // The long-click handler only records the message, so onCreateContextMenu knows which one
        // to delete.
        adapter = MessageAdapter(onClick = { message ->
            // items are not opened in mode 2
            if (mMode != 2) {
                mParent!!.onFragmentMessageListItemClick(message)
            }
        }, onLongClick = { message -> mContextMessage = message })

        binding.recycler.adapter = adapter
        if (mMode != 2) {
            // In mode 2 no context menu is registered, so messages cannot be deleted there.
            registerForContextMenu(binding.recycler)
        }
    }

    private fun removeItem(message: Message) {
        mMessages!!.remove(message)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val info = menuInfo as AdapterView.AdapterContextMenuInfo?
        val message = mContextMessage ?: return
        // As in the older list: the host is paused until the delete result or error unpauses it.
        menu.add(R.string.delete).setOnMenuItemClickListener {
            // The pause must happen before the delete request so that the unpause from the result
            // event has a pause to match.
            mParent!!.onFragmentMessageListPause()
            // The message is identified for deletion by its first args element.
            viewModel.deleteMessage(message.args[0])
            // Returning false leaves the menu item click unconsumed, so normal menu handling still
            // runs.
            false
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val events = viewModel.events
        lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and resumes when it returns, so
            // this collector misses events sent while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> consumeEvent(event) }
            }
        }

        // The pager is built for the current mode and application language.
        val pager = viewModel.getPager(mMode, CydatraApplication.language)
        pager.flow.collectPaging { data -> adapter.submitData(data) }
    }

    private fun consumeEvent(event: MessageListEvent) {
        when (event) {
            is MessageListEvent.MessageDeleted -> onMessageDeletedReceived()
            is MessageListEvent.Error -> onErrorReceived(event.error)
            is MessageListEvent.Messages -> onMessagesReceived(event.messages)
        }
    }

    private fun onMessageDeletedReceived() {
        mParent!!.onFragmentMessageListUnpause()
    }

    override fun onErrorReceived(error: Exception) {
        // The host is unpaused before the base error handling runs.
        mParent!!.onFragmentMessageListUnpause()
        super.onErrorReceived(error)
    }

    private fun onMessagesReceived(messages: List<Message>) {
    }

    /**
     * The host activity or parent fragment must implement this.
     */
    interface Callbacks {
        fun onFragmentMessageListItemClick(m: Message)
        fun onFragmentMessageListItemReply(m: Message)
        fun onFragmentMessageListPause()
        fun onFragmentMessageListUnpause()
    }

    companion object {
        /**
         * These are the argument keys, and mode is the one read in setUpViews.
         */
        const val DATA_KEY_MODE = "mode"
        const val DATA_KEY_MESSAGES = "messages"
    }
}
