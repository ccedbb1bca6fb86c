/*
 * Enumerates the staff posts and maps Russian post titles back to constants. Declaration order
 * matters: Staff reads a server post code as values()[code - 1] and sends ordinal() + 1, so
 * reordering constants changes which post a code means.
 */
package ru.cydatra.android.model.staff;

import java.io.Serializable;

public enum Post implements Serializable {
	CHIEF_TRAINER, DEFENDER_TRAINER, MIDFIELDER_TRAINER, GOALKEEPER_TRAINER,
	FORWARD_TRAINER, PHYSICAL_TRAINER, TECHNICAL_TRAINER, JUNIOR_TRAINER,
	DOCTOR, PSYCHOLOGIST, SCOUT;

	/**
	 * Matches the title exactly, case and punctuation included. An unknown title yields null, and
	 * a null argument throws NullPointerException.
	 */
	public static Post forName(String postName) {
		if (postName.equals("Главный тренер")) return CHIEF_TRAINER;
		if (postName.equals("Тренер защитников")) return DEFENDER_TRAINER;
		if (postName.equals("Тренер полузащитников")) return MIDFIELDER_TRAINER;
		if (postName.equals("Тренер вратарей")) return GOALKEEPER_TRAINER;
		if (postName.equals("Тренер нападающих")) return FORWARD_TRAINER;
		if (postName.equals("Тренер по физ. подготовке")) return PHYSICAL_TRAINER;
		if (postName.equals("Тренер по тех. подготовке")) return TECHNICAL_TRAINER;
		if (postName.equals("Тренер юношеской команды")) return JUNIOR_TRAINER;
		if (postName.equals("Врач")) return DOCTOR;
		if (postName.equals("Психолог")) return PSYCHOLOGIST;
		if (postName.equals("Скаут")) return SCOUT;
		return null;
	}
}
