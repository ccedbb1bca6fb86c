package ru.cydatra.model.team;

import java.io.Serializable;

/**
 * Класс для реализации паттерна Null Object. Служит для возвращения в UI
 * результата работы методов load, если у тренера нет команды или у нее
 * установлен случайный флаг
 *
 */
public class TeamNull extends TeamTitle implements Serializable {

	/**
	 * У тренера нет управляемой команды
	 */
	public static final int STATUS_NO_TEAM = 0;
	/**
	 * У тренера установлен случайный флаг
	 */
	public static final int STATUS_RANDOM = 1;

	private static final long serialVersionUID = 1L;

	/**
	 * Only 0 and 1 are valid; any other status throws IllegalArgumentException.
	 */
	public TeamNull(int status) {
		super(status, null);
		if (status == STATUS_NO_TEAM)
			mName = "Нет команды";
		else if (status == STATUS_RANDOM)
			mName = "Случайный";
		else
			throw new IllegalArgumentException("status=" + status
					+ " is illegal for TeamNull");
	}

	/**
	 * @return {@link #STATUS_NO_TEAM} либо {@link #STATUS_RANDOM}
	 */
	public int getStatus() {
		return mId;
	}

	@Override
	public String getImagePath() {
		// Returns the class name in place of a path, so callers can recognise the placeholder.
		return getClass().getCanonicalName();
	}

}
