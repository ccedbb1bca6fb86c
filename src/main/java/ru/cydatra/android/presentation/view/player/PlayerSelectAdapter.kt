/*
 * Shows each player in a row built by MyLayoutInflater and forwards title clicks and select-button
 * clicks to a Callbacks listener. The button label defaults to the platform OK text. The
 * constructor asserts that players and parent are non-null, and getView needs the context to be a
 * CydatraActivity.
 */
package ru.cydatra.android.presentation.view.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.MyLayoutInflater
import ru.cydatra.android.R
import ru.cydatra.android.model.player.Player

class PlayerSelectAdapter(players: List<Player>?, parent: Context?, private val mMode: Int, callbacks: Callbacks?) : ArrayAdapter<Player?>(
    parent!!, R.layout.moon_row_player, players!!
) {
    interface Callbacks {
        fun onTitleClick(p: Player?)
        fun onBtnSelectClick(p: Player?)
    }

    private val mCallbacks: Callbacks? = callbacks
    private var mBtnOkText: String

    init {
        mBtnOkText = context.getString(android.R.string.ok)
    }

    /**
     * A new label only reaches rows built by later getView calls, since each row takes the text
     * when it is built.
     */
    fun setBtnOkText(btnOkText: String) {
        mBtnOkText = btnOkText
    }

    fun setmBtnOkText(btnOkTextResource: Int) {
        mBtnOkText = context.getString(btnOkTextResource)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return MyLayoutInflater.inflateSelectPlayerRow(
            context as CydatraActivity, getItem(position), mMode, View.OnClickListener {
                if (mCallbacks != null) {
                    mCallbacks.onTitleClick(getItem(position))
                }
            }, mBtnOkText
        ) { if (mCallbacks != null) {
                mCallbacks.onBtnSelectClick(getItem(position))
            }
        }
    }
}
