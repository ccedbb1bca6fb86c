/*
 * Checked exception with no message or fields, recognised by type alone.
 */
package ru.cydatra.android.model.player;

public class WrongPlayerIDException extends Exception
{
	private static final long	serialVersionUID	= 1L;
}
