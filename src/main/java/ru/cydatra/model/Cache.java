/*
 * A contract for a store keyed by Integer, with a lookup and an insert.
 */
package ru.cydatra.model;

public interface Cache<T> {
	public T get(Integer key);

	public T put(Integer key, T value);
}
