/*
 * Hosts a four-page swipeable editor for one Combination and returns the edited Combination to the
 * caller. On first launch it reads the players, the opponent and either an existing Combination or
 * a schema number from the intent. When no Combination is given, it builds one with defense and
 * attack coordinates for that schema and a default config for each of eleven slots. The pages
 * reach the shared mPlayers, mOpponent and mCombination through the ICombinations methods
 * implemented here, and most getters and setters read or write mCombination directly. onBtnOkClick
 * stores the match conditions, sets the Combination as the result and finishes.
 */
package ru.cydatra.android.composition.combination;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.composition.IndividualTaskMasterFragment;
import ru.cydatra.android.composition.PositioningFragment;
import ru.cydatra.android.views.viewpagerindicator.PageIndicator;
import ru.cydatra.android.views.viewpagerindicator.TitlePageIndicator;
import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.Point;
import ru.cydatra.model.composition.RequestPlayerConfig;
import ru.cydatra.model.composition.combination.Combination;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.team.TeamTitle;

/**
 * Combination configuration activity.
 */
public class CombinationActivity extends CydatraActivity implements ICombinations {

    /**
     * Supplies the four pages; it is created once in onCydatraActivityCreated and set on
     * mViewPager.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Number of inner pages in combination module.
     */
    private static final int NUMBER_OF_FRAGMENTS = 4;
    /**
     * Keys shared by the launching intent and the saved instance state; DATA_KEY_COMBINATION is
     * also the result extra, and DATA_KEY_SCHEMA is read only when the intent carries no
     * Combination.
     */
    public static final String DATA_KEY_OPPONENT = "opponent";
    public static final String DATA_KEY_PLAYERS = "players";
    public static final String DATA_KEY_COMBINATION = "combination";
    public static final String DATA_KEY_SCHEMA = "schema";
    private TeamTitle mOpponent;
    private PageIndicator mIndicator;
    private JazzyViewPager mViewPager;
    /**
     * Never replaced after loading, so getPlayer, getPlayersCount and getPlayers depend on the
     * intent or saved state having supplied a non-null array.
     */
    private Player[] mPlayers;
    /**
     * Main parameters of a combination (like schema and so on).
     */
    private Combination mCombination;

    /**
     * Builds the pager and indicator before restoring data. The saved bundle takes precedence over
     * the intent, so a recreated activity keeps the edits held in mCombination instead of
     * reloading what the caller sent.
     */
    @Override
    public void onCydatraActivityCreated(Bundle savedInstanceState) {
        setContentView(R.layout.activity_request);

        // Create the adapter that will return a fragment for each page.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = (JazzyViewPager) findViewById(R.id.pager);
        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        mViewPager.setFadeEnabled(true);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // The indicator follows the pager and shows the titles from getPageTitle.
        mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);

        if (savedInstanceState != null) {
            mPlayers = ModelUtils.castSerializableToPlayerArray(savedInstanceState
                    .getSerializable(DATA_KEY_PLAYERS));
            mOpponent = (TeamTitle) savedInstanceState.getSerializable(DATA_KEY_OPPONENT);
            mCombination = (Combination) savedInstanceState
                    .getSerializable(DATA_KEY_COMBINATION);
        } else {
            mPlayers = ModelUtils.castSerializableToPlayerArray(getIntent()
                    .getSerializableExtra(DATA_KEY_PLAYERS));
            mOpponent = (TeamTitle) getIntent().getSerializableExtra(DATA_KEY_OPPONENT);
            mCombination = (Combination) getIntent().getSerializableExtra(DATA_KEY_COMBINATION);
            if (mCombination == null) {
                // Falls back to -1 when the caller sent no schema; the value is passed to
                // setSchema and ModelUtils unchanged.
                int schema = getIntent().getIntExtra(DATA_KEY_SCHEMA, -1);
                mCombination = new Combination();
                mCombination.setSchema(schema);
                Point[] playerPositionsDefense = ModelUtils.getCoordsDefense(mCombination
                        .getSchema());
                // FragmentPagerAdapter tags each page as "android:switcher:" + pager id + ":" +
                // item index, so this finds a page only if it has already been created; otherwise
                // it is null and the redraw is skipped.
                PositioningFragment pageFragment = (PositioningFragment) getSupportFragmentManager()
                        .findFragmentByTag(
                                "android:switcher:" + R.id.pager + ":" + 1);
                if (pageFragment != null) {
                    pageFragment.loadPlayerViews();
                }
                mCombination.setPositionsDefense(playerPositionsDefense);

                Point[] playerPositionsAttack = ModelUtils.getCoordsAttack(mCombination
                        .getSchema());
                PositioningFragment pageFragment2 = (PositioningFragment) getSupportFragmentManager()
                        .findFragmentByTag(
                                "android:switcher:" + R.id.pager + ":" + 2);
                if (pageFragment2 != null) {
                    pageFragment2.loadPlayerViews();
                }
                mCombination.setPositionsAttack(playerPositionsAttack);

                // Builds one default config per slot from the role found at the midpoint of that
                // slot's defense and attack points. The loop reads indexes 0 to 10 of both arrays,
                // so the schema coordinates must hold at least eleven points.
                RequestPlayerConfig[] pConfigs = new RequestPlayerConfig[11];
                for (int i = 0; i < 11; i++) {

                    Position position = ModelUtils.getPositionForPoint(ModelUtils
                            .getAveragePoint(playerPositionsDefense[i], playerPositionsAttack[i]));

                    RequestPlayerConfig playerConfig = new RequestPlayerConfig();
                    // Defenders get center, both flanks, and long and short passes; midfielders
                    // get the same plus long kicks and volleys; forwards get only free-zone
                    // searching; any other role keeps the config's initial values.
                    if (position == Position.LD || position == Position.RD
                            || position == Position.CD) {

                        playerConfig.setCenter(true);
                        playerConfig.setLeftFlang(true);
                        playerConfig.setRightFlang(true);
                        playerConfig.setLongPas(true);
                        playerConfig.setShortPas(true);

                    } else if (position == Position.LM || position == Position.RM
                            || position == Position.CM) {
                        playerConfig.setCenter(true);
                        playerConfig.setLeftFlang(true);
                        playerConfig.setRightFlang(true);
                        playerConfig.setLongPas(true);
                        playerConfig.setShortPas(true);
                        playerConfig.setLongKicks(true);
                        playerConfig.setVolley(true);
                    } else if (position == Position.FW) {
                        playerConfig.setSearchFreeZones(true);
                    }
                    // Slot 0 keeps the config's initial aggression and style; the other slots copy
                    // the values on mCombination at this moment.
                    if (i != 0) {
                        // GK have no options
                        playerConfig.setAggression(mCombination.getAggression());
                        playerConfig.setStyle(mCombination.getStyle());
                    }
                    pConfigs[i] = playerConfig;

                }
                mCombination.setConfigs(pConfigs);
            }

        }

        // The schema passed is the one already stored, so setSchema returns at its first check and
        // the data loaded above stays as it is.
        setSchema(mCombination.getSchema());

    }

    /**
     * Saves, under the same keys, the three fields that the restore branch of
     * onCydatraActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(DATA_KEY_PLAYERS, mPlayers);
        outState.putSerializable(DATA_KEY_OPPONENT, mOpponent);
        outState.putSerializable(DATA_KEY_COMBINATION, mCombination);
    }

    /**
     * Lets pages turn swiping between pages on or off through JazzyViewPager's paging flag.
     */
    @Override
    public void setViewPagerEnabled(boolean isEnabled) {
        mViewPager.setPagingEnabled(isEnabled);
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Page order is fixed: 0 is defense positioning, 1 attack positioning, 2 individual tasks
         * and 3 combination info; any index outside 0..3 throws.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = new PositioningFragment.Defense();
            } else if (position == 1) {
                fragment = new PositioningFragment.Attack();
            } else if (position == 2) {
                fragment = new IndividualTaskMasterFragment();
            } else if (position == 3) {
                fragment = new CombinationInfoFragment();
            } else {
                throw new IllegalArgumentException();
            }
            return fragment;
        }

        /**
         * Registers each page object with the JazzyViewPager, which looks these objects up by
         * position when it animates the transition effect.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            mViewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_FRAGMENTS;
        }

        @Override
        public String getPageTitle(int position) {
            String res;
            if (position == 0) {
                res = getResources().getString(R.string.request_page_position_defense)
                        .toUpperCase(Locale.getDefault());
            } else if (position == 1) {
                res = getResources().getString(R.string.request_page_position_attack)
                        .toUpperCase(Locale.getDefault());
            } else if (position == 2) {
                res = getResources().getString(R.string.request_page_tasks)
                        .toUpperCase(Locale.getDefault());
            } else if (position == 3) {
                res = getResources().getString(R.string.combination)
                        .toUpperCase(Locale.getDefault());
            } else {
                throw new IllegalArgumentException();
            }
            return res;
        }
    }

    /**
     * When the schema differs from the stored one, replaces both position arrays and all eleven
     * configs, so per-player edits made under the old schema are discarded. Calling it with the
     * current schema changes nothing.
     */
    @Override
    public void setSchema(int schema) {
        // do nothing if schema not changed
        if (mCombination.getSchema() == schema) {
            return;
        }
        mCombination.setSchema(schema);
        
        // Redraw positioning images
        Point[] positionsDefense = ModelUtils.getCoordsDefense(schema);
        mCombination.setPositionsDefense(positionsDefense);
        // Tag index 0 is the defense page and 1 the attack page, in getItem's order; each page is
        // redrawn after its new coordinates are stored.
        PositioningFragment pageFragmentDefense = (PositioningFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + 0);
        if (pageFragmentDefense != null) {
            pageFragmentDefense.loadPlayerViews();
        }

        Point[] positionsAttack = ModelUtils.getCoordsAttack(schema);
        mCombination.setPositionsAttack(positionsAttack);
        PositioningFragment pageFragmentAttack = (PositioningFragment) getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.pager + ":" + 1);
        if (pageFragmentAttack != null) {
            pageFragmentAttack.loadPlayerViews();
        }
        
        
        // Applies the same default rules as the first-launch build: the role comes from the
        // midpoint of each slot's defense and attack point, and aggression and style are copied
        // only into slots 1 to 10.
        RequestPlayerConfig[] pConfigs = new RequestPlayerConfig[11];
        for (int i = 0; i < 11; i++) {
            Position p = ModelUtils
                    .getPositionForPoint(ModelUtils.getAveragePoint(positionsDefense[i], positionsAttack[i]));
            RequestPlayerConfig playerConfig = new RequestPlayerConfig();
            if (p == Position.LD || p == Position.RD || p == Position.CD) {
                playerConfig.setCenter(true);
                playerConfig.setLeftFlang(true);
                playerConfig.setRightFlang(true);
                playerConfig.setLongPas(true);
                playerConfig.setShortPas(true);
            } else if (p == Position.LM || p == Position.RM || p == Position.CM) {
                playerConfig.setCenter(true);
                playerConfig.setLeftFlang(true);
                playerConfig.setRightFlang(true);
                playerConfig.setLongPas(true);
                playerConfig.setShortPas(true);
                playerConfig.setLongKicks(true);
                playerConfig.setVolley(true);
            } else if (p == Position.FW) {
                playerConfig.setSearchFreeZones(true);
            }
            if (i != 0) {
                // GK have no options
                playerConfig.setAggression(mCombination.getAggression());
                playerConfig.setStyle(mCombination.getStyle());
            }
            
            pConfigs[i] = playerConfig;
        }
        mCombination.setConfigs(pConfigs);
    }

    /**
     * No bounds check; index must lie within mPlayers.
     */
    @Override
    public Player getPlayer(int index) {
        return mPlayers[index];
    }

    @Override
    public int getPlayersCount() {
        return mPlayers.length;
    }

    /**
     * Always false here.
     */
    @Override
    public boolean isNoPlayers() {
        return false;
    }

    @Override
    public Point[] getPlayerPositionsAttack() {
        return mCombination.getPositionsAttack();
    }

    @Override
    public Point[] getPlayerPositionsDefense() {
        return mCombination.getPositionsDefense();
    }

    /**
     * Writes into the array returned by getConfigs; playerId is a slot index from 0 to 10, as
     * built by setSchema or the first-launch code.
     */
    @Override
    public void setPlayerConfig(int playerId, RequestPlayerConfig p) {
        mCombination.getConfigs()[playerId] = p;
    }

    @Override
    public RequestPlayerConfig getPlayerConfig(int playerId) {
        return mCombination.getConfigs()[playerId];
    }

    /**
     * Changes only the Combination's style; configs already built keep the style value copied into
     * them.
     */
    @Override
    public void setStyle(int style) {
        mCombination.setStyle(style);
    }

    @Override
    public void setAggression(int agression) {
        mCombination.setAggression(agression);
    }

    @Override
    public Player[] getPlayers() {
        return mPlayers;
    }

    /**
     * Stores the match conditions from the info page, then returns mCombination as the result
     * extra under DATA_KEY_COMBINATION with RESULT_OK and closes the activity.
     */
    @Override
    public void onBtnOkClick(int minute, int minBallDif, int maxBallDif, int goalsHit,
            int goalsMissed, boolean isPause) {
        mCombination.setMinute(minute);
        mCombination.setMinBallDif(minBallDif);
        mCombination.setMaxBallDif(maxBallDif);
        mCombination.setGoalsHit(goalsHit);
        mCombination.setGoalsMissed(goalsMissed);
        mCombination.setPause(isPause);
        
        Intent intent = new Intent();
        intent.putExtra(DATA_KEY_COMBINATION, mCombination);
        setResult(RESULT_OK, intent);
        finish();
    }

   
    @Override
    public int getMinute() {
        return mCombination.getMinute();
    }

    @Override
    public int getMinBallDif() {
        return mCombination.getMinBallDif();
    }

    @Override
    public int getMaxBallDif() {
        return mCombination.getMaxBallDif();
    }

    @Override
    public int getGoalsHit() {
        return mCombination.getGoalsHit();
    }

    @Override
    public int getGoalsMissed() {
        return mCombination.getGoalsMissed();
    }

    @Override
    public boolean isPause() {
        return mCombination.isPause();
    }

    @Override
    public int getSchema() {
        return mCombination.getSchema();
    }

    @Override
    public int getAggression() {
        return mCombination.getAggression();
    }

    @Override
    public int getStyle() {
        return mCombination.getStyle();
    }

    /**
     * Replacing a player is not supported in this activity; any call throws AssertionError.
     */
    @Override
    public void setPlayer(int index, Player player) {
        throw new AssertionError("cannot happen");
    }

    @Override
    public TeamTitle getOpponent() {
        return mOpponent;
    }

    /**
     * Derives the role from the average of the slot's attack and defense points, so it follows
     * later edits made through setPositionAttack and setPositionDefense.
     */
    @Override
    public Position getPosition(int playerId) {
        return ModelUtils.getPositionForPoint(ModelUtils.getAveragePoint(
                getPlayerPositionsAttack()[playerId], getPlayerPositionsDefense()[playerId]));
    }

    @Override
    public Point getPositionAttack(int playerId) {
        return mCombination.getPositionsAttack()[playerId];
    }

    @Override
    public Point getPositionDefense(int playerId) {
        return mCombination.getPositionsDefense()[playerId];
    }

    /**
     * Edits the stored array in place; getPosition reflects the change, but the existing configs
     * are not rebuilt.
     */
    @Override
    public void setPositionAttack(int playerId, Point point) {
        mCombination.getPositionsAttack()[playerId]=point;
    }

    @Override
    public void setPositionDefense(int playerId, Point point) {
        mCombination.getPositionsDefense()[playerId]=point;
    }

}
