/*
 * TextView that shows a match result and, when tapped, opens the report for its game through
 * MatchReportActivity. Every constructor stores the context and the game and national ids, then
 * calls init, which makes the view its own click listener and centres the text.
 */
package ru.cydatra.android.team;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ru.cydatra.android.presentation.view.match.report.MatchReportActivity;

/**
 * Кастомная кнопка с результатом игры, которая сама запускает просмотр матча
 */
public class ClicableListViewForMatchResults extends TextView implements View.OnClickListener {

    private String text = null;

    private int mIntGameId = 0;

    private int mIntNatId = 0;

    /**
     * This field is not reassigned anywhere in this class, so every click passes mode 0.
     */
    private int mIntMode = 0;

    private Context mContext;

    public ClicableListViewForMatchResults(Context context, int gameid, int natid) {
        super(context);
        mContext = context;
        mIntGameId = gameid;
        mIntNatId = natid;

        init();
    }

    public ClicableListViewForMatchResults(Context context,
            AttributeSet attrs, int gameid, int natid) {
        super(context, attrs);
        mContext = context;
        mIntGameId = gameid;
        mIntNatId = natid;
        init();
    }

    public ClicableListViewForMatchResults(Context context,
            AttributeSet attrs, int defStyle, int gameid, int natid) {
        super(context, attrs, defStyle);

        mContext = context;
        mIntGameId = gameid;
        mIntNatId = natid;
        init();
    }

    private void init() {
        setOnClickListener(this);
        setGravity(Gravity.CENTER);
    }

    /**
     * Returns the string given to setCustomText, not the displayed text, so it is null until
     * setCustomText is called with a non-null value.
     */
    @Override
    public String getText() {
        return text;
    }

    public void setCustomText(String t) {
        text = t;
        // A null string is stored, but the displayed text is left unchanged.
        if (text != null) {
            setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        MatchReportActivity.Companion.loadGameReportAndShowActivity(mContext,
                mIntGameId, mIntMode, mIntNatId);
    }

}
