/*
 * Holds a main method whose body is empty.
 */
package ru.cydatra.android.player.transfers;

public class Snippet {

	public static void main(String[] args) {
	}

}
