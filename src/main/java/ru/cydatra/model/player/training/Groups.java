/*
 * Enumerates four training groups in a fixed declaration order.
 */
package ru.cydatra.model.player.training;

import java.io.Serializable;

/**
 * Training groups
 */
public enum Groups implements Serializable {
	Group1,
	Group2,
	Group3,
	Group4
}
