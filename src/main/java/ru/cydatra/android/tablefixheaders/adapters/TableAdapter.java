/*
 * Contract a table view queries for its row and column counts, each column's width and row's
 * height, per-cell views recycled by view type, and observers to notify when the data changes.
 */
package ru.cydatra.android.tablefixheaders.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public interface TableAdapter {

    public static final int IGNORE_ITEM_VIEW_TYPE = AdapterView.ITEM_VIEW_TYPE_IGNORE;

    int getRowCount();
    int getColumnCount();
    int getWidth(int column);
    int getHeight(int row);
    View getView(int row, int column, View convertView, ViewGroup parent);
    int getItemViewType(int row, int column);
    int getViewTypeCount();
    void registerDataSetObserver(DataSetObserver observer);
    void unregisterDataSetObserver(DataSetObserver observer);
}
