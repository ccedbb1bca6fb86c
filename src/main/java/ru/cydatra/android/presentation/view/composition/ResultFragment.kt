/*
 * Edits the host request's name and ticket value, then posts or saves the request. The host
 * activity is cast to IRequest and holds the shared state. The views are filled from requestName
 * and requestTicket, and both buttons write the edited name back before calling postRequest or
 * saveRequest. The seek bar counts from zero while the ticket counts from one, so progress is
 * shifted by one in each direction.
 */
package ru.cydatra.android.presentation.view.composition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import ru.cydatra.android.R

class ResultFragment : Fragment() {

    private var button1: Button? = null
    private var button2: Button? = null
    private var editText1: EditText? = null
    private var seekBar1: SeekBar? = null
    private var textView1: TextView? = null
    private var mParent: IRequest? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (activity != null && !requireActivity().isFinishing) {
            mParent = activity as IRequest?
            val view: View = inflater.inflate(R.layout.fragment_request_result, container, false)
            editText1 = view.findViewById(R.id.editText1)
            if (editText1 != null) {
                editText1!!.setText(mParent!!.requestName)
            }
            textView1 = view.findViewById(R.id.textView1)
            if (textView1 != null) {
                textView1!!.text = mParent!!.requestTicket.toString()
            }
            button1 = view.findViewById(R.id.button1)
            button2 = view.findViewById(R.id.button2)
            // The name is copied from the field only on a click; typing alone leaves the host's
            // requestName unchanged.
            button1!!.setOnClickListener {
                mParent!!.requestName = editText1!!.text.toString()
                mParent!!.postRequest()
            }
            button2!!.setOnClickListener {
                mParent!!.requestName = editText1!!.text.toString()
                mParent!!.saveRequest()
            }
            seekBar1 = view.findViewById(R.id.seekBar1)
            // Ticket 1 maps to progress 0; e.g. ticket 5 sets progress 4.
            seekBar1!!.progress = mParent!!.requestTicket - 1
            seekBar1!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only the label follows the drag as it moves; e.g. progress 4 shows "5".
                    textView1!!.text = (progress + 1).toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The host's ticket is set only when the drag ends, so while dragging the
                    // label can differ from requestTicket.
                    mParent!!.requestTicket = seekBar.progress + 1
                }
            })
            return view
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
