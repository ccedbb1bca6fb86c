/*
 * Runs a mailbox screen with four header buttons (incoming, outgoing, notifications, write) that
 * switches one detail area between a child message list, a read-only message view and a compose
 * form. The first three buttons ask the view model to load a numbered mode, and its events,
 * collected through consumeEvent, come back to show a list, fill in a message's content or open a
 * manager screen. Clicking a list item either shows the message at once or first fetches its
 * content, keeping the item in currentMessage until the content event arrives. The list passed in
 * the arguments is shown once, on the first resume.
 */
package ru.cydatra.android.presentation.view.message

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonMessagesBinding
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.model.message.MessageMasterDetailEvent
import ru.cydatra.android.presentation.view.manager.ManagerActivity
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel

@AndroidEntryPoint
class MessageMasterDetailFragment :
    Hilt_MessageMasterDetailFragment<MessageMasterDetailViewModel, MoonMessagesBinding>(), MessageListFragment.Callbacks {

    /**
     * List read from the arguments in setUpViews and handed to the list fragment only on the first
     * resume.
     */
    private var mMessages: ArrayList<Message?>? = null
    private var mMessageList: ArrayList<Message?>? = null
    /**
     * Set on the first resume so that later resumes keep whatever view was showing instead of
     * resetting to the initial list.
     */
    private var mFragmentAdded = false
    /**
     * Set by onFragmentMessageListItemClick and read by onMessageContentReceived, so it must be
     * non-null before a content event arrives or the !! there throws.
     */
    private var currentMessage: Message? = null

    override fun getViewBinding(): MoonMessagesBinding =
        MoonMessagesBinding.inflate(layoutInflater)
    override fun getViewModelType(): Class<MessageMasterDetailViewModel> =
        MessageMasterDetailViewModel::class.java
    override fun getViewBindingType(): Class<MoonMessagesBinding> =
        MoonMessagesBinding::class.java

    override fun setUpViews(view: View) {
        // Unchecked cast: if the argument is absent this is null, and the first list fragment
        // receives null messages.
        mMessages = requireArguments().getSerializable(DATA_KEY_MESSAGES) as ArrayList<Message?>?
        binding.textReadContent.movementMethod = ScrollingMovementMethod()
        // Each header button lights itself and darkens the other three at once, before any loaded
        // list arrives.
        binding.textIncoming.setOnClickListener {
            // The mode number (0 here, 1 and 2 below) comes back in the Messages event and is
            // passed on to the list fragment.
            viewModel.loadMessages(0, CydatraApplication.language)
            binding.textIncoming.setBackgroundColor(
                resources.getColor(
                    R.color.moon_light_plate, null
                )
            )
            binding.textOutgoing.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textNotifications.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textWrite.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
        }
        binding.textOutgoing.setOnClickListener {
            viewModel.loadMessages(1, CydatraApplication.language)
            binding.textIncoming.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textOutgoing.setBackgroundColor(
                resources.getColor(
                    R.color.moon_light_plate, null
                )
            )
            binding.textNotifications.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textWrite.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
        }
        binding.textNotifications.setOnClickListener {
            viewModel.loadMessages(2, CydatraApplication.language)
            binding.textIncoming.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textOutgoing.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textNotifications.setBackgroundColor(
                resources.getColor(
                    R.color.moon_light_plate, null
                )
            )
            binding.textWrite.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
        }
        // Write opens an empty form; the highlight still moves to Write even if
        // showMessageWriteFragment returns early.
        binding.textWrite.setOnClickListener {
            showMessageWriteFragment("", "")
            binding.textIncoming.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textOutgoing.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textNotifications.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate, null
                )
            )
            binding.textWrite.setBackgroundColor(
                resources.getColor(
                    R.color.moon_light_plate, null
                )
            )
        }
        // Field values are read at click time and passed as body, theme, recipient, in that order.
        binding.btnSend.setOnClickListener {
            viewModel.sendMessage(
                binding.editMessage.text.toString(),
                binding.editTheme.text.toString(),
                binding.editTo.text.toString()
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        // Collect events only while the fragment is at least started
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { consumeEvent(it) }
            }
        }
    }

    private fun consumeEvent(event: MessageMasterDetailEvent) {
        // Each event kind is routed to exactly one handler below.
        when (event) {
            is MessageMasterDetailEvent.Messages -> onMessagesReceived(event.mode, event.messages)
            is MessageMasterDetailEvent.Error -> onErrorReceived(event.error)
            is MessageMasterDetailEvent.MessageContent -> onMessageContentReceived(event.content)
            is MessageMasterDetailEvent.ManagerResult -> onManagerResultReceived(event.manager)
        }
    }

    private fun onMessagesReceived(mode: Int, messages: List<Message>?) {
        // A null list is ignored, leaving the current view unchanged; a non-null one is copied
        // into an ArrayList so it can go into the Bundle as Serializable.
        if (messages != null) {
            showMessageListFragment(mode, ArrayList(messages))
        }
    }

    private fun onMessageContentReceived(content: String) {
        // The content is cached on the message object, so clicking the same item again finds it
        // non-null and shows it without another load.
        currentMessage!!.content = content
        currentMessage!!.isRead = true
        // Content and read flag are stored even when the fragment is detached; only the display is
        // skipped.
        if (isAdded) {
            showMessageFragment(currentMessage)
        }
    }

    private fun onManagerResultReceived(manager: Manager?) {
        val intent = Intent(activity, ManagerActivity::class.java)
        // A null manager is still put under "manager", so ManagerActivity may receive null.
        intent.putExtra("manager", manager as Serializable?)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!mFragmentAdded) {
            // Mode 0 matches the incoming button lit just below.
            showMessageListFragment(0, mMessages)
            mFragmentAdded = true
            binding.textIncoming
                .setBackgroundColor(resources.getColor(R.color.moon_light_plate, null))
        }
    }

    private fun showMessageListFragment(mode: Int, messages: ArrayList<Message?>?) {
        // Events are collected from STARTED, so a Messages event that arrives after onStart but
        // before onResume fails the isResumed check here and is dropped.
        if (activity == null || requireActivity().isFinishing || !isAdded || !isResumed) {
            return
        }
        // List mode: only the child container is visible; the compose fields and read views are
        // hidden.
        binding.editTo.visibility = View.GONE
        binding.editTheme.visibility = View.GONE
        binding.editMessage.visibility = View.GONE
        binding.btnSend.visibility = View.GONE
        binding.fragmentDetail.visibility = View.VISIBLE
        binding.textReadContent.visibility = View.GONE
        binding.textReadFrom.visibility = View.GONE
        binding.textReadTitle.visibility = View.GONE
        binding.btnReply.visibility = View.GONE
        val fragment = MessageListFragment()
        val arguments = Bundle().apply {
            putInt("mode", mode)
            putSerializable("messages", messages)
        }
        fragment.arguments = arguments
        // replace discards whatever child (list or write fragment) was in the container; commit
        // runs asynchronously.
        childFragmentManager.beginTransaction().replace(R.id.fragment_detail, fragment).commit()
    }

    fun showMessageFragment(m: Message?) {
        binding.editTo.visibility = View.GONE
        binding.editTheme.visibility = View.GONE
        binding.editMessage.visibility = View.GONE
        binding.btnSend.visibility = View.GONE
        // Read mode hides the container, so the current child fragment stays attached but is not
        // shown.
        binding.fragmentDetail.visibility = View.GONE
        binding.textReadContent.visibility = View.VISIBLE
        binding.textReadFrom.visibility = View.VISIBLE
        binding.textReadTitle.visibility = View.VISIBLE
        binding.btnReply.visibility = View.VISIBLE
        // Content is trimmed of leading and trailing characters at or below a space, and
        // trimIndent removes the shared indent, giving for content "  Hi\n" and date D the text
        // "Hi", blank line, "---", D.
        binding.textReadContent.text = """
             ${m!!.content.trim { it <= ' ' }}
             
             ---
             ${m.date}
             """.trimIndent()
        binding.textReadTitle.text = getString(R.string.theme) + ": " + m.theme
        binding.textReadFrom.text = getString(R.string.author) + ": " + m.from.nickname
        // Needs the host activity to be a CydatraActivity; the result comes back as a
        // ManagerResult event that starts ManagerActivity.
        binding.textReadFrom.setOnClickListener { viewModel.loadManager((activity as CydatraActivity?)!!.managerCache, m.from.id) }
        // Reply pre-fills the author's nickname and the reply theme, then lights the Write button
        // as if it had been clicked.
        binding.btnReply.setOnClickListener {
            showMessageWriteFragment(m.from.nickname, m.buildReplyTheme())
            binding.textIncoming.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate,
                    null
                )
            )
            binding.textOutgoing.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate,
                    null
                )
            )
            binding.textNotifications.setBackgroundColor(
                resources.getColor(
                    R.color.moon_dark_plate,
                    null
                )
            )
            binding.textWrite.setBackgroundColor(
                resources.getColor(
                    R.color.moon_light_plate,
                    null
                )
            )
        }
    }

    private fun showMessageWriteFragment(recipient: String, theme: String) {
        // On early return the previous view and highlight stay as they were.
        if (activity == null || requireActivity().isFinishing || !isAdded || !isResumed) {
            return
        }
        // Compose mode shows this fragment's own form fields; the write fragment placed below sits
        // in the hidden container with the same values.
        binding.editTo.visibility = View.VISIBLE
        binding.editTo.setText(recipient)
        binding.editTheme.visibility = View.VISIBLE
        binding.editTheme.setText(theme)
        binding.editMessage.visibility = View.VISIBLE
        binding.btnSend.visibility = View.VISIBLE
        binding.fragmentDetail.visibility = View.GONE
        binding.textReadContent.visibility = View.GONE
        binding.textReadFrom.visibility = View.GONE
        binding.textReadTitle.visibility = View.GONE
        binding.btnReply.visibility = View.GONE
        val fragment = MessageWriteFragment()
        val arguments = Bundle().apply {
            // Keys are passed as these literal strings.
            putString("DATA_KEY_RECIPIENT", recipient)
            putString("DATA_KEY_THEME", theme)
        }
        fragment.arguments = arguments
        childFragmentManager.beginTransaction().replace(R.id.fragment_detail, fragment).commit()
    }

    override fun onFragmentMessageListItemClick(m: Message) {
        currentMessage = m
        // Without content, the first three args are needed to fetch it, and the message is shown
        // only when the MessageContent event arrives.
        if (m.content == null) {
            viewModel.loadMessageContent(m.args[0], m.args[1], m.args[2])
        } else {
            showMessageFragment(m)
        }
    }

    override fun onFragmentMessageListItemReply(m: Message) {
        // Unlike btnReply, this path leaves the header highlight unchanged.
        showMessageWriteFragment(m.from.nickname, m.buildReplyTheme())
    }

    /**
     * Pause and unpause notifications from the list are accepted and ignored.
     */
    override fun onFragmentMessageListPause() {}
    override fun onFragmentMessageListUnpause() {}

    companion object {
        /**
         * Argument key that setUpViews reads the initial message list from.
         */
        const val DATA_KEY_MESSAGES = "messages"
    }
}
