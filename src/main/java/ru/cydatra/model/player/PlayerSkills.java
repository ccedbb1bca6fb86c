/*
 * Enumerates player skills grouped as basic, physical, mental and goalkeeper skills. Only the
 * constant order is defined here, so code that uses ordinal() as an index depends on it, and
 * inserting or reordering constants shifts every later index.
 */
package ru.cydatra.model.player;

import java.io.Serializable;

/**
 * Contains indexes of skills of players
 */
public enum PlayerSkills implements Serializable {
	
	//Basic skills
	STAT_INDEX_NAVES,
	STAT_INDEX_DRIBLING,
	STAT_INDEX_HEAD,
	STAT_INDEX_DALNY_UDAR,
	STAT_INDEX_UDAR,
	STAT_INDEX_OPEKA,
	STAT_INDEX_PAS,
	STAT_INDEX_PENALTY,
	STAT_INDEX_SHTRAFNIE,
	STAT_INDEX_UGLOVIE,
	STAT_INDEX_OTBOR,
	STAT_INDEX_TEHNIKA,
	STAT_INDEX_VIBOR_POZ,
	STAT_INDEX_RABOTOSPOSOBNOST,
	
	//Physical skills
	STAT_INDEX_SKOROST,
	STAT_INDEX_MOSCH,
	STAT_INDEX_VINOSLIVOST,
	
	//Mental skills
	STAT_INDEX_VIDENIE_POLYA,
	STAT_INDEX_KONROL_MYACHA,
	STAT_INDEX_LIDERSTVO,
	
	//Goalkeeper's skills
	STAT_INDEX_G_VIBOR_POZ,
	STAT_INDEX_G_REAKCIA,
	STAT_INDEX_G_IGRA_NA_VIHODAH,
	STAT_INDEX_G_IGRA_RUKAMI		
}
