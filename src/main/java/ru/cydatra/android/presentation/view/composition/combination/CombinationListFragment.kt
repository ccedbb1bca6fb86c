/*
 * Shows the host activity's combination list in a ListView and routes edits and additions through
 * CombinationActivity. The host must implement IRequest, and its combinationsList is the one list
 * that the adapter renders and that this fragment changes in place; notifyDataSetChanged then
 * refreshes the view. A row tap either launches an edit with request code 2 or opens a chooser
 * dialog, and a pick there launches an add with request code 1. onActivityResult then replaces or
 * appends the returned Combination, and selectedItem links an edit launch to its result across
 * recreation through the saved-instance bundle.
 */
package ru.cydatra.android.presentation.view.composition.combination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import java.io.Serializable
import java.util.ArrayList
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.composition.combination.Combination
import ru.cydatra.android.presentation.view.composition.IRequest

class CombinationListFragment : Fragment(), CombinationAdapter.Callbacks {

    /**
     * Host activity seen as IRequest; it stays null until onCreateView runs with a live activity.
     */
    private var mParent: IRequest? = null
    private var adapter: CombinationAdapter? = null
    /**
     * Index of the row being edited; an edit result is written back to the list at this index.
     */
    private var selectedItem: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selectedItem = savedInstanceState.getInt("selectedItem", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedItem", selectedItem)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With no activity, or one that is finishing, no list is built and mParent and adapter
        // stay unset.
        if (activity == null || requireActivity().isFinishing)
            return super.onCreateView(inflater, container, savedInstanceState)

        // Throws ClassCastException if the host activity does not implement IRequest.
        mParent = activity as IRequest
        // The adapter is created once and kept across view recreations; it reads the host's list
        // directly, so later list changes only need notifyDataSetChanged.
        if (adapter == null)
            adapter = CombinationAdapter(activity!!, mParent!!.combinationsList, this)
        val listView = ListView(activity!!)
        listView.adapter = adapter
        return listView
    }


    override fun onItemButtonClick(position: Int) {
        // The last item opens the "new combination" dialog unless the list is already full
        if ((position != adapter!!.count - 1) || adapter!!.isFull) {
            val intent = Intent(activity, CombinationActivity::class.java)

            // Set before launching so that the result can still find its row if the fragment is
            // recreated in the meantime.
            selectedItem = position
            intent.putExtra(CombinationActivity.DATA_KEY_PLAYERS, mParent?.players as Serializable?)
            intent.putExtra(CombinationActivity.DATA_KEY_COMBINATION, adapter!!.getItem(position))
            intent.putExtra(CombinationActivity.DATA_KEY_OPPONENT, mParent?.opponent as Serializable?)

            startActivityForResult(intent, REQUEST_EDIT_COMBINATION)
        } else {
            showNewCombinationDialog()
        }
    }


    override fun onItemDeleteClick(position: Int) {
        this.removeItem(position)
    }

    /**
     * Removes the item from the host's own list; the adapter reads that list, so the refresh shows
     * it one item shorter.
     */
    private fun removeItem(position: Int) {
        mParent?.combinationsList?.removeAt(position)
        this.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or empty results are dropped here, and super is then not called, even for
        // other request codes.
        if (data == null || resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_ADD_COMBINATION -> {
                val c = data.getSerializableExtra("combination") as Combination

                mParent?.combinationsList?.add(c)
                this.adapter!!.notifyDataSetChanged()
            }
            REQUEST_EDIT_COMBINATION -> {
                val c = data.getSerializableExtra("combination") as Combination

                // Replaces the item in place rather than appending it, relying on the selectedItem
                // set in onItemButtonClick.
                mParent?.combinationsList?.set(selectedItem, c)
                this.adapter!!.notifyDataSetChanged()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showNewCombinationDialog() {
        // Without a host list the dialog is not shown.
        val combinationsList = mParent?.combinationsList ?: return
        // Schema codes are matched by index to the names in R.array.schemas; one offset picks both
        // the name and its code.
        val basedSchemas = intArrayOf(541, 532, 451, 442, 433, 352, 343, 334)
        val baseSchemaNames = resources.getStringArray(R.array.schemas)
        var items = ArrayList<String>()

        var i = 0
        while (i < combinationsList.size) {
            items.add("Комбинация ${i + 1}")
            i++
        }
        // The dialog lists one numbered label for each saved combination first, then every base
        // schema name.
        items.addAll(baseSchemaNames)

        // Converts the list to a non-null String array, turning any null slot into an empty
        // string.
        val itemsList = items.toArray(arrayOfNulls<String>(items.size)).map { it ?: "" }.toTypedArray()
        (this.activity as CydatraActivity).showSpinnerYesNoDialog(itemsList, DIALOG_LIST_COMBINATION) { di, which ->
            val intent = Intent(this.activity, CombinationActivity::class.java)

            intent.putExtra(CombinationActivity.DATA_KEY_PLAYERS, mParent?.players as Serializable?)
            intent.putExtra(CombinationActivity.DATA_KEY_OPPONENT, mParent?.opponent as Serializable?)

            val result = (di as BlurredDialog).result
            // Example: with 2 saved combinations, result 1 starts from combination 1, while result
            // 3 gives i = 1 and sends basedSchemas[1].
            if (result < combinationsList.size) {
                intent.putExtra(CombinationActivity.DATA_KEY_COMBINATION, combinationsList[result] as Serializable?)
            } else {
                // Entries after the saved combinations are the base schemas
                val i = result - mParent?.combinationsList?.size!!
                intent.putExtra(CombinationActivity.DATA_KEY_SCHEMA, basedSchemas[i])
            }

            startActivityForResult(intent, REQUEST_ADD_COMBINATION)
        }
    }

    companion object {
        private const val REQUEST_ADD_COMBINATION = 1
        private const val REQUEST_EDIT_COMBINATION = 2
        private const val DIALOG_LIST_COMBINATION = 3
    }
}
