/*
 * Shows a news list with two tabs. Tapping a tab label stores that tab's mode, highlights the
 * other label and restarts paging for the mode into NewsAdapter. While the fragment is started,
 * view-model events are collected: lists may be stored on CydatraActivity, and fully loaded items
 * open NewsActivity. Item taps open a browser, open NewsActivity, or request the full content
 * first, which comes back as a NewsLoaded event.
 */
package ru.cydatra.android.presentation.view.news

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.databinding.MoonNewsBinding
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.model.news.News
import ru.cydatra.android.presentation.model.news.NewsMasterDetailEvent
import ru.cydatra.android.presentation.view.news.adapters.NewsAdapter
import ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel

@AndroidEntryPoint
class NewsMasterDetailFragment : Hilt_NewsMasterDetailFragment<NewsMasterDetailViewModel, MoonNewsBinding>() {

    /**
     * Created in setUpViews with onNewsClick as its item callback, so it must not be used before
     * the views are set up.
     */
    lateinit var adapter: NewsAdapter
    /**
     * Last tab chosen. It is read when a list event arrives to decide whether that list is handed
     * to the activity.
     */
    private var mode = 0
    /**
     * Holds the one running paging collection. Each tab click cancels it before launching the
     * next, so two pagers never submit data into the same adapter.
     */
    private var pagingJob: Job? = null

    override fun getViewBinding(): MoonNewsBinding = MoonNewsBinding.inflate(layoutInflater)

    override fun getViewBindingType(): Class<MoonNewsBinding> = MoonNewsBinding::class.java

    override fun getViewModelType(): Class<NewsMasterDetailViewModel> = NewsMasterDetailViewModel::class.java

    override fun setUpViews(view: View) {
        adapter = NewsAdapter(::onNewsClick)
        with(binding.recycler) {
            // The label is needed because, inside with(binding.recycler), a bare adapter refers to
            // the RecyclerView's own property.
            adapter = this@NewsMasterDetailFragment.adapter
        }
        binding.apply {
            textView1.setOnClickListener {
                this@NewsMasterDetailFragment.mode = News.NEWS_PROJECT
                // The chosen label goes transparent and the other gets the plate colour.
                textView2.setBackgroundColor(resources.getColor(R.color.moon_light_plate))
                textView1.setBackgroundColor(Color.TRANSPARENT)
                pagingJob?.cancel()
                pagingJob =
                    lifecycleScope.launch {
                        // A new pager is requested on every click, built for the mode set just
                        // above.
                        viewModel.getPager(
                            LoadNewsUseCase.Mode.forValue(
                                this@NewsMasterDetailFragment.mode
                            )
                        ).flow.collectPaging { adapter.submitData(it) }
                    }
            }
            textView2.setOnClickListener {
                this@NewsMasterDetailFragment.mode = News.NEWS_FEDERATIONS
                textView1.setBackgroundColor(resources.getColor(R.color.moon_light_plate))
                textView2.setBackgroundColor(Color.TRANSPARENT)
                pagingJob?.cancel()
                pagingJob =
                    lifecycleScope.launch {
                        viewModel.getPager(
                            LoadNewsUseCase.Mode.forValue(
                                this@NewsMasterDetailFragment.mode
                            )
                        ).flow.collectPaging { adapter.submitData(it) }
                    }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the fragment falls below STARTED
                // and starts it again on return.
                viewModel.events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(event: NewsMasterDetailEvent) {
        when (event) {
            is NewsMasterDetailEvent.NewsList -> onNewsListReceived(event.news)
            is NewsMasterDetailEvent.Error -> onErrorReceived(event.error)
            is NewsMasterDetailEvent.NewsLoaded -> onNewsLoadedReceived(event.news)
        }
    }

    private fun onNewsListReceived(news: List<News>) {
        // Only mode 0 pushes its list to the activity, so opening the other tab never replaces the
        // project news held by CydatraActivity.
        if (mode == News.NEWS_PROJECT) {
            (activity as CydatraActivity).projectNews = news
        }
    }

    private fun onNewsLoadedReceived(news: News) {
        val intent = Intent(activity as Context, NewsActivity::class.java)
        // The cast picks the Serializable overload of putExtra.
        intent.putExtra("news", news as Serializable)
        startActivity(intent)
    }

    private fun onNewsClick(n: News) {
        if (n.mode == News.NEWS_NEWSPAPERS) {
            // Newspaper items open externally, with target appended to a fixed base address.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example" + n.target)))
        } else {
            // A null largeText means the full text is not loaded yet. loadFullContent answers
            // later through a NewsLoaded event, which opens the same screen.
            if (n.largeText == null) {
                viewModel.loadFullContent(n)
            } else {
                val intent = Intent(activity as Context, NewsActivity::class.java)
                intent.putExtra("news", n as Serializable)
                startActivity(intent)
            }
        }
    }
}
