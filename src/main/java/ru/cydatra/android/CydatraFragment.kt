/*
 * Base fragment that remembers the language active when its view was created and rebuilds itself
 * when it becomes visible under a different saved language.
 */
package ru.cydatra.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

open class CydatraFragment : Fragment() {

    var currentFragmentLanguage: String? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        currentFragmentLanguage = CydatraPreferences.getLanguage(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && context != null) {
            val language = CydatraPreferences.getLanguage(requireContext())
            if (language != currentFragmentLanguage) {
                currentFragmentLanguage = language
                updateFragmentLanguage()
            }
        }
    }

    /**
     * Detaching and reattaching destroys and recreates the view, so onCreateView runs again and
     * records the new language; subclasses may override this with a lighter update.
     */
    open fun updateFragmentLanguage() {
        parentFragmentManager.beginTransaction()
            .detach(this)
            .attach(this)
            .commit()
    }

}
