/*
 * Builds the rows of an expandable list that shows a match report's player events grouped by kind.
 * The constructor merges each kind's two per-team lists into one list sorted by minute. It records
 * in mTypesAvailable only the kinds that have events, and maps every player it sees to that
 * player's team title. Each group position resolves through mTypesAvailable to a type constant,
 * which getGroup, getGroupView and getChildView use to choose the list, the header title and the
 * row layout. A screen diagonal, computed once, decides whether card or injury details share a
 * line with the time.
 */
package ru.cydatra.android.presentation.view.match.report

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.match.report.PlayerSpecial.PlayerAssist
import ru.cydatra.android.model.match.report.PlayerSpecial.PlayerGoal
import ru.cydatra.android.model.match.report.PlayerSpecial.PlayerInjury
import ru.cydatra.android.model.match.report.PlayerSpecial.PlayerReplace
import ru.cydatra.android.model.match.report.PlayerSpecial.PlayerWarn
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.team.TeamTitle

/**
 * Both rep and context are dereferenced with !! during init, so passing null for either throws
 * NullPointerException at construction.
 */
class MatchReportSpecialPlayersAdapter(rep: MatchReport?, val context: Context?) : BaseExpandableListAdapter() {

    /**
     * Each event list stays null until init finds at least one event of its kind; getGroup's !! is
     * reached only for type constants present in mTypesAvailable.
     */
    private var mPlayerGoalsList: ArrayList<PlayerGoal>? = null
    private var mPlayerAssistList: ArrayList<PlayerAssist>? = null
    private var mPlayerReplaceList: ArrayList<PlayerReplace>? = null
    private var mPlayerWarnList: ArrayList<PlayerWarn>? = null
    private var mPlayerInjuryList: ArrayList<PlayerInjury>? = null

    /**
     * Type constants of the non-empty kinds in the order init adds them (goals, replacements,
     * warnings, injuries); an index here is a group position, and the size is the group count.
     */
    private val mTypesAvailable = ArrayList<Int>()
    /**
     * Filled for every player named in an added event; being a HashMap, lookups rely on Player's
     * equals and hashCode, and a later put for an equal player replaces the team stored earlier.
     */
    private val mPlayerTeamMap: MutableMap<Player, TeamTitle> = HashMap()

    private var mOnItemClickListener: OnItemClickListener? = null

    // Screen diagonal in inches, used to choose between compact and wide row layouts
    private val mScreenInches: Double

    init {
        // Width and height in inches are pixels divided by dots per inch on each axis, and the
        // diagonal follows from Pythagoras; 1080 x 1920 px at 480 dpi gives 2.25 and 4.0 inches,
        // and sqrt(5.0625 + 16) is about 4.59.
        val dm: DisplayMetrics = context!!.resources.displayMetrics
        val x = Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0)
        val y = Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)
        mScreenInches = Math.sqrt(x + y)

        // Team 1 events are appended before team 2 events, and each player is mapped to the team
        // whose list supplied the event.
        if (rep!!.getPlayerGoals1().size + rep.getPlayerGoals2().size > 0) {
            mTypesAvailable.add(TYPE_PLAYER_GOAL)

            mPlayerGoalsList = ArrayList(rep.getPlayerGoals1().size + rep.getPlayerGoals2().size)

            for (goal in rep.getPlayerGoals1()) {
                mPlayerGoalsList!!.add(goal)
                mPlayerTeamMap.put(goal.player, rep.getTeam1())
            }

            for (goal in rep.getPlayerGoals2()) {
                mPlayerGoalsList!!.add(goal)
                mPlayerTeamMap.put(goal.player, rep.getTeam2())
            }

            // Sorts ascending by minute; sortWith is stable, so at equal minutes team 1 events
            // stay ahead of team 2. A team 1 goal at 30 and a team 2 goal at 12 end up in the
            // order 12, 30.
            mPlayerGoalsList?.sortWith(Comparator { g1, g2 -> g1.minute - g2.minute })
        }

        // Both players of a replacement, the one in player and the one in player2, are mapped to
        // the same team.
        if (rep.getPlayerReplace1().size + rep.getPlayerReplace2().size > 0) {
            mTypesAvailable.add(TYPE_PLAYER_REPLACE)

            mPlayerReplaceList = ArrayList(rep.getPlayerReplace1().size + rep.getPlayerReplace2().size)

            for (replace in rep.getPlayerReplace1()) {
                mPlayerReplaceList!!.add(replace)
                mPlayerTeamMap.put(replace.player, rep.getTeam1())
                mPlayerTeamMap.put(replace.player2, rep.getTeam1())
            }

            for (replace in rep.getPlayerReplace2()) {
                mPlayerReplaceList!!.add(replace)
                mPlayerTeamMap.put(replace.player, rep.getTeam2())
                mPlayerTeamMap.put(replace.player2, rep.getTeam2())
            }

            mPlayerReplaceList?.sortWith(Comparator { r1, r2 -> r1.minute - r2.minute })
        }
        // Warnings follow the same merge, map and sort steps as goals.
        if (rep.getPlayerWarn1().size + rep.getPlayerWarn2().size > 0) {
            mTypesAvailable.add(TYPE_PLAYER_WARN)

            mPlayerWarnList = ArrayList(rep.getPlayerWarn1().size + rep.getPlayerWarn2().size)

            for (warn in rep.getPlayerWarn1()) {
                mPlayerWarnList!!.add(warn)
                mPlayerTeamMap.put(warn.player, rep.getTeam1())
            }

            for (warn in rep.getPlayerWarn2()) {
                mPlayerWarnList!!.add(warn)
                mPlayerTeamMap.put(warn.player, rep.getTeam2())
            }

            mPlayerWarnList?.sortWith(Comparator { w1, w2 -> w1.minute - w2.minute })
        }
        // Injuries follow the same steps; this group, when present, is always the last one.
        if (rep.getPlayerInjury1().size + rep.getPlayerInjury2().size > 0) {
            mTypesAvailable.add(TYPE_PLAYER_INJURY)

            mPlayerInjuryList = ArrayList(rep.getPlayerInjury1().size + rep.getPlayerInjury2().size)

            for (injury in rep.getPlayerInjury1()) {
                mPlayerInjuryList!!.add(injury)
                mPlayerTeamMap.put(injury.player, rep.getTeam1())
            }

            for (injury in rep.getPlayerInjury2()) {
                mPlayerInjuryList!!.add(injury)
                mPlayerTeamMap.put(injury.player, rep.getTeam2())
            }

            mPlayerInjuryList?.sortWith(Comparator { i1, i2 -> i1.minute - i2.minute })
        }
    }

    /**
     * Indexes the list that getGroup picks for this group; a child position past its end throws
     * IndexOutOfBoundsException from ArrayList.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return getGroup(groupPosition)[childPosition]
    }

    /**
     * Child ids repeat across groups because they are plain positions, which fits hasStableIds
     * returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Branches on the group's type constant; every call inflates a new row with no parent instead
     * of reusing convertView, then fills it from the child event and mPlayerTeamMap.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        val rootView: View
        if (getGroupId(groupPosition) == TYPE_PLAYER_GOAL.toLong()) {
            val convertViewGoal = LayoutInflater.from(context).inflate(R.layout.moon_row_match_report_warn, null)
            rootView = convertViewGoal
            val goal = getChild(groupPosition, childPosition) as PlayerGoal

            val nameView = convertViewGoal.findViewById<View>(R.id.textView1) as TextView
            val teamView = convertViewGoal.findViewById<View>(R.id.textView2) as TextView
            val timeView = convertViewGoal.findViewById<View>(R.id.textView3) as TextView
            val flagView = convertViewGoal.findViewById<View>(R.id.imageView1) as ImageView

            nameView.text = goal.player.header
            // The !! holds as long as the player was mapped in init, which happens for every
            // player of every added goal.
            teamView.text = mPlayerTeamMap[goal.player]!!.name
            // The action_time format string gets the minute as its single argument.
            timeView.text = String.format(context!!.resources.getString(R.string.action_time), goal.minute)
            // Goal rows borrow the warning layout and hide its fourth text view, which carries the
            // card text only in warning rows.
            convertViewGoal.findViewById<View>(R.id.textView4).visibility = View.GONE

            // ObjectResourceMapper turns the player's country into a drawable, and the Picasso
            // instance from PicassoInitializer loads it into the flag view.
            PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(goal.player.country)).into(flagView)
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_ASSIST.toLong()) {
            val convertViewAssist = LayoutInflater.from(context).inflate(R.layout.moon_row_match_report_warn, null)
            rootView = convertViewAssist
            val assist = getChild(groupPosition, childPosition) as PlayerAssist

            val nameView = convertViewAssist.findViewById<View>(R.id.textView1) as TextView
            val teamView = convertViewAssist.findViewById<View>(R.id.textView2) as TextView
            val timeView = convertViewAssist.findViewById<View>(R.id.textView3) as TextView
            val flagView = convertViewAssist.findViewById<View>(R.id.imageView1) as ImageView

            nameView.text = assist.player.header
            teamView.text = mPlayerTeamMap[assist.player]!!.name
            timeView.text = String.format(context!!.resources.getString(R.string.action_time), assist.minute)
            convertViewAssist.findViewById<View>(R.id.textView4).visibility = View.GONE

            PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(assist.player.country)).into(flagView)
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_REPLACE.toLong()) {
            // The replacement layout holds two name, team and flag sets, one for player and one
            // for player2, plus the time.
            val convertViewReplace = LayoutInflater.from(context).inflate(R.layout.moon_row_match_report_replace, null)
            rootView = convertViewReplace
            val replace = getChild(groupPosition, childPosition) as PlayerReplace

            val nameView = convertViewReplace.findViewById<View>(R.id.textView1) as TextView
            val teamView = convertViewReplace.findViewById<View>(R.id.textView2) as TextView
            val nameView2 = convertViewReplace.findViewById<View>(R.id.textView3) as TextView
            val teamView2 = convertViewReplace.findViewById<View>(R.id.textView4) as TextView
            val timeView = convertViewReplace.findViewById<View>(R.id.textView5) as TextView
            val flagView = convertViewReplace.findViewById<View>(R.id.imageView1) as ImageView
            val flagView2 = convertViewReplace.findViewById<View>(R.id.imageView2) as ImageView

            nameView.text = replace.player.header
            teamView.text = mPlayerTeamMap[replace.player]!!.name
            nameView2.text = replace.player2.header
            teamView2.text = mPlayerTeamMap[replace.player2]!!.name
            timeView.text = String.format(context!!.resources.getString(R.string.action_time), replace.minute)

            PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(replace.player.country)).into(flagView)
            PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(replace.player2.country)).into(flagView2)
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_WARN.toLong()) {
            val convertViewWarn = LayoutInflater.from(context).inflate(R.layout.moon_row_match_report_warn, null)
            rootView = convertViewWarn
            val warn = getChild(groupPosition, childPosition) as PlayerWarn

            val nameView = convertViewWarn.findViewById<View>(R.id.textView1) as TextView
            val teamView = convertViewWarn.findViewById<View>(R.id.textView2) as TextView
            val timeView = convertViewWarn.findViewById<View>(R.id.textView3) as TextView
            val warningView = convertViewWarn.findViewById<View>(R.id.textView4) as TextView
            val flagView = convertViewWarn.findViewById<View>(R.id.imageView1) as ImageView

            nameView.text = warn.player.header
            teamView.text = mPlayerTeamMap[warn.player]!!.name

            val warningString: String
            // A warning code of 1 shows the red card text, 0 the yellow card text, and any other
            // value the system unknownName string.
            if (warn.warning == 1) {
                warningString = context!!.resources.getString(R.string.red_card)
            } else if (warn.warning == 0) {
                warningString = context!!.resources.getString(R.string.yellow_card)
            } else {
                warningString = context!!.resources.getString(android.R.string.unknownName)
            }
            val timeString = String.format(context.resources.getString(R.string.action_time), warn
                    .minute)

            // Below 4.5 inches the card and the time use separate views; the 4.59 inch example
            // instead gets "card, time" in the time view, and the warning view is hidden.
            if (mScreenInches < 4.5) {
                timeView.text = timeString
                warningView.text = warningString
            } else {
                timeView.text = warningString + ", " + timeString
                warningView.visibility = View.GONE
            }

            PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(warn.player.country)).into(flagView)
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_INJURY.toLong()) {
            val convertViewInjury = LayoutInflater.from(context).inflate(R.layout.moon_row_match_report_warn, null)
            rootView = convertViewInjury
            val injury = getChild(groupPosition, childPosition) as PlayerInjury

            val nameView = convertViewInjury.findViewById<View>(R.id.textView1) as TextView
            val teamView = convertViewInjury.findViewById<View>(R.id.textView2) as TextView
            val timeView = convertViewInjury.findViewById<View>(R.id.textView3) as TextView
            val injuryView = convertViewInjury.findViewById<View>(R.id.textView4) as TextView
            val flagView = convertViewInjury.findViewById<View>(R.id.imageView1) as ImageView

            nameView.text = injury.player.header
            teamView.text = mPlayerTeamMap[injury.player]!!.name

            // The injury text comes from the model unchanged; only the term is put through the
            // injury_term format.
            val injuryString: String = injury.injury
            val termString = String.format(context!!.resources.getString(R.string.injury_term), injury.term)

            // This threshold is 5.5 rather than 4.5, so the 4.59 inch example still shows injury
            // and term in separate views.
            if (mScreenInches < 5.5) {
                timeView.text = termString
                injuryView.text = injuryString
            } else {
                timeView.text = injuryString + ", " + termString
                injuryView.visibility = View.GONE
            }

            PicassoInitializer.Companion.get().load(ObjectResourceMapper.getDrawable(injury.player.country)).into(flagView)
        } else {
            // Reached for any type constant that has no branch above; rootView is assigned in
            // every branch that returns.
            throw IllegalArgumentException()
        }

        return rootView
    }

    /**
     * The count is the size of the list behind the group, which init only creates when it has at
     * least one event.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroup(groupPosition).size
    }

    /**
     * Resolves the group position to a type constant through getGroupId, then returns the matching
     * merged list; any other constant throws IllegalArgumentException.
     */
    override fun getGroup(groupPosition: Int): ArrayList<*> {
        if (getGroupId(groupPosition) == TYPE_PLAYER_GOAL.toLong()) {
            return mPlayerGoalsList!!
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_ASSIST.toLong()) {
            return mPlayerAssistList!!
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_REPLACE.toLong()) {
            return mPlayerReplaceList!!
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_WARN.toLong()) {
            return mPlayerWarnList!!
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_INJURY.toLong()) {
            return mPlayerInjuryList!!
        } else {
            throw IllegalArgumentException()
        }
    }

    /**
     * Only non-empty kinds become groups, so a report with no events of any kind yields zero
     * groups.
     */
    override fun getGroupCount(): Int {
        return mTypesAvailable.size
    }

    /**
     * The stored type constant doubles as the group id, which is what the other methods compare
     * against.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return mTypesAvailable[groupPosition].toLong()
    }

    /**
     * Each call inflates a fresh header row; the title is the kind's string upper-cased in the
     * default locale, and an unmatched id leaves the layout's own text.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup): View {
        val convertViewGroup = LayoutInflater.from(context).inflate(R.layout.row_group_item, null)

        val titleView = convertViewGroup.findViewById<View>(R.id.textView1) as TextView
        if (getGroupId(groupPosition) == TYPE_PLAYER_GOAL.toLong()) {
            titleView.text = context!!.getString(R.string.goals).toUpperCase(
                    Locale.getDefault())
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_ASSIST.toLong()) {
            titleView.text = context!!.getString(R.string.assistants).toUpperCase(
                    Locale.getDefault())
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_REPLACE.toLong()) {
            titleView.text = context!!.getString(R.string.replaces).toUpperCase(
                    Locale.getDefault())
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_WARN.toLong()) {
            titleView.text = context!!.getString(R.string.warnigs).toUpperCase(
                    Locale.getDefault())
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_INJURY.toLong()) {
            titleView.text = context!!.getString(R.string.injuries).toUpperCase(
                    Locale.getDefault())
        }

        return convertViewGroup
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Child rows are never selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    /**
     * Callback for taps on a player or on a team title.
     */
    interface OnItemClickListener {
        fun onPlayerClick(p: Player)

        fun onTeamClick(t: TeamTitle)
    }

    companion object {

        /**
         * Type ids are compared with group ids after toLong, so each kind needs a distinct value.
         */
        private val TYPE_PLAYER_GOAL = 0
        private val TYPE_PLAYER_ASSIST = 1
        private val TYPE_PLAYER_REPLACE = 2
        private val TYPE_PLAYER_WARN = 3
        private val TYPE_PLAYER_INJURY = 4
    }
}
