/*
 * Checked exception whose only content is the message given to its constructor.
 */
package ru.cydatra.android.model.player;

public class PlayerFireException extends Exception
{
	private static final long	serialVersionUID	= 1L;
	
	public PlayerFireException(final String strMessage)
	{
		super(strMessage);
	}
}
