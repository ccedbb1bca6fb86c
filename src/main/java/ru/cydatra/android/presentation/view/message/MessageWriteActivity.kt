/*
 * Opens the message-writing screen: it reads a recipient and a theme, builds a header and a frame
 * in code, and places a MessageWriteFragment there with both values as arguments. On first
 * creation the values come from the launching intent, and after recreation from the saved state.
 * onSaveInstanceState writes them back under the same keys, so they survive recreation.
 */
package ru.cydatra.android.presentation.view.message

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout

import dagger.hilt.android.AndroidEntryPoint

import ru.cydatra.android.R
import ru.cydatra.android.views.HeaderView

/**
 * Activity для написания сообщений
 */
@AndroidEntryPoint
class MessageWriteActivity : Hilt_MessageWriteActivity() {

    companion object {
        const val DATA_KEY_RECIPENT = "DATA_KEY_RECIPENT"
        const val DATA_KEY_THEME = "DATA_KEY_THEME"
    }

    /**
     * Kept as fields so that onSaveInstanceState can store them and the header can show the
     * recipient.
     */
    private var mRecipent:String? = null
    private var mTheme:String? = null

    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {

        // A non-null bundle means the activity is being recreated, so saved values take precedence
        // over the intent extras.
        if (savedInstanceState != null) {
            mRecipent = savedInstanceState.getString(DATA_KEY_RECIPENT)
            mTheme = savedInstanceState.getString(DATA_KEY_THEME)
        } else {
            mRecipent = intent.getStringExtra(DATA_KEY_RECIPENT)
            mTheme = intent.getStringExtra(DATA_KEY_THEME)
        }

        val rootView = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.moon_background)
        }

        val header : HeaderView = HeaderView(this).apply {
            text = getString(R.string.write)+" "+mRecipent
        }
        rootView.addView(header)

        val fragment_container = FrameLayout(this).apply {
            id = 10101011
        }
        rootView.addView(fragment_container)

        setContentView(rootView)

        // The values go into the bundle under the fragment's own keys, whose recipient key is
        // spelled differently from this activity's DATA_KEY_RECIPENT.
        val fragment = MessageWriteFragment().apply {
            arguments = Bundle().apply {
                putString(MessageWriteFragment.DATA_KEY_RECIPIENT, mRecipent)
                putString(MessageWriteFragment.DATA_KEY_THEME, mTheme)
            }
        }

        // On recreation the FragmentManager restores the earlier fragment into the same container
        // id, so committing another one would place a second copy there.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    fragment_container.id,
                    fragment
                )
                .commit()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same keys that are read back when the activity is recreated.
        outState.putString(DATA_KEY_RECIPENT, mRecipent)
        outState.putString(DATA_KEY_THEME, mTheme)
    }

}
