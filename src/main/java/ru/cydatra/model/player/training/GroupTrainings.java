/*
 * Enumerates group training types; only their names and declaration order are defined.
 */
package ru.cydatra.model.player.training;

import java.io.Serializable;

/**
 * Training types
 */
public enum GroupTrainings implements Serializable {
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
