/*
 * Hosts a paged editor for one match composition: the lineup, special roles, positions, tasks,
 * replacements and combinations that a team submits for an upcoming game. A single Composition,
 * the opponent and the future match are held here, and the pager fragments read and change them
 * through the IRequest methods this activity implements. Only two pages are offered until every
 * player slot is filled; after that there are eight or nine pages, depending on whether any
 * replacement player is set. Page order, titles and tutorials all follow that rule. Changing a
 * player or replacement drops replaces that no longer fit and discards the trailing fragments so
 * they rebuild from current data. The composition is written to a file on external storage and is
 * then either kept there or uploaded by a background task, and the server's reply decides whether
 * the activity closes with RESULT_OK.
 */
package ru.cydatra.android.composition;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.android.auth.SplashActivity;
import ru.cydatra.android.composition.combination.CombinationListFragment;
import ru.cydatra.android.player.PlayerCompareActivity;
import ru.cydatra.android.team.TeamView;
import ru.cydatra.android.tutorial.Tutorial;
import ru.cydatra.android.views.viewpagerindicator.PageIndicator;
import ru.cydatra.android.views.viewpagerindicator.TitlePageIndicator;
import ru.cydatra.config.AppConfig;
import ru.cydatra.model.ModelUtils;
import ru.cydatra.model.Point;
import ru.cydatra.model.composition.Composition;
import ru.cydatra.model.composition.Replace;
import ru.cydatra.model.composition.RequestPlayerConfig;
import ru.cydatra.model.composition.combination.Combination;
import ru.cydatra.model.match.MatchFuture;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.player.Position;
import ru.cydatra.model.team.TeamTitle;

/**
 * Also acts as the pager's global layout listener so the opening tutorial can be shown once the
 * first layout pass has run.
 */
public class CompositionActivity extends CydatraActivity implements IRequest,
                                                                ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Key used both for the incoming intent extra and for the saved instance state bundle; the
     * next two keys are used the same way.
     */
    public static final String DATA_KEY_COMPOSITION = "DATA_KEY_COMPOSITION";
    public static final String DATA_KEY_OPPONENT = "DATA_KEY_OPPONENT";
    public static final String DATA_KEY_FUTURE_GAME = "DATA_KEY_FUTURE_GAME";
    /**
     * Used only in the saved state bundle, never read from the intent, so a fresh start always
     * begins unsaved.
     */
    private static final String DATA_KEY_SAVED = "DATA_KEY_SAVED";

    /**
     * Full page count, used when at least one replacement player is set; without any, getCount
     * uses one page fewer because the replaces page is left out.
     */
    private static final int NUMBER_OF_FRAGMENTS = 9;

    /**
     * setSchema replaces this object outright, so any reference to the previous Composition held
     * elsewhere stops reflecting edits made after a schema change.
     */
    private Composition mComposition;
    private MatchFuture mFutureGame;
    private TeamTitle mOpponent;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private JazzyViewPager mViewPager;
    private PageIndicator mIndicator;

    /**
     * Becomes true only when an upload reply contains the success marker; once set, back press
     * finishes with RESULT_OK without asking for confirmation.
     */
    private boolean mSaved = false;
    /**
     * Not written to the saved state, so after the activity is recreated the opening tutorial
     * dialog is requested again.
     */
    private boolean mTutorialShown = false;

    /**
     * Maps pager positions to fragments cached in the activity's fields. Positions 0 to 5 are
     * fixed, and 6 to 8 shift with isReplacesAvailable: with replacements, 6 is replaces, 7
     * combinations and 8 results; without them, 6 is combinations, 7 results and 8 does not exist.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Count reported by the last getCount call; it starts at 0, so the first call always
         * counts as a change.
         */
        private int previousCount;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each branch creates its fragment once and reuses the cached field, so the instance
            // shown in the pager is the same one onSaveInstanceState stores and the setter methods
            // refresh.
            Fragment fragment = null;
            if (i == 0) {
                if (basicSettingsFragment == null) {
                    basicSettingsFragment = new BasicSettingsFragment();
                }
                fragment = basicSettingsFragment;
            } else if (i == 1) {
                if (pickPlayersFragment == null) {
                    pickPlayersFragment = new PickPlayersFragment();
                }
                fragment = pickPlayersFragment;
            } else if (i == 2) {
                if (specialPlayersFragment == null) {
                    specialPlayersFragment = new SpecialPlayersFragment();
                }
                fragment = specialPlayersFragment;
            } else if (i == 3) {
                if (positionsDefenseFragment == null) {
                    positionsDefenseFragment = new PositioningFragment.Defense();
                }
                fragment = positionsDefenseFragment;
            } else if (i == 4) {
                if (positionsAttackFragment == null) {
                    positionsAttackFragment = new PositioningFragment.Attack();
                }
                fragment = positionsAttackFragment;
            } else if (i == 5) {
                if (individualTasksFragment == null) {
                    individualTasksFragment = new IndividualTaskMasterFragment();
                }
                fragment = individualTasksFragment;
            } else if (i == 6) {
                // Example: if only replacement slot 2 holds a player, position 6 yields the
                // replaces fragment; after that player is removed, the same position yields the
                // combination list.
                if (isReplacesAvailable()) {
                    if (replacesFragment == null) {
                        replacesFragment = new ReplaceFragment();
                    }
                    fragment = replacesFragment;
                } else {
                    if (combinationsFragment == null) {
                        combinationsFragment = new CombinationListFragment();
                    }
                    fragment = combinationsFragment;
                }
            } else if (i == 7) {
                // The combinations page moves to 7 when a replaces page takes position 6; both
                // branches still share the single cached combinationsFragment.
                if (isReplacesAvailable()) {
                    if (combinationsFragment == null) {
                        combinationsFragment = new CombinationListFragment();
                    }
                    fragment = combinationsFragment;
                } else {
                    if (resultsFragment == null) {
                        resultsFragment = new ResultFragment();
                    }
                    fragment = resultsFragment;
                }
            } else if (i == 8) {
                if (isReplacesAvailable()) {
                    if (resultsFragment == null) {
                        resultsFragment = new ResultFragment();
                    }
                    fragment = resultsFragment;
                } else {
                    // Without replacements getCount returns at most 8, so position 8 is out of
                    // range here.
                    throw new IllegalArgumentException();
                }
            } else {
                throw new IllegalArgumentException();
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records each instantiated page object by position, which the jazzy pager needs to
            // apply its transition effect between pages.
            Object obj = super.instantiateItem(container, position);
            mViewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public int getCount() {
            // Example: all players filled and one replacement set gives 9; all filled with no
            // replacements gives 8; any empty player slot gives 2, limiting the user to presets
            // and player selection.
            int count;
            if (mComposition.isPlayersFilled()) {
                if (isReplacesAvailable()) {
                    count = NUMBER_OF_FRAGMENTS;
                } else {
                    count = NUMBER_OF_FRAGMENTS -1;
                }
            } else {
                count = 2;
            }

            // previousCount is updated before notifyDataSetChanged, so when the pager calls
            // getCount again during the refresh it sees no change and does not notify a second
            // time.
            if (count != previousCount) {
                previousCount = count;
                notifyDataSetChanged();
            }
            previousCount = count;
            return count;
        }


        @Override
        public String getPageTitle(int i) {
            String title;
            if (i == 0) {
                title = getResources().getString(R.string.request_page_presets).toUpperCase(Locale.getDefault());
            } else if (i == 1) {
                title = getResources().getString(R.string.request_page_select_players).toUpperCase(Locale.getDefault());
            } else if (i == 2) {
                title = getResources().getString(R.string.request_page_special_players).toUpperCase(Locale.getDefault());
            } else if (i == 3) {
                title = getResources().getString(R.string.request_page_position_defense).toUpperCase(Locale.getDefault());
            } else if (i == 4) {
                title = getResources().getString(R.string.request_page_position_attack).toUpperCase(Locale.getDefault());
            } else if (i == 5) {
                title = getResources().getString(R.string.request_page_tasks).toUpperCase(Locale.getDefault());
            } else if (i == 6) {
                if (isReplacesAvailable()) {
                    title = getResources().getString(R.string.request_page_replaces).toUpperCase(Locale.getDefault());
                } else {
                    title = getResources().getString(R.string.request_page_combinations).toUpperCase(Locale.getDefault());
                }
            } else if (i == 7) {
                if (isReplacesAvailable()) {
                    title = getResources().getString(R.string.request_page_combinations).toUpperCase(Locale.getDefault());
                } else {
                    title = getResources().getString(R.string.request_page_save).toUpperCase(Locale.getDefault());
                }
            } else if (i == 8) {
                if (isReplacesAvailable()) {
                    title = getResources().getString(R.string.request_page_save).toUpperCase(Locale.getDefault());
                } else {
                    throw new IllegalArgumentException();
                }
            } else {
                throw new IllegalArgumentException();
            }
            return title;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCydatraActivityCreated(Bundle savedInstanceState) {
        // A restored bundle takes precedence over the intent, so edits made before recreation are
        // kept; the saved flag is restored only from the bundle.
        if (savedInstanceState != null) {
            mComposition = (Composition) savedInstanceState.getSerializable(DATA_KEY_COMPOSITION);
            mOpponent = (TeamTitle) savedInstanceState.getSerializable(DATA_KEY_OPPONENT);
            mFutureGame = (MatchFuture) savedInstanceState.getSerializable(DATA_KEY_FUTURE_GAME);
            mSaved = savedInstanceState.getBoolean(DATA_KEY_SAVED);
        } else {
            mComposition = (Composition) getIntent().getSerializableExtra(DATA_KEY_COMPOSITION);
            // A missing composition extra starts an empty Composition, whereas opponent and future
            // match are used as passed, with no default.
            if (mComposition == null) {
                mComposition = new Composition();
            }
            mOpponent = (TeamTitle) getIntent().getSerializableExtra(DATA_KEY_OPPONENT);
            mFutureGame = (MatchFuture) getIntent().getSerializableExtra(DATA_KEY_FUTURE_GAME);
        }

        // The menu drawer may be absent, so it is configured only when present.
        if (getMenuDrawer() != null) {
            getMenuDrawer().setMenuView(R.layout.menu_top);
            getMenuDrawer().setMenuSize(getResources().getDimensionPixelSize(R.dimen.menudrawer_size));
        }

        View v = findViewById(R.id.relativeLayout1);
        v.setBackgroundResource(R.drawable.moon_menu_background);

        TeamView tv1 = (TeamView) findViewById(R.id.teamView1);
        tv1.setTeam(getTeam());

        TeamView tv2 = (TeamView) findViewById(R.id.teamView2);
        tv2.setTeam(mOpponent);

        TextView tvName = (TextView) findViewById(R.id.textView5);
        // mFutureGame is dereferenced without a check, so the launching intent must carry
        // DATA_KEY_FUTURE_GAME.
        tvName.setText(mFutureGame.getName());

        TextView tvDate = (TextView) findViewById(R.id.textView4);
        // Shows the match date followed by its season and day number, using Russian labels in the
        // string literal.
        tvDate.setText(
                mFutureGame.getDateString()
                + " (сезон: " + mFutureGame.getSeason() + ", день: " + mFutureGame.getDay() + ")");

        // Opens the comparison screen with this user's team passed under the "players" extra.
        Button btnCompare = (Button) findViewById(R.id.button1);
        btnCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompositionActivity.this, PlayerCompareActivity.class);
                intent.putExtra("players", getTeam());
                startActivity(intent);
            }
        });

        // The pager and indicator looked up next are taken from this layout.
        setContentView(R.layout.activity_request);

        mViewPager = (JazzyViewPager) findViewById(R.id.pager);

        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        mViewPager.setFadeEnabled(true);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Always opens on the presets page, including after recreation.
        mViewPager.setCurrentItem(0);

        mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // Shows the tutorial that matches the selected page; indexes 6 to 8 use the same
        // replacement-dependent shift as getItem and getPageTitle.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                if (index == 0) {
                    // The first page gets no tutorial on selection
                } else if (index == 1) {
                    Tutorial.COMPOSITION3.showTutorialDialog(CompositionActivity.this);
                } else if (index == 2) {
                    Tutorial.COMPOSITION4.showTutorialDialog(CompositionActivity.this);
                } else if (index == 3) {
                    Tutorial.COMPOSITION5.showTutorialDialog(CompositionActivity.this);
                } else if (index == 4) {
                    Tutorial.COMPOSITION6.showTutorialDialog(CompositionActivity.this);
                } else if (index == 5) {
                    Tutorial.COMPOSITION7.showTutorialDialog(CompositionActivity.this);
                } else if (index == 6) {
                    if (isReplacesAvailable()) {
                        Tutorial.COMPOSITION8.showTutorialDialog(CompositionActivity.this);
                    } else {
                        Tutorial.COMPOSITION9.showTutorialDialog(CompositionActivity.this);
                    }
                } else if (index == 7) {
                    if (isReplacesAvailable()) {
                        Tutorial.COMPOSITION9.showTutorialDialog(CompositionActivity.this);
                    } else {
                        Tutorial.COMPOSITION10.showTutorialDialog(CompositionActivity.this);
                    }
                } else if (index == 8) {
                    if (isReplacesAvailable()) {
                        Tutorial.COMPOSITION10.showTutorialDialog(CompositionActivity.this);
                    } else {
                        // Page 8 exists only when replacements are present, so this cannot be
                        // reached through normal paging.
                        throw new IllegalArgumentException();
                    }
                } else {
                    throw new IllegalArgumentException();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The listener stays registered, so onGlobalLayout runs on every layout pass;
        // mTutorialShown limits the dialog to one request per activity instance.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Fragment cache shared by the adapter, the state save and restore methods and the setters
     * that push updates into visible pages; a null field means the page has not been created or
     * was discarded by updateReplaces.
     */
    private BasicSettingsFragment basicSettingsFragment;
    private PickPlayersFragment pickPlayersFragment;
    private SpecialPlayersFragment specialPlayersFragment;
    private PositioningFragment positionsDefenseFragment;
    private PositioningFragment positionsAttackFragment;
    private IndividualTaskMasterFragment individualTasksFragment;
    private ReplaceFragment replacesFragment;
    private CombinationListFragment combinationsFragment;
    private ResultFragment resultsFragment;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Each fragment is looked up under its class name, the key onSaveInstanceState used with
        // putFragment, so the cached fields point at the fragment instances the framework
        // recreated.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            basicSettingsFragment = (BasicSettingsFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, BasicSettingsFragment.class.getName());

            pickPlayersFragment = (PickPlayersFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, PickPlayersFragment.class.getName());

            specialPlayersFragment = (SpecialPlayersFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, SpecialPlayersFragment.class.getName());

            // Defense and Attack share the field type PositioningFragment but have distinct class
            // names, so both are stored under separate keys.
            positionsDefenseFragment = (PositioningFragment.Defense) getSupportFragmentManager()
                            .getFragment(savedInstanceState, PositioningFragment.Defense.class.getName());

            positionsAttackFragment = (PositioningFragment.Attack) getSupportFragmentManager()
                            .getFragment(savedInstanceState, PositioningFragment.Attack.class.getName());

            individualTasksFragment = (IndividualTaskMasterFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, IndividualTaskMasterFragment.class.getName());

            replacesFragment = (ReplaceFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, ReplaceFragment.class.getName());

            combinationsFragment = (CombinationListFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, CombinationListFragment.class.getName());

            resultsFragment = (ResultFragment) getSupportFragmentManager()
                            .getFragment(savedInstanceState, ResultFragment.class.getName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Model objects go in as serializables; each fragment is stored only if it was created,
        // since putFragment needs a live instance.
        outState.putSerializable(DATA_KEY_COMPOSITION, mComposition);
        outState.putSerializable(DATA_KEY_OPPONENT, mOpponent);
        outState.putSerializable(DATA_KEY_FUTURE_GAME, mFutureGame);
        outState.putBoolean(DATA_KEY_SAVED, mSaved);
        if (basicSettingsFragment != null) {
            getSupportFragmentManager().putFragment(outState, BasicSettingsFragment.class.getName(), basicSettingsFragment);
        }
        if (pickPlayersFragment != null) {
            getSupportFragmentManager().putFragment(outState, PickPlayersFragment.class.getName(), pickPlayersFragment);
        }
        if (specialPlayersFragment != null) {
            getSupportFragmentManager().putFragment(outState, SpecialPlayersFragment.class.getName(), specialPlayersFragment);
        }
        if (positionsDefenseFragment != null) {
            getSupportFragmentManager().putFragment(outState, PositioningFragment.Defense.class.getName(), positionsDefenseFragment);
        }
        if (positionsAttackFragment != null) {
            getSupportFragmentManager().putFragment(outState, PositioningFragment.Attack.class.getName(), positionsAttackFragment);
        }
        if (individualTasksFragment != null) {
            getSupportFragmentManager().putFragment(outState, IndividualTaskMasterFragment.class.getName(), individualTasksFragment);
        }
        if (replacesFragment != null) {
            getSupportFragmentManager().putFragment(outState, ReplaceFragment.class.getName(), replacesFragment);
        }
        if (combinationsFragment != null) {
            getSupportFragmentManager().putFragment(outState, CombinationListFragment.class.getName(), combinationsFragment);
        }
        if (resultsFragment != null) {
            getSupportFragmentManager().putFragment(outState, ResultFragment.class.getName(), resultsFragment);
        }
    }

    /**
     * Removes every replace whose source slot no longer has a main player or whose target slot no
     * longer has a replacement player. After a removal the index steps back so the element that
     * shifted into that slot is checked: for [A, B, C] with B invalid, B is removed at 1, i goes
     * back to 0 and the loop then checks C at 1.
     */
    private void updateReplaces() {
        for (int i = 0; i < mComposition.getReplacesList().size(); i++) {
            Replace r = mComposition.getReplacesList().get(i);

            if (getPlayer(r.getpFromIndex()) == null || getPlayerReplace(r.getpToIndex()) == null) {
                mComposition.getReplacesList().remove(i);
                i--;
            }
        }

        // The replaces, combinations and results fragments are removed and their fields cleared,
        // so getItem rebuilds them from current data; this also lets the page positions shift if
        // isReplacesAvailable changed.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (replacesFragment != null) {
            ft.remove(replacesFragment);
            replacesFragment = null;
        }
        if (combinationsFragment != null) {
            ft.remove(combinationsFragment);
            combinationsFragment = null;
        }
        if (resultsFragment != null) {
            ft.remove(resultsFragment);
            resultsFragment = null;
        }
        ft.commit();
    }

    @Override
    public void setViewPagerEnabled(boolean enabled) {
        mViewPager.setPagingEnabled(enabled);
    }

    /**
     * Nothing happens when the schema is unchanged. Otherwise a new Composition is built from the
     * new schema and the current style and aggression, which are read from the old object before
     * the field is reassigned, and the open pick and positioning pages are told to reload.
     */
    @Override
    public void setSchema(int schema) {
        if (mComposition.getSchema() != schema) {
            mComposition = new Composition(schema, mComposition.getStyle(), getAggression());

            if (pickPlayersFragment != null) {
                pickPlayersFragment.setSchema(schema);
            }
            if (positionsDefenseFragment != null) {
                positionsDefenseFragment.loadPlayerViews();
            }
            if (positionsAttackFragment != null) {
                positionsAttackFragment.loadPlayerViews();
            }
        }
    }

    @Override
    public void setPlayer(int index, Player player) {
        // The composition is updated before updateReplaces runs, so the pruning checks against the
        // new player set.
        mComposition.setPlayer(index, player);

        updateReplaces();

        // Position pages and special-role names are refreshed because they show the main players
        // directly.
        if (positionsDefenseFragment != null) {
            positionsDefenseFragment.loadPlayerViews();
        }
        if (positionsAttackFragment != null) {
            positionsAttackFragment.loadPlayerViews();
        }
        if (specialPlayersFragment != null) {
            specialPlayersFragment.updatePlayerNames();
        }
        if (replacesFragment != null) {
            replacesFragment.notifyReplacesUpdated();
        }
    }

    @Override
    public Player getPlayer(int at) {
        return mComposition.getPlayer(at);
    }

    @Override
    public int getPlayersCount() {
        return mComposition.getPlayersCount();
    }

    @Override
    public Point[] getPlayerPositionsAttack() {
        return mComposition.getPositionsAttack();
    }

    @Override
    public Point[] getPlayerPositionsDefense() {
        return mComposition.getPositionsDefense();
    }

    @Override
    public boolean isNoPlayers() {
        return mComposition.isPlayersEmpty();
    }

    @Override
    public Player getPlayerReplace(int at) {
        return mComposition.getPlayerReplace(at);
    }

    @Override
    public void setPlayerReplace(int at, Player p) {
        // A replacement change can invalidate replaces and change whether the replaces page
        // exists, so the same pruning and fragment reset as setPlayer follow.
        mComposition.setPlayerReplace(at, p);
        updateReplaces();
    }

    @Override
    public int getPlayerReplaceCount() {
        return mComposition.getPlayersReplaceCount();
    }

    @Override
    public void setRequestName(String requestName) {
        mComposition.setName(requestName);
    }

    @Override
    public void setRequestTicket(int requestTicket) {
        mComposition.setTicket(requestTicket);
    }

    @Override
    public void setPlayerCaptain(Player p) {
        // Special roles are stored as indices into the main player slots via indexOfPlayer; the
        // matching getters below turn the index back into a Player. The four setters that follow
        // work the same way.
        mComposition.setPlayerCaptainIndex(mComposition.indexOfPlayer(p));
    }

    @Override
    public void setPlayerPenalty(Player p) {
        mComposition.setPlayerPenaltyIndex(mComposition.indexOfPlayer(p));
    }

    @Override
    public void setPlayerFreeKicks(Player p) {
        mComposition.setPlayerFreeKicksIndex(mComposition.indexOfPlayer(p));
    }

    @Override
    public void setPlayerPenaltyKicks(Player p) {
        mComposition.setPlayerPenaltyKicksIndex(mComposition.indexOfPlayer(p));
    }

    @Override
    public void setPlayerCornerKicks(Player p) {
        mComposition.setPlayerCornerKicksIndex(mComposition.indexOfPlayer(p));
    }

    @SuppressLint("SimpleDateFormat")
    private String writeRequest() throws IOException {
        // The timestamp goes down to milliseconds, so requests saved in quick succession get
        // distinct .leg names in the cydatra folder on external storage.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
        Date now = new Date();
        String fileName = formatter.format(now) + ".leg";
        String path = Environment.getExternalStorageDirectory() + "/cydatra/";
        // The folder is created if needed; the result of mkdirs is not checked, and a failure to
        // create the file surfaces as the IOException from Composition.writeRequest.
        new File(path).mkdirs();
        File file = new File(path + fileName);

        // The literal is kept unless the telephony service reports a non-empty line number.
        String number = "NUMBER_UNDEFINED";
        String mac = null;
        String imei = null;

        Object telephonyManagerObject = getSystemService(TELEPHONY_SERVICE);
        if (telephonyManagerObject != null) {
            TelephonyManager telephonyManager = (TelephonyManager) telephonyManagerObject;
            String numberString = telephonyManager.getLine1Number();
            if (numberString != null && !ModelUtils.isEmpty(numberString)) {
                number = numberString;
            }
            imei = telephonyManager.getDeviceId();
        }

        // The MAC address is taken from the current Wi-Fi connection info when the service and
        // that info are available.
        Object wifiManageObject = getSystemService(WIFI_SERVICE);
        if (wifiManageObject != null) {
            WifiManager wifiManager = (WifiManager) wifiManageObject;
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                mac = wifiInfo.getMacAddress();
            }
        }

        // When no MAC or device id could be read, all-zero strings of the usual length are written
        // instead, so the request always has values for both fields.
        if (mac == null) {
            mac = "00:00:00:00:00:00";
        }
        if (imei == null) {
            imei = "000000000000000";
        }

        // Writes the composition with the session data, device details and app name and version,
        // encoded in the Cp1251 charset; the absolute path is returned to the caller.
        mComposition.writeRequest(getSessionData(), file, "Cp1251", number, mac, imei, AppConfig.appName, AppConfig.appVersion);
        return file.getAbsolutePath();
    }

    /**
     * Writes the request file locally and shows its path in a long toast; a write error shows the
     * file error dialog instead.
     */
    @Override
    public void saveRequest() {
        try {
            String requestPath = writeRequest();
            Toast.makeText(
                            CompositionActivity.this,
                            getResources().getString(R.string.request_saved_to_file)
                                            + "\n" + requestPath,
                                            Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            showSimpleMessageDialog(R.string.error, R.string.dialog_text_write_file_error, null);
        }
    }

    @Override
    public void postRequest() {
        // Without persistent session data the user is sent back to the splash screen, which clears
        // the activities above it, and this activity is finished without writing anything.
        if (!isDataPersistent()) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            try {
                // The file is written on the UI thread first; only the upload runs in the
                // background task, which is registered through addTask.
                String filePath = writeRequest();
                addTask(new PostCompositionAsyncTask(filePath, mFutureGame).execute());
            } catch (IOException e) {
                showSimpleMessageDialog(R.string.error, R.string.dialog_text_write_file_error, null);
            }
        }
    }

    /**
     * Uploads the written request file for the given match, then refreshes generation and server
     * state with the session data. Any exception is returned rather than thrown, so onPostExecute
     * can report it on the UI thread.
     */
    private class PostCompositionAsyncTask extends AsyncTask<Void, Void, Exception> {
        /**
         * Server reply text, set only when the upload succeeds; it is read only when
         * doInBackground returned null.
         */
        private String result;
        private String filePath;
        private MatchFuture mFutureMatch;

        public PostCompositionAsyncTask(String filePath, MatchFuture matchFuture) {
            this.filePath = filePath;
            mFutureMatch = matchFuture;
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog opened here is dismissed first thing in onPostExecute, whatever
            // the outcome.
            showProgressDialog();
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                result = Composition.uploadCompositionFile(getSessionData(), filePath, mFutureMatch);
                getGeneration().update(getSessionData());
                getServerState().update(getSessionData());
                return null;
            } catch (Exception ex) {
                return ex;
            }
        }

        @Override
        protected void onPostExecute(Exception resultCode) {
            dismissProgressDialog();
            if (resultCode == null) {
                // Success is recognised by the reply containing a fixed Russian phrase; any other
                // reply is shown to the user as it stands and leaves mSaved false.
                mSaved = result.contains("Удачной генерации");
                if (mSaved) {
                    // The three time-left values from the refreshed server state fill the success
                    // message; confirming it finishes the activity with RESULT_OK.
                    long[] values = getServerState().getTimeLeft();
                    showSimpleMessageDialog(
                                    getString(R.string.composition_sent_dialog_title),
                                    getString(R.string.composition_sent_success, values[0], values[1], values[2]),
                                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    showSimpleMessageDialog(
                                    getString(R.string.composition_sent_dialog_title),
                                    result, null);
                }
                // The local file is deleted after any server reply, successful or not; when an
                // exception occurred it stays on disk and the exception dialog is shown.
                new File(filePath).delete();
            } else {
                showExceptionDialog(resultCode, null);
            }
        }
    }

    @Override
    public void setPlayerConfig(int position, RequestPlayerConfig p) {
        // Per-player settings are stored by position in the composition; getPlayerConfig below
        // reads the same slot.
        mComposition.setPlayerConfig(position, p);
    }

    @Override
    public RequestPlayerConfig getPlayerConfig(int position) {
        return mComposition.getPlayerConfig(position);
    }

    @Override
    public void setStyle(int style) {
        mComposition.setStyle(style);
    }

    @Override
    public void setAggression(int aggression) {
        mComposition.setAggression(aggression);
    }

    @Override
    public int getSchema() {
        return mComposition.getSchema();
    }

    @Override
    public int getAggression() {
        return mComposition.getAggression();
    }

    @Override
    public int getStyle() {
        return mComposition.getStyle();
    }

    @Override
    public Player[] getPlayersReplace() {
        return mComposition.getPlayersReplace();
    }

    @Override
    public Player[] getPlayers() {
        return mComposition.getPlayers();
    }

    @Override
    public Player getPlayerCaptain() {
        // An index of -1 means the role is unassigned and yields null; any other index is looked
        // up among the main players. The four getters below follow the same rule.
        return mComposition.getPlayerCaptainIndex() == -1
                        ? null : mComposition.getPlayer(mComposition.getPlayerCaptainIndex());
    }

    @Override
    public Player getPlayerPenalty() {
        return mComposition.getPlayerPenaltyIndex() == -1
                        ? null : mComposition.getPlayer(mComposition.getPlayerPenaltyIndex());
    }

    @Override
    public Player getPlayerFreeKicks() {
        return mComposition.getPlayerFreeKicksIndex() == -1
                        ? null : mComposition.getPlayer(mComposition.getPlayerFreeKicksIndex());
    }

    @Override
    public Player getPlayerPenaltyKicks() {
        return mComposition.getPlayerPenaltyKicksIndex() == -1
                        ? null : mComposition.getPlayer(mComposition.getPlayerPenaltyKicksIndex());
    }

    @Override
    public Player getPlayerCornerKicks() {
        return mComposition.getPlayerCornerKicksIndex() == -1
                        ? null : mComposition.getPlayer(mComposition.getPlayerCornerKicksIndex());
    }

    @Override
    public int getRequestTicket() {
        return mComposition.getTicket();
    }

    @Override
    public String getRequestName() {
        return mComposition.getName();
    }

    @Override
    public LinkedList<Replace> getReplacesList() {
        return mComposition.getReplacesList();
    }

    @Override
    public LinkedList<Combination> getCombinationsList() {
        return mComposition.getCombinationsList();
    }

    @Override
    public boolean onCydatraActivityBackPressed() {
        // After a successful upload, back closes at once with RESULT_OK; otherwise the user must
        // confirm, and only the positive button closes without a result.
        if (mSaved) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showYesNoDialog(
                            getResources().getString(R.string.dialog_title_confirmation),
                            getResources().getString(R.string.dialog_title_confirmation_exit_request),
                            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finish();
                    }
                }
            });
        }
        // Returns false in both branches; closing is handled here through finish().
        return false;
    }

    @Override
    public TeamTitle getOpponent() {
        return mOpponent;
    }

    @Override
    public Position getPosition(int index) {
        return mComposition.getPlayerPosition(index);
    }

    @Override
    public MatchFuture getFutureGame() {
        return mFutureGame;
    }

    /**
     * index must lie within the composition's position arrays; the setters below write into the
     * array the composition returns.
     */
    @Override
    public Point getPositionAttack(int index) {
        return mComposition.getPositionsAttack()[index];
    }

    @Override
    public Point getPositionDefense(int index) {
        return mComposition.getPositionsDefense()[index];
    }

    @Override
    public void setPositionAttack(int index, Point point) {
        mComposition.getPositionsAttack()[index] = point;
    }

    @Override
    public void setPositionDefense(int index, Point point) {
        mComposition.getPositionsDefense()[index] = point;
    }

    @Override
    public Composition getComposition() {
        return mComposition;
    }

    @Override
    public Player findBestPlayerCaptain() {
        return mComposition.findBestPlayerCaptain();
    }

    @Override
    public Player findBestPlayerPenalty() {
        return mComposition.findBestPlayerPenalty();
    }

    @Override
    public Player findBestPlayerFreeKicks() {
        return mComposition.findBestPlayerFreeKicks();
    }

    @Override
    public Player findBestPlayerPenaltyKicks() {
        return mComposition.findBestPlayerPenaltyKicks();
    }

    @Override
    public Player findBestPlayerCornerKicks() {
        return mComposition.findBestPlayerCornerKicks();
    }

    @Override
    public boolean isReplacesAvailable() {
        boolean available = false;
        for (int i = 0; i < getPlayerReplaceCount(); i++) {
            if (getPlayerReplace(i) != null) {
                available = true;
                break;
            }
        }
        return available;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass but requests the opening tutorial only the first time in this
        // activity instance.
        if (!mTutorialShown) {
            Tutorial.COMPOSITION1.showTutorialDialog(this);
            mTutorialShown = true;
        }
    }
}
