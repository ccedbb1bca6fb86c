package ru.cydatra.model.player;

import java.io.Serializable;

/**
 * Contains indexes of stats of players
 */
public enum PlayerStats implements Serializable {
	
	//Generic stats
	STAT_INDEX_AGE,
	/**
	 * Ordinals serve as stat indexes, so reordering changes every index after the moved one.
	 */
	STAT_INDEX_TALENT,
	STAT_INDEX_REAL_LEVEL,
	STAT_INDEX_CONTRACT,
	STAT_INDEX_SALARY,
	STAT_INDEX_NOM1,
	STAT_INDEX_NOM2,
	
	//Current stats
	STAT_INDEX_FIZA,
	STAT_INDEX_FORM,
	STAT_INDEX_MORAL,
	
	//Game stats
	STAT_INDEX_GAMES,
	STAT_INDEX_GOALS,
	STAT_INDEX_AVERAGE_RATING,
	STAT_INDEX_RED_CARDS,
	STAT_INDEX_YELLOW_CARDS,
	
	/**
	 * These two follow the game stats and keep the ordinal sequence going.
	 */
	STAT_INDEX_SCHOOL_NAME,
	STAT_INDEX_TL_PRICE,
}
