/*
 * Market status filter whose ordinal is sent as the status parameter.
 */
package ru.cydatra.model.player.transfers;

import java.io.Serializable;

public enum Status implements Serializable {
	ALL,
	MARKET,
	AVAILABLE
}
