/*
 * Lists supercup matches in three fixed sections, each introduced by a header row with a
 * hard-coded title. Section sizes are read once from the first three rows of the supplied array.
 * getCount, getItemViewType and getView all walk those sizes to turn a flat list position into a
 * section and a match index. Match rows pass taps to the Callbacks given at construction, while
 * header rows are disabled.
 */
package ru.cydatra.android.tournaments.supercup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.cydatra.android.CydatraActivity;
import ru.cydatra.android.R;
import ru.cydatra.model.match.Match;

public class SupercupAdapter extends BaseAdapter {

    private final ArrayAdapter<String> headers;
    private CydatraActivity mContext;
    private Match[][] mSupercups;
    private int[] sizes;
    private Callbacks mCallbacks;

    private final static int TYPE_SECTION_HEADER = 0;
    private final static int TYPE_SECTION_SUPERCUP = 2;

    public SupercupAdapter(CydatraActivity context, Match[][] supercups, Callbacks callbacks) {
        mSupercups = supercups;
        mContext = context;
        mCallbacks = callbacks;

        // The titles are added in order, so header index 0, 1 and 2 pairs with supercups[0], [1]
        // and [2].
        headers = new ArrayAdapter<String>(context, R.layout.list_header);
        headers.add("Суперкубок Легиона");
        headers.add("Суперкубок Европы");
        headers.add("Суперкубок Остального мира");
        // Needs at least three rows in supercups; any further rows are ignored.
        sizes = new int[]{supercups[0].length, supercups[1].length, supercups[2].length};
    }

    @Override
    public Object getItem(int arg0) {
        // Rows are not looked up through this method, because getView reads each Match from
        // mSupercups, so any call throws.
        throw new AssertionError("this should not be used");
    }

    @Override
    public int getCount() {
        // Matches in all three sections plus one header each; for sizes {1, 2, 0} this is 3 + 3 =
        // 6.
        return sizes[0] + sizes[1] + sizes[2] + sizes.length;
    }

    @Override
    public int getViewTypeCount() {
        // Covers both returned type values; each returned type stays below this count.
        return TYPE_SECTION_SUPERCUP + 1;
    }

    @Override
    public int getItemViewType(int position){
        for (int i = 0; i < sizes.length; i++) {
            // Each section spans its header plus its matches; position is reduced by that span
            // before the next section is checked.
            int size = sizes[i] + 1;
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
        // Type 0 marks a header, so headers cannot be selected or clicked.
        return (getItemViewType(position) != 0);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        int sectionnum = 0;
        int position = index;

        // For sizes {1, 2, 0}, index 3 passes section 0 (size 2) and leaves 1, which is below
        // section 1's size of 3, so it steps past the header and shows mSupercups[1][0]; index 5
        // reaches 0 in section 2 and returns its header.
        for (int i = 0; i < sizes.length; i++) {
            int size = sizes[i] + 1;
            if (position == 0)
                return headers.getView(sectionnum, convertView, parent);
            if (position < size) {
                position--;
                final Match m = mSupercups[sectionnum][position];
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A fresh row_games view is inflated on every call and then filled from m.
                convertView = inflater.inflate(R.layout.row_games, parent, false);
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
                // The season text comes from a format resource, with the season passed as its
                // argument.
                textView4.setText(mContext.getString(R.string.season_format, m.getSeason()));
                textView5.setText(m.getDateString());
                Picasso.with(mContext).load(m.getTeam1().getImagePath()).into(imageView1);
                Picasso.with(mContext).load(m.getTeam2().getImagePath()).into(imageView2);
                // Taps go through the row's own listener, which captures m, rather than through
                // the ListView's item click.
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
        void onItemClick(Match m);
    }
}
