/*
 * Eight field positions plus a case-insensitive name lookup. For example, "cd" returns CD. An
 * unknown name throws IllegalArgumentException, and a null name throws NullPointerException.
 */
package ru.cydatra.android.model.player;

import java.io.Serializable;

public enum Position implements Serializable
{
	GK,
	LD,
	CD,
	RD,
	LM,
	CM,
	RM,
	FW;
	
	public static Position forName(final String strPositionName)
	{
		Position position = null;
		for (Position p : Position.values())
		{
			if (strPositionName.equalsIgnoreCase(p.toString()))
			{
				position = p;
				break;
			}
		}
		
		if (position == null)
		{
			throw new IllegalArgumentException("Position named \"" + strPositionName + "\" wasn't found");
		}
		
		return position;
		
	}
}
