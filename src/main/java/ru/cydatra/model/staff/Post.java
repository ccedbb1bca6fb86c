/*
 * Enumerates staff posts. Their declaration order sets the numeric post codes: Staff decodes a
 * code as values()[code - 1] and sends ordinal() + 1 to the market query, so reordering constants
 * changes both mappings.
 */
package ru.cydatra.model.staff;

import java.io.Serializable;

public enum Post implements Serializable {
	CHIEF_TRAINER,
	DEFENDER_TRAINER,
	MIDFIELDER_TRAINER,
	GOALKEEPER_TRAINER,
	FORWARD_TRAINER,
	PHYSICAL_TRAINER,
	TECHNICAL_TRAINER,
	JUNIOR_TRAINER,
	DOCTOR,
	PSYCHOLOGIST,
	SCOUT;

	/**
	 * Matches the exact Russian display name, so any other string, including a differently spaced
	 * one, yields null, and a null name throws NullPointerException.
	 */
	public static Post forName(String name) {
		return
		name.equals("Главный тренер") ? CHIEF_TRAINER :
		name.equals("Тренер защитников") ? DEFENDER_TRAINER :
		name.equals("Тренер полузащитников") ? MIDFIELDER_TRAINER :
		name.equals("Тренер вратарей") ? GOALKEEPER_TRAINER :
		name.equals("Тренер нападающих") ? FORWARD_TRAINER :
		name.equals("Тренер по физ. подготовке") ? PHYSICAL_TRAINER :
		name.equals("Тренер по тех. подготовке") ? TECHNICAL_TRAINER :
		name.equals("Тренер юношеской команды") ? JUNIOR_TRAINER :
		name.equals("Врач") ? DOCTOR :
		name.equals("Психолог") ? PSYCHOLOGIST :
		name.equals("Скаут") ? SCOUT : null;
	}
}
