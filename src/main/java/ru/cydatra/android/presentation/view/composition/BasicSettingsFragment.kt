/*
 * Lets the user pick schema, style and aggression values that live on the host activity through
 * IPosition. onCreateView reads the current values from the host and shows their labels from
 * string arrays. Each table row opens the activity's spinner dialog with the current choice
 * preselected. The matching listener then writes the choice back to the host and updates the
 * label. Style and aggression are stored as positions in their label arrays. Schema is stored as
 * the integer code in SCHEMAS at the same position as its label.
 */
package ru.cydatra.android.presentation.view.composition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R

/**
 * The host activity must implement IPosition and be a CydatraActivity; the casts below throw
 * otherwise.
 */
class BasicSettingsFragment : Fragment() {
    private var rootView: View? = null
    private var mParent: IPosition? = null
    private var tableRow2: TableRow? = null
    private var tableRow3: TableRow? = null
    private var tableRow4: TableRow? = null

    private lateinit var schemas: Array<String>
    private lateinit var styles: Array<String>
    private lateinit var aggressions: Array<String>
    private var textView2: TextView? = null
    private var textView3: TextView? = null
    private var textView4: TextView? = null
    /**
     * The dialog position selects both the SCHEMAS code and the label, so SCHEMAS and
     * R.array.schemas must stay in the same order.
     */
    private val spinner1Listener = AdapterView.OnItemClickListener { _, _, which, _ ->
        if (mParent != null) {
            mParent!!.schema = SCHEMAS[which]
        }
        textView2!!.text = schemas[which]
    }
    private val spinner2Listener = AdapterView.OnItemClickListener { _, _, which, _ ->
        if (mParent != null) {
            mParent!!.style = which
        }
        textView3!!.text = styles[which]
    }
    private val spinner3Listener = AdapterView.OnItemClickListener { _, _, which, _ ->
        if (mParent != null) {
            mParent!!.aggression = which
        }
        textView4!!.text = aggressions[which]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Without a live activity there is no host to read settings from, so the base
        // implementation's view is returned and no setup runs.
        if (activity == null || requireActivity().isFinishing()) return super.onCreateView(
            inflater, container, savedInstanceState
        );
        rootView = inflater.inflate(R.layout.fragment_request1, container, false)
        mParent = activity as IPosition?
        schemas = resources.getStringArray(R.array.schemas)
        styles = resources.getStringArray(R.array.style)
        aggressions = resources.getStringArray(R.array.agression)
        tableRow2 = rootView?.findViewById(R.id.tableRow2)
        tableRow3 = rootView?.findViewById(R.id.tableRow3)
        tableRow4 = rootView?.findViewById(R.id.tableRow4)
        textView2 = rootView?.findViewById(R.id.textView2)
        textView3 = rootView?.findViewById(R.id.textView3)
        textView4 = rootView?.findViewById(R.id.textView4)
        // Finds the position of the host's current schema code; for example, a code of 433 gives
        // index 4 and the fifth label. If no code matches, index stays at SCHEMAS.size, which the
        // check below skips as long as both arrays have the same length.
        var index = SCHEMAS.size
        for (i in SCHEMAS.indices) {
            if (mParent != null && SCHEMAS[i] == mParent!!.schema) {
                index = i
                break
            }
        }
        if (index < schemas.size) textView2!!.text = schemas[index]
        textView3!!.text = styles[mParent!!.style]
        textView4!!.text = aggressions[mParent!!.aggression]

        tableRow2!!.setOnClickListener {
            // The position is searched again on each click rather than reused from setup, because
            // spinner1Listener may have changed the host's schema since then.
            var index = SCHEMAS.size
            for (i in SCHEMAS.indices) {
                if (SCHEMAS[i] == mParent!!.schema) {
                    index = i
                    break
                }
            }

            (activity as CydatraActivity?)!!.showSpinnerDialog(
                schemas, index, spinner1Listener
            )
        }

        tableRow3!!.setOnClickListener {
            (activity as CydatraActivity?)!!.showSpinnerDialog(
                styles, mParent!!.style, spinner2Listener
            )
        }

        tableRow4!!.setOnClickListener {
            (activity as CydatraActivity?)!!.showSpinnerDialog(
                aggressions, mParent!!.aggression, spinner3Listener
            )
        }
        
        return rootView
    }

    companion object {
        /**
         * Codes for each schema option, matched to R.array.schemas by position; this fragment
         * writes only these values to the host's schema.
         */
        private val SCHEMAS = intArrayOf(541, 532, 451, 442, 433, 352, 343, 334)
    }
}
