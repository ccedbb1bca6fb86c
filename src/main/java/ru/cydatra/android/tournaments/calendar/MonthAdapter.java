/*
 * Lays out one month as a seven-column grid of strings. The first row holds the short weekday
 * names from Monday to Sunday, followed by the trailing days of the previous month, every day of
 * this month and the leading days of the next month, padded out to whole weeks. populateMonth
 * builds the items once in the constructor and records how many fall in each section. getDate uses
 * those counts to turn a grid position back into a day, month and year. getView colours the cells
 * of the current month (today, game days and other days), loads the tournament emblem for game
 * days, and opens a dialog describing the game when one is tapped.
 */
package ru.cydatra.android.tournaments.calendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.cydatra.android.BlurredDialog;
import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.tournament.GameYear;

public class MonthAdapter extends BaseAdapter {
    /**
     * Day counts for a non-leap year indexed by zero-based month; daysInMonth adds February's leap
     * day.
     */
    private final static int[] mDaysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31,
            30, 31, 30, 31 };

    private List<String> mItems;
    private Calendar mCalendarToday;
    /**
     * Count of previous-month cells placed before day 1.
     */
    private int mDaysLastMonth;
    /**
     * After populateMonth this is one more than the number of next-month cells, because it starts
     * at 1 and is incremented after each cell is added.
     */
    private int mDaysNextMonth;
    /**
     * Total number of grid cells, headers included; it ends as a multiple of 7.
     */
    private int mDaysShown;
    private CydatraActivity mCydatraActivity;
    private GameYear.GameMonth mGameMonth;
    private int mLightColor;
    private int mWhiteColor;
    private int mGreenColor;
    private DateFormatSymbols mDateFormatSymbols = new DateFormatSymbols(
            Locale.getDefault());

    public MonthAdapter(CydatraActivity context, GameYear.GameMonth month) {
        mCydatraActivity = context;
        mGameMonth = month;
        mCalendarToday = Calendar.getInstance();
        mLightColor = context.getResources().getColor(R.color.moon_light_plate);
        mWhiteColor = context.getResources().getColor(R.color.moon_white);
        mGreenColor = context.getResources().getColor(R.color.moon_button_background);
        populateMonth();
    }

    private void populateMonth() {
        mItems = new ArrayList<String>();

        // The header row is built from the default locale's short weekday names, always in
        // Monday-first order to match getDay.
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.MONDAY]);
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.TUESDAY]);
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.WEDNESDAY]);
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.THURSDAY]);
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.FRIDAY]);
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.SATURDAY]);
        mItems.add(mDateFormatSymbols.getShortWeekdays()[Calendar.SUNDAY]);

        mDaysShown += 7;

        // first week gap
        int days = getDay(mGameMonth.getDayOfWeek());
        // Cells before day 1 are filled with the last days of the previous month. Example: a month
        // starting on Wednesday gives days = 2, and after a 31-day month the gap shows 30 and 31.
        // January takes its gap from December.
        int day;
        if (mGameMonth.getMonth() == 0) {
            day = daysInMonth(11) - days + 1;
        } else {
            day = daysInMonth(mGameMonth.getMonth() - 1) - days + 1;
        }

        for (int i = 0; i < days; i++) {
            mItems.add(String.valueOf(day + i));
            mDaysLastMonth++;
            mDaysShown++;
        }

        // adding days of a current month
        days = daysInMonth(mGameMonth.getMonth());
        for (int i = 1; i <= days; i++) {
            mItems.add(String.valueOf(i));
            mDaysShown++;
        }

        // last week gap
        mDaysNextMonth = 1;
        // Pads the last row. Example: 7 headers + 2 gap days + 31 days = 40, so the next month's
        // days 1 and 2 are added to reach 42.
        while (mDaysShown % 7 != 0) {
            mItems.add(String.valueOf(mDaysNextMonth));
            mDaysShown++;
            mDaysNextMonth++;
        }
    }

    private int daysInMonth(int month) {
        int days = mDaysInMonth[month];
        if (month == 1) {
            // Only February changes, and it uses the leap flag of the displayed month's year. Any
            // month whose neighbour is February shares that year, except January, which borrows
            // from December.
            if (mGameMonth.isLeapYear()) {
                days++;
            }
        }
        return days;
    }

    /**
     * Converts a Calendar weekday constant into a Monday-first column index (Monday 0 … Sunday 6);
     * any other value gives 0.
     */
    private int getDay(int day) {
        int position = 0;

        switch (day) {
        case Calendar.MONDAY:
            position = 0;
            break;

        case Calendar.TUESDAY:
            position = 1;
            break;

        case Calendar.WEDNESDAY:
            position = 2;
            break;

        case Calendar.THURSDAY:
            position = 3;
            break;

        case Calendar.FRIDAY:
            position = 4;
            break;

        case Calendar.SATURDAY:
            position = 5;
            break;

        case Calendar.SUNDAY:
            position = 6;
            break;
        }
        return position;
    }

    private boolean isToday(int day, int month, int year) {
        // The Calendar month is zero-based, which matches the GameMonth month values used by
        // daysInMonth.
        return mCalendarToday.get(Calendar.MONTH) == month
                && mCalendarToday.get(Calendar.YEAR) == year
                && mCalendarToday.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * Returns {day, month, year} for a grid position, or null for the seven header cells. Sections
     * are told apart by the counts from populateMonth.
     */
    private int[] getDate(int position) {
        int[] date = new int[3];

        if (position <= 6) {
            // getting days of week
            date = null;
        } else if (position <= mDaysLastMonth + 6) {
            // trailing days of the previous month
            date[0] = Integer.parseInt(mItems.get(position));
            if (mGameMonth.getMonth() == 0) {
                date[1] = 11;
                date[2] = mGameMonth.getYear() - 1;
            } else {
                date[1] = mGameMonth.getMonth() - 1;
                date[2] = mGameMonth.getYear();
            }
        } else if (position <= mDaysShown - mDaysNextMonth) {
            // getting days of the current month
            date[0] = position - (mDaysLastMonth + 6);
            date[1] = mGameMonth.getMonth();
            date[2] = mGameMonth.getYear();
        } else {
            // leading days of the next month
            date[0] = Integer.parseInt(mItems.get(position));
            if (mGameMonth.getMonth() == 11) {
                date[1] = 0;
                date[2] = mGameMonth.getYear() + 1;
            } else {
                date[1] = mGameMonth.getMonth() + 1;
                date[2] = mGameMonth.getYear();
            }
        }
        return date;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final int[] date = getDate(position);

        if (date != null) {
            // cell with dates
            if (convertView != null && convertView.getId() == R.id.rl) {
                view = convertView;
            } else {
                view = LayoutInflater.from(mCydatraActivity).inflate(
                        R.layout.day_view, null);
            }

            ImageView imgView = (ImageView) view.findViewById(R.id.imageView1);
            TextView txtView = (TextView) view.findViewById(R.id.textView1);

            // A reused cell still carries the image, text, colour and click listener of its
            // earlier position, so all four are reset here.
            imgView.setImageBitmap(null);
            txtView.setText(null);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setOnClickListener(null);

            // Cells from the previous or next month get no text, colour or listener, so they show
            // up blank.
            if (date[1] == mGameMonth.getMonth()) {
                // filling cells of the current month
                txtView.setText(mItems.get(position));

                // Today's colour takes precedence over the game-day colour; the emblem and click
                // listener below are still added if today is a game day.
                if (isToday(date[0], date[1], date[2])) {
                    // today - green color
                    view.setBackgroundColor(mGreenColor);
                } else {
                    if (mGameMonth.getGameDay(date[0]) != null) {
                        // games planned in a tournament - white

                        view.setBackgroundColor(mWhiteColor);
                    } else {
                        // nothing scheduled for that day - light color
                        view.setBackgroundColor(mLightColor);
                    }
                }

                // show the tournament emblem for a game day
                if (mGameMonth.getGameDay(date[0]) != null) {
                    Picasso.with(mCydatraActivity)
                            .load(ObjectResourceMapper.getDrawable(mGameMonth
                                    .getGameDay(date[0]).getTournament()))
                            .into(imgView);

                    // install a listener click on this date for a dialog popup
                    // that shows description
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // date is final, so the listener reads the day number of the cell it
                            // was created for.
                            showCalendarDialog(mGameMonth.getDayTitle(date[0]),
                                    mGameMonth.getGameDay(date[0]));
                        }

                    });
                }
            }
        } else {
            // header cell with name days of the week
            view = LayoutInflater.from(mCydatraActivity).inflate(
                    R.layout.day_of_week, null);

            TextView t = (TextView) view.findViewById(R.id.textView1);
            t.setText(mItems.get(position));
        }

        return view;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills the dialog layout with the day title, the game's comment, the match day and season,
     * and the tournament emblem, then shows it through the Activity as a blurred dialog. Tapping
     * the frame layout dismisses it.
     */
    private void showCalendarDialog(String title, GameYear.GameDay day) {
        View view = LayoutInflater.from(mCydatraActivity).inflate(
                R.layout.dialog_calendar, null);
        TextView mTextView1 = (TextView) view.findViewById(R.id.textView1);
        TextView mTextView2 = (TextView) view.findViewById(R.id.textView2);
        TextView mTextView3 = (TextView) view.findViewById(R.id.textView3);
        ImageView mImageView = (ImageView) view.findViewById(R.id.imageView1);

        view.findViewById(R.id.frameLayout1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCydatraActivity.dismissDialog();
                    }
                });

        mTextView1.setText(title);
        mTextView2.setText(day.getComment());
        mTextView3.setText(mCydatraActivity.getString(
                R.string.match_day_season, day.getDay(), day.getSeason()));

        Picasso.with(mCydatraActivity).load(ObjectResourceMapper.getDrawable(day.getTournament())).into(mImageView);

        BlurredDialog dlg = BlurredDialog.create(mCydatraActivity);
        dlg.removeAllViews();
        dlg.addView(view);
        mCydatraActivity.showBlurredDialog(dlg);
    }

}
