/*
 * Renders each Staff as a row_staff row: the upper-cased name, post, age, level, salary, contract
 * and a country image loaded by Picasso. Screen density, read once in the constructor, picks the
 * layout. On dense screens the post and all figures share textView2 and textView3 is hidden;
 * otherwise the post goes in textView2 and the figures in textView3.
 */
package ru.cydatra.android.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import ru.cydatra.android.ObjectResourceMapper;
import ru.cydatra.android.R;
import ru.cydatra.model.staff.Staff;

public class StaffAdapter extends ArrayAdapter<Staff> {
    private boolean mHdpi;

    public StaffAdapter(Context context, List<Staff> objects) {
        super(context, R.layout.row_staff, objects);
        float density = getContext().getResources().getDisplayMetrics().density;
        // For example, density 1.5 or 2.0 gives the single-line layout, and 1.0 gives the two-line
        // layout.
        mHdpi = density >= 1.5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse or inflate row view
        View rowView;
        if (convertView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_staff, null);
        } else {
            // A recycled row is safe to reuse because every field is set again below. Since mHdpi
            // never changes for this adapter, textView3's visibility from the earlier use already
            // matches the branch taken.
            rowView = convertView;
        }
        // Init fields
        TextView textView1 = (TextView) rowView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) rowView.findViewById(R.id.textView2);
        TextView textView3 = (TextView) rowView.findViewById(R.id.textView3);
        ImageView imageView1 = (ImageView) rowView.findViewById(R.id.list_image);
        // Set values
        textView1.setText(getItem(position).getName().toUpperCase(Locale.getDefault()));
        if (mHdpi) {
            // The post is mapped to a string resource id and resolved through the context, and
            // then the figures are appended.
            textView2.setText(getContext().getString(ObjectResourceMapper.getString(getItem(position).getPost())) + ". "
                    + "воз: " + getItem(position).getAge()
                    + ", ур: " + getItem(position).getLevel()
                    + ", зарплата: " + getItem(position).getSalary() + "$"
                    + ", контракт: " + getItem(position).getContract() + "ИД");
            textView3.setVisibility(View.GONE);
        } else {
            // The mapped value is an int resource id, so TextView resolves it to the string
            // itself.
            textView2.setText(ObjectResourceMapper.getString(getItem(position).getPost()));
            textView3.setText("Воз: " + getItem(position).getAge()
                    + ", Ур: " + getItem(position).getLevel()
                    + ", зарплата: " + getItem(position).getSalary() + "$"
                    + ", контракт: " + getItem(position).getContract() + "ИД");
        }
        // Picasso loads the country's drawable resource asynchronously into the image view,
        // replacing any earlier request for the recycled view.
        Picasso.with(getContext())
                .load(ObjectResourceMapper.getDrawable(getItem(position).getCountry())).into(imageView1);
        // Return row view
        return rowView;
    }

}
