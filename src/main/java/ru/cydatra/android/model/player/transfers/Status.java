/*
 * Three status filters. loadTransfers sends ordinal(), so declaration order matters.
 */
package ru.cydatra.android.model.player.transfers;

import java.io.Serializable;

public enum Status implements Serializable
{
	ALL,
	MARKET,
	AVAILABLE	
}
