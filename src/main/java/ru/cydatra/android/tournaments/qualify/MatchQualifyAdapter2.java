/*
 * Flattens a two-dimensional array of matches into one list for a ListView, with a header row
 * before each section. The number of sections comes from the titles list, and each section's
 * length is cached from the matching row of the match array when the adapter is built. getCount,
 * getItemViewType and getView all walk the same cached sizes to turn a flat position into a
 * section and an index within it. Match rows pass taps to the Callbacks given at construction,
 * while header rows are disabled.
 */
package ru.cydatra.android.tournaments.qualify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.match.Match;

public class MatchQualifyAdapter2 extends BaseAdapter {

    /**
     * Supplies the header row views, one per title, looked up by section number.
     */
    private final ArrayAdapter<String> headers;
    private CydatraActivity mContext;
    private Match[][] mMatches;
    private int[] mSectionSizes;
    private Callbacks mCallbacks;

    private final static int TYPE_SECTION_HEADER = 0;
    private final static int TYPE_SECTION_SUPERCUP = 2;

    public MatchQualifyAdapter2(CydatraActivity context, Match[][] matches, ArrayList<String> titles, Callbacks callbacks) {
        mMatches = matches;
        mContext = context;
        mCallbacks = callbacks;

        headers = new ArrayAdapter<String>(context, R.layout.list_header, titles);

        // Requires matches to have at least as many rows as titles has entries; any further rows
        // are never shown.
        mSectionSizes = new int[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            mSectionSizes[i] = mMatches[i].length;
        }
    }

    public Object getItem(int position) {
        // Rows are not looked up through this method, because getView takes each Match straight
        // from the array, so any call throws.
        throw new AssertionError("this should not be used");
    }

    public int getCount() {
        int result = 0;
        for (int i = 0; i < mSectionSizes.length; i++) {
            result += mSectionSizes[i];
        }
        // One header per section plus every match; for sizes {2, 3} this is 2 + 5 = 7.
        return mSectionSizes.length + result;
    }

    public int getViewTypeCount() {
        int result = 0;
        for (int i = 0; i < mSectionSizes.length; i++) {
            result += mSectionSizes[i];
        }
        // Reports one type per match plus one, but never less than the highest type value plus
        // one; ListView only requires each returned type to be below this count.
        return Math.max(1 + result, TYPE_SECTION_SUPERCUP + 1);
    }

    public int getItemViewType(int position){
        for (int i = 0; i < mSectionSizes.length; i++) {
            // Each section spans its header plus its matches, so position is made relative to the
            // current section before the next one is checked.
            int size = mSectionSizes[i] + 1;
            if (position == 0)
                return TYPE_SECTION_HEADER;
            if (position < size)
                return TYPE_SECTION_SUPERCUP;
            position -= size;
        }
        return -1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers report type 0 and so are disabled, which leaves only match rows selectable.
        return (getItemViewType(position) != 0);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int index, View convertView, ViewGroup parent) {

        int sectionnum = 0;
        int position = index;

        // With sizes {2, 3}, index 4 passes section 0 (size 3) and leaves 1, which is below
        // section 1's size of 4, so it steps past the header and shows mMatches[1][0].
        for (int i = 0; i < mSectionSizes.length; i++) {
            int size = mSectionSizes[i] + 1;
            // position is relative to the current section here, so 0 is that section's header row.
            if (position == 0)
                return headers.getView(sectionnum, convertView, parent);
            if (position < size) {
                position--;
                final Match m = mMatches[sectionnum][position];
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new row is inflated on every call and then filled from m.
                convertView = inflater.inflate(R.layout.moon_qualify_match_row, parent, false);
                TextView textView1 = (TextView) convertView.findViewById(R.id.textView1);
                TextView textView2 = (TextView) convertView.findViewById(R.id.textView2);
                TextView textView3 = (TextView) convertView.findViewById(R.id.textView3);
                TextView textView4 = (TextView) convertView.findViewById(R.id.textView4);
                TextView textView5 = (TextView) convertView.findViewById(R.id.textView5);
                ImageView imageView1 = (ImageView) convertView.findViewById(R.id.imageView1);
                ImageView imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);

                textView1.setText(m.getResult());
                textView2.setText(m.getTeam1().getName());
                textView3.setText(m.getTeam2().getName());
                // The season label is upper-cased in the device's default locale and followed by a
                // space and the season value.
                textView4.setText(mContext.getString(R.string.season).toUpperCase(Locale.getDefault()) + " " + m.getSeason());
                textView5.setText(m.getDateString());
                Picasso.with(mContext).load(m.getTeam1().getImagePath()).into(imageView1);
                Picasso.with(mContext).load(m.getTeam2().getImagePath()).into(imageView2);
                // Taps are handled by the row's own listener, which captures m, rather than by the
                // ListView's item click.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallbacks.onItemClick(m);
                    }
                });

                return convertView;
            }
            position -= size;
            sectionnum++;
        }
        return null;
    }

    public interface Callbacks {
        public void onItemClick(Match m);
    }


}
