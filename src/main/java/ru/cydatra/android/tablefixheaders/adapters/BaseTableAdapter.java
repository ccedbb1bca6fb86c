/*
 * Keeps the observers that a table registers and leaves the rest of TableAdapter to subclasses.
 * TableFixHeaders registers through it in setAdapter and unregisters when the adapter is replaced.
 */
package ru.cydatra.android.tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Common base of the table adapters: it keeps the observers that the table registers.
 */
public abstract class BaseTableAdapter implements TableAdapter {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
