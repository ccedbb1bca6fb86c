/*
 * Builds an info page whose rows open a localized about text, two web pages, an invitation share
 * sheet and a tutorial replay. onCreateView inflates the layout and wires the rows only while a
 * host activity exists and is not finishing; otherwise it returns the superclass view. The about
 * row loads text from assets and passes title and body to TextActivity through the DATA_KEY_TITLE
 * and DATA_KEY_TEXT extras. The invite and tutorial rows work only when the host is a
 * CydatraActivity whose sessionData reports a signed-in user; otherwise both are hidden.
 */
package ru.cydatra.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.Locale

import ru.cydatra.android.config.AppConfig
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.tutorial.Tutorial

class InfoFragment : CydatraFragment() {
    /**
     * Holds the inflated layout, which onCreateView returns; the text view fields below are looked
     * up from it.
     */
    private var mRootView: View? = null
    /**
     * Looked up but given no listener or visibility change here; rows 2 to 6 each get behaviour
     * below.
     */
    private var mTextView1: TextView? = null
    private var mTextView2: TextView? = null
    private var mTextView3: TextView? = null
    private var mTextView4: TextView? = null
    private var mTextView5: TextView? = null
    private var mTextView6: TextView? = null
    /**
     * Set in onCreateView from the config, e.g. name "X" and version "1.2" give "X v1.2".
     */
    private var mAppName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The && short-circuits, so requireActivity, which throws without a host, is reached only
        // once activity is known to be non-null.
        return if (activity != null && !requireActivity().isFinishing) {
            mRootView = inflater.inflate(R.layout.moon_teaser, null)
            // The non-null cast fails at once if the layout lacks this id or holds another view
            // type there.
            mTextView1 = mRootView!!.findViewById<View>(R.id.textView1) as TextView
            mTextView2 = mRootView!!.findViewById<View>(R.id.textView2) as TextView
            mTextView3 = mRootView!!.findViewById<View>(R.id.textView3) as TextView
            mTextView4 = mRootView!!.findViewById<View>(R.id.textView4) as TextView
            mTextView5 = mRootView!!.findViewById<View>(R.id.textView5) as TextView
            mTextView6 = mRootView!!.findViewById<View>(R.id.textView6) as TextView
            mAppName = AppConfig.appName + " v" + AppConfig.appVersion
            // The about text is read anew on every click rather than once at creation.
            mTextView2!!.setOnClickListener {
                val text = AndroidUtils.loadLocaledTextFileFromAssets(
                    "about",
                    requireActivity()
                )
                // The title is the who_we_are string upper-cased with the device's default locale.
                val i = Intent(requireActivity(), TextActivity::class.java)
                i.putExtra(
                    "DATA_KEY_TITLE",
                    getString(R.string.who_we_are).uppercase(Locale.getDefault())
                )
                i.putExtra("DATA_KEY_TEXT", text)
                startActivity(i)
            }

            // Both links go out as ACTION_VIEW intents, so the system picks which installed app
            // opens them.
            mTextView3!!.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.game-site.example"))) }
            mTextView4!!.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://forum.game-site.example/"))) }
            // This local val shadows the fragment's activity property and is null when the host is
            // any other activity type.
            val activity: CydatraActivity? =
                if (requireActivity() is CydatraActivity) requireActivity() as CydatraActivity else null
            val sessionData: SessionData? = activity?.sessionData
            if (activity == null
                || sessionData == null
                || !sessionData.isSignedIn()
            ) {
                // The invite row is hidden unless the host is a CydatraActivity with a signed-in
                // session.
                mTextView5!!.visibility = View.GONE
            } else {
                // The host is re-read when the row is tapped, so the link carries the manager id
                // present at that moment.
                mTextView5!!.setOnClickListener {
                    val requireActivity = requireActivity()
                    val activity: CydatraActivity? = requireActivity as? CydatraActivity
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    // Asks for the share target to open as its own document task in recents.
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.invitation)
                    )
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://www.game-site.example/id-" + activity?.manager?.id + "/registration.htm"
                    )
                    // The chooser shows the invitation_how_to_share title and makes the user pick
                    // a target on every share.
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            getString(
                                R.string.invitation_how_to_share
                            )
                        )
                    )
                }
            }
            // This repeats the invite row's host and sign-in test, so both rows are always shown
            // or hidden together.
            val activity1: CydatraActivity? =
                if (requireActivity() is CydatraActivity) requireActivity() as CydatraActivity else null
            val sessionData1: SessionData? = activity1?.sessionData
            if (activity1 == null
                || sessionData1 == null
                || !sessionData1.isSignedIn()
            ) {
                mTextView6!!.visibility = View.GONE
            } else {
                mTextView6!!.setOnClickListener {
                    CydatraPreferences.resetTutorialShown(requireActivity())
                    // The cast holds because this row is shown only when the host is a
                    // CydatraActivity.
                    Tutorial.WELCOME.showTutorialDialog(requireActivity() as CydatraActivity)
                }
            }

            // this.activity reaches the fragment's host, since the local val activity declared
            // above is still in scope here.
            currentFragmentLanguage = CydatraPreferences.getLanguage(this.activity)
            // As the last expression of the if branch, this view is the value onCreateView
            // returns.
            mRootView
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    private fun showWhatsNew(ifr: InfoFragment, view: View) {
        val text = AndroidUtils.loadLocaledTextFileFromAssets(
            "whatsnew",
            ifr.requireActivity()
        )
        val i = Intent(ifr.activity, TextActivity::class.java)
        i.putExtra(
            "DATA_KEY_TITLE",
            ifr.mAppName!!.uppercase(Locale.getDefault())
        )
        i.putExtra("DATA_KEY_TEXT", text)
        ifr.startActivity(i)
    }
}
