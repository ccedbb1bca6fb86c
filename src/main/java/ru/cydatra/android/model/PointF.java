/*
 * Holds a mutable float x and y, both 0.0 until set.
 */
package ru.cydatra.android.model;

/**
 * A place in the model units of a line-up file; see ModelUtils.convertPoint.
 */
public class PointF {

	public float x;
	public float y;
}
