/*
 * Declares the single method through which an AppointmentActivity receives its injected fields.
 */
package ru.cydatra.android.presentation.view.appointment;

public interface AppointmentActivity_GeneratedInjector {
  void injectAppointmentActivity(AppointmentActivity appointmentActivity);
}
