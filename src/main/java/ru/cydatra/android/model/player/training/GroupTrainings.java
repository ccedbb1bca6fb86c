/*
 * Nine group training kinds as plain constants with no values or behaviour.
 */
package ru.cydatra.android.model.player.training;

import java.io.Serializable;

public enum GroupTrainings implements Serializable
{
	StandartsAttack,
	StandartsDefense,
	_5x5Large,
	_5x5Small,
	Square,
	Tactical,
	Crosses, 
	HitsManagement,
	BallManagement
}
