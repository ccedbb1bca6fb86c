/*
 * Shows the host activity's list of replaces and lets the user add, edit or delete them through
 * ReplaceActivity. The host must implement IRequest, and its replacesList is the shared state:
 * this fragment changes that list directly, then refreshes the adapter. An add starts
 * ReplaceActivity with request code 1 and an edit with code 2. The edited row is kept in
 * selectedItem, and onActivityResult appends or overwrites the Replace returned under the
 * "replace" extra.
 */
package ru.cydatra.android.presentation.view.composition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

import java.io.Serializable

import ru.cydatra.android.model.composition.Replace
import ru.cydatra.android.model.player.Player

class ReplaceFragment : Fragment(), ReplaceAdapter.OnDeleteButtonClickListener {

    /**
     * -1 means no edit is pending; it holds the tapped row while request 2 is open and goes back
     * to -1 once that result is applied.
     */
    private var selectedItem = -1
    private var replaceAdapter: ReplaceAdapter? = null
    private var mParent: IRequest? = null

    companion object {
        private const val DATA_KEY_SELECTED_ITEM = "selectedItem"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a live activity there is no IRequest to read, so the default view is returned
        // and mParent and replaceAdapter stay unset.
        if (activity == null || requireActivity().isFinishing) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        if (savedInstanceState != null) {
            // Restoring the pending row lets a code-2 result that arrives after recreation
            // overwrite the right entry.
            selectedItem = savedInstanceState.getInt(DATA_KEY_SELECTED_ITEM)
        }
        mParent = activity as IRequest?
        val listView = ListView(activity)
        // An existing adapter is kept when the view is rebuilt; it is built around the same host
        // IRequest.
        if (replaceAdapter == null) {
            replaceAdapter =
                ReplaceAdapter(requireActivity(), mParent!!, this)
        }
        listView.adapter = replaceAdapter
        return listView
    }

    override fun onItemButtonClick(position: Int) {
        // The last row adds a new replace unless the list is already full; any other row edits its replace
        if (position == replaceAdapter!!.count - 1 && !replaceAdapter!!.isFull) {
            val intentReplace = Intent(activity, ReplaceActivity::class.java)
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_PLAYERS_FROM,
                mParent?.players
            )
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_COMPOSITION,
                mParent!!.composition
            )
            // The array has playerReplaceCount slots, and empty slots from getPlayerReplace stay
            // null; e.g. count 3 with slot 1 empty gives [p0, null, p2].
            val players = arrayOfNulls<Player>(mParent!!.playerReplaceCount)
            for (i in 0 until mParent!!.playerReplaceCount) {
                if (mParent!!.getPlayerReplace(i) != null) {
                    players[i] = mParent!!.getPlayerReplace(i)
                }
            }
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_PLAYERS_TO,
                players as Array<out Serializable?>?
            )
            // Request code 1 marks an add, which onActivityResult handles by appending.
            startActivityForResult(intentReplace, 1)
        } else {
            val intentReplace = Intent(activity, ReplaceActivity::class.java)
            // Remembered so that the code-2 result replaces the entry at this index.
            selectedItem = position
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_PLAYERS_FROM,
                mParent!!.players
            )
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_REPLACE,
                replaceAdapter!!.getItem(position)
            )
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_COMPOSITION,
                mParent!!.composition
            )
            val players = arrayOfNulls<Player>(mParent!!.playerReplaceCount)
            for (i in 0 until mParent!!.playerReplaceCount) {
                if (mParent!!.getPlayerReplace(i) != null) {
                    players[i] = mParent!!.getPlayerReplace(i)
                }
            }
            intentReplace.putExtra(
                ReplaceActivity.Companion.DATA_KEY_PLAYERS_TO,
                players as Array<out Serializable?>?
            )
            startActivityForResult(intentReplace, 2)
        }
    }

    override fun onDeleteButtonClick(position: Int) {
        removeItem(position)
    }

    private fun removeItem(position: Int) {
        // The row is removed from the host's list itself, and the refresh then drops it from the
        // view.
        mParent!!.replacesList.removeAt(position)
        replaceAdapter!!.notifyDataSetChanged()
    }

    /**
     * Refreshes the rows after replacesList was changed elsewhere; it needs onCreateView to have
     * built the adapter.
     */
    fun notifyReplacesUpdated() {
        replaceAdapter!!.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(DATA_KEY_SELECTED_ITEM, selectedItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or empty result leaves the list unchanged, and selectedItem keeps its value.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                val replace = data.getSerializableExtra("replace") as Replace
                mParent!!.replacesList.add(replace)
                replaceAdapter!!.notifyDataSetChanged()
            }
            2 -> {
                val replace = data.getSerializableExtra("replace") as Replace
                if (mParent != null && mParent!!.replacesList != null) {
                    // The entry is overwritten in place, so row order is kept; selectedItem must
                    // still be a valid index.
                    mParent!!.replacesList.set(selectedItem, replace)
                }
                selectedItem = -1
                replaceAdapter!!.notifyDataSetChanged()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
