/*
 * Shows a title and a body text taken from intent extras, where a non-zero text resource ID takes
 * priority over a plain text extra. On recreation both values come back from the saved state
 * instead of the intent. The navigation bar is hidden on create, on resume and whenever the window
 * regains focus.
 */
package ru.cydatra.android

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ru.cydatra.android.views.HeaderView

/**
 * Activity that shows a title and a text.
 */
class TextActivity : FragmentActivity() {
    private var mTitle: String? = null
    private var mText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.hideNavigationBar(this)

        setContentView(R.layout.moon_text_activity)
        if (savedInstanceState == null) {
            mTitle = intent.getStringExtra(DATA_KEY_TITLE)
            // A missing extra reads as 0, which means no resource was given; if neither text extra
            // is present, the text stays null.
            val text = intent.getIntExtra(DATA_KEY_TEXT_RESOURCE_ID, 0)
            mText = if (text == 0) intent.getStringExtra(DATA_KEY_TEXT) else getString(text)
        } else {
            // Saved state already holds the resolved text under DATA_KEY_TEXT, so the resource ID
            // is not read again.
            mTitle = savedInstanceState.getString(DATA_KEY_TITLE)
            mText = savedInstanceState.getString(DATA_KEY_TEXT)
        }
        val textView2 = findViewById<TextView>(R.id.textView2)
        textView2.text = mText
        val headerView = findViewById<HeaderView>(R.id.textView1)
        headerView.text = mTitle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(DATA_KEY_TITLE, mTitle)
        outState.putString(DATA_KEY_TEXT, mText)
    }

    override fun onResume() {
        super.onResume()
        AndroidUtils.hideNavigationBar(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a dialog closes, can bring the bar back, so it is
        // hidden again.
        if (hasFocus) {
            AndroidUtils.hideNavigationBar(this)
        }
    }

    companion object {
        /** Text resource ID; used instead of [DATA_KEY_TEXT] when not 0. */
        const val DATA_KEY_TEXT_RESOURCE_ID = "DATA_KEY_TEXT_RESOURCE_ID"

        /** Text to show. */
        const val DATA_KEY_TEXT = "DATA_KEY_TEXT"

        /** Text title. */
        const val DATA_KEY_TITLE = "DATA_KEY_TITLE"
    }
}
