package ru.cydatra.model.team;

/**
 * Исключение при неправильно введенном имени команды
 *
 */
public class WrongTeamNameException extends Exception {

	private static final long serialVersionUID = 1L;

}
