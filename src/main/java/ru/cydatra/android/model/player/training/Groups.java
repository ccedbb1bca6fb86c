/*
 * Four group constants, Group1 to Group4, carrying no data or behaviour.
 */
package ru.cydatra.android.model.player.training;

import java.io.Serializable;

public enum Groups implements Serializable
{
	Group1,
	Group2,
	Group3,
	Group4
}
