/*
 * Stores and looks up items of type T by integer id.
 */
package ru.cydatra.android.model;

public interface Cache<T> {
	T get(Integer id);
	
	T put(Integer id, T item);
}
