/*
 * Message-less checked exception thrown when the settled-match table is missing or is a random
 * list.
 */
package ru.cydatra.android.model.appointment;

public class AppointmentsUnavailableException extends Exception {
    private static final long serialVersionUID = 1L;

    public AppointmentsUnavailableException() {

    }
}
