/*
 * Three team kinds: club, national and junior, in ordinal order.
 */
package ru.cydatra.android.model.team;

public enum Nat {
	Club, National, Junior
}
