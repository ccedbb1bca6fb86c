/*
 * A centered TextView that, when tapped, opens the match report for the game id and nat id passed
 * to its constructor, always with mode 0. Each constructor stores the context and both ids before
 * calling init, which registers the view as its own click listener. setCustomText keeps its string
 * in a separate field, and getText returns that field.
 */
package ru.cydatra.android.presentation.view.team

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import ru.cydatra.android.presentation.view.match.report.MatchReportActivity

class ClickableListViewForMatchResults : TextView, View.OnClickListener {

    /**
     * Holds the last value given to setCustomText; getText returns it instead of the displayed
     * text and throws while it is null, including before any setCustomText call.
     */
    private var text: String? = null

    private lateinit var mContext: Context
    private var mIntGameId = 0
    private var mIntNatId = 0
    /**
     * Never reassigned, so every report request from this view passes 0 as the mode.
     */
    private val mIntMode = 0

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int, matchId: Int, natId: Int) :
            super(context, attributeSet, defStyle) {
        mContext = context
        mIntGameId = matchId
        mIntNatId = natId
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, matchId: Int, natId: Int) : super(context, attributeSet) {
        mContext = context
        mIntGameId = matchId
        mIntNatId = natId
        init()
    }

    constructor(context: Context, matchId: Int, natId: Int) : super(context) {
        mContext = context
        mIntGameId = matchId
        mIntNatId = natId
        init()
    }

    private fun init() {
        setOnClickListener(this)
        setGravity(Gravity.CENTER)
    }

    override fun getText(): String {
        return text!!
    }

    fun setCustomText(text: String?) {
        this.text = text
        if (text != null) {
            setText(text)
        }
    }

    override fun onClick(v: View) {
        MatchReportActivity.loadGameReportAndShowActivity(mContext, mIntGameId, mIntMode, mIntNatId)
    }
}
