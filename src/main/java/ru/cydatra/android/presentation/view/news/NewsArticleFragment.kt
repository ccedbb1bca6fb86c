/*
 * Shows one News article with its author, optional theme, and trimmed body followed by the date.
 * Tapping the author line asks NewsArticleViewModel to load that manager. Results arrive as
 * NewsArticleEvent values on viewModel.events, which are collected while the fragment is at least
 * STARTED. A ManagerResult starts ManagerActivity with the manager under the "manager" extra. The
 * arguments must hold a News under EXTRA_NAME_NEWS, as NewsActivity supplies.
 */
package ru.cydatra.android.presentation.view.news

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonShowNewsBinding
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.news.News
import ru.cydatra.android.presentation.model.news.NewsArticleEvent
import ru.cydatra.android.presentation.view.manager.ManagerActivity
import ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel

@AndroidEntryPoint
class NewsArticleFragment :
    Hilt_NewsArticleFragment<NewsArticleViewModel, MoonShowNewsBinding>() {
    /**
     * Set in setUpViews; the click listener reads it only after that.
     */
    private lateinit var mNews: News

    override fun getViewBinding(): MoonShowNewsBinding {
        return MoonShowNewsBinding.inflate(layoutInflater)
    }

    override fun setUpViews(view: View) {
        // The cast throws if the argument is missing or null.
        mNews = requireArguments().getSerializable(EXTRA_NAME_NEWS) as News
        binding.textView1.text = "${getString(R.string.author)}: ${mNews.author.nickname}"
        // The click needs the host to be a CydatraActivity, because its manager cache is passed
        // along with the author id.
        binding.textView1.setOnClickListener {
            // load a manager info
            viewModel.loadManager((activity as CydatraActivity).managerCache, mNews.author.id)
        }

        // The theme line is hidden when the header is null or empty.
        if (mNews.header != null) {
            if (!TextUtils.isEmpty(mNews.header)) {
                binding.textView2.text =
                    "${getString(R.string.theme)}: ${mNews.header}"
            } else {
                binding.textView2.visibility = TextView.GONE
            }
        } else {
            binding.textView2.visibility = TextView.GONE
        }

        // trim drops leading and trailing chars up to ' ', so a body of "  Hi\n" with date D
        // becomes "Hi\n\n---\nD".
        binding.textView3.text = "${mNews.largeText.trim { it <= ' ' }}\n\n---\n${mNews.date}"
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val events = viewModel.events
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(event: NewsArticleEvent) {
        when (event) {
            is NewsArticleEvent.ManagerResult -> {
                onManagerResultReceived(event.manager)
            }
            is NewsArticleEvent.Error -> {
                onErrorReceived(event.error)
            }
        }
    }

    /**
     * The manager travels as an intent extra under the key "manager".
     */
    private fun onManagerResultReceived(manager: Manager) {
        // open the manager's profile
        val intent = Intent(activity, ManagerActivity::class.java)
        intent.putExtra("manager", manager)
        startActivity(intent)
    }

    override fun getViewBindingType(): Class<MoonShowNewsBinding> = MoonShowNewsBinding::class.java

    override fun getViewModelType(): Class<NewsArticleViewModel> = NewsArticleViewModel::class.java

    companion object {
        val EXTRA_NAME_NEWS = "EXTRA_NAME_NEWS"
    }
}
