/*
 * Keeps one stack of spare views per slot index so views can be reused. A view pushed under a
 * position is later popped for that same position, newest first.
 */
package ru.cydatra.android.tablefixheaders;

import android.view.View;

import java.util.EmptyStackException;
import java.util.Stack;

public class Recycler {
    private Stack<View>[] views;

    public Recycler(int size) {
        this.views = (Stack<View>[]) new Stack[size];
        for (int i = 0; i < size; i++) {
            views[i] = new Stack<View>();
        }
    }

    public void addRecycledView(View view, int position) {
        views[position].push(view);
    }

    public View getRecycledView(int position) {
        try {
            // An empty stack yields null instead of throwing, so null means there is no spare view
            // for that position. A position outside 0 to size-1 still throws.
            return views[position].pop();
        } catch (EmptyStackException e) {
            return null;
        }
    }

}
