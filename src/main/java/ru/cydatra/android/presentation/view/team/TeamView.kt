/*
 * A text view styled as a button that shows a team name in upper case and opens that team when
 * tapped. The team is held in t, which the first two setTeam overloads replace; the name-only
 * overload changes just the text. onClick chooses by t's runtime type: a full Team is sent to
 * TeamActivity directly, other titles are loaded by id through a task, and null, TeamNull and
 * TeamTitleCountry are ignored.
 */
package ru.cydatra.android.presentation.view.team

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import java.io.Serializable
import java.util.Locale

import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.TaskTemplates
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.model.team.TeamTitleCountry

class TeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Publicly writable; team exposes the same object read-only, and onClick reads it at tap time.
     */
    var t: TeamTitle? = null

    val team: TeamTitle?
        get() = t

    init {
        init()
    }

    private fun init() {
        setOnClickListener(this)
        setTextColor(resources.getColor(R.color.moon_button_text))
        setBackgroundResource(R.drawable.btn_moon)
        gravity = Gravity.CENTER
        // Horizontal padding uses the large margin and vertical padding the normal one.
        val px = resources.getDimensionPixelSize(R.dimen.activity_margin_large)
        val py = resources.getDimensionPixelSize(R.dimen.activity_margin)
        setPadding(px, py, px, py)
    }

    fun setTeam(team: TeamTitle?) {
        t = team
        // A null team clears t but leaves the previous text on screen, so taps then do nothing.
        if (team != null) {
            text = team.name.uppercase(Locale.getDefault())
        }
    }

    fun setTeam(teamName: String?, teamId: Int) {
        // t is replaced even for a null or empty name, but the text changes only when the name is
        // non-empty.
        t = TeamTitle(teamId, teamName)
        if (teamName?.isNotEmpty() == true) {
            t!!.setmName(teamName)
            text = t!!.name.uppercase(Locale.getDefault())
        }
    }

    /**
     * t is untouched, so a tap still opens whatever team was set before.
     */
    fun setTeam(teamName: String?) {
        if (teamName != null) {
            text = teamName.uppercase(Locale.getDefault())
        }
    }

    override fun onClick(v: View) {
        val t = this.t
        // TeamNull and TeamTitleCountry entries do nothing on tap, and neither does a null team. A
        // full Team is passed straight to TeamActivity; a bare title is loaded first by id, which
        // requires the context to be a CydatraActivity.
        if (t != null && t !is TeamNull && t !is TeamTitleCountry) {
            if (t is Team) {
                val intent = Intent(context, TeamActivity::class.java)
                intent.putExtra("team", this.t as Serializable)
                context.startActivity(intent)
            } else {
                // The task is started with execute and its result is then registered with addTask
                // for this context.
                CydatraActivity.addTask(
                    context, TaskTemplates.LoadTeamAsyncTask(
                        context as CydatraActivity,
                        this.t!!.id
                    ).execute()
                )
            }
        }
    }
}
