/*
 * Hosts a NewsArticleFragment for one News item below a header, building the layout in code. The
 * News comes from the saved state after recreation, otherwise from the launching intent, both
 * under DATA_KEY_NEWS. onSaveInstanceState writes it back under that key so a recreated activity
 * finds it again. The fragment receives it through its arguments bundle.
 */
package ru.cydatra.android.presentation.view.news

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.news.News
import ru.cydatra.android.views.HeaderView

class NewsActivity : CydatraActivity() {
    /**
     * May stay null if the intent had no such extra; it is passed on unchanged.
     */
    private var mNews: News? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        val layout = LinearLayout(this).apply {
            setBackgroundResource(R.drawable.moon_background)
            orientation = LinearLayout.VERTICAL
        }

        // add HeaderView to our layout
        val headerView = HeaderView(this).also {
            layout.addView(it)
        }

        // create a parent for a Fragment inside this Activity
        val child = FrameLayout(this).apply { setId(10101011) }.also {
            layout.addView(it)
        }

        // get data bundle
        mNews = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(DATA_KEY_NEWS) as News?
        } else {
            intent.getSerializableExtra(DATA_KEY_NEWS) as News?
        }

        // set the header title
        headerView.text = getString(R.string.news)

        // set needed layout to our activity
        setContentView(
            layout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        val fragment: Fragment = NewsArticleFragment().also {
            val parameters = Bundle()
            parameters.putSerializable(NewsArticleFragment.EXTRA_NAME_NEWS, mNews)

            it.arguments = parameters
        }

        // replace runs on every creation, so after recreation a fresh fragment takes the place of
        // any fragment the manager restored into this container.
        supportFragmentManager
            .beginTransaction()
            .replace(child.id, fragment)
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Without this, recreation would fall back to the intent extra.
        outState.putSerializable(DATA_KEY_NEWS, mNews)
    }

    companion object {
        const val DATA_KEY_NEWS = "news"
    }
}
