package ru.cydatra.model.appointment;

/**
 * Формат данных, содержащих запросы на товарищеские матчи этого типа, не распознан
 */
public class AppointmentsUnavailableException2 extends Exception {
	private static final long serialVersionUID = 1L;	
}
