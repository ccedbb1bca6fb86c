/*
 * Message-less checked exception thrown by the training loader when the page has no opponent
 * select.
 */
package ru.cydatra.android.model.appointment;

public class AppointmentsUnavailableException2 extends Exception {
    private static final long serialVersionUID = 1L;

    public AppointmentsUnavailableException2() {
    }
}
