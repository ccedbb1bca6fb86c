/*
 * Holds a mutable integer x and y; the empty constructor leaves both at 0.
 */
package ru.cydatra.android.model;

import java.io.Serializable;

/**
 * A place on the 600x450 pixel field of the line-up screens; see ModelUtils.convertPoint.
 */
public class Point implements Serializable {
	/**
	 * Fixed so saved copies stay readable.
	 */
	private static final long serialVersionUID = 1L;

	public int x;
	public int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
