/*
 * Lists the seven building types; the server codes each one as its ordinal plus one.
 */
package ru.cydatra.android.model.structure;

import java.io.Serializable;

public enum StructureTypes implements Serializable {
	STADIUM,
	SPORTS_BASE,
	CLUB_CENTER,
	TRAIN_FIELDS,
	MEDICAL_CENTER,
	SHOP,
	SCHOOL
}
