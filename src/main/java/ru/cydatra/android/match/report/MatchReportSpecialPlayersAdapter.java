/*
 * Turns a match report into an expandable list of match events with one group per event kind. A
 * group exists only when that kind has entries: goals, substitutions, warnings or injuries. The
 * constructor does all the work once. It measures the screen diagonal, merges each kind's events
 * from both teams into a list sorted by minute, records the kinds present in mTypesAvailable, and
 * maps every player to their team. Afterwards getGroupId turns a group position into a kind code,
 * and getGroup, getChild, getChildView and getGroupView branch on that code to pick the list,
 * layout and header. Each row shows the player header, team name and a flag image loaded with
 * Picasso.
 */
package ru.cydatra.android.match.report;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.match.report.MatchReport;
import ru.cydatra.model.match.report.PlayerSpecial;
import ru.cydatra.model.player.Player;
import ru.cydatra.model.team.TeamTitle;

/**
 * Group ids are kind codes rather than positions, so callers must go through getGroupId before
 * comparing against the TYPE_ constants.
 */
public class MatchReportSpecialPlayersAdapter extends BaseExpandableListAdapter {

    /**
     * Kind codes are values stored in mTypesAvailable, not positions. With no goals but with
     * substitutions and warnings the list is [2, 3], so group position 0 resolves to
     * TYPE_PLAYER_REPLACE.
     */
    private static final int TYPE_PLAYER_GOAL = 0;
    private static final int TYPE_PLAYER_ASSIST = 1;
    private static final int TYPE_PLAYER_REPLACE = 2;
    private static final int TYPE_PLAYER_WARN = 3;
    private static final int TYPE_PLAYER_INJURY = 4;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Callback contract for player and team taps, supplied through setmOnItemClickListener.
     */
    public interface OnItemClickListener {
        public void onPlayerClick(Player p);
        public void onTeamClick(TeamTitle team);

    }

    /**
     * Screen diagonal in inches, computed once in the constructor. Warning rows compare it against
     * 4.5 and injury rows against 5.5 to choose between separate text views and a single joined
     * line.
     */
    private double mScreenInches;

    /**
     * Kind codes in display order, appended by the constructor as goal, replace, warn, injury,
     * each only when non-empty. Its size is the group count.
     */
    private ArrayList<Integer>mTypesAvailable = new ArrayList<Integer>();
    /**
     * Each list stays null when its kind has no events. It is reached only through a kind code
     * present in mTypesAvailable.
     */
    private ArrayList<PlayerSpecial.PlayerGoal>mPlayerGoalsList;
    private ArrayList<PlayerSpecial.PlayerAssist>mPlayerAssistList;
    private ArrayList<PlayerSpecial.PlayerReplace>mPlayerReplaceList;
    private ArrayList<PlayerSpecial.PlayerWarn>mPlayerWarnList;
    private ArrayList<PlayerSpecial.PlayerInjury>mPlayerInjuryList;
    /**
     * Team of every player taken from either side of the report. A player appearing in several
     * event kinds is put again, and the last put wins. getChildView expects every displayed player
     * to be a key here.
     */
    private Map<Player, TeamTitle> mPlayerTeamMap = new HashMap<Player, TeamTitle>();
    private Context mContext;

    public MatchReportSpecialPlayersAdapter(MatchReport rep, Context context) {

        mContext = context;
        // Metrics come from the passed context, so the diagonal reflects the device the adapter is
        // created on.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //мы находим квадраты ширины и высоты экрана в дюймах.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        // widthPixels is an int and xdpi a float, so the division is in floating point. For
        // 1080x1920 pixels at 480 dpi both ways this gives 2.25 and 4 inches, squares 5.0625 and
        // 16.
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        //мы находим диагональ экрана в дюймах.
        mScreenInches = Math.sqrt(x + y);

        // A kind is added only if both teams together have at least one event. Both arrays are
        // read for their length, so the report must return arrays, possibly empty, rather than
        // null.
        if (rep.getPlayerGoals1().length + rep.getPlayerGoals2().length > 0) {
            mTypesAvailable.add(TYPE_PLAYER_GOAL);
            // Capacity is the combined count, so the two loops below never grow the list.
            mPlayerGoalsList = new ArrayList<PlayerSpecial.PlayerGoal>(rep.getPlayerGoals1().length + rep.getPlayerGoals2().length);

            for (PlayerSpecial.PlayerGoal player : rep.getPlayerGoals1()) {
                mPlayerGoalsList.add(player);
                // Events from the first-team arrays are tied to getTeam1 and those from the
                // second-team arrays to getTeam2.
                mPlayerTeamMap.put(player.player, rep.getTeam1());
            }

            for (PlayerSpecial.PlayerGoal player : rep.getPlayerGoals2()) {
                mPlayerGoalsList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam2());
            }

            // Sorts ascending by minute. Collections.sort is stable, so events in the same minute
            // keep first-team-before-second-team order. A first-team goal at 30 and a second-team
            // goal at 12 end up as [12, 30].
            Collections.sort(mPlayerGoalsList, new Comparator<PlayerSpecial.PlayerGoal>() {
                @Override
                public int compare(PlayerSpecial.PlayerGoal p1, PlayerSpecial.PlayerGoal p2) {
                    return (p1.minute - p2.minute);
                }
            });
        }

        // Both the outgoing and incoming player of a substitution are mapped to the same team,
        // since each row looks up both of them.
        if (rep.getPlayerReplace1().length + rep.getPlayerReplace2().length > 0) {
            mTypesAvailable.add(TYPE_PLAYER_REPLACE);

            mPlayerReplaceList = new ArrayList<PlayerSpecial.PlayerReplace>(rep.getPlayerReplace1().length + rep.getPlayerReplace2().length);

            for (PlayerSpecial.PlayerReplace player : rep.getPlayerReplace1()) {
                mPlayerReplaceList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam1());
                mPlayerTeamMap.put(player.player2, rep.getTeam1());
            }

            for (PlayerSpecial.PlayerReplace player : rep.getPlayerReplace2()) {
                mPlayerReplaceList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam2());
                mPlayerTeamMap.put(player.player2, rep.getTeam2());
            }

            Collections.sort(mPlayerReplaceList, new Comparator<PlayerSpecial.PlayerReplace>() {
                @Override
                public int compare(PlayerSpecial.PlayerReplace p1, PlayerSpecial.PlayerReplace p2) {
                    return (p1.minute - p2.minute);
                }
            });
        }

        // Warnings are merged and sorted like goals. The card colour is read later from each
        // entry's warning field.
        if (rep.getPlayerWarn1().length + rep.getPlayerWarn2().length > 0) {
            mTypesAvailable.add(TYPE_PLAYER_WARN);

            mPlayerWarnList = new ArrayList<PlayerSpecial.PlayerWarn>(rep.getPlayerWarn1().length + rep.getPlayerWarn2().length);

            for (PlayerSpecial.PlayerWarn player : rep.getPlayerWarn1()) {
                mPlayerWarnList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam1());
            }

            for (PlayerSpecial.PlayerWarn player : rep.getPlayerWarn2()) {
                mPlayerWarnList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam2());
            }

            Collections.sort(mPlayerWarnList, new Comparator<PlayerSpecial.PlayerWarn>() {
                @Override
                public int compare(PlayerSpecial.PlayerWarn p1, PlayerSpecial.PlayerWarn p2) {
                    return (p1.minute - p2.minute);
                }
            });
        }

        // Injuries are merged and sorted by minute the same way, although rows display the term
        // rather than the minute.
        if (rep.getPlayerInjury1().length + rep.getPlayerInjury2().length > 0) {
            mTypesAvailable.add(TYPE_PLAYER_INJURY);

            mPlayerInjuryList = new ArrayList<PlayerSpecial.PlayerInjury>(rep.getPlayerInjury1().length + rep.getPlayerInjury2().length);

            for (PlayerSpecial.PlayerInjury player : rep.getPlayerInjury1()) {
                mPlayerInjuryList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam1());
            }

            for (PlayerSpecial.PlayerInjury player : rep.getPlayerInjury2()) {
                mPlayerInjuryList.add(player);
                mPlayerTeamMap.put(player.player, rep.getTeam2());
            }

            Collections.sort(mPlayerInjuryList, new Comparator<PlayerSpecial.PlayerInjury>() {
                @Override
                public int compare(PlayerSpecial.PlayerInjury p1, PlayerSpecial.PlayerInjury p2) {
                    return (p1.minute - p2.minute);
                }
            });
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Delegates to getGroup, so a child position past the end of the list throws from
        // ArrayList.get.
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions within the group, which is why hasStableIds returns false.
        return childPosition;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call.
        View v = null;
        if (getGroupId(groupPosition) == TYPE_PLAYER_GOAL) {
            // Goal rows reuse the warning layout and hide its fourth text view, leaving name, team
            // and minute.
            v = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_match_report_warn, null);
            final PlayerSpecial.PlayerGoal player = (PlayerSpecial.PlayerGoal) getChild(groupPosition, childPosition);

            TextView tv1 = (TextView) v.findViewById(R.id.textView1);
            TextView tv2 = (TextView) v.findViewById(R.id.textView2);
            TextView tv3 = (TextView) v.findViewById(R.id.textView3);
            ImageView iv = (ImageView) v.findViewById(R.id.imageView1);

            tv1.setText(player.player.getHeader());
            // The map lookup relies on the constructor having put this player. A missing key
            // returns null and getName would then throw.
            tv2.setText(mPlayerTeamMap.get(player.player).getName());
            // The action_time resource is the format string and the event minute is its argument.
            tv3.setText(String.format(getContext().getResources().getString(R.string.action_time), player.minute));

            (v.findViewById(R.id.textView4)).setVisibility(View.GONE);

            // The flag comes from the player's country through ObjectResourceMapper, and Picasso
            // loads it into the row's image view.
            Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(player.player.getCountry())).into(iv);
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_ASSIST) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_match_report_warn, null);
            final PlayerSpecial.PlayerAssist player = (PlayerSpecial.PlayerAssist) getChild(groupPosition, childPosition);

            TextView tv1 = (TextView) v.findViewById(R.id.textView1);
            TextView tv2 = (TextView) v.findViewById(R.id.textView2);
            TextView tv3 = (TextView) v.findViewById(R.id.textView3);
            ImageView iv = (ImageView) v.findViewById(R.id.imageView1);

            tv1.setText(player.player.getHeader());
            tv2.setText(mPlayerTeamMap.get(player.player).getName());
            tv3.setText(String.format(getContext().getResources().getString(R.string.action_time), player.minute));
            (v.findViewById(R.id.textView4)).setVisibility(View.GONE);

            Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(player.player.getCountry())).into(iv);
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_REPLACE) {
            // Substitution rows use their own layout, with two name, team and flag slots for
            // player and player2 and the minute in textView5.
            v = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_match_report_replace, null);
            final PlayerSpecial.PlayerReplace player = (PlayerSpecial.PlayerReplace) getChild(groupPosition, childPosition);

            TextView tv1 = (TextView) v.findViewById(R.id.textView1);
            TextView tv2 = (TextView) v.findViewById(R.id.textView2);
            TextView tv3 = (TextView) v.findViewById(R.id.textView3);
            TextView tv4 = (TextView) v.findViewById(R.id.textView4);
            TextView tv5 = (TextView) v.findViewById(R.id.textView5);
            ImageView iv1 = (ImageView) v.findViewById(R.id.imageView1);
            ImageView iv2 = (ImageView) v.findViewById(R.id.imageView2);

            tv1.setText(player.player.getHeader());
            tv2.setText(mPlayerTeamMap.get(player.player).getName());
            tv3.setText(player.player2.getHeader());
            tv4.setText(mPlayerTeamMap.get(player.player2).getName());
            tv5.setText(String.format(getContext().getResources().getString(R.string.action_time), player.minute));
            Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(player.player.getCountry())).into(iv1);
            Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(player.player2.getCountry())).into(iv2);

        } else if (getGroupId(groupPosition) == TYPE_PLAYER_WARN) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_match_report_warn, null);
            final PlayerSpecial.PlayerWarn player = (PlayerSpecial.PlayerWarn) getChild(groupPosition, childPosition);

            TextView tv1 = (TextView) v.findViewById(R.id.textView1);
            TextView tv2 = (TextView) v.findViewById(R.id.textView2);
            TextView tv3 = (TextView) v.findViewById(R.id.textView3);
            TextView tv4 = (TextView) v.findViewById(R.id.textView4);
            ImageView iv = (ImageView) v.findViewById(R.id.imageView1);


            tv1.setText(player.player.getHeader());
            tv2.setText(mPlayerTeamMap.get(player.player).getName());
            String tv4text;
            // A warning value of 1 shows the red-card text and 0 the yellow-card text. Any other
            // value falls back to the platform's unknownName string.
            if(player.warning == 1) {
                tv4text = getContext().getResources().getString(R.string.red_card);
            } else if( player.warning == 0) {
                tv4text = getContext().getResources().getString(R.string.yellow_card);
            } else {
                tv4text = getContext().getResources().getString(android.R.string.unknownName);
            }
            String tv3text = String.format(getContext().getResources().getString(R.string.action_time), player.minute);


            // On screens under 4.5 inches, time and card text go to separate views. On larger ones
            // they join as "card, time" in textView3 and textView4 is hidden. The 4.59-inch
            // example takes the joined branch.
            if(mScreenInches < 4.5) {
                tv3.setText(tv3text);
                tv4.setText(tv4text);
            } else {
                tv3.setText(tv4text + ", "+tv3text);
                (v.findViewById(R.id.textView4)).setVisibility(View.GONE);

            }

            Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(player.player.getCountry())).into(iv);
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_INJURY) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.moon_row_match_report_warn, null);
            final PlayerSpecial.PlayerInjury player = (PlayerSpecial.PlayerInjury) getChild(groupPosition, childPosition);

            TextView tv1 = (TextView) v.findViewById(R.id.textView1);
            TextView tv2 = (TextView) v.findViewById(R.id.textView2);
            TextView tv3 = (TextView) v.findViewById(R.id.textView3);
            TextView tv4 = (TextView) v.findViewById(R.id.textView4);
            ImageView iv = (ImageView) v.findViewById(R.id.imageView1);

            tv1.setText(player.player.getHeader());
            tv2.setText(mPlayerTeamMap.get(player.player).getName());

            // The injury description goes to the fourth view and the term is formatted through the
            // injury_term resource, not action_time.
            String tv4text = player.injury;
            String tv3text = String.format(getContext().getResources().getString(R.string.injury_term), player.term);

            // Same split as warnings but with a 5.5-inch cut-off, so the 4.59-inch example keeps
            // injury text and term in separate views.
            if(mScreenInches < 5.5) {
                tv3.setText(tv3text);
                tv4.setText(tv4text);
            } else {
                tv3.setText(tv4text + ", "+tv3text);
                (v.findViewById(R.id.textView4)).setVisibility(View.GONE);

            }
            Picasso.with(getContext()).load(ObjectResourceMapper.getDrawable(player.player.getCountry())).into(iv);

        } else {
            // Reached only if mTypesAvailable holds a code no branch handles.
            throw new IllegalArgumentException();
        }
        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group sizes come straight from the selected list. Each present kind has at least one
        // entry, so groups are never empty.
        return getGroup(groupPosition).size();
    }

    @Override
    public ArrayList<?> getGroup(int groupPosition) {
        // Maps the group's kind code to its list. The wildcard return type is why getChildView
        // casts each child to the concrete event class.
        ArrayList<?> array = null;
        if (getGroupId(groupPosition) == TYPE_PLAYER_GOAL) {
            array = mPlayerGoalsList;
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_ASSIST) {
            array = mPlayerAssistList;
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_REPLACE) {
            array = mPlayerReplaceList;
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_WARN) {
            array = mPlayerWarnList;
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_INJURY) {
            array = mPlayerInjuryList;
        } else {
            throw new IllegalArgumentException();
        }
        return array;
    }

    @Override
    public int getGroupCount() {
        // Only kinds with events count, so a report with no events yields zero groups.
        return mTypesAvailable.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The stored Integer widens to long. A position outside mTypesAvailable throws
        // IndexOutOfBoundsException.
        return mTypesAvailable.get(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Headers are also inflated fresh each time. The title is the kind's string resource
        // upper-cased in the default locale.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.row_group_item, null);
        TextView tv = (TextView) v.findViewById(R.id.textView1);
        // If a code matches no branch, the header keeps whatever text the layout defines.
        if (getGroupId(groupPosition) == TYPE_PLAYER_GOAL) {
            tv.setText(getContext().getString(R.string.goals).toUpperCase(Locale.getDefault()));
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_ASSIST) {
            tv.setText(getContext().getString(R.string.assistants).toUpperCase(Locale.getDefault()));
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_REPLACE) {
            tv.setText(getContext().getString(R.string.replaces).toUpperCase(Locale.getDefault()));
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_WARN) {
            tv.setText(getContext().getString(R.string.warnigs).toUpperCase(Locale.getDefault()));
        } else if (getGroupId(groupPosition) == TYPE_PLAYER_INJURY) {
            tv.setText(getContext().getString(R.string.injuries).toUpperCase(Locale.getDefault()));
        }
        return v;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change whenever the set of present kinds changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as not selectable to the list view.
        return false;
    }
}
