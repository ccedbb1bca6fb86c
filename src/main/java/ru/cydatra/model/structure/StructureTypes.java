/*
 * Building kinds; each position plus one is the server's structure code.
 */
package ru.cydatra.model.structure;

import java.io.Serializable;

public enum StructureTypes implements Serializable{
	STADIUM,
	SPORTS_BASE,
	CLUB_CENTER,
	TRAIN_FIELDS,
	MEDICAL_CENTER,
	SHOP,
	SCHOOL
}
