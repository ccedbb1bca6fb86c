package ru.cydatra.model.appointment;

/**
 * Формат данных о товарищеских матчах недоступен
 */
public class AppointmentsUnavailableException extends Exception {
	private static final long serialVersionUID = 1L;	
}
