/*
 * Lets the user edit one Combination across four swipeable pages: defense positions, attack
 * positions, individual player tasks and combination details. The data comes from saved state,
 * from the launching intent, or is built fresh from a schema extra. A fresh build takes its
 * positions from ModelUtils and derives default per-player configs from each player's averaged
 * position. The pages read and write it through the ICombinations members implemented here, which
 * delegate to mCombination. onSaveInstanceState stores players, opponent and combination under the
 * same keys used for input, and onBtnOkClick returns the finished combination as the activity
 * result.
 */
package ru.cydatra.android.presentation.view.composition.combination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import java.util.Locale
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.R
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.Point
import ru.cydatra.android.model.composition.RequestPlayerConfig
import ru.cydatra.android.model.composition.combination.Combination
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.view.composition.IndividualTaskMasterFragment
import ru.cydatra.android.presentation.view.composition.PositioningFragment
import ru.cydatra.android.views.viewpagerindicator.PageIndicator
import ru.cydatra.android.views.viewpagerindicator.TitlePageIndicator

class CombinationActivity : CydatraActivity(), ICombinations {

    /**
     * The three view fields are set at the start of onCydatraActivityCreated and later
     * dereferenced with !!, so nothing may touch them before that method runs.
     */
    private var mIndicator: PageIndicator? = null
    private var mViewPager: JazzyViewPager? = null
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    /**
     * Assigned in both branches of onCydatraActivityCreated before any getter can run.
     */
    override lateinit var players: Array<Player>
    override var opponent: TeamTitle? = null
    /**
     * Holds all editable state: schema, both position arrays, per-player configs, aggression,
     * style and the minute, ball-difference, goal and pause values. It is null only until
     * onCydatraActivityCreated finishes.
     */
    private var mCombination: Combination? = null

    /**
     * Sets up the pager and indicator first, then picks the data source. A non-null
     * savedInstanceState wins over the intent, so a recreated activity keeps its edits instead of
     * re-reading the original extras.
     */
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_request)
        mViewPager = findViewById(R.id.pager)
        mViewPager!!.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
        mViewPager!!.setFadeEnabled(true)
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        mViewPager!!.setAdapter(mSectionsPagerAdapter)
        mIndicator = findViewById<TitlePageIndicator>(R.id.indicator)
        mIndicator!!.setViewPager(mViewPager)

        if (savedInstanceState != null) {
            // Restore path: all three values come back as saved by onSaveInstanceState, and no
            // defaults are rebuilt.
            players = ModelUtils.castSerializableToPlayerArray(savedInstanceState.getSerializable(DATA_KEY_PLAYERS))
            opponent = savedInstanceState.getSerializable(DATA_KEY_OPPONENT) as TeamTitle?
            mCombination = savedInstanceState.getSerializable(DATA_KEY_COMBINATION) as Combination?
        } else {
            players = ModelUtils.castSerializableToPlayerArray(intent.getSerializableExtra(DATA_KEY_PLAYERS))
            opponent = intent.getSerializableExtra(DATA_KEY_OPPONENT) as TeamTitle?
            mCombination = intent.getSerializableExtra(DATA_KEY_COMBINATION) as Combination?

            if (mCombination == null) {
                // A missing schema extra yields -1, which is stored and passed on to ModelUtils
                // unchanged.
                val schema = intent.getIntExtra(DATA_KEY_SCHEMA, -1)
                mCombination = Combination()
                mCombination!!.schema = schema

                val positionsDefense = ModelUtils.getCoordsDefense(mCombination!!.schema)
                // Fragment tags follow the naming used by FragmentPagerAdapter
                val fragment1: PositioningFragment? = supportFragmentManager
                    .findFragmentByTag("android:switcher:" + R.id.pager.toString() + ":" + "1") as PositioningFragment?
                fragment1?.loadPlayerViews()
                mCombination!!.positionsDefense = positionsDefense

                val positionsAttack = ModelUtils.getCoordsAttack(mCombination!!.schema)
                val fragment2: PositioningFragment? = supportFragmentManager
                    .findFragmentByTag("android:switcher:" + R.id.pager.toString() + ":" + "2") as PositioningFragment?
                fragment2?.loadPlayerViews()
                mCombination!!.positionsAttack = positionsAttack

                // Default per-player settings depend on the line the player ends up in
                mCombination!!.configs = Array(11) { i ->
                    val position = ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(positionsDefense[i], positionsAttack[i]))
                    // Each of the 11 slots reads index i from both coordinate arrays, so both must
                    // hold at least 11 points. Example: a player whose averaged point maps to CM
                    // gets center, both flanks, long kicks, long and short passes and volley. FW
                    // gets only free-zone searching, and any other position keeps the
                    // RequestPlayerConfig defaults.
                    val result = RequestPlayerConfig()
                    when (position) {
                        Position.LD, Position.RD, Position.CD -> {
                            result.isCenter = true
                            result.isLeftFlang = true
                            result.isRightFlang = true
                            result.isLongPas = true
                            result.isShortPas = true
                        }
                        Position.LM, Position.RM, Position.CM -> {
                            result.isCenter = true
                            result.isLeftFlang = true
                            result.isRightFlang = true
                            result.isLongKicks = true
                            result.isLongPas = true
                            result.isShortPas = true
                            result.isVolley = true
                        }
                        Position.FW -> {
                            result.isSearchFreeZones = true
                        }
                        else -> {}
                    }
                    // Index 0 keeps the default aggression and style. Every other slot copies the
                    // combination-wide values current at build time.
                    if (i != 0) {
                        result.aggression = mCombination!!.aggression
                        result.style = mCombination!!.style
                    }
                    result
                }
            }
        }
        schema = mCombination!!.schema
    }

    /**
     * Saves under the same keys the intent uses, so the restore branch reads them back the same
     * way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_PLAYERS, players)
        outState.putSerializable(DATA_KEY_OPPONENT, opponent)
        outState.putSerializable(DATA_KEY_COMBINATION, mCombination)
    }

    /**
     * Toggles swiping between pages; it is part of ICombinations, so pages can switch it.
     */
    override fun setViewPagerEnabled(enabled: Boolean) {
        mViewPager!!.setPagingEnabled(enabled)
    }

    /**
     * Page order here must match getPageTitle and the page indices used in the fragment tag
     * lookups.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> PositioningFragment.Defense()
                1 -> PositioningFragment.Attack()
                2 -> IndividualTaskMasterFragment()
                3 -> CombinationInfoFragment()
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Registers each page object with JazzyViewPager, which needs the position-to-object
         * mapping to run the Tablet transition.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            mViewPager!!.setObjectForPosition(obj, position)
            return obj
        }

        /**
         * Must equal the number of branches in getItem and getPageTitle. Any larger value reaches
         * their else branch and throws IllegalArgumentException.
         */
        override fun getCount(): Int = NUMBER_OF_FRAGMENTS

        /**
         * Titles are upper-cased with the device default locale.
         */
        override fun getPageTitle(i: Int): String {
            return when (i) {
                0 -> resources.getString(R.string.request_page_position_defense).uppercase(Locale.getDefault())
                1 -> resources.getString(R.string.request_page_position_attack).uppercase(Locale.getDefault())
                2 -> resources.getString(R.string.request_page_tasks).uppercase(Locale.getDefault())
                3 -> resources.getString(R.string.combination).uppercase(Locale.getDefault())
                else -> throw IllegalArgumentException()
            }
        }

    }

/**
 * Indexes the players array directly; an index outside it throws ArrayIndexOutOfBoundsException.
 */
override fun getPlayer(index: Int): Player {
        return players[index]
    }

    override val playersCount: Int
        get() {
        return players.size
    }

    /**
     * Always false, because this activity is always given a players array.
     */
    override val isNoPlayers: Boolean
        get() {
        return false
    }

    override val playerPositionsAttack: Array<Point>
        get() {
        // mCombination is non-null from the end of onCydatraActivityCreated onward, so these
        // accessors assume it.
        return mCombination!!.positionsAttack
    }

    override val playerPositionsDefense: Array<Point>
        get() {
        return mCombination!!.positionsDefense
    }

    /**
     * Writes only the combination-wide value. Configs that are already built keep the aggression
     * copied into them when they were made.
     */
    override var aggression: Int
        get() {
        return mCombination!!.aggression
    }
        set(aggression) {
        mCombination!!.aggression = aggression
    }

    override var style: Int
        get() {
        return mCombination!!.style
    }
        set(style) {
        mCombination!!.style = style
    }

    /**
     * Replaces one config in place. The edit lasts until a schema change rebuilds all configs.
     */
    override fun setPlayerConfig(position: Int, config: RequestPlayerConfig?) {
        mCombination!!.configs[position] = config
    }

    override fun getPlayerConfig(position: Int): RequestPlayerConfig {
        return mCombination!!.configs[position]
    }

    /**
     * Copies the given values into the combination and returns it to the caller under
     * DATA_KEY_COMBINATION with RESULT_OK. It then closes the activity.
     */
    override fun onBtnOkClick(
        minute: Int,
        minBallDif: Int,
        maxBallDif: Int,
        goalsHit: Int,
        goalsMissed: Int,
        pause: Boolean
    ) {
        mCombination!!.minute = minute
        mCombination!!.minBallDif = minBallDif
        mCombination!!.maxBallDif = maxBallDif
        mCombination!!.goalsHit = goalsHit
        mCombination!!.goalsMissed = goalsMissed
        mCombination!!.isPause = pause
        val resultIntent = Intent()
        resultIntent.putExtra(DATA_KEY_COMBINATION, mCombination)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun getMinute(): Int {
        return mCombination!!.minute
    }

    override fun getMinBallDif(): Int {
        return mCombination!!.minBallDif
    }

    override fun getMaxBallDif(): Int {
        return mCombination!!.maxBallDif
    }

    override fun getGoalsHit(): Int {
        return mCombination!!.goalsHit
    }

    override fun getGoalsMissed(): Int {
        return mCombination!!.goalsMissed
    }

    override fun isPause(): Boolean {
        return mCombination!!.isPause
    }

    /**
     * A real schema change resets both position arrays to the ModelUtils defaults and rebuilds
     * every config. This discards manually moved points and per-player edits.
     */
    override var schema: Int
        get() {
        return mCombination!!.schema
    }
        set(schema) {
        // Returns early when the schema is unchanged. onCydatraActivityCreated relies on this: it
        // ends by calling setSchema with the combination's own schema, which must not rebuild the
        // configs. Otherwise a restored or passed-in combination would lose its per-player edits.
        if (mCombination!!.schema == schema) return
        mCombination!!.schema = schema
        val positionsDefense = ModelUtils.getCoordsDefense(schema)
        // Tags ending in 0 and 1 match getItem, where page 0 is defense and page 1 is attack. A
        // lookup returns null if that page has not been created yet, and the safe calls below then
        // skip it.
        val fragment1: PositioningFragment? = supportFragmentManager
            .findFragmentByTag("android:switcher:" + R.id.pager.toString() + ":" + "0") as PositioningFragment?
        mCombination!!.positionsDefense = positionsDefense

        val positionsAttack = ModelUtils.getCoordsAttack(schema)
        val fragment2: PositioningFragment? = supportFragmentManager
            .findFragmentByTag("android:switcher:" + R.id.pager.toString() + ":" + "1") as PositioningFragment?
        mCombination!!.positionsAttack = positionsAttack
        // Views reload only after both arrays are assigned, so each page reads the new schema's
        // points.
        fragment1?.loadPlayerViews()
        fragment2?.loadPlayerViews()

        // Uses the same default rules as the fresh-combination branch in onCydatraActivityCreated;
        // a change to one should be made to both.
        mCombination!!.configs = Array(11) { i ->
            val position = ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(positionsDefense[i], positionsAttack[i]))
            val result = RequestPlayerConfig()
            when (position) {
                Position.LD, Position.RD, Position.CD -> {
                    result.isCenter = true
                    result.isLeftFlang = true
                    result.isRightFlang = true
                    result.isLongPas = true
                    result.isShortPas = true
                }
                Position.LM, Position.RM, Position.CM -> {
                    result.isCenter = true
                    result.isLeftFlang = true
                    result.isRightFlang = true
                    result.isLongKicks = true
                    result.isLongPas = true
                    result.isShortPas = true
                    result.isVolley = true
                }
                Position.FW -> {
                    result.isSearchFreeZones = true
                }
                else -> {}
            }
            if (i != 0) {
                result.aggression = mCombination!!.aggression
                result.style = mCombination!!.style
            }
            result
        }
    }

    /**
     * Players cannot be changed from this screen; any call throws AssertionError.
     */
    override fun setPlayer(index: Int, player: Player?) {
        throw AssertionError("cannot happen")
    }

    /**
     * Derives the player's line from ModelUtils.getAveragePoint of the attack and defense points.
     * This is the same rule that chooses the default configs.
     */
    override fun getPosition(index: Int): Position {
        return ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(playerPositionsAttack[index], playerPositionsDefense[index]))
    }

    override fun getPositionAttack(index: Int): Point {
        return mCombination!!.positionsAttack[index]
    }

    override fun getPositionDefense(index: Int): Point {
        return mCombination!!.positionsDefense[index]
    }

    /**
     * Mutates the array inside mCombination, so the new point is saved with it and returned in the
     * result.
     */
    override fun setPositionAttack(index: Int, point: Point) {
        mCombination!!.positionsAttack[index] = point
    }

    override fun setPositionDefense(index: Int, point: Point) {
        mCombination!!.positionsDefense[index] = point
    }

    /**
     * These keys are shared by launching intents, saved state and the result intent, so callers
     * must use the same names.
     */
    companion object {
        val DATA_KEY_OPPONENT = "opponent"
        val DATA_KEY_PLAYERS = "players"
        val DATA_KEY_SCHEMA = "schema"
        val DATA_KEY_COMBINATION = "combination"
        private const val NUMBER_OF_FRAGMENTS = 4
    }
}
